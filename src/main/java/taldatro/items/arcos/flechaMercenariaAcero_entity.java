/*
 * Handles a player touching a landed steel arrow: the arrow either goes into the player's
 * inventory as a steel arrow item, is only removed for a creative player, or stays where it is.
 */
package taldatro.items.arcos;

import taldatro.items.TaldaTroItems;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * The steel arrow: the mercenary arrow with the damage its bow sets; picked up, it gives a steel
 * arrow back.
 */
public class flechaMercenariaAcero_entity extends flechaMercenariaVainilla_entity
{
    public flechaMercenariaAcero_entity(World worldIn)
    {
        super(worldIn);
    }

    public flechaMercenariaAcero_entity(World worldIn, EntityLivingBase shooter, float fuerza, boolean vallesta)
    {
        super(worldIn, shooter, fuerza, vallesta);
    }

    /**
     * Acts only on the server, and only once the arrow has spent a tick in the ground and stopped
     * shaking. Mode 1 needs inventory room; mode 2 needs creative mode and gives no item; any
     * other mode never picks up.
     */
    public void func_70100_b_(EntityPlayer entityIn)
    {
        if (!this.field_70170_p.field_72995_K && this.getTicksInGround() > 0 && this.arrowShake <= 0)
        {
            boolean flag = this.canBePickedUp == 1 || this.canBePickedUp == 2 && entityIn.field_71075_bZ.field_75098_d;

            if (this.canBePickedUp == 1 && !entityIn.field_71071_by.func_70441_a(new ItemStack(TaldaTroItems.flechaMercenariaAcero, 1)))
            {
                flag = false;
            }

            if (flag)
            {
                // The pitch comes from ((r1 - r2) * 0.7 + 1) * 2, so it falls between 0.6 and 3.4.
                this.func_85030_a("random.pop", 0.2F, ((this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.7F + 1.0F) * 2.0F);
                entityIn.func_71001_a(this, 1);
                this.func_70106_y();
            }
        }
    }
}
