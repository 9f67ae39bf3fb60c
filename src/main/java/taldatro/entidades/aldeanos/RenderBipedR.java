package taldatro.entidades.aldeanos;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Living-entity renderer for ModelBipedNinoRata; subclasses add the held-item layer and pick the texture.
 */
@SideOnly(Side.CLIENT)
public abstract class RenderBipedR extends RendererLivingEntity {

    /**
     * Takes any ModelBiped and shadow size unchanged; nothing here checks the model, so the caller
     * chooses which biped is drawn.
     */
    public RenderBipedR(RenderManager rm, ModelBiped model, float shadowSize)
    {
        super(rm, model, shadowSize);
    }
}
