/*
 * Draws a small textured box for a placed charge entity on the client. doRender binds the texture
 * from getEntityTexture and turns the model according to the entity's facing code. It picks one
 * horizontal third of the texture from the entity's type code. Once the entity has at least one
 * tick in the ground, it sends three parallel quads and four side strips through the tessellator.
 * All transforms sit between a matrix push and pop, and the base renderer's own render step runs
 * after the pop.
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

@SideOnly(value=Side.CLIENT)
public class c4_render
extends Render {
    /**
     * One texture is shared by every charge; the type code only changes which third of its width
     * is sampled.
     */
    private static final ResourceLocation arrowTextures = new ResourceLocation("modmercenario:textures/entity/c4.png");
    private static final String __OBFID = "CL_00000978";

    public c4_render(RenderManager renderManager) {
        super(renderManager);
    }

    /**
     * Expects a c4_entity: the Entity-typed func_76986_a override casts and forwards here, so any
     * other entity type given to this renderer throws a ClassCastException.
     */
    public void doRender(c4_entity bala, double x, double y, double z, float yaw, float partialTicks) {
        this.func_180548_c(bala);
        // Resets the colour to opaque white, so a tint left by an earlier draw does not darken the
        // texture.
        GlStateManager.func_179131_c((float)1.0f, (float)1.0f, (float)1.0f, (float)1.0f);
        // This push is matched by the pop just before the super call; any early return added
        // between them must pop as well, or the matrix stack stays unbalanced.
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b((float)((float)x), (float)((float)y), (float)((float)z));
        // Only the non-zero angles take effect: 1 turns -90 degrees about Z, 2 turns -90 about Y,
        // 3 turns 90 about Y, 4 leaves the model as is, 5 turns 180 about Y, and 0 or any other
        // code turns 90 about Z.
        switch (bala.getFacing()) {
            case 1: {
                GlStateManager.func_179114_b((float)0.0f, (float)0.0f, (float)1.0f, (float)0.0f);
                GlStateManager.func_179114_b((float)-90.0f, (float)0.0f, (float)0.0f, (float)1.0f);
                break;
            }
            case 2: {
                GlStateManager.func_179114_b((float)-90.0f, (float)0.0f, (float)1.0f, (float)0.0f);
                GlStateManager.func_179114_b((float)0.0f, (float)0.0f, (float)0.0f, (float)1.0f);
                break;
            }
            case 3: {
                GlStateManager.func_179114_b((float)90.0f, (float)0.0f, (float)1.0f, (float)0.0f);
                GlStateManager.func_179114_b((float)0.0f, (float)0.0f, (float)0.0f, (float)1.0f);
                break;
            }
            case 4: {
                GlStateManager.func_179114_b((float)0.0f, (float)0.0f, (float)1.0f, (float)0.0f);
                GlStateManager.func_179114_b((float)0.0f, (float)0.0f, (float)0.0f, (float)1.0f);
                break;
            }
            case 5: {
                GlStateManager.func_179114_b((float)180.0f, (float)0.0f, (float)1.0f, (float)0.0f);
                GlStateManager.func_179114_b((float)0.0f, (float)0.0f, (float)0.0f, (float)1.0f);
                break;
            }
            default: {
                GlStateManager.func_179114_b((float)0.0f, (float)0.0f, (float)1.0f, (float)0.0f);
                GlStateManager.func_179114_b((float)90.0f, (float)0.0f, (float)0.0f, (float)1.0f);
            }
        }
        // Type 0 and any unlisted code keep u 0 to 0.33, type 1 uses 0.33 to 0.66 and type 2 uses
        // 0.66 to 1.0; v always spans the full height, 0 to 1.
        float puntoXA = 0.0f;
        float puntoXB = 0.33f;
        float puntoYA = 0.0f;
        float puntoYB = 1.0f;
        switch (bala.getTipo()) {
            case 1: {
                puntoXA = 0.33f;
                puntoXB = 0.66f;
                puntoYA = 0.0f;
                puntoYB = 1.0f;
                break;
            }
            case 2: {
                puntoXA = 0.66f;
                puntoXB = 1.0f;
                puntoYA = 0.0f;
                puntoYB = 1.0f;
                break;
            }
        }
        Tessellator tessellator = Tessellator.func_178181_a();
        WorldRenderer worldrenderer = tessellator.func_178180_c();
        byte frameOffset = 0;
        float uMin = 0.0f;
        float uMax = 0.5f;
        float vMin = (float)(0 + frameOffset * 10) / 32.0f;
        float vMax = (float)(5 + frameOffset * 10) / 32.0f;
        float startU = 0.0f;
        float endU = 0.15625f;
        float startV = (float)(5 + frameOffset * 10) / 32.0f;
        float endV = (float)(10 + frameOffset * 10) / 32.0f;
        float scale = 0.05625f;
        GlStateManager.func_179091_B();
        float swing = 0.0f - partialTicks;
        if (swing > 0.0f) {
            float swingAngle = - MathHelper.func_76126_a(swing * 3.0f) * swing;
            GlStateManager.func_179114_b((float)swingAngle, (float)0.0f, (float)0.0f, (float)1.0f);
        }
        // Turns the model onto its side, then scales it so the 8-unit square spans 8 × 0.05625 =
        // 0.45 blocks; the -4 shift is in scaled units, so it is -0.225 blocks.
        GlStateManager.func_179114_b((float)90.0f, (float)1.0f, (float)0.0f, (float)0.0f);
        GlStateManager.func_179152_a((float)scale, (float)scale, (float)scale);
        GlStateManager.func_179109_b((float)-4.0f, (float)0.0f, (float)0.0f);
        // The geometry is drawn only after the first tick in the ground; before that, only the
        // base renderer's step at the end runs.
        if (bala.getTicksInGround() >= 1) {
            // The quads at x=2 and x=3 use the same vertex order and a +x normal; the one at x=4
            // reverses the order and the normal, so it faces the opposite way.
            GL11.glNormal3f((float)scale, (float)0.0f, (float)0.0f);
            worldrenderer.func_178970_b();
            worldrenderer.func_178985_a(2.0, -4.0, -4.0, (double)puntoXA, (double)puntoYA);
            worldrenderer.func_178985_a(2.0, -4.0, 4.0, (double)puntoXA, (double)puntoYB);
            worldrenderer.func_178985_a(2.0, 4.0, 4.0, (double)puntoXB, (double)puntoYB);
            worldrenderer.func_178985_a(2.0, 4.0, -4.0, (double)puntoXB, (double)puntoYA);
            tessellator.func_78381_a();
            GL11.glNormal3f((float)scale, (float)0.0f, (float)0.0f);
            worldrenderer.func_178970_b();
            worldrenderer.func_178985_a(3.0, -4.0, -4.0, (double)puntoXA, (double)puntoYA);
            worldrenderer.func_178985_a(3.0, -4.0, 4.0, (double)puntoXA, (double)puntoYB);
            worldrenderer.func_178985_a(3.0, 4.0, 4.0, (double)puntoXB, (double)puntoYB);
            worldrenderer.func_178985_a(3.0, 4.0, -4.0, (double)puntoXB, (double)puntoYA);
            tessellator.func_78381_a();
            GL11.glNormal3f((float)(-scale), (float)0.0f, (float)0.0f);
            worldrenderer.func_178970_b();
            worldrenderer.func_178985_a(4.0, 4.0, -4.0, (double)puntoXA, (double)puntoYA);
            worldrenderer.func_178985_a(4.0, 4.0, 4.0, (double)puntoXA, (double)puntoYB);
            worldrenderer.func_178985_a(4.0, -4.0, 4.0, (double)puntoXB, (double)puntoYB);
            worldrenderer.func_178985_a(4.0, -4.0, -4.0, (double)puntoXB, (double)puntoYA);
            tessellator.func_78381_a();
            // Each pass rotates a further 90 degrees about X, so the same z=4 strip, spanning x 2
            // to 4, lands on each of the four sides of the 8×8 square and closes the box; its
            // fixed u of 0.33 to 0.66 and single v of puntoYB ignore the type code.
            for (int i = 0; i < 4; ++i) {
                GlStateManager.func_179114_b((float)90.0f, (float)1.0f, (float)0.0f, (float)0.0f);
                GL11.glNormal3f((float)0.0f, (float)0.0f, (float)scale);
                worldrenderer.func_178970_b();
                worldrenderer.func_178985_a(2.0, -4.0, 4.0, (double)0.66f, (double)puntoYB);
                worldrenderer.func_178985_a(4.0, -4.0, 4.0, (double)0.66f, (double)puntoYB);
                worldrenderer.func_178985_a(4.0, 4.0, 4.0, (double)0.33f, (double)puntoYB);
                worldrenderer.func_178985_a(2.0, 4.0, 4.0, (double)0.33f, (double)puntoYB);
                tessellator.func_78381_a();
            }
        }
        // Undoes the normal rescaling switched on before drawing, then pops the matrix pushed at
        // the start, in reverse order of setup.
        GlStateManager.func_179101_C();
        GlStateManager.func_179121_F();
        // A super call reaches Render's implementation, not this class's func_76986_a, so it does
        // not loop back into doRender.
        super.func_76986_a((Entity)bala, x, y, z, yaw, partialTicks);
    }

    protected ResourceLocation getEntityTexture(c4_entity entity) {
        return arrowTextures;
    }

    /**
     * Used by the texture binding at the top of doRender.
     */
    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return this.getEntityTexture((c4_entity)entity);
    }

    /**
     * Bridge from the untyped entry point to the typed doRender.
     */
    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        this.doRender((c4_entity)entity, x, y, z, yaw, partialTicks);
    }
}
