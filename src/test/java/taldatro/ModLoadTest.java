package taldatro;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.ChestGenHooks;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.blocks.TaldaTroBlocks;
import taldatro.entidades.hostiles.akCreeper;
import taldatro.entidades.hostiles.akCreeperDesert;
import taldatro.items.TaldaTroItems;

/** The mod loads through the start on the client side, and its registries hold what it registers. */
public class ModLoadTest {
    @BeforeClass
    public static void load() throws Exception {
        Start.load(Side.CLIENT, Files.createTempDirectory("run").toFile());
    }

    @Test
    public void everyItemAndBlockIsRegisteredUnderItsName() throws Exception {
        for (Field f : TaldaTroItems.class.getFields())
            if (Item.class.isAssignableFrom(f.getType()) && f.get(null) != null)
                assertNotNull(f.getName(), GameRegistry.getItemName((Item) f.get(null)));
        for (Field f : TaldaTroBlocks.class.getFields())
            if (Block.class.isAssignableFrom(f.getType()) && f.get(null) != null) {
                Block b = (Block) f.get(null);
                assertNotNull(f.getName(), GameRegistry.getBlockName(b));
                assertNotNull(f.getName(), Item.func_150898_a(b));
            }
        assertEquals(Item.func_150898_a(TaldaTroBlocks.charcoal), Mercenary.blockes.func_78016_d());
        assertEquals(TaldaTroItems.yuca, Mercenary.alimentos.func_78016_d());
    }

    @Test
    public void entitiesSpawnsAndLootAreRegistered() {
        Set<Integer> ids = new HashSet<Integer>();
        for (EntityRegistry.Registration r : EntityRegistry.getRegistrations()) ids.add(r.id);
        for (int id : new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 17, 18, 23, 24, 25, 27, 28, 29, 30, 31, 32, 33})
            assertTrue("entity id " + id, ids.contains(id));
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
        assertEquals(2, GameRegistry.getTileEntities().size());
        assertFalse(OreDictionary.getOres("ingotSteel").isEmpty());
        int loot = 0;
        for (ChestGenHooks c : ChestGenHooks.getCategories().values()) loot += c.getContents().size();
        assertEquals(14, loot);
        assertEquals(1, GameRegistry.getWorldGenerators().size());
        assertNotNull(NetworkRegistry.INSTANCE.getGuiHandler(Mercenary.instance));
        assertNotNull(NetworkRegistry.INSTANCE.getChannels().get("canalM00"));
        assertNotNull(Minecraft.func_71410_x().func_175599_af().func_175037_a().getLocation(TaldaTroItems.puertaMercenaria3x3, 7));
    }
}
