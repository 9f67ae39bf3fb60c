/*
 * A client-only entity renderer that draws the item given at construction through the shared
 * RenderItem, building a new one-item stack on every draw call.
 */
package taldatro.items.prueba;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Draws a thrown potato as its item, a flat sprite at half size turned to face the viewer.
 */
@SideOnly(Side.CLIENT)
public class renderPapa extends Render
{
    /**
     * Returned by func_110775_a, so the texture bind just before drawing binds this block atlas.
     */
    private static final ResourceLocation bloques = new ResourceLocation("textures/atlas/blocks.png");
    private final Item item;
    private final RenderItem renderItem;

    public renderPapa(RenderManager renderManager, Item item, RenderItem renderItem)
    {
        super(renderManager);
        this.item = item;
        this.renderItem = renderItem;
    }

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b((float)x, (float)y, (float)z);
        GlStateManager.func_179091_B();
        // The scale comes after the move to the entity's position, so only the sprite shrinks and
        // its place relative to the camera stays the same.
        GlStateManager.func_179152_a(0.5F, 0.5F, 0.5F);
        // Yaw is undone first and pitch applied second, using the render manager's view angles, so
        // the sprite faces the camera from any direction.
        GlStateManager.func_179114_b(-this.field_76990_c.field_78735_i, 0.0F, 1.0F, 0.0F);
        GlStateManager.func_179114_b(this.field_76990_c.field_78732_j, 1.0F, 0.0F, 0.0F);
        this.func_180548_c(entity);
        this.renderItem.func_175043_b(new ItemStack(this.item));
        // Undoes the state in the reverse order it was set, so the super call below and any later
        // renderer start from the unchanged matrix.
        GlStateManager.func_179101_C();
        GlStateManager.func_179121_F();
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
    }

    protected ResourceLocation func_110775_a(Entity entity)
    {
        return bloques;
    }
}
