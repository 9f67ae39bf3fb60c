// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.FoodStats;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public abstract class EntityPlayer extends EntityLivingBase {
    /** Every chat line sent to any player, as plain text, in order. */
    public static final List<String> chatLines = new ArrayList<String>();

    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public net.minecraft.entity.projectile.EntityFishHook field_71104_cf;
    public Container field_71070_bA;
    protected FoodStats field_71100_bB = new FoodStats();
    private final String name;
    private ItemStack itemInUse;
    private int itemInUseCount;

    public EntityPlayer(World worldIn, String name) {
        super(worldIn);
        this.name = name;
        this.func_70105_a(0.6F, 1.8F);
    }

    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_75682_a(16, Byte.valueOf((byte) 0));
        this.field_70180_af.func_75682_a(17, Float.valueOf(0.0F));
        this.field_70180_af.func_75682_a(18, Integer.valueOf(0));
        this.field_70180_af.func_75682_a(10, Byte.valueOf((byte) 0));
    }

    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.10000000149011612D);
    }

    public String func_70005_c_() { return name; }
    public float func_70047_e() { return func_70093_af() ? 1.54F : 1.62F; }
    public FoodStats func_71024_bL() { return field_71100_bB; }
    public boolean func_71043_e(boolean ignoreHunger) { return (ignoreHunger || field_71100_bB.func_75121_c()) && !field_71075_bZ.field_75102_a; }
    /**
     * Always true here, whereas the game refuses an attack between players on the same team when
     * that team does not allow friendly fire.
     */
    public boolean func_96122_a(EntityPlayer other) { return true; }

    public ItemStack func_70694_bm() { return field_71071_by.func_70448_g(); }
    public ItemStack func_71124_b(int slot) { return slot == 0 ? field_71071_by.func_70448_g() : field_71071_by.field_70460_b[slot - 1]; }

    public void func_70062_b(int slot, ItemStack stack) {
        if (slot == 0) field_71071_by.field_70462_a[field_71071_by.field_70461_c] = stack;
        else field_71071_by.field_70460_b[slot - 1] = stack;
    }

    public ItemStack[] func_70035_c() { return field_71071_by.field_70460_b; }

    /**
     * Here each message only goes into the shared chatLines list; the game's server player sends
     * it to its client instead of keeping it.
     */
    public void func_145747_a(IChatComponent component) { chatLines.add(component.func_150260_c()); }
    public void func_146105_b(IChatComponent component) { func_145747_a(component); }

    /** Forge: opens the mod's GUI through its registered IGuiHandler; the server element becomes the open container. */
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        Object c = NetworkRegistry.INSTANCE.openGui(this, mod, modGuiId, world, x, y, z);
        if (c instanceof Container) field_71070_bA = (Container) c;
    }

    /** Drops one held item (or the whole stack) in front of the player, through Forge's ItemTossEvent. */
    public net.minecraft.entity.item.EntityItem func_71040_bB(boolean dropAll) {
        ItemStack held = field_71071_by.func_70448_g();
        if (held == null) return null;
        ItemStack toss = field_71071_by.func_70298_a(field_71071_by.field_70461_c, dropAll ? held.field_77994_a : 1);
        net.minecraft.entity.item.EntityItem item = new net.minecraft.entity.item.EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u + func_70047_e() - 0.3D, this.field_70161_v, toss);
        item.func_174867_a(40);
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.item.ItemTossEvent(item, this))) return null;
        this.field_70170_p.func_72838_d(item);
        return item;
    }

    /**
     * The position, side and stack are ignored here; when editing is not allowed, the game still
     * permits it if the stack may be placed on or edit that block.
     */
    public boolean func_175151_a(net.minecraft.util.BlockPos pos, net.minecraft.util.EnumFacing side, ItemStack stack) { return field_71075_bZ.field_75099_e; }

    /**
     * This empties the open container, whereas the game sets it back to the player's own inventory
     * container.
     */
    public void func_71053_j() { field_71070_bA = null; }

    public ItemStack func_71011_bu() { return itemInUse; }
    public int func_71052_bv() { return itemInUseCount; }
    public boolean func_71039_bw() { return itemInUse != null; }
    public int func_71057_bx() { return func_71039_bw() ? itemInUse.func_77973_b().func_77626_a(itemInUse) - itemInUseCount : 0; }

    /**
     * Forge's use-start event and the eating flag that the game sets here are both left out, so
     * the duration is taken as given.
     */
    public void func_71008_a(ItemStack stack, int duration) {
        if (stack != itemInUse) {
            if (duration <= 0) return;
            itemInUse = stack;
            itemInUseCount = duration;
        }
    }

    public void func_71034_by() {
        if (itemInUse != null) itemInUse.func_77973_b().func_77615_a(itemInUse, this.field_70170_p, this, itemInUseCount);
        func_71041_bz();
    }

    public void func_71041_bz() {
        itemInUse = null;
        itemInUseCount = 0;
    }

    /** The use ran out: the item's func_77654_b result replaces the held stack. */
    protected void func_71036_o() {
        if (itemInUse == null) return;
        int size = itemInUse.field_77994_a;
        ItemStack result = itemInUse.func_77973_b().func_77654_b(itemInUse, this.field_70170_p, this);
        if (result != itemInUse || result != null && result.field_77994_a != size) {
            field_71071_by.field_70462_a[field_71071_by.field_70461_c] = result != null && result.field_77994_a == 0 ? null : result;
        }
        func_71041_bz();
    }

    /** The head turns with the view, as the player's look reaches the world each tick. */
    public void func_70071_h_() {
        this.field_70759_as = this.field_70177_z;
        if (itemInUse != null) {
            if (field_71071_by.func_70448_g() == itemInUse) {
                itemInUse.func_77973_b().onUsingTick(itemInUse, this, itemInUseCount);
                if (--itemInUseCount <= 0 && !this.field_70170_p.field_72995_K) func_71036_o();
            } else {
                func_71041_bz();
            }
        }
        super.func_70071_h_();
    }

    public void func_70636_d() {
        super.func_70636_d();
        field_71071_by.func_70429_k();
    }

    /**
     * Any source is refused while damage is disabled; the game still lets sources marked as
     * harming in creative through, and scales mob damage by difficulty.
     */
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_71075_bZ.field_75102_a) return false;
        return super.func_70097_a(source, amount);
    }

    /** A left-click hit with the held item: damage by the attack attribute plus the held item's attack modifier, then the item's func_77644_a. */
    public void func_71059_n(Entity target) {
        // The game's attack also fires Forge's attack event and adds enchantment, critical, sprint
        // and knockback effects, none of which happen here.
        if (!target.func_70075_an() || target.func_85031_j(this)) return;
        float damage = (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        if (func_70694_bm() != null) damage += func_70694_bm().func_77973_b().getAttackDamageBonus();
        if (damage <= 0.0F) return;
        if (target.func_70097_a(DamageSource.func_76365_a(this), damage)) {
            ItemStack stack = func_70694_bm();
            if (stack != null && target instanceof EntityLivingBase) {
                stack.func_77973_b().func_77644_a(stack, (EntityLivingBase) target, this);
                if (stack.field_77994_a <= 0) field_71071_by.field_70462_a[field_71071_by.field_70461_c] = null;
            }
        }
    }

    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74782_a("Inventory", field_71071_by.func_70442_a(new net.minecraft.nbt.NBTTagList()));
        tag.func_74768_a("SelectedItemSlot", field_71071_by.field_70461_c);
    }

    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        field_71071_by.func_70443_b(tag.func_150295_c("Inventory", 10));
        field_71071_by.field_70461_c = tag.func_74762_e("SelectedItemSlot");
    }
}
