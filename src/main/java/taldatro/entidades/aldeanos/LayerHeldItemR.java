package taldatro.entidades.aldeanos;

import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Held-item layer of LayerHeldItemM for ModelBipedNinoRata; a villager's size is the low four
 * bits of its lrs.
 */
@SideOnly(Side.CLIENT)
public class LayerHeldItemR extends LayerHeldItemM {

    public LayerHeldItemR(RendererLivingEntity rendererIn)
    {
        super(rendererIn);
    }

    @Override
    protected int leerTamaño(EntityLivingBase entidadM)
    {
        // & 15 gives 0..15. Only 1..10 have offsets in LayerHeldItemM, and other entities fall
        // back to the zombie check.
        return entidadM instanceof aldeanoMercenario ? ((aldeanoMercenario) entidadM).getLrs() & 15 : super.leerTamaño(entidadM);
    }

    /**
     * The cast fails if the renderer's model is not a ModelBipedNinoRata.
     */
    @Override
    protected void brazo(float scale)
    {
        ((ModelBipedNinoRata)this.field_177206_a.func_177087_b()).func_178718_a(scale);
    }
}
