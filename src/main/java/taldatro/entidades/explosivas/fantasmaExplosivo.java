/*
 * A tameable creature that keeps much of its state in the data watcher so the client can mirror
 * it. Entity setup registers typed watcher slots, and the owner UUID getter and setter use string
 * slot 30. actualizarPosicion writes position, rotation, motion and facing into slots 5 and 18 to
 * 27 on the server and copies them back on the client, so it must be called on both sides. Each
 * update tick raises two counters, melee hits set the target on fire, and taming resets max health
 * and attack damage. The other fields are plain values held for callers through getters and
 * setters.
 */
package taldatro.entidades.explosivas;

import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackOnCollide;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.Item;
import net.minecraft.util.BlockPos;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

public class fantasmaExplosivo extends EntityTameable {
    private InventoryBasic mercenaryInventory;
    /**
     * Counts updates since this object was created; unlike accionTick, no setter here resets it.
     */
    private int ticksExisted;
    private int accionTick;
    private int accion = 0;
    private boolean stapp = false;
    private BlockPos pos = null;
    private boolean trigered = false;
    /**
     * Facing code written to watcher slot 27 on the server; on the client, actualizarPosicion
     * overwrites it from that slot.
     */
    private int facing;
    EnumFacing direction = EnumFacing.UP;
    private int limite = 20;
    private int ciclos = 20;
    public static final PropertyDirection FACING;
    public static final PropertyBool POWERED;
    private EntityAIAttackOnCollide aiAttackOnCollide;

    /**
     * Sets a 1.1 by 1.1 collision box.
     */
    public fantasmaExplosivo(World worldIn) {
        super(worldIn);
        this.aiAttackOnCollide = new EntityAIAttackOnCollide(this, EntityMob.class, 1.2, false);
        this.func_70105_a(1.1f, 1.1f);
        this.func_180431_b(DamageSource.field_76369_e);
        this.func_180431_b(DamageSource.field_76379_h);
        this.func_180431_b(DamageSource.field_76377_j);
        this.func_180431_b(DamageSource.field_76368_d);
        this.func_180431_b(DamageSource.field_76371_c);
        this.func_180431_b(DamageSource.field_82729_p);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(1.000);
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(9999.0);
        // Attack damage must be registered on the attribute map before its base value can be set
        // here and read in func_70652_k.
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(2.0);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Watcher slot types are fixed here: 5 and 18 to 26 float, 27 to 29 int, 30 string, 31 int;
        // the parent's 16 byte and 17 string come first. Every read and write must use the
        // matching type for its slot.
        this.field_70180_af.func_75682_a(5, 0.0f);
        this.field_70180_af.func_75682_a(18, 0.0f);
        this.field_70180_af.func_75682_a(19, 0.0f);
        this.field_70180_af.func_75682_a(20, 0.0f);
        this.field_70180_af.func_75682_a(21, 0.0f);
        this.field_70180_af.func_75682_a(22, 0.0f);
        this.field_70180_af.func_75682_a(23, 0.0f);
        this.field_70180_af.func_75682_a(24, 0.0f);
        this.field_70180_af.func_75682_a(25, 0.0f);
        this.field_70180_af.func_75682_a(26, 0.0f);
        this.field_70180_af.func_75682_a(27, 0);
        this.field_70180_af.func_75682_a(28, 0);
        this.field_70180_af.func_75682_a(29, 0);
        this.field_70180_af.func_75682_a(30, "UUID");
        this.field_70180_af.func_75682_a(31, 0);
    }

    // The owner UUID lives in the string slot 30; slot 5 holds the x position as a float
    public String func_152113_b() {
        return this.field_70180_af.func_75681_e(30);
    }

    /**
     * Getter and setter are both overridden so reads and writes stay on slot 30; changing only one
     * would split the owner between two slots.
     */
    public void func_152115_b(String ownerUuid) {
        this.field_70180_af.func_75692_b(30, ownerUuid);
    }

    @Override
    public void func_70645_a(DamageSource cause) {
    }

    @Override
    protected String func_70621_aR() {
        return null;
    }

    @Override
    protected String func_70673_aS() {
        return "mob.wolf.death";
    }

    @Override
    protected float func_70599_aP() {
        return 0.4f;
    }

    @Override
    protected Item func_146068_u() {
        return Item.func_150899_d(-1);
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
    }

    public void setCombatTask() {
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        ++this.accionTick;
        ++this.ticksExisted;
    }

    /**
     * The server writes position, rotation, motion and facing into slots 5 and 18 to 27, and the
     * client copies them back in the same order. Reordering one side without the other swaps fields.
     */
    void actualizarPosicion(World worldIn) {
        // field_72995_K is true on the client world, so the server branch writes the watcher and
        // the client branch reads it.
        if (!this.field_70170_p.field_72995_K) {
            // Doubles are narrowed to float, so the client sees float precision; for example, x =
            // 1000000.3 arrives as 1000000.3125, since floats near one million step by 0.0625.
            this.field_70180_af.func_75692_b(5, (float)this.field_70165_t);
            this.field_70180_af.func_75692_b(18, (float)this.field_70163_u);
            this.field_70180_af.func_75692_b(19, (float)this.field_70161_v);
            this.field_70180_af.func_75692_b(20, this.field_70125_A);
            this.field_70180_af.func_75692_b(21, this.field_70177_z);
            this.field_70180_af.func_75692_b(22, this.field_70127_C);
            this.field_70180_af.func_75692_b(23, this.field_70126_B);
            this.field_70180_af.func_75692_b(24, (float)this.field_70159_w);
            this.field_70180_af.func_75692_b(25, (float)this.field_70181_x);
            this.field_70180_af.func_75692_b(26, (float)this.field_70179_y);
            this.field_70180_af.func_75692_b(27, this.facing);
        } else {
            this.field_70165_t = this.field_70180_af.func_111145_d(5);
            this.field_70163_u = this.field_70180_af.func_111145_d(18);
            this.field_70161_v = this.field_70180_af.func_111145_d(19);
            this.field_70125_A = this.field_70180_af.func_111145_d(20);
            this.field_70177_z = this.field_70180_af.func_111145_d(21);
            this.field_70127_C = this.field_70180_af.func_111145_d(22);
            this.field_70126_B = this.field_70180_af.func_111145_d(23);
            this.field_70159_w = this.field_70180_af.func_111145_d(24);
            this.field_70181_x = this.field_70180_af.func_111145_d(25);
            this.field_70179_y = this.field_70180_af.func_111145_d(26);
            // Slot 27 was registered as an int, so it is read with the int accessor, unlike the
            // float slots above.
            this.facing = this.field_70180_af.func_75679_c(27);
        }
    }

    void meterCargador() {
    }

    void searchValues() {
    }

    @Override
    public float func_70047_e() {
        return 1.74f;
    }

    @Override
    public boolean func_70652_k(Entity entityIn) {
        boolean flag = entityIn.func_70097_a(DamageSource.func_76358_a(this), (int)this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e());
        if (flag) {
            this.func_174815_a(this, entityIn);
        }
        // The target is set on fire for 10 seconds even when the hit fails.
        entityIn.func_70015_d(10);
        return flag;
    }

    @Override
    public void func_70903_f(boolean tamed) {
        super.func_70903_f(tamed);
        if (tamed) {
            this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20.0);
        } else {
            this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(8.0);
        }
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4.0);
    }

    @Override
    public boolean func_70085_c(EntityPlayer playerIn) {
        return super.func_70085_c(playerIn);
    }

    @Override
    public int func_70641_bl() {
        return 20;
    }

    @Override
    protected boolean func_70692_ba() {
        return true;
    }

    @Override
    public EntityAgeable func_90011_a(EntityAgeable ageable) {
        return null;
    }

    public boolean func_70922_bv() {
        return false;
    }

    public void readFromNBT() {
    }

    public void writeToNBT() {
    }

    public int getTicksExisted() {
        return this.ticksExisted;
    }

    public int getFacing() {
        return this.facing;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public EnumFacing getDirection() {
        return this.direction;
    }

    public void setDirection(EnumFacing direction) {
        this.direction = direction;
    }

    public boolean getTrigered() {
        return this.trigered;
    }

    public void setTrigered(boolean trigered) {
        this.trigered = trigered;
    }

    /**
     * Returns null until setPos is called.
     */
    public BlockPos getPos() {
        return this.pos;
    }

    public void setPos(BlockPos pos) {
        this.pos = pos;
    }

    public int getAccionTick() {
        return this.accionTick;
    }

    public void setAccionTick(int accionTick) {
        this.accionTick = accionTick;
    }

    public int getAccion() {
        return this.accion;
    }

    public void setAccion(int accion) {
        this.accion = accion;
    }

    public boolean getStapp() {
        return this.stapp;
    }

    public void setStapp(boolean stapp) {
        this.stapp = stapp;
    }

    static {
        FACING = PropertyDirection.func_177714_a("facing");
        POWERED = PropertyBool.func_177716_a("powered");
    }
}
