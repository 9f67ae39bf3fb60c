/*
 * Picks textures for zombieMercenario entities drawn with ModelBipedWoman and a LayerHeldItemW
 * layer. The choice comes from bits 4–7 of the entity's getLrs() value and maps to one of eight
 * static ResourceLocations created once when the class loads.
 */
package taldatro.entidades.hostiles;

import taldatro.entidades.aldeanos.LayerHeldItemW;
import taldatro.entidades.aldeanos.ModelBipedWoman;
import taldatro.entidades.aldeanos.RenderBipedW;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class zombiaMercenaria_render extends RenderBipedW {
	private static final ResourceLocation textureLocation00 = new ResourceLocation("modmercenario:textures/entity/mobs/aldeanos/zombia00.png");
	private static final ResourceLocation textureLocation01 = new ResourceLocation("modmercenario:textures/entity/mobs/aldeanos/zombia01.png");
	private static final ResourceLocation textureLocation02 = new ResourceLocation("modmercenario:textures/entity/mobs/aldeanos/zombia02.png");
	private static final ResourceLocation textureLocation03 = new ResourceLocation("modmercenario:textures/entity/mobs/aldeanos/zombia03.png");
	private static final ResourceLocation textureLocation04 = new ResourceLocation("modmercenario:textures/entity/mobs/aldeanos/zombia04.png");
	private static final ResourceLocation textureLocation05 = new ResourceLocation("modmercenario:textures/entity/mobs/aldeanos/zombia05.png");
	private static final ResourceLocation textureLocation06 = new ResourceLocation("modmercenario:textures/entity/mobs/aldeanos/zombia06.png");
	private static final ResourceLocation textureLocation07 = new ResourceLocation("modmercenario:textures/entity/mobs/aldeanos/zombia07.png");
	
    public zombiaMercenaria_render(RenderManager rm) {
		super(rm, new ModelBipedWoman(), 0.5F);
		this.func_177094_a(new LayerHeldItemW(this));
	}

    private boolean smallArms = true;
	
    @Override
	protected ResourceLocation func_110775_a(Entity zombie) {
		if(zombie instanceof zombieMercenario){
			zombieMercenario merc = (zombieMercenario)zombie;
			int lrs = merc.getLrs();
			// Masking with 0xf0 and shifting by 4 keeps bits 4–7, giving 0 to 15, so the byte cast
			// never turns negative. For example, lrs = 0x35 gives 3 and textureLocation03.
			byte piel = (byte) ((lrs&0xf0)>>4);
			
			// Values 1–6 each have their own texture and 7 and 8 share textureLocation07. Values 0
			// and 9–15 fall to textureLocation00.
			switch (piel){
			case(1):
				return textureLocation01;
			case(2):
				return textureLocation02;
			case(3):
				return textureLocation03;
			case(4):
				return textureLocation04;
			case(5):
				return textureLocation05;
			case(6):
				return textureLocation06;
			case(7):
			case(8):
				return textureLocation07;
			default:
				return textureLocation00;
			}
		}
		// Any entity that is not a zombieMercenario also gets textureLocation00.
		return textureLocation00;
	}
}
