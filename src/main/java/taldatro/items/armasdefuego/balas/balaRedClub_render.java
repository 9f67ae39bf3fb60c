/*
 * Draws the Red Club round with the shared bullet geometry, its own texture and its own shake
 * source.
 */
package taldatro.items.armasdefuego.balas;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class balaRedClub_render extends bala5728mm_render
{
    private static final ResourceLocation textura = new ResourceLocation("modmercenario:textures/entity/balaRedClub.png");

    public balaRedClub_render(RenderManager renderManager)
    {
        super(renderManager);
    }

    /**
     * Casts to balaRedClub_entity instead of the base's bala5728mm_entity; passing any other
     * entity here throws ClassCastException.
     */
    protected int sacudida(Entity entity)
    {
        return ((balaRedClub_entity)entity).arrowShake;
    }

    protected ResourceLocation func_110775_a(Entity entity)
    {
        return textura;
    }
}
