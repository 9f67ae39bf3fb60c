// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityAgeable extends EntityCreature {
    public EntityAgeable(World worldIn) { super(worldIn); }

    public abstract EntityAgeable func_90011_a(EntityAgeable ageable);

    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_75682_a(12, Byte.valueOf((byte) 0));
    }

    public int func_70874_b() { return this.field_70180_af.func_75683_a(12); }
    /**
     * Only the sign is stored, so an Age of -24000 is saved back as -1, while the game keeps the
     * full count.
     */
    public void func_70873_a(int age) { this.field_70180_af.func_75692_b(12, Byte.valueOf((byte) (age < 0 ? -1 : age > 0 ? 1 : 0))); }
    public boolean func_70631_g_() { return func_70874_b() < 0; }

    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74768_a("Age", func_70874_b());
    }

    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        func_70873_a(tag.func_74762_e("Age"));
    }
}
