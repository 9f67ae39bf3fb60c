/*
 * Builds and animates a client-only humanoid model whose pose comes from a packed integer read
 * from aldeanoMercenario and zombieMercenario entities. Drawing starts in func_78088_a, which
 * first calls func_78087_a. That method decodes the integer through leerValoresDeLrs into boolean
 * and small numeric fields, then sets every part's angles, pivots and visibility, and only then is
 * the scene scaled and drawn. The decoded values live on the model object and persist between
 * calls, so an entity of any other type is posed with whatever values were decoded last. Beyond
 * the usual biped parts there is a crossed-arms piece, a spinning exclamation icon and four
 * jointed tentacle chains hung from the head.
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
 * Keeps its own head, headwear, body, arm and leg part fields and sets and draws each of them in
 * its own func_78087_a and func_78088_a.
 */
@SideOnly(Side.CLIENT)
public class ModelBipedMan extends ModelBiped
{

    /**
     * Chain A has five segments; each one is a child of the one before it, and A00 is a child of
     * the head. Chains B and C have four segments and chain D has three.
     */
    public ModelRenderer biPhalous_A00;
    public ModelRenderer biPhalous_A01;
    public ModelRenderer biPhalous_A02;
    public ModelRenderer biPhalous_A03;
    public ModelRenderer biPhalous_A04;

    /**
     * The boxes of chain B sit 2.5 units left of the shared pivot, chain C 2 units right, and
     * chain D 0.5 right and 0.5 back, so the four chains rise side by side from one point.
     */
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
    public ModelRenderer field_78116_c; //head
    public ModelRenderer field_178720_f; //headwear
    public ModelRenderer field_78115_e; //Cuerpo normal
    public ModelRenderer field_178723_h; //brazo right
    public ModelRenderer field_178724_i; //brazo left
    
    /**
     * A single part holding three boxes, two upright blocks and a bar between them, shown in place
     * of both separate arms when isVillagin is set. Its pivot and pitch are reassigned on every
     * pose update.
     */
    public ModelRenderer villagerArms;
    public ModelRenderer exclamacionIcon; // Model for the exclamation point
    public ModelRenderer field_178721_j; //pie shape2 right
    public ModelRenderer field_178722_k; //pie shape2 left
    
    /**
     * These flags and small values are refilled by leerValoresDeLrs on each pose update for the
     * two supported entity types. The defaults here apply only until the first decode.
     */
    private boolean exclamacion = false;;
    private boolean isVillagin = true;
    private boolean isZombye = false;
    private boolean isRiding = false;
    private boolean hasTentacules = false;
    private boolean aimedBow = false;
    private boolean swing = false;
    private boolean isSneak = false;
    private boolean CanBreakDoors = true;
    private boolean CanOpenDoors = true;
    private boolean  female = true;
    
    //Size index used to scale the model (0 and 5 = normal size)
    private byte tamaño = 0;
    //Skin type
    private byte piel = 0;
    
    private byte modoDeAtaque = 0;

    /**
     * Each holds a two-bit value from 0 to 3. Any nonzero left value bends the left arm, while
     * only 1 and 3 bend the right arm.
     */
    private byte heldItemLeft = 0;
    private byte heldItemRight = 0;
    private byte isFalld = 0;
    private byte isFallu = 0;

    //Packed state bits read by leerValoresDeLrs
    private int lrs = 0;
    /**
     * Copied from the entity on each pose update. It stays at -10000 until one of the two
     * supported entity types supplies a value.
     */
    private float swingProgress = -10000.0F;
    private final String __OBFID = "CL_00000840";
    
    /**
     * Single bits 8 to 15 and bit 18 give the flags, and the bit pairs 21-22, 23-24, 25-26 and
     * 27-28 give four values from 0 to 3. Bits 0-3 (the size index) are read in func_78088_a
     * instead. Example: lrs = 2097664 (512 + 2097152) gives isVillagin true, heldItemLeft 1, and
     * every other decoded value false or 0.
     */
    private void leerValoresDeLrs(int lrs) 
    {
   	   // 256 is bit 8. A set bit makes the masked value positive, so > 0 works as a bit test for
   	   // every mask here, because none of them reaches the sign bit.
   	   exclamacion = (lrs & 256) > 0; 
       isVillagin = (lrs & 512) > 0;//0000 0000   0000 0000   0000 0010   0000 0000
       isZombye = (lrs & 1024) > 0;//0000 0000   0000 0000   0000 0100    0000 0000
       isRiding = (lrs & 2048) > 0;// 0000 0000   0000 0000   0000 1000    0000 0000
   	   hasTentacules = (lrs & 4096) > 0 ;//0000 0000   0000 0000   0001 0000   0000 0000
   	   aimedBow = (lrs & 8192) > 0 ;//0000 0000   0000 0000   0010 0000   0000 0000
   	   swing = (lrs & 16384) > 0 ;//0000 0000   0000 0000   0100 0000   0000 0000
	   isSneak = (lrs & 32768) > 0 ; //0000 0000   0000 0000   1000 0000   0000 0000
	   // 262144 is bit 18; bits 16, 17, 19 and 20 are not read by this method.
	   female = (lrs & 262144) > 0 ;/*0b 0000 0000   0000 0100   0000 0000   0000 0000*/
	   
	   // 6291456 keeps bits 21 and 22, and shifting right by 21 leaves 0 to 3. For example, bit 22
	   // alone gives 2.
	   heldItemLeft = (byte) ((lrs & 6291456) >> 21);
	   // 25165824 keeps bits 23 and 24; the shift by 23 leaves 0 to 3.
	   heldItemRight = (byte) ((lrs & 25165824) >> 23);
	   // 100663296 keeps bits 25 and 26; the shift by 25 leaves 0 to 3.
	   isFalld = (byte) ((lrs & 100663296) >> 25);
	   // 402653184 keeps bits 27 and 28, the highest bits used. They lie below the sign bit, so
	   // the shifted value is never negative.
	   isFallu = (byte) ((lrs & 402653184) >> 27);
   }
    
    /**
     * Constructor para modelo de biped normal
     */
    public ModelBipedMan()
    {
        // Zero expansion gives boxes at their exact sizes.
        this(0.0F);
    }

    public ModelBipedMan(float expansion)
    {
        // Delegates with a yOffset of 0.
        this(expansion, 0.0F, 64, 32);
    }

    /**
     * Creates every part and links the tentacle chains. expansion grows each box outward; the
     * headwear uses expansion + 0.5 so it sits just outside the head. yOffset moves the pivots of
     * the top-level parts, but the exclamation icon and the inner chain segments do not take it.
     */
    public ModelBipedMan(float expansion, float yOffset, int textureWidth, int textureHeight)
    {
        // A 64 by 64 texture size leaves room for the texture positions used below, the lowest
        // being 0,56 for the bar of villagerArms.
        this.field_78090_t = 64;
        this.field_78089_u = 64;

        // The 8x8x8 box runs from y -8 to 0, so the head extends upward from its pivot at y 0.
        this.field_78116_c = new ModelRenderer(this, 0, 0);// Head
        this.field_78116_c.func_78784_a(0, 0).func_78790_a(-4.0F, -8.0F, -4.0F, 8, 8, 8, expansion);
        this.field_78116_c.func_78793_a(0.0F, 0.0F + yOffset, 0.0F);
        this.field_178720_f = new ModelRenderer(this, 32, 0);//headwear
        this.field_178720_f.func_78790_a(-4.0F, -8.0F, -4.0F, 8, 8, 8, expansion + 0.5F);
        this.field_178720_f.func_78793_a(0.0F, 0.0F + yOffset, 0.0F);
        this.field_78115_e = new ModelRenderer(this, 16, 16);//body
        this.field_78115_e.func_78790_a(-4.0F, 0.0F, -2.0F, 8, 12, 4, expansion);
        this.field_78115_e.func_78793_a(0.0F, 0.0F + yOffset, 0.0F);
        // The arm box runs from x -3 to 1 around a pivot at x -5, y 2. The left arm mirrors it
        // with offsets -1 to 3 around x 5.
        this.field_178723_h = new ModelRenderer(this, 40, 16);//Brazo derecho
        this.field_178723_h.func_78790_a(-3.0F, -2.0F, -2.0F, 4, 12, 4, expansion);
        this.field_178723_h.func_78793_a(-5.0F, 2.0F + yOffset, 0.0F);
        this.field_178724_i = new ModelRenderer(this, 40, 16);//Brazo izquierdo
        // field_78809_i is set only on the left arm and left leg, which reuse the texture
        // positions of their right-hand partners.
        this.field_178724_i.field_78809_i = true;
        this.field_178724_i.func_78790_a(-1.0F, -2.0F, -2.0F, 4, 12, 4, expansion);
        this.field_178724_i.func_78793_a(5.0F, 2.0F + yOffset, 0.0F);

        this.villagerArms = new ModelRenderer(this, 0, 0);// Crossed arms (villager style)
        this.villagerArms.func_78793_a(0.0F, 0.0F + yOffset + 2.0F, 0.0F);
        // Both 4x8x4 blocks, at x -8 and x 4, take texture 40,16. The 8x4x4 bar between them at y
        // 2 takes 0,56.
        this.villagerArms.func_78784_a(40, 16).func_78790_a(-8.0F, -2.0F, -2.0F, 4, 8, 4, expansion);
        this.villagerArms.func_78784_a(40, 16).func_78790_a(4.0F, -2.0F, -2.0F, 4, 8, 4, expansion);
        this.villagerArms.func_78784_a(0, 56).func_78790_a(-4.0F, 2.0F, -2.0F, 8, 4, 4, expansion);
        // Initialize the exclamation point icon
        this.exclamacionIcon = new ModelRenderer(this, 0, 0);// Icono exclamacion
        // The 8x8x1 box spans y -18 to -10, above the 8-tall head. Its pivot stays at the origin
        // with no yOffset.
        this.exclamacionIcon.func_78784_a(32, 34).func_78790_a(-4.0F, -18.0F, 0.0F, 8, 8, 1, expansion);
        this.exclamacionIcon.func_78793_a(0.0F, 0.0F, 0.0F);

        // Each segment is a 1x16x1 box from y -15 to 1. Every child uses pivot y -15, which places
        // it at the top of its parent, so a chain stacks upward and each child's rotation adds to
        // its parent's.
        biPhalous_A00 = new ModelRenderer(this, 0, 0);// Tentacules
        biPhalous_A00.func_78784_a(56, 16).func_78790_a(-0.5F, -15.0F, 0.5F, 1, 16, 1, expansion);
        biPhalous_A00.func_78793_a(0.0F, 0.0F + yOffset, 0.0F);
        biPhalous_A01 = new ModelRenderer(this, 0, 0);// Tentacules
        biPhalous_A01.func_78784_a(56, 16).func_78790_a(-0.5F, -15.0F, 0.5F, 1, 16, 1, expansion);
        biPhalous_A01.func_78793_a(0.0F, -15.0F, 0.0F);
        biPhalous_A02 = new ModelRenderer(this, 0, 0);// Tentacules
        biPhalous_A02.func_78784_a(56, 16).func_78790_a(-0.5F, -15.0F, 0.5F, 1, 16, 1, expansion);
        biPhalous_A02.func_78793_a(0.0F, -15.0F, 0.0F);
        biPhalous_A03 = new ModelRenderer(this, 0, 0);// Tentacules
        biPhalous_A03.func_78784_a(56, 16).func_78790_a(-0.5F, -15.0F, 0.5F, 1, 16, 1, expansion);
        biPhalous_A03.func_78793_a(0.0F, -15.0F, 0.0F);
        biPhalous_A04 = new ModelRenderer(this, 0, 0);// Tentacules
        biPhalous_A04.func_78784_a(56, 16).func_78790_a(-2.5F, -15.0F, 0.0F, 1, 16, 1, expansion);
        biPhalous_A04.func_78793_a(0.0F, -15.0F, 0.0F);
        // Attaching A00 to the head makes the whole chain follow the head's yaw and pitch. B, C
        // and D are attached the same way below.
        this.field_78116_c.func_78792_a(biPhalous_A00);
        biPhalous_A00.func_78792_a(biPhalous_A01);
        biPhalous_A01.func_78792_a(biPhalous_A02);
        biPhalous_A02.func_78792_a(biPhalous_A03);
        biPhalous_A03.func_78792_a(biPhalous_A04);

        biPhalous_B00 = new ModelRenderer(this, 0, 0);// Tentacules
        biPhalous_B00.func_78784_a(56, 16).func_78790_a(-2.5F, -15.0F, 0.0F, 1, 16, 1, expansion);
        biPhalous_B00.func_78793_a(0.0F, 0.0F + yOffset, 0.0F);
        biPhalous_B01 = new ModelRenderer(this, 0, 0);// Tentacules
        biPhalous_B01.func_78784_a(56, 16).func_78790_a(-2.5F, -15.0F, 0.0F, 1, 16, 1, expansion);
        biPhalous_B01.func_78793_a(0.0F, -15.0F, 0.0F);
        biPhalous_B02 = new ModelRenderer(this, 0, 0);// Tentacules
        biPhalous_B02.func_78784_a(56, 16).func_78790_a(-2.5F, -15.0F, 0.0F, 1, 16, 1, expansion);
        biPhalous_B02.func_78793_a(0.0F, -15.0F, 0.0F);
        biPhalous_B03 = new ModelRenderer(this, 0, 0);// Tentacules
        biPhalous_B03.func_78784_a(56, 16).func_78790_a(-2.5F, -15.0F, 0.0F, 1, 16, 1, expansion);
        biPhalous_B03.func_78793_a(0.0F, -15.0F, 0.0F);
        this.field_78116_c.func_78792_a(biPhalous_B00);
        biPhalous_B00.func_78792_a(biPhalous_B01);
        biPhalous_B01.func_78792_a(biPhalous_B02);
        biPhalous_B02.func_78792_a(biPhalous_B03);

        biPhalous_C00 = new ModelRenderer(this, 0, 0);// Tentacules
        biPhalous_C00.func_78784_a(56, 16).func_78790_a(2.0F, -15.0F, 0.0F, 1, 16, 1, expansion);
        biPhalous_C00.func_78793_a(0.0F, 0.0F + yOffset, 0.0F);
        biPhalous_C01 = new ModelRenderer(this, 0, 0);// Tentacules
        biPhalous_C01.func_78784_a(56, 16).func_78790_a(2.0F, -15.0F, 0.0F, 1, 16, 1, expansion);
        biPhalous_C01.func_78793_a(0.0F, -15.0F, 0.0F);
        biPhalous_C02 = new ModelRenderer(this, 0, 0);// Tentacules
        biPhalous_C02.func_78784_a(56, 16).func_78790_a(2.0F, -15.0F, 0.0F, 1, 16, 1, expansion);
        biPhalous_C02.func_78793_a(0.0F, -15.0F, 0.0F);
        biPhalous_C03 = new ModelRenderer(this, 0, 0);// Tentacules
        biPhalous_C03.func_78784_a(56, 16).func_78790_a(2.0F, -15.0F, 0.0F, 1, 16, 1, expansion);
        biPhalous_C03.func_78793_a(0.0F, -15.0F, 0.0F);
        this.field_78116_c.func_78792_a(biPhalous_C00);
        biPhalous_C00.func_78792_a(biPhalous_C01);
        biPhalous_C01.func_78792_a(biPhalous_C02);
        biPhalous_C02.func_78792_a(biPhalous_C03);

        biPhalous_D00 = new ModelRenderer(this, 0, 0);// Tentacules
        biPhalous_D00.func_78784_a(56, 16).func_78790_a(0.5F, -15.0F, -0.5F, 1, 16, 1, expansion);
        biPhalous_D00.func_78793_a(0.0F, 0.0F + yOffset, 0.0F);
        biPhalous_D01 = new ModelRenderer(this, 0, 0);// Tentacules
        biPhalous_D01.func_78784_a(56, 16).func_78790_a(0.5F, -15.0F, -0.5F, 1, 16, 1, expansion);
        biPhalous_D01.func_78793_a(0.0F, -15.0F, 0.0F);
        biPhalous_D02 = new ModelRenderer(this, 0, 0);// Tentacules
        biPhalous_D02.func_78784_a(56, 16).func_78790_a(0.5F, -15.0F, -0.5F, 1, 16, 1, expansion);
        biPhalous_D02.func_78793_a(0.0F, -15.0F, 0.0F);
        this.field_78116_c.func_78792_a(biPhalous_D00);
        biPhalous_D00.func_78792_a(biPhalous_D01);
        biPhalous_D01.func_78792_a(biPhalous_D02);

        // Legs are 4x12x4 boxes hanging from a pivot at y 12, x ±1.9. func_78087_a overwrites
        // their y and z pivots on every call through the sneak branch.
        this.field_178721_j = new ModelRenderer(this, 0, 16);// Pie derecho
        this.field_178721_j.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 12, 4, expansion);
        this.field_178721_j.func_78793_a(-1.9F, 12.0F + yOffset, 0.0F);
        this.field_178722_k = new ModelRenderer(this, 0, 16);// pie izquierdo
        this.field_178722_k.field_78809_i = true;
        this.field_178722_k.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 12, 4, expansion);
        this.field_178722_k.func_78793_a(1.9F, 12.0F + yOffset, 0.0F);
    }

    /**
     * Poses everything first, then draws. Child models use two fixed reduced scales. Otherwise the
     * size index in lrs bits 0-3 selects a scale factor and a vertical shift.
     */
    public void func_78088_a(Entity merEntity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // This must run before any part is drawn, because it sets the visibility flags and angles
        // that the draw calls read.
        this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, merEntity);

        // This call pairs with the one at the end. The child branch closes and reopens it once in
        // the middle, so the head and the body get separate scales and shifts.
        GlStateManager.func_179094_E();
        if (this.field_78091_s)
        {
            float f6 = 2.0F;
            // The head draws at 1.5 / 2 = 0.75 scale, shifted by 16 * scale; the rest draws at 0.5
            // scale, shifted by 24 * scale. villagerArms is not drawn in this branch.
            GlStateManager.func_179152_a(1.5F / f6, 1.5F / f6, 1.5F / f6);
            GlStateManager.func_179109_b(0.0F, 16.0F * scale, 0.0F);
            this.field_78116_c.func_78785_a(scale);
            
            GlStateManager.func_179121_F();
            GlStateManager.func_179094_E();
            GlStateManager.func_179152_a(1.0F / f6, 1.0F / f6, 1.0F / f6);
            GlStateManager.func_179109_b(0.0F, 24.0F * scale, 0.0F);
            this.exclamacionIcon.func_78785_a(scale);
            this.field_78115_e.func_78785_a(scale);
            this.field_178723_h.func_78785_a(scale);
            this.field_178724_i.func_78785_a(scale);
            this.field_178721_j.func_78785_a(scale);
            this.field_178722_k.func_78785_a(scale);
            this.field_178720_f.func_78785_a(scale);
            this.biPhalous_A00.func_78785_a(scale);
            this.biPhalous_B00.func_78785_a(scale);
            this.biPhalous_C00.func_78785_a(scale);
            this.biPhalous_D00.func_78785_a(scale);
        }
        else
        {
       	    //CAMBIO DE TAMAÑO DEL MODELO
            
            if (merEntity instanceof zombieMercenario) {
               // Only zombieMercenario refreshes tamaño here. Other entities draw at the last
               // value stored, which starts at 0.
               zombieMercenario merc = (zombieMercenario) merEntity;
        	   int lrs = merc.getLrs();
        	   // The low four bits give 0 to 15. For example, low bits of 9 give a scale of 2.0.
        	   tamaño = (byte) (lrs & 15);
            }
            
            float f6 = 0;
           	float alt = 0;
           	
           	// Sizes 1 to 4 shrink the model and shift it by a positive alt; sizes 6 to 10 grow it
           	// and shift it by a negative alt. Sizes 0, 5 and 11 to 15 fall to the default of 1.0
           	// with no shift. Example: size 8 gives scale 1.5 and alt -0.5.
           	switch (tamaño) 
           	{
				case 1:
					f6 = 0.75F;
					alt = 0.50F;
					break;
				case 2:
					f6 = 0.812F;
					alt = 0.40F;
					break;
				case 3:
					f6 = 0.875F;
					alt = 0.20F;
					break;
				case 4:
					f6 = 0.9375F;
					alt = 0.05F;
					break;
				case 6:
					f6 = 1.125F;
					alt = - 0.15F;
					break;
				case 7:
					f6 = 1.25F;
					alt = - 0.30F;
					break;
				case 8:
					f6 = 1.5F;
					alt = - 0.5F;
					break;
				case 9:
					f6 = 2.0F;
					alt = - 0.75F;
					break;
				case 10:
					f6 = 3.5F;
					alt = - 1.0F;
					break;
				default:
					f6 = 1.0F;
					alt = 0.00F;
				    break; 
			}
            GlStateManager.func_179152_a(1.0F * f6, 1.0F * f6, 1.0F * f6);

            // The translation comes after the scale, so alt is multiplied by f6. For size 10 the
            // shift is -1.0 * 3.5 in unscaled units.
            GlStateManager.func_179109_b(0.0F, alt, 0.0F);

            // When func_70093_af returns true, a second shift of alt + 0.2 is added to the first;
            // at default size that is 0.2.
            if (merEntity.func_70093_af())
            {
                GlStateManager.func_179109_b(0.0F, alt + 0.2F, 0.0F);
            }
            // Every part is drawn here; whether each one shows depends on the flags set in
            // func_78087_a. That step chooses between villagerArms and the separate arms, and
            // between the head and the tentacles.
            this.exclamacionIcon.func_78785_a(scale);
            this.field_78116_c.func_78785_a(scale);
            this.field_78115_e.func_78785_a(scale);
            this.field_178723_h.func_78785_a(scale);
            this.field_178724_i.func_78785_a(scale);
            //villagerArms (holding the item in front on himself) 
            this.villagerArms.func_78785_a(scale);
            this.field_178721_j.func_78785_a(scale);
            this.field_178722_k.func_78785_a(scale);
            this.field_178720_f.func_78785_a(scale);
            this.biPhalous_A00.func_78785_a(scale);
            this.biPhalous_B00.func_78785_a(scale);
            this.biPhalous_C00.func_78785_a(scale);
            this.biPhalous_D00.func_78785_a(scale);
        }

        // Closes the state opened at the start, in both branches.
        GlStateManager.func_179121_F();
    }

    /**
     * Sets angles, pivots and visibility from the animation inputs and the decoded state. Later
     * blocks overwrite or add to earlier ones, so the order matters: walk, tentacles, zombie or
     * plain arms, riding, held items, swing, sneak, idle sway, bow aim, then the headwear copy.
     */
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity merEntity)
    {
        // Both types run the same decode. An entity of neither type leaves every decoded field and
        // swingProgress unchanged.
        if (merEntity instanceof aldeanoMercenario) {
          aldeanoMercenario merc = (aldeanoMercenario) merEntity;
             int lrs = merc.getLrs();

        	leerValoresDeLrs(lrs);
        	this.swingProgress = merc.getSwingProgress();
        }
        
        if (merEntity instanceof zombieMercenario) {
            zombieMercenario merc = (zombieMercenario) merEntity;
               int lrs = merc.getLrs();
         
        	leerValoresDeLrs(lrs);
        	this.swingProgress = merc.getSwingProgress();
        } 
        /**
         * Exclamacion
         */
        
        if (exclamacion) {
            // Show the exclamation point
            this.exclamacionIcon.field_78806_j = true;

            // Animate the exclamation point
            float g1 = ageInTicks % 20; 
            g1 /= 3.0F; // Spin angle

            this.exclamacionIcon.field_78795_f = 0.0F; // Keep it horizontal
            // g1 climbs from 0 to 19.99 / 3 ≈ 6.66 radians, a little over one turn, then restarts
            // at 0 every 20 ticks.
            this.exclamacionIcon.field_78796_g = g1; // Rotate around the vertical axis
            this.exclamacionIcon.field_78808_h = 0.0F; // No side tilt
        } else {
            this.exclamacionIcon.field_78806_j = false;
        }
        
        if (isVillagin) { //Si es un habitante que tenga definida la variable, lo renderizar No con los brazos en los lados y con los brazos arriba del pecho
        	this.field_178723_h.field_78806_j = false;
        	this.field_178724_i.field_78806_j = false;
        	this.villagerArms.field_78806_j = true;
            
        } else {
        	this.field_178723_h.field_78806_j = true;
        	this.field_178724_i.field_78806_j = true;
        	this.villagerArms.field_78806_j = false;
        }   

        // These are set on every call whatever the visibility, replacing the constructor's pivot y
        // of 2 + yOffset.
        this.villagerArms.field_78797_d = 3.0F;
        this.villagerArms.field_78798_e = -1.0F;
        this.villagerArms.field_78795_f = -0.75F;
        
        

        // 57.295776 is 180 / π, so the yaw and pitch in degrees become radians.
        this.field_78116_c.field_78796_g = netHeadYaw / 57.295776F;
        this.field_78116_c.field_78795_f = headPitch / 57.295776F;

        // The legs move in opposite phase because of the π offset. With limbSwingAmount 1 and
        // limbSwing 0, the right leg gets 1.4 and the left -1.4. Yaw is reset because the riding
        // branch sets it.
        this.field_178721_j.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.field_178722_k.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
        this.field_178721_j.field_78796_g = 0.0F;
        this.field_178722_k.field_78796_g = 0.0F;
        
        // Tentacle mode hides the head and headwear and shows the chain bases. The else branch
        // restores them, which is needed because the flags persist between calls.
        if (hasTentacules) {
        	this.field_78116_c.field_78806_j = false;//Cabeza
        	this.field_178720_f.field_78806_j = false;//partes extras de la cabeza
        	this.biPhalous_A00.field_78806_j = true;//tentaculos
        	this.biPhalous_B00.field_78806_j = true;//tentaculos
        	this.biPhalous_C00.field_78806_j = true;//tentaculos
        	this.biPhalous_D00.field_78806_j = true;//tentaculos
        	
        	float g1 = 0;// grados en X
        	float g2 = 0;// desplazamiento al golpear
        	float g3 = 0;// grados en Z
        	float x = 0;// grados en C
        	float cx = 0;// grados en C
        	float z = 0;// grados en C
        	
        	float amplitud = 0.75F;// Amplitud del tentaculo
            
        	
        	// g3 = (age mod 60) / 10 - 3 ramps from -3 to just under 3 every 60 ticks; at age 8 it
        	// is -2.2.
        	g1 = ageInTicks % 20;// grados en X 0 to 20
        	g3 = (ageInTicks % (20*3)) / 10F - 3;// grados en Z -3 to 3
        	
        	// triangle wave over the 20 tick cycle
        	if (g1 < 11) {
        		// At age 8 this gives 0.6 and at age 10 gives 1.0. At age 15 the else branch gives
        		// 0, and at age 19 gives -0.8. Just before 11 the value is about 1.18, and at 11
        		// it is 0.8.
        		g1 = (g1 - 5) * 2 / 10F ;
        	} else {
        		g1 = (g1 - 15) * -2 / 10F ;
        	}
        	
        	// At g1 = 0.6, x = 0.3375 and z = 0.225, and cx = cos(0.6) * 0.75 ≈ 0.619. Because cx
        	// follows a cosine, the C and D chains move on a different curve from A and B.
        	x = (g1) * amplitud * 0.75F;
        	cx =MathHelper.func_76134_b(g1) * amplitud;
        	z = (g1) * amplitud / 2F;
        	
        	
 	         
        	// Only each chain's base gets the g3 yaw. The inner segments repeat the same pitch and
        	// roll with zero yaw, so the bend compounds segment by segment along the chain.
        	this.biPhalous_A00.field_78795_f = x;
        	this.biPhalous_A00.field_78796_g = g3;
        	this.biPhalous_A00.field_78808_h = z;
        	
        	this.biPhalous_A01.field_78795_f = x;
        	this.biPhalous_A01.field_78796_g = 0F;
        	this.biPhalous_A01.field_78808_h = z;
        	
        	this.biPhalous_A02.field_78795_f = x;
        	this.biPhalous_A02.field_78796_g = 0F;
        	this.biPhalous_A02.field_78808_h = z;
        	
        	this.biPhalous_A03.field_78795_f = x;
        	this.biPhalous_A03.field_78796_g = 0F;
        	this.biPhalous_A03.field_78808_h = z;
        	
        	this.biPhalous_A04.field_78795_f = x;
        	this.biPhalous_A04.field_78796_g = 0F;
        	this.biPhalous_A04.field_78808_h = z;
        	

        	// Chain B shifts pitch and roll by -0.2 and yaw by +0.33. Chain C below uses +0.1 and
        	// -0.33. Chain D negates the pitch and roll and doubles the yaw.
        	this.biPhalous_B00.field_78795_f = x - 0.2F;
        	this.biPhalous_B00.field_78796_g = g3 + 0.33F;
        	this.biPhalous_B00.field_78808_h = z - 0.2F;
        	
        	this.biPhalous_B01.field_78795_f = x - 0.2F;
        	this.biPhalous_B01.field_78796_g = 0F;
        	this.biPhalous_B01.field_78808_h = z - 0.2F;
        	
        	this.biPhalous_B02.field_78795_f = x - 0.2F;
        	this.biPhalous_B02.field_78796_g = 0F;
        	this.biPhalous_B02.field_78808_h = z - 0.2F;
        	
        	this.biPhalous_B03.field_78795_f = x - 0.2F;
        	this.biPhalous_B03.field_78796_g = 0F;
        	this.biPhalous_B03.field_78808_h = z - 0.2F;
        	

        	this.biPhalous_C00.field_78795_f = cx + 0.1F;
        	this.biPhalous_C00.field_78796_g = g3 - 0.33F;
        	this.biPhalous_C00.field_78808_h = z + 0.1F;
        	
        	this.biPhalous_C01.field_78795_f = cx + 0.1F;
        	this.biPhalous_C01.field_78796_g = 0F;
        	this.biPhalous_C01.field_78808_h = z + 0.1F;
        	
        	this.biPhalous_C02.field_78795_f = cx + 0.1F;
        	this.biPhalous_C02.field_78796_g = 0F;
        	this.biPhalous_C02.field_78808_h = z + 0.1F;
        	
        	this.biPhalous_C03.field_78795_f = cx + 0.1F;
        	this.biPhalous_C03.field_78796_g = 0F;
        	this.biPhalous_C03.field_78808_h = z + 0.1F;
        	

        	this.biPhalous_D00.field_78795_f = cx * -1F;
        	this.biPhalous_D00.field_78796_g = g3 * 2;
        	this.biPhalous_D00.field_78808_h = z * -1F;
        	
        	this.biPhalous_D01.field_78795_f = cx * -1F;
        	this.biPhalous_D01.field_78796_g = 0F;
        	this.biPhalous_D01.field_78808_h = z * -1F;
        	
        	this.biPhalous_D02.field_78795_f = cx * -1F;
        	this.biPhalous_D02.field_78796_g = 0F;
        	this.biPhalous_D02.field_78808_h = z * -1F;
        	
        	// A nonzero swingProgress raises each base's pitch by swingProgress + 1 and cuts its
        	// yaw to a tenth; the inner segments keep the values above. With a swing of 0.5, A00's
        	// pitch becomes x + 1.5.
        	if (this.swingProgress != 0) {
        		g2 = this.swingProgress + 1;
        		this.biPhalous_A00.field_78795_f = x + g2;
            	this.biPhalous_A00.field_78796_g = g3 / 10F;
            	this.biPhalous_A00.field_78808_h = z;
            	
            	this.biPhalous_B00.field_78795_f = x - 0.2F + g2;
            	this.biPhalous_B00.field_78796_g = (g3 + 0.33F) / 10F;
            	this.biPhalous_B00.field_78808_h = z - 0.2F;
            	
            	this.biPhalous_C00.field_78795_f = cx + 0.1F + g2;
            	this.biPhalous_C00.field_78796_g = (g3 - 0.33F) / 10F;
            	this.biPhalous_C00.field_78808_h = z + 0.1F;

            	this.biPhalous_D00.field_78795_f = cx * -1F + g2;
            	this.biPhalous_D00.field_78796_g = (g3 * 2) / 10F;
            	this.biPhalous_D00.field_78808_h = z * -1F;

        	}
        	
        } else {
        	this.biPhalous_A00.field_78806_j = false;//tentaculos
        	this.biPhalous_B00.field_78806_j = false;//tentaculos
        	this.biPhalous_C00.field_78806_j = false;//tentaculos
        	this.biPhalous_D00.field_78806_j = false;//tentaculos
        	this.field_78116_c.field_78806_j = true;//Cabeza
        	this.field_178720_f.field_78806_j = true;//partes extras de la cabeza
    		
        }
        
        // f6 = sin(sπ) peaks at 1 when s is 0.5, and f7 = sin((1 - (1 - s)^2)π). Both arms start
        // at -π/2 pitch and lift by f6 * 1.2 - f7 * 0.4. At s = 0 both terms are 0, so the arms
        // stay at -π/2 before the sway.
        if (isZombye) {
            float f6 = MathHelper.func_76126_a(this.swingProgress * (float)Math.PI);
            float f7 = MathHelper.func_76126_a((1.0F - (1.0F - this.swingProgress) * (1.0F - this.swingProgress)) * (float)Math.PI);
            this.field_178723_h.field_78808_h = 0.0F;
            this.field_178724_i.field_78808_h = 0.0F;
            this.field_178723_h.field_78796_g = -(0.1F - f6 * 0.6F);
            this.field_178724_i.field_78796_g = 0.1F - f6 * 0.6F;
            this.field_178723_h.field_78795_f = -((float)Math.PI / 2F);
            this.field_178724_i.field_78795_f = -((float)Math.PI / 2F);
            this.field_178723_h.field_78795_f -= f6 * 1.2F - f7 * 0.4F;
            this.field_178724_i.field_78795_f -= f6 * 1.2F - f7 * 0.4F;

            this.field_178723_h.field_78808_h += MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
            this.field_178724_i.field_78808_h -= MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
            this.field_178723_h.field_78795_f += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;
            this.field_178724_i.field_78795_f -= MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;	
        } else {
        	
        	// Each plain arm swings opposite the leg on the same side, with amplitude
        	// limbSwingAmount (2 * 0.5 = 1).
        	this.field_178723_h.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 2.0F * limbSwingAmount * 0.5F;
            this.field_178724_i.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
            this.field_178723_h.field_78808_h = 0.0F;
            this.field_178724_i.field_78808_h = 0.0F;
            
        }
        
        // The arm lift is added to whatever arm pitch came before. The legs are fixed at -2π/5
        // pitch and spread by ±π/10 yaw, replacing the walk values.
        if (isRiding) {
       		this.field_178723_h.field_78795_f += -((float) Math.PI / 5F);
       		this.field_178724_i.field_78795_f += -((float) Math.PI / 5F);
       		this.field_178721_j.field_78795_f = -((float)Math.PI * 2F / 5F);
       		this.field_178722_k.field_78795_f = -((float)Math.PI * 2F / 5F);
       		this.field_178721_j.field_78796_g = ((float)Math.PI / 10F);
       		this.field_178722_k.field_78796_g = -((float)Math.PI / 10F);
        }

        if (heldItemLeft > 0)
        {
            // With heldItemLeft 1 the pitch is halved and π/10 ≈ 0.314 is subtracted; a value of 3
            // subtracts about 0.942.
            this.field_178724_i.field_78795_f = this.field_178724_i.field_78795_f * 0.5F - ((float)Math.PI / 10F) * (float)this.heldItemLeft;
        }
        // The right arm's yaw and roll are cleared after the zombie or plain branch, so values set
        // there for these two angles do not carry on. The idle sway below adds roll back.
        this.field_178723_h.field_78796_g = 0.0F;
        this.field_178723_h.field_78808_h = 0.0F;
        
        // Only 1 and 3 change the pitch; 0 and 2 leave the right arm as it is. Case 3 also turns
        // the arm by -π/6 and is the last case, so it ends without a break.
        switch (heldItemRight)
        {
        case 1:
            this.field_178723_h.field_78795_f = this.field_178723_h.field_78795_f * 0.5F - ((float)Math.PI / 10F) * (float)this.heldItemRight;
            break;
        case 3:
            this.field_178723_h.field_78795_f = this.field_178723_h.field_78795_f * 0.5F - ((float)Math.PI / 10F) * (float)this.heldItemRight;
            this.field_178723_h.field_78796_g = -((float)Math.PI / 6F);
        }
        
        
        // The left arm's yaw is cleared as well, so only the swing and bow blocks below set it.
        this.field_178724_i.field_78796_g = 0.0F;

        if (swing) {
            
            float f6 = this.swingProgress;
            // Body yaw = sin(√s · 2π) · 0.2, within ±0.2. At s = 0.25, √s is 0.5 and the yaw is 0;
            // at s = 0.5 it is about -0.193.
            this.field_78115_e.field_78796_g = (float)(MathHelper.func_76126_a(MathHelper.func_76129_c(f6) * ((float)Math.PI * 2F)) * 0.2F);
            // The arm pivots move on a circle of radius 5 around the body axis by the body yaw,
            // keeping the shoulders attached as the body turns. At yaw 0 the right arm gets x -5,
            // z 0, matching the constructor.
            this.field_178723_h.field_78798_e = MathHelper.func_76126_a(this.field_78115_e.field_78796_g) * 5.0F;
            this.field_178723_h.field_78800_c = -MathHelper.func_76134_b(this.field_78115_e.field_78796_g) * 5.0F;
            this.field_178724_i.field_78798_e = -MathHelper.func_76126_a(this.field_78115_e.field_78796_g) * 5.0F;
            this.field_178724_i.field_78800_c = MathHelper.func_76134_b(this.field_78115_e.field_78796_g) * 5.0F;
            this.field_178723_h.field_78796_g += this.field_78115_e.field_78796_g;
            this.field_178724_i.field_78796_g += this.field_78115_e.field_78796_g;
            this.field_178724_i.field_78795_f += this.field_78115_e.field_78796_g;
            
            
            // f6 = 1 - (1 - s)^4 rises quickly: at s = 0.5 it is 0.9375, so f7 = sin(0.9375π) ≈
            // 0.195. f8 depends on head pitch; with a level head at s = 0.5 it is 0.525. The right
            // arm's pitch drops by f7 * 1.2 + f8.
            f6 = 1.0F - this.swingProgress;
            f6 *= f6;
            f6 *= f6;
            f6 = 1.0F - f6;
            float f7 = MathHelper.func_76126_a(f6 * (float)Math.PI);
            float f8 = MathHelper.func_76126_a(this.swingProgress * (float)Math.PI) * -(this.field_78116_c.field_78795_f - 0.7F) * 0.75F;
            this.field_178723_h.field_78795_f = (float)((double)this.field_178723_h.field_78795_f - ((double)f7 * 1.2D + (double)f8));
            this.field_178723_h.field_78796_g += this.field_78115_e.field_78796_g * 2.0F;
            this.field_178723_h.field_78808_h += MathHelper.func_76126_a(this.swingProgress * (float)Math.PI) * -0.4F;
        }

        if (isSneak)
        {
            // The sneak pose leans the body by 0.5 and the arms by 0.4, moves the leg pivots to y
            // 9, z 4, and drops the head by 1. The else branch restores these values, because the
            // pivots persist between calls.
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

       	// Idle sway adds 0.05 to 0.1 of outward roll to each arm and ±0.05 of pitch. It runs after
       	// every pose except the bow aim.
       	this.field_178723_h.field_78808_h += MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
       	this.field_178724_i.field_78808_h -= MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
        this.field_178723_h.field_78795_f += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;
        this.field_178724_i.field_78795_f -= MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;
        
        
        // The bow aim overrides both arms. f6 and f7 are 0, so the swing terms vanish: right yaw =
        // head yaw - 0.1 and left yaw = head yaw + 0.5. Both pitches are -π/2 + head pitch, and
        // the sway is then added back.
        if (this.aimedBow){
            float f6 = 0;
            float f7 = 0;
            this.field_178723_h.field_78808_h = 0.0F;
            this.field_178724_i.field_78808_h = 0.0F;
            this.field_178723_h.field_78796_g = -(0.1F - f6 * 0.6F) + this.field_78116_c.field_78796_g;
            this.field_178724_i.field_78796_g = (0.1F - f6 * 0.6F) + this.field_78116_c.field_78796_g + 0.4F;
            this.field_178723_h.field_78795_f = -1.5707964F + this.field_78116_c.field_78795_f;
            this.field_178724_i.field_78795_f = -1.5707964F + this.field_78116_c.field_78795_f;
            this.field_178723_h.field_78795_f -= f6 * 1.2F - f7 * 0.4F;
            this.field_178724_i.field_78795_f -= f6 * 1.2F - f7 * 0.4F;
            this.field_178723_h.field_78808_h += MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
            this.field_178724_i.field_78808_h -= MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
            this.field_178723_h.field_78795_f += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;
            this.field_178724_i.field_78795_f -= MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;
        }

       	// This runs last so the headwear takes the head's final angles; no other line rotates the
       	// headwear.
       	this.func_178685_a(this.field_78116_c, this.field_178720_f);

    }

    /**
     * After super's copy, only the held items, sneak and aimedBow are taken from another
     * ModelBipedMan. Every other decoded flag and swingProgress stays as this model had it.
     */
    @Override
    public void func_178686_a(ModelBase model)
    {
        super.func_178686_a(model);

        if (model instanceof ModelBipedMan)
        {
            ModelBipedMan modelbiped = (ModelBipedMan)model;
            this.heldItemLeft = modelbiped.heldItemLeft;
            this.heldItemRight = modelbiped.heldItemRight;
            this.isSneak = modelbiped.isSneak;
            this.aimedBow = modelbiped.aimedBow;
        }
    }

    /**
     * Sets each listed part's flag to the argument. The list covers A00 to A02 of chain A, but no
     * part of chains B, C or D and not exclamacionIcon. The next func_78087_a call resets the
     * arms, head, headwear, villagerArms, icon and chain bases from the decoded state.
     */
    @Override
    public void func_178719_a(boolean invisible)
    {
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

    /**
     * Delegates to the right arm only, so anything positioned through this call follows
     * field_178723_h, including the pivot moves from the swing block.
     */
    public void func_178718_a(float scale)
    {
    	this.field_178723_h.func_78794_c(scale);
    }
}
