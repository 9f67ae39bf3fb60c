/*
 * Draws the desert creeper with akCreeper_render, passing the name akCreeperDesert to its
 * constructor; all drawing stays in the parent renderer.
 */
package taldatro.entidades.hostiles;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * akCreeper_render with the desert-coloured textures.
 */
@SideOnly(Side.CLIENT)
public class akCreeperDesert_render extends akCreeper_render {

	public akCreeperDesert_render(RenderManager rm) {
		super(rm, "akCreeperDesert");
	}
}
