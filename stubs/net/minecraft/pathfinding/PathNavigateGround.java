// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.pathfinding;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class PathNavigateGround extends PathNavigate {
    /**
     * The flags are only stored here; in the game they steer path finding.
     */
    private boolean breakDoors, enterDoors, avoidsWater, canSwim;

    public PathNavigateGround(EntityLiving entitylivingIn, World worldIn) { super(entitylivingIn, worldIn); }

    public void func_179688_b(boolean canBreakDoors) { this.breakDoors = canBreakDoors; }
    public boolean func_179686_g() { return breakDoors; }
    public void func_179691_c(boolean canEnterDoors) { this.enterDoors = canEnterDoors; }
    public void func_179690_a(boolean avoid) { this.avoidsWater = avoid; }
    public void func_179693_d(boolean swim) { this.canSwim = swim; }
}
