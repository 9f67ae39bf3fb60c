// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity.monster;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackOnCollide;
import net.minecraft.entity.ai.EntityAIBreakDoor;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIMoveThroughVillage;
import net.minecraft.entity.ai.EntityAIMoveTowardsRestriction;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityZombie extends EntityMob {
    private final EntityAIBreakDoor breakDoor = new EntityAIBreakDoor(this);
    private boolean breakDoorsTaskSet;
    private int conversionTime;

    public EntityZombie(World worldIn) {
        super(worldIn);
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(2, new EntityAIAttackOnCollide(this, EntityPlayer.class, 1.0D, false));
        this.field_70714_bg.func_75776_a(2, this.field_175455_a);
        this.field_70714_bg.func_75776_a(5, new EntityAIMoveTowardsRestriction(this, 1.0D));
        this.field_70714_bg.func_75776_a(7, new EntityAIWander(this, 1.0D));
        this.field_70714_bg.func_75776_a(8, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        this.field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
        this.func_175456_n();
        this.func_70105_a(0.6F, 1.95F);
    }

    protected void func_175456_n() {
        this.field_70714_bg.func_75776_a(4, new EntityAIAttackOnCollide(this, EntityVillager.class, 1.0D, true));
        this.field_70714_bg.func_75776_a(4, new EntityAIAttackOnCollide(this, EntityIronGolem.class, 1.0D, true));
        this.field_70714_bg.func_75776_a(6, new EntityAIMoveThroughVillage(this, 1.0D, false));
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true, EntityPigZombie.class));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, true));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityVillager.class, false));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityIronGolem.class, true));
    }

    /**
     * Minecraft also registers the zombie reinforcement chance attribute here; this stub does not,
     * so no such instance exists.
     */
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(35.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.23000000417232513D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0D);
    }

    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_75682_a(12, Byte.valueOf((byte) 0));
        this.field_70180_af.func_75682_a(13, Byte.valueOf((byte) 0));
        this.field_70180_af.func_75682_a(14, Byte.valueOf((byte) 0));
    }

    public boolean func_146072_bX() { return breakDoorsTaskSet; }

    public void func_146070_a(boolean enabled) {
        if (breakDoorsTaskSet == enabled) return;
        breakDoorsTaskSet = enabled;
        if (enabled) this.field_70714_bg.func_75776_a(1, breakDoor);
        else this.field_70714_bg.func_85156_a(breakDoor);
    }

    public boolean func_70631_g_() { return this.field_70180_af.func_75683_a(12) == 1; }
    /**
     * This stub only stores the flag; Minecraft's version also changes the zombie's size and adds
     * or removes the baby speed bonus.
     */
    public void func_82227_f(boolean child) { this.field_70180_af.func_75692_b(12, Byte.valueOf((byte) (child ? 1 : 0))); }
    public boolean func_82231_m() { return this.field_70180_af.func_75683_a(13) == 1; }
    public void func_82229_g(boolean villager) { this.field_70180_af.func_75692_b(13, Byte.valueOf((byte) (villager ? 1 : 0))); }
    public boolean func_82230_o() { return this.field_70180_af.func_75683_a(14) == 1; }

    /**
     * Minecraft also removes weakness, adds strength, sends a status event and later counts the
     * time down each tick to turn the zombie into a villager; this stub only stores the time and
     * the flag.
     */
    public void func_82228_a(int ticks) {
        this.conversionTime = ticks;
        this.field_70180_af.func_75692_b(14, Byte.valueOf((byte) 1));
    }

    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        if (func_70631_g_()) tag.func_74757_a("IsBaby", true);
        if (func_82231_m()) tag.func_74757_a("IsVillager", true);
        tag.func_74768_a("ConversionTime", func_82230_o() ? conversionTime : -1);
        tag.func_74757_a("CanBreakDoors", func_146072_bX());
    }

    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        if (tag.func_74767_n("IsBaby")) func_82227_f(true);
        if (tag.func_74767_n("IsVillager")) func_82229_g(true);
        if (tag.func_150297_b("ConversionTime", 99) && tag.func_74762_e("ConversionTime") > -1) func_82228_a(tag.func_74762_e("ConversionTime"));
        func_146070_a(tag.func_74767_n("CanBreakDoors"));
    }
}
