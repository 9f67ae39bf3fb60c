// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity.passive;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityTameable extends EntityAnimal {
    public EntityTameable(World worldIn) { super(worldIn); }

    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_75682_a(16, Byte.valueOf((byte) 0));
        this.field_70180_af.func_75682_a(17, "");
    }

    public boolean func_70909_n() { return (this.field_70180_af.func_75683_a(16) & 4) != 0; }

    public void func_70903_f(boolean tamed) {
        byte b = this.field_70180_af.func_75683_a(16);
        this.field_70180_af.func_75692_b(16, Byte.valueOf((byte) (tamed ? b | 4 : b & -5)));
    }

    public boolean func_70906_o() { return (this.field_70180_af.func_75683_a(16) & 1) != 0; }

    public void func_70904_g(boolean sitting) {
        byte b = this.field_70180_af.func_75683_a(16);
        this.field_70180_af.func_75692_b(16, Byte.valueOf((byte) (sitting ? b | 1 : b & -2)));
    }

    public String func_152113_b() { return this.field_70180_af.func_75681_e(17); }
    public void func_152115_b(String ownerUuid) { this.field_70180_af.func_75692_b(17, ownerUuid); }

    /** The owner among the world's entities, by UUID. */
    public EntityLivingBase func_70902_q() {
        // Unlike the game, which parses the stored id as a UUID and looks up only players, this
        // scan of the loaded entity list matches any living entity whose UUID string equals it.
        String id = func_152113_b();
        if (id == null || id.isEmpty()) return null;
        for (Object o : this.field_70170_p.field_72996_f) {
            Entity e = (Entity) o;
            if (e instanceof EntityLivingBase && e.func_110124_au().toString().equals(id)) return (EntityLivingBase) e;
        }
        return null;
    }

    public boolean func_152114_e(EntityLivingBase entity) { return entity == func_70902_q(); }

    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74778_a("OwnerUUID", func_152113_b() == null ? "" : func_152113_b());
        tag.func_74757_a("Sitting", func_70906_o());
    }

    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        String owner = tag.func_74779_i("OwnerUUID");
        if (owner.length() > 0) { func_152115_b(owner); func_70903_f(true); }
        func_70904_g(tag.func_74767_n("Sitting"));
    }
}
