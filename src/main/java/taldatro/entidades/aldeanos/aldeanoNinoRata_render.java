/*
 * Draws the rat-child villager with its own biped model and a held-item layer. It also chooses the
 * skin texture for the entity. The texture lookup reads a 4-bit skin index from the mercenary's
 * lrs value but then sets it to 0. As a result every entity, mercenary or not, is drawn with
 * textureLocation00.
 */
package taldatro.entidades.aldeanos;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class aldeanoNinoRata_render extends RenderBipedR
{
    /**
     * These are eight texture constants. Index 0 uses the rat-child image and indices 1–7 point at
     * the female villager images.
     */
    private static final ResourceLocation textureLocation00 = new ResourceLocation("modmercenario:textures/entity/mobs/aldeanos/niñorata00.png" );
    private static final ResourceLocation textureLocation01 = new ResourceLocation("modmercenario:textures/entity/mobs/aldeanos/aldeana01.png" );
    private static final ResourceLocation textureLocation02 = new ResourceLocation("modmercenario:textures/entity/mobs/aldeanos/aldeana02.png" );
    private static final ResourceLocation textureLocation03 = new ResourceLocation("modmercenario:textures/entity/mobs/aldeanos/aldeana03.png" );
    private static final ResourceLocation textureLocation04 = new ResourceLocation("modmercenario:textures/entity/mobs/aldeanos/aldeana04.png" );
    private static final ResourceLocation textureLocation05 = new ResourceLocation("modmercenario:textures/entity/mobs/aldeanos/aldeana05.png" );
    private static final ResourceLocation textureLocation06 = new ResourceLocation("modmercenario:textures/entity/mobs/aldeanos/aldeana06.png" );
    private static final ResourceLocation textureLocation07 = new ResourceLocation("modmercenario:textures/entity/mobs/aldeanos/aldeana07.png" );
    
    private boolean smallArms = true;

    public aldeanoNinoRata_render(RenderManager rm)
    {
        // Passes the rat-child model and 0.5F to RenderBipedR.
        super(rm, new ModelBipedNinoRata(), 0.5F);
        // Adds the held-item layer so the entity's weapon or tool is drawn in its hand.
        this.func_177094_a (new LayerHeldItemR(this));
    }

    
    @Override
    protected ResourceLocation func_110775_a(Entity aldean)
    {
    	// Anything that is not an aldeanoMercenario skips the switch and falls through to the
    	// default texture at the end.
    	if (aldean instanceof aldeanoMercenario) 
    	{
    		aldeanoMercenario merc= (aldeanoMercenario) aldean;
        	int lrs=merc.getLrs();
        	// The mask and shift take bits 4–7 of lrs, giving 0–15; for example, lrs 0x35 gives 3.
        	// The next line resets the value to 0, so the switch always takes case 0.
        	byte piel = (byte) ((lrs & 0xF0)>>4);
        	piel=0;
        	switch (piel)
            {
                case 0:
                default:
                    return textureLocation00;
                // When piel is set, 1–6 map to their own texture, 7 and 8 share texture 07, and
                // 9–15 use the default.
                case 1:
                    return textureLocation01;
                case 2:
                    return textureLocation02;
                case 3:
                    return textureLocation03;
                case 4:
                    return textureLocation04;
                case 5:
                    return textureLocation05;
                case 6:
                    return textureLocation06;
                case 7:
                case 8:
                	return textureLocation07;
            }
    		
    		
    	}
    	return textureLocation00;
    }
}
