package taldatro.entidades.aldeanos;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * Renderer for male mercenary villagers, using the man biped model and its held-item layer.
 */
public class aldeanoMercenario_render extends RenderBipedM {
	/**
	 * Eight textures, aldeano00 to aldeano07; the remap below keeps any 4-bit skin value within
	 * these indexes.
	 */
	private static final ResourceLocation[] texturas = new ResourceLocation[8];
	static {
		for (int i = 0; i < 8; i++)
			texturas[i] = new ResourceLocation("modmercenario:textures/entity/mobs/aldeanos/aldeano0" + i + ".png");
	}

	public aldeanoMercenario_render(RenderManager rm) {
		super(rm, new ModelBipedMan(), 0.5F);
		this.func_177094_a(new LayerHeldItemM(this));
	}

	/**
	 * The skin is bits 4 to 7 of getLrs(): skins 0 to 7 have their own texture, 8 shares 07 and
	 * 9 to 15 use 00.
	 */
	@Override
	protected ResourceLocation func_110775_a(Entity aldeano) {
		// Entities that are not mercenaries fall back to skin 0. Example: lrs 0xC3 gives 0xC0 >> 4
		// = 12, above 8, so aldeano00.
		int piel = aldeano instanceof aldeanoMercenario ? (((aldeanoMercenario) aldeano).getLrs() & 0xf0) >> 4 : 0;
		return texturas[piel == 8 ? 7 : piel > 8 ? 0 : piel];
	}
}
