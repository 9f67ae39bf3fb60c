package taldatro.aldeanos;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import standin.Start;

/** Shared setup of the villager tests: the mod loaded once per class; each test starts on a bare stone floor. */
final class Aldea {
    private Aldea() { }

    static File cargar(Side side) throws Exception {
        File run = Files.createTempDirectory("run").toFile();
        cargar(side, run);
        return run;
    }

    static void cargar(Side side, File run) throws Exception {
        Start.load(side, run);
    }

    /** Everything but the player leaves the world, a stone floor is laid at y 63; the player stands at the origin looking south (+z) with empty hands. */
    static void limpiar() {
        Start.closeScreen();
        // Loops over copies, because removing from the live collection inside the loop would throw
        // ConcurrentModificationException.
        for (Entity e : new ArrayList<Entity>(Start.world.field_72996_f)) if (e != Start.player) Start.world.field_72996_f.remove(e);
        for (BlockPos p : new ArrayList<BlockPos>(Start.world.getBlocks().keySet())) Start.world.func_175698_g(p);
        // A 25 by 25 floor, x and z from -12 to 12, under the player's feet at y 64.
        for (int x = -12; x <= 12; x++)
            for (int z = -12; z <= 12; z++) Start.place(new BlockPos(x, 63, z), Blocks.field_150348_b.func_176223_P());
        Start.player.field_71071_by.func_174888_l();
        // Hotbar slot 0 is selected, so hold and clicks start from it.
        Start.player.field_71071_by.field_70461_c = 0;
        Start.player.func_71041_bz();
        Start.player.func_70095_a(false);
        Start.player.func_70012_b(0.5, 64, 0.5, 0, 0);
    }

    /** A villager spawned in front of the player (z blocks south) that has had its first tick. */
    static <T extends Entity> T frente(T e, double z) {
        // x 0.5 puts it on a block centre in line with the player, who stands at 0.5.
        Start.spawn(e, 0.5, 64, 0.5 + z);
        Start.tick(1);
        return e;
    }
}
