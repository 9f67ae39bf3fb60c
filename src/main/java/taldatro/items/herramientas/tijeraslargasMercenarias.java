/*
 * Long shears used by holding right-click. A right-click starts a 1000-tick use. While the use
 * runs, the server spawns a balaTijeras_entity projectile every 8 ticks, and the use is forced to
 * end at tick 100. On release, durability is charged in proportion to the ticks held, and getModel
 * switches between closed and open models in step with the shots. The 1000 in getModel,
 * onUsingTick and func_77615_a only gives ticks held because func_77626_a returns the same 1000.
 */
package taldatro.items.herramientas;

import java.util.List;

import taldatro.Mercenary;
import taldatro.utilidades.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class tijeraslargasMercenarias extends Item{

    public tijeraslargasMercenarias()
    {
		//create the items
    	String name = "tijeraslargasMercenarias";
		// The unlocalized name gets the "modmercenario_" prefix, while registration on the next
		// line uses the bare name.
		this.func_77655_b("modmercenario"+"_"+name);
		GameRegistry.registerItem(this, name);
		this.func_77637_a(Mercenary.herramientas);
    	this.func_77627_a(false);
    	// One shears per stack, with 150 durability points that are worn down on release.
    	this.field_77777_bU = 1;
    	this.func_77656_e(150);

    }
	
    public ModelResourceLocation getModel(ItemStack pistola ,EntityPlayer playerIn, int useRemaining) {
    	ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/tijeraslargas/tijeraslargasMercenarias", "inventory");
    	
        // useRemaining counts down from 1000, so this is ticks held. A value of 1000 means nothing
        // is in use, so it maps to 0 and shows the closed model.
        int tick= 1000-useRemaining;
        if (tick==1000 ) { tick = 0; }
        // The blades are open on ticks 1–2, 8–10, 16–18 and so on, and closed on 3–7 and 11–15, so
        // they open around each shot fired on a multiple of 8.
        if (((tick != 0) & (((tick)%8==0)|((tick-1)%8==0)|((tick-2)%8==0)|(tick==1)))) {
        	modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/tijeraslargas/tijeraslargasMercenarias_abiertas", "inventory");
        }
        else    {
        	modelresourcelocation = new ModelResourceLocation("modmercenario:herramientas/tijeraslargas/tijeraslargasMercenarias", "inventory");
        }
    	
		return modelresourcelocation;
    }
    
    
    @Override
    public ItemStack func_77659_a(ItemStack tijeras, World worldIn, EntityPlayer playerIn) {
        	// Starts a use lasting the full 1000 ticks; onUsingTick ends it early at tick 100.
        	playerIn.func_71008_a(tijeras, this.func_77626_a(tijeras)); 
        return tijeras;
    }
    
    
    public static void disparo(ItemStack tijeras, EntityPlayer playerIn , World worldIn) {

        // Each shot is a new projectile owned by the player that carries the shears stack, with
        // precision 1, zero damage of every kind and an affected-entity count of 0.
        balaTijeras_entity balaTijeras = new balaTijeras_entity(worldIn,playerIn, 10);
        EnchantmentHelper.func_77509_b(playerIn);
        int spell1 = EnchantmentHelper.func_77517_e(playerIn);
        int R = (int) (Math.random()*20) + spell1;
        
        
        int cantDeEntidadesAfectadas = 0;
        float damageM = 0;
        float damageE = 0;
        float damageI = 0;
        float precision = 1;
        
        
        balaTijeras.setArma(tijeras);
        balaTijeras.setPrecision(precision);
        balaTijeras.setDamage(damageM);
        balaTijeras.setDamageE(damageE);
        balaTijeras.setDamageI(damageI);
        balaTijeras.setCantDamage(cantDeEntidadesAfectadas);
        
        worldIn.func_72838_d(balaTijeras);
    }

    
    @Override
    public void onUsingTick(ItemStack tijeras, EntityPlayer playerIn, int count) {

        int tick= 1000-count;
        
        // Fires at ticks 8, 16 … 96, which is twelve shots before the cutoff. Tick 0 is excluded,
        // and only the server spawns the projectile.
        if (( (tick%8==0) & (tick!=0) ) ) {//si estoy usando
        	World worldIn = playerIn.func_130014_f_();
        	if (!worldIn.field_72995_K) {
        		disparo(tijeras , playerIn , worldIn);
        	}
        }

        // Ends the use at tick 100, well short of the 1000-tick duration, which leads into the
        // release handler below.
        if (tick>=100) {
        	playerIn.func_71034_by();
        }
    }
    
    
    @Override 
    public void func_77615_a(ItemStack tijeras, World worldIn, EntityPlayer playerIn, int timeLeft) {
 		
    	// One durability point per 8 ticks held, with a minimum of 1: releasing at tick 100 costs
    	// 12, and a 3-tick tap costs 1.
    	int tick= (1000-timeLeft)/8;
    	if (tick<1) {tick=1;}
        tijeras.func_77972_a((int)(tick), playerIn); //quito durabilidad
        
        }
    
    @Override
    public ItemStack func_77654_b(ItemStack tijeras, World worldIn, EntityPlayer playerIn) {

        return tijeras;
    }
 
    
    //Get coord of blocks
    public static BlockPos coordenadaDeBlockeEnFocol_blockpos(World world, EntityPlayer steve, int distancia) {
        
        int bx=0,by=0,bz=0;
        BlockPos b = null;
        int metab=6;
        
        int sx=(int)steve.field_70165_t;
        int sy=(int)steve.field_70163_u;
        int sz=(int)steve.field_70161_v;
                
        // Ray-traces up to distancia blocks from the client's view entity rather than from steve.
        // The result is the hit block's position, or null when nothing is hit.
        MovingObjectPosition mop = Minecraft.func_71410_x().func_175606_aa().func_174822_a(distancia, 1);   

        if(mop!=null)
        {
            b = mop.func_178782_a();
            bx = b.func_177958_n();
            by = b.func_177956_o();
            bz = b.func_177952_p();        
        }
        
       EnumFacing sid = mop != null ? mop.field_178784_b : null;//DIRECCION, lado del bloque al cual apunta steve

        return b;
    }

		   
		@Override
		    
        public int func_77626_a(ItemStack stack)
        {
            // The duration that every 1000 - count calculation above depends on.
            return 1000;
        }
		
		@Override
	    
        public EnumAction func_77661_b(ItemStack stack)
        {
            return EnumAction.NONE;
        }
		
		
	    
	    @Override
	    public String func_77667_c(ItemStack stack)
	    {
	        // Every stack gets this one name, which differs from the registry name.
	        String name = "tijerasMercenario";
	        return name;
	    }

	    @Override
	    @SideOnly(Side.CLIENT)
	    
	    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
	    {
        subItems.add(new ItemStack(itemIn, 1, 0));
	    }


		@Override
		public int func_77619_b() {
            return 1;
        }
		
		
	    
	    @Override
	    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged)
	    {
	    	// Two stacks with equal "numerodeserie" tags count as the same item, so changes
	    	// between them do not replay the equip animation.
	    	int oldStackSN = util.getInttag(oldStack, "numerodeserie");
	    	int newStackSN = util.getInttag(newStack, "numerodeserie");
	    	
	    	if (oldStackSN == newStackSN) {
	    	    return false;}
	    	
	        return true;
	    	
	    }


	    
	    @Override
	    @SideOnly(Side.CLIENT)
	    public void func_77624_a(ItemStack tijeras, EntityPlayer playerIn, List list, boolean aBoolean)
	    {
	        String lore = "Hold RigthClick to Shear trees";
	        list.add(lore);
	    }
	    
}
