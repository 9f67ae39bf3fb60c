package taldatro.armas;

import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import standin.Start;
import taldatro.utilidades.util;

/** Small shared steps of the gun tests: load once, clear the player, count what the host recorded. */
final class Juego {
    private Juego() { }

    static void cargar(Side side) throws Exception {
        Start.load(side, Files.createTempDirectory("run").toFile());
    }

    /**
     * An empty inventory, the first hotbar slot selected, standing, nothing recorded; the HUD clock
     * that times the guns' actions has run past any earlier action, so the next one starts at 0.
     */
    static void limpiar() {
        // Released first, so nothing is still held while the inventory empties and the frames run.
        Start.release();
        Arrays.fill(Start.player.field_71071_by.field_70462_a, null);
        Arrays.fill(Start.player.field_71071_by.field_70460_b, null);
        frames(800);
        Start.player.field_71071_by.field_70461_c = 0;
        Start.player.func_70095_a(false);
        World.sounds.clear();
        World.spawned.clear();
    }

    static void frames(int n) {
        for (int i = 0; i < n; i++) Start.frame();
    }

    /** Ticks and client frames together, as the game runs them, until the held gun's action ends. */
    static void terminarAccion() {
        // Capped at 400 ticks so a gun whose "accion" never returns to 0 cannot hang the test;
        // each tick gets 4 frames.
        for (int i = 0; i < 400 && util.getInttag(Start.player.func_70694_bm(), "accion") != 0; i++) {
            Start.tick(1);
            frames(4);
        }
    }

    static int spawned(Class<? extends Entity> c) {
        int n = 0;
        // isInstance counts subclasses too, so spawned(Entity.class) counts everything recorded.
        for (Entity e : World.spawned) if (c.isInstance(e)) n++;
        return n;
    }

    static int sonidos(String name) {
        int n = 0;
        // Names must match exactly, including the "modmercenario:" prefix.
        for (World.PlayedSound s : World.sounds) if (s.name.equals(name)) n++;
        return n;
    }

    static int tag(ItemStack s, String name) {
        return util.getInttag(s, name);
    }
}
