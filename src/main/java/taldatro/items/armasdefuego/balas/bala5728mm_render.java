/*
 * Renders every bullet that uses this class or a subclass. It binds the texture and turns a pushed
 * matrix to the interpolated yaw and pitch, then applies the fading shake roll. It draws a centred
 * 4-unit body with a cap at its tail, pops the matrix and calls the base Render.
 */
package taldatro.items.armasdefuego.balas;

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

/**
 * Draws a bullet as a short arrow: a two-sided back cap and four body planes turned 90 degrees
 * apart about the flight axis, shaking while arrowShake runs. The other bullet renderers change
 * only the texture (and, for bullets of other classes, where the shake is read).
 */
@SideOnly(Side.CLIENT)
public class bala5728mm_render extends Render
{
    private static final ResourceLocation textura = new ResourceLocation("modmercenario:textures/entity/bala5728mm.png");

    public bala5728mm_render(RenderManager renderManager)
    {
        super(renderManager);
    }

    /**
     * Default shake source. A bullet whose entity is not bala5728mm_entity or a subclass needs an
     * override, or this cast throws ClassCastException.
     */
    protected int sacudida(Entity bala)
    {
        return ((bala5728mm_entity)bala).arrowShake;
    }

    @Override
    public void func_76986_a(Entity bala, double x, double y, double z, float entityYaw, float partialTicks)
    {
        this.func_180548_c(bala);
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b((float)x, (float)y, (float)z);
        // The -90 lines the model's X axis up with the flight yaw; pitch is then applied about Z.
        GlStateManager.func_179114_b(bala.field_70126_B + (bala.field_70177_z - bala.field_70126_B) * partialTicks - 90.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager.func_179114_b(bala.field_70127_C + (bala.field_70125_A - bala.field_70127_C) * partialTicks, 0.0F, 0.0F, 1.0F);
        Tessellator tessellator = Tessellator.func_178181_a();
        WorldRenderer worldrenderer = tessellator.func_178180_c();
        // No translate follows the scale, so the body spans -2 to 2 units, 0.225 blocks, centred
        // on the entity.
        float escala = 0.05625F;
        GlStateManager.func_179091_B();
        // Same shake as the arrows: arrowShake 3 with partialTicks 1 gives 2, a roll of -sin(6) *
        // 2, about 0.56 degrees.
        float shake = (float)this.sacudida(bala) - partialTicks;

        if (shake > 0.0F)
        {
            GlStateManager.func_179114_b(-MathHelper.func_76126_a(shake * 3.0F) * shake, 0.0F, 0.0F, 1.0F);
        }

        GlStateManager.func_179114_b(45.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager.func_179152_a(escala, escala, escala);

        // The back cap, drawn once per side with the winding reversed.
        for (int lado = -1; lado <= 1; lado += 2)
        {
            // The cap is a 2x2-unit square at the tail, textured from the lower half of the image
            // (V 0.5 to 1, U 0 to 0.5).
            GL11.glNormal3f(escala * lado, 0.0F, 0.0F);
            worldrenderer.func_178970_b();
            worldrenderer.func_178985_a(-2.0D, -1.0D * lado, -1.0D, 0.0D, 0.5D);
            worldrenderer.func_178985_a(-2.0D, -1.0D * lado, 1.0D, 0.5D, 0.5D);
            worldrenderer.func_178985_a(-2.0D, 1.0D * lado, 1.0D, 0.5D, 1.0D);
            worldrenderer.func_178985_a(-2.0D, 1.0D * lado, -1.0D, 0.0D, 1.0D);
            tessellator.func_78381_a();
        }

        for (int i = 0; i < 4; ++i)
        {
            // Four body quads 90 degrees apart after the 45-degree roll, each mapped to the full
            // width and upper half of the texture.
            GlStateManager.func_179114_b(90.0F, 1.0F, 0.0F, 0.0F);
            GL11.glNormal3f(0.0F, 0.0F, escala);
            worldrenderer.func_178970_b();
            worldrenderer.func_178985_a(-2.0D, -1.0D, 0.0D, 0.0D, 0.0D);
            worldrenderer.func_178985_a(2.0D, -1.0D, 0.0D, 1.0D, 0.0D);
            worldrenderer.func_178985_a(2.0D, 1.0D, 0.0D, 1.0D, 0.5D);
            worldrenderer.func_178985_a(-2.0D, 1.0D, 0.0D, 0.0D, 0.5D);
            tessellator.func_78381_a();
        }

        GlStateManager.func_179101_C();
        GlStateManager.func_179121_F();
        super.func_76986_a(bala, x, y, z, entityYaw, partialTicks);
    }

    protected ResourceLocation func_110775_a(Entity entity)
    {
        return textura;
    }
}
