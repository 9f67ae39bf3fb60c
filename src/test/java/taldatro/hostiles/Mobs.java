package taldatro.hostiles;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import standin.Start;
import taldatro.entidades.armasDisparables;
import taldatro.entidades.hostiles.zombieMercenario;

/** The steps these tests share: a load with the zombies' gun option, a fresh player, armed mobs, what the host recorded. */
final class Mobs {
    private Mobs() { }

    /** Loads the mod; with zombiesDisparan the config file sets "Villager Zombie can use fire guns" before the start. */
    static void cargar(Side side, boolean zombiesDisparan) throws Exception {
        File run = Files.createTempDirectory("run").toFile();
        new File(run, "config").mkdirs();
        if (zombiesDisparan)
            Files.write(new File(run, "config/modmercenario.cfg").toPath(),
                    "mobs {\n    B:\"Villager Zombie can use fire guns\"=true\n}\n".getBytes("UTF-8"));
        Start.load(side, run);
    }

    /** The mobs, bullets and gun ghosts of an earlier test gone; the player alive with full health at (x+0.5, 64, 0.5) looking south (+z); records cleared. */
    static void empezar(int x) {
        // Walk a copy, since the world's list can change as entities are killed; the tick that
        // follows lets the world drop them.
        for (Entity e : new ArrayList<Entity>(Start.world.field_72996_f)) if (e != Start.player) e.func_70106_y();
        Start.tick(1);
        EntityPlayerMP p = Start.player;
        // Undo an earlier test's death: clear the dead flag and death time, and refill health to
        // the maximum.
        p.field_70128_L = false;
        p.field_70725_aQ = 0;
        p.func_70606_j(p.func_110138_aP());
        // A dead player may have been taken out of the world's list; put it back.
        if (!Start.world.field_72996_f.contains(p)) Start.world.func_72838_d(p);
        p.func_70012_b(x + 0.5D, 64, 0.5D, 0, 0);
        limpiarRegistros();
    }

    static void limpiarRegistros() {
        World.spawned.clear();
        World.sounds.clear();
        World.explosions.clear();
    }

    /** Spawned 300 blocks away, where it sees no one, for its first tick; then set down at (x, 64, z). */
    static <T extends EntityLivingBase> T armado(T mob, double x, double z) {
        // At z 300 no player is in sight during the first tick, when the mob takes its weapon.
        Start.spawn(mob, x, 64, 300);
        Start.tick(1);
        mob.func_70012_b(x, 64, z, 0, 0);
        return mob;
    }

    /** Armed zombies until one holds a gun or a bow (the others go); it is set down at (x, 64, z). */
    static zombieMercenario conArmaDeFuego(double x, double z) {
        // Up to 100 zombies; each without a gun or bow is removed before the next.
        for (int i = 0; i < 100; i++) {
            zombieMercenario zombie = armado(new zombieMercenario(Start.world), x, z);
            if (armasDisparables.esDisparable(zombie.func_70694_bm())) return zombie;
            zombie.func_70106_y();
        }
        throw new AssertionError("no zombie took a gun or a bow");
    }

    /** Entities spawned of exactly this class (the bullets extend one another). */
    static int spawned(Class<?> c) {
        int n = 0;
        // Exact class match, so a bullet subclass is not counted under its parent.
        for (Entity e : World.spawned) if (e.getClass() == c) n++;
        return n;
    }

    static int sonidos(String name) {
        int n = 0;
        for (World.PlayedSound s : World.sounds) if (s.name.equals(name)) n++;
        return n;
    }
}
