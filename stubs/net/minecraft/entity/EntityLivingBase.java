// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.BaseAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    private BaseAttributeMap attributeMap;
    private final Map<Integer, PotionEffect> activePotions = new LinkedHashMap<Integer, PotionEffect>();
    private final ItemStack[] equipment = new ItemStack[5];
    public float field_70759_as;
    public float field_70761_aq;
    public float field_70733_aJ;
    public boolean field_82175_bq;
    public int field_110158_av;
    public int field_70737_aN;
    public int field_70725_aQ;
    public int field_70771_an = 20;
    protected float field_110153_bc;
    protected boolean field_70729_aU;
    private EntityLivingBase revengeTarget;
    private EntityLivingBase lastAttacker;
    /** Every item stack broken through func_70669_a, in order. */
    public static final java.util.List<ItemStack> brokenItems = new ArrayList<ItemStack>();

    public EntityLivingBase(World worldIn) {
        super(worldIn);
        this.func_110147_ax();
        this.func_70606_j(this.func_110138_aP());
        this.field_70759_as = this.field_70177_z;
    }

    protected void func_70088_a() {
        this.field_70180_af.func_75682_a(7, Integer.valueOf(0));
        this.field_70180_af.func_75682_a(8, Byte.valueOf((byte) 0));
        this.field_70180_af.func_75682_a(9, Byte.valueOf((byte) 0));
        this.field_70180_af.func_75682_a(6, Float.valueOf(1.0F));
    }

    protected void func_110147_ax() {
        BaseAttributeMap map = this.func_110140_aT();
        map.func_111150_b(SharedMonsterAttributes.field_111267_a);
        map.func_111150_b(SharedMonsterAttributes.field_111266_c);
        map.func_111150_b(SharedMonsterAttributes.field_111263_d);
    }

    public BaseAttributeMap func_110140_aT() {
        if (attributeMap == null) attributeMap = new BaseAttributeMap();
        return attributeMap;
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) { return func_110140_aT().func_111151_a(attribute); }

    public float func_110143_aJ() { return this.field_70180_af.func_111145_d(6); }

    public void func_70606_j(float health) {
        float max = func_110138_aP();
        this.field_70180_af.func_75692_b(6, Float.valueOf(health < 0.0F ? 0.0F : health > max ? max : health));
    }

    public float func_110138_aP() { return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e(); }

    public void func_70691_i(float amount) {
        float h = func_110143_aJ();
        if (h > 0.0F) func_70606_j(h + amount);
    }

    public boolean func_70067_L() { return !this.field_70128_L; }
    public boolean func_70104_M() { return !this.field_70128_L; }
    public boolean func_70089_S() { return !this.field_70128_L && func_110143_aJ() > 0.0F; }

    /** Damage with the short invulnerability window; health reaching 0 calls func_70645_a and kills the entity. */
    public boolean func_70097_a(DamageSource source, float amount) {
        if (func_180431_b(source) || this.field_70170_p.field_72995_K || func_110143_aJ() <= 0.0F) return false;
        Entity attacker = source.func_76346_g();
        if (this.field_70172_ad > this.field_70771_an / 2.0F) {
            if (amount <= this.field_110153_bc) return false;
            func_70606_j(func_110143_aJ() - (amount - this.field_110153_bc));
            this.field_110153_bc = amount;
        } else {
            this.field_110153_bc = amount;
            this.field_70172_ad = this.field_70771_an;
            this.field_70737_aN = 10;
            // No armour, resistance effect, absorption or knockback changes the damage here,
            // unlike the game.
            if (amount > 0.0F) func_70606_j(func_110143_aJ() - amount);
        }
        if (attacker instanceof EntityLivingBase) func_70604_c((EntityLivingBase) attacker);
        if (func_110143_aJ() <= 0.0F) {
            String s = func_70673_aS();
            if (s != null) func_85030_a(s, func_70599_aP(), 1.0F);
            func_70645_a(source);
        } else {
            String s = func_70621_aR();
            if (s != null) func_85030_a(s, func_70599_aP(), 1.0F);
        }
        return true;
    }

    /** Death: drops (through LivingDropsEvent) and removal. */
    public void func_70645_a(DamageSource cause) {
        if (field_70729_aU) return;
        field_70729_aU = true;
        if (!this.field_70170_p.field_72995_K) {
            ArrayList<EntityItem> drops = new ArrayList<EntityItem>();
            dropEquipmentAndLoot(drops);
            // Looting is fixed at 0 and recentlyHit at true, and the game's LivingDeathEvent,
            // which the game posts before the drops, is never posted here.
            if (!net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingDropsEvent(this, cause, drops, 0, true)))
                for (EntityItem item : drops) this.field_70170_p.func_72838_d(item);
        }
    }

    /** Adds this entity's death drops to the list. */
    protected void dropEquipmentAndLoot(java.util.List<EntityItem> drops) { }

    protected String func_70621_aR() { return "game.neutral.hurt"; }
    protected String func_70673_aS() { return "game.neutral.die"; }
    protected float func_70599_aP() { return 1.0F; }

    public boolean func_70652_k(Entity target) { this.lastAttacker = target instanceof EntityLivingBase ? (EntityLivingBase) target : null; return false; }

    public void func_71001_a(Entity entityIn, int quantity) { }

    public EntityLivingBase func_70643_av() { return revengeTarget; }
    public void func_70604_c(EntityLivingBase target) { this.revengeTarget = target; }
    public EntityLivingBase func_110144_aD() { return lastAttacker; }

    public ItemStack func_70694_bm() { return equipment[0]; }
    public ItemStack func_71124_b(int slot) { return equipment[slot]; }
    public void func_70062_b(int slot, ItemStack stack) { equipment[slot] = stack; }
    public ItemStack[] func_70035_c() { return equipment; }

    public boolean func_70631_g_() { return false; }
    public float func_70079_am() { return field_70759_as; }
    public float func_70047_e() { return this.field_70131_O * 0.85F; }

    public void func_70669_a(ItemStack stack) {
        func_85030_a("random.break", 0.8F, 0.8F + this.field_70170_p.field_73012_v.nextFloat() * 0.4F);
        // The stub also records the stack in brokenItems, which the game does not have, and it
        // spawns no break particles.
        brokenItems.add(stack);
    }

    public void func_70690_d(PotionEffect effect) {
        // Applicability is not checked, so undead mobs still take poison and regeneration, unlike
        // the game.
        PotionEffect old = activePotions.get(Integer.valueOf(effect.func_76456_a()));
        if (old == null) activePotions.put(Integer.valueOf(effect.func_76456_a()), effect);
        else old.func_76452_a(effect);
    }
    public boolean func_70644_a(Potion potion) { return activePotions.containsKey(Integer.valueOf(potion.field_76415_H)); }
    public PotionEffect func_70660_b(Potion potion) { return activePotions.get(Integer.valueOf(potion.field_76415_H)); }
    public Collection<PotionEffect> func_70651_bq() { return activePotions.values(); }
    public void func_70674_bp() { activePotions.clear(); }

    /** Forge: milk cures every effect. */
    public void curePotionEffects(ItemStack curativeItem) {
        if (curativeItem != null && curativeItem.func_77973_b() == net.minecraft.init.Items.field_151117_aB) activePotions.clear();
    }

    public void func_71038_i() {
        ItemStack stack = func_70694_bm();
        if (stack != null && stack.func_77973_b() != null && stack.func_77973_b().onEntitySwing(this, stack)) return;
        field_82175_bq = true;
        field_110158_av = 0;
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70172_ad > 0) field_70172_ad--;
        if (field_70737_aN > 0) field_70737_aN--;
        if (!this.field_70170_p.field_72995_K) {
            Iterator<PotionEffect> it = activePotions.values().iterator();
            while (it.hasNext()) if (!it.next().func_76455_a(this)) it.remove();
        }
        func_70636_d();
        // The swing always lasts 6 ticks, while the game makes it longer with mining fatigue and
        // shorter with haste.
        if (field_82175_bq && ++field_110158_av >= 6) { field_110158_av = 0; field_82175_bq = false; }
        field_70733_aJ = field_110158_av / 6.0F;
        if (func_110143_aJ() <= 0.0F && !field_70128_L) { if (++field_70725_aQ >= 20) func_70106_y(); }
    }

    /** Moves by motion, then slows it; no gravity or collision. */
    public void func_70636_d() {
        func_70626_be();
        func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        this.field_70159_w *= 0.6D;
        this.field_70181_x *= 0.6D;
        this.field_70179_y *= 0.6D;
    }

    protected void func_70626_be() { }
    protected void func_70619_bc() { }

    public void func_70014_b(NBTTagCompound tag) {
        // Only health and hurt time are saved, while the game also saves attributes, active potion
        // effects and other timers.
        tag.func_74776_a("HealF", func_110143_aJ());
        tag.func_74777_a("HurtTime", (short) field_70737_aN);
    }

    public void func_70037_a(NBTTagCompound tag) {
        if (tag.func_150297_b("HealF", 99)) func_70606_j(tag.func_74760_g("HealF"));
        field_70737_aN = tag.func_74765_d("HurtTime");
    }
}
