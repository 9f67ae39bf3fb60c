package taldatro.items.herramientas;

import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * The extinguisher's spray: flies as the chainsaw's cut, but before each step it walks its path
 * in quarter blocks, up to the first block that is neither air nor fire and no farther than 8
 * blocks from the shooter; fire within one block of the path goes out and every entity the path
 * crosses stops burning. It ends where it lodges, so it cuts nothing.
 */
public class balaExtintor_entity extends proyectilSierra_entity
{
    public balaExtintor_entity(World worldIn)
    {
        super(worldIn);
    }

    public balaExtintor_entity(World worldIn, EntityLivingBase shooter, float velocity)
    {
        super(worldIn, shooter, velocity);
    }

    @Override
    public void func_70071_h_()
    {
        double largo = (double)MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);

        // Runs server side only, with a shooter and while still flying. Zero speed is skipped
        // because the path math below divides by largo.
        if (!this.field_70170_p.field_72995_K && this.shootingEntity != null && this.getTicksInGround() == 0 && largo > 0.0D)
        {
            boolean lejos = false;
            double d = 0.0D;

            // The path is sampled in quarter-block steps along this tick's motion. For largo 1.3
            // the samples run from d = 0 to 1.25, and without a break d ends at 1.5.
            for (; d < largo; d += 0.25D)
            {
                BlockPos pos = new BlockPos(this.field_70165_t + this.field_70159_w * d / largo, this.field_70163_u + this.field_70181_x * d / largo, this.field_70161_v + this.field_70179_y * d / largo);
                lejos = this.shootingEntity.func_174818_b(pos) > 64.0D;
                if (lejos) break;

                // i walks the 3x3x3 cube around pos. For example, i = 0 gives offset (-1,-1,-1),
                // 13 gives (0,0,0) and 26 gives (1,1,1).
                for (int i = 0; i < 27; ++i)
                {
                    BlockPos vecino = pos.func_177982_a(i % 3 - 1, i / 3 % 3 - 1, i / 9 - 1);
                    if (this.field_70170_p.func_180495_p(vecino).func_177230_c() == Blocks.field_150480_ab) this.field_70170_p.func_175698_g(vecino);
                }

                // This check comes after the sweep, so fire around the block that stops the walk
                // is also put out.
                if (this.field_70170_p.func_180495_p(pos).func_177230_c().func_149688_o() != Material.field_151579_a) break;
            }

            Vec3 origen = new Vec3(this.field_70165_t, this.field_70163_u, this.field_70161_v);
            Vec3 fin = new Vec3(this.field_70165_t + this.field_70159_w * d / largo, this.field_70163_u + this.field_70181_x * d / largo, this.field_70161_v + this.field_70179_y * d / largo);
            List list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_72314_b(1.0D, 1.0D, 1.0D));

            for (int i = 0; i < list.size(); ++i)
            {
                Entity entity = (Entity)list.get(i);
                if (entity.func_174813_aQ().func_72314_b(0.5D, 0.5D, 0.5D).func_72327_a(origen, fin) != null) entity.func_70066_B();
            }

            // Entities on the partial path are already extinguished. Removal comes before super's
            // tick, so the spray never moves past the reach.
            if (lejos)
            {
                this.func_70106_y();
                return;
            }
        }

        super.func_70071_h_();
        if (this.getTicksInGround() > 0) this.func_70106_y();
    }
}
