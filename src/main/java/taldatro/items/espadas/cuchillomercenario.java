/*
 * A knife that is not a sword, stacks to one and registers itself on construction. Each hit deals
 * 3 damage, plus 5 more on a 1-in-20 roll. Fire Aspect at any level sets the target burning for
 * four seconds.
 */
package taldatro.items.espadas;

import taldatro.Mercenary;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class cuchillomercenario extends Item {
	
	public cuchillomercenario() {
		super();
		String name = "cuchillomercenario";
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.field_77777_bU = 1;
	}
	/**
	 * Built when the class loads, with harvest level 2, 1000 uses, efficiency 5.0, damage 0.5 and
	 * enchantability 16.
	 */
	public static ToolMaterial cuhillodeacero = EnumHelper.addToolMaterial(
			"acAc", 2, 1000, 5.0f, 0.5f, 16);
	
	public boolean onEntitySwing(EntityLivingBase entityLiving,
			ItemStack cuchillo) {

		return false;
	}

	@Override
	public boolean func_77644_a(ItemStack cuchillo, EntityLivingBase target, EntityLivingBase attacker) {
        
		DamageSource damagesourceX = DamageSource.func_76358_a(attacker);
		target.func_70097_a(damagesourceX, 3f);
		int R = (int) (Math.random()*20);
		 if(R >18 ){
		 target.func_70097_a(damagesourceX, 5f);
		 }
		int fireAspectModifier = EnchantmentHelper
				.func_77506_a(Enchantment.field_77334_n.field_77352_x,
						cuchillo);
		if (fireAspectModifier > 0) {
			target.func_70015_d(4);
		}

		return false;


	}

	

	public int func_77619_b() {
		return 1;
	}
	
	
}
