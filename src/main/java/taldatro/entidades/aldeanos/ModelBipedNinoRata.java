/*
 * Builds a biped model and poses it from a packed int that aldeanoMercenario, aldeanoNinoRata and
 * zombieMercenario entities return from getLrs. func_78088_a first calls func_78087_a, which
 * decodes that int through leerValoresDeLrs into flag fields and then sets angles, offsets and
 * field_78806_j on each part. func_78088_a then scales and translates by the size held in the
 * int's low four bits and draws the parts. The decoded flags, swingProgress and tamaño are
 * instance fields, so one instance keeps state from the last entity posed with it, and each value
 * set in one branch is reset in the other. Four jointed chains of boxes hang from the head part
 * and take its place when the tentacle bit is set.
 */
package taldatro.entidades.aldeanos;

import taldatro.entidades.hostiles.zombieMercenario;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Biped model shared by aldeanoMercenario, aldeanoNinoRata and zombieMercenario; almost all of
 * its pose comes from the packed state int of the entity, not from the fields ModelBiped fills
 * itself.
 */
@SideOnly(Side.CLIENT)
public class ModelBipedNinoRata extends ModelBiped
{
	private int lrs = 0;

	private boolean exclamacion = false;
	private boolean isVillagin = true;
	private boolean isZombye = false;
	private boolean isRiding = false;
	private boolean hasTentacules = false;

	private boolean aimedBow = false;
	private boolean swing = false;
	private boolean isSneak = false;
	private boolean CanBreakDoors = true;
	private boolean CanOpenDoors = true;

	private boolean female = true;
	private byte tamaño = 0;
	private byte piel = 0;
	private byte modoDeAtaque = 0;
	private byte heldItemLeft = 0;
	private byte heldItemRight = 0;
	private byte isFalld = 0;
	private byte isFallu = 0;

	/**
	 * Each flag is one bit, from 256 at bit 8 up to 32768 at bit 15, plus 262144 at bit 18. Each
	 * of the four two-bit fields is masked and then shifted down, so it yields 0 to 3. For
	 * example, heldItemLeft uses bits 21 and 22, so an lrs of 4194304 (bit 22 alone) gives 2. The
	 * low four bits are read only in func_78088_a. Every field set here is overwritten on each
	 * call.
	 */
	private void leerValoresDeLrs(int tempLrs)
	{
		exclamacion = (tempLrs & 256) > 0;
		isVillagin = (tempLrs & 512) > 0;
		isZombye = (tempLrs & 1024) > 0;
		isRiding = (tempLrs & 2048) > 0;
		hasTentacules = (tempLrs & 4096) > 0;
		aimedBow = (tempLrs & 8192) > 0;
		swing = (tempLrs & 16384) > 0;
		isSneak = (tempLrs & 32768) > 0;
		female = (tempLrs & 262144) > 0;
		heldItemLeft = (byte) ((tempLrs & 6291456) >> 21);
		heldItemRight = (byte) ((tempLrs & 25165824) >> 23);
		isFalld = (byte) ((tempLrs & 100663296) >> 25);
		isFallu = (byte) ((tempLrs & 402653184) >> 27);
	}

	public ModelRenderer biPhalous_A00;
	public ModelRenderer biPhalous_A01;
	public ModelRenderer biPhalous_A02;
	public ModelRenderer biPhalous_A03;

	public ModelRenderer biPhalous_B00;
	public ModelRenderer biPhalous_B01;
	public ModelRenderer biPhalous_B02;
	public ModelRenderer biPhalous_B03;

	public ModelRenderer biPhalous_C00;
	public ModelRenderer biPhalous_C01;
	public ModelRenderer biPhalous_C02;
	public ModelRenderer biPhalous_C03;

	public ModelRenderer biPhalous_D00;
	public ModelRenderer biPhalous_D01;
	public ModelRenderer biPhalous_D02;

	public ModelRenderer field_78116_c;

	public ModelRenderer field_178720_f;
	public ModelRenderer field_78115_e;
	public ModelRenderer field_178723_h;
	public ModelRenderer field_178724_i;
	public ModelRenderer villagerArms;
	public ModelRenderer exclamacionIcon;
	public ModelRenderer field_178721_j;
	public ModelRenderer field_178722_k;

	/**
	 * Starts at -10000 and changes only when func_78087_a gets one of the three entity types,
	 * which copy getSwingProgress into it.
	 */
	private float swingProgress = -10000.0F;
	private final String __OBFID = "CL_00000840";

	public ModelBipedNinoRata()
	{
		this(0.0F);
	}


	public ModelBipedNinoRata(float scale)
	{
		this(scale, 0.0F, 64, 32);
	}

	public ModelBipedNinoRata(float scale, float yOffset, int textureWidth, int textureHeight)
	{
		// The texture sheet is set to 64 by 64 here, and several UV offsets below, such as 44,58
		// and 0,56, lie past row 32.
		this.field_78090_t = 64;
		this.field_78089_u = 64;
		this.field_78116_c = new ModelRenderer(this, 0, 0);
		this.field_78116_c.func_78784_a(0, 0).func_78790_a(-4.0F, -8.0F, -3.5F, 7, 8, 7, scale);
		this.field_78116_c.func_78793_a(1.0F, 0.0F + yOffset, 0.0F);

		this.field_178720_f = new ModelRenderer(this, 32, 0);
		// The hat repeats the head's box and placement, grown by 0.5, so the two line up at the
		// end of func_78087_a when func_178685_a receives both.
		this.field_178720_f.func_78790_a(-4.0F, -8.0F, -3.5F, 7, 8, 7, scale + 0.5F);
		this.field_178720_f.func_78793_a(1.0F, 0.0F + yOffset, 0.0F);

		this.field_78115_e = new ModelRenderer(this, 16, 16);
		this.field_78115_e.func_78790_a(-4.0F, 0.0F, -2.0F, 8, 12, 4, scale);
		// All six boxes belong to the one body part, so they all follow its rotation, such as the
		// yaw that the swing step in func_78087_a gives it.
		this.field_78115_e.func_78784_a(44, 58).func_78790_a(-3.5F, 1.0F, -3.0F, 7, 3, 3, scale);
		this.field_78115_e.func_78784_a(0, 32).func_78790_a(-4.5F, 5.0F, -2.5F, 9, 8, 5, scale);
		this.field_78115_e.func_78784_a(0, 46).func_78790_a(-1.0F, 11.0F, 0.0F, 2, 2, 5, scale);
		this.field_78115_e.func_78784_a(0, 46).func_78790_a(-1.0F, 3.0F, +5.0F, 2, 10, 1, scale);
		this.field_78115_e.func_78784_a(0, 46).func_78790_a(-1.0F, 3.0F, +5.0F, 2, 1, 4, scale);

		this.field_78115_e.func_78793_a(0.0F, 0.0F + yOffset, 0.0F);
		this.field_178723_h = new ModelRenderer(this, 40, 16);
		this.field_178723_h.func_78790_a(-2.0F, -2.0F, -2.0F, 3, 12, 4, scale);
		this.field_178723_h.func_78793_a(-5.0F, 2.0F + yOffset, 0.0F);
		this.field_178724_i = new ModelRenderer(this, 40, 16);
		this.field_178724_i.field_78809_i = true;
		this.field_178724_i.func_78790_a(-1.0F, -2.0F, -2.0F, 3, 12, 4, scale);
		this.field_178724_i.func_78793_a(5.0F, 2.0F + yOffset, 0.0F);
		// Both villager arms and the bar between them are boxes in one part at y 2. That way
		// func_78087_a poses them as one piece and keeps its field_78806_j opposite to that of
		// field_178723_h and field_178724_i.
		this.villagerArms = new ModelRenderer(this, 0, 0);
		this.villagerArms.func_78793_a(0.0F, 0.0F + yOffset + 2.0F, 0.0F);
		this.villagerArms.func_78784_a(40, 16).func_78790_a(-7.0F, -2.0F, -2.0F, 3, 8, 4, scale);
		this.villagerArms.func_78784_a(40, 16).func_78790_a(4.0F, -2.0F, -2.0F, 3, 8, 4, scale);
		this.villagerArms.func_78784_a(0, 56).func_78790_a(-4.0F, 3.0F, -2.0F, 8, 3, 4, scale);
		this.exclamacionIcon = new ModelRenderer(this, 0, 0);
		// The icon's box spans y -18 to -10, above the head box. The icon is not a child of the
		// head, so head turns do not move it; it spins only by the yaw set in func_78087_a.
		this.exclamacionIcon.func_78784_a(32, 34).func_78790_a(-4.0F, -18.0F, 0.0F, 8, 8, 1, scale);
		this.exclamacionIcon.func_78793_a(0.0F, 0.0F, 0.0F);

		// The first segment of each chain sits at the head's origin, and each further segment sits
		// at y -15 from its parent. Every box spans y -15 to 1, so consecutive segments overlap by
		// one unit. Chains A, B and C have four segments, and D has three.
		this.biPhalous_A00 = new ModelRenderer(this, 0, 0);
		this.biPhalous_A00.func_78784_a(56, 16).func_78790_a(-0.5F, -15.0F, 0.5F, 1, 16, 1, scale);
		this.biPhalous_A00.func_78793_a(0.0F, 0.0F + yOffset, 0.0F);

		this.biPhalous_A01 = new ModelRenderer(this, 0, 0);
		this.biPhalous_A01.func_78784_a(56, 16).func_78790_a(-0.5F, -15.0F, 0.5F, 1, 16, 1, scale);
		this.biPhalous_A01.func_78793_a(0.0F, -15.0F, 0.0F);

		this.biPhalous_A02 = new ModelRenderer(this, 0, 0);
		this.biPhalous_A02.func_78784_a(56, 16).func_78790_a(-0.5F, -15.0F, 0.5F, 1, 16, 1, scale);
		this.biPhalous_A02.func_78793_a(0.0F, -15.0F, 0.0F);

		this.biPhalous_A03 = new ModelRenderer(this, 0, 0);
		this.biPhalous_A03.func_78784_a(56, 16).func_78790_a(-0.5F, -15.0F, 0.5F, 1, 16, 1, scale);
		this.biPhalous_A03.func_78793_a(0.0F, -15.0F, 0.0F);

		// The segments are linked parent to child, so a rotation on one segment adds to the
		// rotations of all segments above it. The roots are also drawn on their own in
		// func_78088_a.
		this.field_78116_c.func_78792_a(this.biPhalous_A00);
		this.biPhalous_A00.func_78792_a(this.biPhalous_A01);
		this.biPhalous_A01.func_78792_a(this.biPhalous_A02);
		this.biPhalous_A02.func_78792_a(this.biPhalous_A03);

		this.biPhalous_B00 = new ModelRenderer(this, 0, 0);
		this.biPhalous_B00.func_78784_a(56, 16).func_78790_a(-2.5F, -15.0F, 0.0F, 1, 16, 1, scale);
		this.biPhalous_B00.func_78793_a(0.0F, 0.0F + yOffset, 0.0F);

		this.biPhalous_B01 = new ModelRenderer(this, 0, 0);
		this.biPhalous_B01.func_78784_a(56, 16).func_78790_a(-2.5F, -15.0F, 0.0F, 1, 16, 1, scale);
		this.biPhalous_B01.func_78793_a(0.0F, -15.0F, 0.0F);

		this.biPhalous_B02 = new ModelRenderer(this, 0, 0);
		this.biPhalous_B02.func_78784_a(56, 16).func_78790_a(-2.5F, -15.0F, 0.0F, 1, 16, 1, scale);
		this.biPhalous_B02.func_78793_a(0.0F, -15.0F, 0.0F);

		this.biPhalous_B03 = new ModelRenderer(this, 0, 0);
		this.biPhalous_B03.func_78784_a(56, 16).func_78790_a(-2.5F, -15.0F, 0.0F, 1, 16, 1, scale);
		this.biPhalous_B03.func_78793_a(0.0F, -15.0F, 0.0F);

		this.field_78116_c.func_78792_a(this.biPhalous_B00);
		this.biPhalous_B00.func_78792_a(this.biPhalous_B01);
		this.biPhalous_B01.func_78792_a(this.biPhalous_B02);
		this.biPhalous_B02.func_78792_a(this.biPhalous_B03);

		this.biPhalous_C00 = new ModelRenderer(this, 0, 0);
		this.biPhalous_C00.func_78784_a(56, 16).func_78790_a(+2.0F, -15.0F, 0.0F, 1, 16, 1, scale);
		this.biPhalous_C00.func_78793_a(0.0F, 0.0F + yOffset, 0.0F);

		this.biPhalous_C01 = new ModelRenderer(this, 0, 0);
		this.biPhalous_C01.func_78784_a(56, 16).func_78790_a(+2.0F, -15.0F, 0.0F, 1, 16, 1, scale);
		this.biPhalous_C01.func_78793_a(0.0F, -15.0F, 0.0F);

		this.biPhalous_C02 = new ModelRenderer(this, 0, 0);
		this.biPhalous_C02.func_78784_a(56, 16).func_78790_a(+2.0F, -15.0F, 0.0F, 1, 16, 1, scale);
		this.biPhalous_C02.func_78793_a(0.0F, -15.0F, 0.0F);

		this.biPhalous_C03 = new ModelRenderer(this, 0, 0);
		this.biPhalous_C03.func_78784_a(56, 16).func_78790_a(+2.0F, -15.0F, 0.0F, 1, 16, 1, scale);
		this.biPhalous_C03.func_78793_a(0.0F, -15.0F, 0.0F);

		this.field_78116_c.func_78792_a(this.biPhalous_C00);
		this.biPhalous_C00.func_78792_a(this.biPhalous_C01);
		this.biPhalous_C01.func_78792_a(this.biPhalous_C02);
		this.biPhalous_C02.func_78792_a(this.biPhalous_C03);

		this.biPhalous_D00 = new ModelRenderer(this, 0, 0);
		this.biPhalous_D00.func_78784_a(56, 16).func_78790_a(+0.5F, -15.0F, -0.5F, 1, 16, 1, scale);
		this.biPhalous_D00.func_78793_a(0.0F, 0.0F + yOffset, 0.0F);

		this.biPhalous_D01 = new ModelRenderer(this, 0, 0);
		this.biPhalous_D01.func_78784_a(56, 16).func_78790_a(+0.5F, -15.0F, -0.5F, 1, 16, 1, scale);
		this.biPhalous_D01.func_78793_a(0.0F, -15.0F, 0.0F);

		this.biPhalous_D02 = new ModelRenderer(this, 0, 0);
		this.biPhalous_D02.func_78784_a(56, 16).func_78790_a(+0.5F, -15.0F, -0.5F, 1, 16, 1, scale);
		this.biPhalous_D02.func_78793_a(0.0F, -15.0F, 0.0F);

		this.field_78116_c.func_78792_a(this.biPhalous_D00);
		this.biPhalous_D00.func_78792_a(this.biPhalous_D01);
		this.biPhalous_D01.func_78792_a(this.biPhalous_D02);

		this.field_178721_j = new ModelRenderer(this, 0, 16);
		this.field_178721_j.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);
		// Legs sit at x ±1.9 and y 12, the same y that the non-sneak branch of func_78087_a
		// restores; sneaking moves them to 9.
		this.field_178721_j.func_78793_a(-1.9F, 12.0F + yOffset, 0.0F);
		this.field_178722_k = new ModelRenderer(this, 0, 16);
		this.field_178722_k.field_78809_i = true;
		this.field_178722_k.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);
		this.field_178722_k.func_78793_a(1.9F, 12.0F + yOffset, 0.0F);
	}

	@SuppressWarnings("unused")
	@Override
	public void func_78088_a(Entity merEntity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// func_78087_a must run before drawing, because it decodes the entity's flags into this
		// instance and sets every part's angles and field_78806_j. The call after it pairs with
		// the call at the end of the method, in the same way as the two calls inside the child
		// branch.
		func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, merEntity);
		GlStateManager.func_179094_E();

		// Child path: the head and hat are drawn at 0.75 scale, then the matrix is popped and
		// pushed again so the body gets its own 0.5 scale without the head's.
		if (this.field_78091_s)
		{
			// The head gets 1.5/2 = 0.75 and the body 1/2 = 0.5. With a scale of 0.0625, the
			// head's translation is 1.0 and the body's is 1.5.
			float f6 = 2.0F;
			GlStateManager.func_179152_a(1.5F / f6, 1.5F / f6, 1.5F / f6);
			GlStateManager.func_179109_b(0.0F, 16.0F * scale, 0.0F);
			this.field_78116_c.func_78785_a(scale);
			this.field_178720_f.func_78785_a(scale);
			// fin de la zona para "BIPED_HEAD" ojo cada posicion hecha sobre esta
			// instruccion
			// afectara la posicion de la cabeza
			GlStateManager.func_179121_F();
			GlStateManager.func_179094_E();
			GlStateManager.func_179152_a(1.0F / f6, 1.0F / f6, 1.0F / f6);
			GlStateManager.func_179109_b(0.0F, 24.0F * scale, 0.0F);
			// In this branch the icon is drawn under the body's 0.5 scale, not the head's.
			this.exclamacionIcon.func_78785_a(scale);
			this.field_78115_e.func_78785_a(scale);
			this.field_178723_h.func_78785_a(scale);
			this.field_178724_i.func_78785_a(scale);
			this.villagerArms.func_78785_a(scale);
			this.field_178721_j.func_78785_a(scale);
			this.field_178722_k.func_78785_a(scale);
			this.biPhalous_A00.func_78785_a(scale);
			this.biPhalous_B00.func_78785_a(scale);
			this.biPhalous_C00.func_78785_a(scale);
			this.biPhalous_D00.func_78785_a(scale);
		}
		else
		{
			// The size is read here, after posing. A zombieMercenario uses size 1 and an
			// aldeanoMercenario uses lrs & 15 (0 to 15). The aldeanoMercenario test runs second,
			// so it wins if both match. Any other entity leaves tamaño at the value from the last
			// entity drawn with this instance.
			if (merEntity instanceof zombieMercenario)
			{
				zombieMercenario merc = (zombieMercenario) merEntity;
				int Lrs = merc.getLrs();
				tamaño = 1;
			}

			if (merEntity instanceof aldeanoMercenario)
			{
				aldeanoMercenario merc = (aldeanoMercenario) merEntity;
				int Lrs = merc.getLrs();
				tamaño = (byte) (Lrs & 15);
			}

			float f6 = 0.0F;
			float alt = 0.0F;

			// Sizes 0, 5 and 11 to 15 fall to the default: full scale and no shift. Scales below 1
			// pair with a positive translation and scales above 1 with a negative one. For
			// example, size 8 gives 1.5 and -0.5, and size 1 gives 0.75 and 0.5.
			switch (tamaño)
			{
				default:
					f6 = 1.0F; // escala actual
					alt = 0.0F;
					break;
				case 1:
					f6 = 0.75F; // escala actual
					alt = 0.5F;
					break;
				case 2:
					f6 = 0.812F; // escala actual
					alt = 0.4F;
					break;
				case 3:
					f6 = 0.875F; // escala actual
					alt = 0.2F;
					break;
				case 4:
					f6 = 0.9375F; // escala actual
					alt = 0.05F;
					break;
				case 6:
					f6 = 1.125F; // escala actual
					alt = -0.15F;
					break;
				case 7:
					f6 = 1.25F; // escala actual
					alt = -0.3F;
					break;
				case 8:
					f6 = 1.5F; // escala actual
					alt = -0.5F;
					break;
				case 9:
					f6 = 2.0F; // escala actual
					alt = -0.75F;
					break;
				case 10:
					f6 = 3.5F; // escala actual
					alt = -1.0F;
					break;
			}
			GlStateManager.func_179152_a(1.0F * f6, 1.0F * f6, 1.0F * f6);
			// The translation comes after the scale, so alt is measured in scaled units.
			GlStateManager.func_179109_b(0.0F, alt, 0.0F);

			// This adds to the translation above. For size 1 the total y shift becomes 0.5 + 0.7 =
			// 1.2, and for the default size it is 0.2.
			if (merEntity.func_70093_af())
				GlStateManager.func_179109_b(0.0F, alt + 0.2F, 0.0F);

			// Unlike the child branch, this branch draws the hat after the legs. The chain roots
			// are drawn here and are also children of field_78116_c; func_78087_a sets
			// field_78806_j on the head and on the roots to opposite values.
			this.exclamacionIcon.func_78785_a(scale);
			this.field_78116_c.func_78785_a(scale);
			// fin de la zona para "BIPED_HEAD" ojo cada posicion hecha sobre esta
			// instruccion
			// afectara la posicion de la cabeza
			this.field_78115_e.func_78785_a(scale);
			this.field_178723_h.func_78785_a(scale);
			this.field_178724_i.func_78785_a(scale);
			this.villagerArms.func_78785_a(scale);
			this.field_178721_j.func_78785_a(scale);
			this.field_178722_k.func_78785_a(scale);

			this.field_178720_f.func_78785_a(scale);

			this.biPhalous_A00.func_78785_a(scale);

			this.biPhalous_B00.func_78785_a(scale);

			this.biPhalous_C00.func_78785_a(scale);

			this.biPhalous_D00.func_78785_a(scale);
		}
		GlStateManager.func_179121_F();

	}

	/**
	 * Reads the entity's packed int and swing progress, then builds the pose in layers: head and
	 * legs, tentacles, zombie or walking arms, riding, held items, body swing, sneak, idle sway
	 * and bow aim. Later layers overwrite or add to earlier ones, so their order matters. An
	 * entity of none of the three types keeps every flag and swingProgress from the previous call.
	 */
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity merEntity)
	{
		// The three tests are independent; if an entity matched more than one, the values from the
		// last match stand.
		if (merEntity instanceof aldeanoMercenario)
		{
			aldeanoMercenario merc = (aldeanoMercenario) merEntity;
			int lrs = merc.getLrs();
			leerValoresDeLrs(lrs);
			this.swingProgress = merc.getSwingProgress();
		}

		if (merEntity instanceof aldeanoNinoRata)
		{
			aldeanoNinoRata merc = (aldeanoNinoRata) merEntity;
			int lrs = merc.getLrs();
			leerValoresDeLrs(lrs);
			this.swingProgress = merc.getSwingProgress();
		}

		if (merEntity instanceof zombieMercenario)
		{
			zombieMercenario merc = (zombieMercenario) merEntity;
			int lrs = merc.getLrs();
			leerValoresDeLrs(lrs);
			this.swingProgress = merc.getSwingProgress();
		}

		if (exclamacion)
		{
			this.exclamacionIcon.field_78806_j = true;
			// (age % 20) / 3 runs from 0 to just under 6.67 radians every 20 ticks, a bit more
			// than one full turn. At age 10 the yaw is 3.33.
			float g1 = ((float) ageInTicks % 20.0F) / 3.0F;
			this.exclamacionIcon.field_78795_f = 0.0F;
			this.exclamacionIcon.field_78796_g = 0.0F + g1;
			this.exclamacionIcon.field_78808_h = 0.0F;
		}
		else
		{
			this.exclamacionIcon.field_78806_j = false;
		}

		if (isVillagin)
		{
			this.field_178723_h.field_78806_j = false;
			this.field_178724_i.field_78806_j = false;
			this.villagerArms.field_78806_j = true;
		}
		else
		{
			this.field_178723_h.field_78806_j = true;
			this.field_178724_i.field_78806_j = true;
			this.villagerArms.field_78806_j = false;
		}

		// villagerArms takes no animation input; its placement and pitch are the same every frame.
		this.villagerArms.field_78797_d = 3.0F;
		this.villagerArms.field_78798_e = -1.0F;
		this.villagerArms.field_78795_f = -0.75F;
		// Converts degrees to radians, so a yaw of 90 becomes about 1.571.
		this.field_78116_c.field_78796_g = netHeadYaw / (180F / (float) Math.PI);
		this.field_78116_c.field_78795_f = headPitch / (180F / (float) Math.PI);

		// Both legs use the same cosine, half a turn apart, so one swings forward while the other
		// swings back. With limbSwingAmount 1 the swing reaches ±1.4 radians.
		this.field_178721_j.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.field_178722_k.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;

		// Leg yaw is cleared every frame because the riding step sets it and the instance keeps
		// the value.
		this.field_178721_j.field_78796_g = 0.0F;
		this.field_178722_k.field_78796_g = 0.0F;

		if (hasTentacules)
		{
			this.field_78116_c.field_78806_j = false;
			this.field_178720_f.field_78806_j = false;
			this.biPhalous_A00.field_78806_j = true;
			this.biPhalous_B00.field_78806_j = true;
			this.biPhalous_C00.field_78806_j = true;
			this.biPhalous_D00.field_78806_j = true;

			float g1 = 0.0F;
			float g2 = 0.0F;
			float g3 = 0.0F;
			float x = 0.0F;
			float cx = 0.0F;
			float z = 0.0F;
			float amplitud = 0.75F;

			// g1 becomes a wave over 20 ticks: 0 maps to -1.0, 5 to 0, 10 to 1.0, 15 to 0 and 19
			// to -0.8.
			g1 = ((float) ageInTicks % 20.0F);
			// g3 rises from -3 to just under +3 over 60 ticks and sets the yaw of the chain roots.
			g3 = (((float) ageInTicks % 60.0F) / 10.0F - 3.0F);

			if (g1 < 11)
				g1 = ((g1 - 5.0F) * 2.0F) / 10.0F;
			else
				g1 = ((g1 - 15.0F) * -2.0F) / 10.0F;;

			// With g1 = 1, x is 0.5625, cx = cos(1)·0.75 ≈ 0.405 and z is 0.375. Every segment in
			// a chain gets the same pitch and roll, so the bend builds up along the chain.
			x = g1 * amplitud * 0.75F;
			cx = MathHelper.func_76134_b(g1) * amplitud;
			z = (g1 * amplitud) / 2.0F;

			this.biPhalous_A00.field_78795_f = x;
			this.biPhalous_A00.field_78796_g = g3;
			this.biPhalous_A00.field_78808_h = z;

			this.biPhalous_A01.field_78795_f = x;
			this.biPhalous_A01.field_78796_g = 0.0F;
			this.biPhalous_A01.field_78808_h = z;

			this.biPhalous_A02.field_78795_f = x;
			this.biPhalous_A02.field_78796_g = 0.0F;
			this.biPhalous_A02.field_78808_h = z;

			this.biPhalous_A03.field_78795_f = x;
			this.biPhalous_A03.field_78796_g = 0.0F;
			this.biPhalous_A03.field_78808_h = z;

			this.biPhalous_B00.field_78795_f = x - 0.20F;
			this.biPhalous_B00.field_78796_g = g3 + 0.33F;
			this.biPhalous_B00.field_78808_h = z - 0.20F;

			this.biPhalous_B01.field_78795_f = x - 0.20F;
			this.biPhalous_B01.field_78796_g = 0.0F;
			this.biPhalous_B01.field_78808_h = z - 0.20F;

			this.biPhalous_B02.field_78795_f = x - 0.20F;
			this.biPhalous_B02.field_78796_g = 0.0F;
			this.biPhalous_B02.field_78808_h = z - 0.20F;

			this.biPhalous_B03.field_78795_f = x - 0.20F;
			this.biPhalous_B03.field_78796_g = 0.0F;
			this.biPhalous_B03.field_78808_h = z - 0.20F;

			// Chain C takes its pitch from the cosine term, so it stays between about 0.37 and
			// 0.85, while A and B swing through zero. Chain D negates the cx and z terms and turns
			// at twice g3.
			this.biPhalous_C00.field_78795_f = cx + 0.1F;
			this.biPhalous_C00.field_78796_g = g3 - 0.33F;
			this.biPhalous_C00.field_78808_h = z + 0.1F;

			this.biPhalous_C01.field_78795_f = cx + 0.1F;
			this.biPhalous_C01.field_78796_g = 0.0F;
			this.biPhalous_C01.field_78808_h = z + 0.1F;

			this.biPhalous_C02.field_78795_f = cx + 0.1F;
			this.biPhalous_C02.field_78796_g = 0.0F;
			this.biPhalous_C02.field_78808_h = z + 0.1F;

			this.biPhalous_C03.field_78795_f = cx + 0.1F;
			this.biPhalous_C03.field_78796_g = 0.0F;
			this.biPhalous_C03.field_78808_h = z + 0.1F;

			this.biPhalous_D00.field_78795_f = cx * -1.0F;
			this.biPhalous_D00.field_78796_g = g3 * 2.0F;
			this.biPhalous_D00.field_78808_h = z * -1.0F;

			this.biPhalous_D01.field_78795_f = cx * -1.0F;
			this.biPhalous_D01.field_78796_g = 0.0F;
			this.biPhalous_D01.field_78808_h = z * -1.0F;

			this.biPhalous_D02.field_78795_f = cx * -1.0F;
			this.biPhalous_D02.field_78796_g = 0.0F;
			this.biPhalous_D02.field_78808_h = z * -1.0F;

			// A nonzero swingProgress tilts only the four roots, adding swingProgress + 1 to their
			// pitch and cutting their yaw to a tenth. For example, 0.5 adds 1.5 radians. The inner
			// segments keep the pitch set above.
			if (swingProgress != 0)
			{
				g2 = swingProgress + 1;
				this.biPhalous_A00.field_78795_f = x + g2;
				this.biPhalous_A00.field_78796_g = g3 / 10.0F;
				this.biPhalous_A00.field_78808_h = z;

				this.biPhalous_B00.field_78795_f = x - 0.20F + g2;
				this.biPhalous_B00.field_78796_g = (g3 + 0.33F) / 10.0F;
				this.biPhalous_B00.field_78808_h = z - 0.20F;

				this.biPhalous_C00.field_78795_f = cx + 0.1F + g2;
				this.biPhalous_C00.field_78796_g = (g3 - 0.33F) / 10.0F;
				this.biPhalous_C00.field_78808_h = z + 0.1F;

				this.biPhalous_D00.field_78795_f = cx * -1.0F + g2;
				this.biPhalous_D00.field_78796_g = g3 * 2.0F / 10.0F;
				this.biPhalous_D00.field_78808_h = z * -1.0F;
			}
		}
		else
		{
			this.biPhalous_A00.field_78806_j = false;
			this.biPhalous_B00.field_78806_j = false;
			this.biPhalous_C00.field_78806_j = false;
			this.biPhalous_D00.field_78806_j = false;

			this.field_78116_c.field_78806_j = true;
			this.field_178720_f.field_78806_j = true;
		}

		if (isZombye)
		{
			// f6 = sin(p·π) peaks at p = 0.5. At that point f7 = sin(0.75π) ≈ 0.707, and each
			// arm's pitch drops from -1.571 by 1.2 - 0.283 = 0.917, to about -2.488.
			float f6 = MathHelper.func_76126_a(this.swingProgress * (float) Math.PI);
			float f7 = MathHelper.func_76126_a((1.0F - (1.0F - this.swingProgress) * (1.0F - this.swingProgress)) * (float) Math.PI);
			this.field_178723_h.field_78808_h = 0.0F;
			this.field_178724_i.field_78808_h = 0.0F;
			this.field_178723_h.field_78796_g = -(0.1F - f6 * 0.6F);
			this.field_178724_i.field_78796_g = 0.1F - f6 * 0.6F;
			this.field_178723_h.field_78795_f = -((float) Math.PI / 2F);
			this.field_178724_i.field_78795_f = -((float) Math.PI / 2F);
			this.field_178723_h.field_78795_f -= f6 * 1.2F - f7 * 0.4F;
			this.field_178724_i.field_78795_f -= f6 * 1.2F - f7 * 0.4F;
			this.field_178723_h.field_78808_h += MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
			this.field_178724_i.field_78808_h -= MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
			this.field_178723_h.field_78795_f += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;
			this.field_178724_i.field_78795_f -= MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;
		}
		else
		{
			// Each arm swings with the leg on the other side, and with limbSwingAmount 1 it
			// reaches ±1 radian.
			this.field_178723_h.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 2.0F * limbSwingAmount * 0.5F;
			this.field_178724_i.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
			this.field_178723_h.field_78808_h = 0.0F;
			this.field_178724_i.field_78808_h = 0.0F;
		}

		if (isRiding)
		{
			// The -π/5 riding tilt adds to the walking or zombie arm pitch, while the legs are set
			// outright to -2π/5 and turned ±π/10.
			this.field_178723_h.field_78795_f += -((float) Math.PI / 5F);
			this.field_178724_i.field_78795_f += -((float) Math.PI / 5F);
			this.field_178721_j.field_78795_f = -((float) Math.PI * 2F / 5F);
			this.field_178722_k.field_78795_f = -((float) Math.PI * 2F / 5F);
			this.field_178721_j.field_78796_g = ((float) Math.PI / 10F);
			this.field_178722_k.field_78796_g = -((float) Math.PI / 10F);
		}

		// Halves the current pitch and subtracts π/10 for each step of the two-bit value. For
		// example, 2 on a pitch of 0.4 gives 0.2 - 0.628 = -0.428.
		if (heldItemLeft > 0)
			this.field_178724_i.field_78795_f = this.field_178724_i.field_78795_f * 0.5F - ((float) Math.PI / 10F) * (float) heldItemLeft;

		// From here the right arm's yaw and roll start again from zero, so only the pitch from the
		// earlier steps carries into the held-item and swing steps.
		this.field_178723_h.field_78796_g = 0.0F;
		this.field_178723_h.field_78808_h = 0.0F;

		// Only the values 1 and 3 change the right arm. Value 3 gives pitch·0.5 - 0.942 and a yaw
		// of -π/6.
		switch (heldItemRight)
		{
			case 1:
				this.field_178723_h.field_78795_f = this.field_178723_h.field_78795_f * 0.5F - ((float) Math.PI / 10F) * (float) heldItemRight;

				break;

			case 3:
				this.field_178723_h.field_78795_f = this.field_178723_h.field_78795_f * 0.5F - ((float) Math.PI / 10F) * (float) heldItemRight;
				this.field_178723_h.field_78796_g = -((float) Math.PI / 6F);
				break;
		}

		// Arm positions go back to x ±5 and z 0 and the body yaw to zero every frame, because the
		// swing block moves them and the instance keeps the values.
		this.field_178724_i.field_78796_g = 0.0F;
		this.field_78115_e.field_78796_g = 0.0F;
		this.field_178723_h.field_78798_e = 0.0F;
		this.field_178723_h.field_78800_c = -5.0F;
		this.field_178724_i.field_78798_e = 0.0F;
		this.field_178724_i.field_78800_c = 5.0F;

		if (swing)
		{
			float f6 = swingProgress;
			// Taking the square root makes the body turn early in the swing. At p = 0.0625 the
			// root is 0.25 and the yaw is sin(π/2)·0.2 = 0.2; at p = 0.25 the yaw is back to 0.
			this.field_78115_e.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(f6) * ((float) Math.PI * 2F)) * 0.2F;
			// Both arms are moved on a circle of radius 5 around the body axis, so they stay at
			// the sides of the body as it turns.
			this.field_178723_h.field_78798_e = MathHelper.func_76126_a(this.field_78115_e.field_78796_g) * 5.0F;
			this.field_178723_h.field_78800_c = -MathHelper.func_76134_b(this.field_78115_e.field_78796_g) * 5.0F;
			this.field_178724_i.field_78798_e = -MathHelper.func_76126_a(this.field_78115_e.field_78796_g) * 5.0F;
			this.field_178724_i.field_78800_c = MathHelper.func_76134_b(this.field_78115_e.field_78796_g) * 5.0F;
			this.field_178723_h.field_78796_g += this.field_78115_e.field_78796_g;
			this.field_178724_i.field_78796_g += this.field_78115_e.field_78796_g;
			this.field_178724_i.field_78795_f += this.field_78115_e.field_78796_g;
			// f6 becomes 1 - (1 - p)^4. At p = 0.5 that is 0.9375, and f7 = sin(0.9375π) ≈ 0.195.
			f6 = 1.0F - this.swingProgress;
			f6 *= f6;
			f6 *= f6;
			f6 = 1.0F - f6;
			float f7 = MathHelper.func_76126_a(f6 * (float) Math.PI);
			// f8 grows with how far the head pitch lies from 0.7. The pitch subtraction below is
			// done in double and cast back to float.
			float f8 = MathHelper.func_76126_a(this.swingProgress * (float) Math.PI) * -(this.field_78116_c.field_78795_f - 0.7F) * 0.75F;
			this.field_178723_h.field_78795_f = (float) (this.field_178723_h.field_78795_f - (f7 * 1.2D + f8));
			this.field_178723_h.field_78796_g += this.field_78115_e.field_78796_g * 2.0F;
			this.field_178723_h.field_78808_h += MathHelper.func_76126_a(this.swingProgress * (float) Math.PI) * -0.4F;
		}

		if (isSneak)
		{
			this.field_78115_e.field_78795_f = 0.5F;
			this.field_178723_h.field_78795_f += 0.4F;
			this.field_178724_i.field_78795_f += 0.4F;
			this.field_178721_j.field_78798_e = 4.0F;
			this.field_178722_k.field_78798_e = 4.0F;
			this.field_178721_j.field_78797_d = 9.0F;
			this.field_178722_k.field_78797_d = 9.0F;
			this.field_78116_c.field_78797_d = 1.0F;
		}
		else
		{
			this.field_78115_e.field_78795_f = 0.0F;
			this.field_178721_j.field_78798_e = 0.1F;
			this.field_178722_k.field_78798_e = 0.1F;
			this.field_178721_j.field_78797_d = 12.0F;
			this.field_178722_k.field_78797_d = 12.0F;
			this.field_78116_c.field_78797_d = 0.0F;
		}

		// The sway is added after every step except the bow pose. The roll term 0.05·cos + 0.05
		// stays between 0 and 0.1 and the pitch term within ±0.05, with opposite signs on the two
		// arms.
		this.field_178723_h.field_78808_h += MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
		this.field_178724_i.field_78808_h -= MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
		this.field_178723_h.field_78795_f += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;
		this.field_178724_i.field_78795_f -= MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;

		if (aimedBow)
		{
			// f6 and f7 stay zero, so the arms follow the head: the right yaw is head yaw - 0.1
			// and the left is head yaw + 0.5, and both are pitched at head pitch - π/2. The sway
			// is added again because the roll was just cleared.
			float f6 = 0.0F;
			float f7 = 0.0F;
			this.field_178723_h.field_78808_h = 0.0F;
			this.field_178724_i.field_78808_h = 0.0F;
			this.field_178723_h.field_78796_g = -(0.1F - f6 * 0.6F) + this.field_78116_c.field_78796_g;
			this.field_178724_i.field_78796_g = 0.1F - f6 * 0.6F + this.field_78116_c.field_78796_g + 0.4F;
			this.field_178723_h.field_78795_f = -((float) Math.PI / 2F) + this.field_78116_c.field_78795_f;
			this.field_178724_i.field_78795_f = -((float) Math.PI / 2F) + this.field_78116_c.field_78795_f;
			this.field_178723_h.field_78795_f -= f6 * 1.2F - f7 * 0.4F;
			this.field_178724_i.field_78795_f -= f6 * 1.2F - f7 * 0.4F;
			this.field_178723_h.field_78808_h += MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
			this.field_178724_i.field_78808_h -= MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
			this.field_178723_h.field_78795_f += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;
			this.field_178724_i.field_78795_f -= MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;
		}

		// Runs last, so it reads field_78116_c after the sneak step has set its field_78797_d.
		func_178685_a(this.field_78116_c, this.field_178720_f);
	}

	@Override
	public void func_178686_a(ModelBase modelBase)
	{
		// After the base copy, four flags are copied from another instance of this class. The next
		// func_78087_a call for any of the three entity types overwrites them from that entity's
		// lrs.
		super.func_178686_a(modelBase);

		if (modelBase instanceof ModelBipedNinoRata)
		{
			ModelBipedNinoRata modelbiped = (ModelBipedNinoRata) modelBase;
			this.heldItemLeft = modelbiped.heldItemLeft;
			this.heldItemRight = modelbiped.heldItemRight;
			this.isSneak = modelbiped.isSneak;
			this.aimedBow = modelbiped.aimedBow;
		}
	}

	@Override
	public void func_178719_a(boolean invisible)
	{
		// Writes the one argument to every listed part, so villagerArms and the two arm parts end
		// up equal, though func_78087_a keeps them opposite. func_78087_a later rewrites this flag
		// on the head, hat, arm parts and chain roots, but not on the body, the legs, A01 or A02.
		// Of the chains, only A00 to A02 are set here.
		this.biPhalous_A00.field_78806_j = invisible;
		this.biPhalous_A01.field_78806_j = invisible;
		this.biPhalous_A02.field_78806_j = invisible;

		this.field_78116_c.field_78806_j = invisible;
		this.field_178720_f.field_78806_j = invisible;
		this.field_78115_e.field_78806_j = invisible;
		this.field_178723_h.field_78806_j = invisible;
		this.field_178724_i.field_78806_j = invisible;
		this.field_178721_j.field_78806_j = invisible;
		this.field_178722_k.field_78806_j = invisible;
		this.villagerArms.field_78806_j = invisible;
	}

	public void func_178718_a(float scale)
	{
		// Uses whatever pose the last func_78087_a call left on field_178723_h.
		this.field_178723_h.func_78794_c(scale);
	}

}
