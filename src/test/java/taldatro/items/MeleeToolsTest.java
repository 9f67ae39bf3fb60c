/*
 * Checks the mod's melee tools against a zombie and placed blocks through the host's hit, dig and
 * use calls: damage dealt, dig ticks, drops and wear. Expected dig ticks come from the ticks
 * helper using the tool material's efficiency, and the last test matches every field of
 * TaldaTroItems against a kind_material_material pattern to check registry names and materials.
 */
package taldatro.items;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.projectile.EntityLargeFireball;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.materialesMercenarios;

/** Melee tools of the mod's materials against a mob and blocks, through the host's hits and digs. */
public class MeleeToolsTest {
    /**
     * Every dig places its block at this one position and must leave it empty, so the next dig can
     * reuse it.
     */
    private static final BlockPos POS = new BlockPos(5, 60, 5);

    @BeforeClass
    public static void load() throws Exception {
        Start.load(Side.SERVER, Files.createTempDirectory("run").toFile());
    }

    /** Health a fresh zombie loses to one hit with the stack held. */
    private static float hit(ItemStack held) {
        Start.hold(held);
        // A new zombie for each call keeps earlier hits from affecting the health read here.
        EntityZombie z = Start.spawn(new EntityZombie(Start.world), 2, 64, 2);
        float before = Start.health(z);
        Start.hit(z);
        return before - Start.health(z);
    }

    /** Places the block, breaks it with the stack held; the dig ticks, and the drop (or null) in drop[0]. */
    private static int dig(ItemStack held, Block block, Item[] drop) {
        Start.place(POS, block.func_176223_P());
        Start.hold(held);
        // Only entities spawned after this index come from the break; if several items drop, the
        // last one found is kept, and with none drop[0] stays null.
        int n = World.spawned.size();
        int ticks = Start.breakBlock(POS);
        assertTrue(Start.world.func_175623_d(POS));
        drop[0] = null;
        for (int i = n; i < World.spawned.size(); i++)
            if (World.spawned.get(i) instanceof EntityItem) drop[0] = ((EntityItem) World.spawned.get(i)).func_92059_d().func_77973_b();
        return ticks;
    }

    private static int ticks(float hardness, int per, Item.ToolMaterial m) {
        // Ticks are ceil(hardness times a divisor over the material's efficiency); for example
        // hardness 1.5, divisor 30 and an efficiency of 2 give ceil(22.5), or 23.
        return (int) Math.ceil(hardness * per / m.func_77998_b());
    }

    @Test
    public void swordsHitAMobForTheirMaterialDamageAndWearByOneUse() {
        // The crowbar is made by its recipe and then tested as a sword of the acero_acero
        // material.
        ItemStack crowbar = Start.craft(Grid.of(" PM", " P ", "MP ", 'M', TaldaTroItems.aceroMercenario, 'P', TaldaTroItems.barradeAcero));
        assertEquals(TaldaTroItems.patadecabra, crowbar.func_77973_b());
        Object[][] cases = {
            {new ItemStack(TaldaTroItems.espada_madera_madera), materialesMercenarios.madera_madera()},
            {new ItemStack(TaldaTroItems.espada_hierro_obsidiana), materialesMercenarios.hierro_obsidiana()},
            {crowbar, materialesMercenarios.acero_acero()}};
        for (Object[] c : cases) {
            ItemStack sword = (ItemStack) c[0];
            Item.ToolMaterial m = (Item.ToolMaterial) c[1];
            // the hand's 1, the sword's 4, and the material's extra damage
            assertEquals(sword.toString(), 1 + 4 + m.func_78000_c(), hit(sword), 0.001F);
            // One hit counts as one use, so the weapon ends at damage 1 and its maximum damage
            // equals the material's max uses.
            assertEquals(1, sword.func_77952_i());
            assertEquals(m.func_77997_a(), sword.func_77958_k());
        }
    }

    @Test
    public void aPickaxeTakesTheBlocksOfItsHarvestLevel() {
        Item[] drop = new Item[1];
        Item.ToolMaterial diamond = materialesMercenarios.carbono_diamante(), wood = materialesMercenarios.madera_madera();
        ItemStack strong = new ItemStack(TaldaTroItems.pica_carbono_diamante), weak = new ItemStack(TaldaTroItems.pica_madera_madera);
        // obsidian (hardness 50) wants level 3
        assertEquals(ticks(50, 30, diamond), dig(strong, Blocks.field_150343_Z, drop));
        assertEquals(Item.func_150898_a(Blocks.field_150343_Z), drop[0]);
        assertEquals(ticks(50, 100, wood), dig(weak, Blocks.field_150343_Z, drop));
        assertNull(drop[0]);
        // stone (hardness 1.5) any pickaxe takes
        assertEquals(ticks(1.5F, 30, wood), dig(weak, Blocks.field_150348_b, drop));
        assertEquals(Item.func_150898_a(Blocks.field_150348_b), drop[0]);
        // The diamond pickaxe was used once, while the wooden one broke both obsidian and stone,
        // so it ends at damage 2.
        assertEquals(1, strong.func_77952_i());
        assertEquals(2, weak.func_77952_i());
    }

    @Test
    public void axesShovelsAndHoesWorkTheirBlocksAtTheirMaterialSpeed() {
        Item[] drop = new Item[1];
        // Each row gives the tool, its material, the block to dig and that block's hardness for
        // the ticks formula.
        Object[][] cases = {
            {TaldaTroItems.hacha_acero_oro, materialesMercenarios.acero_oro(), Blocks.field_150364_r, 2.0F},
            {TaldaTroItems.hacha_madera_madera, materialesMercenarios.madera_madera(), Blocks.field_150364_r, 2.0F},
            {TaldaTroItems.pala_hierro_oro, materialesMercenarios.hierro_oro(), Blocks.field_150346_d, 0.5F},
            {TaldaTroItems.pala_madera_carbono, materialesMercenarios.madera_carbono(), Blocks.field_150346_d, 0.5F}};
        for (Object[] c : cases) {
            ItemStack tool = new ItemStack((Item) c[0]);
            assertEquals(c[0].toString(), ticks((Float) c[3], 30, (Item.ToolMaterial) c[1]), dig(tool, (Block) c[2], drop));
            assertEquals(Item.func_150898_a((Block) c[2]), drop[0]);
            assertEquals(1, tool.func_77952_i());
        }
        // The hoe is used on the top face of the placed block; the call must report success, turn
        // the block into the expected one, and wear the hoe by one.
        ItemStack hoe = new ItemStack(TaldaTroItems.hoe_carbono_nokia);
        Start.place(POS, Blocks.field_150346_d.func_176223_P());
        Start.hold(hoe);
        assertTrue(Start.useOnBlock(POS, EnumFacing.UP));
        assertEquals(Blocks.field_150458_ak, Start.world.func_180495_p(POS).func_177230_c());
        assertEquals(1, hoe.func_77952_i());
        assertEquals(materialesMercenarios.carbono_nokia().func_77997_a(), hoe.func_77958_k());
    }

    @Test
    public void camaElThrowsItsFireballOnADedicatedServerToo() {
        // With no tick after the right click, the fireball must be the very first entity spawned
        // after the click on this server-side load.
        Start.player.func_70012_b(0.5, 64, 0.5, 0, 0);
        Start.hold(new ItemStack(TaldaTroItems.camaEl));
        int n = World.spawned.size();
        Start.rightClick();
        assertTrue(World.spawned.get(n) instanceof EntityLargeFireball);
    }

    @Test
    public void everyToolClassRegistersUnderItsNameWithTheMaterialItsNameNames() throws Exception {
        // The groups are the tool kind and two material words; for example espada_hierro_obsidiana
        // maps to materialesMercenarios.hierro_obsidiana().
        Pattern p = Pattern.compile("(espada|hacha|pica|pala|hoe)_([a-z]+)_([a-z]+)");
        int n = 0;
        for (Field f : TaldaTroItems.class.getFields()) {
            Matcher m = p.matcher(f.getName());
            if (!m.matches()) continue;
            Item tool = (Item) f.get(null);
            Item.ToolMaterial mat = (Item.ToolMaterial) materialesMercenarios.class.getMethod(m.group(2) + "_" + m.group(3)).invoke(null);
            // Each tool must be registered under the mod prefix plus its own field name.
            assertEquals("modmercenario:" + f.getName(), GameRegistry.getItemName(tool));
            assertEquals(f.getName(), mat.func_77997_a(), new ItemStack(tool).func_77958_k());
            // Each tool has a max stack size of 1, and its max damage equals the uses of the
            // material named in its field.
            assertEquals(f.getName(), 1, tool.func_77639_j());
            // Only ItemTool instances expose a material to compare, so other tool classes are
            // checked by max damage alone.
            if (tool instanceof ItemTool) assertEquals(f.getName(), mat, ((ItemTool) tool).func_150913_i());
            n++;
        }
        // The count of matching fields must come to exactly 220, so a tool field added or removed
        // shows up here.
        assertEquals(44 * 5, n);
    }
}
