package taldatro.items.armasdefuego.cargador5728;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.items.TaldaTroItems;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Magazine item whose variant lives in the metadata and whose live state (ammo count, ammo type,
 * reload and unload flags) lives in the stack's NBT tags. Metadata 1-5 are standard, 6-10 long and
 * 11-15 P90 magazines. Inside each group of five the offset selects empty, steel, redstone,
 * obsidian or random contents.
 */
public class cargador5728 extends Item {

	public cargador5728() {
		String name = "cargador5728";
		String localName = "modmercenario_" + name;
		this.func_77655_b(localName);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		// Subtypes are on because every magazine kind and fill state is a separate metadata value
		// of this one item.
		this.func_77627_a(true);
		// A magazine carries its own NBT state, so stacks are limited to one to keep that state
		// per item.
		this.field_77777_bU = 1;
	}

	/**
	 * Maps the tipomunicion tag (1 standard, 2 redstone, 3 obsidian) to its bullet item. Any other
	 * value falls back to the standard bullet.
	 */
	Item tipomunicion(int t) {
		Item bala = TaldaTroItems.bala5728mm_standar;
		switch (t) {
		case 1:
			bala = TaldaTroItems.bala5728mm_standar;
			break;
		case 2:
			bala = TaldaTroItems.bala5728mm_redstone;
			break;
		case 3:
			bala = TaldaTroItems.bala5728mm_obsidiana;
			break;
		}
		return bala;
	}

	/**
	 * Picks the model from the magazine kind, the ammo type and the point reached in the current
	 * use. Use time is the 1000 ticks that func_77626_a returns, so useRemaining counts down from
	 * 1000.
	 */
	public ModelResourceLocation getModel(ItemStack cargador, EntityPlayer playerIn, int useRemaining) {
		ModelResourceLocation modelresourcelocation = new ModelResourceLocation(
				"modmercenario:" + "cargador5728" + "/" + "cargador5728_CCe", "inventory");
		final int ciclo = 5;
		int texturajson = 0;
		// Elapsed ticks since use began. A value above 999 (no use in progress) is treated as
		// zero.
		int tick = 1000 - useRemaining;
		if (tick > 999)
			tick = 0;
		// Each cycle is 5 ticks, and one cycle moves one bullet. Example: useRemaining 988 gives
		// tick 12, which is ciclos 2 and phase 2.
		int ciclos = tick / ciclo;
		tick = tick % ciclo;
		int tipocargador = getInttag(cargador, "tipocargador");
		int tipomunicion = getInttag(cargador, "tipomunicion");
		int municion = getInttag(cargador, "municion");
		int ciclosMaximos = getInttag(cargador, "ciclosMaximos");
		boolean descargando = getBooleantag(cargador, "descargando");
		boolean recargando = getBooleantag(cargador, "recargando");

		// While loading, the frame index goes 5,5,4,3,2 over the five ticks of a cycle. Phase is
		// always 0-4 here, so the case for 5 and the default are never reached.
		if (recargando) {
			switch (tick) {
			case 0:
				texturajson = 5;
				break;
			case 1:
				texturajson = 5;
				break;
			case 2:
				texturajson = 4;
				break;
			case 3:
				texturajson = 3;
				break;
			case 4:
				texturajson = 2;
				break;
			case 5:
				texturajson = 2;
				break;
			default:
				texturajson = 2;
				break;
			}
		}

		// Unloading plays the same frames in reverse, 2,2,3,4,5. When both flags are set, this
		// block runs second and wins.
		if (descargando) {
			switch (tick) {
			case 4:
				texturajson = 5;
				break;
			case 5:
				texturajson = 5;
				break;
			case 3:
				texturajson = 4;
				break;
			case 2:
				texturajson = 3;
				break;
			case 1:
				texturajson = 2;
				break;
			case 0:
				texturajson = 2;
				break;
			default:
				texturajson = 5;
				break;
			}
		}

		// Once the planned cycles are used up, the animation gives way to a static model: loaded
		// if bullets remain and not unloading, otherwise empty.
		if (ciclos > ciclosMaximos) {
			texturajson = 0;
			if (municion > 0 & !descargando) {
				texturajson = 1;
			}
		}
		// This check runs last, so with no action in progress the model is always the static
		// loaded or empty one. Index 0 is empty and 1 is loaded. Only indices 0-5 are produced
		// above, so cases 6-8 below get no input from this method.
		if (!descargando & !recargando) {
			texturajson = 0;
			if (municion > 0) {
				texturajson = 1;
			}
		}
		// The first level selects the magazine shape from tipocargador (2 long, 3 P90, anything
		// else standard). The second selects ammo (2 redstone, 3 obsidian, anything else steel).
		// Every default falls back to that shape's empty model.
		switch (tipocargador) {
		case 2:// largo
			switch (tipomunicion) {
			case 2:// redstone
					// CLa= cargador Largo acero CCe= cargador correon empty

				switch (texturajson) {
				case 1:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CLrb", "inventory");
					break;
				case 2:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CLr_00", "inventory");
					break;
				case 3:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CLr_01", "inventory");
					break;
				case 4:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CLr_02", "inventory");
					break;
				case 5:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CLr_03", "inventory");
					break;
				case 6:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CLr_04", "inventory");
					break;
				case 7:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CLr_04", "inventory");
					break;
				case 8:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CLr_04", "inventory");
					break;
				default:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CLe", "inventory");
					break;
				}
				break;
			case 3:// Obsidiana
					// CLa= cargador Largo acero CCe= cargador correon empty

				switch (texturajson) {
				case 1:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CLob", "inventory");
					break;
				case 2:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CLo_00", "inventory");
					break;
				case 3:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CLo_01", "inventory");
					break;
				case 4:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CLo_02", "inventory");
					break;
				case 5:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CLo_03", "inventory");
					break;
				case 6:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CLo_04", "inventory");
					break;
				case 7:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CLo_04", "inventory");
					break;
				case 8:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CLo_04", "inventory");
					break;
				default:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CLe", "inventory");
					break;
				}
				break;
			default:// steel
					// CLa= cargador Largo acero CCe= cargador correon empty

				switch (texturajson) {
				case 1:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CLab", "inventory");
					break;
				case 2:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CLa_00", "inventory");
					break;
				case 3:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CLa_01", "inventory");
					break;
				case 4:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CLa_02", "inventory");
					break;
				case 5:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CLa_03", "inventory");
					break;
				case 6:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CLa_04", "inventory");
					break;
				case 7:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CLa_04", "inventory");
					break;
				case 8:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CLa_04", "inventory");
					break;
				default:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CLe", "inventory");
					break;
				}
				break;
			}
			break;
		case 3:// P90
			switch (tipomunicion) {
			case 2:// redstone

				switch (texturajson) {
				case 1:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CGrb", "inventory");
					break;
				case 2:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CGr_00", "inventory");
					break;
				case 3:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CGr_01", "inventory");
					break;
				case 4:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CGr_02", "inventory");
					break;
				case 5:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CGr_03", "inventory");
					break;
				case 6:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CGr_04", "inventory");
					break;
				case 7:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CGr_04", "inventory");
					break;
				case 8:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CGr_04", "inventory");
					break;
				default:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CGe", "inventory");
					break;
				}
				break;
			case 3:// Obsidiana

				switch (texturajson) {
				case 1:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CGob", "inventory");
					break;
				case 2:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CGo_00", "inventory");
					break;
				case 3:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CGo_01", "inventory");
					break;
				case 4:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CGo_02", "inventory");
					break;
				case 5:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CGo_03", "inventory");
					break;
				case 6:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CGo_04", "inventory");
					break;
				case 7:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CGo_04", "inventory");
					break;
				case 8:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CGo_04", "inventory");
					break;
				default:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CGe", "inventory");
					break;
				}
				break;
			default:// steel

				switch (texturajson) {
				case 1:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CGab", "inventory");
					break;
				case 2:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CGa_00", "inventory");
					break;
				case 3:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CGa_01", "inventory");
					break;
				case 4:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CGa_02", "inventory");
					break;
				case 5:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CGa_03", "inventory");
					break;
				case 6:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CGa_04", "inventory");
					break;
				case 7:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CGa_04", "inventory");
					break;
				case 8:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CGa_04", "inventory");
					break;
				default:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CGe", "inventory");
					break;
				}
				break;
			}
			break;
		default:// standar
			switch (tipomunicion) {
			case 2:// redstone
					// CCe= cargador corne empty

				switch (texturajson) {
				case 1:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CCrb", "inventory");
					break;
				case 2:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CCr_00", "inventory");
					break;
				case 3:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CCr_01", "inventory");
					break;
				case 4:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CCr_02", "inventory");
					break;
				case 5:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CCr_03", "inventory");
					break;
				case 6:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CCr_04", "inventory");
					break;
				case 7:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CCr_04", "inventory");
					break;
				case 8:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CCr_04", "inventory");
					break;
				default:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CCe", "inventory");
					break;
				}
				break;
			case 3:// Obsidiana
					// CCe= cargador corne empty

				switch (texturajson) {
				case 1:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CCob", "inventory");
					break;
				case 2:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CCo_00", "inventory");
					break;
				case 3:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CCo_01", "inventory");
					break;
				case 4:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CCo_02", "inventory");
					break;
				case 5:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CCo_03", "inventory");
					break;
				case 6:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CCo_04", "inventory");
					break;
				case 7:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CCo_04", "inventory");
					break;
				case 8:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CCo_04", "inventory");
					break;
				default:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CCe", "inventory");
					break;
				}
				break;
			default:// steel
					// CCa= cargador corre acero CCe= cargador correon empty

				switch (texturajson) {
				case 1:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CCab", "inventory");
					break;
				case 2:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CCa_00", "inventory");
					break;
				case 3:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CCa_01", "inventory");
					break;
				case 4:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CCa_02", "inventory");
					break;
				case 5:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CCa_03", "inventory");
					break;
				case 6:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CCa_04", "inventory");
					break;
				case 7:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CCa_04", "inventory");
					break;
				case 8:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CCa_04", "inventory");
					break;
				default:
					modelresourcelocation = new ModelResourceLocation(
							"modmercenario:" + "cargador5728" + "/" + "cargador5728_CCe", "inventory");
					break;
				}
				break;
			}
			break;
		}

		return modelresourcelocation;
	}

	/**
	 * Returns the unlocalized name of this item. This version accepts an
	 * ItemStack so different stacks can have different names based on their
	 * damage or NBT.
	 */
	public String func_77667_c(ItemStack stack) {

		// The name follows the metadata group only, so all five fill variants of one shape share a
		// name. Metadata 0 and out-of-range values give the empty name.
		switch (stack.func_77960_j()) {
		case 1:
			return "cargador5728_Standar";
		case 2:
			return "cargador5728_Standar";
		case 3:
			return "cargador5728_Standar";
		case 4:
			return "cargador5728_Standar";
		case 5:
			return "cargador5728_Standar";
		case 6:
			return "cargador5728_Largo";
		case 7:
			return "cargador5728_Largo";
		case 8:
			return "cargador5728_Largo";
		case 9:
			return "cargador5728_Largo";
		case 10:
			return "cargador5728_Largo";
		case 11:
			return "cargador5728_P90";
		case 12:
			return "cargador5728_P90";
		case 13:
			return "cargador5728_P90";
		case 14:
			return "cargador5728_P90";
		case 15:
			return "cargador5728_P90";
		default:
			return "cargador5728_Vacio";
		}
	}

	/**
	 * Returns a list of items with the same ID, but different meta (eg: dye
	 * returns 16 items) Parameters: itemID, CreativeTabs, listToAddTo
	 */
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
		// Lists metadata 1-15 in creative. Metadata 0 is deliberately left out, even though it has
		// its own name and tooltip.
		subItems.add(new ItemStack(itemIn, 1, 1));
		subItems.add(new ItemStack(itemIn, 1, 2));
		subItems.add(new ItemStack(itemIn, 1, 3));
		subItems.add(new ItemStack(itemIn, 1, 4));
		subItems.add(new ItemStack(itemIn, 1, 5));

		subItems.add(new ItemStack(itemIn, 1, 6));
		subItems.add(new ItemStack(itemIn, 1, 7));
		subItems.add(new ItemStack(itemIn, 1, 8));
		subItems.add(new ItemStack(itemIn, 1, 9));
		subItems.add(new ItemStack(itemIn, 1, 10));

		subItems.add(new ItemStack(itemIn, 1, 11));
		subItems.add(new ItemStack(itemIn, 1, 12));
		subItems.add(new ItemStack(itemIn, 1, 13));
		subItems.add(new ItemStack(itemIn, 1, 14));
		subItems.add(new ItemStack(itemIn, 1, 15));

	}

	/**
	 * Called whenever this item is equipped and the right mouse button is
	 * pressed. Args: itemStack, world, entityPlayer
	 */
	public ItemStack func_77659_a(ItemStack cargador, World worldIn, EntityPlayer playerIn) {

		// Right click only starts the 1000-tick use. Loading and unloading happen in onUsingTick
		// and func_77615_a, based on how long the button was held.
		playerIn.func_71008_a(cargador, this.func_77626_a(cargador));
		return cargador;

	}

	/**
	 * Builds a magazine stack. tipoC is the shape (1 standard, 2 long, 3 P90) and tipoM is the
	 * group offset. Example: tipoC 2 with tipoM 1 gives metadata 7, a full long steel magazine.
	 * tipoC 0 returns null.
	 */
	public static ItemStack crearCargador(int tipoC, int tipoM, int municion) {
		if(tipoC==0){
			return null;
		}
		
		int meta=0;
		
		// A tipoC outside 1-3 leaves metadata at 0. inicializar then sets capacity 0, so any
		// requested ammo is clamped to 0.
		switch (tipoC) {
		case 1:
			meta =meta+1+tipoM;
			break;
		case 2:
			meta =meta+6+tipoM;
			break;
		case 3:
			meta =meta+11+tipoM;
			break;
		}
		ItemStack salida= new ItemStack(TaldaTroItems.cargador5728,1,meta);
		// Initialization sets capacity and default ammo from the metadata. The requested count
		// then replaces the default ammo, capped at that capacity.
		inicializar(salida);
		int municionmaxima = getInttag(salida, "municionmaxima");
		if(municion>municionmaxima){municion=municionmaxima;}
		setInttag(salida,"municion", municion);
		return salida;
	}

	/**
	 * Swinging while sneaking, on the server only, toggles the unload request. An active unload or
	 * pending unload is cancelled. Otherwise an unload is armed, but only if the magazine holds at
	 * least one bullet.
	 */
	public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack cargador) {
		World worldIn = entityLiving.func_130014_f_();
		if (!worldIn.field_72995_K & entityLiving.func_70093_af()) {
			boolean descargar = getBooleantag(cargador, "descargar");
			boolean descargando = getBooleantag(cargador, "descargando");
			int municion = getInttag(cargador, "municion");
			if (descargar | descargando) {
				descargar = false;
				descargando = false;
				setBooleantag(cargador, "descargar", descargar);
				setBooleantag(cargador, "descargando", descargando);
			} else {
				if (municion < 1) {
					descargar = false;
					descargando = false;
				} else {
					descargar = true;
					descargando = false;
				}
				setBooleantag(cargador, "descargar", descargar);
				setBooleantag(cargador, "descargando", descargando);
			}
			// Any swing clears reload state, so loading and unloading are never both pending after
			// a toggle.
			setBooleantag(cargador, "recargar", false);
			setBooleantag(cargador, "recargando", false);

		}
		// Returning false keeps the normal swing handling.
		return false;
	}

	/**
	 * The equivalent of updateEntity for items
	 * 
	 * @param cargador
	 *            The item stack
	 * @param playerIn
	 * @param count
	 *            The amount of time remaining for scanning. When this ticks
	 *            down from 0, the item scan will finish and be usable
	 */
	public void onUsingTick(ItemStack cargador, EntityPlayer playerIn, int count) {

		// Same tick-to-cycle arithmetic as getModel: 5 ticks per cycle, counted from the 1000-tick
		// use duration.
		final int ciclo = 5;
		int texturajson = 0;
		int tick = 1000 - count;
		if (tick > 999)
			tick = 0;
		int ciclos = tick / ciclo;
		tick = tick % ciclo;
		int tipocargador = getInttag(cargador, "tipocargador");
		int tipomunicion = getInttag(cargador, "tipomunicion");
		int municion = getInttag(cargador, "municion");
		int ciclosMaximos = getInttag(cargador, "ciclosMaximos");
		boolean descargando = getBooleantag(cargador, "descargando");
		boolean recargando = getBooleantag(cargador, "recargando");

		if (recargando) {
			switch (tick) {
			case 0:
				texturajson = 5;
				break;
			case 1:
				texturajson = 5;
				break;
			case 2:
				texturajson = 4;
				break;
			case 3:
				texturajson = 3;
				break;
			case 4:
				texturajson = 2;
				break;
			case 5:
				texturajson = 2;
				break;
			default:
				texturajson = 2;
				break;
			}
		}

		if (descargando) {
			switch (tick) {
			case 4:
				texturajson = 5;
				break;
			case 5:
				texturajson = 5;
				break;
			case 3:
				texturajson = 4;
				break;
			case 2:
				texturajson = 3;
				break;
			case 1:
				texturajson = 2;
				break;
			case 0:
				texturajson = 2;
				break;
			default:
				texturajson = 5;
				break;
			}
		}

		// Stops the use once more cycles have passed than were planned. The player then releases,
		// and func_77615_a applies the load. This cut-off does not apply while unloading.
		if (ciclos > ciclosMaximos & !descargando) {
			playerIn.func_71034_by();
		}

		// With no action in progress, holding for two cycles (more than 10 ticks) ends the use.
		// The release handler then starts a reload or an armed unload.
		if (ciclos > 1 & !recargando & !descargando) {
			playerIn.func_71034_by();
		}
	}

	/**
	 * Called when the stack is dropped or the player lets go of right click*
	 * Args: playerIn, timeLeft
	 */
	public void func_77615_a(ItemStack cargador, World worldIn, EntityPlayer playerIn, int timeLeft) {
		final int ciclo = 5;
		int texturajson = 0;
		// ciclos is the number of whole 5-tick cycles held. It is the bullet count moved by the
		// load and unload stages.
		int tick = 1000 - timeLeft;
		if (tick > 999)
			tick = 0;
		int ciclos = tick / ciclo;

		if (!worldIn.field_72995_K) {
			boolean enable = true;
			boolean habilitar = getBooleantag(cargador, "habilitar");
			boolean habilitado = getBooleantag(cargador, "habilitado");
			boolean descargar = getBooleantag(cargador, "descargar");
			boolean descargando = getBooleantag(cargador, "descargando");
			boolean recargar = getBooleantag(cargador, "recargar");
			boolean recargando = getBooleantag(cargador, "recargando");
			int ciclosMaximos = getInttag(cargador, "ciclosMaximos");
			int municion = getInttag(cargador, "municion");
			int municionmaxima = getInttag(cargador, "municionmaxima");
			int municiondisponible = getInttag(cargador, "municiondisponible");
			int tipomunicion = getInttag(cargador, "tipomunicion");
			ArrayList<Integer> municiones = new ArrayList<Integer>();
			municiones.clear();
			int espacioDisponible = 0;
			Item bala;

			// Stage one is to start a reload if the magazine is not full and nothing else is
			// pending. The reload flag is only set when a usable ammo type is found in the
			// inventory.
			if (enable & municion < municionmaxima & !descargar & !descargando & !recargando) {
				// iniciar reacarga- Verificar que hay munciones disponibles y
				// los ciclos necesarios
				if (calcularMunicion(playerIn, cargador)) {// deja lista las
															// municiones ya se
															// suficientes...
					enable = false;
					recargando = true;
				}
				setBooleantag(cargador, "recargar", false);
				setBooleantag(cargador, "recargando", recargando);
			}

			// Stage two, on a later release, moves up to ciclos bullets into the magazine and ends
			// the reload. cargarMunicion always reports success, so reloading is cleared after any
			// release with at least one cycle.
			if (enable & !descargando & !descargar & recargando & ciclos > 0) {
				if (cargarMunicion(playerIn, cargador, ciclos)) {
					enable = false;
					recargando = false;
				}
				setBooleantag(cargador, "recargando", recargando);
				setBooleantag(cargador, "recargar", false);
				enable = false;
			}

			// Stage three turns an armed unload into an active one. It only does so if the
			// inventory has room for at least one bullet of the loaded type, and it sets the
			// planned cycles to the bullets held.
			if (enable & municion > 0 & !recargar & descargar & !recargando) {

				bala = tipomunicion(tipomunicion);
				municiones = cuantosHayCuantosCaben(playerIn, bala);
				espacioDisponible = municiones.get(1);
				descargar = false;
				descargando = false;
				if (espacioDisponible > 0) {
					descargando = true;
				}
				setInttag(cargador, "ciclosMaximos", municion);
				setBooleantag(cargador, "descargar", descargar);
				setBooleantag(cargador, "descargando", descargando);
				enable = false;
			}

			// Stage four gives back bullets. The count is ciclos, capped by the bullets in the
			// magazine and by free inventory space. Example: 12 cycles, 30 held and room for 8
			// gives 8, leaving 22 in the magazine.
			if (enable & descargando & !recargando & ciclos > 0) {
				bala = tipomunicion(tipomunicion);
				municiones = cuantosHayCuantosCaben(playerIn, bala);
				espacioDisponible = municiones.get(1);
				int cantidad = ciclos;
				if (cantidad > municion)
					cantidad = municion;
				if (cantidad > espacioDisponible)
					cantidad = espacioDisponible;
				playerIn.field_71071_by.func_70441_a(new ItemStack(bala, cantidad, 0));
				municion = municion - cantidad;
				if (municion < 0)
					municion = 0;
				setInttag(cargador, "municion", municion);
				setBooleantag(cargador, "descargar", false);
				setBooleantag(cargador, "descargando", false);
				enable = false;
			}

		}

	}

	/**
	 * Chooses the ammo type to load and stores how many bullets the next load may move. Returns
	 * false when nothing can be loaded.
	 */
	public boolean calcularMunicion(EntityPlayer playerIn, ItemStack cargador) {
		int municion = getInttag(cargador, "municion");
		int municionmaxima = getInttag(cargador, "municionmaxima");
		int municionFaltante = 0;
		int tipomunicion = getInttag(cargador, "tipomunicion");
		int tipomunicionmin = getInttag(cargador, "tipomunicionmin");
		int tipomunicionmax = getInttag(cargador, "tipomunicionmax");
		int ciclosMaximos = getInttag(cargador, "ciclosMaximos");
		ArrayList<Integer> municiones = new ArrayList<Integer>();
		municiones.clear();
		int municionDisponible = 0;
		Item bala = tipomunicion(tipomunicion);
		int conteo = 0;
		boolean bbo = true;
		// encuentra el tipo de municion
		while (bbo) {
			// If the current type is missing and the magazine already holds bullets, it gives up
			// rather than mixing types. Only an empty magazine may switch types.
			if (playerIn.field_71071_by.func_146028_b(bala)) {
				bbo = false;
			} else {
				if (municion > 0) {
					// no hay munciones... pero hay algo en la recamara
					bbo = false;
					return false;
				}
				// no hay munciones y nada en la recamara
				tipomunicion++;
				if (tipomunicion > tipomunicionmax) {
					tipomunicion = tipomunicionmin;
				}
				bala = tipomunicion(tipomunicion);
				setInttag(cargador, "tipomunicion", tipomunicion);
			}
			conteo++;
			if (conteo > 3) {
				// ya revizo los 3 tipos de muncion, nada encontro
				bbo = false;
				return false;
			}
		} // fin del while
			// aqui ya esta seleccionado el tipo de municion
		municiones = cuantosHayCuantosCaben(playerIn, bala);
		municionDisponible = municiones.get(0);
		// ocupara esta luego
		int espacioDisponible = municiones.get(1);
		setInttag(cargador, "municiondisponible", municionDisponible);
		// corregir bala de mas o bala de menos
		if (municion < municionmaxima) {
			municionFaltante = municionmaxima - municion;
		}
		if (municionDisponible < municionFaltante) {
			// si no hay suficiente municion poner la municion faltante
			municionFaltante = municionDisponible;
		}
		setInttag(cargador, "ciclosMaximos", municionFaltante);
		return true;
	}

	/**
	 * Removes one bullet from the inventory per cycle, for up to cantidad cycles. It stops early
	 * when full or when out of that bullet. The counter is decremented before the checks, so
	 * cantidad 1 moves at most one bullet.
	 */
	boolean cargarMunicion(EntityPlayer playerIn, ItemStack cargador, int cantidad) {
		int municion = getInttag(cargador, "municion");
		int municionmaxima = getInttag(cargador, "municionmaxima");
		int tipomunicion = getInttag(cargador, "tipomunicion");
		int ciclosMaximos = getInttag(cargador, "ciclosMaximos");
		Item bala = tipomunicion(tipomunicion);
		boolean bbo = true;

		// remueve las jabas necesarias
		while (bbo) {
			cantidad--;
			if (municion >= municionmaxima) {
				bbo = false;
			} else {
				if (playerIn.field_71071_by.func_146028_b(bala)) {
					playerIn.field_71071_by.func_146026_a(bala);
					municion = municion + 1;
				} else {
					bbo = false;// por que se supone que no debe faltar munciones
				}
			}
			if (cantidad < 1) {
				bbo = false;
			}
		} // fin del while
		setInttag(cargador, "municion", municion);
		return true;
	}

	/**
	 * Returns the total count of the item in element 0, followed by the slot indices that hold it.
	 */
	public static ArrayList<Integer> cantidaDeEsteItem(EntityPlayer playerIn, Item cosa) {
		ArrayList<Integer> salida = new ArrayList<Integer>();
		salida.clear();
		salida.add(0);

		int cantidad = 0;
		// The last 4 inventory slots are excluded from the scan.
		int invSize = playerIn.field_71071_by.func_70302_i_() - 4;
		ItemStack invStack = null;
		Item invItem = null;
		for (int invSlot = 0; invSlot < invSize; invSlot++) {
			invStack = playerIn.field_71071_by.func_70301_a(invSlot);
			if (invStack != null) {
				invItem = invStack.func_77973_b();
				if (invItem.equals(cosa)) {
					salida.add(invSlot);
					cantidad = cantidad + invStack.field_77994_a;
				}
			}
		}
		salida.set(0, cantidad);
		return salida;
	}

	/**
	 * Returns [bullets carried, bullets that still fit]. It scans the same slots as
	 * cantidaDeEsteItem.
	 */
	public static ArrayList<Integer> cuantosHayCuantosCaben(EntityPlayer playerIn, Item cosa) {
		ArrayList<Integer> salida = new ArrayList<Integer>();

		ArrayList<Integer> vacio = new ArrayList<Integer>();
		ArrayList<Integer> conteos = new ArrayList<Integer>();
		conteos.clear();
		vacio.clear();
		vacio.add(0);

		salida.clear();
		salida.add(0);

		int cantidad = 0;
		int invSize = playerIn.field_71071_by.func_70302_i_() - 4;
		ItemStack invStack = null;
		Item invItem = null;
		for (int invSlot = 0; invSlot < invSize; invSlot++) {
			invStack = playerIn.field_71071_by.func_70301_a(invSlot);
			if (invStack != null) {
				invItem = invStack.func_77973_b();
				if (invItem.equals(cosa)) {
					salida.add(invSlot);
					cantidad = cantidad + invStack.field_77994_a;
				}
			} else {
				vacio.add(invSlot);
			}
		}
		salida.set(0, cantidad);
		vacio.set(0, vacio.size() - 1);
		int maxStaacksize = cosa.func_77639_j();
		// espacio libre en los stacks existentes mas los slots vacios
		int cantidadUbicable = (salida.size() - 1) * (maxStaacksize) - cantidad + maxStaacksize * vacio.get(0);

		conteos.add(cantidad);
		conteos.add(cantidadUbicable);
		return conteos;
	}

	/**
	 * Called when the player finishes using this item.
	 */
	public ItemStack func_77654_b(ItemStack cargador, World worldIn, EntityPlayer playerIn) {
		return cargador;
	}

	/**
	 * How long it takes to use or consume an item
	 */
	public int func_77626_a(ItemStack stack) {
		// The long duration lets a hold be measured in 5-tick cycles. onUsingTick ends the use
		// well before it runs out.
		return 1000;
	}

	/**
	 * returns the action that specifies what animation to play when the items
	 * is being used
	 */
	public EnumAction func_77661_b(ItemStack stack) {
		return EnumAction.NONE;
	}

	/**
	 * Called when this item is created by crafting or smelting.
	 */

	public void func_77622_d(ItemStack stack, World worldIn, EntityPlayer playerIn) {
		// si se creo un cargador nuevo se inicializa
		inicializar(stack);
	}

	/**
	 * Stacks held in an inventory that were never initialized get their state on the server, so
	 * the client receives it through the normal stack sync.
	 */
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
		if (!worldIn.field_72995_K && !getBooleantag(stack, "inicializado")) {
			inicializar(stack);
		}
	}

	/**
	 * Writes every state tag from the metadata and overwrites any ammo already stored. Capacity is
	 * 20 for standard, 30 for long and 64 for P90. Metadata 0 and unknown values get capacity 0
	 * and shape 0.
	 */
	public static void inicializar(ItemStack stack) {
		int mm = 0;
		int tc = 0;
		switch (stack.func_77960_j()) {
		case 1:
			mm = 20;
			tc = 1;
			break;
		case 2:
			mm = 20;
			tc = 1;
			break;
		case 3:
			mm = 20;
			tc = 1;
			break;
		case 4:
			mm = 20;
			tc = 1;
			break;
		case 5:
			mm = 20;
			tc = 1;
			break;
		case 6:
			mm = 30;
			tc = 2;
			break;
		case 7:
			mm = 30;
			tc = 2;
			break;
		case 8:
			mm = 30;
			tc = 2;
			break;
		case 9:
			mm = 30;
			tc = 2;
			break;
		case 10:
			mm = 30;
			tc = 2;
			break;
		case 11:
			mm = 64;
			tc = 3;
			break;
		case 12:
			mm = 64;
			tc = 3;
			;
			break;
		case 13:
			mm = 64;
			tc = 3;
			break;
		case 14:
			mm = 64;
			tc = 3;
			break;
		case 15:
			mm = 64;
			tc = 3;
			break;
		default:
			mm = 0;
			tc = 0;
		}
		int m = 0;
		int tm = 0;
		switch (stack.func_77960_j()) {
		case 1:
			m = 0;
			tm = 1;
			break;
		case 2:
			m = mm;
			tm = 1;
			break;
		case 3:
			m = mm;
			tm = 2;
			break;
		case 4:
			m = mm;
			tm = 3;
			break;
		case 5:
			// The random variant holds 0 to capacity-1 bullets. Its type is only steel or
			// redstone, never obsidian.
			m = (int) (Math.random() * mm);
			tm = (int) (Math.random() * 2) + 1;
			break;
		case 6:
			m = 0;
			tm = 1;
			break;
		case 7:
			m = mm;
			tm = 1;
			break;
		case 8:
			m = mm;
			tm = 2;
			break;
		case 9:
			m = mm;
			tm = 3;
			break;
		case 10:
			m = (int) (Math.random() * mm);
			tm = (int) (Math.random() * 2) + 1;
			break;
		case 11:
			m = 0;
			tm = 1;
			break;
		case 12:
			m = mm;
			tm = 1;
			break;
		case 13:
			m = mm;
			tm = 2;
			break;
		case 14:
			m = mm;
			tm = 3;
			break;
		case 15:
			m = (int) (Math.random() * mm);
			tm = (int) (Math.random() * 2) + 1;
			break;
		default:
			m = 0;
		}
		setInttag(stack, "municion", m);
		setInttag(stack, "municionmaxima", mm);
		setInttag(stack, "municiondisponible", 0);
		setInttag(stack, "ciclosMaximos", 0);
		setInttag(stack, "tipomunicion", tm);// 1 standar 2 redstone 3
		// obsidiana
		setInttag(stack, "tipomunicionmin", 1);
		setInttag(stack, "tipomunicionmax", 3);
		setInttag(stack, "tipocargador", tc);// 1 correa 2 largo 3 P90

		setBooleantag(stack, "enable", false);
		setBooleantag(stack, "inicializado", true);
		setBooleantag(stack, "habilitar", false);
		setBooleantag(stack, "habilitado", false);
		setBooleantag(stack, "descargar", false);
		setBooleantag(stack, "descargando", false);
		setBooleantag(stack, "recargar", false);
		setBooleantag(stack, "recargando", false);
	}

	/**
	 * en caso que solo se necesite la informacion escruta en el NBTTagCompound
	 * igual es necesario pasarle el objeto ItemStack ya que esto es una
	 * caracteristica individual de cada objeto y no de todos los de la clase
	 * completa para que funcione las propiedades de los objetos deben estar
	 * guardadas en su etiqueta local
	 */
	public static int[] getIntArraytag(ItemStack item, String tag) {
		// objeto sin propiedades seteadas por lo tante necesito ir a la clase e
		// iniciarlo con valores por defecto
		// esta parte es multiinitem
		int[] array = new int[5];

		// A stack with no NBT gets an empty compound attached. The 9999 in the first element marks
		// that nothing was stored yet. Later reads will find the compound and get the library
		// default instead.
		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) {
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			array[0] = 9999;// si entra aqui significa que no se inicializa
			return array;
		}
		array = etiquetas.func_74759_k(tag);
		return array;
	}

	/**
	 * si el objeto es de una clase creado con multiitem con esto se le genera
	 * los valores para sus propiedades notese que esto agregara al ItemStark las
	 * propiedades pero no borra los valores existentes solo agrega o cambia los
	 * ya que no se puede borra propiedades estar atentos a esto
	 * 
	 * @param value
	 *            es el nuevo valor de la propiedad de este Item
	 */
	public static void setIntArraytag(ItemStack item, String tag, int[] value) {

		// Setters create and attach the compound when the stack has none. Existing keys are
		// overwritten, and keys are never removed.
		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) {
			etiquetas = new NBTTagCompound();
		}
		etiquetas.func_74783_a(tag, value);
		item.func_77982_d(etiquetas);
	}

	/**
	 * en caso que solo se necesite la informacion escruta en el NBTTagCompound
	 * igual es necesario pasarle el objeto ItemStack ya que esto es una
	 * caracteristica individual de cada objeto y no de todos los de la clase
	 * completa para que funcione las propiedades de los objetos deben estar
	 * guardadas en su etiqueta local
	 */
	public static float getFloattag(ItemStack item, String tag) {
		// objeto sin propiedades seteadas por lo tante necesito ir a la clase e
		// iniciarlo con valores por defecto
		// esta parte es multiinitem
		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) {
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			// 999.9 marks a stack that had no NBT at all. Once the empty compound is attached,
			// missing keys read as 0.
			return 999.9f;
		}
		float ex = etiquetas.func_74760_g(tag);
		return ex;
	}

	/**
	 * si el objeto es de una clase creado con multiitem con esto se le genera
	 * los valores para sus propiedades notese que esto agregara al ItemStark las
	 * propiedades pero no borra los valores existentes solo agrega o cambia los
	 * ya que no se puede borra propiedades estar atentos a esto
	 * 
	 * @param value
	 *            es el nuevo valor de la propiedad de este Item
	 */
	public static void setFloattag(ItemStack item, String tag, float value) {

		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) {
			etiquetas = new NBTTagCompound();
		}
		etiquetas.func_74776_a(tag, value);
		item.func_77982_d(etiquetas);
	}

	/**
	 * en caso que solo se necesite la informacion escruta en el NBTTagCompound
	 * igual es necesario pasarle el objeto ItemStack ya que esto es una
	 * caracteristica individual de cada objeto y no de todos los de la clase
	 * completa para que funcione las propiedades de los objetos deben estar
	 * guardadas en su etiqueta local
	 */
	public static int getInttag(ItemStack item, String tag) {
		// objeto sin propiedades seteadas por lo tante necesito ir a la clase e
		// iniciarlo con valores por defecto
		// esta parte es multiinitem
		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) {
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			// 9999 only appears on the first read of a stack without NBT. Later reads of a missing
			// key return 0.
			return 9999;
		}
		int ex = etiquetas.func_74762_e(tag);
		return ex;
	}

	/**
	 * si el objeto es de una clase creado con multiitem con esto se le genera
	 * los valores para sus propiedades notese que esto agregara al ItemStark las
	 * propiedades pero no borra los valores existentes solo agrega o cambia los
	 * ya que no se puede borra propiedades estar atentos a esto
	 * 
	 * @param value
	 *            es el nuevo valor de la propiedad de este Item
	 */
	public static void setInttag(ItemStack item, String tag, int value) {

		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) {
			etiquetas = new NBTTagCompound();
		}
		etiquetas.func_74768_a(tag, value);
		item.func_77982_d(etiquetas);
	}

	/**
	 * en caso que solo se necesite la informacion escruta en el NBTTagCompound
	 * igual es necesario pasarle el objeto ItemStack ya que esto es una
	 * caracteristica individual de cada objeto y no de todos los de la clase
	 * completa para que funcione las propiedades de los objetos deben estar
	 * guardadas en su etiqueta local
	 */
	public static Boolean getBooleantag(ItemStack item, String tag) {
		// objeto sin propiedades seteadas por lo tante necesito ir a la clase e
		// iniciarlo con valores por defecto
		// esta parte es multiinitem
		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) {
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			// For booleans, a missing compound and a missing key both read as false.
			return false;
		}
		boolean ex = etiquetas.func_74767_n(tag);
		return ex;
	}

	/**
	 * si el objeto es de una clase creado con multiitem con esto se le genera
	 * los valores para sus propiedades notese que esto agregara al ItemStark las
	 * propiedades pero no borra los valores existentes solo agrega o cambia los
	 * ya que no se puede borra propiedades estar atentos a esto
	 * 
	 * @param value
	 *            es el nuevo valor de la propiedad de este Item
	 */
	public static void setBooleantag(ItemStack item, String tag, boolean value) {
		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) {
			etiquetas = new NBTTagCompound();
		}
		etiquetas.func_74757_a(tag, value);
		item.func_77982_d(etiquetas);
	}

	public int func_77619_b() {
		return 1;
	}

	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List list, boolean advanced) {

		// The ammo count is read before the lazy initialization below, so it reflects the stack as
		// it was before inicializar ran.
		int municion = getInttag(stack, "municion");
		boolean inicializado = getBooleantag(stack, "inicializado");
		// Stacks that never went through crafting or crearCargador are initialized the first time
		// their tooltip is shown.
		if(!inicializado) {
			inicializar(stack);
		}
		
		String lore = "municion=" + municion;
		String lore0 = "solo municion 5.7x28mm ";
		String lore1 = "to load bullets Hold RigthClick , to unload Bullets press [*] then hold rigth click ";
		String lore2 = "";
		int tipomunicion = getInttag(stack, "tipomunicion");
		switch (tipomunicion) {
		case 1:
			lore2 = "Steel 5.7x28mm munition";
			break;
		case 2:
			lore2 = "RedStone 5.7x28mm munition";
			break;
		case 3:
			lore2 = "Obsidian 5.7x28mmmunition";
			break;
		}
		switch (stack.func_77960_j()) {
		case 0:
			lore0 = "Empty Magazine";
			break;
		case 1:
			lore0 = "Standar Magazine";
			break;
		case 2:
			lore0 = "Standar Magazine";
			break;
		case 3:
			lore0 = "Standar Magazine";
			break;
		case 4:
			lore0 = "Standar Magazine";
			break;
		case 5:
			lore0 = "Standar Magazine";
			break;
		case 6:
			lore0 = "large Magazine";
			break;
		case 7:
			lore0 = "large Magazine";
			break;
		case 8:
			lore0 = "large Magazine";
			break;
		case 9:
			lore0 = "large Magazine";
			break;
		case 10:
			lore0 = "large Magazine";
			break;
		case 11:
			lore0 = "P90 Magazine";
			break;
		case 12:
			lore0 = "P90 Magazine";
			break;
		case 13:
			lore0 = "P90 Magazine";
			break;
		case 14:
			lore0 = "P90 Magazine";
			break;
		case 15:
			lore0 = "P90 Magazine";
			break;
		}
		list.add(lore);
		list.add(lore0);
		list.add(lore1);
		list.add(lore2);

	}

}
