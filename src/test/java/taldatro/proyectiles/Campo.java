package taldatro.proyectiles;

import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraft.world.World;
import standin.Start;

/** Shared steps of the projectile tests: load once, a clean field, a zombie, the mouse button, counts. */
final class Campo {
    private Campo() { }

    static void cargar(Side side) throws Exception {
        Start.load(side, Files.createTempDirectory("run").toFile());
    }

    /** Only the player, at the origin looking along +z with nothing in hand; no blocks; nothing recorded. */
    static void limpiar() {
        Start.release();
        // Entities are only marked dead, and the world tick that follows drops them before the
        // blocks and records are cleared.
        for (Entity e : Start.world.field_72996_f) if (e != Start.player) e.func_70106_y();
        Start.world.tick();
        Start.world.getBlocks().clear();
        // The inventory is emptied and slot 0 selected, so nothing held carries over.
        Arrays.fill(Start.player.field_71071_by.field_70462_a, null);
        Start.player.field_71071_by.field_70461_c = 0;
        Start.player.func_70012_b(0.5, 64, 0.5, 0, 0);
        World.explosions.clear();
        // Records are cleared after the tick, so the removals' own events never count.
        World.spawned.clear();
        World.sounds.clear();
    }

    static EntityZombie zombie(double x, double y, double z) {
        return Start.spawn(new EntityZombie(Start.world), x, y, z);
    }

    static int spawned(Class<? extends Entity> c) {
        int n = 0;
        for (Entity e : World.spawned) if (c.isInstance(e)) n++;
        return n;
    }

    /** Presses or lets go of the left mouse button on the host's window, then one client frame reads it. */
    static void mouse(boolean down) throws Exception {
        Start.mouse(0, down);
        Start.frame();
    }

    /** Ticks with four client frames each, as the game runs them. */
    static void jugar(int ticks) {
        for (int i = 0; i < ticks; i++) {
            Start.tick(1);
            // Four client frames per tick; the mouse-driven guns read input only in frames.
            for (int f = 0; f < 4; f++) Start.frame();
        }
    }
}
