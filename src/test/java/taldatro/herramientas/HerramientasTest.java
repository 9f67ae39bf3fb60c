/*
 * Uses the mod's tools as a player holds them: the extinguisher, the long shears, the chainsaw
 * with its activated-suspension fuel, the drill and the suspension itself, plus a mob swinging
 * three items. Each player test calls Jugador.empezar with its own x and places its blocks at that
 * x, so the tests stay apart in the one shared world. Uses run for set numbers of ticks through
 * usar and correr. The assertions then read the blocks left standing, the items dropped, the wear
 * on the tool and the contents of the inventory.
 */
package taldatro.herramientas;

import static org.junit.Assert.*;
import static taldatro.herramientas.Jugador.*;

import java.nio.file.Files;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.items.TaldaTroItems;

/** Extinguisher, long shears, chainsaw and the redstone suspension, held as a player holds them. */
public class HerramientasTest {
    /**
     * A bare block of this material, made here as the thing the shears and saw cut; its drop is
     * counted through its item form.
     */
    private static final Block HOJAS = new Block(Material.field_151584_j);

    @BeforeClass
    public static void load() throws Exception {
        Start.load(Side.SERVER, Files.createTempDirectory("run").toFile());
    }

    @Test
    public void elExtintorApagaElFuegoYAlMobQueArdeYSeGasta() {
        empezar(0);
        Start.place(new BlockPos(0, 65, 3), Blocks.field_150480_ab.func_176223_P());
        Start.place(new BlockPos(1, 65, 4), Blocks.field_150480_ab.func_176223_P());
        // The fire at x = 3 is the one expected to stay lit, so it marks how far the spray
        // reaches.
        Start.place(new BlockPos(3, 65, 4), Blocks.field_150480_ab.func_176223_P());
        EntityZombie zombie = Start.spawn(new EntityZombie(Start.world), 0.5, 64, 6.5);
        // The zombie is set burning, so the spray has a burning mob to put out.
        zombie.func_70015_d(10);
        ItemStack extintor = new ItemStack(TaldaTroItems.extintorMercenario);
        Start.hold(extintor);
        usar(20);
        assertTrue(Start.world.func_175623_d(new BlockPos(0, 65, 3)));
        assertTrue(Start.world.func_175623_d(new BlockPos(1, 65, 4)));
        assertSame(Blocks.field_150480_ab, Start.world.func_180495_p(new BlockPos(3, 65, 4)).func_177230_c());
        assertFalse(zombie.func_70027_ad());
        // Twenty ticks of use leave the extinguisher with 4 points of wear.
        assertEquals(4, extintor.func_77952_i());
        zombie.func_70106_y();
    }

    @Test
    public void lasTijerasLargasCortanLasHojasConSuCaida() {
        empezar(20);
        // The wall of HOJAS includes (20, 65, 3), and the block set at z = 5 behind it must
        // survive.
        muro(20, 20, 64, 66, 3, HOJAS.func_176223_P());
        Start.place(new BlockPos(20, 65, 5), Blocks.field_150364_r.func_176223_P());
        ItemStack tijeras = new ItemStack(TaldaTroItems.tijeraslargasMercenarias);
        Start.hold(tijeras);
        usar(20);
        correr(5);
        assertTrue(Start.world.func_175623_d(new BlockPos(20, 65, 3)));
        // The cut leaves exactly one dropped HOJAS item.
        assertEquals(1, caidos(Item.func_150898_a(HOJAS)));
        assertFalse(Start.world.func_175623_d(new BlockPos(20, 65, 5)));
        // The shears take two points of wear.
        assertEquals(2, tijeras.func_77952_i());
    }

    @Test
    public void laSierraSinCombustibleSeRecargaConLaSuspensionActivadaYCortaMaderaYHojas() {
        empezar(40);
        Start.place(new BlockPos(40, 65, 3), HOJAS.func_176223_P());
        Start.place(new BlockPos(40, 65, 5), Blocks.field_150364_r.func_176223_P());
        poner(4, new ItemStack(TaldaTroItems.suspensionderedstoneActivada));
        ItemStack sierra = new ItemStack(TaldaTroItems.sierraMercenaria);
        Start.hold(sierra);
        usar(20);
        // The first 20 ticks run with no fuel in the saw: the use stops, no saw projectile exists
        // and the leaves remain.
        assertFalse(Start.player.func_71039_bw());
        assertFalse(hay(taldatro.items.herramientas.proyectilSierra_entity.class));
        assertFalse(Start.world.func_175623_d(new BlockPos(40, 65, 3)));

        // Five more ticks use up the activated suspension in slot 4 and leave one
        // Items.field_151069_bo in the inventory.
        usar(5);
        assertEquals(0, cuantos(TaldaTroItems.suspensionderedstoneActivada));
        assertEquals(1, cuantos(Items.field_151069_bo));

        // Now fuelled, 60 ticks of cutting and 10 ticks to settle clear both blocks, each dropping
        // one item.
        usar(60);
        correr(10);
        assertTrue(Start.world.func_175623_d(new BlockPos(40, 65, 3)));
        assertTrue(Start.world.func_175623_d(new BlockPos(40, 65, 5)));
        assertEquals(1, caidos(Item.func_150898_a(HOJAS)));
        assertEquals(1, caidos(Item.func_150898_a(Blocks.field_150364_r)));
        // The saw's municion tag reads 253 after this run.
        assertEquals(253, sierra.func_77978_p().func_74762_e("municion"));
    }

    @Test
    public void laSierraRompeElVidrioSinCaidaYNoCortaLaLana() {
        empezar(100);
        Start.place(new BlockPos(100, 65, 3), Blocks.field_150359_w.func_176223_P());
        Start.place(new BlockPos(101, 65, 3), Blocks.field_150325_L.func_176223_P());
        poner(4, new ItemStack(TaldaTroItems.suspensionderedstoneActivada));
        Start.hold(new ItemStack(TaldaTroItems.sierraMercenaria));
        usar(20);
        usar(5);
        usar(60);
        correr(10);
        // A second cut is made with field_70177_z at -20; afterwards the block at x = 100 is gone
        // with no drop, while the one at x = 101 still stands.
        Start.player.field_70177_z = -20.0F;
        usar(60);
        correr(10);
        assertTrue(Start.world.func_175623_d(new BlockPos(100, 65, 3)));
        assertEquals(0, caidos(Item.func_150898_a(Blocks.field_150359_w)));
        assertFalse(Start.world.func_175623_d(new BlockPos(101, 65, 3)));
    }

    /** An Enderman is cut but not held, so it stays where it stands. */
    @Test
    public void laSierraNoMueveAlEnderman() {
        empezar(140);
        EntityEnderman enderman = Start.spawn(new EntityEnderman(Start.world), 140.5, 64, 2.5);
        poner(4, new ItemStack(TaldaTroItems.suspensionderedstoneActivada));
        Start.hold(new ItemStack(TaldaTroItems.sierraMercenaria));
        usar(20);
        usar(5);
        usar(20);
        // z stays at 2.5 within 1e-6 while health falls below its maximum, so the saw hurts the
        // Enderman without moving it.
        assertEquals(2.5, enderman.field_70161_v, 1e-6);
        assertTrue(enderman.func_110143_aJ() < enderman.func_110138_aP());
        enderman.func_70106_y();
    }

    @Test
    public void sinSuspensionActivadaLaSierraPideCombustible() {
        empezar(60);
        Start.hold(new ItemStack(TaldaTroItems.sierraMercenaria));
        usar(20);
        usar(5);
        // Without fuel nothing is spawned, and the first chat line names the item that is needed.
        assertTrue(World.spawned.isEmpty());
        assertTrue(String.valueOf(net.minecraft.entity.player.EntityPlayer.chatLines), net.minecraft.entity.player.EntityPlayer.chatLines.get(0).contains("suspensionderedstoneActivada"));
    }

    /** On the server alone (no client game) the drill traces the player's own aim. */
    @Test
    public void enElServidorElTaladroRompeElBloqueQueMiraElJugador() {
        empezar(120);
        // A wall of the same block surrounds the player at z = 2, and the one at (120, 65, 2) must
        // be gone after the uses.
        muro(117, 123, 60, 70, 2, Blocks.field_150348_b.func_176223_P());
        poner(4, new ItemStack(TaldaTroItems.suspensionderedstoneActivada));
        Start.hold(new ItemStack(TaldaTroItems.taladroMercenario));
        usar(5);
        usar(30);
        usar(2);
        usar(10);
        assertTrue(Start.world.func_175623_d(new BlockPos(120, 65, 2)));
    }

    /** A mob holding the staff, the radio or the drill swings it without a crash. */
    @Test
    public void unMobBlandeElBaculoLaRadioYElTaladro() {
        EntityZombie zombie = Start.spawn(new EntityZombie(Start.world), 160.5, 64, 3.5);
        for (Item i : new Item[] {TaldaTroItems.baculo, TaldaTroItems.radioMercenario00, TaldaTroItems.taladroMercenario}) {
            // Each item is put in slot 0 and swung in turn; the test passes as long as nothing
            // throws.
            zombie.func_70062_b(0, new ItemStack(i));
            zombie.func_71038_i();
        }
        zombie.func_70106_y();
    }

    @Test
    public void laSuspensionAgitadaSesentaTicsSeActiva() {
        empezar(80);
        Start.hold(new ItemStack(TaldaTroItems.suspensionderedstone));
        // 59 ticks is one short of the sixty that activation takes, so the held item is unchanged.
        usar(59);
        assertSame(TaldaTroItems.suspensionderedstone, Start.player.func_70694_bm().func_77973_b());
        Start.rightClick();
        // A fresh right click followed by 60 ticks turns it into the activated form and ends the
        // use.
        correr(60);
        assertSame(TaldaTroItems.suspensionderedstoneActivada, Start.player.func_70694_bm().func_77973_b());
        assertFalse(Start.player.func_71039_bw());
    }
}
