/*
 * Draws a humanoid mob with chest and skirt boxes, folded villager arms, a spinning icon and four
 * tentacle chains, and animates it from a packed integer that two mob types expose through getLrs.
 * Each frame the render method first calls the pose method. The pose method unpacks that integer
 * into the flag fields below, then turns them, together with limb swing, age and head angles, into
 * part rotations and visibility. The render method then reads the low four bits of the same
 * integer as a size step, scales and shifts the body, and draws each top-level part. The flags are
 * fields shared by both calls, so an entity of any other type is drawn with whatever values the
 * previous entity left.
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
 * Builds and draws its own parts rather than the inherited ones, and is client-only because it
 * drives GL state directly.
 */
@SideOnly(Side.CLIENT)
public class ModelBipedWoman extends ModelBiped
{
	/**
	 * Four chains of thin 1x1x16 links hung off the head: A, B and C have four links and D has
	 * three. Each link is a child of the previous one, so rotations set on every link build up
	 * along the chain.
	 */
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
	
	/**
	 * Head, hat layer, torso with chest and skirt, right arm, left arm, folded villager arms,
	 * spinning icon, right leg and left leg, in the order the constructor builds them.
	 */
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
     * Pose flags that leerValoresDeLrs refreshes whenever the pose method sees one of the two mob
     * types; these initial values only apply before that.
     */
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
    /**
     * Size step taken from bits 0 to 3 of the packed integer in the render method. Steps 1 to 10
     * pick a scale, and any other value draws at scale 1.
     */
    private byte tamaño = 0x00;
    private byte piel = 0x00;
    private byte modoDeAtaque = 0x00;
    /**
     * Two-bit item codes 0 to 3; the pose method lowers the arm by a multiple of the code, so 0
     * leaves it alone.
     */
    private byte heldItemLeft = 0x00;
    private byte heldItemRight = 0x00;
    private byte isFalld = 0x00;
    private byte isFallu = 0x00;
	private int lrs = 0;
	/**
	 * Latest swing progress copied from the entity by the pose method; a non-zero value also tips
	 * the tentacle roots.
	 */
	private float swingProgress = -10000.0F;
	private final String __OBFID = "CL_00000840";
    
    /**
     * Reads the integer as a bit field: bits 8 to 13 and bit 15 are single flags, bit 18 is the
     * female flag, and bits 21-22, 23-24, 25-26 and 27-28 are two-bit values shifted down to 0..3.
     * Bits 0 to 3 are not read here; the render method takes them as the size.
     */
    private void leerValoresDeLrs(int lrs){
    	//segun nuestro Integer, asignamos los valores de las propiedades de la clase.
    	this.exclamacion = ((lrs & 0x0100) > 0);
    	this.isVillagin = ((lrs & 0x0200) > 0);
    	this.isZombye = ((lrs & 0x0400) > 0);
    	this.isRiding = ((lrs & 0x0800) > 0);
    	this.hasTentacules = ((lrs & 0x1000) > 0);
    	this.aimedBow = ((lrs & 0x2000) > 0);
    	// Unlike the single-bit tests around it, swing is set when any of bits 1, 6, 7, 8 or 14 in
    	// mask 0x41c2 is on.
    	this.swing = 	((lrs & 0x41c2) > 0); 
    	this.isSneak = ((lrs & 0x8000) > 0);
    	this.female = 	((lrs & 0x40000) > 0);  
    	// Example: lrs = 0x00A00000 has bits 21 and 23 set. Masking with 0x600000 leaves 0x200000,
    	// and shifting right by 21 gives heldItemLeft = 1. The next line gives heldItemRight =
    	// 0x800000 >> 23 = 1.
    	this.heldItemLeft = (byte)  ((lrs & 0x600000) >> 21);
    	this.heldItemRight = (byte)  ((lrs & 0x1800000) >> 23);
    	this.isFalld = (byte)  	    ((lrs & 0x6000000) >> 25);
    	this.isFallu = (byte)   	((lrs & 0x18000000)>> 27);    	
    }
    
    /**
     * Default model with no box inflation.
     */
    public ModelBipedWoman()
    {
        this(0.0F);
    }

    /**
     * Passes no vertical offset and a 64 by 32 texture size, which the full constructor does not
     * read.
     */
    public ModelBipedWoman(float scale)
    {
        this(scale, 0.0F, 64, 32);
    }

    /**
     * Builds every part from boxes. scale inflates each box, and yOffset shifts the pivots of the
     * head, hat, torso, arms, folded arms, legs and the first link of each chain. Texture size is
     * fixed at 64 by 64 here, so the width and height arguments have no effect.
     */
    public ModelBipedWoman(float scale, float yOffset, int textureWidth, int textureHeight)
    {
    	this.field_78090_t = 64;
        this.field_78089_u = 64;
        
        /* CABEZA Y SOMBRERO*/
        this.field_78116_c = new ModelRenderer(this, 0, 0);
        // Sets the texture offset, then adds an 8-unit cube that reaches 8 units above the pivot,
        // so the pivot sits at the bottom of the head.
        this.field_78116_c.func_78784_a(0, 0).func_78790_a(-4.0F, -8.0F, -4.0F, 8, 8, 8, scale); //cabeza
        this.field_78116_c.func_78793_a(0.0F, 0.0F + yOffset, 0.0F);
        this.field_178720_f = new ModelRenderer(this, 32, 0);
        // Same cube as the head, inflated by an extra 0.5 and textured from a second area. The
        // angle copy at the end of the pose method keeps it aligned with the head.
        this.field_178720_f.func_78790_a(-4.0F, -8.0F, -4.0F, 8, 8, 8, scale + 0.5F); //sombrero
        this.field_178720_f.func_78793_a(0.0F, 0.0F + yOffset, 0.0F);

        /*CUERPO Y PECHOS*/
        this.field_78115_e = new ModelRenderer(this, 16, 16);
        this.field_78115_e.func_78790_a(-4.0F, 0.0F, -2.0F, 8, 12, 4, scale); 		//cuerpo
        // All three boxes belong to one renderer, so the chest and skirt turn with the torso. Each
        // func_78784_a call changes the texture offset for the boxes added after it.
        this.field_78115_e.func_78784_a(44, 58).func_78790_a(-3.5F, 1.0F, -3.0F, 7, 3, 3, scale); //pechos grandes
        this.field_78115_e.func_78784_a(0, 32).func_78790_a(-4.5F, 10.0F, -2.5F, 9, 10, 5, scale); //falda
        this.field_78115_e.func_78793_a(0.0F, 0.0F + yOffset, 0.0F);
     

        /*BRAZOS*/
        this.field_178723_h = new ModelRenderer(this, 40, 16);
        // Arm pivot sits 5 units to the side and 2 down; the box spans from 2 above the pivot to
        // 10 below it.
        this.field_178723_h.func_78790_a(-2.0F, -2.0F, -2.0F, 3, 12, 4, scale); //brazo derecho          
        this.field_178723_h.func_78793_a(-5.0F, 2.0F + yOffset, 0.0F);
        
        this.field_178724_i = new ModelRenderer(this, 40, 16);
        // Mirror flag so the left arm reuses the arm texture flipped.
        this.field_178724_i.field_78809_i = true;
        this.field_178724_i.func_78790_a(-1.0F, -2.0F, -2.0F, 3, 12, 4, scale); //brazo izquierdo
        this.field_178724_i.func_78793_a(5.0F, 2.0F + yOffset, 0.0F);       
        
        
        // Folded arms as one renderer: two 3x8x4 side boxes plus an 8x3x4 bar across them. The
        // pose method overrides its pivot and tilt each frame and shows it in place of the two
        // separate arms when the villager flag is on.
        this.villagerArms = new ModelRenderer(this, 0, 0);
        this.villagerArms.func_78793_a(0.0F, 0.0F + yOffset + 2.0F, 0.0F);
        this.villagerArms.func_78784_a(40, 16).func_78790_a(-7.0F, -2.0F, -2.0F, 3, 8, 4, scale);
        this.villagerArms.func_78784_a(40, 16).func_78790_a(4.0F, -2.0F, -2.0F, 3, 8, 4, scale);
        this.villagerArms.func_78784_a(0, 56).func_78790_a(-4.0F, 3.0F, -2.0F, 8, 3, 4, scale);
        
        this.exclamacionIcon = new ModelRenderer(this, 0, 0);
        // Flat 8x8x1 plate from 10 to 18 units above a pivot at the origin. It ignores yOffset,
        // and the pose method spins it around its vertical axis.
        this.exclamacionIcon.func_78784_a(32, 34).func_78790_a(-4.0F, -18.0F, 0.0F, 8, 8, 1, scale);
        this.exclamacionIcon.func_78793_a(0.0F, 0.0F, 0.0F);
        
        
        /* tentaculos*/
        this.biPhalous_A00 = new ModelRenderer(this, 0, 0);
        // Each link is a 1x1x16 box reaching 15 units above its pivot; the first link pivots at
        // the head origin.
        this.biPhalous_A00.func_78784_a(56, 16).func_78790_a(-0.5F, -15.0F, 0.5F, 1, 16, 1, scale);
        this.biPhalous_A00.func_78793_a(0.0F, 0.0F + yOffset, 0.0F);
        
        this.biPhalous_A01 = new ModelRenderer(this, 0, 0);
        this.biPhalous_A01.func_78784_a(56, 16).func_78790_a(-0.5F, -15.0F, 0.5F, 1, 16, 1, scale);
        // Later links pivot 15 units up in their parent's space, at the top of the parent box, so
        // each link continues where the previous one ends.
        this.biPhalous_A01.func_78793_a(0.0F, -15.0F, 0.0F);
        
        this.biPhalous_A02 = new ModelRenderer(this, 0, 0);
        this.biPhalous_A02.func_78784_a(56, 16).func_78790_a(-0.5F, -15.0F, 0.5F, 1, 16, 1, scale);
        this.biPhalous_A02.func_78793_a(0.0F, -15.0F, 0.0F);
        
        this.biPhalous_A03 = new ModelRenderer(this, 0, 0);
        this.biPhalous_A03.func_78784_a(56, 16).func_78790_a(-0.5F, -15.0F, 0.5F, 1, 16, 1, scale);
        this.biPhalous_A03.func_78793_a(0.0F, -15.0F, 0.0F);
        
        // Attaching the root to the head and each link to the previous one forms the chain, so
        // turning a link carries every link after it.
        this.field_78116_c.func_78792_a(this.biPhalous_A00);
        this.biPhalous_A00.func_78792_a(this.biPhalous_A01);
        this.biPhalous_A01.func_78792_a(this.biPhalous_A02);
        this.biPhalous_A02.func_78792_a(this.biPhalous_A03);
        
        

        this.biPhalous_B00 = new ModelRenderer(this, 0, 0);
        // B links span X -2.5 to -1.5 and Z 0 to 1, beside A's links at X -0.5 to 0.5.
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
        // C links span X 2 to 3, on the other side of A from B.
        this.biPhalous_C00.func_78784_a(56, 16).func_78790_a(2.0F, -15.0F, 0.0F, 1, 16, 1, scale);
        this.biPhalous_C00.func_78793_a(0.0F, 0.0F + yOffset, 0.0F);
        
        this.biPhalous_C01 = new ModelRenderer(this, 0, 0);
        this.biPhalous_C01.func_78784_a(56, 16).func_78790_a(2.0F, -15.0F, 0.0F, 1, 16, 1, scale);
        this.biPhalous_C01.func_78793_a(0.0F, -15.0F, 0.0F);
        
        this.biPhalous_C02 = new ModelRenderer(this, 0, 0);
        this.biPhalous_C02.func_78784_a(56, 16).func_78790_a(2.0F, -15.0F, 0.0F, 1, 16, 1, scale);
        this.biPhalous_C02.func_78793_a(0.0F, -15.0F, 0.0F);
        
        this.biPhalous_C03 = new ModelRenderer(this, 0, 0);
        this.biPhalous_C03.func_78784_a(56, 16).func_78790_a(2.0F, -15.0F, 0.0F, 1, 16, 1, scale);
        this.biPhalous_C03.func_78793_a(0.0F, -15.0F, 0.0F);
        
        this.field_78116_c.func_78792_a(this.biPhalous_C00);
        this.biPhalous_C00.func_78792_a(this.biPhalous_C01);
        this.biPhalous_C01.func_78792_a(this.biPhalous_C02);
        this.biPhalous_C02.func_78792_a(this.biPhalous_C03);

        this.biPhalous_D00 = new ModelRenderer(this, 0, 0);
        // D has only three links, at X 0.5 to 1.5 and Z -0.5 to 0.5.
        this.biPhalous_D00.func_78784_a(56, 16).func_78790_a(0.5F, -15.0F, -0.5F, 1, 16, 1, scale);
        this.biPhalous_D00.func_78793_a(0.0F, 0.0F + yOffset, 0.0F);
        
        this.biPhalous_D01 = new ModelRenderer(this, 0, 0);
        this.biPhalous_D01.func_78784_a(56, 16).func_78790_a(0.5F, -15.0F, -0.5F, 1, 16, 1, scale);
        this.biPhalous_D01.func_78793_a(0.0F, -15.0F, 0.0F);
        
        this.biPhalous_D02 = new ModelRenderer(this, 0, 0);
        this.biPhalous_D02.func_78784_a(56, 16).func_78790_a(0.5F, -15.0F, -0.5F, 1, 16, 1, scale);
        this.biPhalous_D02.func_78793_a(0.0F, -15.0F, 0.0F);
        
        
        this.field_78116_c.func_78792_a(this.biPhalous_D00);
        this.biPhalous_D00.func_78792_a(this.biPhalous_D01);
        this.biPhalous_D01.func_78792_a(this.biPhalous_D02);

        /*PIERNAS*/
        this.field_178721_j = new ModelRenderer(this, 0, 16);
        // Legs are 4x12x4 boxes hanging from pivots at X -1.9 and 1.9, Y 12. Each frame the pose
        // method resets that Y to 9 or 12, depending on the sneak flag.
        this.field_178721_j.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);
        this.field_178721_j.func_78793_a(-1.9F, 12.0F + yOffset, 0.0F);
        this.field_178722_k = new ModelRenderer(this, 0, 16);
        this.field_178722_k.field_78809_i = true;
        this.field_178722_k.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);
        this.field_178722_k.func_78793_a(1.9F, 12.0F + yOffset, 0.0F);
        

        
	}
    
    
    
    
    /**
     * Poses the parts, then draws them inside one GL matrix push and pop so the scaling and shifts
     * do not affect later drawing. Child models use a fixed three-quarter-size head and half-size
     * body; adults use the size step table.
     */
    @Override
    /*esta funcion dibuja la entidad*/
    public void func_78088_a(Entity merEntity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
    	// Must run before any drawing, because it refreshes this entity's flags and angles; the
    	// size step below then reads the same integer again.
    	this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, merEntity);        
        
    	GlStateManager.func_179094_E();
        
        
        
        if (this.field_78091_s) //version cria: cabeza mas grande que el cuerpo
        {
            float f1 = 2.0F;
            // Head drawn at 0.75 scale (1.5 / 2) and shifted 16 units of the model scale, then the
            // matrix is popped and pushed again so the body gets a fresh transform.
            GlStateManager.func_179152_a(1.5F / f1, 1.5F / f1, 1.5F / f1);
            GlStateManager.func_179109_b(0.0F, 16.0F * scale, 0.0F);
            this.field_78116_c.func_78785_a(scale);
            GlStateManager.func_179121_F();
            GlStateManager.func_179094_E();
            // Remaining parts drawn at half scale and shifted 24 units of the model scale; this
            // branch does not draw the folded villager arms.
            GlStateManager.func_179152_a(1.0F / f1, 1.0F / f1, 1.0F / f1);
            GlStateManager.func_179109_b(0.0F, 24.0F * scale, 0.0F);
            
            this.exclamacionIcon.func_78785_a(scale);
            this.field_78115_e.func_78785_a(scale);
            this.field_178723_h.func_78785_a(scale);
            this.field_178724_i.func_78785_a(scale);
            this.field_178721_j.func_78785_a(scale);
            this.field_178722_k.func_78785_a(scale);
            this.field_178720_f.func_78785_a(scale);
            
            // Drawing each chain root also draws its child links.
            this.biPhalous_A00.func_78785_a(scale);
            this.biPhalous_B00.func_78785_a(scale);
            this.biPhalous_C00.func_78785_a(scale);
            this.biPhalous_D00.func_78785_a(scale);
        }else{ 
        	// Only these two mob types carry the packed integer; for any other entity, tamaño
        	// keeps the value from the previous draw.
        	if (merEntity instanceof zombieMercenario) {
        		zombieMercenario merc = (zombieMercenario) merEntity;
                int lrs = 0;
                lrs = merc.getLrs();
            	tamaño = (byte)  (lrs & 0x0F);
                
        	}
        	if (merEntity instanceof aldeanaMercenaria) {
        		aldeanaMercenaria merc = (aldeanaMercenaria) merEntity;
                int lrs = 0;
                lrs = merc.getLrs();
            	tamaño = (byte)  (lrs & 0x0F);
        	}  
        	float scaleSize = 0.0F;
        	float posicionY =0.0F;
            // Example: step 0x08 scales by 1.5 and then translates by -0.5 on Y. Because the
            // translation comes after the scale, it moves the model by -0.75 in unscaled units.
            // Step 5, step 0 and steps 11 to 15 all draw at scale 1 with no shift.
            switch (tamaño) {
			case 0x01: scaleSize = 0.75F; posicionY = 0.5F; break;
			case 0x02: scaleSize = 0.812F; posicionY = 0.40F; break;
			case 0x03: scaleSize = 0.875F; posicionY = 0.2F; break;
			case 0x04: scaleSize = 0.9375F; posicionY = 0.05F; break;
			case 0x05: scaleSize = 1.0F; posicionY = 0.0F; break;
			case 0x06: scaleSize = 1.125F; posicionY = -0.15F; break;
			case 0x07: scaleSize = 1.25F; posicionY = -0.3F; break;
			case 0x08: scaleSize = 1.5F; posicionY = -0.5F; break;
			case 0x09: scaleSize = 2.0F; posicionY = -0.75F; break;
			case 0x0a: scaleSize = 3.5F; posicionY = -1.0F; break;				
			default: scaleSize = 1.0F; posicionY = 0.00F;
			}
            GlStateManager.func_179152_a(1.0F * scaleSize, 1.0F * scaleSize, 1.0F * scaleSize);
            GlStateManager.func_179109_b(0.0F, 0.0F + posicionY, 0.0F);        	
            // Sneaking adds a second Y shift of 0.2 plus the size shift, e.g. 0.2 at step 5 and
            // -0.3 at step 8. This uses the entity's own sneaking state, not the packed flag.
            if (merEntity.func_70093_af()){GlStateManager.func_179109_b(0.0F, 0.2F + posicionY, 0.0F);}
            
            
            // Every part is passed to render; the visibility flags set in the pose method decide
            // which ones actually appear.
            this.exclamacionIcon.func_78785_a(scale);
            this.field_78116_c.func_78785_a(scale);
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
        // Balances the push at the start of the method in both branches.
        GlStateManager.func_179121_F();
        
    }
    
    /**
     * Sets angles, pivots and visibility in a fixed order, where later blocks read or overwrite
     * what earlier ones set. The arm pitch from walking or the zombie pose is tilted by riding,
     * halved by held items, turned by the swing, raised by sneaking and given an idle sway, then
     * replaced outright when aiming a bow.
     */
    @Override
    /*esta funcion actualiza los datos antes de la renderizacion, para mantenerla fluida*/
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity merEntity)
    {
    	// Copies the packed flags and swing progress from the entity; any other entity type leaves
    	// the previous values in place.
    	if (merEntity instanceof aldeanaMercenaria) {
    		aldeanaMercenaria merc = (aldeanaMercenaria) merEntity;
            int lrs = 0;
            lrs = merc.getLrs();
            this.leerValoresDeLrs (lrs);            
            this.swingProgress = merc.getSwingProgress();            
    	}
    	if (merEntity instanceof zombieMercenario) {
    		zombieMercenario merc = (zombieMercenario) merEntity;
            int lrs = 0;
            lrs = merc.getLrs();
            this.leerValoresDeLrs (lrs);
            this.swingProgress = merc.getSwingProgress();  
    	}
        
        
        if (exclamacion) {
            this.exclamacionIcon.field_78806_j = true;
            // Icon yaw is (ageInTicks mod 20) / 3, so it climbs from 0 to about 6.67 radians, a
            // little over one turn, and jumps back every 20 ticks. At age 45 it is 5 / 3 ≈ 1.67.
            float tick3Seg = ageInTicks % 20.0F;
            float iconVar = tick3Seg / 3.0F;           
         	
            this.exclamacionIcon.field_78795_f = 0.0F;
            this.exclamacionIcon.field_78796_g = iconVar;
            this.exclamacionIcon.field_78808_h = 0.0F;
           	
        }else{this.exclamacionIcon.field_78806_j = false;}
        // Only one arm style shows: the folded arms when the villager flag is on, otherwise the
        // two separate arms.
        if (isVillagin){
        	this.field_178723_h.field_78806_j = false;
        	this.field_178724_i.field_78806_j = false;
        	this.villagerArms.field_78806_j = true; //brazos cruzados de aldeano
        }else{
        	this.field_178723_h.field_78806_j =  true; //renderiza el brazo derecho
        	this.field_178724_i.field_78806_j =  true; //renderiza el brazo izquierdo
        	this.villagerArms.field_78806_j = false;
        }        
    	
    	
    	/*ACTUALIZAMOS LAS POSICIONES DE LAS PARTES DE LA ENTIDAD*/
    	
        
        this.villagerArms.field_78797_d = 3.0F;
        // With the line above, this moves the folded-arm pivot to Y 3, Z -1 every frame, replacing
        // the constructor's pivot, and tilts the part by -0.75 radians of pitch.
        this.villagerArms.field_78798_e = -1.0F;
        this.villagerArms.field_78795_f = -0.75F;
        
        //mirar alrededor
    	this.field_78116_c.field_78796_g = netHeadYaw / (180F / (float)Math.PI);
        this.field_78116_c.field_78795_f = headPitch / (180F / (float)Math.PI);
        
        //caminar, saltar piernas
        this.field_178721_j.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.field_178722_k.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
        this.field_178721_j.field_78796_g = 0.0F;
        this.field_178722_k.field_78796_g = 0.0F;
        
        // Tentacle mode hides the head and hat and shows the chain roots. The links beyond the
        // roots keep their own visibility, which only func_178719_a changes.
        if (hasTentacules){
        	//tentaculos activados
        	this.field_78116_c.field_78806_j = false;
        	this.field_178720_f.field_78806_j = false;
        	
        	this.biPhalous_A00.field_78806_j = true;
            this.biPhalous_B00.field_78806_j = true;
            this.biPhalous_C00.field_78806_j = true;
            this.biPhalous_D00.field_78806_j = true;
        	
            float tick3Seg = 0.0F;
            float swingProgress2 = 0.0F;
            float tickPro = 0.0F;
            float phalousA03 = 0.0F;
            float phalousB03 = 0.0F;
            float phalousC03 = 0.0F;
            float iconVar = 0.75F;
            // tick3Seg becomes a wave that repeats every 20 ticks. tickPro sweeps yaw from -3 to
            // just under 3 radians over 60 ticks.
            tick3Seg = ageInTicks % 20.0F;
            tickPro =  (ageInTicks % 60.0F / 10.0F )- 3.0F;
            // The wave has two linear pieces: ticks below 11 map to (t - 5) × 0.2, about -1 to
            // 1.2, and the rest map to (t - 15) × -0.2, from 0.8 down to about -1. At t = 3 it
            // gives -0.4.
            if (tick3Seg < 11.0F) {
            	tick3Seg =  (tick3Seg - 5.0F )* 2.0F / 10.0F;
            }else{
            	tick3Seg = (tick3Seg - 15.0F )* -2.0F / 10.0F;
            }
            
            // With a wave of -0.4: A pitch is -0.4 × 0.75 × 0.75 = -0.225, the cosine term is
            // cos(-0.4) × 0.75 ≈ 0.69, and the roll is -0.4 × 0.75 / 2 = -0.15. Only the cosine
            // term never goes negative.
            phalousA03 = tick3Seg * iconVar * 0.75F;
            phalousB03 = MathHelper.func_76134_b(tick3Seg) * iconVar;
            phalousC03 = tick3Seg * iconVar /2.0F;
            
            //phalous A (normal)
            this.biPhalous_A00.field_78795_f = phalousA03;
            this.biPhalous_A00.field_78796_g = tickPro;
            this.biPhalous_A00.field_78808_h = phalousC03;
            
            this.biPhalous_A01.field_78795_f = phalousA03;
            this.biPhalous_A01.field_78796_g = 0.00F;
            this.biPhalous_A01.field_78808_h = phalousC03;
            
            this.biPhalous_A02.field_78795_f = phalousA03;
            this.biPhalous_A02.field_78796_g = 0.0F;
            this.biPhalous_A02.field_78808_h = phalousC03;
            
            this.biPhalous_A03.field_78795_f = phalousA03;
            this.biPhalous_A03.field_78796_g = 0.0F;
            this.biPhalous_A03.field_78808_h = phalousC03;
            
         // phalous B (diagonal)
            this.biPhalous_B00.field_78795_f = phalousA03 - 0.2F;
            this.biPhalous_B00.field_78796_g = tickPro + 0.33F;
            this.biPhalous_B00.field_78808_h = phalousC03 - 0.2F;
            
            this.biPhalous_B01.field_78795_f = phalousA03 - 0.2F;
            this.biPhalous_B01.field_78796_g = 0.0F;
            this.biPhalous_B01.field_78808_h = phalousC03 - 0.2F;
            
            this.biPhalous_B02.field_78795_f = phalousA03 - 0.2F;
            this.biPhalous_B02.field_78796_g = 0.0F;
            this.biPhalous_B02.field_78808_h = phalousC03 - 0.2F;
            
            this.biPhalous_B03.field_78795_f = phalousA03 - 0.2F;
            this.biPhalous_B03.field_78796_g = 0.0F;
            this.biPhalous_B03.field_78808_h = phalousC03 - 0.2F;
            
         // phalous C (diagonal 2)
            this.biPhalous_C00.field_78795_f = phalousB03 + 0.1F;
            this.biPhalous_C00.field_78796_g = tickPro - 0.33F;
            this.biPhalous_C00.field_78808_h = phalousC03 + 0.1F;
            
            this.biPhalous_C01.field_78795_f = phalousB03 + 0.1F;
            this.biPhalous_C01.field_78796_g = 0.0F;
            this.biPhalous_C01.field_78808_h = phalousC03 + 0.1F;
            
            this.biPhalous_C02.field_78795_f = phalousB03 + 0.1F;
            this.biPhalous_C02.field_78796_g = 0.0F;
            this.biPhalous_C02.field_78808_h = phalousC03 + 0.1F;
            
            this.biPhalous_C03.field_78795_f = phalousB03 + 0.1F;
            this.biPhalous_C03.field_78796_g = 0.0F;
            this.biPhalous_C03.field_78808_h = phalousC03 + 0.1F;
            
            //phalous D (anterior)            
            this.biPhalous_D00.field_78795_f = phalousB03 * -1.0F;
            this.biPhalous_D00.field_78796_g = tickPro * 2.0F;
            this.biPhalous_D00.field_78808_h = phalousC03 * -1.0F;
            
            this.biPhalous_D01.field_78795_f = phalousB03 * -1.0F;
            this.biPhalous_D01.field_78796_g = 0.0F;
            this.biPhalous_D01.field_78808_h = phalousC03 * -1.0F;
            
            this.biPhalous_D02.field_78795_f = phalousB03 * -1.0F;
            this.biPhalous_D02.field_78796_g = 0.0F;
            this.biPhalous_D02.field_78808_h = phalousC03 * -1.0F;
            
            //swingProgress
            
            if (this.swingProgress != 0.00F){
            	swingProgress2 = this.swingProgress + 1.0F;
            	//phalous A (normal)
                this.biPhalous_A00.field_78795_f = phalousA03 + swingProgress2;
                this.biPhalous_A00.field_78796_g = tickPro/10.0F;
                this.biPhalous_A00.field_78808_h = phalousC03;
                
             // phalous B (diagonal)
                this.biPhalous_B00.field_78795_f = phalousA03 - 0.2F + swingProgress2;
                this.biPhalous_B00.field_78796_g = (tickPro + 0.33F) /10.0F;
                this.biPhalous_B00.field_78808_h = phalousC03 - 0.2F;
            
             // phalous C (diagonal 2)
                this.biPhalous_C00.field_78795_f = phalousB03 + 0.1F + swingProgress2;
                this.biPhalous_C00.field_78796_g =  (tickPro - 0.33F)/10.0F;
                this.biPhalous_C00.field_78808_h = phalousC03 + 0.1F;
                
                //phalous D (anterior)            
                this.biPhalous_D00.field_78795_f = phalousB03 * -1.0F + swingProgress2;
                this.biPhalous_D00.field_78796_g = (tickPro * 2.0F)/10.0F;
                this.biPhalous_D00.field_78808_h = phalousC03 * -1.0F;
            }
        }else{
        	this.biPhalous_A00.field_78806_j = false;
            this.biPhalous_B00.field_78806_j = false;
            this.biPhalous_C00.field_78806_j = false;
            this.biPhalous_D00.field_78806_j = false;
            
            this.field_78116_c.field_78806_j = true; 
        	this.field_178720_f.field_78806_j = true; 
        }
        
        if (this.isZombye) //zombies
        {
            // Zombie pose holds both arms at -π/2 pitch and adds a swing arc. f6 is sin(p·π),
            // peaking at mid swing, and f7 is the same sine on the eased progress 1 - (1 - p)².
            // The last four lines add a slow sway from ageInTicks.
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
        }else{
            // Each arm swings opposite the leg on its own side: the right arm adds π and the left
            // does not. The amplitude equals limbSwingAmount, since 2.0 × 0.5 = 1.
            this.field_178723_h.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 2.0F * limbSwingAmount * 0.5F;
            this.field_178724_i.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
            
            this.field_178723_h.field_78808_h = 0.0F;
            this.field_178724_i.field_78808_h = 0.0F;
        }
        
        // Riding tilts both arms a further -π/5 and replaces the walking leg swing with a fixed
        // -2π/5 pitch, spread ±π/10 in yaw.
        if (this.isRiding) //montado
        {
            this.field_178723_h.field_78795_f += -((float)Math.PI / 5F);
            this.field_178724_i.field_78795_f += -((float)Math.PI / 5F);
            
            this.field_178721_j.field_78795_f = -((float)Math.PI * 2F / 5F);
            this.field_178722_k.field_78795_f = -((float)Math.PI * 2F / 5F);
            this.field_178721_j.field_78796_g = ((float)Math.PI / 10F);
            this.field_178722_k.field_78796_g = -((float)Math.PI / 10F);
        }
        
        
        // A held item lowers the arm: the current pitch is halved, then π/10 times the code is
        // subtracted. A pitch of 0.4 with code 1 becomes 0.2 - 0.314 ≈ -0.114.
        if (this.heldItemLeft > 0){
        	this.field_178724_i.field_78795_f = field_178724_i.field_78795_f * .5F -((float)Math.PI / 10F) * this.heldItemLeft;
        }
        
        // Zeroing the right arm's yaw and roll here drops what the zombie block set for that arm;
        // the swing and sway blocks below add to them again.
        this.field_178723_h.field_78796_g = 0.0F;
        this.field_178723_h.field_78808_h = 0.0F;
        
        // Only codes 1 and 3 move the right arm, and code 3 also yaws it by -π/6; codes 0 and 2
        // leave the pitch as it was.
        switch (this.heldItemRight)
        {           
            case 1:
            	field_178723_h.field_78795_f = field_178723_h.field_78795_f * .5F -((float)Math.PI / 10F) * this.heldItemRight;                
                break;
            case 3:
            	field_178723_h.field_78795_f = field_178723_h.field_78795_f * .5F -((float)Math.PI / 10F) * this.heldItemRight;
            	this.field_178723_h.field_78796_g = -((float)Math.PI / 6F);
                break;
        }
        
        this.field_178724_i.field_78796_g = 0.0F;
        
        
        // The body yaws by sin(√p · 2π) × 0.2, and both arm pivots move onto a circle of radius 5
        // around the body at that yaw. At yaw 0, the right arm returns to X -5, its constructor
        // pivot.
        if (this.swing)
        {
            float f6 = this.swingProgress;
            this.field_78115_e.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(f6) * ((float)Math.PI * 2F)) * 0.2F;
            this.field_178723_h.field_78798_e = MathHelper.func_76126_a(this.field_78115_e.field_78796_g) * 5.0F;
            this.field_178723_h.field_78800_c = -MathHelper.func_76134_b(this.field_78115_e.field_78796_g) * 5.0F;
            this.field_178724_i.field_78798_e = -MathHelper.func_76126_a(this.field_78115_e.field_78796_g) * 5.0F;
            this.field_178724_i.field_78800_c = MathHelper.func_76134_b(this.field_78115_e.field_78796_g) * 5.0F;
            this.field_178723_h.field_78796_g += this.field_78115_e.field_78796_g;
            this.field_178724_i.field_78796_g += this.field_78115_e.field_78796_g;
            this.field_178724_i.field_78795_f += this.field_78115_e.field_78796_g;
            // Eases the progress as 1 - (1 - p)⁴, so p = 0.5 gives 0.9375 and most of the arc
            // happens early. f8 scales with the head pitch, so the chop follows where the head
            // looks.
            f6 = 1.0F - this.swingProgress;
            f6 *= f6;
            f6 *= f6;
            f6 = 1.0F - f6;
            float f13 = MathHelper.func_76126_a(f6 * (float)Math.PI);
            float f8 = MathHelper.func_76126_a(this.swingProgress * (float)Math.PI) * -(this.field_78116_c.field_78795_f - 0.7F) * 0.75F;
            // The right arm pitch drops by f13 × 1.2 + f8, where f13 is the sine of the eased
            // progress. Its yaw then gains twice the body yaw on top of the earlier addition.
            this.field_178723_h.field_78795_f = (float) ((double)this.field_178723_h.field_78795_f - ((double)f13 * 1.2D + (double)f8));
            this.field_178723_h.field_78796_g += this.field_78115_e.field_78796_g * 2.0F;
            this.field_178723_h.field_78808_h += MathHelper.func_76126_a(this.swingProgress * (float)Math.PI) * -0.4F;
        }
        
        // Sneak pose: body pitch 0.5, arms raised 0.4, leg pivots at Z 4, Y 9, and head pivot at Y
        // 1. The else branch writes the standing values, so these pivots never drift between
        // frames.
        if (this.isSneak) //agachado
        {
            this.field_78115_e.field_78795_f = 0.5F;
            this.field_178723_h.field_78795_f += 0.4F;
            this.field_178724_i.field_78795_f += 0.4F;
            this.field_178721_j.field_78798_e = 4.0F;
            this.field_178722_k.field_78798_e = 4.0F;
            this.field_178721_j.field_78797_d = 9.0F;
            this.field_178722_k.field_78797_d = 9.0F;
            this.field_78116_c.field_78797_d = 1.0F;
        }else{
            this.field_78115_e.field_78795_f = 0.0F;
            this.field_178721_j.field_78798_e = 0.1F;
            this.field_178722_k.field_78798_e = 0.1F;
            this.field_178721_j.field_78797_d = 12.0F;
            this.field_178722_k.field_78797_d = 12.0F;
            this.field_78116_c.field_78797_d = 0.0F;
        }
        
        
        
        // Idle sway for every pose: roll follows cos(age × 0.09) and pitch follows sin(age ×
        // 0.067), with opposite signs on the two arms.
        this.field_178723_h.field_78808_h += MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
        this.field_178724_i.field_78808_h -= MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
        this.field_178723_h.field_78795_f += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;
        this.field_178724_i.field_78795_f -= MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;
        
        
        // Bow aim replaces the arm angles so the arms follow the head. Since f6 and f13 are 0, the
        // right yaw is head yaw - 0.1, the left is head yaw + 0.5, and both pitches are head pitch
        // - π/2; the sway is then added again.
        if (this.aimedBow)
        {
            float f6 = 0.0F;
            float f13 = 0.0F;
            this.field_178723_h.field_78808_h = 0.0F;
            this.field_178724_i.field_78808_h = 0.0F;
            this.field_178723_h.field_78796_g = -(0.1F - f6 * 0.6F) + this.field_78116_c.field_78796_g;
            this.field_178724_i.field_78796_g = 0.1F - f6 * 0.6F + this.field_78116_c.field_78796_g + 0.4F;
            this.field_178723_h.field_78795_f = -((float)Math.PI / 2F) + this.field_78116_c.field_78795_f;
            this.field_178724_i.field_78795_f = -((float)Math.PI / 2F) + this.field_78116_c.field_78795_f;
            this.field_178723_h.field_78795_f -= f6 * 1.2F - f13 * 0.4F;
            this.field_178724_i.field_78795_f -= f6 * 1.2F - f13 * 0.4F;
            this.field_178723_h.field_78808_h += MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
            this.field_178724_i.field_78808_h -= MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.05F + 0.05F;
            this.field_178723_h.field_78795_f += MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;
            this.field_178724_i.field_78795_f -= MathHelper.func_76126_a(ageInTicks * 0.067F) * 0.05F;
        }
        
        
        // Copies the head's final angles and pivot onto the hat layer, so it must stay after every
        // head change above, including the sneak pivot.
        this.func_178685_a(this.field_78116_c, this.field_178720_f); //el sombrero se mueve segun la cabeza
    }
    
    
    /**
     * Runs the base copy first, then, if the source is this same model type, takes its item codes
     * and its sneak and bow flags. The next pose call overwrites them when the entity is one of
     * the two mob types.
     */
    @Override
    public void func_178686_a(ModelBase model) //copia del otro modelo el estado de los items en las manos
    {
    	
        super.func_178686_a(model); //llama a la funcion original, y luego este modelo hace lo suyo.
        
        
        
        if (model instanceof ModelBipedWoman) 
        {
        	ModelBipedWoman modelWoman = (ModelBipedWoman)model;
            heldItemLeft = modelWoman.heldItemLeft;
            heldItemRight = modelWoman.heldItemRight;
            isSneak = modelWoman.isSneak;
            aimedBow = modelWoman.aimedBow;
        }
    }
   
    /**
     * Writes the argument straight into each listed part's visibility flag, so true shows the part
     * and false hides it. The B, C and D chains, link A03 and the icon are not touched, and the
     * pose method resets several of these flags on its next run.
     */
    @Override
    public void func_178719_a(boolean invisible) //visibilidad de las partes del cuerpo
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
     * Applies the right arm's pivot and rotation to the current matrix at the given scale, so
     * anything drawn afterwards follows that arm.
     */
    public void func_178718_a(float scale) //coloca el brazo derecho para el item en la mano
    {
        this.field_178723_h.func_78794_c(scale);
    }

   
}
