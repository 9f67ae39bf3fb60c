/*
 * A briefcase item that holds its own inventory and a set of NBT tags, and can be placed in the
 * world as a block. A right click on a stack not yet marked "inicializado" runs intialize. Once
 * marked, a right click starts a 60-tick use; releasing it on the server opens GUI 4 unless the
 * ray hits a tile entity. A server-side swing onto a top face places maletin01_blocke, copies the
 * inventory and tags into its tile entity, and empties the hand slot. The tooltip reads the same
 * tags.
 */
package taldatro.items.maletines;

import java.util.List;

import taldatro.Mercenary;
import taldatro.blocks.TaldaTroBlocks;
import taldatro.entidades.demeUn;
import taldatro.utilidades.util;

import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class maletin01 extends Item {

	public maletin01() {

		String name = "maletin01";
	       
		func_77655_b("modmercenario_" + name); // pone en bd y permite registrar
		GameRegistry.registerItem(this, name);

		func_77637_a(Mercenary.herramientas); // espacio en creativo
		
        // A stack limit of one gives every briefcase its own tags and stored inventory.
        field_77777_bU = 1;

        // Damage values 0 and 1 count as separate items, matching the two entries in the creative
        // list.
        func_77627_a(true);

	}
	

    /**
     * Returns the same inventory model of the placed block for every stack, player and use count.
     */
    public ModelResourceLocation getModel(ItemStack yuca, EntityPlayer playerIn, int useRemaining) {

    	ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:itemblockes/maletin01_blocke", "inventory");
			
			return modelresourcelocation;
    }

	/**
	 * Both subtypes share one unlocalized name, because the metadata is ignored here.
	 */
	@Override 
	public String func_77667_c(ItemStack stack) {

	    return "maletin01";	   

	}
	
	@SideOnly(Side.CLIENT) //crea los subtipos en el creativo
   public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
   {
       subItems.add(new ItemStack(itemIn, 1, 0));
       subItems.add(new ItemStack(itemIn, 1, 1));
   }
	
	
	/**
	 * Block clicks are never handled by this item; it returns false for all of them.
	 */
	@Override //no hace nada
	public boolean func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {	
	 

		return false;
	}
	
	@Override
	public ItemStack func_77659_a(ItemStack maletin, World worldIn, EntityPlayer playerIn) {
		
		
		
	    // The first right click only writes the tags. It does not start a use, so the GUI cannot
	    // open on that same click.
	    boolean inicializado = util.getBooleantag(maletin, "inicializado");
		
		if (inicializado == false) {
		intialize(maletin);
		} else {
		// The use lasts func_77626_a, which is 60 ticks. Releasing it early reaches func_77615_a.
		playerIn.func_71008_a(maletin, this.func_77626_a(maletin));
		}
		
		
		return maletin;
	   
	}
	
	
	/**
	 * Returns false on every path. Placement is the only effect, and it happens on the server.
	 */
	public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack maletin) {// con esto se lanza el bloque
		
		
		if (!(entityLiving instanceof EntityPlayer)) return false;
		EntityPlayer playerIn = (EntityPlayer) entityLiving;
		
		World worldIn = playerIn.func_130014_f_();
	
		
		
		// Placement only runs server side; a non-player entity has already returned above.
		if  ((playerIn instanceof EntityPlayer) & !worldIn.field_72995_K){
			
			// Traces up to 5 blocks from the player; null means nothing was hit.
			MovingObjectPosition impacto = util.vectordeImpacto(playerIn.field_70170_p, playerIn, 5);

			Vec3 punto = new Vec3(0.0d, 0.0d, 0.0d);
			
			if ( impacto!= null ){
			
			
			// The exact hit point is floored into a BlockPos. On a top face at y 64.0 over a block
			// at y 63, pos gets y 64, the space above it.
			punto  = new Vec3(impacto.field_72307_f.field_72450_a, impacto.field_72307_f.field_72448_b, impacto.field_72307_f.field_72449_c);
			
			EnumFacing side = impacto.field_178784_b;// usamos para posicionad el bloke correctamente
		

			// Only face index 1, the top face, places a block; every other face does nothing.
			switch (side.func_176745_a()) {
			
						
			case 1:
			
			BlockPos pos = new BlockPos(punto.field_72450_a, punto.field_72448_b, punto.field_72449_c);
			
			TileEntity tileBloque = worldIn.func_175625_s(pos);


				// Placement needs an air position with no tile entity already there.
				if (worldIn.func_175623_d(pos) & (tileBloque == null)) {
					
					//metemos el bloke en el mundo ___________
					
					IBlockState state = TaldaTroBlocks.maletin01_blocke.func_176223_P();

					PropertyDirection FACING = PropertyDirection.func_177714_a("facing");
				
					// The block faces the player, since getFacingFromEntity returns the opposite
					// of the player's facing. Flag 2 sends the change to clients.
					worldIn.func_180501_a(pos,  state.func_177226_a(FACING, getFacingFromEntity( worldIn, pos, playerIn)), 0x02);
					
					//ahora metemos los item en el tileentity para que se guarden.
					
					
					TileEntity maletaBloque = worldIn.func_175625_s(pos);
				
					// If the placed block has no tile entity, the item is neither copied nor
					// removed from the hand.
					if (maletaBloque != null) {
											
					//1. obtenemos items guardados en la maleta como item

						ItemStack[] inventario = util.readFromNBTitem(maletin);

					//2. volcamos items al tile entity
						
						util.writeToTileEntity(maletaBloque, inventario);
						
					//3. pasamos los Tags	
						NBTTagCompound tags = maletaBloque.getTileData();
						
						// The keys copied here are the same ones intialize writes, so the block
						// keeps the briefcase's label, serial and flags.
						tags.func_74757_a("inicializado", util.getBooleantag(maletin, "inicializado"));
						tags.func_74778_a("etiqueta", util.getStringtag(maletin, "etiqueta"));
						tags.func_74768_a("numerodeserie", util.getInttag(maletin, "numerodeserie"));
						tags.func_74768_a("metadata", util.getInttag(maletin, "metadata"));
						tags.func_74757_a("enable", util.getBooleantag(maletin, "enable"));
						tags.func_74757_a("lockpick", util.getBooleantag(maletin, "lockpick"));
						tags.func_74757_a("descartar", util.getBooleantag(maletin, "descartar"));
						
					//elminamos el item de la mano__________________________
					
						int hand = playerIn.field_71071_by.field_70461_c;
						// Clearing the selected slot removes the whole stack, which is always one
						// item.
						playerIn.field_71071_by.func_70299_a(hand, (ItemStack)null);
						
						
						}
					}
					
			break;		
			}
			
			}
	}
	
		return false;
}
	/**
	 * Always returns the opposite of the entity's horizontal facing. For example, a player looking
	 * north gets SOUTH.
	 */
	public static EnumFacing getFacingFromEntity(World worldIn, BlockPos clickedBlock, EntityLivingBase entityIn)
    {
        
        if (MathHelper.func_76135_e((float)entityIn.field_70165_t - (float)clickedBlock.func_177958_n()) < 2.0F && MathHelper.func_76135_e((float)entityIn.field_70161_v - (float)clickedBlock.func_177952_p()) < 2.0F)
        {
            double d0 = entityIn.field_70163_u + (double)entityIn.func_70047_e();

           
        }
        
        return entityIn.func_174811_aO().func_176734_d();
    }
	
	@Override
	public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker){
		
		return true;
	}
	
   

	
    
	@Override
	public void onUsingTick(ItemStack maletin, EntityPlayer playerIn, int count) {

		World worldIn = playerIn.func_130014_f_();
		
	        int tick = 1000 - count;
	      
	        int i = 8;
	 
	   
	    


		
	}

	/**
	 * Runs on the server when the use is released. The GUI opens if nothing was hit, or if the
	 * floored hit point holds no tile entity. That is the same point conversion that placement
	 * uses.
	 */
	@Override /// el menu contextual empieza por usar un item
	public void func_77615_a(ItemStack lingote, World worldIn, EntityPlayer playerIn, int timeLeft) {

		int tick = 1000 - timeLeft;
		int ciclo = 8;
		
		if (!worldIn.field_72995_K) {
			
			boolean lockpick = util.getBooleantag(lingote, "lockpick");
			boolean descartar = util.getBooleantag(lingote, "descartar");
			int metadata = util.getInttag(lingote, "metadata");
			int numerodeserie = util.getInttag(lingote, "numerodeserie");
		   
		   boolean OPENGUI = true;  //condicciones de Apertura
		    
		    MovingObjectPosition impacto = util.vectordeImpacto(playerIn.field_70170_p, playerIn, 5);
			
			Vec3 punto = new Vec3(0.0d, 0.0d, 0.0d);
			
			if  (impacto!= null) {
				
				OPENGUI = false;
				
				punto  = new Vec3(impacto.field_72307_f.field_72450_a, impacto.field_72307_f.field_72448_b, impacto.field_72307_f.field_72449_c);
	
					EnumFacing side = impacto.field_178784_b;
				
					BlockPos pos = new BlockPos(punto.field_72450_a, punto.field_72448_b, punto.field_72449_c);
					
					TileEntity tile = worldIn.func_175625_s(pos);
					
					if (tile == null) {
						
						OPENGUI = true;
					}
					
			}
			
			if (OPENGUI) { 
				
			// Opens GUI id 4 with coordinates 0, 0, 0 rather than a block position.
			playerIn.openGui(Mercenary.instance, 4, worldIn,  0, 0, 0);
			
		}
		}
		
	}

	@Override
	public ItemStack func_77654_b(ItemStack lingote, World worldIn, EntityPlayer playerIn){
		
		
		if (!worldIn.field_72995_K) {
		
			
			
		}
				
				
		return lingote;
	   
	}
	
    /**
     * A use lasts 60 ticks; func_77615_a receives the ticks still left when it is released.
     */
    @Override
	public int func_77626_a(ItemStack maletin) {

		
		return 60;
	}

	@Override
	public EnumAction func_77661_b(ItemStack maletin) {

		
		// No use animation plays while the briefcase is held in use.
		return EnumAction.NONE;
	}

	/**
	 * This creation hook calls intialize without checking "inicializado". Each call replaces the
	 * inventory and draws a new serial.
	 */
	@Override
    public void func_77622_d(ItemStack maletin, World worldIn, EntityPlayer playerIn) {
     
		
		intialize(maletin); 
		
    }	
	
	/**
	 * Before the switch, the stored inventory is overwritten with demeUn.maletinInventario(11).
	 * The switch has only a default branch, so metadata 0 and 1 get identical tags. Each call
	 * stores a fresh serial from util.getSerialAlHazar.
	 */
	public static void intialize (ItemStack maletin) {
		
		String etiqueta = "";
		int numerodeserie = util.getSerialAlHazar();
    	boolean enable = true;
    	boolean lockpick = false;
    	boolean descartar = false;
    	boolean inicializado = true;
    	
    	int metadata = maletin.func_77960_j();
		

    	///REPLISAR INVENTARIO_______________
		util.writeToNBTitem(maletin, demeUn.maletinInventario(11));
		
	switch (metadata) {
		
		
		default: // tipo 0
			
    	
    	//le añadimos la etiqueta que queremos que lleve incorporada _________

		util.setStringtag(maletin, "etiqueta", etiqueta);
		
		//le añadimos un número de serie al azar ____________

		util.setInttag(maletin, "numerodeserie", numerodeserie);
		
		// Metadata del maletin
		util.setInttag(maletin, "metadata", metadata);
		
		 //habilitado ver NBT

		util.setBooleantag(maletin, "enable", enable);
		util.setBooleantag(maletin, "lockpick", lockpick);
		util.setBooleantag(maletin, "descartar", descartar);
		// Setting this flag makes later right clicks in func_77659_a start a use instead of
		// initializing again.
		util.setBooleantag(maletin, "inicializado", true);
		
		break;
		}		
	}
	
/**
 * The first tooltip line is the label, which is empty after intialize. Two fixed hints follow,
 * then the flag lines, then the serial. A serial of 4821 shows as "sn:/4821".
 */
@SideOnly(Side.CLIENT)	
@Override
public void func_77624_a(ItemStack maletin, EntityPlayer playerIn, List list, boolean advanced) { // le metemos información
	
	
	list.add (util.getStringtag(maletin, "etiqueta") );
	
	String lore = "Right click + Sneak to Open";
	String lore0 = "Left click to set as Block";
	list.add(lore);
	list.add(lore0);
	
	
	boolean lockpick = util.getBooleantag(maletin, "lockpick");
	boolean descartar = util.getBooleantag(maletin, "descartar");
	int metadata = util.getInttag(maletin, "metadata");
	int numerodeserie = util.getInttag(maletin, "numerodeserie");
	
	if (lockpick) {
		
		list.add("This briefcase needs a lockpick to open");
	}
	
	if (descartar) {
		
		list.add("This briefcase will be descarted when Open");
	}
	

	
	list.add("sn:/" + numerodeserie);


}

	
	
	
}
