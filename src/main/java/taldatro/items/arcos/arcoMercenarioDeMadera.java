/*
 * Implements a bow item whose firing state is kept in integer and boolean tags on each ItemStack.
 * intialize writes those tags the first time the stack is right-clicked or swung. Holding use
 * starts a 1000-tick use; getModel and onUsingTick turn the remaining count into elapsed ticks. On
 * release, func_77615_a first loads one arrow through hayMunicion, and on the next release it
 * fires through sacarMunicion and the static disparo. hayMunicion and sacarMunicion read the
 * wearer's inventory through util.leerInventarioFromNBT and match stacks against the six-entry
 * table from getMunicionesAdmitidas, whose position plus one is the tipomunicion tag.
 * sacarMunicion writes the edited array back, and disparo spawns the arrow entity on the server.
 */
package taldatro.items.arcos;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.entidades.armasDisparables;
import taldatro.items.TaldaTroItems;
import taldatro.utilidades.util;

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
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Subclasses ItemBow, returns EnumAction.BOW and a use duration of 1000, so held use counts down
 * from 1000 and every tick calculation in this class subtracts from that figure.
 */
public class arcoMercenarioDeMadera extends ItemBow { 
	/**
	 * Registers the instance with GameRegistry under a fixed name, so constructing a second
	 * instance would register the same name again. The prefixed name goes to func_77655_b,
	 * Mercenary.herramientas goes to func_77637_a, field_77777_bU is set to 1 and func_77656_e
	 * receives 700.
	 */
	public arcoMercenarioDeMadera(){
	    String name = "arcoMercenarioDeMadera";
	    this.func_77655_b("modmercenario_"+name);
	    GameRegistry.registerItem(this, name);
	    this.func_77637_a(Mercenary.herramientas);
	    this.func_77627_a(true);
	    this.field_77777_bU = 1;
	    this.func_77656_e(700);
	}
	/**
	 * Returns the same key for every stack, so all metadata variants share one name.
	 */
	public String func_77667_c(ItemStack stack){
	    return "arcoMercenarioDeMadera";
	}
        /**
         * Returns false here. func_77615_a checks it before swapping the held stack for the item
         * from armasDisparables.demeLaPistola, so with this version that branch is skipped.
         */
        boolean esUnDummy(){
            return false;
        }
	
	//This method is needed to make the sub-items show in the creative inventory
	    @SideOnly(Side.CLIENT)
	    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems)
	    {
	    	// Only metadata 1 is listed; intialize maps it to lmunicionmaxima 4, tipocargador 1
	    	// and tipomunicion 1.
	    	subItems.add(new ItemStack(itemIn, 1, 1));
	    }	

	   /**
	    * Initialises the tags on first use, hands the stack to util.fantasmaRigthClick, then
	    * starts use with the 1000 duration from func_77626_a; the same stack object is returned.
	    */
	   public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		   // inicializado is set only at the end of intialize, so this check keeps every click
		   // from rerolling the serial number and resetting the ammunition tags.
		   boolean inicializado=util.getBooleantag(pistola,"inicializado");
		   if(!inicializado) intialize(pistola);
		   util.fantasmaRigthClick(playerIn,pistola);
		   
		   playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
		   
		   return pistola;
          }//onItemRightClick
		   
	  /**
	   * Runs the same lazy initialisation as a right click, then util.fantasmaLeftClick, and
	   * always returns false.
	   */
	  public boolean onEntitySwing(EntityLivingBase shootingEntity, ItemStack pistola)
		{
		   shootingEntity.func_130014_f_();
		   boolean inicializado=util.getBooleantag(pistola,"inicializado");

		   if(!inicializado) intialize(pistola);
		   util.fantasmaLeftClick(shootingEntity,pistola);
		   return false;
		}
	    /**
	     * Model path prefix; getModel appends suffixes such as _N00 or _V01 to it.
	     */
	    static String base="modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera";
	    static String soundUnload="modmercenario:click";
	    static String soundReload="modmercenario:click";
	    static String soundLReload="modmercenario:suspencionderedstoneActivada";
	    /**
	     * Takes the string held by soundLReload when the class initialises; reassigning
	     * soundLReload afterwards would not change this field.
	     */
	    static String soundLUnload=arcoMercenarioDeMadera.soundLReload;
	    /**
	     * disparo plays this through getSoundDisparo00 on every shot.
	     */
	    static String soundDisparo00="random.bow";
	    static String soundDisparo01="modmercenario:fusilM4A1_vacia";
	    static String soundLDisparo00="modmercenario:sierra_encendida";
	    static String soundLDisparo01="modmercenario:sierra_cortando";
	    public static String getBaseName(){return base;}
	    public static String getSoundUnload(){return soundUnload;}
	    public static String getSoundReload(){return soundReload;}
	    public static String getSoundLReload(){return soundLReload;}
	    public static String getSoundLUnload(){return soundLUnload;}
	    public static String getSoundDisparo00(){return soundDisparo00;}
	    public static String getSoundDisparo01(){return soundDisparo01;}
	    public static String getSoundLDisparo00(){return soundLDisparo00;}
	    public static String getSoundLDisparo01(){return soundLDisparo01;}

	   /**
	    * Written into both the ciclos and limite tags whenever hayMunicion switches ammunition or
	    * sacarMunicion loads or unloads; intialize writes the same 20 as a literal.
	    */
	   static int limite=20;
	   /**
	    * Builds a new array on each call; position plus one is the tipomunicion value, so
	    * tipomunicion 3 means the redstone arrow item at index 2. Positions 0 and 5 hold the same
	    * vanilla item, so a vanilla stack matches both type 1 and type 6 in the scans below.
	    */
	   public static  Item[] getMunicionesAdmitidas(){
		  Item municionesAdmitidas [] = 
		  {
			  Items.field_151032_g, //1 flechaMercenariaVainilla 
			  TaldaTroItems.flechaMercenariaAcero,//2
			  TaldaTroItems.flechaMercenariaRedstone,//3
			  TaldaTroItems.flechaMercenariaObsidiana,//4
			  TaldaTroItems.flechaMercenariaExplosiva,//5
			  Items.field_151032_g //6
			  
		  };
		   return municionesAdmitidas; 
	 }//getMunicionesAdmitidas
	   /**
	    * Lists only magazine type 0, the same tipocargador value that sacarMunicion writes after
	    * loading or unloading.
	    */
	   public static  int[] getTiposDeCargadorAdmitidos(){
		   int tiposDeCargadorAdmitidos []={0};
		   return tiposDeCargadorAdmitidos;
		}//getTiposDeCargador admitidos  
	   /**
	    * Returns null for every tc.
	    */
	   public static   Item getCargadorAdmitido(int tc){
		    Item cargadorAdmitido=null;
		    return cargadorAdmitido;
		}
		   public void func_77663_a(ItemStack pistola,  World worldIn, Entity playerIn, int itemSlot, boolean isSelected) {
		          if(isSelected&!worldIn.field_72995_K){}
		   }
		   /**
		    * Scans the wearer's inventory for a stack of the ammunition type the bow already uses
		    * and returns true at the first one found, writing nothing in that case. If none is
		    * found but another accepted arrow is present, the type of the first such slot becomes
		    * the new tipomunicion, and accion, ciclos and limite are written as well. With no
		    * arrows at all, municiondisponible is set to 0. Entities that are not EntityLivingBase
		    * get false and no tag writes.
		    */
		   public static  boolean   hayMunicion(Entity playerIn,ItemStack pistola00,int accion){
			   boolean funciono=false; 
			   int tipomunicion=util.getInttag(pistola00,"tipomunicion");
			   int espacioVacioU=-1;
			   int espacioVacioP=-1;
			   int municionLista=-1;
			   int tipomunicionLista=-1;
			   Item municionesAdmitidas []=getMunicionesAdmitidas();
		      if(playerIn  instanceof EntityLivingBase ){
		   	    EntityLivingBase shootingEntity=(EntityLivingBase)playerIn;
                    // The stack at equipment index 3 only decides where the scan starts.
                    ItemStack chestItem=shootingEntity.func_71124_b(3);//chestPlate
                    int inventarioSize=0;  
                    // The array is only read here and is never written back.
                    ItemStack [] ghostInventory=util.leerInventarioFromNBT(shootingEntity);
                    int ghostInventorySize=ghostInventory.length;
                	// For players the last four entries are left out of the scan, so an array of
                	// 40 entries is searched up to index 35.
                	if(playerIn instanceof EntityPlayer){
                             ghostInventorySize-=4;
                        }
                	int startFrom=0;  
		            // A chest item for which armasDisparables.tieneBolsillos returns more than
		            // zero moves the start to index 6, so the first six entries are skipped.
		            if(  chestItem!=null){
		        	    inventarioSize=armasDisparables.tieneBolsillos(chestItem);
		        	    if(inventarioSize>0)startFrom=6;
		            }           
			   
                   boolean breakTheLoop=false;
                	for (int i = startFrom; i < ghostInventorySize; i++)
                	{
                      ItemStack ghostItemStack = ghostInventory[i];
                		Item ghostItem=null;
                      if(ghostItemStack==null){
                    	  if(espacioVacioP<0)	espacioVacioP=i;
                    	  espacioVacioU=i;
                      }else{
                    	  ghostItem=ghostItemStack.func_77973_b();//Item
                    	  //Primero revisamos si hay
                    	  //municion de la que usamos
                    	  Item mpc=(tipomunicion>0&tipomunicion<=municionesAdmitidas.length)?municionesAdmitidas[tipomunicion-1]:null;//<---el -1 
                    	  if(mpc !=null&ghostItem==mpc ){
                    		  funciono=true;
                    		  breakTheLoop=true;
                    		  // Only the first matching slot is recorded, and breakTheLoop ends
                    		  // the scan after this same pass.
                    		  if(municionLista<0){
                    			  municionLista=i;
                    			  tipomunicionLista=tipomunicion;
                    		  }
                    	  }

                    	  // Fallback: the first slot holding any accepted arrow wins, and within
                    	  // that slot the lowest table position wins, so a vanilla stack is
                    	  // recorded as type 1, never type 6.
                    	  if(!funciono){//si no hay, entonces vemos cual si hay (si es que hay)
                          for(int pc=0;pc<municionesAdmitidas.length;pc++){
                       	    mpc=municionesAdmitidas[pc];  
                        	   if(mpc !=null&ghostItem==mpc & municionLista<0){
                        		   municionLista=i;
                        		   tipomunicionLista=pc+1;
                        	   }
                     	    } 
                    	  }   

                      }
                      // Setting i to the size ends the for loop after this pass.
                      if(breakTheLoop)i=ghostInventorySize;//tenemos el resultado             	      
                	}//for
                	// Tags are written only when the current type was missing and a different
                	// arrow was found. Example: tipomunicion 2 with only an obsidian stack present
                	// gives tipomunicionLista 4, the obsidian entry at index 3 plus one.
                	if(!funciono&municionLista>-1){
                	    util.setInttag(pistola00,"tipomunicion", tipomunicionLista);
                	    util.setInttag(pistola00,"accion", accion);
                	    util.setInttag(pistola00,"ciclos",limite);
                	    util.setInttag(pistola00,"limite",limite); 		    
                	    funciono=true;//para que quede claro mas adelante
                	}else{if(!funciono)util.setInttag(pistola00,"municiondisponible",0);}
		         
		      }//if playerIn  instanceof EntityLivingBase
			   
			   return funciono;
		   }//hayMunicion
		   /**
		    * Moves arrows between the bow's municion tag and the wearer's inventory. With accion 2
		    * and arrows loaded, it pours them back into the inventory. With accion 3 and nothing
		    * loaded, it loads up to municionmaxima from stacks of the current type, switching type
		    * if that one has none left. On success it writes the ammunition tags, sets
		    * tipocargador to 0 and saves the edited array with util.escribirInventarioToNBT; any
		    * other accion value returns false and writes nothing.
		    */
		   public static   boolean    sacarMunicion(Entity playerIn,ItemStack pistola00,int accion){
			   boolean funciono=false;
			   int tipocargador=util.getInttag(pistola00,"tipocargador");
		      if(playerIn  instanceof EntityLivingBase ){
		   	    EntityLivingBase shootingEntity=(EntityLivingBase)playerIn;
               ItemStack chestItem=shootingEntity.func_71124_b(3);//chestPlate
               int inventarioSize=0;  
               ItemStack [] ghostInventory=util.leerInventarioFromNBT(shootingEntity);
               int ghostInventorySize=ghostInventory.length;
           		// Same scan window as hayMunicion: the last four entries are skipped for players,
           		// and the first six when tieneBolsillos on the chest item returns more than zero.
           		if(playerIn instanceof EntityPlayer){
                        ghostInventorySize-=4;
                   }
           		int startFrom=0;  
		      if(  chestItem!=null){
		    	    inventarioSize=armasDisparables.tieneBolsillos(chestItem);
		    	  if(inventarioSize>0)startFrom=6;
		      }
			   
			   int espacioVacioU=-1;
			   int espacioVacioP=-1;
			   int municionLista=-1;
			   Item municionesAdmitidas []=getMunicionesAdmitidas();
              boolean breakTheLoop=false;
           	// One list of slot indexes per ammunition type. A vanilla arrow stack goes into both
           	// the type 1 and type 6 lists because both table entries are the same item, so those
           	// two totals always match.
           	ArrayList<Integer> municionListaT1= new ArrayList<Integer>();//<---superimportante
           	ArrayList<Integer> municionListaT2= new ArrayList<Integer>();
           	ArrayList<Integer> municionListaT3= new ArrayList<Integer>();
           	ArrayList<Integer> municionListaT4= new ArrayList<Integer>();
           	ArrayList<Integer> municionListaT5= new ArrayList<Integer>();
           	ArrayList<Integer> municionListaT6= new ArrayList<Integer>();
           	for (int i = startFrom; i < ghostInventorySize; i++)
           	{
                 ItemStack ghostItemStack = ghostInventory[i];
           		Item ghostItem=null;
                 if(ghostItemStack==null){
               	  if(espacioVacioP<0)	espacioVacioP=i;
               	  // espacioVacioU ends as the last empty slot in the window; unloading puts any
               	  // leftover arrows there.
               	  espacioVacioU=i;
                 }else{
               	  ghostItem=ghostItemStack.func_77973_b();//Item
               	  //clasificamos cada slot segun el tipo de municion
               	  for(int pc=0;pc<municionesAdmitidas.length;pc++){
           		        Item mpc=municionesAdmitidas[pc];
                    	   if(mpc !=null&ghostItem==mpc ){
                               switch (pc+1) {
                                 case 1:municionListaT1.add(i); break;
                                 case 2:municionListaT2.add(i); break;
                                 case 3:municionListaT3.add(i); break;
                                 case 4:municionListaT4.add(i); break;
                                 case 5:municionListaT5.add(i); break;
                                 case 6:municionListaT6.add(i); break;
                                 default: break;
                               }                    		   
                    		  if(municionLista<0)municionLista=i;
                    	   }
                 	    } 
                 }
                 if(breakTheLoop)i=ghostInventorySize;//tenemos el resultado             	      
           	}//for
           	//contamos la municion de cada tipo
           	int stackSize1=0;
           	int stackSize2=0;
           	int stackSize3=0;
           	int stackSize4=0;
           	int stackSize5=0;
           	int stackSize6=0;
           	int m=0;
           	// Totals are taken before any stack changes, and the municiondisponible tag later
           	// receives the total for the bow's type, so it reflects the count before loading or
           	// unloading.
           	for(m=0;m<municionListaT1.size();m++){
           		stackSize1=stackSize1+(ghostInventory[municionListaT1.get(m)].field_77994_a);
           	}
           	for(m=0;m<municionListaT2.size();m++){
           		stackSize2=stackSize2+(ghostInventory[municionListaT2.get(m)].field_77994_a);
           	}
           	for(m=0;m<municionListaT3.size();m++){
           		stackSize3=stackSize3+(ghostInventory[municionListaT3.get(m)].field_77994_a);
           	}
           	for(m=0;m<municionListaT4.size();m++){
           		stackSize4=stackSize4+(ghostInventory[municionListaT4.get(m)].field_77994_a);
           	}
           	for(m=0;m<municionListaT5.size();m++){
           		stackSize5=stackSize5+(ghostInventory[municionListaT5.get(m)].field_77994_a);
           	}
           	for(m=0;m<municionListaT6.size();m++){
           		stackSize6=stackSize6+(ghostInventory[municionListaT6.get(m)].field_77994_a);
           	}
               // These three tags pick the branch below and its limit; municionmaxima is 1 after
               // intialize.
               int municion=util.getInttag(pistola00,"municion");
               int municionmaxima=util.getInttag(pistola00,"municionmaxima");
               int tipomunicion=util.getInttag(pistola00,"tipomunicion");
               int stackSizeX=0;
               int municionX=municion;
               ItemStack municionStackX=null;
               boolean hayUnCambio=false;
               
               // Unload: the loaded count is poured into existing stacks of the same type, each
               // filled up to 64, and any remainder from 1 to 64 goes into the last empty slot.
               // Example: 10 loaded and a stack of 60 makes that stack 64 and leaves 6 for the
               // next stack or the empty slot. If arrows are still left over, hayUnCambio is
               // cleared so no tags or inventory are written.
               if( accion==2 & municion>0){
            	  //lo que queremos hacer es agregar la municionActual a algun stack, o colocarla en un lugar vacio, en el inventario 
            	   switch (tipomunicion) {
			             case 1:
			            	 if(stackSize1>0){
			            		 for(m=0;m<municionListaT1.size();m++){
			            			 municionStackX=ghostInventory[municionListaT1.get(m)];
			            			 if(municionStackX!=null){
		            			     stackSizeX=municionStackX.field_77994_a;
			            			   // The cap here is the literal 64, and stacks already at 64
			            			   // are passed over.
			            			   if(municionX>0 & stackSizeX<64){
			            				   stackSizeX=stackSizeX+municionX;
			            				   if(stackSizeX>64){
			            				     municionX=stackSizeX-64;
			            				     municionStackX.field_77994_a=64;
			            				     ghostInventory[municionListaT1.get(m)]=municionStackX;
			            					     hayUnCambio=true;			            					     
			            				   }else{
			            					   municionX=0;
			            					   municionStackX.field_77994_a=stackSizeX;
			            					   ghostInventory[municionListaT1.get(m)]=municionStackX;
			            					   hayUnCambio=true;			            					   
			            				   }//else***
			            			   }//if
			            			 }//municionStackX!=null
			            		 }//for
			            	 }//if
			     	       // The new stack takes the table entry at tipomunicion-1 with damage
			     	       // value 0, so it is always the bow's own type.
			     	       if(municionX>0 & municionX<65 & espacioVacioU>-1){
			     	        //colocar municion en stack vacio
			     	    	ghostInventory[espacioVacioU]= new ItemStack(  municionesAdmitidas[tipomunicion-1],  municionX,0 );
			     	    	municionX=0;
			     	        hayUnCambio=true;
			     	       }//
			     	      if(municionX>0)hayUnCambio=false;
	 		    	  break;
			             case 2:
			            	 // Cases 2 to 6 repeat case 1, each on its own slot list and total.
			            	 if(stackSize2>0){
			            		 for(m=0;m<municionListaT2.size();m++){
			            			 municionStackX=ghostInventory[municionListaT2.get(m)];
			            			 if(municionStackX!=null){
		            			     stackSizeX=municionStackX.field_77994_a;
			            			   if(municionX>0 & stackSizeX<64){
			            				   stackSizeX=stackSizeX+municionX;
			            				   if(stackSizeX>64){
			            				     municionX=stackSizeX-64;
			            				     municionStackX.field_77994_a=64;
			            				     ghostInventory[municionListaT2.get(m)]=municionStackX;
			            					     hayUnCambio=true;			            					     
			            				   }else{
			            					   municionX=0;
			            					   municionStackX.field_77994_a=stackSizeX;
			            					   ghostInventory[municionListaT2.get(m)]=municionStackX;
			            					   hayUnCambio=true;			            					   
			            				   }//else***
			            			   }//if
			            			 }//municionStackX!=null
			            		 }//for
			            	 }//if
			     	       if(municionX>0 & municionX<65 & espacioVacioU>-1){
			     	        //colocar municion en stack vacio
			     	    	ghostInventory[espacioVacioU]= new ItemStack(  municionesAdmitidas[tipomunicion-1],  municionX,0 );
			     	    	municionX=0;
			     	        hayUnCambio=true;
			     	       }//
			     	      if(municionX>0)hayUnCambio=false;
	 		    	  break;
			             case 3:
			            	 if(stackSize3>0){
			            		 for(m=0;m<municionListaT3.size();m++){
			            			 municionStackX=ghostInventory[municionListaT3.get(m)];
			            			 if(municionStackX!=null){
		            			     stackSizeX=municionStackX.field_77994_a;
			            			   if(municionX>0 & stackSizeX<64){
			            				   stackSizeX=stackSizeX+municionX;
			            				   if(stackSizeX>64){
			            				     municionX=stackSizeX-64;
			            				     municionStackX.field_77994_a=64;
			            				     ghostInventory[municionListaT3.get(m)]=municionStackX;
			            					     hayUnCambio=true;			            					     
			            				   }else{
			            					   municionX=0;
			            					   municionStackX.field_77994_a=stackSizeX;
			            					   ghostInventory[municionListaT3.get(m)]=municionStackX;
			            					   hayUnCambio=true;			            					   
			            				   }//else***
			            			   }//if
			            			 }//municionStackX!=null
			            		 }//for
			            	 }//if
			     	       if(municionX>0 & municionX<65 & espacioVacioU>-1){
			     	        //colocar municion en stack vacio
			     	    	ghostInventory[espacioVacioU]= new ItemStack(  municionesAdmitidas[tipomunicion-1],  municionX,0 );
			     	    	municionX=0;
			     	        hayUnCambio=true;
			     	       }//
			     	      if(municionX>0)hayUnCambio=false;
	 		    	  break;
			             case 4:
			            	 if(stackSize4>0){
			            		 for(m=0;m<municionListaT4.size();m++){
			            			 municionStackX=ghostInventory[municionListaT4.get(m)];
			            			 if(municionStackX!=null){
		            			     stackSizeX=municionStackX.field_77994_a;
			            			   if(municionX>0 & stackSizeX<64){
			            				   stackSizeX=stackSizeX+municionX;
			            				   if(stackSizeX>64){
			            				     municionX=stackSizeX-64;
			            				     municionStackX.field_77994_a=64;
			            				     ghostInventory[municionListaT4.get(m)]=municionStackX;
			            					     hayUnCambio=true;			            					     
			            				   }else{
			            					   municionX=0;
			            					   municionStackX.field_77994_a=stackSizeX;
			            					   ghostInventory[municionListaT4.get(m)]=municionStackX;
			            					   hayUnCambio=true;			            					   
			            				   }//else***
			            			   }//if
			            			 }//municionStackX!=null
			            		 }//for
			            	 }//if
			     	       if(municionX>0 & municionX<65 & espacioVacioU>-1){
			     	        //colocar municion en stack vacio
			     	    	ghostInventory[espacioVacioU]= new ItemStack(  municionesAdmitidas[tipomunicion-1],  municionX,0 );
			     	    	municionX=0;
			     	        hayUnCambio=true;
			     	       }//
			     	      if(municionX>0)hayUnCambio=false;
	 		    	  break;
			             case 5:
			            	 if(stackSize5>0){
			            		 for(m=0;m<municionListaT5.size();m++){
			            			 municionStackX=ghostInventory[municionListaT5.get(m)];
			            			 if(municionStackX!=null){
		            			     stackSizeX=municionStackX.field_77994_a;
			            			   if(municionX>0 & stackSizeX<64){
			            				   stackSizeX=stackSizeX+municionX;
			            				   if(stackSizeX>64){
			            				     municionX=stackSizeX-64;
			            				     municionStackX.field_77994_a=64;
			            				     ghostInventory[municionListaT5.get(m)]=municionStackX;
			            					     hayUnCambio=true;			            					     
			            				   }else{
			            					   municionX=0;
			            					   municionStackX.field_77994_a=stackSizeX;
			            					   ghostInventory[municionListaT5.get(m)]=municionStackX;
			            					   hayUnCambio=true;			            					   
			            				   }//else***
			            			   }//if
			            			 }//municionStackX!=null
			            		 }//for
			            	 }//if
			     	       if(municionX>0 & municionX<65 & espacioVacioU>-1){
			     	        //colocar municion en stack vacio
			     	    	ghostInventory[espacioVacioU]= new ItemStack(  municionesAdmitidas[tipomunicion-1],  municionX,0 );
			     	    	municionX=0;
			     	        hayUnCambio=true;
			     	       }//
			     	      if(municionX>0)hayUnCambio=false;
	 		    	  break;
			             case 6:
			            	 if(stackSize6>0){
			            		 for(m=0;m<municionListaT6.size();m++){
			            			 municionStackX=ghostInventory[municionListaT6.get(m)];
			            			 if(municionStackX!=null){
		            			     stackSizeX=municionStackX.field_77994_a;
			            			   if(municionX>0 & stackSizeX<64){
			            				   stackSizeX=stackSizeX+municionX;
			            				   if(stackSizeX>64){
			            				     municionX=stackSizeX-64;
			            				     municionStackX.field_77994_a=64;
			            				     ghostInventory[municionListaT6.get(m)]=municionStackX;
			            					     hayUnCambio=true;			            					     
			            				   }else{
			            					   municionX=0;
			            					   municionStackX.field_77994_a=stackSizeX;
			            					   ghostInventory[municionListaT6.get(m)]=municionStackX;
			            					   hayUnCambio=true;			            					   
			            				   }//else***
			            			   }//if
			            			 }//municionStackX!=null
			            		 }//for
			            	 }//if
			     	       if(municionX>0 & municionX<65 & espacioVacioU>-1){
			     	        //colocar municion en stack vacio
			     	    	ghostInventory[espacioVacioU]= new ItemStack(  municionesAdmitidas[tipomunicion-1],  municionX,0 );
			     	    	municionX=0;
			     	        hayUnCambio=true;
			     	       }//
			     	      if(municionX>0)hayUnCambio=false;
	 		    	  break;
	 		    	default:break;

			         }//switch
			    	// municiondisponible gets the inventory total for this type from before the
			    	// unload, and municion drops to 0 because every loaded arrow found a place.
			    	if(hayUnCambio){//todo esta bien
			           m=0;
			    	   switch (tipomunicion) {
		 			         case 1: m=stackSize1 ;break;
		 			         case 2: m=stackSize2 ;break;
		 			         case 3: m=stackSize3 ;break;
		 			         case 4: m=stackSize4 ;break;
		 			         case 5: m=stackSize5 ;break;
		 			         case 6: m=stackSize6 ;break;
		 			         default:break;
		 			    	}
		                 util.setInttag(pistola00,"municiondisponible", m);
		                 util.setInttag(pistola00,"tipocargador",0);
		                 util.setInttag(pistola00,"municion",0);
		                 util.setInttag(pistola00,"accion",2);
		         	       util.setInttag(pistola00,"ciclos",limite);
	        	    	   util.setInttag(pistola00,"limite",limite);	
	                     funciono=true;
	                     //escribir el inventario
	                     util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			    	}//if hayUnCambio
		          }//if accion==2 & municion>0
			    
			   
			   // Reload runs only when nothing is loaded. It first looks for arrows of the current
			   // type, otherwise falls back to the lowest-numbered type with a non-zero total and
			   // saves that type in tipomunicion.
			   if( accion==3 & municion<1 ){//una recarga es mas simple
				   int municionDisponible=0;
				   switch (tipomunicion) {
			             case 1 :municionDisponible=stackSize1;break;
			             case 2 :municionDisponible=stackSize2;break;
			             case 3 :municionDisponible=stackSize3;break;
			             case 4 :municionDisponible=stackSize4;break;
			             case 5 :municionDisponible=stackSize5;break;
			             case 6 :municionDisponible=stackSize6;break;
			    	}
			   // Type 6 counts exactly the same slots as type 1, so this chain picks type 1
			   // whenever vanilla arrows exist and never switches to 6.
			   if(municionDisponible<1){//cambio de tipo de municion
				   if(stackSize1>0){
					   municionDisponible=stackSize1;
					   tipomunicion=1;
				   }else{
					   if(stackSize2>0){
						   municionDisponible=stackSize2;
						   tipomunicion=2;
					   }else{
						   if(stackSize3>0){
							   municionDisponible=stackSize3;
							   tipomunicion=3;
						   }else{
							   if(stackSize4>0){
								   municionDisponible=stackSize4;
								   tipomunicion=4;
							   }else{
								   if(stackSize5>0){
									   municionDisponible=stackSize5;
									   tipomunicion=5;
								   }else{
									   if(stackSize6>0){
										   municionDisponible=stackSize6;
										   tipomunicion=6;
									   }
								   }//fin else 5
							   }//fin else 4
						   }//fin else 3
					   }//fin else 2
				   }//fin else 1
	                 util.setInttag(pistola00,"tipomunicion",tipomunicion);				   
			   }//fin cambio de tipo
			   if(municionDisponible>0){
				   
		            // This uses tipomunicion after any fallback above, so the arrows come from the
		            // type just saved to the tag.
		            switch (tipomunicion) {
		            case 1:
		               for(m=0;m<municionListaT1.size();m++){
		  			     municionStackX=ghostInventory[municionListaT1.get(m)];
		  			     if(municionStackX!=null){
	    			     stackSizeX=municionStackX.field_77994_a;//78
	    			   // Each stack of the type is drawn from while the bow is below
	    			   // municionmaxima. With municionmaxima 1 and a stack of 16, municion 0+16=16
	    			   // exceeds 1, so municion becomes 1 and the stack 16-1=15. A stack of 1
	    			   // gives municion 1, not above the limit, so that slot is cleared to null.
	    			   if(municion<municionmaxima){//12<78
	    				   municion=municion+stackSizeX;//90
	    		    		   if(municion>municionmaxima ) {
	    		    			   municion=municionmaxima;
	    		    			   stackSizeX=stackSizeX-municionmaxima;//78-24=54
			    		       }else{stackSizeX=0;}
			    		   if(stackSizeX<1){
			    			   ghostInventory[municionListaT1.get(m)]=null;
			    		   }else{
  					              municionStackX.field_77994_a=stackSizeX;
  					              ghostInventory[municionListaT1.get(m)]=municionStackX;
			    		   }//else
				              hayUnCambio=true;			            					     
			            				   
			            			   }//if
			            			 }//municionStackX!=null
			            		 }//municionListaT1
		              break;
		              
		            // Cases 2 to 6 repeat case 1 on their own slot lists.
		            case 2:
		                 for(m=0;m<municionListaT2.size();m++){
		    			     municionStackX=ghostInventory[municionListaT2.get(m)];
		    			     if(municionStackX!=null){
	    			     stackSizeX=municionStackX.field_77994_a;//78
		    			   if(municion<municionmaxima){//12<78
		    				   municion=municion+stackSizeX;//90
	    		    		   if(municion>municionmaxima ) {
	    		    			   municion=municionmaxima;
		    			           stackSizeX=stackSizeX-municionmaxima;//78-24=54
				    		       }else{stackSizeX=0;}
				    		   if(stackSizeX<1){
				    			   ghostInventory[municionListaT2.get(m)]=null;
				    		   }else{
	  					              municionStackX.field_77994_a=stackSizeX;
	  					              ghostInventory[municionListaT2.get(m)]=municionStackX;
				    		   }//else
					              hayUnCambio=true;			            					     
			            				   
			            			   }//if
			            			 }//municionStackX!=null
			            		 }//municionListaT2
		            	  break;

		            case 3:
		                 for(m=0;m<municionListaT3.size();m++){
		    			     municionStackX=ghostInventory[municionListaT3.get(m)];
		    			     if(municionStackX!=null){
	    			     stackSizeX=municionStackX.field_77994_a;//78
		    			   if(municion<municionmaxima){//12<78
		    				   municion=municion+stackSizeX;//90
	    		    		   if(municion>municionmaxima ) {
	    		    			   municion=municionmaxima;
		    			           stackSizeX=stackSizeX-municionmaxima;//78-24=54
				    		       }else{stackSizeX=0;}
				    		   if(stackSizeX<1){
				    			   ghostInventory[municionListaT3.get(m)]=null;
				    		   }else{
	  					              municionStackX.field_77994_a=stackSizeX;
	  					              ghostInventory[municionListaT3.get(m)]=municionStackX;
				    		   }//else
					              hayUnCambio=true;			            					     
			            				   
			            			   }//if
			            			 }//municionStackX!=null
			            		 }//municionListaT3
		            	  break;

		            case 4:
		                 for(m=0;m<municionListaT4.size();m++){
		    			     municionStackX=ghostInventory[municionListaT4.get(m)];
		    			     if(municionStackX!=null){
	    			     stackSizeX=municionStackX.field_77994_a;//78
		    			   if(municion<municionmaxima){//12<78
		    				   municion=municion+stackSizeX;//90
	    		    		   if(municion>municionmaxima ) {
	    		    			   municion=municionmaxima;
		    			           stackSizeX=stackSizeX-municionmaxima;//78-24=54
				    		       }else{stackSizeX=0;}
				    		   if(stackSizeX<1){
				    			   ghostInventory[municionListaT4.get(m)]=null;
				    		   }else{
	  					              municionStackX.field_77994_a=stackSizeX;
	  					              ghostInventory[municionListaT4.get(m)]=municionStackX;
				    		   }//else
					              hayUnCambio=true;			            					     
			            				   
			            			   }//if
			            			 }//municionStackX!=null
			            		 }//municionListaT4
		            	  break;

		            case 5:
		                 for(m=0;m<municionListaT5.size();m++){
		    			     municionStackX=ghostInventory[municionListaT5.get(m)];
		    			     if(municionStackX!=null){
	    			     stackSizeX=municionStackX.field_77994_a;//78
		    			   if(municion<municionmaxima){//12<78
		    				   municion=municion+stackSizeX;//90
	    		    		   if(municion>municionmaxima ) {
	    		    			   municion=municionmaxima;
		    			           stackSizeX=stackSizeX-municionmaxima;//78-24=54
				    		       }else{stackSizeX=0;}
				    		   if(stackSizeX<1){
				    			   ghostInventory[municionListaT5.get(m)]=null;
				    		   }else{
	  					              municionStackX.field_77994_a=stackSizeX;
	  					              ghostInventory[municionListaT5.get(m)]=municionStackX;
				    		   }//else
					              hayUnCambio=true;			            					     
			            				   
			            			   }//if
			            			 }//municionStackX!=null
			            		 }//municionListaT5
		            	  break;

		            case 6:
		                 for(m=0;m<municionListaT6.size();m++){
		    			     municionStackX=ghostInventory[municionListaT6.get(m)];
		    			     if(municionStackX!=null){
	    			     stackSizeX=municionStackX.field_77994_a;//78
		    			   if(municion<municionmaxima){//12<78
		    				   municion=municion+stackSizeX;//90
	    		    		   if(municion>municionmaxima ) {
	    		    			   municion=municionmaxima;
		    			           stackSizeX=stackSizeX-municionmaxima;//78-24=54
				    		       }else{stackSizeX=0;}
				    		   if(stackSizeX<1){
				    			   ghostInventory[municionListaT6.get(m)]=null;
				    		   }else{
	  					              municionStackX.field_77994_a=stackSizeX;
	  					              ghostInventory[municionListaT6.get(m)]=municionStackX;
				    		   }//else
					              hayUnCambio=true;			            					     
			            				   
			            			   }//if
			            			 }//municionStackX!=null
			            		 }//municionListaT6
		            	  break;
		            	default:break;

		            }//switch
				   
			   }//if municionDisponible>0
			   // hayUnCambio is set only when a stack was actually drawn from; then municion holds
			   // the loaded count and accion becomes 3. Otherwise only municiondisponible is reset
			   // to 0 and the method returns false.
			   if(hayUnCambio){
		           m=0;
		    	   switch (tipomunicion) {
	 			         case 1: m=stackSize1 ;break;
	 			         case 2: m=stackSize2 ;break;
	 			         case 3: m=stackSize3 ;break;
	 			         case 4: m=stackSize4 ;break;
	 			         case 5: m=stackSize5 ;break;
	 			         case 6: m=stackSize6 ;break;
	 			         default:break;
	 			    	}
	                 util.setInttag(pistola00,"municiondisponible", m);
	                 util.setInttag(pistola00,"tipocargador",0);
	                 util.setInttag(pistola00,"municion",municion);
	                 util.setInttag(pistola00,"accion",3);
		        	    util.setInttag(pistola00,"ciclos",limite);
	        	    	   util.setInttag(pistola00,"limite",limite);				   
	                 funciono=true;
	                 //escribir el inventario
	                 util.escribirInventarioToNBT(shootingEntity, ghostInventory);
			   }else{
	                 util.setInttag(pistola00,"municiondisponible",0);
			   }//sin cambios
			   
			}//if accion==3
			}//
		   return   funciono;  
		   }

		
		
		
	    /**
	     * Picks the bow's model from elapsed use ticks and the loaded arrow type. tick is 1000
	     * minus the remaining count, and anything above 999 becomes 0. With arrows loaded, ticks
	     * 1-15, 16-29 and 30 up give stages 1, 2 and 3, added to tipomunicion times ten:
	     * tipomunicion 2 at tick 20 gives 22, the _A02 model. With nothing loaded, or at tick 0,
	     * the value stays 0, the _N00 model.
	     */
	    public ModelResourceLocation getModel(ItemStack arco, EntityPlayer playerIn, int useRemaining) {
	   	 	// Returned when the computed value matches no case, for example tipomunicion 7 with an
	   	 	// arrow loaded gives 71.
	   	 	ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono", "inventory");
	       	 	  int tick=1000-useRemaining;
	       	 	  if(tick > 999)tick=0;
	    	           int texturajson=0;
	    	           
	                   int tipomunicion=util.getInttag(arco, "tipomunicion");
	                   int municion=util.getInttag(arco, "municion");
		     if(municion > 0 ){
			  if(tick>0&tick<16)texturajson=   (1)+(tipomunicion*10);
			   if(tick>15&tick<30)texturajson = (2)+(tipomunicion*10); 
		      if(tick>29)texturajson = (3)+(tipomunicion*10); 
			}//if municion>0
		    switch (texturajson) {
		      case   0: modelresourcelocation = new ModelResourceLocation(base+"_N00", "inventory");break;
		      case   1: modelresourcelocation = new ModelResourceLocation(base+"_N01", "inventory");break;
		      case   2: modelresourcelocation = new ModelResourceLocation(base+"_N02", "inventory");break;
		      case   3: modelresourcelocation = new ModelResourceLocation(base+"_N03", "inventory");break;
		      
		      case  10: modelresourcelocation = new ModelResourceLocation(base+"_N00", "inventory");break;
		      case  11: modelresourcelocation = new ModelResourceLocation(base+"_V01", "inventory");break;
		      case  12: modelresourcelocation = new ModelResourceLocation(base+"_V02", "inventory");break;
		      case  13: modelresourcelocation = new ModelResourceLocation(base+"_V03", "inventory");break;
		      
		      case  20: modelresourcelocation = new ModelResourceLocation(base+"_N00", "inventory");break;
		      case  21: modelresourcelocation = new ModelResourceLocation(base+"_A01", "inventory");break;
		      case  22: modelresourcelocation = new ModelResourceLocation(base+"_A02", "inventory");break;
		      case  23: modelresourcelocation = new ModelResourceLocation(base+"_A03", "inventory");break;
		      
		      case  30: modelresourcelocation = new ModelResourceLocation(base+"_N00", "inventory");break;
		      case  31: modelresourcelocation = new ModelResourceLocation(base+"_R01", "inventory");break;
		      case  32: modelresourcelocation = new ModelResourceLocation(base+"_R02", "inventory");break;
		      case  33: modelresourcelocation = new ModelResourceLocation(base+"_R03", "inventory");break;
		      
		      case  40: modelresourcelocation = new ModelResourceLocation(base+"_N00", "inventory");break;
		      case  41: modelresourcelocation = new ModelResourceLocation(base+"_O01", "inventory");break;
		      case  42: modelresourcelocation = new ModelResourceLocation(base+"_O02", "inventory");break;
		      case  43: modelresourcelocation = new ModelResourceLocation(base+"_O03", "inventory");break;
		      
		      case  50: modelresourcelocation = new ModelResourceLocation(base+"_N00", "inventory");break;
		      case  51: modelresourcelocation = new ModelResourceLocation(base+"_E01", "inventory");break;
		      case  52: modelresourcelocation = new ModelResourceLocation(base+"_E02", "inventory");break;
		      case  53: modelresourcelocation = new ModelResourceLocation(base+"_E03", "inventory");break;

		      case  60: modelresourcelocation = new ModelResourceLocation(base+"_N00", "inventory");break;
		      case  61: modelresourcelocation = new ModelResourceLocation(base+"_C01", "inventory");break;
		      case  62: modelresourcelocation = new ModelResourceLocation(base+"_C02", "inventory");break;
		      case  63: modelresourcelocation = new ModelResourceLocation(base+"_C03", "inventory");break;
		      
		      default:break;
		      }//tick switch 
	     return modelresourcelocation;	 
 }//getModel
		 
		 
		 
       /**
        * On the first elapsed tick, count 999, with nothing loaded, this calls the player's
        * func_71034_by; later ticks do nothing here.
        */
       public void onUsingTick(ItemStack pistola, EntityPlayer playerIn, int count) {
            int tick=1000-count;
            int ciclo=8;
            if(tick==1){
                int municion=util.getInttag(pistola,"municion");
                if(municion<1)playerIn.func_71034_by();
           	   }	
            }//onUsingTick
	
       /**
        * The call in func_77615_a passes an ItemStack first, so it resolves to the static disparo
        * below, not this one.
        */
       public void disparo(EntityPlayer playerIn,World worldIn,ItemStack arco,float fuerza){}
	
	   /**
	    * Runs when use ends, on the server only. A release with nothing loaded only marks one
	    * arrow as loaded, if hayMunicion finds one. A release with an arrow loaded fires it
	    * through disparo, then clears municion and accion, so load and fire alternate across
	    * releases.
	    */
	   public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft)
		    {
		        int tick=1;
		        // tick is elapsed ticks capped at 30: timeLeft 985 gives 30-15=15, and timeLeft
		        // 970 or less gives 30. f scales this to 0..2, so 15 ticks give f 1.0.
		        if (timeLeft>970 )tick=30-(timeLeft-970);
		        else tick=30;
		        float f = (float)tick / 30.0F * 2.0F;
		   	    if(!worldIn.field_72995_K)
		           {
	                   int municion=util.getInttag(pistola,"municion");
	                   int tipocargador=util.getInttag(pistola,"tipocargador");
	                   int tipodisparo=util.getInttag(pistola,"tipodisparo");
                       // fantasmaRigthClick runs on every server-side release, before the enable
                       // check, as it also does on each right click.
                       util.fantasmaRigthClick(playerIn,pistola);
	                   boolean enable=util.getBooleantag(pistola,"enable");
	                   // A stack whose enable tag is false is ignored; any release that reaches
	                   // the end sets enable back to true.
	                   if( enable==false){
	                    	return;
	                   }
////transform it into a dummy
                       if(esUnDummy())if(playerIn instanceof EntityPlayer){
                	       // The replacement stack gets this stack's whole tag compound and its
                	       // saved metadata and is put into the slot index read from
                	       // field_70461_c; the method then returns without firing.
                	       NBTTagCompound p00Compound=pistola.func_77978_p();
                	       int tipoDePistola=util.getInttag(pistola, "tipoDePistola");
                	       int metadata=util.getInttag(pistola, "metadata");
                	       int slot=0;
                           ItemStack  pistola01= new ItemStack(   armasDisparables.demeLaPistola(tipoDePistola),1,metadata);
                           pistola01.func_77982_d(p00Compound);
                           slot=playerIn.field_71071_by.field_70461_c;
                           playerIn.field_71071_by.func_70299_a(slot,pistola01);
                           return;
                        }//esUnDummy & playerEntity
	                   int accion=util.getInttag(pistola,"accion");
                     // accion above 1 forces the final write of enable as true; otherwise the tag
                     // already reads true at this point.
                     if (accion>1)enable=false;
                     
                     // si no hay flecha cargada solo se carga, el disparo ocurre en la siguiente suelta
                     if(municion<1 && hayMunicion(playerIn,pistola,3)){
                             util.setInttag(pistola,"municion",1);
	                   }//hay muncion

                    // municion is zeroed before sacarMunicion, so that method's accion 3 branch,
                    // which needs nothing loaded, pulls up to municionmaxima arrows (one after
                    // intialize) from the inventory, and the shot fires only if that succeeds.
                    // With the Enchantment.field_77342_w enchantment on the stack, disparo runs
                    // without taking any arrow.
                    if (municion>0){
                   	  municion=0;
	                	   util.setInttag(pistola,"municion", municion );
  	                	    if( EnchantmentHelper.func_77506_a(Enchantment.field_77342_w.field_77352_x, pistola)>0){
  	      	           	           	disparo(pistola,playerIn,worldIn,f);
  	        	    	    	}else{
  			    	    	 if(   sacarMunicion( playerIn,pistola,3)    ){
  	        	     	   disparo(pistola,playerIn,worldIn,f);
  			    	    	 }
  	                	   }
	          
	                	   
	                	// This resets the count sacarMunicion just wrote, so every shot leaves the
	                	// bow empty and the next release loads again.
	                	municion=0;
	                	   util.setInttag(pistola,"municion", municion );
                   	  accion=0;
                  	  util.setInttag(pistola,"accion",accion);
                    }//municion>0
                    if( enable==false){
                    	util.setBooleantag(pistola,"enable",true);
                    }
		           }//if(!worldIn.field_72995_K)
		    }//func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft)
	
	
/**
 * Builds one arrow entity for the stack's tipomunicion and spawns it on the server, then plays the
 * shot sound with a pitch between about 1.13 and 1.33. Type 0, or any value above 6, spawns
 * nothing but still plays the sound.
 */
public static void disparo(ItemStack escopeta,EntityLivingBase shooter,World worldIn,float f){
	if(!worldIn.field_72995_K){
	 int tipomunicion=util.getInttag(escopeta,"tipomunicion");
     // This array goes to every spawned arrow through setIgnorar; intialize stores {-2} in it.
     int   [] ignorar=util.getIntArraytag(escopeta,"ignorar");
    //reinforcements
     int spell0=0;
     int spell1=0;
     int spell2=0;
     int spell3=0;
     int spell4=0;
     int spell5=0;
     int R=0;
      int knockback=0;
      boolean modo=false;
      boolean flame=false;
      boolean poison=false;
      boolean headShoot=false;
       int cantDeEntidadesAfectadas=1;
       float damageM=0;
       float damageI=0;
       float damageE=0;  
       float precision=8;
     
     switch (tipomunicion) {
         case 1:
          damageM=7.0F;
          damageI=0;
          cantDeEntidadesAfectadas=1;
          break;
         case 2:
          damageM=8.0F;
          damageI=0;
          cantDeEntidadesAfectadas=1;
    	     break;
         case 3:
          damageM=9.0F;
          damageI=0;
          cantDeEntidadesAfectadas=1;
    		  break;
         case 4:
          damageM=10.5F;
          damageI=0;
          cantDeEntidadesAfectadas=1;
    		  break;
         case 5:
        	 damageM=20.5F;
        	 damageI=0;
              cantDeEntidadesAfectadas=3;
    		  break;
         case 6:
        	 damageM=7.0F;
        	 damageI=0;
             cantDeEntidadesAfectadas=1;
    	     break;
    	default:
    		 damageM=0;
    		 damageI=0;
              cantDeEntidadesAfectadas=0;
    		 break;
            }//tipomunicion
	   if(!worldIn.field_72995_K){	   
		       spell0=EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, escopeta);
		       spell1=EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, escopeta);
		       spell2=EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, escopeta);
		       spell3=EnchantmentHelper.func_77506_a(Enchantment.field_77346_s.field_77352_x, escopeta);
		       spell4=EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, escopeta);
		       spell5=EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, escopeta);
	   		// The roll below overwrites this R, so only that second roll decides the doubling.
	   		R=(int) (Math.random()*20)+spell3;
	   		// spell0 adds 0.5 per level plus 0.5, so level 2 adds 1.5.
	   		if(spell0>0)     damageM+=(float)(spell0*0.5F)+0.5F;
	       if(spell1>0|spell4>0 )knockback=spell1+spell4;
	       if(spell2>0|spell5>0 )flame=true;
		 }//if remoto
	    // Math.random()*20 truncates to 0..19, so without spell4 R never exceeds 19 and damage is
	    // never doubled; each spell4 level adds one chance in twenty.
	    R=(int) (Math.random()*20)+spell4;
	    damageM+=2;
		if(R>19) damageM*=2;
	    // Worked example: type 4 at 10.5 with spell0 2 becomes 12, then 14 after the flat 2, and a
	    // doubled roll gives 28, which this cap cuts to 26.1.
	    if(damageM>26.1F) damageM=26.1F;
		 
      switch (tipomunicion) {
            case 1:
    	        flechaMercenariaVainilla_entity entityarrow = new flechaMercenariaVainilla_entity(worldIn, shooter, f,false);
    	         // setDamage(damageM) a few lines down overwrites this adjustment; damageM already
    	         // includes the spell0 bonus, so damage changes belong in damageM.
    	         if(spell0>0 )entityarrow.setDamage(entityarrow.getDamage() + spell0 * 0.5F + 0.5F);	
    	         // Knockback and fire on the entity come straight from spell1 and spell2.
    	         if(spell1>0 )entityarrow.setKnockbackStrength(spell1);
    	         if(spell2>0 )entityarrow.setIsOnFire(true);
    	         entityarrow.setDamage(damageM);
    	         entityarrow.setDamageI(damageI);
    	         entityarrow.setCantDamage(cantDeEntidadesAfectadas);
    	         entityarrow.setIgnorar(ignorar);
    	        worldIn.func_72838_d(entityarrow);
            	break;
            case 2:
          	flechaMercenariaAcero_entity  entityarrow2 = new flechaMercenariaAcero_entity(worldIn, shooter, f,false);
            	if(spell0>0 )entityarrow2.setDamage(entityarrow2.getDamage() + spell0 * 0.5F + 0.5F);	
      	         if(spell1>0 )entityarrow2.setKnockbackStrength(spell1);
      	         if(spell2>0 )entityarrow2.setIsOnFire(true);
      	       entityarrow2.setDamage(damageM);
      	       entityarrow2.setDamageI(damageI);
      	       entityarrow2.setCantDamage(cantDeEntidadesAfectadas);
      	       entityarrow2.setIgnorar(ignorar);
            	worldIn.func_72838_d(entityarrow2);
            	break;
            case 3:
            	flechaMercenariaRedstone_entity  entityarrow3 = new flechaMercenariaRedstone_entity(worldIn, shooter, f,false);
      	         if(spell0>0 )entityarrow3.setDamage(entityarrow3.getDamage() + spell0 * 0.5F + 0.5F);	
    	         if(spell1>0 )entityarrow3.setKnockbackStrength(spell1);
    	         if(spell2>0 )entityarrow3.setIsOnFire(true);
    	           entityarrow3.setDamage(damageM);
    	           entityarrow3.setDamageI(damageI);
    	           entityarrow3.setCantDamage(cantDeEntidadesAfectadas);
    	           entityarrow3.setIgnorar(ignorar);
            	   worldIn.func_72838_d(entityarrow3);
            	break;
            case 4:
            	flechaMercenariaObsidiana_entity  entityarrow4 = new flechaMercenariaObsidiana_entity(worldIn, shooter, f,false);
      	         if(spell0>0 )entityarrow4.setDamage(entityarrow4.getDamage() + spell0 * 0.5F + 0.5F);	
    	         if(spell1>0 )entityarrow4.setKnockbackStrength(spell1);
    	         if(spell2>0 )entityarrow4.setIsOnFire(true);
    	           entityarrow4.setDamage(damageM);
    	           entityarrow4.setDamageI(damageI);
    	           entityarrow4.setCantDamage(cantDeEntidadesAfectadas);
    	           entityarrow4.setIgnorar(ignorar);
    	           worldIn.func_72838_d(entityarrow4);
            	break; 
            case 5:
            	// Type 5 spawns the explosive entity with cantDeEntidadesAfectadas 3; every other
            	// type passes 1.
            	flechaMercenariaExplosiva_entity entityarrow6 = new flechaMercenariaExplosiva_entity(worldIn, shooter, f,false);
      	        if(spell0>0 )entityarrow6.setDamage(entityarrow6.getDamage() + spell0 * 0.5F + 0.5F);	
    	        if(spell1>0 )entityarrow6.setKnockbackStrength(spell1);
    	        if(spell2>0 )entityarrow6.setIsOnFire(true);
    	           entityarrow6.setDamage(damageM);
    	           entityarrow6.setDamageI(damageI);
    	           entityarrow6.setCantDamage(cantDeEntidadesAfectadas);
    	           entityarrow6.setIgnorar(ignorar);
            	worldIn.func_72838_d(entityarrow6);
            	break;
            case 6:
	        	// Type 6 spawns the same vanilla entity class as type 1.
	        	flechaMercenariaVainilla_entity  entityarrow5 = new flechaMercenariaVainilla_entity(worldIn, shooter, f,false);
     	         if(spell0>0 )entityarrow5.setDamage(entityarrow5.getDamage() + spell0 * 0.5F + 0.5F);	
   	         if(spell1>0 )entityarrow5.setKnockbackStrength(spell1);
   	         if(spell2>0 )entityarrow5.setIsOnFire(true);
   	       entityarrow5.setDamage(damageM);
   	       entityarrow5.setDamageI(damageI);
   	       entityarrow5.setCantDamage(cantDeEntidadesAfectadas);
   	       entityarrow5.setIgnorar(ignorar);
   	       worldIn.func_72838_d(entityarrow5) ;
	        	break;
	        default: break;
         }//pc
	}//if(!worldIn.field_72995_K)

	       // This sits outside the server check, so the sound call happens on whichever side
	       // disparo is called from.
	       worldIn.func_72956_a(shooter, getSoundDisparo00(), 1.0F, 1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + 0.5F);
  }	//disparo
	
 /**
  * Returns the stack untouched.
  */
 public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityPlayer playerIn)
	    {
	       return stack;
	    }
 /**
  * 1000 is the duration handed to func_71008_a on right click, and getModel, onUsingTick and
  * func_77615_a all measure elapsed ticks against it.
  */
 public int func_77626_a(ItemStack stack)
     {
         return 1000;
     }
 public EnumAction func_77661_b(ItemStack stack)
     {
         return EnumAction.BOW;
     }  
	   /**
	    * Returns a two-entry list: the total count of cosa in the player's inventory and how many
	    * more of it fit, leaving out the last four slots. Free room is unused space in matching
	    * stacks plus one full stack per empty slot: 2 matching stacks holding 74 with a maximum of
	    * 64 and 3 empty slots give 2*64-74+3*64=246.
	    */
	   public static ArrayList<Integer> cuantosHayCuantosCaben(EntityPlayer playerIn,Item cosa){
		   ArrayList<Integer> salida = new ArrayList<Integer>();
		   ArrayList<Integer> vacio = new ArrayList<Integer>();
		   ArrayList<Integer> conteos = new ArrayList<Integer>();
		   conteos.clear();
           vacio.clear();
           vacio.add(0);
	       salida.clear();
	       salida.add(0);
	       int cantidad=0;
           int  invSize   =playerIn.field_71071_by.func_70302_i_()-4;
           ItemStack invStack=null;
           Item invItem=null;
           for (int invSlot = 0; invSlot < invSize; invSlot++)
           {
        	   invStack= playerIn.field_71071_by.func_70301_a(invSlot);
                 if(invStack!=null){
              	 invItem = invStack.func_77973_b();
              	 // Matching goes through Item.equals on the stack's item; metadata is not
              	 // compared.
              	 if(  invItem.equals(cosa)    ){
              		 salida.add(invSlot);
              	     cantidad+=invStack.field_77994_a;
              	 }
                 }else{//agregar un espacio vacio
              	   vacio.add(invSlot);
                 }
           }//for leer inventario            
           // Index 0 of salida and vacio holds the total and the empty-slot count; the slot
           // indexes after it are used only for how many there are.
           salida.set(0, cantidad);
           vacio.set(0,vacio.size()-1);
           // The value from cosa.func_77639_j() is the per-slot limit in the capacity formula.
           int maxStaacksize=cosa.func_77639_j();
           int cantidadUbicable=((salida.size()-1)*maxStaacksize)-cantidad+(maxStaacksize*vacio.get(0));
           conteos.add(cantidad);
           conteos.add(cantidadUbicable);
       return        conteos;                  
	   }//cuantosHayCuantosCaben
	 
	 
	   /**
	    * Runs intialize without checking inicializado, so existing tags on the stack are
	    * overwritten and a new serial number is drawn.
	    */
	   public void func_77622_d(ItemStack pistola,World worldIn,EntityPlayer playerEntity){
			   intialize(pistola);
	   }//onCreated
	   /**
	    * Writes every tag the other methods read, keyed by the stack's metadata. Metadata 1-5,
	    * 6-10 and 11-15 give mm 4, 8 and 12 and tc 1, 2 and 3; any other metadata gives 0 for
	    * both. municionmaxima is always 1, while mm goes to lmunicionmaxima.
	    */
	   public static void   intialize(ItemStack pistola){
           int mm=0;
           int tc=0;
           switch (pistola.func_77960_j()) {//mm=municionMaxima tc=tipo de cargador
	                 case 1 :mm=4;tc=1;break;
	                 case 2 :mm=4;tc=1;break;
	                 case 3 :mm=4;tc=1;break;
	                 case 4 :mm=4;tc=1;break;
	                 case 5 :mm=4;tc=1;break;
	                 
	                 case 6 :mm=8;tc=2;break;
	                 case 7 :mm=8;tc=2;break;
	                 case 8 :mm=8;tc=2;break;
	                 case 9 :mm=8;tc=2;break;
	                 case 10:mm=8;tc=2;break;

	                 case 11:mm=12;tc=3;break;
	                 case 12:mm=12;tc=3;break;
	                 case 13:mm=12;tc=3;break;
	                 case 14:mm=12;tc=3;break;
	                 case 15:mm=12;tc=3;break;
	                 
	                 default:mm=0;tc=0;break;
	             }//pc
	           int m=0;//municion
	           int tm=0;//tipo de municion
	           switch (pistola.func_77960_j()) {
	                 case 1 :m=0;tm=1;break;
	                 case 2 :m=mm;tm=1;break;
	                 case 3 :m=mm;tm=2;break;
	                 case 4 :m=mm;tm=3;break;
	                 // Metadata 5, 10 and 15 roll tm as 1 or 2 at random. Metadata outside 1-15
	                 // leaves tm at 0, which disparo turns into no projectile and the tooltip
	                 // shows as no arrows.
	                 case 5 :m=(int) (Math.random()*mm);tm=(int) (Math.random()*2)+1;break;
	                 
	                 case 6 :m=0;tm=1;break;
	                 case 7 :m=mm;tm=1;break;
	                 case 8 :m=mm;tm=2;break;
	                 case 9 :m=mm;tm=3;break;
	                 case 10:m=(int) (Math.random()*mm);tm=(int) (Math.random()*2)+1;break;
	                 
	                 case 11:m=0;tm=1;break;
	                 case 12:m=mm;tm=1;break;
	                 case 13:m=mm;tm=2;break;
	                 case 14:m=mm;tm=3;break;
	                 case 15:m=(int) (Math.random()*mm);tm=(int) (Math.random()*2)+1;break;
	                 
	                 default:m=0;break;
	             }//pc
	           // municion and municiondisponible both start at 0, so a new bow is empty whatever
	           // its metadata and its first release only loads.
	           util.setInttag(pistola,"municiondisponible",0);
	           util.setInttag(pistola,"municion",0);
	           // A capacity of 1 makes sacarMunicion load exactly one arrow per reload.
	           util.setInttag(pistola,"municionmaxima",1);
	           util.setInttag(pistola,"tipomunicion",tm);//por ejemplo 1
	           util.setInttag(pistola,"tipomunicionmin",1);
	           util.setInttag(pistola,"tipomunicionmax",6);
	           util.setInttag(pistola,"tipocargador",tc);//1
	           util.setInttag(pistola,"tipocargadormin",0);
	           util.setInttag(pistola,"tipocargadormax",3);
	           util.setInttag(pistola,"tipocargadorAntes",0);
	           util.setInttag(pistola,"tipodisparo",0);//por ejemplo 0
	           util.setInttag(pistola,"tipodisparomin",0);
	           util.setInttag(pistola,"tipodisparomax",0);

	           // The l-prefixed group takes the metadata-derived values: lmunicionmaxima gets mm,
	           // ltipomunicion tm and ltipocargador tc.
	           util.setInttag(pistola,"lmuniciondisponible",0);
	           util.setInttag(pistola,"lmunicion",0);//municion cargada en ella
	           util.setInttag(pistola,"lmunicionmaxima",mm);//municion maxima que podemos cargar en ella 
	           util.setInttag(pistola,"ltipomunicion",tm);//
	           util.setInttag(pistola,"ltipomunicionmin",1);
	           util.setInttag(pistola,"ltipomunicionmax",3);
	           util.setInttag(pistola,"ltipocargador",tc);
	           util.setInttag(pistola,"ltipocargadormin",0);
	           util.setInttag(pistola,"ltipocargadormax",3);
	           util.setInttag(pistola,"ltipocargadorcambio",0);//
	           util.setInttag(pistola,"ltipodisparo",2);
	           util.setInttag(pistola,"ltipodisparomin",0);
	           util.setInttag(pistola,"ltipodisparomax",2);
	         
	           // util.getSerialAlHazar supplies a fresh serial on every call.
	           util.setInttag(pistola,"numerodeserie",util.getSerialAlHazar() );
	           util.setInttag(pistola,"metadata",pistola.func_77960_j());
	           util.setInttag(pistola,"accion",0);
                 util.setInttag(pistola,"limite",20);
                 util.setInttag(pistola,"ciclos",20);
	           util.setBooleantag(pistola,"enable",true);
	           util.setBooleantag(pistola,"stapp",false);
	           util.setBooleantag(pistola,"extraer",false);
	           util.setBooleantag(pistola,"reemplazar",false);
	           // func_77659_a and onEntitySwing check this flag, set last, before calling
	           // intialize again.
	           util.setBooleantag(pistola,"inicializado",true);
	           util.setBooleantag(pistola,"autoRefill",false);
	           util.setBooleantag(pistola,"cortando",false);
			   int [] array={0};
			   util.setIntArraytag(pistola, "resourcesArray", array);
	          int [] i={-2};
	          // disparo passes this -2 entry to every arrow through setIgnorar.
	          util.setIntArraytag(pistola, "ignorar", i);
	          // func_77615_a reads tipoDePistola and metadata only in its esUnDummy branch, to
	          // build the replacement stack.
	          util.setInttag(pistola,"tipoDePistola",19);
	        
	   }//intialize  
	/**
	* Return the enchantability factor of the item, most of the time is based on material.
	*/
	public int func_77619_b()
	{
	    return 1;
	}
/**
 * Adds three tooltip lines: the loaded count, a description of the tipomunicion type and the
 * unload key hint. lore always starts with municion=, so the check below never skips them.
 */
@SideOnly(Side.CLIENT)
public void func_77624_a(ItemStack arco,EntityPlayer playerIn, List list, boolean aBoolean) {
    int municion=util.getInttag(arco,"municion");
        String lore="municion="+municion;
        String lore0="";
        String lore1="Press Asterix[*]key to unload";
  // Types follow the getMunicionesAdmitidas order; any other value, including 0, shows the
  // no-arrows text.
  switch (util.getInttag(arco,"tipomunicion")) {
           case 1:lore0="flechas="+"punta de madera";break;
           case 2:lore0="flechas="+"punta de Acero";break;
           case 3:lore0="flechas="+"punta de Redstone";break;
           case 4:lore0="flechas="+"punta de Obsidiana";break;
           case 5:lore0="flechas="+"punta Explosiva";break;
           case 6:lore0="flechas="+"flecha con Cuerda";break;
     	  default:lore0="flechas="+"No hay flechas";break;
     	  }//tipomunicion
    
    if (lore !=""   ){
    	list.add(lore);
    	list.add(lore0);
    	list.add(lore1);
    }
   }//addInformation  
}
