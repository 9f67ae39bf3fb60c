/*
 * Makes a magazine-fed rifle item whose whole state lives in the stack's NBT tags ("municion",
 * "tipocargador", "tipodisparo" and the boolean flags "reload", "unload" and "enable"), read and
 * written only through the static tag helpers at the bottom. Right-click starts a 1000-tick use;
 * while it runs, onUsingTick fires bullets on a tick schedule chosen by fire mode. On release,
 * func_77615_a takes away the spent rounds or swaps magazines with the inventory, and getModel
 * picks a frame from the same tick count and flags. Sneak-swinging toggles "unload", and an empty
 * gun arms "reload" by itself on release. Tick is always derived as 1000 minus the use time
 * remaining.
 */
package taldatro.items.armasdefuego.fusilFAMASG2b;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala55645mm_entity;
import taldatro.utilidades.chat;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class fusilFAMASG2b extends Item
{
	/**
	 * Registers the item under the fixed name on construction, puts it in a creative tab, marks it
	 * as having metadata subtypes and limits a stack to one gun. Constructing a second instance
	 * would register the same name twice.
	 */
	public fusilFAMASG2b()
	{
		String name = "fusilFAMASG2b";
		this.func_77655_b("modmercenario"+ "_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(true);
		this.field_77777_bU = 1;
	}

	/**
	 * Chooses the rendered model in two steps. First the flags and tick give a frame number
	 * texturajson, where 0 is idle, 1 is muzzle flash and 2 to 6 are magazine-out positions. Then
	 * the magazine type picks the model family. The 5.56 rifle reuses the fusil200akb model files,
	 * so renaming those assets changes this item's look.
	 */
	public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {
		ModelResourceLocation modelresourcelocation;

		modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_SC", "inventory");

		// With the 1000-tick use duration, remaining 1000 gives tick 0 and remaining 997 gives
		// tick 3. Remaining 0 or less gives 1000 or more, and the next line folds that back to 0
		// so a gun not in use shows its idle frame.
		int tick=1000-useRemaining;
		if (tick>999){tick=0;}
		int ciclo = 8;
		int texturajson = 0;
		getBooleantag(pistola, "shoot");
		boolean reload = getBooleantag(pistola, "reload");
		boolean unload = getBooleantag(pistola, "unload");
		getBooleantag(pistola, "enable");
		int tipocargador = getInttag(pistola, "tipocargador");
		int tipodisparo = getInttag(pistola, "tipodisparo");
		int municion = getInttag(pistola, "municion");

		if(tipocargador > 0){
			// Flash frames follow the same schedule onUsingTick fires on, so the flash lines up
			// with the shot. In mode 1 with 2 rounds, tick < 4 flashes at ticks 1 and 3 only. In
			// mode 2, even ticks above zero flash until tick reaches twice the round count.
			if (!unload & !reload & municion > 0){
				switch (tipodisparo){
				case 0:
					switch (tick){
					case 1:
						texturajson = 1;
						break;
					case 2:
						texturajson = 1;
						break;

					default:
						texturajson = 0;
						break;
					}
					break;
				case 1:
					if(tick < municion*2){
						switch (tick){
						case 1:
						case 3:
						case 5:
							texturajson = 1;
							break;
						default:
							texturajson = 0;
							break;
						}
					}
					break;
				case 2:
					if(tick < municion*2){
						if (tick !=0 & tick%2==0){
							texturajson = 1;
						}else{
							texturajson = 0;
						}
					}
					break;
				}

			}

			// Ejecting without a new magazine steps through frames 2 to 5 on ticks 1 to 4, then
			// holds frame 6 for every later tick.
			if (unload & !reload){
				switch (tick){
				case 0:
					texturajson = 0;
					break;
				case 1:
					texturajson = 2;
					break;
				case 2:
					texturajson = 3;
					break;
				case 3:
					texturajson = 4;
					break;
				case 4:
					texturajson = 5;
					break;
				case 5:
					texturajson = 6;
					break;
				case 6:
					texturajson = 6;
					break;
				case 7:
					texturajson = 6;
					break;
				case 8:
					texturajson = 6;
					break;

				default:
					texturajson = 6;
					break;
				}
			}

			if (unload & reload){
				// Past tick 8 the old magazine is out, so the model family switches to the
				// incoming magazine type stored in "tipocargadorcambio". Ticks 13 to 16 then play
				// frames 5 down to 2 as it goes in. Ticks above 16 fall to the default and keep
				// frame 0.
				if (tick > 8){tipocargador = getInttag(pistola, "tipocargadorcambio");}
				switch (tick){

				case 1:
					texturajson = 2;
					break;
				case 2:
					texturajson = 3;
					break;
				case 3:
					texturajson = 4;
					break;
				case 4:
					texturajson = 5;
					break;
				case 5:
					texturajson = 6;
					break;
				case 6:
					texturajson = 6;
					break;
				case 7:
					texturajson = 6;
					break;
				case 8:
					texturajson = 6;
					break;
				case 9:
					texturajson = 6;
					break;
				case 10:
					texturajson = 6;
					break;
				case 11:
					texturajson = 6;
					break;
					//echa->meta
				case 12:
					texturajson = 6;
					break;
					//carga 1a
				case 13:
					texturajson = 5;
					break;

					//carga 2a
				case 14:
					texturajson = 4;
					break;
					//carga 3a
				case 15:
					texturajson = 3;
					break;
				case 16:
					texturajson = 2;
					break;

				default:
					break;
				}
			}

		}
		// Loading an empty gun shows the incoming magazine's family at once. Tick is clamped to
		// ciclo, so any tick past 5 stays on frame 2, and frames run 6 down to 2 over ticks 1 to
		// 5.
		if (tipocargador == 0 & reload & !unload ){
			if (tick > ciclo){tick=ciclo;}
			tipocargador = getInttag(pistola, "tipocargadorcambio");
			switch (tick){
			case 0:
				texturajson = 0;
				break;
			case 1:
				texturajson = 6;
				break;
			case 2:
				texturajson = 5;
				break;
			case 3:
				texturajson = 4;
				break;
			case 4:
				texturajson = 3;
				break;
			case 5:
				texturajson = 2;
				break;
			default:
				texturajson = 2;
				break;
			}

		}


		// Type 0 (no magazine) falls to the default family. There frame 2 shows the loaded CC
		// model, and idle or frame 6 and above show the SC model.
		switch (tipocargador){
		case 1:
			switch (texturajson){
			case 1:
				modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CC_disparo",
						"inventory");
				break;
			case 2:
				modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CC_A00",
						"inventory");
				break;
			case 3:
				modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CC_A01",
						"inventory");
				break;
			case 4:
				modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CC_A02",
						"inventory");
				break;
			case 5:
				modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CC_A03",
						"inventory");
				break;
			case 6:
			case 7:
			case 8:
				modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CC_A04",
						"inventory");
				break;

			default:
				modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CC", "inventory");
				break;
			}
			break;
		case 2:
			switch (texturajson){
			case 1:
				modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CL_disparo",
						"inventory");
				break;
			case 2:
				modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CL_A00",
						"inventory");
				break;
			case 3:
				modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CL_A01",
						"inventory");
				break;
			case 4:
				modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CL_A02",
						"inventory");
				break;
			case 5:
				modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CL_A03",
						"inventory");
				break;
			case 6:
			case 7:
			case 8:
				modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CL_A04",
						"inventory");
				break;

			default:
				modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CL", "inventory");
				break;
			}
			break;
		case 3:
			switch (texturajson){
			case 1:
				modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CG_disparo",
						"inventory");
				break;
			case 2:
				modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CG_A00",
						"inventory");
				break;
			case 3:
				modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CG_A01",
						"inventory");
				break;
			case 4:
				modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CG_A02",
						"inventory");
				break;
			case 5:
				modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CG_A03",
						"inventory");
				break;
			case 6:
			case 7:
			case 8:
				modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CG_A04",
						"inventory");
				break;

			default:
				modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CG", "inventory");
				break;
			}
			break;
		default:
			switch (texturajson){
			case 1:
				modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CC_disparo",
						"inventory");
				break;
			case 2:
				modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CC",
						"inventory");
				break;
			case 3:
				modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CC_A01",
						"inventory");
				break;
			case 4:
				modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CC_A02",
						"inventory");
				break;
			case 5:
				modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_CC_A02",
						"inventory");
				break;
			case 6:
			case 7:
			case 8:
				modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_SC",
						"inventory");
				break;

			default:
				modelresourcelocation = new ModelResourceLocation("modmercenario:fusil200akb/fusil200akb_SC",
						"inventory");
				break;
			}
			break;
		}

		return modelresourcelocation;
	}
	/**
	 * Every metadata variant gets the same unlocalized name, so the stack passed in is ignored.
	 */
	public String func_77667_c(ItemStack stack)
	{
		return "fusil_AK200_bayonetta";
	}

	/**
	 * Lists two creative variants, metadata 1 and 6. Through intialize these become an empty
	 * standard magazine and an empty large magazine.
	 */
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
	{
		subItems.add(new ItemStack(itemIn, 1, 1));
		subItems.add(new ItemStack(itemIn, 1, 6));

	}
	/**
	 * Right-click starts a use lasting func_77626_a ticks (1000). All firing and reloading then
	 * happens through onUsingTick, release, or the end-of-use handler.
	 */
	public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn)
	{
		playerIn.func_71008_a(pistola, this.func_77626_a(pistola));

		return pistola;
	}

	/**
	 * On the server, sneak-swinging flips the "unload" flag. The flag is then acted on by the next
	 * release of a right-click use. Returning false leaves normal swing handling in place.
	 */
	public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack pistola)
	{
		World worldIn= entityLiving.func_130014_f_();
		if (!worldIn.field_72995_K & entityLiving.func_70093_af()){
			//Uso esta tag para puntear si el arma se descarga o no
			boolean unload = getBooleantag(pistola,"unload");
			if(unload){
				setBooleantag(pistola,"unload", false);

			}else{
				setBooleantag(pistola,"unload", true);

			}


		}
		return false;
	}
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
	{
        
        // The cast assumes the attacker is a player. When not sneaking, the gun deals a flat 5
        // damage as a melee hit.
        if (!attacker.func_70093_af())
			{
			DamageSource damagesourceX = DamageSource.func_76365_a((EntityPlayer)attacker);
			target.func_70097_a(damagesourceX, (float)5.0F);
			}
       
		return false;
	}

	/**
	 * Builds one bullet entity and sets its damage from the gun's ammo type. Type 1 gives 4.5,
	 * type 2 gives 5.0, and type 3 gives 5.0 plus 0.5 secondary damage over two entities. Any
	 * other type gives zero damage and zero targets. The bullet is spawned only when the ammo type
	 * is not 0; type 0 plays an empty click instead.
	 */
	@SuppressWarnings("unused")
	public static void disparo (ItemStack pistola, EntityPlayer playerIn, World worldIn){

		bala55645mm_entity bala55645 = new bala55645mm_entity(worldIn, playerIn, 10.0F);
		EnchantmentHelper.func_77509_b(playerIn);
		int spell1 = EnchantmentHelper.func_77517_e(playerIn);
		// R is a random 0 to 19 plus an enchantment-derived bonus. Without the bonus R never
		// exceeds 19, so a shot is never critical. With a bonus of 1, a roll of 19 gives 20, and
		// the damage doubles.
		int R = (int)(Math.random() * 20D) + spell1;
		int tipomunicion = getInttag(pistola,"tipomunicion");
		Item bala = TaldaTroItems.bala55645mm_Standar;
		int cantDeEntidadesAfectadas=1 ;
		float damageM=0.0F, damageI=0.0F;
		float precision= 10.0F;
		
		switch (tipomunicion){
		case 1:
		damageM=4.5F; 
		damageI=0.0F; 
		cantDeEntidadesAfectadas=1 ;
		break;
		case 2:
		damageM=5.0F; 
		damageI=0.0F; 
		cantDeEntidadesAfectadas=1 ;
		break;
		case 3:
		damageM=5.0F; 
		damageI=0.5F; 
		cantDeEntidadesAfectadas=2 ;
		break;
		 default: 
			 damageM=0.0F; 
				damageI=0.0F; 
				cantDeEntidadesAfectadas=0 ;
		}
		
		bala55645.setPrecision(precision);
		bala55645.setDamage(damageM);
		bala55645.setDamageI(damageI);
		bala55645.setCantDamage(cantDeEntidadesAfectadas);
		//Aumenta fuerza
		if (R>19){
		bala55645.setIsCritical(true);
		bala55645.setDamage((bala55645.getDamage()* 2.0F));
		}

		int spell =   EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);
		// The bonus is applied after any critical doubling. Level 2 on a non-critical type 3 round
		// gives 5.0 + 2*0.5 + 0.5 = 6.5.
		if (spell>0){bala55645.setDamage((bala55645.getDamage()+spell*0.5F + 0.5F));}
		//aumenta knockback
		spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x,pistola);
		if(spell > 0)
		{
			bala55645.setKnockbackStrength(spell);
		}
		//Encendido
		spell = EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x,pistola);
		if(spell > 0)
		{
			bala55645.func_70015_d(100);
		}
		if (tipomunicion==0){
			worldIn.func_72956_a(playerIn, "modmercenario:fusilM4A1_vacia", 0.3F, 0.3F);
		}else{
			worldIn.func_72956_a(playerIn, "modmercenario:fusilM4A1_disparo", 0.3F, 0.3F);
			worldIn.func_72838_d(bala55645);
		}
	}


	/**
	 * Runs each tick of the use, with tick 0 the first. Shots happen only with both flags clear
	 * and rounds left. Mode 0 fires once at tick 0, mode 1 fires at ticks 1, 3 and 5, and mode 2
	 * fires on every even tick. Modes 1 and 2 stop once tick reaches twice the round count.
	 */
	public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {
		World worldIn = playerIn.func_130014_f_();
		int tick=1000-count;
		int ciclo = 8;
		boolean unload = getBooleantag(pistola,"unload");
		boolean reload = getBooleantag(pistola,"reload");
		int municion = getInttag(pistola,"municion");
		int tipodisparo = getInttag(pistola,"tipodisparo");

		if (!unload & !reload){
			if (municion > 0){
				switch (tipodisparo){
				case 0:
					if(tick == 0){
						disparo(pistola,playerIn,worldIn);
					}
					break;
				case 1:
					if(tick<municion*2){
						switch (tick){
						case 1:case 3:case 5:
							disparo(pistola,playerIn,worldIn);
							break;
						}
					}
					break;
				case 2:

					if(tick !=0 & tick%2==0 & tick < municion*2){
						if (tick%2==0){
							disparo(pistola,playerIn,worldIn);
						}
					}
					break;
				}
			}else{
				// With no rounds the use is cut short. That triggers the release handler, which is
				// where an automatic reload gets armed.
				playerIn.func_71034_by();
			}
		}


		// Tick 8 (ciclo) is when the insert sound plays, matching the frame where getModel starts
		// showing the new magazine. A swap also plays the unload sound at tick 0.
		if (reload & !unload ){
			if(tick == ciclo){
				worldIn.func_72956_a(playerIn, "modmercenario:fusilM4A1_reload", 1F, 1F);
			}

		}

		if (unload & !reload ){
			if(tick == 0){
				worldIn.func_72956_a(playerIn, "modmercenario:fusilM4A1_unload", 1F, 1F);
			}

		}

		if (reload & unload ){
			if(tick == 0){
				worldIn.func_72956_a(playerIn, "modmercenario:fusilM4A1_unload", 1F, 1F);
			}
			if(tick == ciclo){
				worldIn.func_72956_a(playerIn, "modmercenario:fusilM4A1_reload", 1F, 1F);
			}

		}
	}

	/**
	 * Server-side release handler. The flag combinations select a branch: "unload" alone ejects
	 * the magazine into the last empty slot; "reload" alone with no magazine loads one from
	 * inventory; both swap the loaded magazine with one from inventory. "enable" works as a guard:
	 * each branch clears it, and it is set true again only at the end. The branches are followed
	 * by ammo accounting and by auto-arming the next reload.
	 */
	public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft) {
		int tick = 1000-timeLeft;
		int ciclo = 8;

		if (!worldIn.field_72995_K)
		{
			int slotcargador = 0;

			boolean unload = getBooleantag(pistola,"unload");
			boolean reload = getBooleantag(pistola,"reload");
			boolean enable = getBooleantag(pistola,"enable");
			int municion = getInttag(pistola,"municion");
			int tipocargador = getInttag(pistola,"tipocargador");
			int tipodisparo = getInttag(pistola,"tipodisparo");
			if (unload | reload ) {
				// The inventory scans run before any branch, so all three branches see the same
				// slot indexes. lastEmptySlot briefly fills the inventory with placeholders to
				// find its answer.
				int vacio = lastEmptySlot(playerIn);
				int slotcargador0 ;
				slotcargador = firstSlotWhithLoadedBulletClip(playerIn,pistola);
				slotcargador0 = firstSlotWhithBulletClip(playerIn,pistola);


				if (getBooleantag(pistola,"enable") & unload & !reload) {
					getInttag(pistola,"municionmaxima");
					int tipomunicion = getInttag(pistola,"tipomunicion");
					getInttag(pistola,"tipomunicionmax");
					// Builds the ejected magazine as a fresh stack whose metadata matches the
					// gun's magazine type: 1 for standard, 6 for large, 11 for rotary.
					// intializeCargador then gives it default tags. The gun's current rounds and
					// ammo type are copied over those defaults before it is placed.
					ItemStack cargador = new ItemStack(TaldaTroItems.cargador55645, 1 , 1);
					switch (tipocargador){
					case 1:
						cargador = new ItemStack(TaldaTroItems.cargador55645, 1 , 1); // normal cargador
						break;
					case 2:
						cargador = new ItemStack(TaldaTroItems.cargador55645, 1 , 6); // largo cargador
						break;
					case 3:
						cargador = new ItemStack(TaldaTroItems.cargador55645, 1 , 11); // rotativo cargador
						break;

					}


					boolean mensaje=false;
					String lore0="";


					if(vacio>-1 & tipocargador > 0){
						intializeCargador(cargador, playerIn);
						setInttag(cargador, "tipomunicion", tipomunicion);
						setInttag(cargador, "municion",municion);
						// intialize resets every gun tag from metadata. That includes fire mode,
						// which goes back to 2, and the flags. After the reset, rounds and
						// magazine type are forced to 0, leaving an empty gun.
						intialize(pistola, playerIn);
						setInttag(pistola, "municion", 0);
						setInttag(pistola, "tipocargador", 0);
						playerIn.field_71071_by.func_70299_a(vacio, cargador);

					}else if (tipocargador > 0){
						chat.chatm(playerIn, "There is not space to unload this gun make some space then try again");
					}
					setBooleantag(pistola,"unload", false);
					if(slotcargador>-1){
						setBooleantag(pistola,"reload", false);
					}else {
						setBooleantag(pistola,"reload", false);

					}
					setBooleantag(pistola,"enable", false);
				}
				// Loading needs more than two ticks of holding, so a quick tap does nothing. The
				// gun must have no magazine. If no loaded magazine was found, the empty one that
				// firstSlotWhithLoadedBulletClip may return for a magazine-less gun is used.
				if (getBooleantag(pistola,"enable") & reload & !unload & tipocargador == 0 & tick > 2 & (slotcargador > -1 | slotcargador0 > -1)) {

					if (slotcargador == -1) {
						slotcargador = slotcargador0;

					}
					ItemStack cargador = playerIn.field_71071_by.func_70301_a(slotcargador);
					int cmunicion = getInttag(cargador, "municion");
					int cmunicionmaxima = getInttag(cargador, "municionmaxima");
					int ctipomunicion = getInttag(cargador, "tipomunicion");
					int ctipocargador = getInttag(cargador, "tipocargador");


					setInttag(pistola, "municion", cmunicion);
					setInttag(pistola, "municionmaxima", cmunicionmaxima);
					setInttag(pistola, "tipomunicion", ctipomunicion);
					setInttag(pistola, "tipocargador", ctipocargador);
					setBooleantag(pistola, "shoot", false);
					setBooleantag(pistola, "unload", false);
					setBooleantag(pistola, "reload", false);
					setBooleantag(pistola, "enable", false);
					// The magazine slot is overwritten with a placeholder, and one placeholder is
					// then consumed. This clears the slot without leaving a stray item.
					ItemStack errase = new ItemStack(TaldaTroItems.vacio, 1,0);
					playerIn.field_71071_by.func_70299_a(slotcargador, errase);
					playerIn.field_71071_by.func_146026_a(TaldaTroItems.vacio);
				}
				// A swap needs at least 8 held ticks (ciclo), the point where the insert sound
				// plays. The gun's old values are saved before it takes the new magazine's values.
				// A new magazine stack built from the old type then gets those saved values and
				// goes into the slot the new one came from.
				if (getBooleantag(pistola,"enable") & unload & reload & tick>=8 & slotcargador>-1){

					ItemStack cargador = playerIn.field_71071_by.func_70301_a(slotcargador);
					int pmunicion = getInttag(pistola, "municion");
					int pmunicionmaxima = getInttag(pistola, "municionmaxima");
					int ptipomunicion = getInttag(pistola, "tipomunicion");
					int ptipocargador = getInttag(pistola, "tipocargador");

					int cmunicion = getInttag(cargador, "municion");
					int cmunicionmaxima = getInttag(cargador, "municionmaxima");
					int ctipomunicion = getInttag(cargador, "tipomunicion");
					int ctipocargador = getInttag(cargador, "tipocargador");

					setInttag(pistola, "municion", cmunicion);
					setInttag(pistola, "municionmaxima", cmunicionmaxima);
					setInttag(pistola, "tipomunicion", ctipomunicion);
					setInttag(pistola, "tipocargador", ctipocargador);
					setBooleantag(pistola, "reload", false);
					setBooleantag(pistola, "shoot", false);
					setBooleantag(pistola, "unload", false);
					setBooleantag(pistola, "enable", true);

					switch (ptipocargador){
					case 1:
						cargador = new ItemStack(TaldaTroItems.cargador55645, 1 , 1); // normal cargador
						break;
					case 2:
						cargador = new ItemStack(TaldaTroItems.cargador55645, 1 , 6); // largo cargador
						break;
					case 3:
						cargador = new ItemStack(TaldaTroItems.cargador55645, 1 , 11); // rotativo cargador
						break;

					}
					intializeCargador(cargador, playerIn);
					setInttag(cargador, "municion", pmunicion);
					setInttag(cargador, "municionmaxima", pmunicionmaxima);
					setInttag(cargador, "tipomunicion", ptipomunicion);
					setInttag(cargador, "tipocargador", ptipocargador);
					playerIn.field_71071_by.func_70299_a(slotcargador, cargador);

					setBooleantag(pistola, "unload", false);
					setBooleantag(pistola, "reload", false);
					setBooleantag(pistola, "enable", false);

				}

			}

			// Re-read because the branches above cleared "enable". Rounds are therefore deducted
			// only on a release with no magazine operation. The flags, rounds and type used here
			// are the values read at the start of the handler.
			enable = getBooleantag(pistola,"enable");

			if(enable){
				if (!reload & !unload & tipocargador > 0 & municion>0){

					// Deduction mirrors the firing schedule. Mode 0 takes one round. Mode 1 takes
					// tick/2 below tick 6, so a release at tick 4 takes 2, and takes 3 from tick 6
					// on. Mode 2 takes tick/2, so a release at tick 7 takes 3, for shots at 2, 4
					// and 6. The result is clamped at zero.
					switch (tipodisparo){
					case 0:
						municion = municion -1;
						break;
					case 1:
						if (tick < 6){
							municion = municion -(tick/2);

						}else{
							municion = municion -3;

						}
						break;
					case 2:
						municion = municion - (tick/2);
						break;
					}
					if (municion<0){municion=0;}
					setInttag(pistola, "municion", municion);
					setBooleantag(pistola,"enable", false);

				}

				// An empty gun arms the next use automatically. The incoming magazine type is
				// stored in "tipocargadorcambio" for getModel. "reload" alone is set when the gun
				// has no magazine, and "reload" plus "unload" (a swap) when it has one. Nothing is
				// armed if no magazine is found.
				if ((!unload & !reload) & municion == 0) {

					lastEmptySlot(playerIn);
					slotcargador = firstSlotWhithLoadedBulletClip(playerIn,pistola);
					firstSlotWhithBulletClip(playerIn,pistola);
					if ((tipocargador == 0) & slotcargador > -1) {
						ItemStack cargador = playerIn.field_71071_by.func_70301_a(slotcargador);
						int x = getInttag(cargador,"tipocargador");

						setInttag(pistola, "tipocargadorcambio", x);
						setBooleantag(pistola,"reload", true);
						setBooleantag(pistola,"unload", false);
					}
					if ((tipocargador > 0  ) & slotcargador > -1 ) {
						ItemStack cargador = playerIn.field_71071_by.func_70301_a(slotcargador);
						int x = getInttag(cargador,"tipocargador");
						setInttag(pistola, "tipocargadorcambio", x);

						setBooleantag(pistola,"reload", true);
						setBooleantag(pistola,"unload", true);
					}



				}
			}
			// Set on every server release, so the next release is again allowed to act on the
			// flags.
			setBooleantag(pistola,"enable", true);

		}
	}

	/**
	 * Returns the lowest slot holding a magazine of type 1 to 3 with at least one round, or -1.
	 * The three item comparisons all test the same item, so any magazine item of a valid type
	 * qualifies.
	 */
	public int firstSlotWhithBulletClip(EntityPlayer playerIn, ItemStack pistola){
		Item item= null;
		ItemStack itemstack= null;

		Item clip1 = TaldaTroItems.cargador55645;
		Item clip2 = TaldaTroItems.cargador55645;
		Item clip3 = TaldaTroItems.cargador55645;

		ItemStack clip55645_0 = new ItemStack(clip1, 1, 1);
		ItemStack clip55645_1 = new ItemStack(clip2, 1, 5);
		ItemStack clip55645_2 = new ItemStack(clip3, 1, 11);
		ArrayList<Integer> lista = new ArrayList<Integer>();
		lista.clear();
		int size = playerIn.field_71071_by.func_70302_i_();
		int slot =0;
		boolean habilitado = true;
		while (habilitado) {
			itemstack = playerIn.field_71071_by.func_70301_a(slot);
			if (itemstack != null) {
				item = itemstack.func_77973_b();
				int tipocargador = getInttag(itemstack,"tipocargador");

				if ((item.equals(clip1) | item.equals(clip2) | item.equals(clip3)) & tipocargador >0 & tipocargador<4) {
					int munn = getInttag(itemstack,"municion");
					if (munn>0){
						habilitado=false;
						lista.add(slot);
					}

				}
			}
			// The scan checks index size-4 and then stops, so the last three inventory indexes are
			// never examined.
			if (slot >= (size - 4)) {
				habilitado = false;
			}
			if (habilitado) {
				slot++;
			}
		}

		int llista =lista.size();

		if (llista > 0) {
			return lista.get(0);

		} else {
			return -1;
		}

	}
	/**
	 * Same scan as firstSlotWhithBulletClip, but it also remembers empty valid magazines. slot1 is
	 * overwritten on each one, so it ends as the highest-index empty magazine seen. That slot is
	 * returned only when no loaded magazine exists and the gun itself has none; otherwise the
	 * result is -1.
	 */
	public int firstSlotWhithLoadedBulletClip(EntityPlayer playerIn, ItemStack pistola){
		Item item = null;
		int i  = 0 ;
		ItemStack itemstack = null;

		Item clip1 = TaldaTroItems.cargador55645;
		Item clip2 = TaldaTroItems.cargador55645;
		Item clip3 = TaldaTroItems.cargador55645;

		ItemStack clip55645_0 = new ItemStack(clip1, 1, 1);
		ItemStack clip55645_1 = new ItemStack(clip2, 1, 5);
		ItemStack clip55645_2 = new ItemStack(clip3, 1, 11);
		ArrayList<Integer> lista = new ArrayList<Integer>();
		lista.clear();
		int size = playerIn.field_71071_by.func_70302_i_();
		int slot =0;
		int slot1 = -1;
		boolean habilitado = true;
		while (habilitado) {
			itemstack = playerIn.field_71071_by.func_70301_a(slot);
			if (itemstack != null) {
				item = itemstack.func_77973_b();
				int tipocargador = getInttag(itemstack,"tipocargador");

				if ((item.equals(clip1) | item.equals(clip2) | item.equals(clip3)) & tipocargador >0 & tipocargador<4) {
					int munn = getInttag(itemstack,"municion");
					if (munn>0){
						habilitado=false;
						lista.add(slot);
					}else{
						slot1=slot;
					}

				}
			}
			if (slot >= (size - 4)) {
				habilitado = false;
			}
			if (habilitado) {
				slot++;
			}
		}

		int llista =lista.size();

		if (llista > 0) {
			return lista.get(0);

		} else {
			if(getInttag(pistola,"tipocargador")==0)
				return slot1;
			else
				return -1;
		}

	}

	/**
	 * Each pass records the current first empty index and then adds one placeholder item, until no
	 * empty slot remains. The last index recorded is returned, or -1 if the inventory was already
	 * full. Afterwards every placeholder is consumed one at a time. Placeholders already in the
	 * inventory before the call are removed too.
	 */
	public int lastEmptySlot (EntityPlayer playerIn){
		int vacio= playerIn.field_71071_by.func_70447_i();
		int slotsvacios=0;
		int vacio0=-1;
		// fills every empty slot with placeholders to find the last one, then removes them
		while( vacio> -1){

			if (vacio>-1){
				vacio0=vacio;
			}
			slotsvacios++;
			playerIn.field_71071_by.func_70441_a(new ItemStack(TaldaTroItems.vacio, 1,0));
			vacio= playerIn.field_71071_by.func_70447_i();

		}
		vacio=vacio0;
		
		while(playerIn.field_71071_by.func_146028_b(TaldaTroItems.vacio)){
			playerIn.field_71071_by.func_146026_a(TaldaTroItems.vacio);
		}

		return vacio;
	}

	/**
	 * Reached when the full 1000-tick use expires. It runs the release logic as if timeLeft were
	 * 0, which gives tick 1000. All flags are then reset, with "enable" set true.
	 */
	public ItemStack func_77654_b(ItemStack pistola , World worldIn, EntityPlayer playerIn)
	{
		if (!worldIn.field_72995_K)
		{
			this.func_77615_a(pistola, worldIn, playerIn, 0);
			setBooleantag(pistola,"shoot", false);
			setBooleantag(pistola,"enable", true);
			setBooleantag(pistola,"reload", false);
			setBooleantag(pistola,"unload", false);
		}
		return pistola;
	}

	/**
	 * The long duration gives room for tick counts up to 999. getModel and the release logic both
	 * depend on 1000 being this value.
	 */
	@Override
	public int func_77626_a(ItemStack pistola)
	{
		return 1000;
	}

	public EnumAction func_77661_b(ItemStack pistola)
	{
		return EnumAction.NONE;
	}

	/**
	 * A crafted gun gets its full tag set at once. Stacks obtained another way get it the first
	 * time the tooltip reads the 9999 sentinel.
	 */
	@Override
	public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn){
		intialize( pistola,  playerIn);
	}

	/**
	 * Metadata selects everything. Groups 1 to 5, 6 to 10 and 11 to 15 give magazine types 1, 2
	 * and 3 with capacities 30, 60 and 128. Within a group, the first value is empty with ammo
	 * type 1, the next three are full with ammo types 1, 2 and 3, and the fifth has random rounds
	 * from 0 to capacity-1 with type 1 or 2. Metadata 8 gives capacity 60, type 2, 60 rounds and
	 * ammo type 2.
	 */
	public static void intialize(ItemStack pistola, EntityPlayer playerIn){
		int mm=0, m=0, tm=0, tc=0;

		switch (pistola.func_77960_j()){
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			mm = 30;
			tc = 1;

			break;

		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			mm = 60;
			tc = 2;
			break;
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
			mm = 128;
			tc = 3;
			break;
		default:
			mm = 0;
			tc = 0;
			break;
		}
		switch (pistola.func_77960_j()){
		case 1:
		case 6:
		case 11:
			m = 0;
			tm = 1;
			break;
		case 2:
		case 7:
		case 12:
			m = mm;
			tm = 1;
			break;
		case 3:
		case 8:
		case 13:
			m = mm;
			tm = 2;
			break;
		case 4:
		case 9:
		case 14:
			m = mm;
			tm = 3;
			break;
		case 5:
		case 10:
		case 15:
			m = (int) (Math.random() *  mm);
			tm = (int) (Math.random() *  2D)+1;
			break;
		default:
			m = 0;
			break;
		}
		setInttag(pistola, "texturajson", 0);
		setInttag(pistola, "municion", m);
		setInttag(pistola, "municionmaxima", mm);
		setInttag(pistola, "municiondisponible", 0);
		setInttag(pistola, "ciclosMaximos", 0);
		setInttag(pistola, "tipomunicion", tm);
		setInttag(pistola, "tipomunicionmin", 1);//standard
		setInttag(pistola, "tipomunicionmax", 3);//obsidian

		setInttag(pistola, "tipocargador", tc);
		setInttag(pistola, "tipocargadormin", 0);
		setInttag(pistola, "tipocargadormax", 3);
		setInttag(pistola, "tipocargadorcambio", 0);

		setInttag(pistola, "tipodisparo",2);//auto
		setInttag(pistola, "tipodisparomin",0);//semi
		setInttag(pistola, "tipodisparomax",2);//auto
		setInttag(pistola, "numerodeserie", -1);
		setBooleantag(pistola,"reload", false);
		setBooleantag(pistola,"shoot", false);
		setBooleantag(pistola,"unload", false);
		setFloattag(pistola, "strength", 0.0F);
		setBooleantag(pistola,"enable", true);
		setBooleantag(pistola, "inicializado", true);

	}

	/**
	 * Same metadata table as intialize, without the fire-mode, serial and magazine-change tags. It
	 * sets "enable" false. Callers place a magazine built from a gun's type at metadata 1, 6 or
	 * 11, so it starts empty until they overwrite its rounds.
	 */
	public static void intializeCargador( ItemStack cargador, EntityPlayer playerIn){
		int mm=0, m=0, tm=0, tc=0;

		switch (cargador.func_77960_j()){
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			mm = 30;
			tc = 1;
			break;

		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			mm = 60;
			tc = 2;
			break;
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
			mm = 128;
			tc = 3;
			break;
		default:
			mm = 0;
			tc = 0;
			break;
		}
		switch (cargador.func_77960_j()){
		case 1:
		case 6:
		case 11:
			m = 0;
			tm = 1;
			break;
		case 2:
		case 7:
		case 12:
			m = mm;
			tm = 1;
			break;
		case 3:
		case 8:
		case 13:
			m = mm;
			tm = 2;
			break;
		case 4:
		case 9:
		case 14:
			m = mm;
			tm = 3;
			break;
		case 5:
		case 10:
		case 15:
			m = (int) (Math.random() *  mm);
			tm = (int) (Math.random() *  2D)+1;
			break;
		default:
			m = 0;
			break;
		}
		setInttag(cargador, "texturajson", 0);
		setInttag(cargador, "municion", m);
		setInttag(cargador, "municionmaxima", mm);
		setInttag(cargador, "municiondisponible", 0);
		setInttag(cargador, "ciclosMaximos", 0);
		setInttag(cargador, "tipomunicion", tm);
		setInttag(cargador, "tipomunicionmin", 1);//standard
		setInttag(cargador, "tipomunicionmax", 3);//obsidian
		setInttag(cargador, "tipocargador", tc);
		setBooleantag(cargador,"reload", false);
		setBooleantag(cargador,"shoot", false);
		setBooleantag(cargador,"unload", false);
		setFloattag(cargador, "strength", 0.0F);
		setBooleantag(cargador,"enable", false);
		setBooleantag(cargador, "inicializado", true);

	}




	/**
	 * Returns 999.9F when the stack had no tag compound and attaches an empty one. Later calls
	 * then return 0 for missing keys.
	 */
	public static float getFloattag(ItemStack item, String tag){
		NBTTagCompound etiquetas =null;
		etiquetas = item.func_77978_p();
		if (etiquetas==null){
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			return 999.9F;
		}
		float ex = etiquetas.func_74760_g(tag);
		return ex;
	}

	public static void setFloattag(ItemStack item, String tag, float value){
		NBTTagCompound etiquetas =null;
		etiquetas = item.func_77978_p();
		if(etiquetas==null){etiquetas = new NBTTagCompound();}

		etiquetas.func_74776_a(tag,value);
		item.func_77982_d(etiquetas);
	}

	/**
	 * The 9999 return flags a stack that never had tags. A new compound is attached, so only the
	 * first read sees 9999, and after that missing keys read as 0. The tooltip relies on this
	 * sentinel to trigger intialize.
	 */
	public static int getInttag(ItemStack item, String tag){
		NBTTagCompound etiquetas =null;
		etiquetas = item.func_77978_p();
		if (etiquetas==null){
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			return 9999;

		}

		int ex = etiquetas.func_74762_e(tag);
		return ex;
	}

	/**
	 * Creates the compound when missing and always sets it back on the stack. Every setter can
	 * therefore be the first tag write on a bare stack.
	 */
	public static void setInttag(ItemStack item, String tag, int value){
		NBTTagCompound etiquetas =null;
		etiquetas = item.func_77978_p();
		if(etiquetas==null){etiquetas = new NBTTagCompound();}

		etiquetas.func_74768_a(tag,value);
		item.func_77982_d(etiquetas);
	}

	/**
	 * Missing compound or missing key both read as false, so an untagged gun behaves as having no
	 * pending reload or unload.
	 */
	public static Boolean getBooleantag(ItemStack item, String tag){
		NBTTagCompound etiquetas =null;
		etiquetas = item.func_77978_p();
		if (etiquetas==null){
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			return false;
		}
		boolean ex = etiquetas.func_74767_n(tag);
		return ex;
	}

	public static void setBooleantag(ItemStack item, String tag, boolean value){
		NBTTagCompound etiquetas =null;
		etiquetas = item.func_77978_p();
		if(etiquetas==null){etiquetas = new NBTTagCompound();}

		etiquetas.func_74757_a(tag,value);
		item.func_77982_d(etiquetas);
	}



	public int func_77619_b()
	{
		return 1;
	}

	/**
	 * A round count above 9998 (the untagged sentinel) or below zero triggers a full intialize
	 * before the lines are built. The count shown is the value read before that reset. Unknown
	 * ammo types leave the third line blank.
	 */
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list, boolean advanced)
	{
		int municion  = getInttag(pistola,"municion");
		if (municion>9998 || municion<0){intialize( pistola,  playerIn);}

		String lore="municion="+municion;
		String lore0="Only for Magazines whith 5.56 x 45mm NATO munition";
		String lore1="press asterix (*), release and then Hold RigthClick to Unload Clips";
		String lore2="";
		int tipomunicion = 0;
		tipomunicion =  getInttag(pistola,"tipomunicion");
		switch (tipomunicion){
		case 1://Standar
			lore2=" Standar 55645mm munition";
			break;
		case 2://Redstone
			lore2="RedStone 55645mm munition";
			break;
		case 3://Obsidian
			lore2="Obsidian 55645mm munition";
			break;
		}
		switch (getInttag(pistola,"tipocargador")){
		case 0:
			lore0="there is no bullet Clip in this gun";
			break;
		case 1://Standar
			lore0="Standar Clip";
			break;
		case 2://large
			lore0="large Clip";
			break;
		case 3://rotatory
			lore0="rotatory Clip";
			break;
		}
		list.add(lore);
		list.add(lore0);
		list.add(lore1);
		list.add(lore2);
	}


}
