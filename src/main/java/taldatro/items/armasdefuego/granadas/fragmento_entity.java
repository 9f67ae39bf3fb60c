package taldatro.items.armasdefuego.granadas;

import taldatro.items.armasdefuego.balas.perdigon_entity;

import net.minecraft.world.World;

/**
 * Grenade fragment: a small bullet, like the pellet.
 */
public class fragmento_entity extends perdigon_entity
{
    /**
     * Takes only the world and overrides nothing, so all flight and hit behaviour comes from the
     * pellet class.
     */
    public fragmento_entity(World worldIn)
    {
        super(worldIn);
    }
}
