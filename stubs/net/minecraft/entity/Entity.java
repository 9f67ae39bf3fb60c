// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class Entity {
    /** Ids start past the small numbers, as in a world whose first entities were loaded before the player. */
    private static int nextEntityID = 1000;
    private int entityId = nextEntityID++;
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    public boolean field_70128_L;
    public float field_70130_N = 0.6F, field_70131_O = 1.8F;
    public float field_70143_R;
    public Random field_70146_Z = new Random();
    public Entity field_70154_o;
    public double field_70155_l = 1.0D;
    public int field_70172_ad;
    public boolean field_70178_ae;
    protected DataWatcher field_70180_af;
    public int field_70173_aa;
    private int fire;
    private boolean inWeb;
    private boolean invulnerable;
    private UUID uuid = UUID.randomUUID();
    private NBTTagCompound customEntityData;
    private Map<String, IExtendedEntityProperties> extendedProperties = new LinkedHashMap<String, IExtendedEntityProperties>();

    public Entity(World worldIn) {
        this.field_70170_p = worldIn;
        this.field_70180_af = new DataWatcher(this);
        this.field_70180_af.func_75682_a(0, Byte.valueOf((byte) 0));
        this.field_70180_af.func_75682_a(1, Short.valueOf((short) 300));
        this.field_70180_af.func_75682_a(2, "");
        this.field_70180_af.func_75682_a(3, Byte.valueOf((byte) 0));
        this.field_70180_af.func_75682_a(4, Byte.valueOf((byte) 0));
        this.func_70088_a();
        this.func_70107_b(0.0D, 0.0D, 0.0D);
        MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
        for (IExtendedEntityProperties p : extendedProperties.values()) p.init(this, worldIn);
    }

    protected abstract void func_70088_a();
    protected abstract void func_70037_a(NBTTagCompound tagCompund);
    protected abstract void func_70014_b(NBTTagCompound tagCompound);

    public int func_145782_y() { return entityId; }
    public void func_145769_d(int id) { this.entityId = id; }
    public UUID func_110124_au() { return uuid; }
    public World func_130014_f_() { return field_70170_p; }
    public DataWatcher func_70096_w() { return field_70180_af; }

    public NBTTagCompound getEntityData() {
        if (customEntityData == null) customEntityData = new NBTTagCompound();
        return customEntityData;
    }

    public String registerExtendedProperties(String identifier, IExtendedEntityProperties properties) {
        if (identifier == null) identifier = "";
        String id = identifier;
        for (int i = 1; extendedProperties.containsKey(id); i++) id = identifier + i;
        extendedProperties.put(id, properties);
        return id;
    }

    public IExtendedEntityProperties getExtendedProperties(String identifier) { return extendedProperties.get(identifier); }

    public void func_70071_h_() {
        field_70173_aa++;
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
        // Only fire is handled here: the game's update also covers water, lava and the void, and
        // cuts a fire-immune entity's fire by 4 each tick instead of by 1.
        if (fire > 0) {
            if (!field_70178_ae && fire % 20 == 0) func_70097_a(DamageSource.field_76377_j, 1.0F);
            fire--;
        }
    }

    public void func_70106_y() { field_70128_L = true; }
    public boolean func_70089_S() { return !field_70128_L; }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x; field_70163_u = y; field_70161_v = z;
    }

    protected void func_70101_b(float yaw, float pitch) {
        field_70177_z = yaw % 360.0F;
        field_70125_A = pitch % 360.0F;
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70126_B = field_70177_z = yaw;
        field_70127_C = field_70125_A = pitch;
        func_70107_b(x, y, z);
    }

    public void func_174828_a(BlockPos pos, float yaw, float pitch) {
        func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, yaw, pitch);
    }

    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        func_70012_b(x, y, z, yaw, pitch);
    }

    public void func_180426_a(double x, double y, double z, float yaw, float pitch, int posRotationIncrements, boolean teleport) {
        func_70107_b(x, y, z);
        func_70101_b(yaw, pitch);
    }

    public void func_70016_h(double x, double y, double z) {
        field_70159_w = x; field_70181_x = y; field_70179_y = z;
    }

    public void func_70024_g(double x, double y, double z) {
        field_70159_w += x; field_70181_x += y; field_70179_y += z;
    }

    /** Moves by the given offsets; no collision. */
    public void func_70091_d(double x, double y, double z) {
        // The factors match the game's, but the game also zeroes motion here.
        if (inWeb) { inWeb = false; x *= 0.25D; y *= 0.05D; z *= 0.25D; }
        func_70107_b(field_70165_t + x, field_70163_u + y, field_70161_v + z);
    }

    protected void func_70105_a(float width, float height) {
        field_70130_N = width;
        field_70131_O = height;
    }

    public AxisAlignedBB func_174813_aQ() {
        double w = field_70130_N / 2.0F;
        return new AxisAlignedBB(field_70165_t - w, field_70163_u, field_70161_v - w, field_70165_t + w, field_70163_u + field_70131_O, field_70161_v + w);
    }

    public float func_70047_e() { return field_70131_O * 0.85F; }
    public float func_70079_am() { return 0.0F; }

    public BlockPos func_180425_c() {
        return new BlockPos((int) Math.floor(field_70165_t), (int) Math.floor(field_70163_u + 0.5D), (int) Math.floor(field_70161_v));
    }

    public Vec3 func_174791_d() { return new Vec3(field_70165_t, field_70163_u, field_70161_v); }

    public EnumFacing func_174811_aO() {
        int i = (int) Math.floor(field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
        return i == 0 ? EnumFacing.SOUTH : i == 1 ? EnumFacing.WEST : i == 2 ? EnumFacing.NORTH : EnumFacing.EAST;
    }

    public float func_70032_d(Entity e) { return (float) Math.sqrt(func_70068_e(e)); }

    public double func_70068_e(Entity e) { return func_70092_e(e.field_70165_t, e.field_70163_u, e.field_70161_v); }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_174818_b(BlockPos pos) {
        return func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D);
    }

    /** Look vector from yaw and pitch. */
    public Vec3 func_70676_i(float partialTicks) {
        // partialTicks is ignored; the game blends previous and current rotation when it is not 1.
        float f = (float) Math.cos(-field_70177_z * 0.017453292F - (float) Math.PI);
        float f1 = (float) Math.sin(-field_70177_z * 0.017453292F - (float) Math.PI);
        float f2 = (float) -Math.cos(-field_70125_A * 0.017453292F);
        float f3 = (float) Math.sin(-field_70125_A * 0.017453292F);
        return new Vec3(f1 * f2, f3, f * f2);
    }

    public MovingObjectPosition func_174822_a(double distance, float partialTicks) {
        Vec3 look = func_70676_i(partialTicks);
        double ex = field_70165_t, ey = field_70163_u + func_70047_e(), ez = field_70161_v;
        Vec3 start = new Vec3(ex, ey, ez);
        Vec3 end = new Vec3(ex + look.field_72450_a * distance, ey + look.field_72448_b * distance, ez + look.field_72449_c * distance);
        return field_70170_p.func_147447_a(start, end, false, false, true);
    }

    /**
     * Always full brightness, unlike the game, which reads the light at the entity.
     */
    public float func_70013_c(float partialTicks) { return 1.0F; }

    public boolean func_70097_a(DamageSource source, float amount) { return false; }
    /**
     * The game also lets damage from a creative-mode player through.
     */
    public boolean func_180431_b(DamageSource source) { return invulnerable && source != DamageSource.field_76380_i; }
    public void func_145747_a(IChatComponent component) { }
    public boolean func_85031_j(Entity entityIn) { return false; }
    public boolean func_70075_an() { return true; }
    public boolean func_70067_L() { return false; }
    public boolean func_70104_M() { return false; }
    protected boolean func_70041_e_() { return true; }
    public void func_70100_b_(EntityPlayer entityIn) { }
    public boolean func_130002_c(EntityPlayer playerIn) { return func_70085_c(playerIn); }
    public boolean func_70085_c(EntityPlayer playerIn) { return false; }
    protected void func_174815_a(EntityLivingBase attacker, Entity target) { }
    protected void func_145775_I() { }
    protected void func_180429_a(BlockPos pos, Block blockIn) { }

    public void func_70015_d(int seconds) {
        // The game sets the timer for fire-immune entities too, after shortening it for fire
        // protection armour.
        if (!field_70178_ae && seconds * 20 > fire) fire = seconds * 20;
    }
    public void func_70066_B() { fire = 0; }
    public boolean func_70027_ad() { return fire > 0; }
    /**
     * Both checks are fixed at false; the game tests for water and, for being wet, rain.
     */
    public boolean func_70026_G() { return false; }
    public boolean func_70090_H() { return false; }
    public void func_70110_aj() { inWeb = true; }

    protected boolean getFlag(int flag) { return (field_70180_af.func_75683_a(0) & 1 << flag) != 0; }
    protected void setFlag(int flag, boolean set) {
        byte b = field_70180_af.func_75683_a(0);
        field_70180_af.func_75692_b(0, Byte.valueOf((byte) (set ? b | 1 << flag : b & ~(1 << flag))));
    }
    public boolean func_70093_af() { return getFlag(1); }
    public void func_70095_a(boolean sneaking) { setFlag(1, sneaking); }
    public boolean func_82150_aj() { return getFlag(5); }
    public void func_82142_c(boolean invisible) { setFlag(5, invisible); }
    public void func_174810_b(boolean silent) { field_70180_af.func_75692_b(4, Byte.valueOf((byte) (silent ? 1 : 0))); }
    public boolean func_174814_R() { return field_70180_af.func_75683_a(4) == 1; }

    public boolean func_70115_ae() { return field_70154_o != null; }
    public void func_70098_U() {
        field_70159_w = field_70181_x = field_70179_y = 0.0D;
        func_70071_h_();
        // The rider sits at the mount's full height; the game has the mount place it using mounted
        // and rider offsets, and first drops a dead mount.
        if (field_70154_o != null) func_70107_b(field_70154_o.field_70165_t, field_70154_o.field_70163_u + field_70154_o.field_70131_O, field_70154_o.field_70161_v);
    }

    public void func_85030_a(String soundName, float volume, float pitch) {
        if (!func_174814_R()) field_70170_p.func_72956_a(this, soundName, volume, pitch);
    }

    public String func_70005_c_() {
        if (func_145818_k_()) return field_70180_af.func_75681_e(2);
        // The game builds the key from the registered entity name, or generic, and translates it.
        return "entity." + getClass().getSimpleName() + ".name";
    }
    public boolean func_145818_k_() { return field_70180_af.func_75681_e(2).length() > 0; }
    public void func_96094_a(String name) { field_70180_af.func_75692_b(2, name); }
    public IChatComponent func_145748_c_() { return new ChatComponentText(func_70005_c_()); }

    /** Saves the entity: position, motion, rotation, its own data, then Forge data and extended properties. */
    public void func_70109_d(NBTTagCompound tag) {
        // The game stores position, motion and rotation as lists under Pos, Motion and Rotation,
        // and also saves air, ground contact and the silent flag.
        tag.func_74780_a("PosX", field_70165_t); tag.func_74780_a("PosY", field_70163_u); tag.func_74780_a("PosZ", field_70161_v);
        tag.func_74780_a("MotionX", field_70159_w); tag.func_74780_a("MotionY", field_70181_x); tag.func_74780_a("MotionZ", field_70179_y);
        tag.func_74776_a("Yaw", field_70177_z); tag.func_74776_a("Pitch", field_70125_A);
        tag.func_74776_a("FallDistance", field_70143_R);
        tag.func_74777_a("Fire", (short) fire);
        tag.func_74772_a("UUIDMost", uuid.getMostSignificantBits());
        tag.func_74772_a("UUIDLeast", uuid.getLeastSignificantBits());
        if (func_145818_k_()) tag.func_74778_a("CustomName", func_70005_c_());
        func_70014_b(tag);
        if (customEntityData != null) tag.func_74782_a("ForgeData", customEntityData);
        for (IExtendedEntityProperties p : extendedProperties.values()) p.saveNBTData(tag);
    }

    public void func_70020_e(NBTTagCompound tag) {
        field_70159_w = tag.func_74769_h("MotionX"); field_70181_x = tag.func_74769_h("MotionY"); field_70179_y = tag.func_74769_h("MotionZ");
        func_70012_b(tag.func_74769_h("PosX"), tag.func_74769_h("PosY"), tag.func_74769_h("PosZ"), tag.func_74760_g("Yaw"), tag.func_74760_g("Pitch"));
        field_70143_R = tag.func_74760_g("FallDistance");
        fire = tag.func_74765_d("Fire");
        if (tag.func_150297_b("UUIDMost", 4)) uuid = new UUID(tag.func_74763_f("UUIDMost"), tag.func_74763_f("UUIDLeast"));
        if (tag.func_150297_b("CustomName", 8)) func_96094_a(tag.func_74779_i("CustomName"));
        func_70037_a(tag);
        if (tag.func_150297_b("ForgeData", 10)) customEntityData = tag.func_74775_l("ForgeData");
        for (IExtendedEntityProperties p : extendedProperties.values()) p.loadNBTData(tag);
    }
}
