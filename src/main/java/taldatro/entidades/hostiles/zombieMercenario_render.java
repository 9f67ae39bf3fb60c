/*
 * Picks textures for zombieMercenario entities drawn with ModelBipedMan and a LayerHeldItemM
 * layer. The texture is chosen from bits 4–7 of getLrs(), using eight static ResourceLocations
 * built once per class load, in the same mapping as zombiaMercenaria_render.
 */
package taldatro.entidades.hostiles;

import taldatro.entidades.aldeanos.LayerHeldItemM;
import taldatro.entidades.aldeanos.ModelBipedMan;
import taldatro.entidades.aldeanos.RenderBipedM;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class zombieMercenario_render extends RenderBipedM {
	private static final ResourceLocation textureLocation00 = new ResourceLocation("modmercenario:textures/entity/mobs/aldeanos/zombie00.png");
	private static final ResourceLocation textureLocation01 = new ResourceLocation("modmercenario:textures/entity/mobs/aldeanos/zombie01.png");
	private static final ResourceLocation textureLocation02 = new ResourceLocation("modmercenario:textures/entity/mobs/aldeanos/zombie02.png");
	private static final ResourceLocation textureLocation03 = new ResourceLocation("modmercenario:textures/entity/mobs/aldeanos/zombie03.png");
	private static final ResourceLocation textureLocation04 = new ResourceLocation("modmercenario:textures/entity/mobs/aldeanos/zombie04.png");
	private static final ResourceLocation textureLocation05 = new ResourceLocation("modmercenario:textures/entity/mobs/aldeanos/zombie05.png");
	private static final ResourceLocation textureLocation06 = new ResourceLocation("modmercenario:textures/entity/mobs/aldeanos/zombie06.png");
	private static final ResourceLocation textureLocation07 = new ResourceLocation("modmercenario:textures/entity/mobs/aldeanos/zombie07.png");
	
    public zombieMercenario_render(RenderManager rm) {
    	super(rm, new ModelBipedMan(), 0.5F);
    	this.func_177094_a(new LayerHeldItemM(this));
	}

    private boolean smallArms = false;
	
    @Override
	protected ResourceLocation func_110775_a(Entity zombie) {
		if(zombie instanceof zombieMercenario){
			zombieMercenario merc = (zombieMercenario)zombie;
			int lrs = merc.getLrs();
			// The mask and shift keep bits 4–7, so piel lies between 0 and 15 and the byte cast
			// stays positive. For example, lrs = 0x72 gives 7 and textureLocation07.
			byte piel = (byte) ((lrs&0xf0)>>4);
			
			// Values 1–6 map one-to-one, and 7 and 8 both map to textureLocation07. Values 0 and
			// 9–15 use textureLocation00.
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
		// Entities that are not zombieMercenario get the same default texture as piel 0.
		return textureLocation00;
	}
}
