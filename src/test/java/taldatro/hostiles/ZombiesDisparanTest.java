package taldatro.hostiles;

import static org.junit.Assert.*;

import net.minecraft.entity.ai.EntityAIArrowAttack;
import net.minecraft.entity.ai.EntityAIAttackOnCollide;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.Mercenary;
import taldatro.entidades.fantasmaMercenario;
import taldatro.entidades.hostiles.zombieMercenario;

/** Armed zombies with "Villager Zombie can use fire guns" turned on in the config file before the start. */
public class ZombiesDisparanTest {
    @BeforeClass
    public static void load() throws Exception {
        Mobs.cargar(Side.SERVER, true);
    }

    @Test
    public void conLasArmasDeFuegoEncendidasUnZombieArmadoDisparaAlJugador() {
        assertTrue(Mercenary.getZombieCanShoot());
        Mobs.empezar(0);
        Mobs.conArmaDeFuego(0.5D, 6.5D);
        Mobs.limpiarRegistros();
        Start.tick(80);
        assertTrue(Start.health(Start.player) < 20.0F);
        assertEquals(1, Mobs.spawned(fantasmaMercenario.class));
        assertTrue(World.spawned.toString(), World.spawned.size() > 1);
    }

    /** An armed zombie fights the player from where it stands: tick by tick its ranged task runs, and never a melee task that would take it up to the player. */
    @Test
    public void unZombieArmadoNoSeLanzaAlCuerpoACuerpo() {
        Mobs.empezar(0);
        zombieMercenario zombie = Mobs.conArmaDeFuego(0.5D, 6.5D);
        boolean aDistancia = false, cuerpoACuerpo = false;
        for (int i = 0; i < 40; i++) {
            Start.tick(1);
            for (EntityAITasks.EntityAITaskEntry t : zombie.field_70714_bg.field_75782_a) {
                if (t.field_75733_a instanceof EntityAIArrowAttack) aDistancia |= zombie.field_70714_bg.isExecuting(t.field_75733_a);
                if (t.field_75733_a instanceof EntityAIAttackOnCollide) cuerpoACuerpo |= zombie.field_70714_bg.isExecuting(t.field_75733_a);
            }
        }
        assertTrue(aDistancia);
        assertFalse(cuerpoACuerpo);
    }
}
