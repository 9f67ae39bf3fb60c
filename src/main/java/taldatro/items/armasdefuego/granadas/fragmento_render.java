/*
 * Client-side renderer for grenade fragments: it reuses the bullet renderer it extends and
 * replaces only the texture it looks up.
 */
package taldatro.items.armasdefuego.granadas;

import taldatro.items.armasdefuego.balas.bala5728mm_render;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class fragmento_render extends bala5728mm_render
{
    private static final ResourceLocation textura = new ResourceLocation("modmercenario:textures/entity/fragmento.png");

    public fragmento_render(RenderManager renderManager)
    {
        super(renderManager);
    }

    /**
     * Returns the one shared fragment texture for any entity passed, whatever that entity's state.
     */
    protected ResourceLocation func_110775_a(Entity entity)
    {
        return textura;
    }
}
