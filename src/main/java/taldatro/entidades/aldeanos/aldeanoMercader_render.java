package taldatro.entidades.aldeanos;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * Renderer for the merchant: the man biped model and its held-item layer, with one fixed skin.
 */
public class aldeanoMercader_render extends RenderBipedM {
	private static final ResourceLocation textureLocation00 = new ResourceLocation("modmercenario:textures/entity/mobs/aldeanos/mercader00.png");

	public aldeanoMercader_render(RenderManager rm) {
		super(rm, new ModelBipedMan(), 0.5F);
		this.func_177094_a(new LayerHeldItemM(this));
	}

	/**
	 * Every merchant looks the same: the entity is ignored and no lrs skin bits are read, unlike
	 * the mercenary renderers.
	 */
	@Override
	protected ResourceLocation func_110775_a(Entity mercader) {
		return textureLocation00;
	}
}
