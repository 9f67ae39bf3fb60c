package taldatro.blocks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

import standin.Start;

/** Small moves for the block tests: stand and look at a point, read what was dropped. */
final class Play {
    /** The player stands at (x, y, z) and looks at the point (tx, ty, tz). */
    static void look(double x, double y, double z, double tx, double ty, double tz) {
        // dy is measured from y plus Start.player.func_70047_e(), so the pitch aims from that
        // height and not from y itself.
        double dx = tx - x, dy = ty - (y + Start.player.func_70047_e()), dz = tz - z;
        // Yaw is atan2(-dx, dz). A target straight along +z gives 0, along -x gives 90, and along
        // +x gives -90.
        float yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
        // Pitch is negative when the target is above. For example, dy = 1 at a horizontal distance
        // of 1 gives -45.
        float pitch = (float) Math.toDegrees(-Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        Start.player.func_70012_b(x, y, z, yaw, pitch);
    }

    /** The stacks of the items spawned since index from of World.spawned. */
    static List<ItemStack> drops(int from) {
        List<ItemStack> l = new ArrayList<ItemStack>();
        // from must lie between 0 and the current size of World.spawned. Only EntityItem entries
        // are collected.
        for (Entity e : World.spawned.subList(from, World.spawned.size()))
            if (e instanceof EntityItem) l.add(((EntityItem) e).func_92059_d());
        return l;
    }

    static BlockPos pos(int x, int y, int z) { return new BlockPos(x, y, z); }
}
