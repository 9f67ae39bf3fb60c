package taldatro.entidades.aldeanos;

import net.minecraft.world.World;

/**
 * Female variant of aldeanoMercenario: the same mercenary with female set, kept when lrs is read.
 */
public class aldeanaMercenaria extends aldeanoMercenario
{
    public aldeanaMercenaria(World worldIn)
    {
        super(worldIn);
        this.female = true;
    }

    @Override
    protected void leerValoresDeLrs(int lrs)
    {
        // Female is set again after the super call, so whatever lrs decodes, the flag ends true.
        super.leerValoresDeLrs(lrs);
        this.female = true;
    }
}
