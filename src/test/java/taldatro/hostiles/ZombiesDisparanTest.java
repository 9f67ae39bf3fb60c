package taldatro.hostiles;

import static org.junit.Assert.*;

import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.Mercenary;
import taldatro.entidades.fantasmaMercenario;

/** Armed zombies with "Villager Zombie can use fire guns" turned on in the config file before the start. */
public class ZombiesDisparanTest {
    @BeforeClass
    public static void load() throws Exception {
        Mobs.cargar(Side.SERVER, true);
    }

    @Test
    public void conLasArmasDeFuegoEncendidasUnZombieArmadoDisparaAlJugador() {
        // The config written before the start must have turned the option on.
        assertTrue(Mercenary.getZombieCanShoot());
        Mobs.empezar(0);
        Mobs.conArmaDeFuego(0.5D, 6.5D);
        // Drop what was recorded while arming, so only the fight counts.
        Mobs.limpiarRegistros();
        Start.tick(80);
        assertTrue(Start.health(Start.player) < 20.0F);
        assertEquals(1, Mobs.spawned(fantasmaMercenario.class));
        // Besides the one ghost, at least one more entity, a shot, was spawned.
        assertTrue(World.spawned.toString(), World.spawned.size() > 1);
    }
}
