package taldatro.entidades.aldeanos;

import taldatro.Mercenary;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * The merchant: a mercenary villager equipped with the merchant's gear (equipo tipo 12) and size 4
 * by aldeanoMercenario. Right click opens its goods, GUI 5, with its entity id as x.
 */
public class aldeanoMercader extends aldeanoMercenario
{
    public aldeanoMercader(World worldIn)
    {
        super(worldIn);
    }

    @Override
    public boolean func_70085_c(EntityPlayer player)
    {
        // The GUI opens only when field_72995_K is false; true is returned either way, so the
        // click always counts as handled.
        if (!this.field_70170_p.field_72995_K)
        {
            player.openGui(Mercenary.instance, 5, this.field_70170_p, this.func_145782_y(), 0, 0);
        }
        return true;
    }
}
