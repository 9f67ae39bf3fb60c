/*
 * Draws flechaMercenariaObsidiana_entity instances as a small textured model. func_76986_a casts
 * the entity and forwards it to doRender. doRender places and turns the model from the entity's
 * angles blended by partialTicks, wobbles it while arrowShake is above zero, and draws a square
 * back face from both sides plus four shaft faces. It then hands over to the base Render method.
 * Only static constants are held, so each frame depends only on the entity and partialTicks.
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

@SideOnly(Side.CLIENT)
public class flechaMercenariaObsidiana_render extends Render
{
    /**
     * One location shared by every instance; getEntityTexture returns it for any entity passed in.
     */
    private static final ResourceLocation arrowTextures = new ResourceLocation("modmercenario:textures/entity/mercenaryArrowObsidiana.png");
    private static final String __OBFID = "CL_00000978";

    public flechaMercenariaObsidiana_render(RenderManager renderManager)
    {
        super(renderManager);
    }

    public void doRender(flechaMercenariaObsidiana_entity flecha, double x, double y, double z, float entityYaw, float partialTicks)
    {
        this.func_180548_c(flecha);
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
    	GlStateManager.func_179094_E();

        // The position is set before the angle calls so the model turns around the arrow's own
        // spot; reversing the order would swing it around a different point.
        GlStateManager.func_179109_b((float)x, (float)y, (float)z);
        // Yaw is field_70126_B moved toward field_70177_z by partialTicks, minus 90: with 30 and
        // 50 at partialTicks 0.25 this gives 35 - 90 = -55 degrees about the y axis.
        GlStateManager.func_179114_b(flecha.field_70126_B + (flecha.field_70177_z - flecha.field_70126_B) * partialTicks - 90.0F, 0.0F, 1.0F, 0.0F);
        // Pitch blends field_70127_C toward field_70125_A the same way, with no offset, about the
        // z axis.
        GlStateManager.func_179114_b(flecha.field_70127_C + (flecha.field_70125_A - flecha.field_70127_C) * partialTicks, 0.0F, 0.0F, 1.0F);
        Tessellator tessellator = Tessellator.func_178181_a();
        WorldRenderer worldrenderer = tessellator.func_178180_c();
        float shaftMinU = 0.0F;
        float shaftMaxU = 0.5F;
        final float TEXTURE_HEIGHT_IN_PIXELS = 32.0f;
        // V values are pixel rows over the 32-pixel height: the shaft uses rows 0 to 5 (0 to
        // 0.15625) and the back uses rows 5 to 10 (0.15625 to 0.3125); each 5 * 0 term contributes
        // zero.
        float shaftMinV = (0 + 5 * 0) / TEXTURE_HEIGHT_IN_PIXELS;
        float shaftMaxV = (5 + 5 * 0) / TEXTURE_HEIGHT_IN_PIXELS;
        float backMinU = 0.0F;
        float backMaxU = 0.15625F;
        float backMinV = (5 + 5 * 0) / TEXTURE_HEIGHT_IN_PIXELS;
        float backMaxV = (10 + 5 * 0) / TEXTURE_HEIGHT_IN_PIXELS;
        float scale = 0.05625F;
        GlStateManager.func_179091_B();
        // With arrowShake 4 and partialTicks 0.5 this is 3.5 and the wobble runs; once arrowShake
        // is 0 the value is at most 0 and no wobble is applied.
        float shake = flecha.arrowShake - partialTicks;

        // wobble while the arrow is still shaking after a hit
        if (shake > 0.0F)
        {
            // Multiplying by shake ties the angle's size to shake, so it becomes 0 when shake
            // reaches 0.
            float shakeAngle = -MathHelper.func_76126_a(shake * 3.0F) * shake;
            GlStateManager.func_179114_b(shakeAngle, 0.0F, 0.0F, 1.0F);
        }

        // The 45-degree tilt about x, then scale 0.05625 on all three axes and a -4 shift on x,
        // define the frame the vertex coordinates below are given in.
        GlStateManager.func_179114_b(45.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager.func_179152_a(scale, scale, scale);
        GlStateManager.func_179109_b(-4.0F, 0.0F, 0.0F);
        GL11.glNormal3f(scale, 0.0F, 0.0F);
        worldrenderer.func_178970_b();
        // Back face: a square at x = -7 spanning -2 to 2 in y and z, using the back texture
        // region.
        worldrenderer.func_178985_a((double)(-7.0F), (double)(-2.0F), (double)(-2.0F), (double)backMinU, (double)backMinV);
        worldrenderer.func_178985_a((double)(-7.0F), (double)(-2.0F), (double)(2.0F), (double)backMaxU, (double)backMinV);
        worldrenderer.func_178985_a((double)(-7.0F), (double)(2.0F), (double)(2.0F), (double)backMaxU, (double)backMaxV);
        worldrenderer.func_178985_a((double)(-7.0F), (double)(2.0F), (double)(-2.0F), (double)backMinU, (double)backMaxV);
        tessellator.func_78381_a();
        // The same square with the vertex order reversed and the normal flipped, so the back shows
        // from either side.
        GL11.glNormal3f(-scale, 0.0F, 0.0F);
        worldrenderer.func_178970_b();
        worldrenderer.func_178985_a((double)(-7.0F), (double)(2.0F), (double)(-2.0F), (double)backMinU, (double)backMinV);
        worldrenderer.func_178985_a((double)(-7.0F), (double)(2.0F), (double)(2.0F), (double)backMaxU, (double)backMinV);
        worldrenderer.func_178985_a((double)(-7.0F), (double)(-2.0F), (double)(2.0F), (double)backMaxU, (double)backMaxV);
        worldrenderer.func_178985_a((double)(-7.0F), (double)(-2.0F), (double)(-2.0F), (double)backMinU, (double)backMaxV);
        tessellator.func_78381_a();

        // Each pass turns a further 90 degrees about x before drawing the quad (x -8 to 8, y -2 to
        // 2, z 0), so the four faces sit a quarter turn apart as two crossed planes, each seen
        // from both sides.
        for (int i = 0; i < 4; ++i)
        {
            GlStateManager.func_179114_b(90.0F, 1.0F, 0.0F, 0.0F);
            GL11.glNormal3f(0.0F, 0.0F, scale);
            worldrenderer.func_178970_b();
            worldrenderer.func_178985_a((double)(-8.0F), (double)(-2.0F), (double)(0.0F), (double)shaftMinU, (double)shaftMinV);
            worldrenderer.func_178985_a((double)(8.0F), (double)(-2.0F), (double)(0.0F), (double)shaftMaxU, (double)shaftMinV);
            worldrenderer.func_178985_a((double)(8.0F), (double)(2.0F), (double)(0.0F), (double)shaftMaxU, (double)shaftMaxV);
            worldrenderer.func_178985_a((double)(-8.0F), (double)(2.0F), (double)(0.0F), (double)shaftMinU, (double)shaftMaxV);
            tessellator.func_78381_a();
        }

        // These close, in reverse order, the func_179091_B and func_179094_E calls made before
        // drawing.
        GlStateManager.func_179101_C();
        GlStateManager.func_179121_F();
        // Calling through super reaches the base Render method, not this class's override, so
        // doRender is not re-entered.
        super.func_76986_a(flecha, x, y, z, entityYaw, partialTicks);
    }

    protected ResourceLocation getEntityTexture(flechaMercenariaObsidiana_entity entity)
    {
        return arrowTextures;
    }

    protected ResourceLocation func_110775_a(Entity entity)
    {
        // The cast means passing any entity other than a flechaMercenariaObsidiana_entity throws
        // ClassCastException.
        return this.getEntityTexture((flechaMercenariaObsidiana_entity)entity);
    }

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        // Same cast as func_110775_a: only flechaMercenariaObsidiana_entity instances may reach
        // this renderer.
        this.doRender((flechaMercenariaObsidiana_entity)entity, x, y, z, entityYaw, partialTicks);
    }
}
