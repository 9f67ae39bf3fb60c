// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.util;

public class AxisAlignedBB {
    public final double field_72340_a;
    public final double field_72338_b;
    public final double field_72339_c;
    public final double field_72336_d;
    public final double field_72337_e;
    public final double field_72334_f;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        field_72340_a = Math.min(x1, x2);
        field_72338_b = Math.min(y1, y2);
        field_72339_c = Math.min(z1, z2);
        field_72336_d = Math.max(x1, x2);
        field_72337_e = Math.max(y1, y2);
        field_72334_f = Math.max(z1, z2);
    }

    public AxisAlignedBB(BlockPos a, BlockPos b) {
        this(a.func_177958_n(), a.func_177956_o(), a.func_177952_p(), b.func_177958_n(), b.func_177956_o(), b.func_177952_p());
    }

    /** Stretches the box toward the given motion, on the side the motion points to. */
    public AxisAlignedBB func_72321_a(double x, double y, double z) {
        return new AxisAlignedBB(x < 0 ? field_72340_a + x : field_72340_a, y < 0 ? field_72338_b + y : field_72338_b, z < 0 ? field_72339_c + z : field_72339_c,
                x > 0 ? field_72336_d + x : field_72336_d, y > 0 ? field_72337_e + y : field_72337_e, z > 0 ? field_72334_f + z : field_72334_f);
    }

    public AxisAlignedBB func_72314_b(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    public boolean func_72318_a(Vec3 v) {
        return v.field_72450_a > field_72340_a && v.field_72450_a < field_72336_d && v.field_72448_b > field_72338_b
                && v.field_72448_b < field_72337_e && v.field_72449_c > field_72339_c && v.field_72449_c < field_72334_f;
    }

    /** First point where the segment a-b enters this box, with the face it crosses; null if it misses. */
    public MovingObjectPosition func_72327_a(Vec3 a, Vec3 b) {
        double[] lo = {field_72340_a, field_72338_b, field_72339_c}, hi = {field_72336_d, field_72337_e, field_72334_f};
        double[] p = {a.field_72450_a, a.field_72448_b, a.field_72449_c}, d = {b.field_72450_a - p[0], b.field_72448_b - p[1], b.field_72449_c - p[2]};
        EnumFacing[][] faces = {{EnumFacing.WEST, EnumFacing.EAST}, {EnumFacing.DOWN, EnumFacing.UP}, {EnumFacing.NORTH, EnumFacing.SOUTH}};
        Vec3 best = null;
        EnumFacing side = null;
        double bestT = Double.MAX_VALUE;
        for (int axis = 0; axis < 3; axis++) {
            // Only an exactly zero step is skipped here; the game also ignores a plane when the
            // squared step is below about 1e-7.
            if (d[axis] == 0) continue;
            for (int k = 0; k < 2; k++) {
                double plane = k == 0 ? lo[axis] : hi[axis];
                double t = (plane - p[axis]) / d[axis];
                if (t < 0 || t > 1 || t >= bestT) continue;
                double[] q = {p[0] + d[0] * t, p[1] + d[1] * t, p[2] + d[2] * t};
                boolean inside = true;
                for (int o = 0; o < 3; o++) if (o != axis && (q[o] < lo[o] || q[o] > hi[o])) inside = false;
                if (inside) {
                    bestT = t;
                    best = new Vec3(q[0], q[1], q[2]);
                    side = faces[axis][k];
                }
            }
        }
        // The hit's block position is taken from the hit point here; the game leaves it at the
        // origin.
        return best == null ? null : new MovingObjectPosition(best, side, new BlockPos(best.field_72450_a, best.field_72448_b, best.field_72449_c));
    }

    public String toString() {
        return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> " + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
    }

    // --- needed by the stand-in itself
    public boolean intersects(AxisAlignedBB o) {
        return o.field_72336_d > field_72340_a && o.field_72340_a < field_72336_d && o.field_72337_e > field_72338_b
                && o.field_72338_b < field_72337_e && o.field_72334_f > field_72339_c && o.field_72339_c < field_72334_f;
    }

    public AxisAlignedBB offset(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }
}
