/*
 * Draws a charge as flat textured squares lying on its struck face. doRender moves to the entity's
 * render position and rotates by facing so the squares lie against that face. It then picks one
 * third of the texture width by tipo, scales to 0.05625 per unit, and emits three quads once the
 * entity's tick count reaches 1. Finally it restores the GL state and hands on to the base
 * renderer.
 */
package taldatro.entidades.explosivas;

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
public class agujero_render extends Render
{
    /**
     * A single texture split into three vertical strips, one per tipo value.
     */
    private static final ResourceLocation arrowTextures = new ResourceLocation("modmercenario:textures/entity/agujero.png");

    public agujero_render(RenderManager renderManager)
    {
        super(renderManager);
    }

    public void doRender(agujero_entity bala, double x, double y, double z, float yaw, float partialTicks)
    {
    	this.func_180548_c(bala);
    	GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
    	
    	// The matrix push and the matching pop bracket every transform, so rotation and scale do
    	// not carry over to other entities.
    	GlStateManager.func_179094_E();
    	GlStateManager.func_179109_b((float)x, (float)y, (float)z);
    	// Facing 0 and any unknown value rotate 90° about z, 1 rotates -90° about z, 2 and 3 turn
    	// -90° and 90° about y, 4 keeps the default, and 5 turns 180° about y; the zero-angle
    	// calls change nothing.
    	switch (bala.getFacing()) {
    	default:
    	case 0:
    		GlStateManager.func_179114_b(0.0F, 0.0F, 1.0F, 0);
    		GlStateManager.func_179114_b(90+0.0F, 0.0F, 0.0F, 1.0F);
    		break;
    	case 1:
    		GlStateManager.func_179114_b(0.0F, 0.0F, 1.0F, 0);
    		GlStateManager.func_179114_b(-90+0.0F, 0.0F, 0.0F, 1.0F);
    		break;
    	case 2:
    		GlStateManager.func_179114_b(-90.0F, 0.0F, 1.0F, 0);
    		GlStateManager.func_179114_b(+0.0F, 0.0F, 0.0F, 1.0F);
    		break;
    	case 3:
    		GlStateManager.func_179114_b(90.0F, 0.0F, 1.0F, 0);
    		GlStateManager.func_179114_b(+0.0F, 0.0F, 0.0F, 1.0F);
    		break;
    	case 4:
    		GlStateManager.func_179114_b(0.0F, 0.0F, 1.0F, 0);
    		GlStateManager.func_179114_b(0.0F, 0.0F, 0.0F, 1.0F);
    		break;
    	case 5:
    		GlStateManager.func_179114_b(180.0F, 0.0F, 1.0F, 0);
    		GlStateManager.func_179114_b(0.0F, 0.0F, 0.0F, 1.0F);
    		break;
    	}
    	
    	float puntoXA=0.0F, puntoXB=0.33F;
    	float puntoYA=0.0F, puntoYB=1.0F;
    	
    	
    	
    	// Texture u range by tipo: 0 and unknown values use 0–0.33, 1 uses 0.33–0.66 and 2 uses
    	// 0.66–1; v always spans the full height.
    	switch (bala.getTipo()) {
    	default:
    	case 0:
    		puntoXA=0.0F;
    		puntoXB=0.33F;
    		puntoYA=0.0F;
    		puntoYB=1.0F;
    		break;
    	case 1:
    		puntoXA=0.33F;
    		puntoXB=0.66F;
    		puntoYA=0.0F;
    		puntoYB=1.0F;
    		break;
    	case 2:
    		puntoXA=0.66F;
    		puntoXB=1.0F;
    		puntoYA=0.0F;
    		puntoYB=1.0F;
    		break;
    	}
    	
    	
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
        float f10 = 0.05625F;
        GlStateManager.func_179091_B();
        
        float f11 = 0.0F - partialTicks;

        if (f11 > 0.0F)
        {
            float f12 = -MathHelper.func_76126_a(f11 * 3.0F) * f11;
            GlStateManager.func_179114_b(f12, 0.0F, 0.0F, 1.0F);
        }

        GlStateManager.func_179114_b(0.0F, 1.0F, 0.0F, 0.0F);
        // After scaling, the -4 shift and the quads at x 3.0 and 3.4 put the faces at -0.05625 and
        // -0.03375 blocks along local x, and each ±4 span is 0.45 blocks wide.
        GlStateManager.func_179152_a(f10, f10, f10);
        GlStateManager.func_179109_b(-4.0F, 0.0F, 0.0F);

        // Nothing is drawn on the first tick, before ticksInGround reaches 1.
        if (bala.getTicksInGround() >= 1)
        {
            GL11.glNormal3f(f10, 0.0F, 0.0F);
            worldrenderer.func_178970_b();
            //atras
            worldrenderer.func_178985_a(3.4D, (double)-4, (double)-4, (double)puntoXA, (double)puntoYA);
            worldrenderer.func_178985_a(3.4D, (double)-4,  (double)4, (double)puntoXA, (double)puntoYB);
            worldrenderer.func_178985_a(3.4D,  (double)4,  (double)4, (double)puntoXB, (double)puntoYB);
            worldrenderer.func_178985_a(3.4D,  (double)4, (double)-4, (double)puntoXB, (double)puntoYA);
            tessellator.func_78381_a();
            
            GL11.glNormal3f(f10, 0.0F, 0.0F);
            worldrenderer.func_178970_b();
            worldrenderer.func_178985_a((double)3.0F, (double)-4, (double)-4, (double)puntoXA, (double)puntoYA);
            worldrenderer.func_178985_a((double)3.0F, (double)-4,  (double)4, (double)puntoXA, (double)puntoYB);
            worldrenderer.func_178985_a((double)3.0F,  (double)4,  (double)4, (double)puntoXB, (double)puntoYB);
            worldrenderer.func_178985_a((double)3.0F,  (double)4, (double)-4, (double)puntoXB, (double)puntoYA);
            tessellator.func_78381_a();

            // Same plane at x=3.0 with the vertex order reversed and the normal negated, so the
            // face also shows from the other side.
            GL11.glNormal3f(-f10, 0.0F, 0.0F);
            worldrenderer.func_178970_b();
            worldrenderer.func_178985_a((double)3.0F, (double)4, (double)-4, (double)puntoXA, (double)puntoYA);
            worldrenderer.func_178985_a((double)3.0F, (double)4,  (double)4, (double)puntoXA, (double)puntoYB);
            worldrenderer.func_178985_a((double)3.0F, (double)-4,  (double)4, (double)puntoXB, (double)puntoYB);
            worldrenderer.func_178985_a((double)3.0F,  (double)-4, (double)-4, (double)puntoXB, (double)puntoYA);
            tessellator.func_78381_a();

        }
        GlStateManager.func_179101_C();
        GlStateManager.func_179121_F();
    	
        // The base call comes after the pop, so it works at the untransformed position.
        super.func_76986_a(bala, x, y, z, yaw, partialTicks);
    }

    protected ResourceLocation getEntityTexture(agujero_entity p_180550_1_)
    {
        return arrowTextures;
    }

    /**
     * Casts without a check, so this renderer must only be registered for agujero_entity.
     */
    protected ResourceLocation func_110775_a(Entity entity)
    {
        return this.getEntityTexture((agujero_entity)entity);
    }

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
    {
        this.doRender((agujero_entity)entity, x, y, z, yaw, partialTicks);
    }
}
