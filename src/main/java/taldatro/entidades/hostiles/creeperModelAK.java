/*
 * Builds and poses a client-side model for akCreeper and akCreeperDesert entities. func_78088_a
 * copies bow, sneak and held-item state from the entity into public fields. It then calls
 * func_78087_a to set part angles from those fields and the motion inputs, and draws the parts.
 * The state lives on the shared model instance, so it must be written before func_78087_a runs.
 * func_178686_a copies part of that state to another model.
 */
package taldatro.entidades.hostiles;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class creeperModelAK extends ModelBiped {
	/**
	 * Built once in the constructor and given new angles on every call to func_78087_a.
	 */
	public ModelRenderer head;
	public ModelRenderer creeperArmor;
	public ModelRenderer body;
	public ModelRenderer leg1;
	public ModelRenderer leg2;
	public ModelRenderer leg3;
	public ModelRenderer leg4;
	public ModelRenderer field_178723_h;
	public ModelRenderer field_178724_i;
	/**
	 * Written from the entity in func_78088_a. func_78087_a reads field_78118_o and the two int
	 * fields below to override the angles of the two field_1787… parts.
	 */
	public boolean field_78117_n;
	public boolean field_78118_o;
    private static final String __OBFID = "CL_00000837";
	
	public int field_78119_l;
	public int field_78120_m;

	public creeperModelAK() {
		this(0.0F);
	}

	/**
	 * After the inherited copy, and only when the source is also a creeperModelAK, takes over its
	 * bow flag and both held-item values; field_78117_n is not copied.
	 */
	@Override
	public void func_178686_a(ModelBase model)
    {
        super.func_178686_a(model);
        if(model instanceof creeperModelAK){
        	creeperModelAK cpak = (creeperModelAK)model;
        	this.field_78119_l = cpak.field_78119_l;
        	this.field_78120_m = cpak.field_78120_m;
        	this.field_78118_o = cpak.field_78118_o;
        }
    }
	
	/**
	 * A yOffset of 6 puts the head, armor and body pivots at y = 6 and the legs at 12 + 6 = 18,
	 * with legs at x = ±2 and z = ±4. The last two parts pivot at 2 + scale without it.
	 */
	public creeperModelAK(float scale) {
		byte yOffset = 6;
		
		head = new ModelRenderer(this, 0, 0);
		head.func_78790_a(-4.0F, -8.0F, -4.0F, 8, 8, 8, scale);
		head.func_78793_a(0.0F, yOffset, 0.0F);
		
		// Uses the head's numbers but with scale + 0.5, so it encloses the head at the same pivot.
		creeperArmor = new ModelRenderer(this, 32, 0);
		creeperArmor.func_78790_a(-4.0F, -8.0F, -4.0F, 8, 8, 8, scale + 0.5f);
		creeperArmor.func_78793_a(0.0F, yOffset, 0.0F);
		
		body = new ModelRenderer(this, 16, 16);
		body.func_78790_a(-4.0F, 0.0F, -2.0F, 8, 12, 4, scale);
		body.func_78793_a(0.0F, yOffset, 0.0F);
		
		leg1 = new ModelRenderer(this, 0, 16);
		leg1.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 6, 4, scale);
		leg1.func_78793_a(-2.0F, 12 + yOffset, 4.0F);
		
		leg2 = new ModelRenderer(this, 0, 16);
		leg2.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 6, 4, scale);
		leg2.func_78793_a(2.0F, 12 + yOffset, 4.0F);
		
		leg3 = new ModelRenderer(this, 0, 16);
		leg3.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 6, 4, scale);
		leg3.func_78793_a(-2.0F, 12 + yOffset, -4.0F);
		
		leg4 = new ModelRenderer(this, 0, 16);
		leg4.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 6, 4, scale);
		leg4.func_78793_a(2.0F, 12 + yOffset, -4.0F);
		
		field_178723_h = new ModelRenderer(this, 40, 16);
		field_178723_h.func_78790_a(-2.0F, -2.0F, -2.0F, 4, 12, 4, scale);
		field_178723_h.func_78793_a(-5.0F, 2.0F + scale, 0.0F);
		
		field_178724_i = new ModelRenderer(this, 40, 16);
		field_178724_i.func_78790_a(-1.0F, -2.0F, -2.0F, 4, 12, 4, scale);
		field_178724_i.func_78793_a(-5.0F, 2.0F + scale, 0.0F);	
	}

	/**
	 * The state fields are read from the entity first, then the pose is set from them before
	 * drawing, so each creeper is posed from its own values.
	 */
	@Override
	public void func_78088_a(Entity creep, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {	
		// Entities of other types leave the fields as the previous call set them, since they
		// persist on the model instance.
		if(creep instanceof akCreeper){
			field_78118_o = ((akCreeper)creep).getAimedBow();
			field_78117_n = ((akCreeper)creep).getisSneak();
			field_78120_m = ((akCreeper)creep).getHeldItemRight();
			field_78119_l = ((akCreeper)creep).getHeldItemLeft();
		}
		if(creep instanceof akCreeperDesert){
			field_78118_o = ((akCreeperDesert)creep).getAimedBow();
			field_78117_n = ((akCreeperDesert)creep).getisSneak();
			field_78120_m = ((akCreeperDesert)creep).getHeldItemRight();
			field_78119_l = ((akCreeperDesert)creep).getHeldItemLeft();
		}
		
		func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, creep);
		
		head.func_78785_a(scale);
		body.func_78785_a(scale);
		leg1.func_78785_a(scale);
		leg2.func_78785_a(scale);
		leg3.func_78785_a(scale);
		leg4.func_78785_a(scale);
		field_178723_h.func_78785_a(scale);
		
	}
	
	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
	{
		// Dividing by 57.2958 (180/π) converts degrees to radians, so a yaw of 90 gives about
		// 1.571.
		head.field_78796_g = netHeadYaw / 57.29577951308232F;
		head.field_78795_f = headPitch / 57.295776f;
		// leg1 and leg4 share one phase while leg2 and leg3 add π, so the diagonal pairs move
		// together. A limbSwingAmount of 0 leaves all four at 0.
		leg1.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		leg2.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
		leg3.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
		leg4.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.field_178723_h.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float)Math.PI) * 2.0F * limbSwingAmount * 0.5F;
		this.field_178724_i.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
		this.field_178723_h.field_78808_h = 0.0F;
		this.field_178724_i.field_78808_h = 0.0F;
        // A value of 1 halves the swing and then subtracts π/10 ≈ 0.314; a value of 2 subtracts
        // about 0.628.
        if(this.field_78119_l != 0)
        {
            this.field_178724_i.field_78795_f = this.field_178724_i.field_78795_f * 0.5F - ((float)Math.PI / 10F) * (float)this.field_78119_l;
        }
        
        // Cleared before the switch so a field_78796_g set on an earlier frame is not carried
        // over.
        this.field_178723_h.field_78796_g = 0.0F;
        this.field_178723_h.field_78808_h = 0.0F;
        this.field_178723_h.field_78796_g = 0.0F;
        this.field_178723_h.field_78808_h = 0.0F;
        // Only 1 and 3 change the pose. A value of 3 subtracts 3π/10 ≈ 0.942 after halving and
        // sets field_78796_g to −π/6; any other value keeps the walking swing.
        switch(this.field_78120_m){
        case(0):
        	break;
        case(1):
            this.field_178723_h.field_78795_f = this.field_178723_h.field_78795_f * 0.5F - ((float)Math.PI / 10F) * (float)this.field_78120_m;
        	break;
        case(3):
            this.field_178723_h.field_78795_f = this.field_178723_h.field_78795_f * 0.5F - ((float)Math.PI / 10F) * (float)this.field_78120_m;
            this.field_178723_h.field_78796_g = -((float)Math.PI / 6F);
            break;
        }
        
        // Runs last, so it overwrites both parts' earlier angles. With armSwing and armSwingOffset
        // at 0, field_178723_h's field_78796_g is head yaw − 0.1 and field_178724_i's is head yaw
        // + 0.5. Both field_78795_f values start at −π/2 plus head pitch.
        if(this.field_78118_o){
            float armSwing = 0F;
            float armSwingOffset = 0F;
		    this.field_178723_h.field_78808_h = 0.0F;
		    this.field_178724_i.field_78808_h = 0.0F;
		    this.field_178723_h.field_78796_g = -(0.1F - armSwing * 0.6F) + this.head.field_78796_g;
		    this.field_178724_i.field_78796_g = 0.1F - armSwing * 0.6F + this.head.field_78796_g + 0.4F;
		    this.field_178723_h.field_78795_f = -((float)Math.PI / 2F) + this.head.field_78795_f;
		    this.field_178724_i.field_78795_f = -((float)Math.PI / 2F) + this.head.field_78795_f;
		    this.field_178723_h.field_78795_f -= armSwing * 1.2F - armSwingOffset * 0.4F;
		    this.field_178724_i.field_78795_f -= armSwing * 1.2F - armSwingOffset * 0.4F;
		    // ageInTicks adds a small periodic sway of 0.05 times each function result, applied in
		    // opposite directions to the two parts.
		    this.field_178723_h.field_78808_h += MathHelper.func_76134_b((float)ageInTicks * 0.09F) * 0.05F + 0.05F;
		    this.field_178724_i.field_78808_h -= MathHelper.func_76134_b((float)ageInTicks * 0.09F) * 0.05F + 0.05F;
		    this.field_178723_h.field_78795_f += MathHelper.func_76126_a((float)ageInTicks * 0.067F) * 0.05F;
		    this.field_178724_i.field_78795_f -= MathHelper.func_76126_a((float)ageInTicks * 0.067F) * 0.05F;
        }
        
        func_178685_a(this.field_78116_c, this.field_178720_f);
	}
	
	@Override
	public void func_178718_a(float scale)
	{
		field_178723_h.func_78794_c(scale);
	}
}
