// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;

/** A recorded explosion: hurts and pushes entities within twice its size, breaks blocks within its size when asked to. */
public class Explosion {
    /**
     * Breaks blocks inside a plain sphere of the size and hurts entities by distance alone, while
     * the game casts rays that block resistance weakens and scales damage by how exposed each
     * entity is.
     */
    public final World world;
    public final Entity exploder;
    public final double x, y, z;
    public final float size;
    public final boolean flaming, breaksBlocks;
    public final List<BlockPos> brokenBlocks = new ArrayList<BlockPos>();
    public final List<Entity> hitEntities = new ArrayList<Entity>();

    public Explosion(World worldIn, Entity exploder, double x, double y, double z, float size, boolean flaming, boolean breaksBlocks) {
        this.world = worldIn;
        this.exploder = exploder;
        this.x = x;
        this.y = y;
        this.z = z;
        this.size = size;
        this.flaming = flaming;
        this.breaksBlocks = breaksBlocks;
    }

    /** Shows the explosion: recorded, its sound and, when asked, its particles; it hurts no one. */
    public void func_77279_a(boolean spawnParticles) {
        // Breaks no blocks and lights no fires, while in the game this step does both when the
        // explosion's flags ask for them.
        World.explosions.add(this);
        world.func_72908_a(x, y, z, "random.explode", 4.0F, 1.0F);
        if (spawnParticles) world.func_175688_a(EnumParticleTypes.EXPLOSION_LARGE, x, y, z, 1.0D, 0.0D, 0.0D);
    }

    // --- needed by the stand-in itself
    public void explode() {
        double reach = size * 2.0F;
        AxisAlignedBB box = new AxisAlignedBB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1);
        for (Object o : world.func_72839_b(exploder, box)) {
            Entity e = (Entity) o;
            double dx = e.field_70165_t - x, dy = e.field_70163_u - y, dz = e.field_70161_v - z;
            double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
            double strength = 1.0D - dist / reach;
            if (strength <= 0) continue;
            hitEntities.add(e);
            // Mob or generic damage here, while the game deals explosion damage of its own type.
            DamageSource src = exploder instanceof EntityLivingBase ? DamageSource.func_76358_a((EntityLivingBase) exploder) : DamageSource.field_76377_j;
            e.func_70097_a(src, (float) ((int) ((strength * strength + strength) / 2.0D * 7.0D * reach + 1.0D)));
            if (dist > 0) {
                e.field_70159_w += dx / dist * strength;
                e.field_70181_x += dy / dist * strength;
                e.field_70179_y += dz / dist * strength;
            }
        }
        if (!breaksBlocks) return;
        int r = (int) Math.ceil(size);
        BlockPos c = new BlockPos(x, y, z);
        for (int i = -r; i <= r; i++)
            for (int j = -r; j <= r; j++)
                for (int k = -r; k <= r; k++) {
                    BlockPos p = c.func_177982_a(i, j, k);
                    double dx = p.func_177958_n() + 0.5D - x, dy = p.func_177956_o() + 0.5D - y, dz = p.func_177952_p() + 0.5D - z;
                    if (dx * dx + dy * dy + dz * dz > size * size) continue;
                    IBlockState s = world.func_180495_p(p);
                    Block b = s.func_177230_c();
                    if (b.func_149688_o() == net.minecraft.block.material.Material.field_151579_a || b.func_176195_g(world, p) < 0
                            || b.func_149688_o().isLiquid() || b.getExplosionResistance() > size * 4.0F) continue;
                    brokenBlocks.add(p);
                }
        for (BlockPos p : brokenBlocks) world.func_180495_p(p).func_177230_c().onBlockExploded(world, p, this);
    }

    public String toString() {
        return "Explosion{at=" + x + "," + y + "," + z + ", size=" + size + ", exploder=" + exploder + ", blocks=" + brokenBlocks.size() + ", entities=" + hitEntities.size() + "}";
    }
}
