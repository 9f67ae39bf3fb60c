/*
 * Tests the mod's foods and herbs along the path a player takes: hold the stack, right click, then
 * run the 32 ticks that comer uses to finish eating. hambre sets the player's food level and
 * returns the player's own FoodStats, so later reads show what each item added. Each case starts
 * with Jugador.empezar. The herb cases also set health and poison first, to see what each class of
 * herb heals, feeds or clears.
 */
package taldatro.herramientas;

import static org.junit.Assert.*;
import static taldatro.herramientas.Jugador.*;

import java.nio.file.Files;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.BlockPos;
import net.minecraft.util.FoodStats;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.items.TaldaTroItems;

/** Food eaten as a player eats it (right click held 32 ticks), and the block-id test item. */
public class AlimentosTest {
    @BeforeClass
    public static void load() throws Exception {
        Start.load(Side.SERVER, Files.createTempDirectory("run").toFile());
    }

    private static FoodStats hambre(int nivel) {
        FoodStats f = Start.player.func_71024_bL();
        // The returned object is the player's own, so later changes show through it.
        f.func_75114_a(nivel);
        return f;
    }

    /** Right click, then the 32 ticks of eating. */
    private static void comer(ItemStack comida) {
        Start.hold(comida);
        Start.rightClick();
        correr(32);
    }

    @Test
    public void laPapaCrudaLaPapaCocidaYLaYucaCocidaSeComen() {
        empezar(0);
        FoodStats f = hambre(2);
        ItemStack papas = new ItemStack(TaldaTroItems.papa, 2);
        comer(papas);
        // Food goes from 2 to 10, so one raw potato adds 8, and the stack of two drops to one.
        assertEquals(10, f.func_75116_a());
        assertEquals(1, Start.player.func_70694_bm().field_77994_a);
        // The last sound played when the eating finishes must be random.burp.
        assertEquals("random.burp", World.sounds.get(World.sounds.size() - 1).name);
        comer(new ItemStack(TaldaTroItems.papa_cocida));
        // The cooked potato adds 8 more, up to 18, and as a single item it leaves the hand empty.
        assertEquals(18, f.func_75116_a());
        assertNull(Start.player.func_70694_bm());
        comer(new ItemStack(TaldaTroItems.yuca_cocida));
        // From 18 to 20, the top of the food scale, so this holds for any yuca worth two or more.
        assertEquals(20, f.func_75116_a());
    }

    @Test
    public void conElHambreLlenaLaPapaNoSeEmpiezaAComer() {
        empezar(0);
        hambre(20);
        Start.hold(new ItemStack(TaldaTroItems.papa));
        Start.rightClick();
        // At a food level of 20 the potato's use never starts.
        assertFalse(Start.player.func_71039_bw());
    }

    @Test
    public void lasHierbasCuranYAlimentanSegunSuClase() {
        empezar(0);
        FoodStats f = hambre(2);
        Start.player.func_70606_j(4.0F);
        comer(new ItemStack(TaldaTroItems.hierba, 1, 3));
        // Herb class 3 heals six points, from 4 to 10, and feeds two, from 2 to 4.
        assertEquals(10.0F, Start.health(Start.player), 0.0F);
        assertEquals(4, f.func_75116_a());
        assertNull(Start.player.func_70694_bm());
        comer(new ItemStack(TaldaTroItems.hierba, 1, 4));
        // Class 4 takes health from 10 to 20 and food from 4 to 8.
        assertEquals(20.0F, Start.health(Start.player), 0.0F);
        assertEquals(8, f.func_75116_a());

        ItemStack amarilla = new ItemStack(TaldaTroItems.hierba, 1, 0);
        Start.hold(amarilla);
        Start.rightClick();
        // Class 0 is not eaten at all: no use starts and the very same stack stays in hand.
        assertFalse(Start.player.func_71039_bw());
        assertSame(amarilla, Start.player.func_70694_bm());
    }

    @Test
    public void lasHierbasOchoYNueveQuitanLosEfectos() {
        for (int clase = 8; clase <= 9; clase++) {
            empezar(0);
            Start.player.func_70606_j(2.0F);
            Start.player.func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H, 400));
            comer(new ItemStack(TaldaTroItems.hierba, 1, clase));
            // Classes 8 and 9 both clear every effect and heal from 2, to at least 7 or at least
            // 11 respectively.
            assertTrue(Start.player.func_70651_bq().isEmpty());
            assertTrue(Start.health(Start.player) >= (clase == 8 ? 7.0F : 11.0F));
        }
        empezar(0);
        Start.player.func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H, 400));
        comer(new ItemStack(TaldaTroItems.hierba, 1, 7));
        // Class 7, by contrast, leaves the poison on.
        assertTrue(Start.player.func_70644_a(Potion.field_76436_u));
    }

    @Test
    public void idDeBlockesEscribeLosIdsDelBloqueMiradoEnElChat() {
        empezar(40);
        Start.place(new BlockPos(40, 65, 4), Blocks.field_150343_Z.func_176223_P());
        Start.hold(new ItemStack(TaldaTroItems.idDeBlockes));
        Start.rightClick();
        // Three chat lines describe the looked-at block, ending with its state id, block id and
        // metadata in that order.
        assertEquals(3, EntityPlayer.chatLines.size());
        assertTrue(EntityPlayer.chatLines.get(0).endsWith("blkStateId=49"));
        assertTrue(EntityPlayer.chatLines.get(1).endsWith("blkId=49"));
        assertTrue(EntityPlayer.chatLines.get(2).endsWith("meta=0"));
        EntityPlayer.chatLines.clear();
        // With field_70177_z at 180, the block placed in front is no longer the one looked at, so
        // the item writes nothing.
        Start.player.field_70177_z = 180.0F;
        Start.rightClick();
        assertTrue(EntityPlayer.chatLines.isEmpty());
    }
}
