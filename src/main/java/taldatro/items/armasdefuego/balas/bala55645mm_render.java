/*
 * Draws 5.56x45mm bullets with the shared bullet geometry and only their own texture; the base
 * shake cast works because bala55645mm_entity extends bala5728mm_entity.
 */
package taldatro.items.armasdefuego.balas;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class bala55645mm_render extends bala5728mm_render
{
    private static final ResourceLocation textura = new ResourceLocation("modmercenario:textures/entity/bala55645mm.png");

    public bala55645mm_render(RenderManager renderManager)
    {
        super(renderManager);
    }

    /**
     * The same texture for every 5.56x45mm bullet.
     */
    protected ResourceLocation func_110775_a(Entity entity)
    {
        return textura;
    }
}
