/*
 * Loads the mod once on the client side into a new temporary run folder. The tests then use
 * reflection and the Forge and vanilla registries to check what the load produced: items, blocks,
 * creative tab icons, entities, biome spawns, tile entities, ore names, chest loot, world
 * generators, the GUI handler and network channel, key bindings and renderers. The last test holds
 * a weapon and renders frames to read the HUD text.
 */
package taldatro;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.ChestGenHooks;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import standin.Start;
import taldatro.blocks.TaldaTroBlocks;
import taldatro.entidades.fantasmaMercenario;
import taldatro.entidades.hostiles.akCreeper;
import taldatro.entidades.hostiles.akCreeperDesert;
import taldatro.items.TaldaTroItems;
import taldatro.items.ganchos.ganchomercenario.ganchoMercenario_entity;
import taldatro.items.herramientas.proyectilSierra_entity;
import taldatro.items.prueba.proyectilPapa_entity;

/** The mod loads through the start on the client side, and its registries hold what it registers. */
public class ModLoadTest {
    /**
     * Runs once for the class; all three tests read the state filled by this single load.
     */
    @BeforeClass
    public static void load() throws Exception {
        Start.load(Side.CLIENT, Files.createTempDirectory("run").toFile());
    }

    @Test
    public void everyItemAndBlockIsRegisteredUnderItsName() throws Exception {
        // Every public field of TaldaTroItems that has an Item type and a non-null value must have
        // a registered name. Null fields are skipped, so an item that was never built does not
        // fail. The field name is used as the failure message.
        for (Field f : TaldaTroItems.class.getFields())
            if (Item.class.isAssignableFrom(f.getType()) && f.get(null) != null)
                assertNotNull(f.getName(), GameRegistry.getItemName((Item) f.get(null)));
        // Blocks must also have an item form, so a block whose Item.func_150898_a lookup gives
        // null fails even when its own name is registered.
        for (Field f : TaldaTroBlocks.class.getFields())
            if (Block.class.isAssignableFrom(f.getType()) && f.get(null) != null) {
                Block b = (Block) f.get(null);
                assertNotNull(f.getName(), GameRegistry.getBlockName(b));
                assertNotNull(f.getName(), Item.func_150898_a(b));
            }
        // Each of the four creative tabs must show the expected icon. The blocks tab is compared
        // by item form because its icon is the charcoal block.
        assertEquals(Item.func_150898_a(TaldaTroBlocks.charcoal), Mercenary.blockes.func_78016_d());
        assertEquals(TaldaTroItems.yuca, Mercenary.alimentos.func_78016_d());
        assertEquals(TaldaTroItems.aceroMercenario, Mercenary.herramientas.func_78016_d());
        assertEquals(TaldaTroItems.nokiaMercenaria, Mercenary.materiales.func_78016_d());
    }

    @Test
    public void entitiesSpawnsAndLootAreRegistered() {
        Set<Integer> ids = new HashSet<Integer>();
        for (EntityRegistry.Registration r : EntityRegistry.getRegistrations()) ids.add(r.id);
        // This list leaves out 16, 19 to 22 and 26, so those ids are not checked. It checks 27 ids
        // that must be present and allows extra ones.
        for (int id : new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 17, 18, 23, 24, 25, 27, 28, 29, 30, 31, 32, 33})
            assertTrue("entity id " + id, ids.contains(id));
        // For each non-null biome the spawn rules are checked both ways, using its lowercased
        // name. For example, a name containing "desert hills" needs the desert creeper, and it
        // must not have the forest one because it contains neither fores nor jungle.
        for (BiomeGenBase b : BiomeGenBase.func_150565_n()) {
            if (b == null) continue;
            String n = b.field_76791_y.toLowerCase();
            boolean desert = false, forest = false;
            for (EntityRegistry.SpawnEntry e : EntityRegistry.getSpawns(b)) {
                desert |= e.entityClass == akCreeperDesert.class;
                forest |= e.entityClass == akCreeper.class;
            }
            assertEquals(n, n.contains("deser"), desert);
            assertEquals(n, n.contains("fores") || n.contains("jungle"), forest);
        }
        // These are exact totals: two tile entities, one ore entry for each listed name, fourteen
        // chest entries summed over all categories, and one world generator. Any new registration
        // of these kinds changes the numbers.
        assertEquals(2, GameRegistry.getTileEntities().size());
        for (String ore : new String[] {"ingotSteel", "ingotRedstone", "ingotObsidian", "ingotBedrock", "ingotCoal", "barCoal", "barSteel", "barIron"})
            assertEquals(ore, 1, OreDictionary.getOres(ore).size());
        int loot = 0;
        for (ChestGenHooks c : ChestGenHooks.getCategories().values()) loot += c.getContents().size();
        assertEquals(14, loot);
        assertEquals(1, GameRegistry.getWorldGenerators().size());
        assertNotNull(NetworkRegistry.INSTANCE.getGuiHandler(Mercenary.instance));
        assertNotNull(NetworkRegistry.INSTANCE.getChannels().get("canalM00"));
        // The item model mesher must resolve a location for puertaMercenaria3x3 at metadata 7.
        assertNotNull(Minecraft.func_71410_x().func_175599_af().func_175037_a().getLocation(TaldaTroItems.puertaMercenaria3x3, 7));
    }

    @Test
    public void clientSideKeysRenderersAndHud() {
        List<Integer> keys = new ArrayList<Integer>();
        // Compared as an ordered list of key codes, so a different registration order or an extra
        // binding fails.
        for (KeyBinding k : ClientRegistry.getKeyBindings()) keys.add(k.func_151463_i());
        assertEquals(Arrays.asList(Keyboard.KEY_DIVIDE, Keyboard.KEY_SUBTRACT, Keyboard.KEY_MULTIPLY, Keyboard.KEY_NUMPADENTER), keys);
        Map<Class<? extends Entity>, Render> renderers = RenderingRegistry.getEntityRenderers();
        // Every registered entity except fantasmaMercenario needs a renderer. The three projectile
        // classes are also checked by class.
        for (EntityRegistry.Registration r : EntityRegistry.getRegistrations())
            if (r.entityClass != fantasmaMercenario.class) assertNotNull(r.name, renderers.get(r.entityClass));
        for (Class<?> c : new Class<?>[] {proyectilPapa_entity.class, proyectilSierra_entity.class, ganchoMercenario_entity.class})
            assertNotNull(c.getName(), renderers.get(c));
        // Holds fusilSCARH at damage 1 and swings. Then it clears the text log and renders twenty
        // frames. The last text drawn must be two numbers separated by a slash, such as 30/120.
        Start.hold(new ItemStack(TaldaTroItems.fusilSCARH, 1, 1));
        Start.swing();
        FontRenderer.drawnText.clear();
        for (int i = 0; i < 20; i++) Start.frame();
        assertTrue(FontRenderer.drawnText.toString(), FontRenderer.drawnText.get(FontRenderer.drawnText.size() - 1).matches("\\d+/\\d+"));
    }
}
