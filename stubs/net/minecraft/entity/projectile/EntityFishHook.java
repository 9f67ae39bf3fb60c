// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityFishHook extends Entity {
    public EntityFishHook(World worldIn) { super(worldIn); this.func_70105_a(0.25F, 0.25F); }

    protected void func_70088_a() { }
    /**
     * Loads nothing, unlike the game's hook.
     */
    protected void func_70037_a(NBTTagCompound tagCompund) { }
    protected void func_70014_b(NBTTagCompound tagCompound) { }
}
