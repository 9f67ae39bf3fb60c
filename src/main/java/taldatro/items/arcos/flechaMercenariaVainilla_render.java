/*
 * Renders each arrow at its interpolated yaw and pitch. It binds the texture from func_110775_a
 * and builds a scaled, rolled frame inside a pushed matrix. It then draws a two-sided back cap and
 * four shaft quads, pops the matrix and lets the base Render finish. sacudida and func_110775_a
 * are the hooks a subclass replaces.
 */
package taldatro.items.arcos;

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
 * Draws the arrow as its siblings do: a two-sided back cap plus four shaft planes turned 90
 * degrees apart, shaking while arrowShake runs. Renderers of other arrow-like entities change only
 * the texture and where the shake is read.
 */
@SideOnly(Side.CLIENT)
public class flechaMercenariaVainilla_render extends Render
{
    private static final ResourceLocation arrowTextures = new ResourceLocation("modmercenario:textures/entity/mercenaryArrowVainilla.png");

    public flechaMercenariaVainilla_render(RenderManager renderManager)
    {
        super(renderManager);
    }

    /**
     * Default shake source. Because of this cast, only flechaMercenariaVainilla_entity or its
     * subclasses can use it without an override.
     */
    protected int sacudida(Entity flecha)
    {
        return ((flechaMercenariaVainilla_entity)flecha).arrowShake;
    }

    @Override
    public void func_76986_a(Entity flecha, double x, double y, double z, float entityYaw, float partialTicks)
    {
        this.func_180548_c(flecha);
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b((float)x, (float)y, (float)z);
        // Yaw is interpolated between the last and current tick and shifted by -90, so the model's
        // X axis points along the flight; pitch then turns about Z.
        GlStateManager.func_179114_b(flecha.field_70126_B + (flecha.field_70177_z - flecha.field_70126_B) * partialTicks - 90.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager.func_179114_b(flecha.field_70127_C + (flecha.field_70125_A - flecha.field_70127_C) * partialTicks, 0.0F, 0.0F, 1.0F);
        Tessellator tessellator = Tessellator.func_178181_a();
        WorldRenderer worldrenderer = tessellator.func_178180_c();
        // Shaft rows 0 to 5 and back cap rows 5 to 10 of a 32-pixel-tall texture.
        double shaftMaxV = 5.0D / 32.0D;
        double backMaxV = 10.0D / 32.0D;
        // Model units times 0.05625 give blocks: the 16-unit shaft is 0.9 blocks long.
        float scale = 0.05625F;
        // Rescaling normals keeps lighting correct after the uniform scale; it is switched off
        // again before the matrix is popped.
        GlStateManager.func_179091_B();
        // Example: arrowShake 7 with partialTicks 0.5 gives 6.5, a roll of -sin(19.5) * 6.5, about
        // -3.9 degrees. The wobble fades to nothing as the count reaches zero.
        float shake = (float)this.sacudida(flecha) - partialTicks;

        if (shake > 0.0F)
        {
            GlStateManager.func_179114_b(-MathHelper.func_76126_a(shake * 3.0F) * shake, 0.0F, 0.0F, 1.0F);
        }

        GlStateManager.func_179114_b(45.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager.func_179152_a(scale, scale, scale);
        // Shifts the model 4 units back, so the shaft spans -12 to 4 and the cap at -7 lands at
        // -11, near the tail.
        GlStateManager.func_179109_b(-4.0F, 0.0F, 0.0F);

        // The back cap, drawn once per side with the winding reversed.
        for (int lado = -1; lado <= 1; lado += 2)
        {
            GL11.glNormal3f(scale * lado, 0.0F, 0.0F);
            worldrenderer.func_178970_b();
            worldrenderer.func_178985_a(-7.0D, -2.0D * lado, -2.0D, 0.0D, shaftMaxV);
            worldrenderer.func_178985_a(-7.0D, -2.0D * lado, 2.0D, 0.15625D, shaftMaxV);
            worldrenderer.func_178985_a(-7.0D, 2.0D * lado, 2.0D, 0.15625D, backMaxV);
            worldrenderer.func_178985_a(-7.0D, 2.0D * lado, -2.0D, 0.0D, backMaxV);
            tessellator.func_78381_a();
        }

        // Each pass adds 90 degrees to the 45-degree roll, giving crossed planes at 135, 225, 315
        // and 45 degrees. U 0 to 0.5 covers the shaft's part of the texture.
        for (int i = 0; i < 4; ++i)
        {
            GlStateManager.func_179114_b(90.0F, 1.0F, 0.0F, 0.0F);
            GL11.glNormal3f(0.0F, 0.0F, scale);
            worldrenderer.func_178970_b();
            worldrenderer.func_178985_a(-8.0D, -2.0D, 0.0D, 0.0D, 0.0D);
            worldrenderer.func_178985_a(8.0D, -2.0D, 0.0D, 0.5D, 0.0D);
            worldrenderer.func_178985_a(8.0D, 2.0D, 0.0D, 0.5D, shaftMaxV);
            worldrenderer.func_178985_a(-8.0D, 2.0D, 0.0D, 0.0D, shaftMaxV);
            tessellator.func_78381_a();
        }

        GlStateManager.func_179101_C();
        GlStateManager.func_179121_F();
        super.func_76986_a(flecha, x, y, z, entityYaw, partialTicks);
    }

    protected ResourceLocation func_110775_a(Entity entity)
    {
        return arrowTextures;
    }
}
