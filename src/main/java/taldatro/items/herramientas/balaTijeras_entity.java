package taldatro.items.herramientas;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * The long shears' spray: the chainsaw's cut, which breaks leaves with their drops on its second
 * tick in the ground; the spray ends there, so wood, glass and TNT are left alone.
 */
public class balaTijeras_entity extends proyectilSierra_entity
{
    public balaTijeras_entity(World worldIn)
    {
        super(worldIn);
    }

    public balaTijeras_entity(World worldIn, EntityLivingBase shooter, float velocity)
    {
        super(worldIn, shooter, velocity);
    }

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        // Checked after super's tick, so the tick that brings the count to 2 still runs in full
        // before removal.
        if (this.getTicksInGround() >= 2) this.func_70106_y();
    }
}
