/*
 * Implements a drill tool on top of the bow item, keeping all of its state in the stack's NBT tags
 * through the util helpers. On the server, a right-click with charge (lmunicion) aims at a block
 * with esPerforable, stores it as the target and sets accion 1. While the button is held,
 * onUsingTick plays a loop sound and at tick 40 calls disparo, which spawns a hole entity if the
 * same block is still aimed at. Releasing costs 100 charge and, once the tool is empty, sets
 * reemplazar; the server tick in func_77663_a then reloads from a flask and sets accion 7. The
 * client animates accion 7 in getModel and ends it by sending "stapp", which the server tick
 * answers by resetting the state. The tags must be initialised first, so right-click, swing and
 * creation all call intialize when needed.
 */
package taldatro.items.herramientas;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.entidades.explosivas.agujero_entity;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.utilidades.util;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The class holds no instance fields, so one instance serves every stack. Use lasts a fixed 1000
 * ticks, and the methods below turn the remaining count into elapsed ticks as 1000 minus the
 * count.
 */
public class taladroPerforador extends ItemBow {
	
	public taladroPerforador() 
	{
		String name = "taladroPerforador";
		this.func_77655_b("modmercenario_"+name);
		GameRegistry.registerItem(this, name);
        this.func_77637_a(Mercenary.herramientas);
        // With subtypes on, the damage value is kept as a variant number; intialize reads it to
        // choose tipocargador and tipomunicion.
        this.func_77627_a(true);
        this.field_77777_bU = 1;
        this.func_77656_e(0);

	}

	@Override
	public String func_77667_c(
			ItemStack stack) {
		// Every metadata variant shares one translation key, because the stack argument is
		// ignored.
		return "taladroPerforador";
	}

	 /**
	  * This returns false in this class, so the stack swap in func_77615_a is skipped for this
	  * item.
	  */
	 boolean esUnDummy() 
	{
		return false;
	}

	 @SideOnly(Side.CLIENT)
	 @Override
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) 
	 {
			{
				// Only metadata 1 is listed; intialize maps it to tipocargador 1 and tipomunicion
				// 1.
				subItems.add(new ItemStack(itemIn, 1, 1));
			}
    }

	/**
	 * This runs on both sides, but only the server picks a drilling target. Use always starts for
	 * the full duration, even without charge or a drillable block; onUsingTick then simply plays
	 * nothing when lmunicion is 0.
	 */
	@Override
	public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) 
	{    	
	    	// Tags are filled lazily. A stack that never went through func_77622_d, such as the
	    	// one func_150895_a builds, is initialised on its first click.
	    	boolean inicializado = util.getBooleantag(pistola, "inicializado");
	    	if(inicializado==(false))
	    	{
	    		intialize(pistola);
	    	}
	    	util.fantasmaRigthClick(playerIn, pistola);
	    	
	    	int lmunicion, accion;
	    	lmunicion = util.getInttag(pistola, "lmunicion");
	    	
	    	
	    	accion = util.getInttag(pistola, "accion");	    	
	    	// With charge, the aimed block is checked and, if drillable, accion 1 (drilling) is set.
	    	if ((lmunicion > 0) & (!worldIn.field_72995_K) & (accion != 1))
			{
				// On success, esPerforable writes accion 1 and the target tags. On failure accion
				// keeps its old value, and a charged hold only plays the idle sound.
				esPerforable(playerIn, worldIn, pistola, 1);
			}
	    	
	    	// Starts use for func_77626_a ticks. onUsingTick, func_77615_a and func_77654_b all
	    	// follow from this call.
	    	playerIn.func_71008_a(pistola, this.func_77626_a(pistola));

	    	return pistola; 	   	
	}
	
	/**
	 * Returning false leaves normal swing handling in place. A sneaking swing sets extraer, which
	 * esPerforable, the stapp reset in func_77663_a and func_77654_b clear again.
	 */
	@Override
	public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola)
	{
		shootingEntity.func_130014_f_();
    	boolean inicializado = util.getBooleantag(pistola, "inicializado");
    	if(inicializado==(false))
    	{
    		intialize(pistola);
    	}
    	if(shootingEntity.func_70093_af())
    		util.setBooleantag(pistola, "extraer", true);
    	util.fantasmaLeftClick(shootingEntity, pistola);
		return false;		
	}
	
    /**
     * Model path prefix; getModel appends _encendido, _perforando and _A00 to _A04 to it.
     */
    static String base = "modmercenario:herramientas/taladroperforeador/taladroMercenarioPerforador";


    /**
     * getTextura uses soundUnload and soundReload, disparo uses soundDisparo00 and onUsingTick
     * uses soundLDisparo00. The others are reachable through the getters below.
     */
    static String soundUnload = "modmercenario:click";
    static String soundReload = "modmercenario:click";
    static String soundLReload = "modmercenario:suspencionderedstoneActivada";
    static String soundLUnload = soundLReload;
    
    static String soundDisparo00 = "modmercenario:lanzagranadas79M_disparo";
    static String soundDisparo01 = "modmercenario:fusilM4A1_vacia";
    static String soundLDisparo00 = "modmercenario:taladromercenario01";
    static String soundLDisparo01 = "modmercenario:taladromercenario02";
    
    /**
     * Base frame count. func_77663_a writes twice this value (40) into limite and ciclos after a
     * wasted reload attempt; getTextura shadows this field with the limite tag.
     */
    static int limite = 20;
    

	public static String getBaseName() {
		return base;
	}

	public static String getSoundUnload() {
		return soundUnload;
	}

	public static String getSoundReload() {
		return soundReload;
	}

	public static String getSoundLReload() {
		return soundLReload;
	}

	public static String getSoundLUnload() {
		return soundLUnload;
	}

	public static String getSoundDisparo00() {
		return soundDisparo00;
	}

	public static String getSoundDisparo01() {
		return soundDisparo01;
	}

	public static String getSoundLDisparo00() {
		return soundLDisparo00;
	}

	public static String getSoundLDisparo01() {
		return soundLDisparo01;
	}

	/**
	 * Builds a new array on every call, holding the three grenade items.
	 */
	public static Item[] getMunicionesAdmitidas() {
		Item[] municionesAdmitidas = {				
				TaldaTroItems.granadaMercenaria_Standar, 				
				TaldaTroItems.granadaMercenaria_Redstone, 				
				TaldaTroItems.granadaMercenaria_Obsidiana,
		};
		return municionesAdmitidas;
	}
	
	/**
	 * Only magazine type 0 is listed, and getCargadorAdmitido returns null for any type.
	 */
	public static int[] getTiposDeCargadorAdmitidos() {
		int[] tiposDeCargadorAdmitidos = {				
				0,  
		};
		return tiposDeCargadorAdmitidos;
	}
		
	public static Item getCargadorAdmitido(int tc) {
		return null;
	}

    
    /**
     * Frame tables indexed by tick. Types 1 to 3 get a 21-entry table. Any other type, including
     * the 0 that getTextura passes, falls through to the 20-entry default.
     */
    static int[] getResourcesArraySacar(int tipo) {
    	int[] array = {1,1,1,1,1,1,1,1,1,1,0,0,0,0,0,0,0,0,0,0};
    	switch (tipo) {
	    	case 1:{
		    	int[] resources = {0,0,0,0,13,13,13,13,12,12,12,12,11,11,11,11,3,3,0,0,0};
		    	return resources;
	    	}
	    	case 2:{
		    	int[] resources = {0,0,0,0,23,23,23,23,22,22,22,22,21,21,21,21,3,3,0,0,0};
		    	return resources;
	    	}
	    	case 3:{
		    	int[] resources = {0,0,0,0,33,33,33,33,32,32,32,32,31,31,31,31,3,3,0,0,0};
		    	return resources;
	    	}
    	}
    	return array;
    }

    /**
     * Counterpart of getResourcesArraySacar with the same lengths and the same fallback. In each
     * typed table the middle section runs in the opposite order, and the default table is
     * reversed.
     */
    static int[] getResourcesArrayMeter(int tipo) {
    	int[] array = {0,0,0,0,0,0,0,0,0,0,1,1,1,1,1,1,1,1,1,1};
    	switch (tipo) {
	    	case 1:{
		    	int[] resources = {0,0,0,0,3,3,11,11,11,11,12,12,12,12,13,13,13,13,0,0,0};
		    	return resources;
	    	}
	    	case 2:{
		    	int[] resources = {0,0,0,0,3,3,21,21,21,21,22,22,22,22,23,23,23,23,0,0,0};
		    	return resources;
	    	}
	    	case 3:{
		    	int[] resources = {0,0,0,0,3,3,31,31,31,31,32,32,32,32,33,33,33,33,0,0,0};
		    	return resources;
	    	}
    	}
    	return array;
    }


    
    /**
     * Maps an action and a tick to a frame index. Only accion 3, 2 and 10 can give a non-zero
     * result; accion 3 and 2 also play a sound on one particular tick.
     */
    static int getTextura(int accion, int tick, int accionTick, ItemStack pistola, Entity shootingEntity)
    {
    	int  tipocargador, tipocargadorAntes, municionmaxima, tipomunicion, municion;
    	tipocargador = util.getInttag(pistola, "tipocargador");
    	tipocargadorAntes = util.getInttag(pistola, "tipocargadorAntes");
    	municionmaxima = util.getInttag(pistola, "municionmaxima");
    	tipomunicion = util.getInttag(pistola, "tipomunicion");
    	municion = util.getInttag(pistola, "municion");
    	
    	if (accion == 3) 
    	{
    		int limite, ciclos, ciclosMax, ciclosAtc;
        	// Requires a non-zero ciclos tag, because it divides both limite and accionTick.
        	// intialize and cargarSuspencionDeRedstone write 20, and func_77663_a writes 40.
        	limite = util.getInttag(pistola, "limite");
        	ciclos = util.getInttag(pistola, "ciclos");
        	ciclosMax = limite/ciclos;
        	ciclosAtc = accionTick/ciclos;
    		int[] resources = getResourcesArrayMeter(tipomunicion);
    		// The reload sound plays once, on the tick equal to the limite tag: 20 after a reload,
    		// 40 after a wasted attempt.
    		if (tick == limite)
    			if (NotificationMercenaria.permitirSonido())
				shootingEntity.func_85030_a(getSoundReload(), 1.0F, 1.0F);
			int resourcesSize = resources.length; 
			// Ticks past the end of the table hold its last frame. For example, tick 30 in a
			// 21-entry table returns entry 20.
			if (tick < resourcesSize)
    			return resources[tick];
    		else
    			return resources[resourcesSize-1];
    	} 
    	if (accion == 2) 
    	{
    		if (tick == 1)
    			if (NotificationMercenaria.permitirSonido())
    				shootingEntity.func_85030_a(getSoundUnload(), 1.0F, 1.0F);
    		// Type 0 always takes the 20-entry default table of getResourcesArraySacar.
    		int[] resources = getResourcesArraySacar(0);
			int resourcesSize = resources.length; 
			if (tick < resourcesSize)
    			return resources[tick];
    		else
    			return resources[resourcesSize-1];
    	}
    	
    	if (accion == 10)
    	{
    		// The frame number comes from the loaded type. tipomunicion 2 with ammo gives 3 + 20 =
    		// 23; an empty tool gives 0.
    		if (municion > 0)
    			return 3+(10*tipomunicion);
    		else
    			return 0;
    	}
    		
    		return 0;
    	
    }

    
	/**
	 * Server-side state machine for the held tool, run each tick while it is the selected item. It
	 * resolves pending reloads and the stapp reset; drilling itself is driven by the use methods.
	 */
	@Override
	public void func_77663_a(
			ItemStack pistola,
			World worldIn,
			Entity playerIn,
			int itemSlot,
			boolean isSelected) 
	{
        if ( isSelected & ((!worldIn.field_72995_K)))
        {    	
        	
        	boolean enable = util.getBooleantag(pistola, "enable");
        	int accion = util.getInttag(pistola, "accion");   	
        	
        	int tipocargador, tipodisparo, municion, lmunicion, municionmaxima;
        	tipocargador = 0;
        	tipodisparo = 0; 
        	municion     = 0; 
        	lmunicion    = util.getInttag(pistola, "lmunicion"); 
        	municionmaxima=0;
        	// stapp is the end-of-animation signal. reemplazar is the reload request that
        	// func_77615_a sets when the charge reaches zero.
        	boolean stapp = util.getBooleantag(pistola, "stapp");
        	boolean reemplazar = util.getBooleantag(pistola, "reemplazar");
        	boolean perderTiempo = (false);
        	
        	// A pending replacement reloads only while the tool is empty, so one reload takes one
        	// flask. A failed search sets perderTiempo.
        	if(reemplazar)
        	if(lmunicion < 1)
    		{
        		// On success the helper has already written accion 7, lmunicion 5000, limite and
        		// ciclos. Setting the local as well skips the accion 0 branch on this tick. On
        		// later ticks lmunicion is 5000, so perderTiempo is set, but accion 7 still keeps
        		// that branch from running until stapp resets it.
        		if(cargarSuspencionDeRedstone(playerIn, pistola, 7))
        			accion = 7;
        		else
        			perderTiempo = true;
    		} else
    			perderTiempo=true;
        	
        	// Only an idle tool (accion 0) reacts to a wasted attempt.
        	if(accion == 0)
        	{        	  	
	        	tipocargador = util.getInttag(pistola, "tipocargador");
	        	tipodisparo = util.getInttag(pistola, "tipodisparo"); 
	        	lmunicion = util.getInttag(pistola, "lmunicion");
	        	municionmaxima = util.getInttag(pistola, "municionmaxima");
	        	
	        	int tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
	        	boolean extraer = util.getBooleantag(pistola, "extraer");
	        	// Example: an empty tool with no flask gets accion 10, with limite and ciclos 40.
	        	// Since accion is then 10, later ticks keep retrying the flask search but no
	        	// longer rewrite these tags.
	        	if(accion == 0 & perderTiempo)
	        	{
	        		accion = 10;
		    		util.setInttag(pistola, "accion", accion);
		    		util.setInttag(pistola, "limite", limite*2);
		    		util.setInttag(pistola, "ciclos", limite*2);
	        	}
	        	   
        	}
        	
        	// The switch has only a default case, so any true stapp resets accion to 0 and clears
        	// the three flags, whatever the action.
        	if (stapp)
        	switch (accion) {
        		default: {
        			util.setInttag(pistola, "accion", 0);
        			util.setBooleantag(pistola, "stapp", false);
        			util.setBooleantag(pistola, "extraer", false);
        			util.setBooleantag(pistola, "reemplazar", false);
	        	}
        	}
        }
        
      
        
	}
	
	/**
	 * Ray-traces from the player with a range argument of 6. When a drillable block is hit and no
	 * hole is recorded there, it stores the target in the stack and returns true. It returns false
	 * for no hit, an undrillable block or an existing hole, and writes no tags in those cases.
	 */
	public boolean esPerforable(Entity playerIn, World worldIn, ItemStack pistola, int accion) 
	{
        boolean esPerforable = (true);
        List lista = (List) new ArrayList<Entity>();
        // Half-size of the cube searched for existing holes around the hit block.
        int f = 2;
        int facing = 0;
        boolean hayagujeroAqui = (false);
		BlockPos tilepos = playerIn.func_180425_c();
		BlockPos blockpos = playerIn.func_180425_c();
		Vec3 hubicacionDelAgujero = new Vec3(0,0,0);

		
		MovingObjectPosition impact = util.vectordeImpacto(worldIn, playerIn, 6);
        if (impact != null)
        {	
        	tilepos = impact.func_178782_a();
        	double x, y, z;
        	x = impact.field_72307_f.field_72450_a;
        	y = impact.field_72307_f.field_72448_b;
        	z = impact.field_72307_f.field_72449_c;
        	int ix, iy, iz;
        	ix = (int)x;
        	iy = (int)y;
        	iz = (int)z;
        	// Face indices 0 to 5 follow EnumFacing's order: down, up, north, south, west, east.
        	// blockpos becomes the neighbour on the hit face.
        	facing = impact.field_178784_b.func_176745_a();
        	
        	switch(facing)
        	{
        		case 0: blockpos = tilepos.func_177977_b();break;
        		case 1: blockpos = tilepos.func_177984_a();break;
        		case 2: blockpos = tilepos.func_177978_c();break;
        		case 3: blockpos = tilepos.func_177968_d();break;
        		case 4: blockpos = tilepos.func_177976_e();break;
        		case 5: blockpos = tilepos.func_177974_f();break;
        	}
        	
    		// Snaps the hit point to the centre of its block on the axes that lie in the hit face.
    		// The int cast truncates toward zero, so negative values subtract 0.5: x = -3.2 gives
    		// ix -3 and x -3.5, while x = 4.7 gives 4.5. Values between -1 and 0 go straight to
    		// -0.5. A moved negative value ends below -1, so the second test leaves it alone.
    		switch(facing)
        	{	
        		case 0:
        		case 1:
        			if((x<0)&(x>-1)) 
            			{x = -0.5;} 
        			else 
        			{
	        			if(x<0) x = ix-0.5; 
	        			if(x>-1) x = ix+0.5;
        			}
        			if((z<0)&(z>-1)) 
        			{z = -0.5;} 
        			else 
        			{
	        			if(z<0) z = iz-0.5; 
	        			if(z>-1) z = iz+0.5;
        			}
        			break;
        		
        		case 2:
        		case 3:
        			if((x<0)&(x>-1)) 
        			{x = -0.5;} 
        			else 
        			{
	        			if(x<0) x = ix-0.5; 
	        			if(x>-1) x = ix+0.5;
        			}
        			break;
        		
        		case 4:
        		case 5:
        			if((z<0)&(z>-1)) 
        			{z = -0.5;} 
        			else 
        			{
	        			if(z<0) z = iz-0.5; 
	        			if(z>-1) z = iz+0.5;
        			}
        			break;
        			
        	}
    		
    		// On side faces the height is pulled to a quarter point: y = 64.1 has dy 0.1 and
    		// becomes 64.25, y = 64.9 becomes 64.75, and y = 64.5 stays. Top and bottom faces keep
    		// y unchanged.
    		switch(facing)
        	{	
        		case 0:
        		case 1:
        			break;
        		
        		default:
        			
        			double dy = y%1;{
        				
            			if(dy<0.3) y = iy+0.25; 
	        			if(dy>0.7) y = iy+0.75;
        			}
        			break;
        	}
    		
    		hubicacionDelAgujero = new Vec3(x,y,z);
    		

        	
        	    		
    		// Tests the hit block itself (tilepos), not the neighbour in blockpos.
    		if(elBloqueEsPerforable(worldIn, tilepos))  
    		{
    			
    			// The entity search covers a box from 2 below to 2 above the hit block on each
    			// axis.
    			BlockPos posMin = tilepos.func_177982_a(-f, -f, -f); 
    			BlockPos posMax = tilepos.func_177982_a(f, f, f); 
    			AxisAlignedBB boundingBox = new AxisAlignedBB(posMin, posMax);
    	        lista = worldIn.func_72872_a(Entity.class,boundingBox);
    					
    					int lsize = lista.size();
    					for (int l = 0; l < lsize; ++l)
    					
    	        	{	        		
    	        		Entity mob = (Entity) lista.get(l);
    	        		if((mob!=null)) 
    	        		if(mob instanceof agujero_entity)
    	        			{
    	        				agujero_entity agujero = (agujero_entity) mob;
    	        				int tipo = agujero.getTipo();
    	        				// A hole counts as here only when both of its stored positions
    	        				// give 0 from func_177953_g, against blockpos and tilepos
    	        				// respectively.
    	        				if((agujero.getBlockpos().func_177953_g(blockpos)==0) && (agujero.getTilepos().func_177953_g(tilepos)==0))
    	        				{
    	        					hayagujeroAqui = true;
    	        					esPerforable = (false);
    	        				}
    	        			}
    	        	}
    	        
    		// State and target tags are written only when the block itself can be drilled. Finding
    		// a hole there returns false before they are written.
    		if (hayagujeroAqui) return false;
    		// tileposX/Y/Z are what disparo compares with its own ray-trace before it spawns a
    		// hole.
    		util.setInttag(pistola, "accion", accion);
    		util.setBooleantag(pistola, "stapp", false);
		util.setBooleantag(pistola, "extraer", false);
		util.setBooleantag(pistola, "reemplazar", false);
		
		// POSICION A MIDDLE DE BLOQUE XYZ     	
        	util.setFloattag(pistola, "agujeroX", (float)x);
        	util.setFloattag(pistola, "agujeroY", (float)y);
        	util.setFloattag(pistola, "agujeroZ", (float)z);
	    // DATOS TACTICOS 
        	util.setInttag(pistola, "agujeroF", facing);
        	util.setInttag(pistola, "tileposX", (int)tilepos.func_177958_n());
        	util.setInttag(pistola, "tileposY", (int)tilepos.func_177956_o());
        	util.setInttag(pistola, "tileposZ", (int)tilepos.func_177952_p());
	
	    	}
    		else  
    			esPerforable = (false);
        	
        } else 
        	
        	esPerforable = (false); 

        return esPerforable;
	}

	/**
	 * Returns true only when the hardness lies in 0 to 10 inclusive and the material is none of
	 * the ten listed. Each test can only turn the result false.
	 */
	public static boolean elBloqueEsPerforable(World worldIn, BlockPos pos)
	{
        boolean perforable = (true);
        
    	IBlockState blkst = worldIn.func_180495_p(pos);
    	Block blk = blkst.func_177230_c();
    	Material blkm = blk.func_149688_o();
    			
        // Blocks harder than 10 or unbreakable are refused; after that, each listed material is refused in turn.
        float dureza = blk.func_176195_g(worldIn, pos);
        
        if(dureza > 10 || dureza < 0) 
        	perforable = (false);
        
        if(perforable & blkm == Material.field_151573_f ) 
        	perforable = (false);
        
        if(perforable & blkm == Material.field_151585_k ) 
        	perforable = (false);    
        
        if(perforable & blkm == Material.field_151586_h ) 
        	perforable = (false);  
        
        if(perforable & blkm == Material.field_151587_i ) 
        	perforable = (false);     
        
        if(perforable & blkm == Material.field_151584_j ) 
        	perforable = (false);      
        
        if(perforable & blkm == Material.field_175972_I ) 
        	perforable = (false);      
        
        if(perforable & blkm == Material.field_151567_E ) 
        	perforable = (false);      
        
        if(perforable & blkm == Material.field_151569_G ) 
        	perforable = (false);      
        
        if(perforable & blkm == Material.field_151582_l ) 
        	perforable = (false);      
        
        if(perforable & blkm == Material.field_151574_g ) 
        	perforable = (false);      
        
        return perforable;
	}
	
	/**
	 * Finds the first activated redstone suspension item in the entity's NBT-stored ghost
	 * inventory and replaces it with the botellaVacia stack. It then fills the tool: lmunicion
	 * 5000, the given accion, and limite and ciclos 20. It returns false and writes nothing for a
	 * non-living entity or when no such item is found.
	 */
	public static boolean cargarSuspencionDeRedstone(Entity playerIn, ItemStack pistola00, int accion)
	{
		boolean funciono = (false);
		if (playerIn instanceof EntityLivingBase)
		{
	       	EntityLivingBase shootingEntity = (EntityLivingBase)playerIn;
	       	
    		ItemStack chestItem = shootingEntity.func_71124_b(3);

    		
    		int inventarioSize = 0;  
        	ItemStack[] ghostInventory = util.leerInventarioFromNBT(shootingEntity);       
        
	   	 	int ghostInventorySize = ghostInventory.length;
	   	 	
	   	 	// For players, the last four entries are left out of the search.
	   	 	if (playerIn instanceof EntityPlayer) ghostInventorySize -= 4;
	   	 	
	   	 	int startFrom = 0;	   	 
	   	 	// A chest item with pockets (tieneBolsillos above 0) moves the search start to index
	   	 	// 6, so entries 0 to 5 are skipped.
	   	 	if (chestItem!=null)
	   	 	{ 
	   	 		inventarioSize = armasDisparables.tieneBolsillos(chestItem);
		   	 	if (inventarioSize>0)
		   	 	{
		   	 		startFrom = 6;	 		
		   	 	}
	   	 	}
	   	      
	    	int suspencioRedS = -1;    	 	
        	
        	
        	boolean breakTheLoop = (false);
        	// Setting i to the size ends the loop after the first match, so only the lowest
        	// matching index is used.
        	for (int i=startFrom; i<ghostInventorySize; i++) 
        	{       		
        		ItemStack ghostItemStack = ghostInventory[i];
        		Item ghostItem = null;
        		if(ghostItemStack!=null) 
        		{
        			ghostItem = ghostItemStack.func_77973_b();
        			if(ghostItem==(TaldaTroItems.suspensionderedstoneActivada)) 
        			{
        				suspencioRedS = i;        				
    	        		breakTheLoop = (true);
        			}
        		}
            		
        		if(breakTheLoop) 
        			{i=ghostInventorySize;}
        		
        		
        	}        	
        	ItemStack botellaVacia = new ItemStack(Items.field_151069_bo, 1, 0);
        	ItemStack cargadorenelArma = null;
        	if(suspencioRedS>-1) 
        	{
        		// 5000 matches lmunicionmaxima from intialize, which is fifty 100-point releases
        		// in func_77615_a.
        		util.setInttag(pistola00, "lmunicion", 5000);
        		
        		util.setInttag(pistola00, "accion", accion);
        		util.setInttag(pistola00, "limite", 20);
        		util.setInttag(pistola00, "ciclos", 20);
        		ghostInventory[suspencioRedS] = botellaVacia;
        		funciono = (true);
        		util.escribirInventarioToNBT(shootingEntity, ghostInventory);
        	}
		}
        	
        	return funciono;

	}	
	
	
    /**
     * Chooses the held model each frame from the tags and the remaining use time. tick is the
     * elapsed use time: useRemaining 990 gives tick 10, and 0 gives 1000, which is folded to 0.
     */
    @SideOnly(Side.CLIENT)
    public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining)
    {
        ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:arcos"+"/"+"vallestamercenaria"+"/"+"vallestaMercenaria_N00", "inventory");
    	int tick = 1000-useRemaining;
    	
    	if (tick > 999) tick = 0;
    	
    	int conteo100, tomarTextura00, tomarTextura01, tipocargador, tipodisparo, municion, lmunicion, tipomunicion, tipocargadorcambio, municionmaxima, tomarTextura;
    	boolean enable;
    	
    	tomarTextura = 0;
    	conteo100=0;
    	tomarTextura00=0;
    	tomarTextura01=0;  	
    	tipocargador=0;
    	tipodisparo=0;
    	municion=0; 	
    	municion=0; 
    	lmunicion=0;
    	tomarTextura = 0;
    	enable = (true); 
    	tipocargador = util.getInttag(pistola, "tipocargador");
    	tipodisparo = util.getInttag(pistola, "tipodisparo");
    	municion = util.getInttag(pistola, "municion");
    	lmunicion = util.getInttag(pistola, "lmunicion");
    	tipomunicion = util.getInttag(pistola, "tipomunicion");
    	tipocargadorcambio = util.getInttag(pistola, "tipocargadorcambio");
    	int accion = util.getInttag(pistola, "accion");   	
    	tomarTextura = 0;
    	
    	// While in use, a charged idle tool shows _encendido and a drilling tool (accion 1) shows
    	// _perforando; otherwise the base model is shown.
    	if(tick > 0)
		{
			if((lmunicion > 0)&(accion < 1))
	    		{
	    			tomarTextura = 1;
	    			
	    		}
			
			if(accion == 1)
			{
				tomarTextura = 2;
			}
			
		}
    	
    	// The reload animation ignores use time and steps through a client counter from
    	// NotificationMercenaria: 0-3 gives _A00, 4-6 _A01, 7-10 _A02, 11-15 _A03 and 16-19 _A04.
    	// Values above 21 wrap to 0.
    	if (accion == 7)
    	{
    		tick = NotificationMercenaria.getconteo100();
    		if( tick > 21) {NotificationMercenaria.setconteo100Zero(); tick = 0;}
    		switch (tick)
    		{
	    		case 0:
	    		case 1:
	    		case 2:
	    		case 3:{ 
	    					tomarTextura = 3; break;
	    		}
	    		
	    		case 4:
	    		case 5:
	    		case 6:{
	    			tomarTextura = 4;	break;
	    		}
	    		
	    		case 7:
	    		case 8:
	    		case 9:
	    		case 10:{
	    			tomarTextura = 5;	break;
	    		}
	    		
	    		case 11:
	    		case 12:
	    		case 13:
	    		case 14:	
	    		case 15:{
	    			tomarTextura = 6;	break;
	    		}
	    		
	    		case 16:
	    		case 17:
	    		case 18:
	    		case 19:{
	    			tomarTextura = 7;	break;
	    		}

	    		// At 20 the client asks the server to end the reload by sending "stapp".
	    		// tomarTextura keeps the value chosen above, and 21 falls to the base model.
	    		case 20:{
	    			Mercenary.network.sendToServer(new mensajeMercenarioalServidor("stapp"));
	    			break;	    		
	    		}
	    		
	    		default:{
	    			tomarTextura = 0;
	    		}
	    		
    		}
    	}
    	
    	
    	boolean b = (true);	
    	
		switch (tomarTextura)
    		{
    			case 0:{   				
    				modelresourcelocation = new ModelResourceLocation(getBaseName(), "inventory");  	
    				
    				break;		    		
    				 
    			}
    			
    			case 1:{   
    				modelresourcelocation = new ModelResourceLocation(getBaseName()+"_encendido", "inventory");  	
    				break;		    		
    			}
    			
    			case 2:{   
    				modelresourcelocation = new ModelResourceLocation(getBaseName()+"_perforando", "inventory");  	
    				break;		    		
    			}
    			 
    			case 3:{
    				
    				modelresourcelocation = new ModelResourceLocation(getBaseName()+"_A00", "inventory");
    				
    				break;    		
    			}
    			
    			case 4:{
    				modelresourcelocation = new ModelResourceLocation(getBaseName()+"_A01", "inventory");
    				
    				break;    		
    			}
    			
    			case 5:{
    				modelresourcelocation = new ModelResourceLocation(getBaseName()+"_A02", "inventory");
    				
    				break;    		
    			}

    			case 6:{
    				modelresourcelocation = new ModelResourceLocation(getBaseName()+"_A03", "inventory");
    				
    				break;    		
    			}
    			
    			case 7:{
    				modelresourcelocation = new ModelResourceLocation(getBaseName()+"_A04", "inventory");
    				
    				break;    		
    			}  			

    			default:{    				
        			break;
        		}
    				
    				
    		}
    	    
       
    	return modelresourcelocation;
    }

	/**
	 * Server only. It re-runs the ray-trace with range 20 and spawns a hole only when the block
	 * hit is still the one esPerforable stored in tileposX/Y/Z, so turning away during the hold
	 * drills nothing.
	 */
	public static void disparo(ItemStack taladro, EntityLivingBase playerIn, World worldIn)
	{
		if (!worldIn.field_72995_K)
		{	
			MovingObjectPosition impact = util.vectordeImpacto(worldIn, playerIn, 20);
			BlockPos objetivo = new BlockPos(util.getInttag(taladro, "tileposX"), util.getInttag(taladro, "tileposY"), util.getInttag(taladro, "tileposZ"));
			
			if(impact != null && objetivo.equals(impact.func_178782_a()))
			{
        	Vec3 tilepos = new Vec3(0,0,0);
        	tilepos = new Vec3(impact.field_72307_f.field_72450_a, impact.field_72307_f.field_72448_b, impact.field_72307_f.field_72449_c);
        	EnumFacing side = impact.field_178784_b;
        	int tipocaja = side.func_176745_a();
        	
        	// The hole entity is built from the fresh impact plus the player's func_70079_am yaw
        	// and pitch, not from the snapped agujeroX/Y/Z tags.
        	agujero_entity agujero = new agujero_entity(worldIn, impact, playerIn.func_70079_am(), playerIn.field_70125_A);
        	worldIn.func_72838_d(agujero);
        	
        	double x,y,z;
    		x=playerIn.field_70165_t;
        	y=playerIn.field_70163_u;
        	z=playerIn.field_70161_v;
        	
            float yaw,pitch;
            yaw = playerIn.func_70079_am();
            pitch = playerIn.field_70125_A;
            
    		
    		worldIn.func_72956_a(playerIn, getSoundDisparo00(), 1.0F, 1.0F);


			}
		}
	}

	
	/**
	 * count is the remaining use time, so tick = 1000 - count rises from 0 during the hold. A
	 * charged tool plays the loop sound at volume 2 when not drilling and at volume 4 when
	 * drilling.
	 */
	@Override
	public void onUsingTick(
			ItemStack pistola,
			EntityPlayer playerIn,
			int count)
	{
		World worldIn = playerIn.func_130014_f_();
		int tick = 1000-count;
		int ciclo = 8;
    	
    	int conteo100, tomarTextura00, tomarTextura01, tipocargador, tipodisparo, municion, lmunicion, tipomunicion, tipocargadorcambio, municionmaxima, tomarTextura;
    	boolean enable;
    	int accion = 0;
    	
		municion    = util.getInttag(pistola, "municion");    	
    	lmunicion   = util.getInttag(pistola, "lmunicion"); 
    	tipodisparo = util.getInttag(pistola, "tipodisparo");
    	enable = util.getBooleantag(pistola, "enable");
    	accion = util.getInttag(pistola, "accion");       	 
    	
    	if(
    			(lmunicion > 0) &
    			(accion != 1))
    	{
        		worldIn.func_72956_a(playerIn, getSoundLDisparo00(), 2.0F, 1.0F);
    	}
    	
    	if (
    			(lmunicion > 0) &
    			(accion == 1))
    	{
		    	worldIn.func_72956_a(playerIn, getSoundLDisparo00(), 4.0F, 1.0F);
		    	// The hole is made once per hold, when tick reaches 40 (count 960). Releasing
		    	// earlier resets accion in func_77615_a and drills nothing.
		    	if (tick == 40) disparo(pistola, playerIn, worldIn);
    	}
	}
	/**
	 * Runs when the hold is released before the full duration. It ends drilling, spends charge and
	 * requests a reload when the tool is empty. A stack whose enable tag is false returns before
	 * any of this.
	 */
	@Override
	public void func_77615_a(
			ItemStack pistola,
			World worldIn,
			EntityPlayer playerIn,
			int timeLeft)
	{
    	int tick = 1000-timeLeft;
    	int ciclo = 8;
    	if (!worldIn.field_72995_K)
    	{
    		int municion, lmunicion, tipocargador, tipodisparo;
    		boolean enable; boolean firing;
    	   	
    		municion = util.getInttag(pistola, "municion");
    		lmunicion = util.getInttag(pistola, "lmunicion"); 
    		tipocargador = util.getInttag(pistola, "tipocargador");
    		tipodisparo = util.getInttag(pistola, "tipodisparo");   		

    		util.fantasmaRigthClick(playerIn, pistola);
    	    
    		enable = util.getBooleantag(pistola, "enable");
    		if(!enable) return; 
    		
    		// esUnDummy returns false in this class, so the block below is skipped here. That
    		// block puts a stack of armasDisparables.demeLaPistola(tipoDePistola), carrying the
    		// same tag, into the selected slot.
    		if (esUnDummy())
    		{
    			
    		       if (playerIn instanceof EntityPlayer) 
    		       {
    		    	    
    		    	 NBTTagCompound p00Compound = pistola.func_77978_p();
    		    	 int slot = 0;
    		    	   
    		    	   int tipoDePistola = util.getInttag(pistola, "tipoDePistola");
    		    	   int metadata = util.getInttag(pistola, "metadata");
     		    	   ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
    		    	   pistola01.func_77982_d(p00Compound);
    		    	   slot = playerIn.field_71071_by.field_70461_c;
        		       playerIn.field_71071_by.func_70299_a(slot, pistola01);
 
    		       }
    		       return;    			  
    		       
    		}
    		
    	   	
    		int accion;
    		accion = util.getInttag(pistola, "accion");
    		// For any action above 1, such as 7 or 10, no charge is spent on release. The local
    		// flag only gates this method.
    		if (accion > 1) enable = false;
    		
    		if (accion == 1) 
    		{
    			util.setInttag(pistola, "accion", 0);
    		}
    		
		   	// Each release costs 100, clamped at 0: 5000 becomes 4900, and a tool at 50 drops to
		   	// 0.
		   	if ((enable) && (lmunicion > 0))
			{
				lmunicion-=100;
				if (lmunicion < 0) lmunicion = 0;
				util.setInttag(pistola, "lmunicion", lmunicion);
			}
		   	
		   	// With the enchantment from Enchantment.field_77342_w on the stack, a tool at 1 or
		   	// less refills straight to lmunicionmaxima, so reemplazar is not requested.
		   	if((lmunicion <= 1)&
		   			(EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola) > 0)
		   			)
		   	{
		   		int lmunicionmaxima = util.getInttag(pistola, "lmunicionmaxima");
		   		lmunicion = lmunicionmaxima;
		   		util.setInttag(pistola, "lmunicion", lmunicionmaxima);
		   		
		   	}
    		
	        // An empty charge sets reemplazar, which func_77663_a turns into a flask reload on its
	        // next selected server tick.
	        if (lmunicion < 1)
    			util.setBooleantag(pistola, "reemplazar", true);
    	    		if (!enable)
    		    		util.setBooleantag(pistola, "enable", true);
    	    	
    	}
	}
	
   

	/**
	 * Reached when a hold lasts the full 1000 ticks. It resets the action and flags as the stapp
	 * branch does, also sets enable, and spends no charge.
	 */
	@Override
	public ItemStack func_77654_b(
			ItemStack pistola,
			World worldIn,
			EntityPlayer playerIn) {
		
		
    	if (!worldIn.field_72995_K)
    	{
    		int municion, lmunicion, tipocargador, tipodisparo;
    		
    	   	util.setBooleantag(pistola, "enable", true);
       		util.setInttag(pistola, "accion", 0);
       		util.setBooleantag(pistola, "stapp", false);
    		util.setBooleantag(pistola, "extraer", false);
    		util.setBooleantag(pistola, "reemplazar", false);
    	}
		return pistola; 
	}

		
	
    /**
     * How long it takes to use or consume an item
     */
    public int func_77626_a(ItemStack pistola)
    {
        // onUsingTick, func_77615_a and getModel compute elapsed time as 1000 minus the remaining
        // count, so their ticks start at 0 only while this stays 1000.
        return 1000;
    }
    

    public EnumAction func_77661_b(ItemStack pistola)
    {
        return EnumAction.BOW;
    }

    
    /**
     * Resets every tag on creation, including a new serial number.
     */
    public void func_77622_d(
    		ItemStack pistola,
    		World worldIn,
    		EntityPlayer playerIn)
    {
    	intialize(pistola);
    }


	/**
	 * Derives the variant from metadata and writes the full tag set, including inicializado, which
	 * stops the click handlers from initialising again. Metadata 1-5, 6-10 and 11-15 give
	 * tipocargador 1, 2 and 3.
	 */
	public static void intialize(ItemStack pistola) 
	{
			int mm, tc, m, tm;
			
			switch(pistola.func_77960_j())
	    	{
	    		case 1:
	    		case 2:
	    		case 3:
	    		case 4:
	    		case 5:  {	mm = 4;  tc = 1; break;	}
	    		
	    		case 6:
	    		case 7:
	    		case 8:
	    		case 9:
	    		case 10: {	mm = 8;  tc = 2; break;}	    		
	    		
	    		case 11:
	    		case 12:
	    		case 13:
	    		case 14:
	    		case 15: {	mm = 12; tc = 3; break;}    
	    		
	    		default: {	mm = 0;  tc = 0; break;}
	    	}
			
			m = 0; tm=0;
	    	// Within each group of five, the first two variants get tipomunicion 1, the third 2,
	    	// the fourth 3, and the fifth a random 1 or 2. For example, metadata 8 gives
	    	// tipocargador 2 and tipomunicion 2. Metadata outside 1-15 leaves tipomunicion 0.
	    	switch(pistola.func_77960_j())
	    	{
	    		case 1:
	    		case 6:
	    		case 11: {	m = 0;	tm = 1;
	    					break;}
	    		
	    		case 2:
	    		case 7:
	    		case 12: {	m = mm;	tm=1; break;}
	    		
	    		case 3:
	    		case 8:
	    		case 13: {	m = mm;	tm=2; break;}
	    		
	    		case 4:
	    		case 9:
	    		case 14: {	m = mm; tm=3; break;}
	    		
	    		
	    		
	    		case 5:
	    		case 10: 
	    		case 15: { m = (int) (Math.random()*mm);
	    					tm = (int)(Math.random()*2)+1;
	    					break;}
	    		
	    		
	    		
	    		default: {	m = 0; break;}
	    	}
    		
			util.setInttag(pistola, "municiondisponible", 0);
			util.setInttag(pistola, "municion", 0);
			util.setInttag(pistola, "municionmaxima", 1);
			util.setInttag(pistola, "tipomunicion", tm);
    		util.setInttag(pistola, "tipomunicionmin", 1);
    		util.setInttag(pistola, "tipomunicionmax", 3);
			
			util.setInttag(pistola, "tipocargador", tc);
			util.setInttag(pistola, "tipocargadormin", 0);
			util.setInttag(pistola, "tipocargadormax", 3);
			util.setInttag(pistola, "tipocargadorAntes", 0);
			
			util.setInttag(pistola, "tipodisparo", 0);
			util.setInttag(pistola, "tipodisparomin", 0);
			util.setInttag(pistola, "tipodisparomax", 0);
			
			util.setInttag(pistola, "lmuniciondisponible", 0);
			// New tools start with no charge. The first hold does nothing, but its release sets
			// reemplazar, and func_77663_a then loads 5000 from a flask.
			util.setInttag(pistola, "lmunicion", 0);
			util.setInttag(pistola, "lmunicionmaxima", 5000);
			
			util.setInttag(pistola, "ltipomunicion", tm);
    		util.setInttag(pistola, "ltipomunicionmin", 1);
    		util.setInttag(pistola, "ltipomunicionmax", 3);
			
			util.setInttag(pistola, "ltipocargador", tc);
			util.setInttag(pistola, "ltipocargadormin", 0);
			util.setInttag(pistola, "ltipocargadormax", 3);
			
			util.setInttag(pistola, "ltipocargadorcambio", 0);
			
			util.setInttag(pistola, "ltipodisparo", 0);
			util.setInttag(pistola, "ltipodisparomin", 0);
			util.setInttag(pistola, "ltipodisparomax", 2);
			
			// The random serial is what tells stacks apart in shouldCauseReequipAnimation.
			util.setInttag(pistola, "numerodeserie", util.getSerialAlHazar());
			util.setInttag(pistola, "metadata", pistola.func_77960_j());
			util.setInttag(pistola, "accion", 0);
			util.setInttag(pistola, "limite", 20);
			util.setInttag(pistola, "ciclos", 20);
			util.setBooleantag(pistola, "enable", true);
			util.setBooleantag(pistola, "stapp", false);
			util.setBooleantag(pistola, "extraer", false);
			util.setBooleantag(pistola, "reemplazar", false);
			util.setBooleantag(pistola, "inicializado", true);
			util.setBooleantag(pistola, "autoRefill", false);
			util.setBooleantag(pistola, "cortando", false);
			int[] array = {0};
			util.setIntArraytag(pistola, "resourcesArray", array);
			int[] ignorar = {-2};
			util.setIntArraytag(pistola, "ignorar", ignorar);
			// 6 is the value the stack swap in func_77615_a passes to
			// armasDisparables.demeLaPistola.
			util.setInttag(pistola, "tipoDePistola", 6);
 
			
	}
	
    public int func_77619_b()
    {
        return 1;
    }
    
    
    /**
     * Compares only serial numbers, so the tag changes during use (accion, lmunicion) do not
     * replay the equip animation while the same tool stays in hand.
     */
    @Override
	public boolean shouldCauseReequipAnimation(
			ItemStack oldStack,
			ItemStack newStack,
			boolean slotChanged) 
    {
		
		int oldStackSN = util.getInttag(oldStack, "numerodeserie");
		int newStackSN = util.getInttag(newStack, "numerodeserie");
		if (oldStackSN == newStackSN) return false;
		
		return true;
		
	}
    
    
    
    ;
    

	
	/**
	 * The tooltip shows the charge as municion=N, followed by two empty lines; for example,
	 * lmunicion 4900 gives municion=4900.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(
			ItemStack pistola,
			EntityPlayer playerIn,
			List list,
			boolean advanced) {
		
		int lmunicion;lmunicion = util.getInttag(pistola, "lmunicion");
		
		String lore =  "municion=$lmunicion".replace( "$lmunicion",String.valueOf(lmunicion));	
		
		String lore0 ;lore0 = ""; 
		String lore1 ;lore1 = ""; 
		
		list.add(lore);
		list.add(lore0);
		list.add(lore1);
	}
	
}
