package taldatro.entidades.hostiles;

import taldatro.entidades.demeUn;
import taldatro.items.TaldaTroItems;
import taldatro.utilidades.util;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIArrowAttack;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * A creeper that carries an AK-47 (config "ak47 whith Creeper"). On its first server tick it gets
 * a skin, the rifle and a vest of 7.62x39 magazines. Like zombieMercenario it aims at its target
 * and, every 30 ticks, fires through swingItem: the rifle's onEntitySwing hands the shot to the
 * ghost. The pose is packed into lrs, synced in watcher slot 22, and read by creeperModelAK.
 */
public class akCreeper extends EntityMob implements IRangedAttackMob {
	/**
	 * On the server these fields are the source packed into lrs. On the client they are
	 * overwritten from watcher slot 22 every tick.
	 */
	private boolean aimedBow = false;
	private byte piel = 0;
	private byte heldItemLeft = 0;
	private byte heldItemRight = 0;
	private int lrs = 0;
	/**
	 * Firing phase. It starts at a random 0 to 29 on the first server tick, so creepers spawned
	 * together usually fire on different ticks.
	 */
	private int onUpdateTick = 0;

	public akCreeper(World worldIn) {
		super(worldIn);
		this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		// Approaches to within 15 blocks and calls func_82196_d every 20 to 60 ticks. Since that
		// method is empty, this task only moves and faces the creeper.
		this.field_70714_bg.func_75776_a(4, new EntityAIArrowAttack(this, 1.0D, 20, 60, 15.0F));
		this.field_70714_bg.func_75776_a(5, new EntityAIWander(this, 0.8D));
		this.field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
		this.field_70714_bg.func_75776_a(6, new EntityAILookIdle(this));
		// The false flag means being hit does not call nearby allies onto the attacker.
		this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false, new Class[0]));
		this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, true));
		// Hitbox 0.6 wide and 1.7 tall.
		this.func_70105_a(0.6F, 1.7F);
	}

	protected void func_110147_ax() {
		super.func_110147_ax();
		// Follow range 35 blocks, so targets are sought this far away.
		this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(35.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
	}

	protected void func_70088_a() {
		super.func_70088_a();
		// Slot 22 must not be used by any other watcher entry on this entity, or registration
		// clashes.
		this.field_70180_af.func_75682_a(22, Integer.valueOf(0));
	}

	/**
	 * Same bits as zombieMercenario: skin in bits 4-7, aimedBow 0x2000, left item in bits 21-22
	 * and right item in bits 23-24.
	 */
	private int obtenerLrs() {
		// The fields never overlap, so + works as a bitwise or. Example: skin 3, aiming, both
		// items 1 gives 0x30 + 0x2000 + 0x200000 + 0x800000 = 0xA02030.
		return ((this.piel & 0xF) << 4) + (this.aimedBow ? 0x2000 : 0) + ((this.heldItemLeft & 3) << 21) + ((this.heldItemRight & 3) << 23);
	}

	private void leerValoresDeLrs(int lrs) {
		this.piel = (byte) ((lrs & 0xF0) >> 4);
		this.aimedBow = (lrs & 0x2000) > 0;
		this.heldItemLeft = (byte) ((lrs & 0x600000) >> 21);
		this.heldItemRight = (byte) ((lrs & 0x1800000) >> 23);
	}

	public void func_70071_h_() {
		super.func_70071_h_();
		// The client only decodes the synced pose and returns before any equipping, aiming or
		// firing.
		if (this.field_70170_p.field_72995_K) {
			this.lrs = this.field_70180_af.func_75679_c(22);
			leerValoresDeLrs(this.lrs);
			return;
		}
		// A skin below 1 marks an unequipped creeper. A loaded one keeps its saved skin and skips
		// this block. nextInt(7) gives skins 1 to 7.
		if (this.piel < 1) {
			this.piel = (byte) (1 + this.field_70146_Z.nextInt(7));
			this.onUpdateTick = this.field_70146_Z.nextInt(30);
			// Gear is given only when the hand is empty, so an item already held is kept.
			if (this.func_70694_bm() == null) {
				this.func_70062_b(0, demeUn.arma(22, 25, 1, 1));
				ItemStack chaleco = new ItemStack(TaldaTroItems.chalecoTacticoS, 1, 0);
				util.writeToNBTitem(chaleco, demeUn.maletinInventario(20));
				// Slot 3 is the chest armour slot.
				this.func_70062_b(3, chaleco);
			}
		}
		EntityLivingBase target = this.func_70638_az();
		// Aims only while the target is alive. A dead target clears aimedBow in the same tick.
		this.aimedBow = target != null && target.func_70089_S();
		// Both hand values follow the main-hand item only.
		this.heldItemLeft = this.heldItemRight = (byte) (this.func_70694_bm() != null ? 1 : 0);
		if (this.aimedBow) {
			this.apuntar(target);
			// One swing every 30 ticks while aiming. The counter runs even without a target, so
			// the first shot comes 0 to 29 ticks after one is found.
			if (this.onUpdateTick % 30 == 0) this.func_71038_i();
		}
		this.lrs = obtenerLrs();
		// Written every server tick. The watcher only resends when the value changes.
		this.field_70180_af.func_75692_b(22, Integer.valueOf(this.lrs));
		this.onUpdateTick++;
	}

	/**
	 * Turns body and head from its eyes to the target's eyes, as zombieMercenario.corregirAim;
	 * the ghost fires along the head yaw and the pitch.
	 */
	private void apuntar(EntityLivingBase blanco) {
		double difX = blanco.field_70165_t - this.field_70165_t;
		// Eye to eye, with the creeper's own eye lowered by 0.1.
		double difY = blanco.field_70163_u + blanco.func_70047_e() - (this.field_70163_u + this.func_70047_e() - 0.1D);
		double difZ = blanco.field_70161_v - this.field_70161_v;
		double horizontal = Math.sqrt(difX * difX + difZ * difZ);
		// Guards the division in the pitch below when the target is straight above or below.
		if (horizontal < 0.0000001D) return;
		// Example: a target due +Z gives atan2(1, 0) = 90 degrees, minus 90 = yaw 0.
		float yaw = (float) (Math.atan2(difZ, difX) * 180.0D / Math.PI) - 90.0F;
		// A target above gives a negative pitch, which means looking up.
		float pitch = (float) (-Math.atan(difY / horizontal) * 180.0D / Math.PI);
		// Only the rotation changes; the position passed in is the current one.
		this.func_70080_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, yaw, pitch);
		this.field_70759_as = yaw;
	}

	public void func_82196_d(EntityLivingBase target, float potencia) {
	}

	public void func_70014_b(NBTTagCompound tagCompound) {
		super.func_70014_b(tagCompound);
		// Built from the fields rather than the cached lrs, so the save matches the current state.
		tagCompound.func_74768_a("lrs", obtenerLrs());
	}

	public void func_70037_a(NBTTagCompound tagCompund) {
		super.func_70037_a(tagCompund);
		// Restoring the skin here stops the first-tick setup from re-equipping a loaded creeper.
		leerValoresDeLrs(tagCompund.func_74762_e("lrs"));
	}

	public int getLrs() {
		return this.lrs;
	}

	public boolean getAimedBow() {
		return this.aimedBow;
	}

	public boolean getisSneak() {
		return this.func_70093_af();
	}

	public int getHeldItemRight() {
		return this.heldItemRight;
	}

	public int getHeldItemLeft() {
		return this.heldItemLeft;
	}
}
