/*
 * Draws the explosive arrow with the vanilla arrow's geometry, changing only the texture and where
 * the shake count is read.
 */
package taldatro.items.arcos;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class flechaMercenariaExplosiva_render extends flechaMercenariaVainilla_render
{
    private static final ResourceLocation arrowTextures = new ResourceLocation("modmercenario:textures/entity/mercenaryArrowExplosiva.png");

    public flechaMercenariaExplosiva_render(RenderManager renderManager)
    {
        super(renderManager);
    }

    /**
     * Casts to the explosive arrow class; passing any other entity here throws ClassCastException.
     */
    protected int sacudida(Entity entity)
    {
        return ((flechaMercenariaExplosiva_entity)entity).arrowShake;
    }

    /**
     * Every explosive arrow gets the same texture.
     */
    protected ResourceLocation func_110775_a(Entity entity)
    {
        return arrowTextures;
    }
}
