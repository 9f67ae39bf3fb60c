/*
 * Draws a grenade entity on the client as textured quads cut from one shared image. doRender
 * blends the entity's angle fields by partialTicks and adds a fading wobble while arrowShake is
 * positive. It then picks a third of the image's width from getTipo() and emits eight quads.
 * func_76986_a and func_110775_a only cast the entity and pass it to doRender and
 * getEntityTexture.
 */
package taldatro.items.armasdefuego.granadas;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class granadaMercenariaExplosiva_render extends Render
{
    /**
     * Shared by all grenade types; doRender samples U 0-0.33, 0.33-0.66 or 0.66-1 of it, always
     * with the full V range 0-1.
     */
    private static final ResourceLocation arrowTextures = new ResourceLocation("modmercenario:textures/entity/granadas.png");
    private static final String __OBFID = "CL_00000978";

    public granadaMercenariaExplosiva_render(RenderManager renderManager)
    {
        super(renderManager);
    }

    public void doRender(granadaMercenariaExplosiva_entity granada, double x, double y, double z, float entityYaw, float partialTicks)
    {
    	
        this.func_180548_c(granada);
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b((float)x, (float)y, (float)z);
        // Blends field_70126_B toward field_70177_z by partialTicks and subtracts 90; e.g. 10 and
        // 20 at partialTicks 0.5 give 15 - 90 = -75.
        GlStateManager.func_179114_b(granada.field_70126_B + (granada.field_70177_z - granada.field_70126_B) * partialTicks - 90.0F, 0.0F, 1.0F, 0.0F);
        // Same blend for field_70127_C toward field_70125_A, with no offset.
        GlStateManager.func_179114_b(granada.field_70127_C + (granada.field_70125_A - granada.field_70127_C) * partialTicks, 0.0F, 0.0F, 1.0F);
        Tessellator tessellator = Tessellator.func_178181_a();
        WorldRenderer worldrenderer = tessellator.func_178180_c();
        byte b0 = 0;
        float f2 = 0.0F;
        float f3 = 0.5F;
        float f4 = (float)(0 + b0 * 10) / 32.0F;
        float f5 = (float)(5 + b0 * 10) / 32.0F;
        float f6 = 0.0F;
        float f7 = 0.15625F;
        float f8 = (float)(5 + b0 * 10) / 32.0F;
        float f9 = (float)(10 + b0 * 10) / 32.0F;
        // Used both as the uniform factor for func_179152_a and as the length of every normal
        // passed to glNormal3f.
        float f10 = 0.05625F;
        GlStateManager.func_179091_B();
        // With arrowShake 0 this is 0 or below, so the wobble is skipped.
        float f11 = (float)granada.arrowShake - partialTicks;

        if (f11 > 0.0F)
        {
            // The angle is multiplied by f11 itself, so it shrinks as arrowShake counts down; f11
            // = 2 gives -MathHelper.func_76126_a(6) * 2.
            float f12 = -MathHelper.func_76126_a(f11 * 3.0F) * f11;
            GlStateManager.func_179114_b(f12, 0.0F, 0.0F, 1.0F);
        }

        GlStateManager.func_179114_b(45.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager.func_179152_a(f10, f10, f10);
        GlStateManager.func_179109_b(0.0F, 0.0F, 0.0F);

        // Default is the left third of the image; any getTipo() value other than 2 or 3, including
        // 1, keeps it.
        float puntoXA=0;
        float puntoXB=0.33f;
        float puntoYA=0;
        float puntoYB=1f;

        switch(granada.getTipo()) {
	        case 2:
	        	puntoXA=0.33f;
	        	puntoXB=0.66f;
	        	puntoYA=0.0f;
	        	puntoYB=1f;
	        	break;
	        case 3:
	        	puntoXA=0.66f;
	        	puntoXB=1f;
	        	puntoYA=0.0f;
	        	puntoYB=1f;
	        	break;
	    }

        // Planes at x = -1 and x = 1, each spanning -1.8 to 1.8; each plane is drawn twice with
        // corner order reversed and the normal's sign flipped, giving one face pointing each way.
        GL11.glNormal3f(f10, 0.0F, 0.0F);
        worldrenderer.func_178970_b();
        worldrenderer.func_178985_a((double)-1.0, (double)-1.8, (double)-1.8, (double)puntoXA, (double)puntoYA);
        worldrenderer.func_178985_a((double)-1.0,(double) -1.8, (double)1.8, (double)puntoXA, (double)puntoYB);
        worldrenderer.func_178985_a((double)-1.0, (double)1.8,(double) 1.8,(double) puntoXB, (double)puntoYB);
        worldrenderer.func_178985_a((double)-1.0,(double) 1.8, (double)-1.8,(double) puntoXB,(double) puntoYA);
        tessellator.func_78381_a();
        GL11.glNormal3f(-f10, 0.0F, 0.0F);
        worldrenderer.func_178970_b();
        worldrenderer.func_178985_a((double)-1.0, (double)1.8, (double)-1.8, (double)puntoXA, (double)puntoYA);
        worldrenderer.func_178985_a((double)-1.0, (double)1.8, (double)1.8, (double)puntoXA, (double)puntoYB);
        worldrenderer.func_178985_a((double)-1.0, (double)-1.8, (double)1.8, (double)puntoXB, (double)puntoYB);
        worldrenderer.func_178985_a((double)-1.0, (double)-1.8, (double)-1.8, (double)puntoXB, (double)puntoYA);
        tessellator.func_78381_a();
        GL11.glNormal3f(f10, 0.0F, 0.0F);
        worldrenderer.func_178970_b();
        worldrenderer.func_178985_a((double)1.0, (double)-1.8, (double)-1.8, (double)puntoXA, (double)puntoYA);
        worldrenderer.func_178985_a((double)1.0, (double)-1.8, (double)1.8, (double)puntoXA, (double)puntoYB);
        worldrenderer.func_178985_a((double)1.0,(double) 1.8,(double) 1.8,(double) puntoXB, (double)puntoYB);
        worldrenderer.func_178985_a((double)1.0, (double)1.8, (double)-1.8,(double) puntoXB,(double) puntoYA);
        tessellator.func_78381_a();
        GL11.glNormal3f(-f10, 0.0F, 0.0F);
        worldrenderer.func_178970_b();
        worldrenderer.func_178985_a((double)1.0, (double)1.8, (double)-1.8, (double)puntoXA, (double)puntoYA);
        worldrenderer.func_178985_a((double)1.0, (double)1.8, (double)1.8, (double)puntoXA, (double)puntoYB);
        worldrenderer.func_178985_a((double)1.0, (double)-1.8, (double)1.8, (double)puntoXB, (double)puntoYB);
        worldrenderer.func_178985_a((double)1.0, (double)-1.8, (double)-1.8, (double)puntoXB, (double)puntoYA);
        tessellator.func_78381_a();

        // Four 6 by 4 quads; the 90 passed before each one adds to the previous, so the copies sit
        // at 90, 180, 270 and 360.
        for (int i = 0; i < 4; ++i)
        {
            GlStateManager.func_179114_b(90.0F, 1.0F, 0.0F, 0.0F);
            GL11.glNormal3f(0.0F, 0.0F, f10);
            worldrenderer.func_178970_b();
            worldrenderer.func_178985_a((double)-3.0, (double)-2.0, (double)0, (double)puntoXA, (double)puntoYA);
            worldrenderer.func_178985_a((double)3.0,(double) -2.0,(double) 0, (double)puntoXA, (double)puntoYB);
            worldrenderer.func_178985_a((double)3.0,(double) 2.0, (double)0, (double)puntoXB,(double) puntoYB);
            worldrenderer.func_178985_a((double)-3.0,(double) 2.0, (double)0, (double)puntoXB, (double)puntoYA);
            tessellator.func_78381_a();
        }

        GlStateManager.func_179101_C();
        GlStateManager.func_179121_F();
        // Must stay a super call: this class's own func_76986_a calls doRender, so an unqualified
        // call would recurse.
        super.func_76986_a(granada, x, y, z, entityYaw, partialTicks);
    }

    protected ResourceLocation getEntityTexture(granadaMercenariaExplosiva_entity granada)
    {
        return arrowTextures;
    }

    /**
     * Returns the location of an entity's texture. Doesn't seem to be called unless you call Render.bindEntityTexture.
     */
    protected ResourceLocation func_110775_a(Entity entity)
    {
        // The cast throws ClassCastException if this renderer is handed any other entity class.
        return this.getEntityTexture((granadaMercenariaExplosiva_entity)entity);
    }

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        // Bridges the base Entity signature to the typed doRender, with the same cast rule.
        this.doRender((granadaMercenariaExplosiva_entity)entity, x, y, z, entityYaw, partialTicks);
    }
}
