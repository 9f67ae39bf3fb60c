// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/** No path finding: keeps the requested path and speed so callers can read them back. */
public abstract class PathNavigate {
    protected EntityLiving field_75515_a;
    protected World field_75513_b;
    protected PathEntity field_75514_c;
    protected double field_75511_d;

    public PathNavigate(EntityLiving entitylivingIn, World worldIn) {
        this.field_75515_a = entitylivingIn;
        this.field_75513_b = worldIn;
    }

    /**
     * Always true here; the game returns false when no path is found.
     */
    public boolean func_75492_a(double x, double y, double z, double speedIn) { return func_75484_a(new PathEntity(x, y, z), speedIn); }
    public boolean func_75497_a(Entity entityIn, double speedIn) { return func_75492_a(entityIn.field_70165_t, entityIn.field_70163_u, entityIn.field_70161_v, speedIn); }

    public boolean func_75484_a(PathEntity pathentityIn, double speedIn) {
        this.field_75514_c = pathentityIn;
        this.field_75511_d = speedIn;
        return pathentityIn != null;
    }

    public PathEntity func_75505_d() { return field_75514_c; }
    public boolean func_75500_f() { return field_75514_c == null; }
    public void func_75499_g() { field_75514_c = null; }
    public void func_75501_e() { }
}
