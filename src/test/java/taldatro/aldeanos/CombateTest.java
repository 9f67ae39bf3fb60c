package taldatro.aldeanos;

import static org.junit.Assert.*;

import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.entidades.demeUn;
import taldatro.entidades.fantasmaMercenario;
import taldatro.entidades.aldeanos.aldeanoMercenario;
import taldatro.utilidades.util;

/** A mercenary with a hostile mob near takes it as target and attacks it: in melee, or with its gun through the ghost. */
public class CombateTest {
    @BeforeClass
    public static void cargar() throws Exception {
        Aldea.cargar(Side.SERVER);
    }

    @Before
    public void limpiar() {
        Aldea.limpiar();
    }

    /** A mercenary at x past its first tick, holding this weapon. */
    private static aldeanoMercenario mercenario(double x, ItemStack arma) {
        aldeanoMercenario m = Start.spawn(new aldeanoMercenario(Start.world), x, 64, -8);
        m.func_70071_h_();
        m.func_70062_b(0, arma);
        return m;
    }

    private static EntityZombie zombie(double x, double dz) {
        return Start.spawn(new EntityZombie(Start.world), x, 64, -8 + dz);
    }

    @Test
    public void inMeleeWithASwordOrBareHandsTheMobLosesHealth() {
        aldeanoMercenario conEspada = mercenario(-8, new ItemStack(Items.field_151048_u)), aMano = mercenario(8, null);
        EntityZombie z1 = zombie(-8, 1.2), z2 = zombie(8, 1.2);
        Start.tick(100);
        assertSame(z1, conEspada.func_70638_az());
        assertSame(z2, aMano.func_70638_az());
        float espada = 20 - Start.health(z1), mano = 20 - Start.health(z2);
        assertTrue("bare hands " + mano, mano >= 2);
        assertTrue("sword " + espada + " vs hands " + mano, espada > mano);
    }

    @Test
    public void withAGunItShootsThroughTheGhost() {
        aldeanoMercenario m = mercenario(0, demeUn.arma(7, 16, 1, 1));
        EntityZombie z = zombie(0, 6);
        Start.tick(100);
        assertTrue(Start.health(z) < 20);
        assertTrue(util.getInttag(m.func_70694_bm(), "municion") < 16);
        Entity fantasma = Start.world.func_73045_a(m.getEntityData().func_74762_e("GhostID"));
        assertTrue(fantasma instanceof fantasmaMercenario);
        assertSame(m, ((fantasmaMercenario) fantasma).getShootingEntity());
    }
}
