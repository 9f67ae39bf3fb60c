/*
 * Checks the drills, the perforator with its holes and dynamite, and the C4 item and blocks,
 * against stone built with piedra and muro. A drill reloads from an activated redstone suspension
 * in the inventory, and its municion tag counts what it has left. It is then used and released to
 * break blocks. The perforator leaves an agujero_entity, which takes dynamite and explodes once
 * powered by redstone. Results are read from the world through aire, from chat lines, inventory
 * counts, drops and World.explosions.
 */
package taldatro.herramientas;

import static org.junit.Assert.*;
import static taldatro.herramientas.Jugador.*;

import java.nio.file.Files;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.blocks.multitextura.C4_blocke2backup;
import taldatro.blocks.TaldaTroBlocks;
import taldatro.blocks.multitextura.slab.slabRoble00;
import taldatro.entidades.explosivas.agujero_entity;
import taldatro.entidades.explosivas.c4_entity;
import taldatro.entidades.explosivas.fantasmaExplosivo;
import taldatro.items.TaldaTroItems;

/** Drills, dynamite and C4, on the client side (the drills read the client's view and end reloads through its frames). */
public class TaladrosTest {
    @BeforeClass
    public static void load() throws Exception {
        Start.load(Side.CLIENT, Files.createTempDirectory("run").toFile());
    }

    private static boolean aire(int x, int y, int z) {
        return Start.world.func_175623_d(new BlockPos(x, y, z));
    }

    private static void piedra(int x, int z) {
        // A stone wall seven wide and eleven high, x-3 to x+3 and y 60 to 70, at depth z. For
        // example, piedra(0, 2) covers x -3 to 3 at z 2.
        muro(x - 3, x + 3, 60, 70, z, Blocks.field_150348_b.func_176223_P());
    }

    @Test
    public void elTaladroCambiaDeModoRecargaYRompeLosDosBloquesDelModo() {
        empezar(0);
        piedra(0, 2);
        poner(4, new ItemStack(TaldaTroItems.suspensionderedstoneActivada));
        ItemStack taladro = new ItemStack(TaldaTroItems.taladroMercenario);
        Start.hold(taladro);
        Start.player.func_70095_a(true);
        // Two swings while sneaking step the mode twice, and the second chat line names the mode
        // reached.
        Start.swing();
        Start.swing();
        Start.player.func_70095_a(false);
        assertTrue(EntityPlayer.chatLines.get(1).endsWith("Modo Dos blockes"));

        usar(5);
        // The reload uses up the suspension in slot 4, after which one Items.field_151069_bo is
        // counted.
        usar(30);
        assertEquals(0, cuantos(TaldaTroItems.suspensionderedstoneActivada));
        assertEquals(1, cuantos(Items.field_151069_bo));

        usar(2);
        // Two ticks of use break nothing. The next ten end the use and break.
        assertFalse(aire(0, 65, 2));
        usar(10);
        assertFalse(Start.player.func_71039_bw());
        assertTrue(aire(0, 65, 2));
        // Mode two takes the aimed block at y 65 and the one below it at y 64, but not the block
        // above or the one beside. Two stone drops result.
        assertTrue(aire(0, 64, 2));
        assertFalse(aire(0, 66, 2));
        assertFalse(aire(1, 65, 2));
        assertEquals(2, caidos(Item.func_150898_a(Blocks.field_150348_b)));
        // A full load reads 256, so two blocks cost two shots, 256 to 254, and the stack's damage
        // becomes 1.
        assertEquals(254, taladro.func_77978_p().func_74762_e("municion"));
        assertEquals(1, taladro.func_77952_i());
    }

    /** Mode two on the floor takes the block ahead of where the player faces: east when facing west (also after two turns round), south when facing north. */
    @Test
    public void enElSueloElModoDosSigueLaDireccionDelJugador() {
        // 810 is 90 plus two full turns of 360, so the first and third cases must match. segundo
        // holds the x and z offset of the second block for each yaw.
        float[] yaws = {90.0F, 180.0F, 810.0F};
        int[][] segundo = {{1, 0}, {0, 1}, {1, 0}};
        for (int i = 0; i < 3; i++) {
            int x = 120 + 20 * i;
            empezar(x);
            // A five-by-five stone floor at y 63, z -2 to 2, around each case's x of 120, 140 or
            // 160.
            for (int z = -2; z <= 2; z++) muro(x - 2, x + 2, 63, 63, z, Blocks.field_150348_b.func_176223_P());
            poner(4, new ItemStack(TaldaTroItems.suspensionderedstoneActivada));
            Start.hold(new ItemStack(TaldaTroItems.taladroMercenario));
            Start.player.func_70095_a(true);
            Start.swing();
            Start.swing();
            Start.player.func_70095_a(false);
            Start.player.field_70177_z = yaws[i];
            Start.player.field_70125_A = 90.0F;
            usar(5);
            usar(30);
            usar(2);
            usar(10);
            assertTrue(aire(x, 63, 0));
            // For yaw 180 the offset is (0, 1), so z 1 goes and z -1 stays. For 90 and 810 it is
            // (1, 0), so x+1 goes and x-1 stays.
            assertTrue(aire(x + segundo[i][0], 63, segundo[i][1]));
            assertFalse(aire(x, 63, -1));
            assertFalse(aire(x - segundo[i][0], 63, -segundo[i][1]));
        }
    }

    @Test
    public void sinCombustibleOAnteMaderaElTaladroNoRompe() {
        empezar(60);
        Start.place(new BlockPos(60, 65, 2), Blocks.field_150364_r.func_176223_P());
        ItemStack taladro = new ItemStack(TaldaTroItems.taladroMercenario);
        Start.hold(taladro);
        usar(5);
        // Without a suspension, the first use fails with this exact text as the first chat line.
        assertEquals("No hay suspencion de redstone activada para recargar este taladro", EntityPlayer.chatLines.get(0));
        poner(4, new ItemStack(TaldaTroItems.suspensionderedstoneActivada));
        usar(5);
        usar(30);
        usar(2);
        usar(10);
        assertFalse(aire(60, 65, 2));
        // Even with a full reload, the block placed at (60, 65, 2) survives and municion stays at
        // 256, so no shot is spent on it.
        assertEquals(256, taladro.func_77978_p().func_74762_e("municion"));
    }

    /** Looking over a row of low slabs the ray meets no block within reach: a release there neither fails nor drills. */
    @Test
    public void sinBloqueAlAlcanceElTaladroNoFallaNiRompe() {
        empezar(220);
        IBlockState losa = TaldaTroBlocks.slabRoble00.func_176223_P().func_177226_a(slabRoble00.FACING, EnumFacing.UP);
        // Seven slabs with FACING UP run along z 1 to 7. The only stone sits to one side, at x 219
        // and z 0.
        for (int z = 1; z <= 7; z++) Start.place(new BlockPos(220, 65, z), losa);
        Start.place(new BlockPos(219, 65, 0), Blocks.field_150348_b.func_176223_P());
        poner(4, new ItemStack(TaldaTroItems.suspensionderedstoneActivada));
        ItemStack taladro = new ItemStack(TaldaTroItems.taladroMercenario);
        Start.hold(taladro);
        usar(5);
        usar(30);
        assertEquals(256, taladro.func_77978_p().func_74762_e("municion"));
        usar(2);
        assertFalse(taladro.func_77978_p().func_74767_n("shoot"));
        Start.player.field_70177_z = 90.0F;
        usar(2);
        // Turning to yaw 90 for two ticks, then back to 0 before the last use, leaves the stone at
        // x 219 standing. No flag is set and no shot is spent.
        Start.player.field_70177_z = 0.0F;
        usar(10);
        assertFalse(aire(219, 65, 0));
        assertFalse(taladro.func_77978_p().func_74767_n("shoot"));
        assertEquals(256, taladro.func_77978_p().func_74762_e("municion"));
    }

    @Test
    public void elPerforadorHaceUnAgujeroLaDinamitaLoCargaYLaRedstoneLoHaceEstallar() {
        empezar(20);
        piedra(20, 2);
        piedra(20, 3);
        piedra(20, 9);
        poner(4, new ItemStack(TaldaTroItems.suspensionderedstoneActivada));
        poner(5, new ItemStack(TaldaTroItems.suspensionderedstoneActivada));
        Start.hold(new ItemStack(TaldaTroItems.taladroPerforador, 1, 1));
        usar(3);
        // The perforator's reload takes one of the two suspensions in slots 4 and 5 and leaves one
        // Items.field_151069_bo.
        correr(40);
        assertEquals(1, cuantos(TaldaTroItems.suspensionderedstoneActivada));
        assertEquals(1, cuantos(Items.field_151069_bo));

        // 39 ticks of use make no hole and 45 do. The hole sits on the wall's face, with facing 2
        // and z exactly 2.0.
        usar(39);
        assertFalse(hay(agujero_entity.class));
        usar(45);
        agujero_entity agujero = ultimo(agujero_entity.class);
        assertNotNull(agujero);
        assertEquals(2, agujero.getFacing());
        assertEquals(2.0, agujero.field_70161_v, 1e-6);

        correr(12);
        poner(1, new ItemStack(TaldaTroItems.dinamita, 3));
        // Three clicks with the dynamite from slot 1 use only two sticks, 3 to 1, and leave
        // getTipo at 2.
        Start.player.field_71071_by.field_70461_c = 1;
        Start.rightClick();
        Start.rightClick();
        Start.rightClick();
        assertEquals(2, agujero.getTipo());
        assertEquals(1, cuantos(TaldaTroItems.dinamita));

        // Power 15 goes in front of the hole, at z 1. Ten ticks later the wall still stands, and
        // the blast comes within the next 30.
        Start.world.setPower(new BlockPos(20, 65, 1), 15);
        correr(10);
        assertFalse(aire(20, 65, 2));
        correr(30);
        assertTrue(agujero.field_70128_L);
        assertEquals(1, World.explosions.size());
        // The blast clears a five-by-five-by-two box: x 18 to 22, y 63 to 67, z 2 to 3. The blocks
        // at x 17, at y 68 and in the wall at z 9 remain.
        for (int z = 2; z <= 3; z++)
            for (int x = 18; x <= 22; x++) for (int y = 63; y <= 67; y++) assertTrue(x + "," + y + "," + z, aire(x, y, z));
        assertFalse(aire(17, 65, 2));
        assertFalse(aire(20, 68, 2));
        assertFalse(aire(20, 65, 9));
    }

    @Test
    public void unAgujeroSinDinamitaNoEstalla() {
        empezar(80);
        piedra(80, 2);
        poner(4, new ItemStack(TaldaTroItems.suspensionderedstoneActivada));
        Start.hold(new ItemStack(TaldaTroItems.taladroPerforador, 1, 1));
        usar(3);
        correr(40);
        usar(45);
        agujero_entity agujero = ultimo(agujero_entity.class);
        Start.world.setPower(new BlockPos(80, 65, 1), 15);
        correr(40);
        // A hole with no dynamite survives 40 powered ticks, with no explosion and the wall
        // intact.
        assertFalse(agujero.field_70128_L);
        assertTrue(World.explosions.isEmpty());
        assertFalse(aire(80, 65, 2));
    }

    /** A spot with a hole is not drilled again, nor bedrock, aimed at from the start or turned to while drilling. */
    @Test
    public void elPerforadorNoRepiteAgujeroNiPerforaLaRocaMadre() {
        empezar(180);
        piedra(182, 2);
        Start.place(new BlockPos(182, 65, 2), Blocks.field_150357_h.func_176223_P());
        poner(4, new ItemStack(TaldaTroItems.suspensionderedstoneActivada));
        Start.hold(new ItemStack(TaldaTroItems.taladroPerforador, 1, 1));
        usar(3);
        correr(40);
        // The first 45-tick use makes the hole. The second, on the same spot after 12 ticks, makes
        // none.
        usar(45);
        correr(12);
        usar(45);
        Start.player.func_70012_b(182.5D, 64, 0.5D, 0, 0);
        // From x 182.5 the aim falls on the bedrock at (182, 65, 2), which is not drilled.
        usar(45);
        correr(12);
        Start.player.func_70012_b(184.5D, 64, 0.5D, 0, 0);
        // Drilling starts at x 184.5 and turns to the bedrock after 20 ticks. The 20 + 25 = 45
        // ticks match the use that made a hole, yet none is made here.
        Start.rightClick();
        correr(20);
        Start.player.func_70012_b(182.5D, 64, 0.5D, 0, 0);
        correr(25);
        Start.release();
        int agujeros = 0;
        for (Object e : World.spawned) if (e instanceof agujero_entity) agujeros++;
        assertEquals(1, agujeros);
    }

    @Test
    public void laC4SePegaEnLaCaraYLaRedstoneLaHaceEstallarTrasSuRetardo() {
        empezar(40);
        piedra(40, 2);
        piedra(40, 3);
        piedra(40, 4);
        piedra(40, 5);
        Start.hold(new ItemStack(TaldaTroItems.c4, 3));
        Start.rightClick();
        correr(6);
        // Two clicks six ticks apart use one C4, 3 to 2, and the charge sits on the wall with
        // facing 2.
        Start.rightClick();
        assertEquals(2, cuantos(TaldaTroItems.c4));
        c4_entity c4 = ultimo(c4_entity.class);
        assertEquals(2, c4.getFacing());

        Start.world.setPower(new BlockPos(40, 65, 2), 15);
        // Power goes on the wall block itself. After 15 ticks the wall still stands, and after 30
        // the charge is gone.
        correr(15);
        assertFalse(aire(40, 65, 2));
        correr(15);
        assertTrue(c4.field_70128_L);
        // C4 clears a three-by-two-by-two box, x 39 to 41, y 65 to 66, z 2 to 3. The blocks at y
        // 64, x 42 and z 5 remain.
        for (int z = 2; z <= 3; z++)
            for (int x = 39; x <= 41; x++) for (int y = 65; y <= 66; y++) assertTrue(x + "," + y + "," + z, aire(x, y, z));
        assertFalse(aire(40, 64, 2));
        assertFalse(aire(42, 65, 2));
        assertFalse(aire(40, 65, 5));
    }

    /** The backup C4 block put on a wall gives no power until it is clicked, then full power; placed and clicked, it reads back from its metadata. */
    @Test
    public void elBloqueC4DeRespaldoDaCorrienteAlPulsarloYSeLeeDeSuMetadato() {
        empezar(240);
        piedra(240, 2);
        Block c4 = new C4_blocke2backup();
        BlockPos muro = new BlockPos(240, 65, 2), p = new BlockPos(240, 65, 1);
        Start.hold(new ItemStack(c4, 1));
        // Used on the wall's north face, the block lands at z 1 facing NORTH.
        assertTrue(Start.useOnBlock(muro, EnumFacing.NORTH));
        IBlockState s = Start.world.func_180495_p(p);
        assertEquals(EnumFacing.NORTH, s.func_177229_b(C4_blocke2backup.FACING));
        assertEquals(s, Block.func_176220_d(Block.func_176210_f(s)));
        assertEquals(0, Start.world.func_175687_A(muro));
        Start.hold(null);
        // With an empty hand, clicking the placed block raises the power read at the wall from 0
        // to 15.
        assertTrue(Start.useOnBlock(p, EnumFacing.NORTH));
        s = Start.world.func_180495_p(p);
        assertEquals(15, Start.world.func_175687_A(muro));
        assertEquals(s, Block.func_176220_d(Block.func_176210_f(s)));
    }

    /** The C4 block's explosive ghost, spawned beside the player, lives through its ticks with its full health. */
    @Test
    public void elFantasmaExplosivoDeLaC4VivePasadosSusPrimerosTicks() {
        empezar(80);
        fantasmaExplosivo fantasma = Start.spawn(new fantasmaExplosivo(Start.world), 80.5D, 64, 3.5D);
        correr(3);
        assertTrue(fantasma.func_70089_S());
        assertEquals(fantasma.func_110138_aP(), Start.health(fantasma), 0.0F);
    }
}
