/*
 * Models a refillable .45 ACP magazine item whose whole state (load, capacity, bullet type,
 * magazine kind and the reload and unload flags) lives in each stack's NBT tags, which inicializar
 * seeds from the metadata: 1–5 standard, 6–10 dual-line, 11–15 big. Right-click starts a 1000-tick
 * use. onUsingTick ends that use once enough 5-tick cycles have passed. On the server, the release
 * handler func_77615_a then takes one step per release: arm a reload, move bullets from the
 * inventory into the magazine, arm an unload requested by a sneaking swing, or move bullets back
 * out. getModel reads the same tags plus the use progress to pick an animation frame, and the
 * static tag helpers and inventory counters serve every step.
 */
package taldatro.items.armasdefuego.cargador45acp;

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
 * One Item instance serves every magazine stack, so all per-magazine data is read and written
 * through the stack tag helpers at the bottom of the class.
 */
public class cargador45acp extends Item {

	/**
	 * Registers the item and gives it the modmercenario_ prefixed unlocalized name. Subtypes are
	 * on because metadata selects kind and starting load. field_77777_bU is set to 1 so each
	 * magazine sits in its own stack and keeps its own tags.
	 */
	public cargador45acp() {
		String name ="cargador45acp";
		this.func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
		this.func_77627_a(true); //tiene subtipos
		this.field_77777_bU = 1;
	}
	private int tick100=0;
	/**
	 * Maps an ammo-type code to a bullet item: 2 gives redstone, 3 gives obsidian, and every other
	 * value, including 0, 1 or the 9999 getter sentinel, falls back to the standard bullet.
	 */
	Item tipomunicion(int t) {
		Item bala = TaldaTroItems.bala45acp_standar;
		switch (t) {
		case 2:
			bala = TaldaTroItems.bala45acp_redstone;
			break;
		case 3:
			bala = TaldaTroItems.bala45acp_obsidiana;
			break;
		}
		return bala;
	}
	/**
	 * Picks the inventory model from the tags and the use progress: tipocargador selects the body
	 * (3 big, 2 dual-line, else standard), tipomunicion the bullet set (2 redstone, 3 obsidian,
	 * else steel), and texturajson the frame. Frame 0 is the empty model, 1 the loaded model, and
	 * 2–5 the _00 to _03 animation frames.
	 */
	public ModelResourceLocation getModel(ItemStack cargador, EntityPlayer playerIn, int useRemaining) {
		ModelResourceLocation modelresourcelocation;
		modelresourcelocation = new ModelResourceLocation("modmercenario:cargador5728/cargador5728_CCe", "inventory");
		int ciclo = 5;
		int texturajson = 0;
			// useRemaining counts down from the 1000-tick duration, so tick is the number of ticks
			// held; a useRemaining of 0 would give 1000 and is folded back to 0. Example:
			// useRemaining 988 gives tick 12, ciclos 2 and phase 2.
			int tick = 1000 - useRemaining;//0 a 999
			if (tick>999) {
				tick= 0;
			}
			// ciclos counts whole 5-tick cycles and is compared with ciclosMaximos, the bullet
			// count the current reload or unload was armed for; the remainder 0–4 picks the frame
			// inside a cycle.
			int ciclos = tick / ciclo;//cuantas veces han pasado 5 ticks
			tick = (tick % ciclo); //ciclo de 0 a 4
			int tipocargador = getInttag(cargador, "tipocargador");
			int tipomunicion = getInttag(cargador, "tipomunicion");
			int municion = getInttag(cargador, "municion");
			int ciclosMaximos= getInttag(cargador, "ciclosMaximos");
			boolean descargando = getBooleantag(cargador, "descargando");
			boolean recargando = getBooleantag(cargador, "recargando");
			// While reloading, phases 0–4 show frames 5, 5, 4, 3, 2 (_03 down to _00); in the
			// example, phase 2 gives frame 4, the _02 model.
			if (recargando) {
				switch (tick) { 
				case 0 : texturajson=5; break;
				case 1 : texturajson=5; break;
				case 2 : texturajson=4; break;
				case 3 : texturajson=3; break;
				case 4 : texturajson=2; break;
				case 5 : texturajson=2; break;
				default : texturajson=2;
				}
			}
			// Unloading plays the same frames in reverse order; it is tested after the reload
			// block, so if both flags were set the unload frame wins.
			if (descargando) {
				switch (tick) { 
				case 0 : texturajson= 2; break;
				case 1 : texturajson= 2; break;
				case 2 : texturajson= 3; break;
				case 3 : texturajson= 4; break;
				case 4 : texturajson= 5; break;
				case 5 : texturajson= 5; break;
				default : texturajson=5;
				}
			}
			// Once more cycles have passed than the step was armed for, the animation settles on a
			// static frame: loaded if bullets remain and no unload is running, otherwise empty.
			// With ciclosMaximos 1, the example's ciclos 2 lands here.
			if (ciclos>ciclosMaximos) {
				texturajson=0;
				if (municion>0&!descargando) { texturajson=1; }
			}
			// With neither flag set there is no animation, so the model just reflects whether
			// municion is above zero.
			if ( !descargando & !recargando) {
				texturajson=0;
				if (municion>0) { texturajson=1; }
			}
			
			
		// Nested switches, body then ammo then frame; every innermost default returns that body's
		// empty model, so unknown frame values show as empty.
		switch (tipocargador) {
		case 3://Grande
			switch (tipomunicion) {
			case 2://Redstone
				switch (texturajson) {
				case 1://texturlia 1
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CGrb", "inventory");
					break;
				case 2://destexturlcar 1
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CGr_00", "inventory");
					break;
				case 3://destexturlcar 2
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CGr_01", "inventory");
					break;
				case 4://destexturlcar 3
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CGr_02", "inventory");
					break;
				case 5://destexturlcar 4
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CGr_03", "inventory");
					break;
				case 6://destexturlcar 5
				case 7://destexturlcar 5
				case 8://destexturlcar 5
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CGr_04", "inventory");
					break;
				default://texturavacio
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CGe", "inventory");
					break;
				}
				break;
			case 3://Obsidiana
				switch (texturajson) {
				case 1://texturlia 1
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CGob", "inventory");
					break;
				case 2://destexturlcar 1
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CGo_00", "inventory");
					break;
				case 3://destexturlcar 2
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CGo_01", "inventory");
					break;
				case 4://destexturlcar 3
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CGo_02", "inventory");
					break;
				case 5://destexturlcar 4
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CGo_03", "inventory");
					break;
				case 6://destexturlcar 5
				case 7://destexturlcar 5
				case 8://destexturlcar 5
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CGo_04", "inventory");
					break;
				default://texturavacio
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CGe", "inventory");
					break;
				}
				break;
			default://Asteel
				switch (texturajson) {
				case 1://texturlia 1
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CGab", "inventory");
					break;
				case 2://destexturlcar 1
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CGa_00", "inventory");
					break;
				case 3://destexturlcar 2
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CGa_01", "inventory");
					break;
				case 4://destexturlcar 3
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CGa_02", "inventory");
					break;
				case 5://destexturlcar 4
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CGa_03", "inventory");
					break;
				case 6://destexturlcar 5
				case 7://destexturlcar 5
				case 8://destexturlcar 5
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CGa_04", "inventory");
					break;
				default://texturavacio
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CGe", "inventory");
					break;
				}
			}
		break;
		case 2://Dualline
			switch (tipomunicion) {
			case 2://Redstone
				switch (texturajson) {
				case 1://texturlia 1
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CLrb", "inventory");
					break;
				case 2://destexturlcar 1
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CLr_00", "inventory");
					break;
				case 3://destexturlcar 2
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CLr_01", "inventory");
					break;
				case 4://destexturlcar 3
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CLr_02", "inventory");
					break;
				case 5://destexturlcar 4
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CLr_03", "inventory");
					break;
				case 6://destexturlcar 5
				case 7://destexturlcar 5
				case 8://destexturlcar 5
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CLr_04", "inventory");
					break;
				default://texturavacio
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CLe", "inventory");
					break;
				}
				break;
			case 3://Obsidiana
				switch (texturajson) {
				case 1://texturlia 1
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CLob", "inventory");
					break;
				case 2://destexturlcar 1
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CLo_00", "inventory");
					break;
				case 3://destexturlcar 2
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CLo_01", "inventory");
					break;
				case 4://destexturlcar 3
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CLo_02", "inventory");
					break;
				case 5://destexturlcar 4
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CLo_03", "inventory");
					break;
				case 6://destexturlcar 5
				case 7://destexturlcar 5
				case 8://destexturlcar 5
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CLo_04", "inventory");
					break;
				default://texturavacio
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CLe", "inventory");
					break;
				}
				break;
			default://Asteel
				switch (texturajson) {
				case 1://texturlia 1
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CLab", "inventory");
					break;
				case 2://destexturlcar 1
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CLa_00", "inventory");
					break;
				case 3://destexturlcar 2
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CLa_01", "inventory");
					break;
				case 4://destexturlcar 3
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CLa_02", "inventory");
					break;
				case 5://destexturlcar 4
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CLa_03", "inventory");
					break;
				case 6://destexturlcar 5
				case 7://destexturlcar 5
				case 8://destexturlcar 5
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CLa_04", "inventory");
					break;
				default://texturavacio
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CLe", "inventory");
					break;
				}
			}
		break;
		default: //Standar
			switch (tipomunicion) {
			case 2://Redstone
				switch (texturajson) {
				case 1://texturlia 1
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CCrb", "inventory");
					break;
				case 2://destexturlcar 1
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CCr_00", "inventory");
					break;
				case 3://destexturlcar 2
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CCr_01", "inventory");
					break;
				case 4://destexturlcar 3
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CCr_02", "inventory");
					break;
				case 5://destexturlcar 4
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CCr_03", "inventory");
					break;
				case 6://destexturlcar 5
				case 7://destexturlcar 5
				case 8://destexturlcar 5
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CCr_04", "inventory");
					break;
				default://texturavacio
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CCe", "inventory");
					break;
				}
				break;
			case 3://Obsidiana
				switch (texturajson) {
				case 1://texturlia 1
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CCob", "inventory");
					break;
				case 2://destexturlcar 1
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CCo_00", "inventory");
					break;
				case 3://destexturlcar 2
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CCo_01", "inventory");
					break;
				case 4://destexturlcar 3
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CCo_02", "inventory");
					break;
				case 5://destexturlcar 4
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CCo_03", "inventory");
					break;
				case 6://destexturlcar 5
				case 7://destexturlcar 5
				case 8://destexturlcar 5
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CCo_04", "inventory");
					break;
				default://texturavacio
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CCe", "inventory");
					break;
				}
				break;
			default://Asteel
				switch (texturajson) {
				case 1://texturlia 1
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CCab", "inventory");
					break;
				case 2://destexturlcar 1
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CCa_00", "inventory");
					break;
				case 3://destexturlcar 2
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CCa_01", "inventory");
					break;
				case 4://destexturlcar 3
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CCa_02", "inventory");
					break;
				case 5://destexturlcar 4
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CCa_03", "inventory");
					break;
				case 6://destexturlcar 5
				case 7://destexturlcar 5
				case 8://destexturlcar 5
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CCa_04", "inventory");
					break;
				default://texturavacio
					modelresourcelocation = new ModelResourceLocation("modmercenario:cargador45acp/cargador45acp_CCe", "inventory");
					break;
				}
			}
			
		}
		return modelresourcelocation;
	}
	/**
	 * Unlocalized name per metadata, in the same bands of five that inicializar uses for capacity;
	 * metadata 0 and anything above 15 read as the empty magazine.
	 */
	public String func_77667_c(ItemStack stack){
		
		switch (stack.func_77960_j()) {
		case 1:
			return "cargador45acp_Standar";
		case 2:
			return "cargador45acp_Standar";
		case 3:
			return "cargador45acp_Standar";
		case 4:
			return "cargador45acp_Standar";
		case 5:
			return "cargador45acp_Standar";
		case 6:
			return "cargador45acp_DualLine";
		case 7:
			return "cargador45acp_DualLine";
		case 8:
			return "cargador45acp_DualLine";
		case 9:
			return "cargador45acp_DualLine";
		case 10:
			return "cargador45acp_DualLine";
		case 11:
			return "cargador45acp_Grande";
		case 12:
			return "cargador45acp_Grande";
		case 13:
			return "cargador45acp_Grande";
		case 14:
			return "cargador45acp_Grande";
		case 15:
			return "cargador45acp_Grande";
		default:
			return "cargador45acp_Vacio";
		}
	}
	/**
	 * Lists metadata 1 through 10 in the creative tab, so the standard and dual-line variants
	 * appear there; the big variants 11–15 are not listed, though crearCargador can still build
	 * them.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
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
	}
	/**
	 * Right-click only starts using the item for func_77626_a ticks (1000); loading and unloading
	 * happen in onUsingTick and the release handler, driven by how long the button is held.
	 */
	@Override
	public ItemStack func_77659_a(ItemStack cargador, World worldIn, EntityPlayer playerIn) {
		playerIn.func_71008_a(cargador, this.func_77626_a(cargador));
		return cargador;
	}
	/**
	 * On the server, a swing while sneaking toggles an unload request: if an unload is requested
	 * or running, both flags are cleared; otherwise descargar is set when the magazine holds at
	 * least one bullet. The bullets move on a later right-click release.
	 */
	@Override
	public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack cargador) {
		World worldIn = entityLiving.func_130014_f_();
		if ( !worldIn.field_72995_K ) {
			if (entityLiving.func_70093_af()) {//lo desLlena pero tambien hay que llenarlo
				boolean descargar = getBooleantag(cargador, "descargar");
				boolean descargando = getBooleantag(cargador, "descargando");
				int municion = getInttag(cargador, "municion");
				if (descargar | descargando ) {
					setBooleantag(cargador, "descargar", false);
					setBooleantag(cargador, "descargando", false);
				}else {
					if (municion<1) {
						descargar=false;
						descargando=false;
					}else {
						descargar=true;
						descargando=false;
					}
					setBooleantag(cargador, "descargar", descargar);
					setBooleantag(cargador, "descargando", descargando);
				}
				// Every sneaking swing also cancels a pending or running reload, so this path
				// never leaves reload and unload armed together.
				setBooleantag(cargador, "recargar", false);
				setBooleantag(cargador, "recargando", false);
			}
		}
	    // Returning false lets the swing be processed normally.
	    return false;
	}
	/**
	 * Builds a magazine from a kind (1 standard, 2 dual-line, 3 big) and an ammo offset: metadata
	 * is the kind's base 1, 6 or 11 plus tipoM, so kind 2 with tipoM 2 gives 8. Kind 0 returns
	 * null; any other unknown kind yields metadata 0, which initializes with capacity 0.
	 */
	public static ItemStack crearCargador(int tipoC, int tipoM, int municion) {
		if (tipoC==0) {return null;  }//no puede haber un cargador vacio
		int meta = 0;
		switch(tipoC) {
		case 1://SeMo
			meta = 0 + 1 + tipoM;
			break;
		case 2://LosMo
			meta = 0 + 6 + tipoM;
			break;
		case 3://FloMo
			meta = 0 + 11 + tipoM;
			break;
		}
		ItemStack salida = new ItemStack(TaldaTroItems.cargador45acp,  1,  meta);
		// inicializar must run before the cap below, since it writes municionmaxima; the requested
		// count then replaces the load it seeded.
		inicializar(salida);
		int municionmaxima = getInttag(salida, "municionmaxima");
		// Caps the load at capacity: kind 1 with tipoM 3 gives metadata 4 and capacity 7, so a
		// request for 10 is stored as 7. Negative counts are not raised.
		if (municion > municionmaxima) {municion = municionmaxima;}
		setInttag(salida, "municion", municion);
		return salida;
	}
	/**
	 * Runs while the button is held; count is the remaining use time, turned into held ticks and
	 * 5-tick cycles exactly as in getModel so the animation and the cutoff agree.
	 */
	public void onUsingTick(ItemStack cargador, EntityPlayer playerIn, int count) {
		int ciclo = 5;
			int tick = 1000 - count;//0 a 999
			if (tick>999) {
				tick= 0;
			}
			int ciclos = tick / ciclo;//cuantas veces han pasado 5 ticks
			tick = tick % ciclo; //ciclo de 0 a 4
			getInttag(cargador, "tipocargador");
			getInttag(cargador, "tipomunicion");
			getInttag(cargador, "municion");
			int ciclosMaximos= getInttag(cargador, "ciclosMaximos");
			boolean descargando = getBooleantag(cargador, "descargando");
			boolean recargando = getBooleantag(cargador, "recargando");
			// A reload is cut one cycle after the number of bullets it was armed for: with
			// ciclosMaximos 7 the use ends at ciclos 8, 40 ticks held. An unload is exempt and
			// lasts until the player lets go.
			if (ciclos>ciclosMaximos& !descargando ) {
				playerIn.func_71034_by();
			}
			// With no reload or unload in progress, the hold ends after two full cycles (10
			// ticks), so a plain press is short.
			if (ciclos>1& !recargando& !descargando ) {
				playerIn.func_71034_by();
			}
	}
	/**
	 * Server-side release handler; ciclos is the number of whole 5-tick cycles held and doubles as
	 * the bullet count to move. The enable flag lets at most one of the four steps act per
	 * release, so a reload takes two presses (arm, then load) and an unload takes a sneaking swing
	 * plus two presses.
	 */
	public void func_77615_a(ItemStack cargador, World worldIn, EntityPlayer playerIn, int timeLeft) {
		int ciclo = 5;
		int tick = 1000 - timeLeft;
		if (tick>999) {
			tick= 0;
		}
		int ciclos = (tick / ciclo);
		if ( !worldIn.field_72995_K ) {//enServidor
			boolean enable=true;
			boolean habilitar = getBooleantag(cargador, "habilitar");
			boolean habilitado = getBooleantag(cargador, "habilitado");
			boolean descargar = getBooleantag(cargador, "descargar");
			boolean descargando = getBooleantag(cargador, "descargando");
			boolean recargar = getBooleantag(cargador, "recargar");
			boolean recargando = getBooleantag(cargador, "recargando");
			int ciclosMaximos= getInttag(cargador, "ciclosMaximos");
			int municion = getInttag(cargador, "municion");
			int municionmaxima = getInttag(cargador, "municionmaxima");
			int municiondisponible = getInttag(cargador, "municiondisponible");
			int tipomunicion = getInttag(cargador, "tipomunicion");
			ArrayList<Integer> municiones = new ArrayList<Integer>();
			municiones.clear();
			// Step 1, arming a reload, runs only when the magazine is not full and nothing is
			// pending. On success, calcularMunicion has chosen a carried type and stored the
			// loadable count in ciclosMaximos, and recargando is set for the next press. On
			// failure both reload flags are written false.
			if ( enable & ( municion < municionmaxima ) ) {//cargar municion
				if (!descargar & !descargando & !recargando) {
					if (calcularMunicion(playerIn, cargador)) {//playerIn, cargador calcula la municion disponible y itera Municion Tipo
						enable=false;
						recargando=true;
					}
					setBooleantag(cargador, "recargar", false);
					setBooleantag(cargador, "recargando", recargando);
				}
			}
			// Step 2, loading, moves up to ciclos bullets on a press after the reload was armed.
			// cargarMunicion always returns true, so the reload state is cleared here; a release
			// with ciclos 0 skips this and leaves the reload armed.
			if (enable & !descargando & !descargar) {//paso a 1 ghost
				if (recargando & ciclos>0) {
					if (cargarMunicion(playerIn, cargador, ciclos)) {//viaja municion de inventario a cargador
						enable=false; 
						recargando=false;
					}
					setBooleantag(cargador, "recargando", recargando);
					setBooleantag(cargador, "recargar", false);
					enable=false;
				}
			}
			// Step 3 arms an unload requested by a sneaking swing only if the inventory has room
			// for at least one bullet of the magazine's type; otherwise the request is dropped.
			if (enable & municion>0 & !recargar & descargar & !recargando) {
				Item bala = tipomunicion(tipomunicion);
				municiones= cuantosHayCuantosCaben(playerIn, bala);
				int espacioDisponible = municiones.get(1);
				descargar=false;
				descargando=false;
				if (espacioDisponible>0) {descargando=true;}
				// Setting ciclosMaximos to the current load makes getModel show the empty frame
				// once that many cycles have passed.
				setInttag(cargador, "ciclosMaximos", municion); 
				setBooleantag(cargador, "descargar", descargar);
				setBooleantag(cargador, "descargando", descargando);
				enable=false;
			}
			// Step 4 moves min(ciclos, load, free room) bullets into the inventory: a load of 7
			// held 23 ticks gives ciclos 4, leaving 3. Both unload flags are then cleared, so
			// unloading again needs a new sneaking swing.
			if (enable & descargando & !recargando & ciclos>0) {//todavia no termina de sacar municion
				Item bala = tipomunicion(tipomunicion);
				municiones= cuantosHayCuantosCaben(playerIn, bala);
				int espacioDisponible = municiones.get(1);
				int cantidad=ciclos;
				if (cantidad>municion) {cantidad = municion;}
				if (cantidad>espacioDisponible) {cantidad = espacioDisponible;}
				playerIn.field_71071_by.func_70441_a(new ItemStack(bala, cantidad, 0));
				
				municion-=cantidad;
				if (municion<0) {municion=0;}
				setInttag(cargador, "municion", municion); 
				setBooleantag(cargador, "descargar", false);
				setBooleantag(cargador, "descargando", false);
				enable=false;
			}
			
		}
	}
	/**
	 * Prepares a reload by finding a bullet type the player carries, starting at the stored type
	 * and stepping through tipomunicionmin..tipomunicionmax (1→2→3→1), writing each new type to
	 * the tag. A magazine that still holds bullets may not switch type, so it returns false at
	 * once if its type is missing. The loop gives up after the fourth check.
	 */
	public boolean calcularMunicion(EntityPlayer playerIn, ItemStack cargador) {
		int municion = getInttag(cargador, "municion");
		int municionmaxima = getInttag(cargador, "municionmaxima");
		int municionFaltante = 0;
		int tipomunicion = getInttag(cargador, "tipomunicion");
		int tipomunicionmin = getInttag(cargador, "tipomunicionmin");
		int tipomunicionmax = getInttag(cargador, "tipomunicionmax");
		int ciclosMaximos= getInttag(cargador, "ciclosMaximos");
		ArrayList<Integer> municiones = new ArrayList<Integer>();
		municiones.clear();
		
		Item bala = tipomunicion(tipomunicion);
		int conteo = 0;
		boolean bbo = true;
		while (bbo) {
			if (playerIn.field_71071_by.func_146028_b(bala)) { bbo = false; }
			else {
				if (municion>0) { bbo = false; return false;}//el cargador ya tiene minicion de otro tipo
				tipomunicion=tipomunicion+1;
				if (tipomunicion>tipomunicionmax) {tipomunicion=tipomunicionmin;}
				bala = tipomunicion(tipomunicion);
				setInttag(cargador, "tipomunicion", tipomunicion); 
			}
			conteo ++;
			if (conteo>3) { bbo = false; return false;}
		}
		municiones = cuantosHayCuantosCaben(playerIn, bala);
		int cantidadDisponible = municiones.get(0);
		int espacioDisponible = municiones.get(1);
		setInttag(cargador, "municiondisponible", cantidadDisponible); 
		// ciclosMaximos is the smaller of the free capacity and the bullets carried: capacity 14,
		// load 5 and 6 carried gives min(9, 6) = 6.
		if (municion<municionmaxima) { municionFaltante = municionmaxima - municion; }
		if (cantidadDisponible<municionFaltante) { municionFaltante = cantidadDisponible; }
		setInttag(cargador, "ciclosMaximos", municionFaltante); 
		return true;
	}
	/**
	 * Moves bullets one at a time from inventory to magazine until it is full, the type runs out,
	 * or cantidad passes are spent. cantidad is decremented before its test, so at least one pass
	 * runs even for 0. Example: load 5 of 7 with cantidad 3 loads two, then stops full.
	 */
	boolean cargarMunicion (EntityPlayer playerIn, ItemStack cargador, int cantidad) {
		int municion = getInttag(cargador, "municion");
		int municionmaxima = getInttag(cargador, "municionmaxima");
		int tipomunicion = getInttag(cargador, "tipomunicion");
		getInttag(cargador, "ciclosMaximos");
		Item bala = tipomunicion(tipomunicion);
		boolean bbo = true;
		while (bbo) {
			cantidad--;
			if (municion >= municionmaxima) {bbo=false;}
			else {
				if (playerIn.field_71071_by.func_146028_b(bala)) {
					playerIn.field_71071_by.func_146026_a(bala);
					municion ++;
				}else {bbo = false;}
			}
			if (cantidad<1) {bbo=false;}
		}
		setInttag(cargador, "municion", municion); 
		return true;
	}
	
	/**
	 * Returns a list whose first entry is the total count of the item and whose other entries are
	 * the slot indices holding it; the scan stops four slots short of the inventory size, so the
	 * last four slots are never counted.
	 */
	public static ArrayList<Integer> cantidaDeEsteItem(EntityPlayer playerIn, Item cosa) {
		ArrayList<Integer> salida = new ArrayList<Integer>();
		salida.clear();
		salida.add(0);
		int cantidad=0;
		int invSize = playerIn.field_71071_by.func_70302_i_()-4;
		ItemStack invStack = null;
		Item invItem = null;
		for (int invSlot = 0; invSlot<invSize; invSlot++) {
			 invStack = playerIn.field_71071_by.func_70301_a(invSlot);
			 if (invStack!=null) {
				 invItem = invStack.func_77973_b();
				 if (invItem.equals((Object)cosa)) {
					 salida.add(invSlot);
					 cantidad=cantidad+invStack.field_77994_a;
				 }
			 }
		}
		salida.set(0, cantidad);
		return salida;
	}
	/**
	 * Returns [count carried, count that still fits] over the same slot range as
	 * cantidaDeEsteItem; free room is top-up space in matching stacks plus full stacks in empty
	 * slots.
	 */
	public static ArrayList<Integer> cuantosHayCuantosCaben(EntityPlayer playerIn, Item cosa) {
		ArrayList<Integer> salida = new ArrayList<Integer>();
		ArrayList<Integer> vaciados = new ArrayList<Integer>();
		ArrayList<Integer> conteos = new ArrayList<Integer>();
		conteos.clear();
		vaciados.clear();
		vaciados.add(0);
		salida.clear();
		salida.add(0);
		int cantidad=0;
		int invSize = playerIn.field_71071_by.func_70302_i_()-4;
		ItemStack invStack = null;
		Item invItem = null;
		for (int invSlot = 0; invSlot<invSize; invSlot++) {
			 invStack = playerIn.field_71071_by.func_70301_a(invSlot);
			 if (invStack!=null) {
				 invItem = invStack.func_77973_b();
				 if (invItem.equals((Object)cosa)) {
					 salida.add(invSlot);
					 cantidad=cantidad+invStack.field_77994_a;
				 }
			 }else {
				 vaciados.add(invSlot);
			 }
		}
		salida.set(0, cantidad);
		vaciados.set(0, vaciados.size()-1);
		int maxStaacksize = cosa.func_77639_j();
		// Example with a max stack size of 16: two matching stacks holding 20 and three empty
		// slots give 2*16 - 20 + 16*3 = 60. Slots holding other items add nothing.
		int cantidadUbicable = ((salida.size()-1)* maxStaacksize)-cantidad +  (maxStaacksize*(int)vaciados.get(0));
		conteos.add(cantidad);
		conteos.add(cantidadUbicable);
		return conteos;
	}
	
	
	/**
	 * Returns the stack unchanged, so finishing the full use adds no effect of its own.
	 */
	@Override
	public ItemStack func_77654_b(ItemStack cargador, World worldIn, EntityPlayer playerIn) {
		return cargador;
	}
	/**
	 * Every tick formula in this class subtracts from this 1000; changing one without the others
	 * would shift all cycle counts.
	 */
	public int func_77626_a(ItemStack stack) {
		return 1000;
	}
	/**
	 * No use animation; visual feedback comes from getModel swapping models.
	 */
	public EnumAction func_77661_b(ItemStack stack) { return EnumAction.NONE ; }
	//Initialize
	@SuppressWarnings("static-access")
	public void func_77622_d(ItemStack cargador, World worldIn, EntityPlayer playerIn) { 
		// Resets all tags from the metadata, replacing any load the stack had with the metadata's
		// default.
		inicializar(cargador);
	}
	/**
	 * On the server, initializes a stack the first time it is ticked without the inicializado
	 * flag; the flag stops later ticks from resetting the load.
	 */
	public void func_77663_a(ItemStack cargador, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
		if (!worldIn.field_72995_K && !getBooleantag(cargador, "inicializado")) inicializar(cargador);
	}
	/**
	 * Writes the full tag set from the metadata, overwriting any load and clearing every reload
	 * and unload flag.
	 */
	@SuppressWarnings("static-access")
	public static void inicializar(ItemStack cargador) { 
		int mm = 0;			
		int tc = 0;
		// The metadata band sets capacity and kind: 1–5 hold 7 (kind 1), 6–10 hold 14 (kind 2),
		// 11–15 hold 32 (kind 3); anything else gives 0 and kind 0.
		switch (cargador.func_77960_j()) {
			case 1://SeMo
			 case 2://SeLo
			 case 3://SeFlo
			 case 4://SeSo
			 case 5://SeAy
				 mm = 7;
				 tc = 1;
			 break;
			 case 6://LoMo
			 case 7:
			 case 8:
			 case 9:
			 case 10://LoAy
				 mm = 14;
				 tc = 2;
			 break;
			 case 11://FloMo
			 case 12:
			 case 13:
			 case 14:
			 case 15://FloAy
				 mm = 32;
				 tc = 3;
			 break;
			 default:
				 mm=0;
				 tc=0;
				break;
		}	 			 
		int m = 0;			 
		int tm = 0;
		// Position within the band sets the starting load: first empty with type 1, second full of
		// type 1, third full of type 2, fourth full of type 3; out-of-range metadata leaves type
		// 0.
		switch (cargador.func_77960_j()) {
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
			 // The fifth variant gets a random load from 0 to capacity−1, since Math.random() is
			 // below 1 and the cast truncates (capacity 7 gives 0–6), and a random type of 1 or 2.
			 m = (int)(Math.random()*mm);
			 tm = (int)(Math.random()*2)+1;
			 break;
		 default:
			 m =0;
			break;
		}	 			 
		setInttag(cargador, "municion", m); 
		setInttag(cargador, "municionmaxima", mm); 
		setInttag(cargador, "municiondisponible", 0); 
		setInttag(cargador, "ciclosMaximos", 0); 
		setInttag(cargador, "tipomunicion", tm); 
		// These bounds drive the type cycling in calcularMunicion.
		setInttag(cargador, "tipomunicionmin", 1); 
		setInttag(cargador, "tipomunicionmax", 3); 
		setInttag(cargador, "tipocargador", tc); 
		setBooleantag(cargador, "enable", false);
		setBooleantag(cargador, "inicializado", true);

		setBooleantag(cargador, "habilitar", false);
		setBooleantag(cargador, "habilitado", false);
		setBooleantag(cargador, "descargar", false);
		setBooleantag(cargador, "descargando", false);
		setBooleantag(cargador, "recargar", false);
		setBooleantag(cargador, "recargando", false);
		
	}	 
	/**
	 * With no compound, attaches an empty one and returns a five-element array starting with 9999;
	 * otherwise returns what the compound holds under the tag.
	 */
	public static int[] getIntArraytag(ItemStack item, String tag) {
		int[ ] array = new int[5];
		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) {
			etiquetas= new NBTTagCompound();
			item.func_77982_d(etiquetas);
			array[0]=9999;
			return array;
		}
		array = etiquetas.func_74759_k(tag);
		return array;
	}
	/**
	 * Setters create a compound when none exists and reattach it after writing, so the first write
	 * on a bare stack gives it tags.
	 */
	public static void setIntArraytag(ItemStack item, String tag, int[] value) {
		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) {
			etiquetas= new NBTTagCompound();
		}
		etiquetas.func_74783_a(tag, value);
		item.func_77982_d(etiquetas);
	}
	/**
	 * Returns 999.9F for a stack without a compound, after attaching an empty one.
	 */
	public static float getFloattag(ItemStack item, String tag) {
		float ex;
		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) {
			etiquetas= new NBTTagCompound();
			item.func_77982_d(etiquetas);
			return 999.9F;
		}
		ex = etiquetas.func_74760_g(tag);
		return ex;
	}
	public static void setFloattag(ItemStack item, String tag, float value) {
		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) {
			etiquetas= new NBTTagCompound();
		}
		etiquetas.func_74776_a(tag, value);
		item.func_77982_d(etiquetas);
	}
	/**
	 * Returns 9999 only when the stack had no compound; that call attaches an empty compound, so a
	 * second read of the same missing key returns 0.
	 */
	public static int getInttag(ItemStack item, String tag) {
		int ex;
		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) {
			etiquetas= new NBTTagCompound();
			item.func_77982_d(etiquetas);
			return 9999;
		}
		ex = etiquetas.func_74762_e(tag);
		return ex;
	}
	public static void setInttag(ItemStack item, String tag, int value) {
		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) {
			etiquetas= new NBTTagCompound();
		}
		etiquetas.func_74768_a(tag, value);
		item.func_77982_d(etiquetas);
	}
	/**
	 * Returns a boxed value, but every path yields a primitive; a stack without a compound reads
	 * false and gets an empty compound attached.
	 */
	public static Boolean getBooleantag(ItemStack item, String tag) {
		boolean ex;
		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) {
			etiquetas= new NBTTagCompound();
			item.func_77982_d(etiquetas);
			return false;
		}
		ex = etiquetas.func_74767_n(tag);
		return ex;
	}
	public static void setBooleantag(ItemStack item, String tag, boolean value) {
		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) {
			etiquetas= new NBTTagCompound();
		}
		etiquetas.func_74757_a(tag, value);
		item.func_77982_d(etiquetas);
	}
	public int func_77619_b() { return 1; }
	/**
	 * Tooltip: always adds four lines in fixed order, namely load, magazine kind, usage hint and
	 * ammo type.
	 */
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack cargador, EntityPlayer playerIn, List list, boolean aBoolean) {
		int municion = getInttag(cargador,"municion");
		boolean inicializado = getBooleantag(cargador,"inicializado");
		// Uninitialized stacks are initialized here on the client; the municion shown in this call
		// was read before this step.
		if (!inicializado) {
			inicializar(cargador);
		}
        String lore = "municion="+municion;
        String lore0 = "solo municion 45acp ";
        String lore1 = "to load bullets Hold RigthClick , to unload Bullets first press [*] then hold rigth click ";
        String lore2 = "";
        int tipomunicion = getInttag(cargador,"tipomunicion");
        // Only types 1–3 have a label; other values leave the fourth line empty.
        switch (tipomunicion) {
        case 1:lore2 = "Steel 45acp munition";break;
        case 2:lore2 = "RedStone 45acp munition";break;
        case 3:lore2 = "Obsidian 45acpmunition";break;
        }
        // Metadata above 15 keeps the default text of lore0.
        switch (cargador.func_77960_j()) {
		case 0://Vacio
			lore0 = "Empty Magazine";
	        break;   
        case 1://SeMo
		 case 2://SeLo
		 case 3://SeFlo
		 case 4://SeSo
		 case 5://SeAy
			 lore0 = "Standar Magazine";
		 break;
		 case 6://LoMo
		 case 7:
		 case 8:
		 case 9:
		 case 10://LoAy
			 lore0 = "DualLine Magazine";
		 break;
		 case 11://FloMo
		 case 12:
		 case 13:
		 case 14:
		 case 15://FloAy
			 lore0 = "Big Magazine";
		 break;
		}
        list.add ((Object)lore);
        list.add ((Object)lore0);
        list.add ((Object)lore1);
        list.add ((Object)lore2);
	}
	
}
