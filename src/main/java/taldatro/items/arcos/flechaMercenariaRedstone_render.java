/*
 * Draws the redstone mercenary arrow entity on the client. Rendering enters through the
 * func_76986_a override, which casts the entity and calls doRender. doRender applies interpolated
 * angles and an optional shake, then emits two end quads and four shaft quads. Each quad is its
 * own batch, opened by func_178970_b and flushed by func_78381_a. It finishes by passing the same
 * arguments to the parent func_76986_a, and every arrow shares the one texture returned through
 * func_110775_a.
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
public class flechaMercenariaRedstone_render extends Render
{
 
   private static final ResourceLocation arrowTextures = new ResourceLocation("modmercenario:textures/entity/mercenaryArrowRedStone.png");

private static final String __OBFID = "CL_00000978";
    
    public flechaMercenariaRedstone_render(RenderManager renderManager)
    {
        super(renderManager);
    }

    public void doRender(flechaMercenariaRedstone_entity flecha, double x, double y, double z, float entityYaw, float partialTicks)
    {
        this.func_180548_c(flecha);
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b((float)x, (float)y, (float)z);
        // The first angle is interpolated from field_70126_B toward field_70177_z by partialTicks,
        // then offset by -90; with 10, 20 and 0.5 it gives 15 - 90 = -75. The next line
        // interpolates field_70127_C toward field_70125_A the same way, with no offset.
        GlStateManager.func_179114_b(flecha.field_70126_B + (flecha.field_70177_z - flecha.field_70126_B) * partialTicks - 90.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager.func_179114_b(flecha.field_70127_C + (flecha.field_70125_A - flecha.field_70127_C) * partialTicks, 0.0F, 0.0F, 1.0F);
        Tessellator tessellator = Tessellator.func_178181_a();
        final WorldRenderer worldrenderer = tessellator.func_178180_c();
        // arrowType is fixed at 0, so the V bounds come out as 0 to 5/32 = 0.15625 for the shaft
        // and 0.15625 to 10/32 = 0.3125 for the end, two adjacent bands of the texture.
        byte arrowType = 0;
        // texture coordinates of the shaft
        float shaftMinU = 0.0F;
        float shaftMaxU = 0.5F;
        float shaftMinV = (float)(0 + arrowType * 10) / 32.0F;
        float shaftMaxV = (float)(5 + arrowType * 10) / 32.0F;
        // texture coordinates of the back end
        float endMinU = 0.0F;
        float endMaxU = 0.15625F;
        float endMinV = (float)(5 + arrowType * 10) / 32.0F;
        float endMaxV = (float)(10 + arrowType * 10) / 32.0F;
        final float scale = 0.05625F;
        GlStateManager.func_179091_B();

        // shake is positive only while arrowShake exceeds partialTicks. For arrowShake 1 and
        // partialTicks 0.25 it is 0.75, giving -MathHelper.func_76126_a(2.25) * 0.75; arrowShake 0
        // skips the extra angle.
        float shake = (float)flecha.arrowShake - partialTicks;

        if (shake > 0.0F)
        {
            float shakeAngle = -MathHelper.func_76126_a(shake * 3.0F) * shake;
            GlStateManager.func_179114_b(shakeAngle, 0.0F, 0.0F, 1.0F);
        }

        GlStateManager.func_179114_b(45.0F, 1.0F, 0.0F, 0.0F);
        GlStateManager.func_179152_a(scale, scale, scale);
        GlStateManager.func_179109_b(-4.0F, 0.0F, 0.0F);
        GL11.glNormal3f(scale, 0.0F, 0.0F);
        worldrenderer.func_178970_b();
        // Both end quads use the same four corners at x = -7, the second with vertical order
        // reversed and the normal's sign flipped, so each side of that plane gets a quad.
        worldrenderer.func_178985_a(-7.0D, -2.0D, -2.0D, endMinU, endMinV);
        worldrenderer.func_178985_a(-7.0D, -2.0D, 2.0D, endMaxU, endMinV);
        worldrenderer.func_178985_a(-7.0D, 2.0D, 2.0D, endMaxU, endMaxV);
        worldrenderer.func_178985_a(-7.0D, 2.0D, -2.0D, endMinU, endMaxV);
        tessellator.func_78381_a();
        GL11.glNormal3f(-scale, 0.0F, 0.0F);
        worldrenderer.func_178970_b();
        worldrenderer.func_178985_a(-7.0D, 2.0D, -2.0D, endMinU, endMinV);
        worldrenderer.func_178985_a(-7.0D, 2.0D, 2.0D, endMaxU, endMinV);
        worldrenderer.func_178985_a(-7.0D, -2.0D, 2.0D, endMaxU, endMaxV);
        worldrenderer.func_178985_a(-7.0D, -2.0D, -2.0D, endMinU, endMaxV);
        tessellator.func_78381_a();

        // Each pass first adds another 90 about (1, 0, 0), so the four identical quads from x = -8
        // to 8 land at four successive angles totalling 360.
        for (int i = 0; i < 4; ++i)
        {
            GlStateManager.func_179114_b(90.0F, 1.0F, 0.0F, 0.0F);
            GL11.glNormal3f(0.0F, 0.0F, scale);
            worldrenderer.func_178970_b();
            worldrenderer.func_178985_a(-8.0D, -2.0D, 0.0D, shaftMinU, shaftMinV);
            worldrenderer.func_178985_a(8.0D, -2.0D, 0.0D, shaftMaxU, shaftMinV);
            worldrenderer.func_178985_a(8.0D, 2.0D, 0.0D, shaftMaxU, shaftMaxV);
            worldrenderer.func_178985_a(-8.0D, 2.0D, 0.0D, shaftMinU, shaftMaxV);
            tessellator.func_78381_a();
        }

        GlStateManager.func_179101_C();
        GlStateManager.func_179121_F();
        // super is required: this class's own func_76986_a calls doRender, so calling it here
        // would recurse without end.
        super.func_76986_a(flecha, x, y, z, entityYaw, partialTicks);
    }

    /**
     * Returns the location of an entity's texture.
     */
    protected ResourceLocation getEntityTexture(flechaMercenariaRedstone_entity flecha)
    {
        return arrowTextures;
    }

    /**
     * An entity that is not a flechaMercenariaRedstone_entity fails this cast with a
     * ClassCastException; the cast in func_76986_a behaves the same.
     */
    protected ResourceLocation func_110775_a(Entity entity)
    {
        return this.getEntityTexture((flechaMercenariaRedstone_entity)entity);
    }

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        this.doRender((flechaMercenariaRedstone_entity)entity, x, y, z, entityYaw, partialTicks);
    }
}
