package taldatro.entidades.aldeanos;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Living-entity renderer for ModelBipedMan; subclasses add the held-item layer and pick the texture.
 */
@SideOnly(Side.CLIENT)
public abstract class RenderBipedM extends RendererLivingEntity {

    /**
     * Model and shadow size go straight to RendererLivingEntity; shown subclasses pass
     * ModelBipedMan, a 0.5F shadow, then LayerHeldItemM.
     */
    public RenderBipedM(RenderManager rm, ModelBiped model, float shadowSize)
    {
        super(rm, model, shadowSize);
    }
}
