/*
 * A single-stack sword on the materialesMercenarios.acero_obsidiana() material that registers
 * itself under "camael" when constructed. Right-click ray-traces five blocks along the player's
 * view and spawns a large fireball at the block that was hit. Melee hits set the target on fire
 * for four seconds and cost the blade one durability point.
 */
package taldatro.items.espadas;

import taldatro.Mercenary;
import taldatro.materialesMercenarios;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityLargeFireball;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class camaEl extends ItemSword {

	public camaEl() {
		super(materialesMercenarios.acero_obsidiana());
		String name = "camael";
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.field_77777_bU = 1;
	}
	// Launches a large fireball from the block the player is looking at
	public ItemStack func_77659_a(ItemStack cargador, World worldIn,EntityPlayer playerIn){
		double px = playerIn.field_70165_t;
		double py = playerIn.field_70163_u;
		double pz = playerIn.field_70161_v;
		double bx = 0;
		double by = 0;
		double bz = 0;
		BlockPos b;
		// Target block comes from a ray trace from the player's eyes, reaching 5 blocks
		// with partial tick 1.
		Vec3 eye = new Vec3(px, py + playerIn.func_70047_e(), pz);
		Vec3 look = playerIn.func_70676_i(1.0F);
		MovingObjectPosition mop = worldIn.func_147447_a(eye, eye.func_72441_c(look.field_72450_a * 5,
				look.field_72448_b * 5, look.field_72449_c * 5), false, false, true);
		b = mop.func_178782_a();
		// The fireball's acceleration is the offset from the player to the hit block, so it keeps
		// flying away from the player. For example, a player at x 10.5 and a block at x 13 give
		// 2.5. The y part is lowered by one extra block.
		bx = b.func_177958_n() - px;
		by = b.func_177956_o() - py -1;
		bz = b.func_177952_p() - pz;

			EntityLargeFireball bola = new EntityLargeFireball(
					worldIn, (double) b.func_177958_n(), (double) b.func_177956_o(),
					(double) b.func_177952_p(), bx, by, bz);
			
			worldIn.func_72838_d(bola);
	
		return cargador;
	}
	public boolean onEntitySwing(
			EntityLivingBase entityLiving,
			ItemStack camael) {

		return false;
	}
	/**
	 * Always returns true after igniting the target, and the one point of wear is charged to the
	 * attacker.
	 */
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
    {

        target.func_70015_d(4);

        stack.func_77972_a(1, attacker);
        return true;
    }

}
