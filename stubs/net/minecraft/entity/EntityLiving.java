// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity;

import java.util.List;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    public EntityAITasks field_70714_bg;
    public EntityAITasks field_70715_bh;
    protected PathNavigate field_70699_by;
    private EntityLivingBase attackTarget;
    private boolean canPickUpLoot;
    private boolean persistenceRequired;
    protected int field_70728_aV;

    public EntityLiving(World worldIn) {
        super(worldIn);
        this.field_70714_bg = new EntityAITasks();
        this.field_70715_bh = new EntityAITasks();
        this.field_70699_by = this.func_175447_b(worldIn);
    }

    protected PathNavigate func_175447_b(World worldIn) { return new PathNavigateGround(this, worldIn); }

    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_75682_a(15, Byte.valueOf((byte) 0));
    }

    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b).func_111128_a(16.0D);
    }

    public PathNavigate func_70661_as() { return field_70699_by; }
    public EntityLivingBase func_70638_az() { return attackTarget; }
    public void func_70624_b(EntityLivingBase target) { this.attackTarget = target; }
    public void func_98053_h(boolean canPickup) { this.canPickUpLoot = canPickup; }
    public boolean func_98052_bS() { return canPickUpLoot; }
    public void func_110163_bv() { persistenceRequired = true; }
    /**
     * Always true in this stub, while the game refuses a leash on a mob that is already leashed or
     * is a monster.
     */
    public boolean func_110164_bC() { return true; }
    public int func_70646_bf() { return 40; }
    public int func_70641_bl() { return 4; }
    protected boolean func_70692_ba() { return !persistenceRequired; }
    protected Item func_146068_u() { return null; }

    /** The AI: target tasks, then tasks, then func_70619_bc, each tick. */
    protected void func_70626_be() {
        if (attackTarget != null && !attackTarget.func_70089_S()) attackTarget = null;
        if (!this.field_70170_p.field_72995_K) {
            // The game's loop also runs despawn checks, senses and the move, look and jump
            // helpers, which this stub skips.
            this.field_70715_bh.func_75774_a();
            this.field_70714_bg.func_75774_a();
            this.field_70699_by.func_75501_e();
            this.func_70619_bc();
        }
    }

    protected void dropEquipmentAndLoot(List<EntityItem> drops) {
        Item item = func_146068_u();
        // The stub always drops exactly one item, while the game drops a random count plus a
        // looting bonus.
        if (item != null) drops.add(new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, new ItemStack(item, 1)));
    }

    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74757_a("CanPickUpLoot", canPickUpLoot);
        tag.func_74757_a("PersistenceRequired", persistenceRequired);
        for (int i = 0; i < 5; i++) {
            ItemStack s = func_71124_b(i);
            // The game saves equipment as a single list under the key Equipment, not as separate
            // numbered keys.
            if (s != null) tag.func_74782_a("Equipment" + i, s.func_77955_b(new NBTTagCompound()));
        }
    }

    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        canPickUpLoot = tag.func_74767_n("CanPickUpLoot");
        persistenceRequired = tag.func_74767_n("PersistenceRequired");
        for (int i = 0; i < 5; i++)
            if (tag.func_150297_b("Equipment" + i, 10)) func_70062_b(i, ItemStack.func_77949_a(tag.func_74775_l("Equipment" + i)));
    }
}
