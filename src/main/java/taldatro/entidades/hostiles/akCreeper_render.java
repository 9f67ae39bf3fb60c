package taldatro.entidades.hostiles;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.client.renderer.entity.layers.LayerHeldItem;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Renderer for the AK creeper: creeperModelAK, with a held-item layer that draws the rifle from
 * the model's right arm, and one texture per skin as in zombieMercenario_render.
 */
@SideOnly(Side.CLIENT)
public class akCreeper_render extends RendererLivingEntity {
	/**
	 * One texture each for skins 0 to 7.
	 */
	private final ResourceLocation[] texturas = new ResourceLocation[8];

	public akCreeper_render(RenderManager rm) {
		this(rm, "akCreeper");
	}

	protected akCreeper_render(RenderManager rm, String nombre) {
		super(rm, new creeperModelAK(), 0.5F);
		this.func_177094_a(new LayerHeldItem(this));
		for (int i = 0; i < this.texturas.length; i++) {
			// The literal "0" fits single-digit i only. For example, i = 3 gives akCreeper03.png.
			this.texturas[i] = new ResourceLocation("modmercenario:textures/entity/mobs/hostiles/" + nombre + "0" + i + ".png");
		}
	}

	/**
	 * The skin is bits 4 to 7 of getLrs(). Skins 1 to 7 have their own texture; 0, 8 to 15 and
	 * any other entity use texture 00.
	 */
	@Override
	protected ResourceLocation func_110775_a(Entity creeper) {
		int piel = creeper instanceof akCreeper ? (((akCreeper) creeper).getLrs() & 0xF0) >> 4 : 0;
		return this.texturas[piel < this.texturas.length ? piel : 0];
	}
}
