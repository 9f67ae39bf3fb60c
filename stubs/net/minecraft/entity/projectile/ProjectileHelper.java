// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

/** The stand-in's own: what a projectile moving by its motion this tick hits first (an entity, else a block), or null. */
final class ProjectileHelper {
    private ProjectileHelper() { }

    static MovingObjectPosition hit(Entity self, Entity ignore) {
        double x0 = self.field_70165_t, y0 = self.field_70163_u, z0 = self.field_70161_v;
        double mx = self.field_70159_w, my = self.field_70181_x, mz = self.field_70179_y;
        MovingObjectPosition block = self.field_70170_p.func_147447_a(new Vec3(x0, y0, z0), new Vec3(x0 + mx, y0 + my, z0 + mz), false, true, false);
        double limit = 1.0D;
        if (block != null && block.field_72307_f != null) {
            double len = Math.sqrt(mx * mx + my * my + mz * mz);
            if (len > 0) limit = block.field_72307_f.func_72438_d(new Vec3(x0, y0, z0)) / len;
        }
        Entity best = null;
        double bestT = Double.MAX_VALUE;
        for (Object o : self.field_70170_p.field_72996_f) {
            Entity e = (Entity) o;
            if (e == self || e == ignore || e.field_70128_L || !e.func_70067_L()) continue;
            double w = e.field_70130_N / 2.0D + 0.3D;
            // Entities are tested at nine sampled points along this tick's motion, with a 0.3
            // margin; the game's EntityThrowable intersects the motion segment with each entity's
            // box grown by 0.3.
            for (int i = 0; i <= 8; i++) {
                double t = i / 8.0D;
                if (t > limit) break;
                double x = x0 + mx * t, y = y0 + my * t, z = z0 + mz * t;
                if (Math.abs(x - e.field_70165_t) <= w && Math.abs(z - e.field_70161_v) <= w && y >= e.field_70163_u - 0.3D && y <= e.field_70163_u + e.field_70131_O + 0.3D) {
                    if (t < bestT) { bestT = t; best = e; }
                    break;
                }
            }
        }
        if (best != null) return new MovingObjectPosition(best);
        return block;
    }

    static void aim(Entity self, double x, double y, double z, float velocity, float inaccuracy) {
        double f = Math.sqrt(x * x + y * y + z * z);
        // A zero direction leaves the motion unchanged here; the game's setThrowableHeading yields
        // NaN motion instead.
        if (f == 0) return;
        x = x / f + self.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
        y = y / f + self.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
        z = z / f + self.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
        self.field_70159_w = x * velocity;
        self.field_70181_x = y * velocity;
        self.field_70179_y = z * velocity;
        double h = Math.sqrt(x * x + z * z);
        self.field_70126_B = self.field_70177_z = (float) (Math.atan2(x, z) * 180.0D / Math.PI);
        self.field_70127_C = self.field_70125_A = (float) (Math.atan2(y, h) * 180.0D / Math.PI);
    }
}
