// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/** A TNT cart; it does not run on rails here. Damage or func_94105_c blows it up. */
public class EntityMinecartTNT extends Entity {
    public EntityMinecartTNT(World worldIn) {
        super(worldIn);
        this.func_70105_a(0.98F, 0.7F);
    }

    public EntityMinecartTNT(World worldIn, double x, double y, double z) {
        this(worldIn);
        this.func_70107_b(x, y, z);
    }

    protected void func_70088_a() { }
    protected void func_70037_a(NBTTagCompound tagCompund) { }
    protected void func_70014_b(NBTTagCompound tagCompound) { }

    public boolean func_70067_L() { return !this.field_70128_L; }

    /**
     * Any damage explodes it; the game needs fire, an explosion or a burning arrow.
     */
    public boolean func_70097_a(DamageSource source, float amount) {
        if (this.field_70170_p.field_72995_K || this.field_70128_L) return false;
        func_94105_c(0.0D);
        return true;
    }

    public void func_94105_c(double speedSq) {
        if (this.field_70170_p.field_72995_K || this.field_70128_L) return;
        this.field_70170_p.func_72885_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, (float) (4.0D + 1.5D * Math.min(5.0D, Math.sqrt(speedSq))), false, true);
        this.func_70106_y();
    }
}
