/*
 * Provides an item with eight variants, chosen by stack damage 0 to 7, that places a 3x3 door. On
 * use it gets a hit from util.vectordeImpacto. It goes on only for a hit on side index 1 when
 * field_72995_K is false. It then picks the door block for the damage value, takes a facing
 * opposite the player's horizontal facing, and uses sePuedeColocar to check that all nine cells
 * from getBlocks hold accepted blocks. It then fills the nine cells with aireSolido00 states,
 * writes the door state at the centre last, and takes one item from the held slot. Names,
 * creative-tab entries and models each switch on the same damage values.
 */
package taldatro.items.puertas;

import java.util.List;

import taldatro.Mercenary;
import taldatro.blocks.TaldaTroBlocks;
import taldatro.utilidades.util;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDoor;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Variant choice lives in item damage, and the property constants below are applied with
 * func_177226_a to both the placed door state and the filler states.
 */
public class puertaMercenaria3x3 extends Item {

	/**
	 * Used both as the GameRegistry name and, with the modmercenario_ prefix, as the key passed to
	 * func_77655_b.
	 */
	public static String name = "puertaMercenaria3x3";
	public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");
	public static final PropertyBool OPEN = PropertyBool.func_177716_a("open");
	public static final PropertyBool POWERED = PropertyBool.func_177716_a("powered");
	/**
	 * Covers 0 to 7, the same range as the eight damage variants of this item.
	 */
	public static final PropertyInteger TIPO = PropertyInteger.func_177719_a("tipo", 0, 7);
	public static final PropertyEnum HINGE = PropertyEnum.func_177709_a("hinge", BlockDoor.EnumHingePosition.class);
	public static final PropertyEnum HALF = PropertyEnum.func_177709_a("half", BlockDoor.EnumDoorHalf.class);

	/**
	 * Registration with GameRegistry happens as a side effect of construction, so creating the
	 * item also registers it under name.
	 */
	public puertaMercenaria3x3() {
		
		func_77655_b("modmercenario_" + name);
		GameRegistry.registerItem(this, name);
		field_77777_bU = 64;
		func_77637_a(Mercenary.herramientas);
		func_77627_a(true);
		func_77656_e(0);

	}

	@SideOnly(Side.CLIENT)
	public boolean func_77662_d() {
		return true;
	}

	public String func_77667_c(ItemStack stack) {
		
		// Any damage value outside 0 to 7 falls to the generic default label.
		switch (stack.func_77960_j()) {
		case 0:
			return "puerta de Roble 3x3 OAK";
		case 1:
			return "puerta de Picea 3x3 SPRUCE";
		case 2:
			return "puerta de Abedul 3x3 BIRCH";
		case 3:
			return "puerta de Jungla 3x3 JUNGLE";
		case 4:
			return "puerta de Acacia 3x3 ACACIA";
		case 5:
			return "puerta de RobleOscuro 3x3 DARK_OAK";
		case 6:
			return "puerta de Hierro 3x3 IRON";
		case 7:
			return "puerta de Reja de Hierro 3x3 IRONBARS";
		default:
			return "puerta 3X3";
		}
	}
	
	boolean esUnDummy() {
		return false;
	}

	@SuppressWarnings("unchecked")
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
		subItems.add(new ItemStack(itemIn, 1, 0));
		subItems.add(new ItemStack(itemIn, 1, 1));
		subItems.add(new ItemStack(itemIn, 1, 2));
		subItems.add(new ItemStack(itemIn, 1, 3));
		subItems.add(new ItemStack(itemIn, 1, 4));
		subItems.add(new ItemStack(itemIn, 1, 5));
		subItems.add(new ItemStack(itemIn, 1, 6));
		subItems.add(new ItemStack(itemIn, 1, 7));
		
	}

	/**
	 * Returns stack as passed in every branch; the item is consumed only through the inventory
	 * call after a successful placement.
	 */
	public ItemStack func_77659_a(ItemStack stack, World worldIn, EntityPlayer playerIn) {
		MovingObjectPosition impact = null; // we will use the impact point
		impact = util.vectordeImpacto(worldIn, playerIn, 5);
		// Placement continues only when there is a hit and field_72995_K is false.
		if (impact != null & !worldIn.field_72995_K) {
			Vec3 hithere = new Vec3(impact.field_72307_f.field_72450_a, impact.field_72307_f.field_72448_b,
					impact.field_72307_f.field_72449_c);
			EnumFacing side = impact.field_178784_b;
			int iside = side.func_176745_a();
			BlockPos centro = impact.func_178782_a();
			// The 3x3 grid is built around this shifted position rather than the clicked block,
			// and getBlocks reaches one step each way from it.
			centro = centro.func_177981_b(2);
			// only when clicking the top face of a block
			if (iside == 1) {

				IBlockState puerta = TaldaTroBlocks.puerta3x3t00.func_176223_P();
				// Damage 0, and any value outside 1 to 7, keeps the puerta3x3t00 state set just
				// above.
				switch (stack.func_77960_j()) {
				case 1:
					puerta = TaldaTroBlocks.puerta3x3t01.func_176223_P();
					break;
				case 2:
					puerta = TaldaTroBlocks.puerta3x3t02.func_176223_P();
					break;
				case 3:
					puerta = TaldaTroBlocks.puerta3x3t03.func_176223_P();
					break;
				case 4:
					puerta = TaldaTroBlocks.puerta3x3t04.func_176223_P();
					break;
				case 5:
					puerta = TaldaTroBlocks.puerta3x3t05.func_176223_P();
					break;
				case 6:
					puerta = TaldaTroBlocks.puerta3x3t06.func_176223_P();
					break;
				case 7:
					puerta = TaldaTroBlocks.puerta3x3t07.func_176223_P();
					break;
				}
				// The facing decides which grid layout getBlocks and sePuedeColocar use, so both
				// calls must receive the same pFacing as the writes below.
				EnumFacing pFacing = getFacingFromEntity(worldIn, centro, playerIn);
				// Checking every cell before writing any means a blocked grid leaves the world
				// untouched and the item not consumed.
				boolean colocable =  sePuedeColocar(worldIn, centro, pFacing);
				if (colocable) {
					BlockPos dpos = null;
					
					// lista[0] is centro itself, so the filler loop also writes the door's own
					// cell.
					BlockPos[] lista = getBlocks(worldIn, centro, pFacing.func_176745_a());
					
					for (int dx = 0, listal = lista.length ; dx < listal ; dx++) {
						dpos = lista[dx];
						IBlockState dbst = worldIn.func_180495_p(dpos);
						IBlockState aireSolido = TaldaTroBlocks.aireSolido00.func_176223_P();
						aireSolido = aireSolido.func_177226_a(FACING, pFacing);
						// Every cell, the centre included, gets an aireSolido00 state carrying the
						// door's facing.
						worldIn.func_175656_a(dpos, aireSolido);
					}
					// The door is written after the loop because the loop writes filler at
					// lista[0], which is centro, and would overwrite a door placed first. The door
					// starts closed, unpowered, right-hinged and upper half.
					puerta = puerta.func_177226_a(FACING, pFacing)
							.func_177226_a(OPEN, false)
							.func_177226_a(POWERED, false)
							.func_177226_a(HINGE, BlockDoor.EnumHingePosition.RIGHT)
							.func_177226_a(HALF, BlockDoor.EnumDoorHalf.UPPER);
					worldIn.func_175656_a(centro, puerta);
					// Removes one item from the inventory slot indexed by field_70461_c.
					int hand = playerIn.field_71071_by.field_70461_c;
					playerIn.field_71071_by.func_70298_a(hand, 1);

				}

			}
		}
		return stack;
	}
	/**
	 * Returns centro's two side neighbours for facings 2 to 5. Facings 2 and 3 give the same pair
	 * in reverse order, as do 4 and 5. For example, facing 2 yields {f, e} and facing 3 yields {e,
	 * f}. Any other facing yields a one-element array holding centro.
	 */
	public static  BlockPos[] getIzqYDer(int facing, BlockPos centro){
		BlockPos izquier = centro;
		BlockPos derecha = centro;
		BlockPos[] lr = { centro };
		switch (facing) {
		case 2:
			BlockPos[] slr = { centro.func_177974_f(), centro.func_177976_e() };
			lr = slr;
			break;
			case 3:
			BlockPos[] nlr = { centro.func_177976_e(), centro.func_177974_f() };
			lr = nlr;
			break;
			case 4:
			BlockPos[] elr = { centro.func_177978_c(), centro.func_177968_d() };
			lr = elr;
			break;
			case 5:
			BlockPos[] olr = { centro.func_177968_d(), centro.func_177978_c() };
			lr = olr;
			break;
			default:
			break;
		}
		return lr;
	}
	// the door faces the player: opposite of the player's horizontal facing
	public static  EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn)
    {
        if (MathHelper.func_76135_e((float)entityIn.field_70165_t - (float)clickedBlock.func_177958_n()) < 2.0F && MathHelper.func_76135_e((float)entityIn.field_70161_v - (float)clickedBlock.func_177952_p()) < 2.0F)
        {
            double d0 = entityIn.field_70163_u + (double)entityIn.func_70047_e();

           
        }
        return entityIn.func_174811_aO().func_176734_d();
    }
	
	/**
	 * Does not stop at the first failing cell; it checks all nine and returns false if any fails.
	 * For example, eight accepted cells and one unlisted block give false.
	 */
	public static boolean sePuedeColocar(World worldIn, BlockPos centro, EnumFacing pFacing ) {
		boolean colocable = true;
		BlockPos dpos = null;
		BlockPos[] lista = getBlocks(worldIn, centro, pFacing.func_176745_a());
		
		for (int dx = 0, listal = lista.length ; dx < listal ; dx++) {
			dpos = lista[dx];
			IBlockState dbst = worldIn.func_180495_p(dpos);
			if(!isValidBlock(dbst)) colocable = false;//no es un dato acertado
		}
		return colocable;
	}
	
	/**
	 * Accepts the eight door blocks and aireSolido00, so a grid already holding a 3x3 door or its
	 * filler counts as placeable, plus five vanilla Blocks fields; every other block is rejected.
	 */
	static boolean isValidBlock(IBlockState blkst){
		boolean resultado = false;
		Block blk = blkst.func_177230_c();
		if(blk == TaldaTroBlocks.puerta3x3t00) resultado = true;
		else if(blk == TaldaTroBlocks.aireSolido00) resultado = true;
		else if(blk == TaldaTroBlocks.puerta3x3t01) resultado = true;
		else if(blk == TaldaTroBlocks.puerta3x3t02) resultado = true;
		else if(blk == TaldaTroBlocks.puerta3x3t03) resultado = true;
		else if(blk == TaldaTroBlocks.puerta3x3t04) resultado = true;
		else if(blk == TaldaTroBlocks.puerta3x3t05) resultado = true;
		else if(blk == TaldaTroBlocks.puerta3x3t06) resultado = true;
		else if(blk == TaldaTroBlocks.puerta3x3t07) resultado = true;
		else if(blk == Blocks.field_150350_a) resultado = true;
		else if(blk == Blocks.field_150355_j) resultado = true;
		else if(blk == Blocks.field_150358_i) resultado = true;
		else if(blk == Blocks.field_150353_l) resultado = true;
		else if(blk == Blocks.field_150356_k) resultado = true;
		
		
		return resultado;
	}
	

	
	/**
	 * Always returns nine positions. Indices 0 to 2 are centro and its two neighbours along one
	 * axis: f/e for facings 2 and 3, c/d for 4 and 5. Indices 3 to 5 repeat them shifted by
	 * func_177984_a, and 6 to 8 shifted by func_177977_b. Any other facing instead combines the
	 * f/e and c/d offsets and uses neither shift.
	 */
	public static BlockPos[] getBlocks(World worldIn, BlockPos centro, int centroFacing ) {
		BlockPos[] lista = new BlockPos[9];
		BlockPos izquier = centro;
		BlockPos derecha = centro;
		BlockPos dpos = centro;
		switch (centroFacing) {
		case 2:
		case 3:
			lista[0] = centro;
			lista[1] = centro.func_177974_f();
			lista[2] = centro.func_177976_e();
			lista[3] = centro.func_177984_a();
			lista[4] = centro.func_177974_f().func_177984_a();
			lista[5] = centro.func_177976_e().func_177984_a();
			lista[6] = centro.func_177977_b();
			lista[7] = centro.func_177974_f().func_177977_b();
			lista[8] = centro.func_177976_e().func_177977_b();
			break;
		case 4:
		case 5:
			lista[0] = centro;
			lista[1] = centro.func_177978_c();
			lista[2] = centro.func_177968_d();
			lista[3] = centro.func_177984_a();
			lista[4] = centro.func_177978_c().func_177984_a();
			lista[5] = centro.func_177968_d().func_177984_a();
			lista[6] = centro.func_177977_b();
			lista[7] = centro.func_177978_c().func_177977_b();
			lista[8] = centro.func_177968_d().func_177977_b();
			break;
		default:
			lista[0] = centro;
			lista[1] = centro.func_177974_f();
			lista[2] = centro.func_177976_e();
			lista[3] = centro.func_177978_c();
			lista[4] = centro.func_177974_f().func_177978_c();
			lista[5] = centro.func_177976_e().func_177978_c();
			lista[6] = centro.func_177968_d();
			lista[7] = centro.func_177974_f().func_177968_d();
			lista[8] = centro.func_177976_e().func_177968_d();
			break;
		}
		return lista;
	}
	
	/**
	 * Returns the facing index stored in the block's FACING property, or -1 if the block fails
	 * isValidBlock or its state has no FACING property, as with air and the liquids.
	 */
	public static int getFacingIfValidBlock(IBlockState Bst){
		int facing = -1;
		if(isValidBlock(Bst) && Bst.func_177227_a().contains(FACING)){
			EnumFacing enumF = (EnumFacing) Bst.func_177229_b(FACING);
			if(enumF != null) facing = enumF.func_176745_a();
		}
		return facing;
	}
	@SideOnly(Side.CLIENT)
	public ModelResourceLocation getModel(ItemStack stack, EntityPlayer playerIn, int useRemaining) {
		String base = "modmercenario:fusilMark2Lancer/fusilMark2Lancer_SC";

		ModelResourceLocation modelresourcelocation = new ModelResourceLocation(base,
				"inventory");

		switch (stack.func_77960_j()) {
		case 0:
			modelresourcelocation = new ModelResourceLocation("modmercenario:puertas/puertaRoble3x3",
					"inventory");
			break;
		case 1:
			modelresourcelocation = new ModelResourceLocation("modmercenario:puertas/puertaPicea3x3", "inventory");
			break;
		case 2:
			modelresourcelocation = new ModelResourceLocation("modmercenario:puertas/puertaAbedul3x3", "inventory");
			break;
		case 3:
			modelresourcelocation = new ModelResourceLocation("modmercenario:puertas/puertaJungla3x3",
					"inventory");
			break;	
		case 4:
			modelresourcelocation = new ModelResourceLocation("modmercenario:puertas/puertaAcacia3x3",
					"inventory");
			break;			
		case 5:
			modelresourcelocation = new ModelResourceLocation("modmercenario:puertas/puertaRobleOscuro3x3",
					"inventory");
			break;
		case 6:
			modelresourcelocation = new ModelResourceLocation("modmercenario:puertas/puertaHierro3x3", "inventory");
			break;
		case 7:
			modelresourcelocation = new ModelResourceLocation("modmercenario:puertas/rejaHierro3x3", "inventory");
			break;		
		}
		return modelresourcelocation;
	}
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, EntityPlayer playerIn, List list, boolean aBoolean) {
		
			String lore = "needs a 3x3 space to work ";
				list.add(lore);
			
		}

}
