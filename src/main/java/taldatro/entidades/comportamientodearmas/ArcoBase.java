/*
 * Runs one bow, crossbow or grenade-launcher attack sequence for a shooter and its ghost
 * companion, one atacar call per tick. On the first tick it loads weapon settings from the stack's
 * NBT and aims with getTarget. It then looks for ammo and, if it finds some, gives the ghost a
 * 22-entry item list to show. On tick 20, when the accion tag is 3, disparo fires on the server. A
 * non-player shooter with no ammo may instead draw the backup weapon kept in slot 5 of its NBT
 * inventory. State is split between fields, which persist between ticks, and tags on the weapon
 * stack, which other code can also write.
 */
package taldatro.entidades.comportamientodearmas;

import java.util.ArrayList;

import taldatro.entidades.armasDisparables;
import taldatro.entidades.fantasmaMercenario;
import taldatro.items.arcos.arcoMercenario;
import taldatro.items.arcos.arcoMercenarioDeMadera;
import taldatro.items.arcos.vallestaMercenaria;
import taldatro.items.arcos.vallestaMercenariaDeMadera;
import taldatro.items.armasdefuego.fusilmark2lancer.fusilMarkLancer;
import taldatro.items.armasdefuego.lanzagranadas79m.lanzagranadas79M;
import taldatro.utilidades.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class ArcoBase extends ArmaBase
{
	
	private boolean eselhumano = false;//sujeto se está usando como un humano

    private boolean esMercenario = false;
    private String OwnerUUID= "";
    private String ShootUUID= "";
    private World worldIn;
    private EntityLivingBase shootingEntity ;
    private Entity targetEntity;
    private float distancia = 0;
    private fantasmaMercenario fantasma;
    private ArrayList<ItemStack> array = new ArrayList<ItemStack>();
    private int texturajson = 0;
    private int accion = 0;
	/**
	 * The backup-weapon swap writes this value (20) as the limite and ciclos tags.
	 */
	private int limite=20;
	private int numerodDeDisparo=1;
	private int tipoDePistola = 0;
	private int tipocargador=0;
	private int tipodisparo=0;
	private int municion=0;
	private int lmunicion=0;	
	private int tipomunicion=0;
	private int metadata=0;
	
	private boolean extraer=false;//sacar cargador
	private boolean reemplazar=false;//insertar cargador
	private boolean perderTiempo=false;//sonidos y cosas
	private boolean autoRefill=true;//recargar si no tengo municion
	private boolean hayMunicion=false;
	/**
	 * Holds the entity IDs of the shooter and the ghost, taken when the object is built.
	 */
	private int[] ignorar;
	
	public ArcoBase(World worldIn, EntityLivingBase shootingEntity, fantasmaMercenario fantasma) 
	{
		super(worldIn, shootingEntity, fantasma);
		this.worldIn = worldIn;
		this.shootingEntity=shootingEntity;
		this.fantasma = fantasma;
		// Concatenating with "" turns the owner value into a string; a null owner becomes the text
		// "null".
		this.OwnerUUID = fantasma.getOwnerUUID() +"";
		this.ignorar=new int[] {shootingEntity.func_145782_y(), fantasma.func_145782_y()};
	}


	/**
	 * Looks up what the shooter is aiming at (range argument 40) and fills targetEntity and
	 * distancia. It returns false when there is no shooter or when any living entity in the list
	 * has the shooter's owner ID. Otherwise it returns true, even when the target ends up null.
	 */
	boolean getTarget()
    {
        
        if (shootingEntity!=null)
        {
        	int OwnerID=util.getEntityOwnerID(shootingEntity);
 
        	ArrayList<Entity> entidades= util.getAquienLeEstoyApuntando(worldIn, shootingEntity,40,3);
        	if (entidades.size()>0)
        	{
        		EntityLivingBase entityE = null;
        		for (int  e=0;e<entidades.size();e++)
        		{
        			if (entidades.get(e)!=null && entidades.get(e) instanceof EntityLivingBase)
        			{
        				entityE=(EntityLivingBase) entidades.get(e);
        				int EOwnerID=util.getEntityOwnerID(entityE);
        				// The check covers every entity in the list, not just the first. For a
        				// list [enemy, ally], it clears the target and returns false, even though
        				// the enemy comes first.
        				if (OwnerID==EOwnerID)
        				{
        					distancia = 0;
        					this.targetEntity = null;
        					//si soy del mismo owner ignorar
        					return false;
        				}
        			}
        		}
        			
            	// The first entry becomes the target even if it is not a living entity, and
            	// distancia is the shooter's distance to it.
            	if (entidades.get(0)!=null)
        		{
        			this.targetEntity = entidades.get(0);
        			distancia = this.shootingEntity.func_70032_d(this.targetEntity);	
        		}
        		else
        		{
        			distancia = 0;
        			this.targetEntity = null;
        		}
            	return true;
        	}
        	else
        	{
        		distancia = 0;
    			this.targetEntity = null;
        	}
        	// An empty aim list still returns true, with the target and distance cleared.
        	return true;
        }
    	distancia = 0;
    	this.targetEntity = null;
        return false;
    }
	/**
	 * Picks the firing routine by weapon code. Codes 18 and 19 pass 3f and 2f to their bow
	 * routines, and codes other than 6 and 16–19 fire nothing.
	 */
	private void disparo(int tipoDePistola,ItemStack pistola00, EntityLivingBase shootingEntity, World worldIn)
	{
		switch (tipoDePistola)
		{
		case 6:
			lanzagranadas79M.disparo(pistola00, shootingEntity, worldIn);
			break;
		case 16:
		//vallesta mercenaria
			vallestaMercenaria.disparo(pistola00, shootingEntity, worldIn);
		break;
		
		case 17: 
			vallestaMercenariaDeMadera.disparo(pistola00, shootingEntity, worldIn);
		break;
		
		case 18:
		//arco mercenario
			arcoMercenario.disparo(pistola00, shootingEntity, worldIn,3f);
		break;
		
		case 19://arco mercenario de madera
			arcoMercenarioDeMadera.disparo(pistola00, shootingEntity, worldIn,2f);
		break;
		
		}
	}
	
	@Override
	public void atacar(World worldIn, EntityLivingBase shootingEntity, ItemStack pistola00, int accionTick, fantasmaMercenario fantasma) 
	{
		
		// stapp and accion are read again from the weapon's NBT on every tick, so code outside
		// this class can change them mid-sequence.
		boolean stapp=util.getBooleantag(pistola00, "stapp");
		 accion =util.getInttag(pistola00, "accion");
			
		// Settings load only when accionTick is below 1, and later ticks reuse these field values.
		// The same ArcoBase instance must therefore handle a sequence from its first tick.
		if (accionTick<1)
		{
			//CARGAR VARIABLES
			eselhumano =false;
			if (shootingEntity instanceof EntityPlayer)
				eselhumano=true;
			tipocargador =util.getInttag(pistola00, "tipocargador");
			tipodisparo =util.getInttag(pistola00, "tipodisparo");
			municion = util.getInttag(pistola00, "municion"); 
			lmunicion=0;
			metadata=util.getInttag(pistola00, "metadata");
			tipoDePistola=util.getInttag(pistola00, "tipoDePistola");
			extraer=util.getBooleantag(pistola00, "extraer");
			reemplazar=util.getBooleantag(pistola00, "reemplazar");
			perderTiempo=false;
			autoRefill=true;
			int tipoDePistola=this.tipoDePistola;
			
			
		}
			
		
		
		// Each tick, a player shooter is set back to its own position, yaw and pitch, which holds
		// it in place for the whole sequence.
		if (eselhumano )
		{
			double x = shootingEntity.field_70165_t;
			double y = shootingEntity.field_70163_u;
			double z = shootingEntity.field_70161_v;
			float yaw = shootingEntity.func_70079_am();
			float pitch = shootingEntity.field_70125_A;
			shootingEntity.func_70080_a(x, y, z, yaw, pitch);//congelado
		}
		
		if (accionTick<1)
		{
			this.getTarget();	
			// With no target, a living shooter's attack target is cleared. The ghost then receives
			// the same target, which may be null.
			if (targetEntity==null )
			{
				if (shootingEntity instanceof EntityLiving) 
				{
					EntityLiving stopEntity =(EntityLiving) shootingEntity;
					stopEntity.func_70624_b(null);
				}
			}
			fantasma.setTargetEntity(targetEntity);
		}
		
		// Math.random()*9 lies in [0, 9), so R runs from 1 to 9. bayonetta turns false only when R
		// is 1–4 and municion is above 0, which happens 4 times in 9.
		int R=(int)(Math.random() * 9)+1;
		boolean bayonetta=true;
		
		if (R<5&municion>0)
		bayonetta=false;
	
		
		
		if (accionTick<1)
		{
			util.setInttag(pistola00, "accion", 0);
			// accion is forced to 0 just before the check, so on the first tick the ammo search
			// runs whenever a target exists.
			accion=0;
			if (accion<1 && targetEntity!=null)
			{
				hayMunicion=false;
				//AQUI BUSCA LA MUNICION 
				switch(tipoDePistola)
				{
				case 6://lanzagranadas79m
					if (lanzagranadas79M.sacarMunicion( shootingEntity, pistola00,3))
						hayMunicion=true;
					break;
				case 16:
				case 17://vallesta mercenaria
				case 18://arco
				case 19://arco de madera
					if (vallestaMercenaria.sacarMunicion( shootingEntity, pistola00,3))
						hayMunicion=true;
				break;
				}
				// hayMunicion is reset before the search, so a true value from an earlier
				// sequence does not carry over.
				if (hayMunicion)
				{
				
					numerodDeDisparo =1;
					util.setInttag(pistola00, "municion", 0);
					
					net.minecraft.nbt.NBTTagCompound p00Compound = pistola00.func_77978_p();
					ItemStack itemDisparando01 = null;
					ItemStack itemDisparando02 = null;
					tipomunicion =util.getInttag(pistola00, "tipomunicion");
					Item dummy=armasDisparables.demeUnDummy(tipoDePistola);
					// Ammo type n from 0 to 6 picks dummy metadata 2n+1 and 2n+2; for example,
					// type 2 gives frames 5 and 6.
					switch(tipomunicion)
					{
					case 0: 
						 itemDisparando01 = new ItemStack(dummy, 1, 1);
						 itemDisparando02 = new ItemStack(dummy, 1, 2);								
						break;
					case 1: 
						 itemDisparando01 = new ItemStack(dummy, 1, 3);
						 itemDisparando02 = new ItemStack(dummy, 1, 4);	
						break;
					case 2: 
						 itemDisparando01 = new ItemStack(dummy, 1, 5);
						 itemDisparando02 = new ItemStack(dummy, 1, 6);	
						break;
					case 3: 
						 itemDisparando01 = new ItemStack(dummy, 1, 7);
						 itemDisparando02 = new ItemStack(dummy, 1, 8);	
						break;
					case 4: 
						 itemDisparando01 = new ItemStack(dummy, 1, 9);
						 itemDisparando02 = new ItemStack(dummy, 1, 10);
						break;
					case 5: 
						 itemDisparando01 = new ItemStack(dummy, 1, 11);
						 itemDisparando02 = new ItemStack(dummy, 1, 12);	
						break;
					case 6: 
						 itemDisparando01 = new ItemStack(dummy, 1, 13);
						 itemDisparando02 = new ItemStack(dummy, 1, 14);	
						break;
					}
					
					
					
					itemDisparando01.func_77982_d(p00Compound);//ponerle los tags a la municion de la pistola
					itemDisparando02.func_77982_d(p00Compound);//ponerle los tags a la municion de la pistola
					
					int metadata=util.getInttag(pistola00, "metadata");
					
					// A fresh copy of the weapon with the same metadata and NBT is used as the
					// ghost's display item.
					ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
					pistola01.func_77982_d(p00Compound);
					array.clear();
					// Each shot adds 21 entries: the weapon, the first ammo frame and the second
					// ammo frame, each followed by six nulls. One shot plus the weapon added after
					// the loop makes 22 entries, which matches the 22 written to limite and
					// ciclos.
					for(int d = 0; d < numerodDeDisparo; ++d)
					{
						//MOSTRAR ARMAS DEL FANTASMA
						array.add(pistola01);
						array.add(null);
						array.add(null);
						array.add(null);
						array.add(null);
						array.add(null);
						array.add(null);
					
						
						array.add(itemDisparando01);
						array.add(null);
						array.add(null);
						array.add(null);
						array.add(null);
						array.add(null);
						array.add(null);
						
						array.add(itemDisparando02);
						array.add(null);
						array.add(null);
						array.add(null);
						array.add(null);
						array.add(null);
						array.add(null);
						}
					array.add(pistola01);
					fantasma.setItemArray(array);
					util.setInttag(pistola00, "limite", 22);
					util.setInttag(pistola00, "ciclos", 22);
					
					
				}
		
				else
					hayMunicion=false;
				
			}
		
		}
					
		// Firing happens only on the server, and only on tick 20 while the tag accion is 3.
		if (accion==3 && !worldIn.field_72995_K)
            {
            	if (accionTick==20)
            	{
            		disparo(tipoDePistola,pistola00, shootingEntity, worldIn);
  
            	}
            }
		
		
		// The backup-weapon swap is for non-player shooters only, on the first tick while accion
		// is 0, and only once the crossbow ammo check with 0 finds none.
		if ((accionTick<1&&accion==0)&&!eselhumano)
		{
			
			if(!vallestaMercenaria.hayMunicion(shootingEntity,pistola00, 0))
			{
				ItemStack[] ghostInventory = new ItemStack[0];
				
				ItemStack chestItem = shootingEntity.func_71124_b(3);//traer el item del pecho
				int bolsillos =0;
				ItemStack subArma=null;
				boolean dejeAsi=true;
				if (chestItem!=null)//si el del pecho tiene el NBT de bolsillos
				{
					// Only a chest item with pockets makes the code read the stored inventory.
					// Slot 5 of that array holds the backup weapon, so the array needs at least
					// six entries.
					bolsillos=armasDisparables.tieneBolsillos(chestItem);
					if (bolsillos>0)
					{
						ghostInventory= util.leerInventarioFromNBT(shootingEntity);
						int ghostInventorySize = ghostInventory.length;
						subArma= ghostInventory[5];
					}
				}
				
				// The swap writes accion 11 to the tag and puts the backup weapon in the shooter's
				// slot 0. It rebuilds the current weapon, stores it in slot 5 and writes the
				// inventory back. The ghost is then given a three-entry list to show.
				if (subArma!=null)
				{
					accion=11;
					util.setInttag(pistola00, "accion", accion);
					net.minecraft.nbt.NBTTagCompound p00Compound = pistola00.func_77978_p();
					int metadata=util.getInttag(pistola00, "metadata");
					ItemStack pistola01 = new ItemStack(armasDisparables.demeLaPistola(tipoDePistola), 1, metadata);
					pistola01.func_77982_d(p00Compound);
					shootingEntity.func_70062_b(0, subArma);//enfundar automaticamente
	            	
	            	ghostInventory[5]=pistola01;
	            		
	        		util.escribirInventarioToNBT(shootingEntity, ghostInventory);

					array.clear();

					//MOSTRAR ARMAS DEL FANTASMA
					array.add(subArma);
					array.add(null);
					array.add(subArma);
					fantasma.setItemArray(array);
				util.setInttag(pistola00, "limite", limite);
        		util.setInttag(pistola00, "ciclos", limite);
				}
				
			}
		}
	
		// When stapp is set, accion 3 or 4 with a magazine type above 0 plays the reload sound at
		// volume 0.80 and pitch 0.80. The stapp, accion, extraer and reemplazar tags are then
		// cleared together.
		if (stapp)
		{
			

			switch(accion)
			{
				case 3:
				case 4:
					if (tipocargador>0)
						worldIn.func_72956_a(shootingEntity, fusilMarkLancer.getSoundReload(), 0.80F, 0.80F);
					break;
				
					
			}
			util.setBooleantag(pistola00, "stapp", false);
			util.setInttag(pistola00, "accion", 0);
			util.setBooleantag(pistola00, "extraer", false);
			util.setBooleantag(pistola00, "reemplazar", false);
		}
		
		
	}
	
	
	
}
