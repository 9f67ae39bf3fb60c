/*
 * Implements a held item that pairs a rifle magazine with a one-round grenade launcher, keeping
 * every piece of per-gun state as NBT tags on the ItemStack. Requests are raised as boolean
 * request tags such as habilitar, recargar, descargar, lrecargar and ldisparar, set by
 * onEntitySwing, func_77615_a, the mouse branch of func_77663_a or server messages. func_77663_a
 * runs while the item is selected, consumes one request per tick, moves items through
 * sacarCargador, meterCargador, remplazarCargador or the grenade helpers, and sets the matching
 * in-progress tag. getModel reads those in-progress tags and a NotificationMercenaria frame
 * counter to choose a model, then at the last frame sends "reset0" and clears all flags through
 * reset0.
 */
package taldatro.items.armasdefuego.lanzagranadasfn40gl;

import java.util.ArrayList;
import java.util.List;

import taldatro.Mercenary;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.NotificationMercenaria;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala76239mm_entity;
import taldatro.items.armasdefuego.cargador76239.cargador76239;
import taldatro.items.armasdefuego.granadas.granadaMercenariaExplosiva_entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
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

import org.lwjgl.input.Mouse;

/**
 * One instance is registered and shared by every stack of this item, so per-gun data goes into the
 * stack's NBT; the only instance state is tick100.
 */
public class lanzagranadasFN40GL extends Item {

	/**
	 * Counter shared by all stacks of this item; it rises once per selected tick when
	 * worldIn.field_72995_K is false and wraps to 0 after passing 20000.
	 */
	private int tick100=0;

    public lanzagranadasFN40GL() {
        String name = "lanzagranadasFN40GL";

        // The same name is used twice: with a "modmercenario_" prefix for func_77655_b and bare
        // for GameRegistry.registerItem.
        this.func_77655_b("modmercenario_" + name);
        GameRegistry.registerItem(this, name);

        this.func_77637_a(Mercenary.herramientas);
       this.func_77627_a(true);
         this.field_77777_bU = 1;

    }

    /**
     * Maps a grenade type number to the grenade item: 2 gives Redstone, 3 gives Obsidiana, and
     * anything else (1, 0 or an out-of-range value) falls back to Standar, so callers always get a
     * non-null item.
     */
    Item ltipomunicion(int t){

    	Item granada = TaldaTroItems.granadaMercenaria_Standar;
    	switch (t) {
		case 2:granada = TaldaTroItems.granadaMercenaria_Redstone;break;
		case 3:granada = TaldaTroItems.granadaMercenaria_Obsidiana;break;
	}
    
    	return granada;
    }

/**
 * Each of these sound helpers plays one fixed sound at the player, and only when
 * NotificationMercenaria.permitirSonido() returns true; getModel calls them on single animation
 * frames.
 */
void sdescarga(EntityPlayer playerIn ) {
	if(NotificationMercenaria.permitirSonido()){ 	playerIn.func_85030_a("modmercenario:fusilM4A1_unload", 1, 1);}
}
void srecarga(EntityPlayer playerIn ) {
	if(NotificationMercenaria.permitirSonido()){  	playerIn.func_85030_a("modmercenario:fusilM4A1_reload", 1, 1 );}
}

void sredstone(EntityPlayer playerIn ) {
	if(NotificationMercenaria.permitirSonido()){  	playerIn.func_85030_a("modmercenario:suspencionderedstoneActivada", 1, 1 );}
}

void sencendida(EntityPlayer playerIn ) {
	if(NotificationMercenaria.permitirSonido()){  	playerIn.func_85030_a("modmercenario:sierra_encendida", 1, 1 );}
}

void scortando(EntityPlayer playerIn ) {
	if(NotificationMercenaria.permitirSonido()){  	playerIn.func_85030_a("modmercenario:sierra_cortando", 1, 1 );}
}


	void slrecarga(EntityPlayer playerIn ) {
	if(NotificationMercenaria.permitirSonido()){ 	 playerIn.func_85030_a("modmercenario:fusilM4A1_Gload", 1, 1 );}
}

	/**
	 * Called by getModel on frame 3 of the ldisparando animation; it launches a grenade through
	 * ldisparo only when NotificationMercenaria.permitirLdisparo2s() allows it, using the player's
	 * own world.
	 */
	void sldisparo(EntityPlayer playerIn, ItemStack pistola ) {
	
		if(NotificationMercenaria.permitirLdisparo2s()){
			ldisparo(pistola, playerIn, playerIn.func_130014_f_());
		
	}
		}

	
	 /**
	  * Ignores its argument and returns cargador76239 for every type, so the three clip items
	  * compared in firstSlotWhithBulletClip are the same item and the magazine type comes only
	  * from its tipocargador tag.
	  */
	 Item getcargador (int t){
 
	    	Item cargador = TaldaTroItems.cargador76239;
 
	    	return cargador;
	    }


	/**
	 * Builds a fresh magazine stack whose damage value is the first value of each range in
	 * intialize: type 2 gives 6, type 3 gives 11, and type 1 or anything else gives 1. Callers
	 * then overwrite its municion and tipomunicion tags with the gun's own values.
	 */
	ItemStack cargador (int c, EntityPlayer playerIn) {
		ItemStack cargador = new ItemStack(getcargador(0),1,1);
		switch (c) {
		case 2:cargador = new ItemStack(getcargador(0),1,6); break;
		case 3:cargador = new ItemStack(getcargador(0),1,11);break;
	}
		cargador76239.inicializar(cargador);
		return cargador;

	}


    /**
     * Per-tick state machine, active only while the item is selected. Request tags are read, at
     * most one request is turned into an inventory action and an in-progress tag, and the results
     * are written back. The casts to EntityPlayer mean the holder must be a player, otherwise a
     * ClassCastException is thrown.
     */
    @Override
	 public void func_77663_a(ItemStack pistola, World worldIn, Entity playerIn, int itemSlot,  boolean isSelected )
	{
	
	    if(isSelected )
	    {
	    	if(!worldIn.field_72995_K){
		tick100++;
		if(tick100>20000){tick100=0;}
	    	}
	    	int tick= (tick100% 10);
	    	boolean enable = true;

	    	boolean habilitar = getBooleantag( pistola,"habilitar");
	    	boolean habilitado = getBooleantag( pistola,"habilitado");
	    	boolean descargar = getBooleantag( pistola,"descargar");
			boolean descargando = getBooleantag( pistola,"descargando");
			boolean recargar = getBooleantag( pistola,"recargar");
			boolean recargando = getBooleantag( pistola,"recargando");
			boolean remplazar = getBooleantag( pistola,"remplazar");
			boolean remplazando = getBooleantag( pistola,"remplazando");
			boolean ldisparar = getBooleantag(pistola, "ldisparar");
			boolean ldisparando = getBooleantag( pistola,"ldisparando");
			boolean lrecargar = getBooleantag( pistola,"lrecargar");
			boolean lrecargando = getBooleantag( pistola,"lrecargando");
			boolean ldescargar = getBooleantag( pistola,"ldescargar");
			boolean ldescargando = getBooleantag( pistola,"ldescargando");
			int lmunicion = getInttag( pistola,"lmunicion");
			boolean hacerAlgo=true;
			// While any in-progress tag is set, hacerAlgo is false, so new requests wait until
			// getModel finishes its animation and reset0 clears the tags.
			if(lrecargando|ldescargando|ldisparando ){hacerAlgo=false;};
			if(remplazando|recargando|descargando ){hacerAlgo=false;};

			// Handshake: a stored habilitar is promoted to habilitado in the same tick, and every
			// request branch below requires habilitado.
			if(enable&habilitar ){
					
					habilitar=false;
					habilitado=true;
				setBooleantag(  pistola,"habilitar" ,habilitar );
				setBooleantag(  pistola,"habilitado" ,habilitado );
			}

			
			// Branches are tried in the order unload, load, replace, grenade reload, grenade
			// unload, grenade fire; the first one whose request is set clears enable, so a single
			// tick never performs two actions.
			if(enable&habilitado&hacerAlgo){
				if(enable&descargar){enable=false;
				descargar=false; descargando=false;
				// The request is always cleared, but descargando becomes true only if the magazine
				// really left the gun, so a failed unload plays no animation.
				if(sacarCargador((EntityPlayer) playerIn,pistola)){descargando=true;}
				setBooleantag(  pistola,"descargando" ,descargando );
					setBooleantag(  pistola,"descargar" ,descargar );
				}
				if(enable&recargar){enable=false;
				recargar=false; recargando=false;
				if(meterCargador((EntityPlayer) playerIn,pistola)){recargando=true;}
					setBooleantag(  pistola,"recargar" ,recargar );
				setBooleantag(  pistola,"recargando" ,recargando );}
				if(remplazar&enable){enable=false;
				remplazar=false; remplazando=false;
					// A successful swap sets both descargando and recargando. getModel tests
					// descargando first, so the unload frames play before the load frames.
					if(remplazarCargador((EntityPlayer) playerIn,pistola)){
					remplazando=true;
					setBooleantag(  pistola,"descargando" ,true );
					setBooleantag(  pistola,"recargando" ,true );
				}
					setBooleantag(  pistola,"remplazar" ,remplazar );
				setBooleantag(  pistola,"remplazando" ,remplazando );}

				// Grenade reload: when a grenade is already loaded, every flag including habilitar
				// and habilitado is cleared so nothing else runs. Otherwise calcularLMunicion must
				// find a grenade type in the inventory and lrecargar must move one grenade into
				// the launcher before lrecargando is set.
				if(lrecargar&enable){enable=false; lrecargar = false; //RECARGAR  LANZAGRANADAS
				lrecargando= false; habilitado = true;

					if(lmunicion>0){//ya hay una granada cargada
						lrecargar=false; lrecargando=false; habilitar=false; habilitado=false; //no se puede recargar

					}else{
						if(calcularLMunicion(  (EntityPlayer) playerIn,pistola)){
							if(lrecargar((EntityPlayer) playerIn,pistola)){lrecargando=true; habilitado = true; }
								else{ 
							habilitar=false; habilitado=false; lrecargar = false; lrecargando= false;}
						}else{
							habilitar=false; habilitado=false; lrecargar = false; lrecargando= false;
						}
					}
					setBooleantag(  pistola,"habilitar" ,habilitar );
						setBooleantag(  pistola,"habilitado" ,habilitado );
							

	 	 			setBooleantag(  pistola,"lrecargar" ,lrecargar );
					setBooleantag(  pistola,"lrecargando" ,lrecargando );

				} 
				

				// Because & does not short-circuit, ldescargar is called even when lmunicion is 0;
				// only the combination of both results counts. On success habilitar stays set, so
				// the next tick's handshake restores habilitado, which getModel needs to draw the
				// ldescargando frames.
				if(ldescargar&enable){enable=false; //descarga lanzagranadas
				ldescargar = false; ldescargando= false; habilitado = true;
					if( lmunicion > 0  &ldescargar((EntityPlayer) playerIn,pistola)  ){
					ldescargar = false; ldescargando= true ; habilitar=true; habilitado = false;
					}else{habilitar=false; habilitado=false; ldescargar = false; ldescargando= false;}
					
					setBooleantag(  pistola,"habilitar" ,habilitar );
					setBooleantag(  pistola,"habilitado" ,habilitado );
				

					setBooleantag(  pistola,"ldescargar" ,ldescargar );
					setBooleantag(  pistola,"ldescargando" ,ldescargando );

				}

				// Firing needs a loaded grenade. The projectile is spawned only when
				// worldIn.field_72995_K is false, but both sides decrement lmunicion and clamp it
				// at 0; for example, 1 becomes 0 and the next fire request finds nothing.
				if(ldisparar&enable){enable=false; //disparo lanzagranadas 
	
				ldisparar = false; ldisparando= false;
					if(lmunicion>0){
						ldisparando= true;
						 habilitado = true;
					 	if(!worldIn.field_72995_K){ldisparo(  pistola,(EntityPlayer) playerIn,worldIn);
								
							}
					 	lmunicion--;
					 	if(lmunicion<1){lmunicion=0;}
					 	setInttag(pistola,"lmunicion",lmunicion);
					}else{ldisparando= false; habilitado = false;}
					setBooleantag(  pistola,"ldisparar" ,ldisparar );
					setBooleantag(  pistola,"ldisparando" ,ldisparando );
					setBooleantag(  pistola,"habilitado" ,habilitado );
				}

			}
			
			
			// Mouse branch, taken only when worldIn.field_72995_K is true, button 0 is held, no
			// action is in progress and Minecraft.func_71410_x().field_71462_r is null. With
			// NotificationMercenaria.getlconteo() between 11 and 19, a loaded launcher requests a
			// shot and an empty one requests a grenade reload.
			if(worldIn.field_72995_K && Mouse.isButtonDown(0)& hacerAlgo ){ 
				 
				if(worldIn.field_72995_K&& Minecraft.func_71410_x().field_71462_r == null){
				int lc=NotificationMercenaria.getlconteo();
					if(lmunicion>0){
						if(lc>10&lc<20){
					ldisparar=true; habilitar=true; lrecargar=false; ldescargar=false;
						}}else{
								if(lc>10&lc<20){
						ldisparar=false; habilitar=true; lrecargar=true;}
					}
					
					// Four messages go out on every pass, each carrying the current local value as
					// 1 or 0. When lc is outside 11 to 19 they simply echo the stored tags; for
					// example, lc 15 with lmunicion 0 sends habilitar1, lrecargar1, the stored
					// ldescargar and ldisparar0.
					if(habilitar){Mercenary.network.sendToServer(new mensajeMercenarioalServidor("habilitar1"));
					
					}else{	Mercenary.network.sendToServer(new mensajeMercenarioalServidor("habilitar0"));}
					if(lrecargar){Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lrecargar1"));
					
					}else{	Mercenary.network.sendToServer(new mensajeMercenarioalServidor("lrecargar0"));}
					if(ldescargar){Mercenary.network.sendToServer(new mensajeMercenarioalServidor("ldescargar1"));
				
					
					}else{	Mercenary.network.sendToServer(new mensajeMercenarioalServidor("ldescargar0"));}

					if(ldisparar){Mercenary.network.sendToServer(new mensajeMercenarioalServidor("ldisparar1"));
				
					
					}else{	Mercenary.network.sendToServer(new mensajeMercenarioalServidor("ldisparar0"));}
					
			}
			}
		
	    }
	}
	    
	
 
   
   
  /**
   * Chooses the model for the current frame. tick starts as the number of ticks of use, because
   * func_77626_a returns 1000. Each in-progress branch replaces it with NotificationMercenaria's
   * conteo100 counter, which is reset to 0 when it leaves the branch's range. The enable flag lets
   * at most one branch pick texturajson, and the switch at the end turns texturajson, tipocargador
   * and ltipomunicion into a path.
   */
  @SideOnly(Side.CLIENT)
    public ModelResourceLocation getModel(ItemStack pistola, EntityPlayer playerIn, int useRemaining) {
    	// This default is always replaced, because every path through the final switches ends in
    	// an assignment.
    	ModelResourceLocation modelresourcelocation = new ModelResourceLocation("modmercenario:fusilScar/fusilScar_SC", "inventory");
	    	int tick= 1000-useRemaining;
		      if(tick>999){tick=0;}
		      int ciclo = 8;
		      int texturajson=0;
		      int conteo100=0;
	    	boolean enable = true;
	    	int tipocargador = getInttag( pistola,"tipocargador");
	    	int tipodisparo = getInttag( pistola,"tipodisparo");
	    	int municion = getInttag( pistola,"municion");
	    	boolean habilitado = getBooleantag(pistola,"habilitado");
	    	boolean descargando = getBooleantag( pistola,"descargando");
			boolean recargando = getBooleantag( pistola,"recargando");
			boolean ldisparando = getBooleantag(pistola, "ldisparando");
			boolean lrecargando = getBooleantag( pistola,"lrecargando");
			boolean ldescargando = getBooleantag( pistola,"ldescargando");
			getInttag( pistola,"lmunicion");
			int ltipomunicion = getInttag( pistola,"ltipomunicion");

			// Unload animation over counter values 0 to 9. The magazine drawn is
			// tipocargadorcambio, because sacarCargador has already set tipocargador to 0 and
			// saved the old type there. Frames 1 to 5 map to textures 2 to 6, and 6 to 9 hold 6.
			if(enable&habilitado&descargando ){enable=false;
			conteo100=NotificationMercenaria.getconteo100();
				if(conteo100 <0 |conteo100 >9 ){NotificationMercenaria.setconteo100Zero (); conteo100=0;}
				tick=conteo100; //   animacion
				if(tick<10){tipocargador= getInttag( pistola,"tipocargadorcambio");}
				switch (tick){
				case 0: texturajson=0;  break;
				case 1: texturajson=2;sdescarga(playerIn); break; 
				case 2: texturajson=3;break;
				case 3: texturajson=4;break;
				case 4: texturajson=5;break;
				case 5: texturajson=6;break;
					default: texturajson=6;
			}
				// On the last frame a stored continuar tag restarts the counter, repeating the
				// animation; otherwise the server is sent "descargar".
				if(tick==9){  
					boolean continuar = getBooleantag( pistola,"continuar");
					if(continuar){  
						NotificationMercenaria.setconteo100Zero ();conteo100=0;}
					else{
						Mercenary.network.sendToServer(new mensajeMercenarioalServidor("descargar"));}
				}

			}
			// Load animation over counter values 0 to 8, playing the unload textures in reverse (6
			// down to 2). On frame 0 tipocargador is forced to 0 so the empty gun shows before the
			// magazine appears. The sound plays on frame 4, and frame 8 ends the animation through
			// reset0.
			if(enable&habilitado&recargando ){enable=false;
			conteo100=NotificationMercenaria.getconteo100();
				if(conteo100 <0 |conteo100 >8 ){NotificationMercenaria.setconteo100Zero (); conteo100=0;}
				tick=conteo100; //   animacion
					if(tick<1){tipocargador= 0;}
					switch (tick){
					case 0: texturajson=0;  break;
					case 1: texturajson=6; break; 
					case 2: texturajson=5;break;
					case 3: texturajson=4;break;
					case 4: texturajson=3;srecarga(playerIn );break;
					case 5: texturajson=2;break;
						default:  texturajson=2;
				}
					if(tick==8){Mercenary.network.sendToServer(new mensajeMercenarioalServidor("reset0"));reset0(pistola, playerIn);}

			}

			// Grenade unload over counter values 0 to 16: texture 10 for frames 0 to 4, 12 with a
			// sound at 5 through 8, then 11. Frames 15 and 16 both satisfy tick>=15, so the reset
			// fires even if frame 15 is skipped.
			if(enable&habilitado&ldescargando ){enable=false;
			conteo100=NotificationMercenaria.getconteo100();
				if(conteo100 <0 |conteo100 >16 ){NotificationMercenaria.setconteo100Zero (); conteo100=0;}
				tick=conteo100; //   animacion
					switch (tick){
					case  0: //  animacion descarga lanzagranadas
					case  1:case  2:case  3:case  4: texturajson=10; break; //espera
					case  5: texturajson=12; slrecarga( playerIn);  break; 
					case  6: texturajson=12; break;
					case  7: texturajson=12; break;
					case  8: texturajson=12; break;
					case  9: texturajson=11;  break; 
					case 10: texturajson=11; break;
					case 11: texturajson=11; break;
					case 12: texturajson=11; break;
					case 13: texturajson=11;break;
					case 14:     case 15: texturajson=11; break;
					default: texturajson=11;
				}
					if(tick>=15){
						Mercenary.network.sendToServer(new mensajeMercenarioalServidor("reset0"));reset0(pistola, playerIn);}


			}

			// Grenade reload over counter values 0 to 16: texture 10 for 0 to 3, 11 for 4 to 6, 12
			// for 7 to 10 with the sound on 10, then 10 again until the reset at 15 or 16.
			if(enable&habilitado&lrecargando  ){enable=false;
			conteo100=NotificationMercenaria.getconteo100();
				if(conteo100 <0 |conteo100 >16 ){NotificationMercenaria.setconteo100Zero (); conteo100=0;}
				tick=conteo100; //   animacion
					switch (tick){
					case  0:
					case  1:case  2:case  3: texturajson=10; break;//espera
					case 4:  case 5:  case 6: texturajson=11; break;
					case 7: texturajson=12;break;
					case 8: texturajson=12;break;
					case 9: texturajson=12;break;
					case 10: texturajson=12; slrecarga( playerIn); break;
					case 11: texturajson=10;break;
					case 12: texturajson=10;break;
					case 13: texturajson=10;break;
					case 14: texturajson=10;break;
					case 15: texturajson=10; break;
							
						default: texturajson=10;
				}
					if(tick>=15){
				Mercenary.network.sendToServer(new mensajeMercenarioalServidor("reset0"));
				reset0(pistola, playerIn);}


			}

 			// Grenade firing over counter values 0 to 10. Frames 2, 4 and 5 show texture 9, and
 			// frame 3 launches the grenade through sldisparo while keeping texturajson at 0. The
 			// animation ends at frame 9 or 10.
 			if(enable&habilitado&ldisparando ){enable=false;
		
				conteo100=NotificationMercenaria.getconteo100();
					if(conteo100 <0 |conteo100 >10 ){NotificationMercenaria.setconteo100Zero (); conteo100=0;}
					tick=conteo100; //   animacion
					switch (tick){
					case 0: texturajson=0;  break;
					case 1: texturajson=0;  break;
					case 2: texturajson=9; break;
					case 3: sldisparo(playerIn, pistola);break;
					case 4: texturajson=9;  break; 
					case 5: texturajson=9;break; 
					case 6: texturajson=0;; break; 
					case 7: texturajson=0;break;
					case 8: texturajson=0;
				}
					if(tick>=9){
						Mercenary.network.sendToServer(new mensajeMercenarioalServidor("reset0"));
						reset0(pistola, playerIn);}
			}
			
			// Idle muzzle flash, used only when no action is enabled and the magazine has rounds;
			// it uses the raw use tick. Mode 0 flashes on ticks 1 and 2. Mode 1 flashes on ticks
			// 1, 3 and 5 while tick is under municion*2. Mode 2 flashes on every even non-zero
			// tick under that limit; for example, municion 3 flashes on ticks 2 and 4.
			if(enable&!habilitado&municion>0  ){//tipodisparo: 0 unico, 1 y 2 varios
				switch (tipodisparo){
				case  0: switch (tick){
				case  1: texturajson=1; break;
				case  2: texturajson=1; break;
				default: texturajson=0;
				}break;	
				case  1: if(tick<municion*2   ){
					switch (tick){
						case  1: texturajson=1; break;
						case  3: texturajson=1; break;
						case  5: texturajson=1; break;
					 default: texturajson=0;
					}
					}
					break;
				case  2: if(tick<municion*2   ){
							if(tick!=0& tick%2==0 ){
						texturajson=1;
								break;}else{texturajson=0; }
							}
					break; 
				}}

 	// Model table by magazine type: 1 and 2 have their own sets, and every other value, including
 	// 0 and 3, uses the default set. Inside each set, texturajson values 6, 7 and 8 share one
 	// model, and values with no case fall to the plain model.
 	switch (tipocargador){
		case  1:
			
					switch (texturajson){
					case 1: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CC_disparo", "inventory");      break;
					case 2: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CC_A00", "inventory");    break;	
					case 3: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CC_A01", "inventory");    break;
					case 4: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CC_A02", "inventory");    break;
					case 5: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CC_A03", "inventory");    break;
					case 6: case 7: case 8: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CC_A04", "inventory");    break;
					case 9: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CC_gdisparo", "inventory");    break;
					case 10: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CC_g_A00", "inventory");    break;
					case 11:
						 // Texture 11 picks one shared model for grenade types 1 to 3 and a
						 // different one otherwise; texture 12 below picks a separate model per
						 // type.
						 switch (ltipomunicion){
					 	//1 standar   2 incendiaria  	3 antiEnder    
					case 1: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CC_g_A01", "inventory");    break;	
					case 2: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CC_g_A01", "inventory");    break;	
					case 3: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CC_g_A01", "inventory");     break;	
						default: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CC_g_A00", "inventory");break;	}
					break;
					case 12: 
						 switch (ltipomunicion){
						//1 standar   2 incendiaria  	3 antiEnder    
						case 1: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CC_g_A02", "inventory");    break;	
						case 2: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CC_g_R02", "inventory");    break;	
						case 3: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CC_g_O02", "inventory");     break;	
							default: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CC_g_A00", "inventory");break;	}
						break;
					
					
	 
		default: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CC", "inventory");break;
			} break;
		case  2:
			switch (texturajson){
			case 1: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CL_disparo", "inventory");      break;
			case 2: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CL_A00", "inventory");    break;
			case 3: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CL_A01", "inventory");    break;
			case 4: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CL_A02", "inventory");    break;
			case 5: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CL_A03", "inventory");    break;
			case 6: case 7: case 8: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CL_A04", "inventory");    break;
			case 9: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CL_gdisparo", "inventory");    break;
			case 10: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CL_g_A00", "inventory");    break;
			case 11:
				 switch (ltipomunicion){
			 	//1 standar   2 incendiaria  	3 antiEnder    
			case 1: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CL_g_A01", "inventory");    break;	
			case 2: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CL_g_A01", "inventory");    break;	
			case 3: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CL_g_A01", "inventory");     break;	
				default: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CL_g_A00", "inventory");break;	}
			break;
			case 12: 
				 switch (ltipomunicion){
				//1 standar   2 incendiaria  	3 antiEnder    
				case 1: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CL_g_A02", "inventory");    break;	
				case 2: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CL_g_R02", "inventory");    break;	
				case 3: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CL_g_O02", "inventory");     break;	
					default: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CL_g_A00", "inventory");break;	}
				break;
				
			
			
			
			default: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_CL", "inventory");break;
		} break;

		default: 
			switch (texturajson){
			case 1: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_SC_disparo", "inventory");      break;
			case 2: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_SC", "inventory");    break;
			case 3: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_SC_A01", "inventory");    break;
			case 4: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_SC_A02", "inventory");    break;
			case 5: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_SC_A02", "inventory");    break;
			case 6: case 7: case 8: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_SC", "inventory");    break;
			case 9: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_SC_gdisparo", "inventory");    break;
			case 10: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_SC_g_A00", "inventory");    break;
			case 11:
				 switch (ltipomunicion){
			 	//1 standar   2 incendiaria  	3 antiEnder    
			case 1: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_SC_g_A01", "inventory");    break;	
			case 2: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_SC_g_A01", "inventory");    break;	
			case 3: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_SC_g_A01", "inventory");     break;	
				default: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_SC_g_A00", "inventory");break;	}
			break;
			case 12: 
				 switch (ltipomunicion){
				//1 standar   2 incendiaria  	3 antiEnder    
				case 1: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_SC_g_A02", "inventory");    break;	
				case 2: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_SC_g_R02", "inventory");    break;	
				case 3: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_SC_g_O02", "inventory");     break;	
					default: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_SC_g_A00", "inventory");break;	}
				break;
			
			

			default: modelresourcelocation = new ModelResourceLocation("modmercenario:fusilscarg/fusilSCARHG_SC", "inventory");break;
		}
		} 
		return modelresourcelocation;
	}

   @Override
    public String func_77667_c(ItemStack stack) {
		// Every stack uses the same key, whatever its damage or tags.
		return "lanzagranadasFN40GL";
    }

    
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item itemIn, CreativeTabs tab, List subItems) {
        // The creative list offers one stack with damage 1, which intialize turns into an empty
        // standard magazine with type 1 ammo.
        subItems.add(new ItemStack(itemIn, 1, 1));
    	   }

    /**
     * Called whenever this item is equipped and the right mouse button is pressed. Args: itemStack, world, entityPlayer
     */
    public ItemStack func_77659_a(ItemStack pistola, World worldIn, EntityPlayer playerIn)
    {
    	// Starts a use lasting func_77626_a ticks (1000). That duration is what getModel and
    	// func_77615_a subtract from to get the elapsed tick.
    	playerIn.func_71008_a(pistola, this.func_77626_a(pistola));
        return pistola;
    }

   
    
    
  /** Called when the entity swings the held item.*/
    public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack pistola)
    {
    	 // Only when worldIn.field_72995_K is false and entityLiving.func_70093_af() is true. It
    	 // sets habilitar and asks to load when the gun has no magazine, otherwise to unload.
    	 // Nothing is requested while a load or unload is already running.
    	 World worldIn = entityLiving.func_130014_f_();
     if(!worldIn.field_72995_K& entityLiving.func_70093_af()  ){
    	setBooleantag(  pistola,"habilitar" ,true );

    	int tipocargador = getInttag( pistola,"tipocargador");
    	boolean recargando = getBooleantag( pistola,"recargando");
		boolean descargando = getBooleantag( pistola,"descargando");
    	
		if(!recargando&!descargando){
			if(tipocargador==0){setBooleantag(  pistola,"recargar" ,true );}
    		else{setBooleantag(  pistola,"descargar",true );}
    	}
    	}
    
    
        return true;
    }

  
    /**
     * Builds and spawns one rifle bullet from the gun's tipomunicion tag. Damage is 6.5, 7.0 or
     * 8.0 for types 1 to 3, and any other type gives 0 damage and 0 affected entities. R is a roll
     * of 0 to 19 plus func_77517_e; above 18 the shot is critical and its damage doubles. For
     * example, a roll of 19 with no bonus is critical.
     */
    public static void disparo(ItemStack pistola, EntityPlayer playerIn, World worldIn) {
    		
    		bala76239mm_entity bala76239  = new bala76239mm_entity(worldIn, playerIn,10.0F ) ;
    		 EnchantmentHelper.func_77509_b(playerIn);
             int spell1 =   EnchantmentHelper.func_77517_e(playerIn);
         	int R=(int) (Math.random()*20d)+spell1;
    		int tipomunicion = getInttag(pistola,"tipomunicion");
    		Item bala = TaldaTroItems.bala76239mm_Standar;
    		int cantDeEntidadesAfectadas=1;
    		float damageM=0.0F;
    		float damageI=0.0F;
    		float precision = 10.0F;
    		switch (tipomunicion) {
			
    		case 1:damageM=6.5F ; damageI=0.5F;cantDeEntidadesAfectadas=2 ; break;
    		case 2:damageM=7.0F;  damageI=0.5F; cantDeEntidadesAfectadas=2 ;
    		
    		
    		break;
    		case 3:damageM=8.0F;  damageI=0.5F; cantDeEntidadesAfectadas=2 ;
    		

    	break;
    		
    		default: damageM=0.0F ;  damageI=0.0F; cantDeEntidadesAfectadas=0 ; break;}
    		bala76239.setPrecision(precision);

    		bala76239.setDamage(damageM); 
    		bala76239.setDamageI(damageI);
    		bala76239.setCantDamage(cantDeEntidadesAfectadas);
    		if(R>18){ 		bala76239.setIsCritical(true); bala76239.setDamage(bala76239.getDamage()*2F);}
    		
    		 // get the current spell level for Power
            int spell = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, pistola);

            // if the current spell level for Power is > zero, increase the
            // damage of the bullet by 0.5*spell + 0.5.
            if (spell > 0) {
            	// Applied after the critical doubling. For example, a critical type 3 shot at 16
            	// with level 2 becomes 16 + 1.0 + 0.5 = 17.5.
            	bala76239.setDamage(bala76239.getDamage() + (float)spell*0.5F + 0.5F);
            }

            spell = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, pistola);

            // if the current spell level for Punch is > 0, set the bullet knockback strength
            if (spell > 0)
            {
            	bala76239.setKnockbackStrength(spell);
            }

            // A positive level here replaces the knockback strength set by the check above.
            spell = EnchantmentHelper.func_77506_a(Enchantment.field_180313_o.field_77352_x, pistola);

            // if the current spell level for Knockback is > 0, set the bullet knockback strength
            if (spell > 0)
            {
            	bala76239.setKnockbackStrength(spell);
            }

    		// Only type 2 ammo can burn, and only if the gun has either of the two enchantments
    		// checked.
    		if(tipomunicion==2  &EnchantmentHelper.func_77506_a(Enchantment.field_77334_n.field_77352_x, pistola)>0   ){bala76239.setIsOnFire( true);}
    		if(tipomunicion==2  &EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, pistola)>0   ){bala76239.setIsOnFire( true);}

    		// Type 0 means no ammo: an empty-gun sound plays and nothing is spawned; every other
    		// type plays the shot sound and spawns the bullet.
    		if(tipomunicion==0  ){ 
    			worldIn.func_72956_a(playerIn, "modmercenario:fusilM4A1_vacia", 0.3F, 0.3F); }
    		
    		else    {worldIn.func_72956_a(playerIn, "modmercenario:fusilSCAR-H_disparo", 1.5F, 1.5F);
           
            
          worldIn.func_72838_d(bala76239); 
         
            }
    	}
    
    
    /**
     * Builds and spawns one grenade from the ltipomunicion tag. Type 1 deals 14 to 3 entities,
     * type 2 is the same but burning, and type 3 deals 20 plus 20 damageE. Any other type still
     * deals 14 but affects 0 entities. damageI is always 0, the gun stack is handed over through
     * setArma, and the sound and spawn happen in every case.
     */
    public static void ldisparo(ItemStack pistola, EntityPlayer playerIn, World worldIn) {
		
    	 granadaMercenariaExplosiva_entity granada40mm  = new granadaMercenariaExplosiva_entity(worldIn, playerIn,2.0F  ) ;
		int ltipomunicion = getInttag(pistola,"ltipomunicion");
		Item bala = TaldaTroItems.granadaMercenaria_Standar;
		int cantDeEntidadesAfectadas=1;
		float damageM=0.0F;
		float damageI=0.0F;
		float damageE=0.0F;
		float precision = 1.0F;
		boolean onFire=false;
		switch (ltipomunicion) {
		
		case 1:damageM=14.0F ; damageE=0.0F ; cantDeEntidadesAfectadas=3  ; break;
		case 2:damageM=14.0F;   damageE=0.0F ; cantDeEntidadesAfectadas=3  ;onFire=true;
		
		
		break;
		case 3:damageM=20.0F;  damageE=20.0F ; cantDeEntidadesAfectadas=3  ;
		

	break;
		
		default: damageM=14.0F ; damageE=0.0F ; cantDeEntidadesAfectadas=0 ; break;}
		

		granada40mm.setTipo(ltipomunicion);
		granada40mm.setPrecision(precision);

		granada40mm.setDamage(damageM); 
		granada40mm.setDamageE(damageE); 
		granada40mm.setDamageI(damageI);
		granada40mm.setCantDamage(cantDeEntidadesAfectadas);
		granada40mm.setArma(pistola);
		granada40mm.setIsOnFire( onFire);
				worldIn.func_72956_a(playerIn, "modmercenario:lanzagranadas79M_disparo", 1, 1 );
		 		worldIn.func_72838_d(granada40mm);
			

	}
    
    
	public void onUsingTick( ItemStack pistola, EntityPlayer playerIn, int count){
	}
    
    
    /**
     * Runs when use stops, and only when worldIn.field_72995_K is false. A loaded launcher gets a
     * fire request and an empty one a grenade reload request, both with habilitar for the
     * handshake in func_77663_a. Only ldisparar, lrecargar and habilitar are written back, so
     * ldescargar keeps its stored value.
     */
    public void func_77615_a(ItemStack pistola, World worldIn, EntityPlayer playerIn, int timeLeft){
    	

    	 int tick= 1000-timeLeft;
    	
    	      int ciclo = 8;
    	      
       	if(!worldIn.field_72995_K){
       				boolean enable = true;
       				boolean habilitar = getBooleantag( pistola,"habilitar");
       				boolean habilitado = getBooleantag(pistola,"habilitado");
       	    	boolean descargar = getBooleantag( pistola,"descargar");
       			boolean descargando = getBooleantag( pistola,"descargando");
       			boolean recargar = getBooleantag( pistola,"recargar");
       			boolean recargando = getBooleantag( pistola,"recargando");

       			boolean remplazar = getBooleantag( pistola,"remplazar");
       			boolean remplazando = getBooleantag( pistola,"remplazando");
       			
       		 	boolean ldisparar = getBooleantag(pistola, "ldisparar");
       		
       		 	boolean ldisparando = getBooleantag( pistola,"ldisparando");
       		 	boolean lrecargar = getBooleantag( pistola,"lrecargar");
       		 	boolean lrecargando = getBooleantag( pistola,"lrecargando");
       		 	boolean ldescargar = getBooleantag( pistola,"ldescargar");
       		 	boolean ldescargando = getBooleantag( pistola,"ldescargando");
       		 	int lmunicion = getInttag( pistola,"lmunicion");
       		 	if(lmunicion>0){ldisparar=true; habilitar=true; lrecargar=false; ldescargar=false;//habilita el disparo
       		 	}else{ldisparar=false; habilitar=true; lrecargar=true; }//sin granada: habilita la recarga
       		 	setBooleantag(  pistola,"ldisparar" ,ldisparar );
       			setBooleantag(  pistola,"lrecargar" ,lrecargar );
       			setBooleantag(  pistola,"habilitar" ,habilitar );
       	}
	}
	/**
	 * Returns the first slot, scanning up from 0, that holds a magazine of type 1 or 2 with rounds
	 * left; type 3 magazines are never chosen. When none is found and the gun has no magazine, it
	 * falls back to the last empty magazine seen, otherwise -1. So meterCargador may load an empty
	 * magazine, while remplazarCargador only gets loaded ones.
	 */
	public int firstSlotWhithBulletClip(EntityPlayer playerIn, ItemStack pistola){
		Item item = null;
		int itemMeta = 0;
		ItemStack itemstack = null;
		Item clip1 = getcargador(1);
		Item clip2 = getcargador(2);
		Item clip3 = getcargador(3);
		ArrayList<Integer> lista = new ArrayList<Integer>();
	    boolean habilitado;
	    lista.clear();
		int size =playerIn.field_71071_by.func_70302_i_();
		int slot=0;
		int slot1=-1;
		habilitado=true;
		while(habilitado){itemstack = playerIn.field_71071_by.func_70301_a(slot);
				      if(itemstack!=null){item = itemstack.func_77973_b(); 
				     
				      if(item.equals(clip1) |item.equals(clip2) |item.equals(clip3)  ){
				    	  int tipocargador = getInttag(itemstack,"tipocargador");
				      	   if(tipocargador>0&tipocargador <3){
				      		int munn = getInttag(itemstack,"municion");
				      		if(munn>0){
				      			  habilitado=false;
				      			lista.add(slot);
				      		}else {slot1=slot;}}}}
				      // The scan covers slots 0 through size-4 inclusive and stops at the first
				      // match.
				      if(slot>=size-4){habilitado=false;
				      }
				      if(habilitado){
				      slot++;}
				     
				      }
				      int llista =lista.size();
						if(llista>0){	
							return  lista.get(0);
						}
						else if(	getInttag(pistola,"tipocargador")==0){return slot1;}
						return -1;
	}
	
	/**
	 * Finds a free slot by filling each one func_70447_i reports with a vacio item, remembering
	 * the index returned just before it reports -1. Every vacio item is then removed, including
	 * any that were already in the inventory. The result is -1 when no slot was free at the start.
	 */
	public int lastEmptySlot(EntityPlayer playerIn){
		// llena los huecos con items "vacio" para hallar el último hueco libre y luego los retira
		int vacio00 =  playerIn.field_71071_by.func_70447_i();
		int slotsvacios=0;	
		int vacio0=-1;	
		while(vacio00>-1){
			if(vacio00>-1){vacio0=vacio00;}
			slotsvacios++;playerIn.field_71071_by.func_70441_a(new ItemStack(TaldaTroItems.vacio, 1,0));
			vacio00 =  playerIn.field_71071_by.func_70447_i();
			} 
	    vacio00=vacio0; 
	    	while(playerIn.field_71071_by.func_146028_b(TaldaTroItems.vacio) ){
	    		playerIn.field_71071_by.func_146026_a(TaldaTroItems.vacio);
	    	}
			
		return vacio00;
	}
	
	
	/**
	 * Moves the gun's magazine into the last free slot as a new stack carrying its round count and
	 * ammo type, then zeroes all four magazine tags on the gun. tipocargadorcambio is written
	 * before the checks so the unload animation can draw the old magazine. Fails with no magazine
	 * or no free slot.
	 */
	public boolean sacarCargador (EntityPlayer playerIn, ItemStack pistola ){
		int lastEmpty= lastEmptySlot( playerIn);
		int tipocargador = getInttag(pistola,"tipocargador");
		setInttag(pistola,"tipocargadorcambio",tipocargador);
		if(tipocargador==0|lastEmpty<0){return false;
		}else{ItemStack cargador = cargador(tipocargador,playerIn);
			int municion = getInttag(pistola,"municion");
			if(municion<1){municion=0;}
			setInttag(cargador,"municion",municion);
			
			int tipomunicion = getInttag(pistola,"tipomunicion");
			setInttag(cargador,"tipomunicion",tipomunicion);
			
			playerIn.field_71071_by.func_70299_a(lastEmpty, cargador);
			setInttag(pistola,"municion",0);
			setInttag(pistola,"municionmaxima",0);
			setInttag(pistola,"tipomunicion",0);
			setInttag(pistola,"tipocargador",0);
			return true;
		}
	}
	/**
	 * Needs an empty gun and a slot from firstSlotWhithBulletClip. Copies round count, ammo type,
	 * capacity and magazine type from the slot's stack into the gun and empties that slot.
	 * tipocargadorcambio receives the incoming magazine's type.
	 */
	public boolean meterCargador ( EntityPlayer playerIn, ItemStack pistola){
		int slot =  firstSlotWhithBulletClip( playerIn,pistola);
	    int tipocargador = getInttag(pistola,"tipocargador");
		
		if(tipocargador!=0|slot<0){return false;
		}else{ 
			ItemStack cargador = playerIn.field_71071_by.func_70301_a(slot);
			
			int tipocargadorC= getInttag(cargador,"tipocargador");
			setInttag(pistola,"tipocargadorcambio",tipocargadorC);
			
			if(cargador==null) {
				return false;
			}else{
				int municion = getInttag(cargador,"municion");
				int tipomunicion = getInttag(cargador,"tipomunicion");
				
				int municionmaxima = getInttag(cargador,"municionmaxima");
				tipocargador = getInttag(cargador,"tipocargador");
				if(municion<1){municion=0;}
				
				setInttag(pistola,"municion",municion);
				
				setInttag(pistola,"tipomunicion",tipomunicion);
				setInttag(pistola,"municionmaxima",municionmaxima);
				setInttag(pistola,"tipocargador",tipocargador);
				playerIn.field_71071_by.func_70299_a(slot, null);
			}return true;}
	}
	                                    

	
	/**
	 * Swaps magazines in place. The gun's current magazine is rebuilt as a new stack, the chosen
	 * slot's magazine values move into the gun, and the rebuilt stack takes that same slot. For
	 * example, a gun with type 1 and 12 rounds and a slot with type 2 and 60 rounds end up with
	 * the gun at 60/type 2 and the slot holding type 1 with 12.
	 */
	public boolean remplazarCargador (EntityPlayer playerIn, ItemStack pistola ){
		int slot=  firstSlotWhithBulletClip(playerIn, pistola);
		 int tipocargador = getInttag(pistola,"tipocargador");
		 
		if(tipocargador==0|slot<0){return false;
		}else{
			
			setInttag(pistola,"tipocargadorcambio",tipocargador);
			ItemStack cargador = cargador(tipocargador,playerIn);
			// devuelve cargador actual 
			int municion = getInttag(pistola,"municion");
			if(municion<1){municion=0;}
			setInttag(cargador,"municion",municion);
			
			int tipomunicion = getInttag(pistola,"tipomunicion");
			setInttag(cargador,"tipomunicion",tipomunicion);
			ItemStack cargador1 = playerIn.field_71071_by.func_70301_a(slot);
			
		// guarda cargador nuevo
			municion = getInttag(cargador1,"municion");
			tipomunicion = getInttag(cargador1,"tipomunicion");
			
			int municionmaxima = getInttag(cargador1,"municionmaxima");
			tipocargador = getInttag(cargador1,"tipocargador");
			
			if(municion<1){municion=0;}
			 	
			setInttag(pistola,"municion",municion);
			setInttag(pistola,"tipomunicion",tipomunicion);
			setInttag(pistola,"municionmaxima",municionmaxima);
			setInttag(pistola,"tipocargador",tipocargador);
			
			
			
			playerIn.field_71071_by.func_70299_a(slot, cargador);
		return true;}
	}
	
	/**
	 * The stack argument is the gun itself. When the current grenade type is missing from the
	 * inventory and nothing is loaded, it steps through types min..max, wrapping around and saving
	 * each new type. It gives up after four checks; for example, starting at 1 with only type 3
	 * present, it stores 3 and continues. Finally it records the available count and sets
	 * ciclosMaximos to the smaller of the free launcher capacity and the grenades on hand.
	 */
	public boolean calcularLMunicion (EntityPlayer playerIn, ItemStack cargador) {
		int lmunicion = getInttag(cargador,"lmunicion");
		int lmunicionmaxima = getInttag(cargador,"lmunicionmaxima");
		int lmunicionFaltante = 0;
		int ltipomunicion = getInttag(cargador,"ltipomunicion");
		int ltipomunicionmin = getInttag(cargador,"ltipomunicionmin");
		int ltipomunicionmax = getInttag(cargador,"ltipomunicionmax");
		int ciclosMaximos = getInttag(cargador,"ciclosMaximos");
		
		ArrayList<Integer> municiones = new ArrayList<Integer>();
		municiones.clear();
    	//0 = cantidad existente
    	//1 = cantidad ubicable
		
		Item granada= ltipomunicion(ltipomunicion);
		int conteo =0;
		boolean bbo=true;
		while(bbo){
			if(playerIn.field_71071_by.func_146028_b(granada)){
			bbo=false;
		}else{
			
			
			if(lmunicion>0){bbo=false; return false;}
			//con granada cargada no se cambia de tipo
			
			
			ltipomunicion++;
			if(ltipomunicion>ltipomunicionmax){ltipomunicion=ltipomunicionmin;}
			granada= ltipomunicion(ltipomunicion);
			setInttag(cargador,"ltipomunicion",ltipomunicion);
		}
		conteo++;
		if(conteo>3) {bbo=false; return false;}
		}
		
		municiones = cuantosHayCuantosCaben(  playerIn, granada);
		
		int lmunicionDisponible = municiones.get(0);
		int ldisponiblesElporVenir = municiones.get(1);
		setInttag(cargador,"lmuniciondisponible",lmunicionDisponible  );
	if(lmunicion<lmunicionmaxima) {lmunicionFaltante=lmunicionmaxima-lmunicion;}
		//Si hay menos granadas disponibles que las que faltan por cargar
	if(lmunicionDisponible<lmunicionFaltante){lmunicionFaltante=lmunicionDisponible;}
		
		setInttag(cargador,"ciclosMaximos"  ,lmunicionFaltante);
		return true;
		
	}
	
	
	/**
	 * Returns the loaded grenades only if cuantosHayCuantosCaben reports room for lmunicion of
	 * that grenade item. A new stack of that size goes to func_70441_a and lmunicion is set to 0;
	 * without room nothing changes and false is returned.
	 */
	public boolean ldescargar(EntityPlayer playerIn, ItemStack cargador) {
		
		int lmunicion = getInttag(cargador,"lmunicion");
		int lmunicionmaxima = getInttag(cargador,"lmunicionmaxima");
		int ltipomunicion = getInttag(cargador,"ltipomunicion");
	
		
		ArrayList<Integer> municiones = new ArrayList<Integer>();
		municiones.clear();
    	//0 = cantidad existente
    	//1 = cantidad ubicable
		 
		Item granada= ltipomunicion(ltipomunicion);
		
		municiones = cuantosHayCuantosCaben(  playerIn, granada);
		
		int lmunicionDisponible = municiones.get(0);
		int ldisponiblesElporVenir = municiones.get(1);
    
		if(ldisponiblesElporVenir<lmunicion) {
			return false;
			
		}else{ 
			playerIn.field_71071_by.func_70441_a(new ItemStack(granada, lmunicion,0));
			setInttag(cargador,"lmunicion"  ,0);
			
		}
		return true;
	}
	
		
	
	/**
	 * Takes one grenade of the selected type out of the inventory through func_146026_a and sets
	 * lmunicion to exactly 1, not incremented; without such a grenade it changes nothing and
	 * returns false.
	 */
	public boolean lrecargar(EntityPlayer playerIn, ItemStack cargador) {
		
		
		int tipogranada = getInttag(cargador,"ltipomunicion");
		Item granada= ltipomunicion(tipogranada);
		
		if(playerIn.field_71071_by.func_146028_b(granada)) {

			playerIn.field_71071_by.func_146026_a(granada);
			setInttag(cargador,"lmunicion"  ,1);
			
		}else{
			return false;
		}
		return true;}
	
	
	/**
	 * Returns a list whose element 0 is the total count of the item across slots 0 to size-5,
	 * followed by the index of each matching slot. For example, stacks of 3 and 4 in slots 2 and 9
	 * give [7, 2, 9].
	 */
	public static ArrayList<Integer>  cantidaDeEsteItem(EntityPlayer playerIn, Item cosa ){
		ArrayList<Integer> salida = new ArrayList<Integer>();
		salida.clear();
		salida.add(0);		
	
		int cantidad = 0;
	    int invSize = playerIn.field_71071_by.func_70302_i_()-4;
	  
	    ItemStack invStack = null;
	    Item invItem = null;
	    int invSlot =0;
	    for (invSlot= 0; invSlot < invSize ; invSlot++) {
	        invStack = playerIn.field_71071_by.func_70301_a(invSlot);
	        if (invStack != null) {
	            invItem = invStack.func_77973_b();
	            if (invItem.equals(cosa)) {
	            	salida.add(invSlot);
	                cantidad += invStack.field_77994_a;  
	            } } }
	    salida.set(0,cantidad);
	    return salida;
	}
	
	
	/**
	 * Returns [count held, room left] over the same slots. Room is the spare space in matching
	 * stacks plus a full stack per empty slot: maxStack × matching stacks − count + maxStack ×
	 * empty slots. For example, max 16, stacks of 10 and 16 and 3 empty slots give 32 − 26 + 48 =
	 * 54.
	 */
	public static ArrayList<Integer> cuantosHayCuantosCaben( EntityPlayer playerIn, Item cosa) {
		ArrayList<Integer> salida = new ArrayList<Integer>();
		ArrayList<Integer>  vacio = new ArrayList<Integer>();
		ArrayList<Integer>  conteos = new ArrayList<Integer>();
		conteos.clear();
		vacio.clear();
		vacio.add(0);
		 
		salida.clear();
		salida.add(0);		
		
	    
		int cantidad = 0;
	    int invSize = playerIn.field_71071_by.func_70302_i_()-4;
	    
	    ItemStack invStack = null;
	    Item invItem = null;
	    int invSlot =0;
	    for (invSlot= 0; invSlot < invSize ; invSlot++) {
	        invStack = playerIn.field_71071_by.func_70301_a(invSlot);
	        if (invStack != null) {
	            invItem = invStack.func_77973_b();
	            if (invItem.equals(cosa)) {
	            	salida.add(invSlot);
	                cantidad += invStack.field_77994_a;  
	            } }else{
	            	vacio.add(invSlot);}}
	    salida.set(0,cantidad);
	    vacio.set(0,vacio.size()-1);
	    int maxStaacksize =   cosa.func_77639_j();
	    int cantidadUbicable = maxStaacksize*(salida.size()-1)-cantidad+(maxStaacksize*vacio.get(0));
	    conteos.add(cantidad);
	    conteos.add(cantidadUbicable);
	    return conteos;
	}

	/**
	 * When worldIn.field_72995_K is false, clears the shoot, reload and unload tags and sets
	 * enable on the stack.
	 */
	public ItemStack func_77654_b(ItemStack pistola, World worldIn, EntityPlayer playerIn) {
		if(!worldIn.field_72995_K){
			setBooleantag(  pistola,"shoot" ,false );
			setBooleantag(  pistola,"enable" ,true );
			setBooleantag(  pistola,"reload" ,false );
			setBooleantag(  pistola,"unload" ,false );
		}
		return pistola;
	}

	/**
	 * A stack with no tag compound gets an empty one attached and reads as false, so the first
	 * read also creates the compound that later writes reuse.
	 */
	public static  Boolean  getBooleantag (ItemStack pistola,String tag) {
		 NBTTagCompound etiquetas = pistola.func_77978_p();
		 if(etiquetas == null){
				etiquetas = new NBTTagCompound();
				pistola.func_77982_d(etiquetas);
				return false; 
		 }
		 else{ 
			 boolean ex = etiquetas.func_74767_n(tag);
			 return ex; 
		 }
	}
	/**
	 * Creates the compound when missing and reattaches it after every write, so the value always
	 * lands on the stack.
	 */
	public static void setBooleantag (ItemStack pistola,String tag, boolean value) {
		 NBTTagCompound etiquetas = pistola.func_77978_p();
		
		 if(etiquetas == null){
				etiquetas = new NBTTagCompound();
		 }
		 etiquetas.func_74757_a(tag, value);
		 pistola.func_77982_d(etiquetas);
	}
   /**
    * Returns 9999 only when the stack has no compound at all. func_77624_a treats municion above
    * 9998 as an uninitialized gun and calls intialize. Once a compound exists, missing keys are
    * read through func_74762_e instead.
    */
   public static int  getInttag (ItemStack pistola,String tag) {
		 NBTTagCompound etiquetas = pistola.func_77978_p();
		 if(etiquetas == null){
					etiquetas = new NBTTagCompound();
				pistola.func_77982_d(etiquetas); 
				
				return 9999; 
		 }
		 else{ 
			 int ex = etiquetas.func_74762_e(tag);
			 return ex; 
		 }
	}
   public static void setInttag (ItemStack pistola,String tag, int value) {
		 NBTTagCompound etiquetas = pistola.func_77978_p();
		 if(etiquetas == null){
			 etiquetas = new NBTTagCompound();
		 }
		 etiquetas.func_74768_a(tag, value);
		 pistola.func_77982_d(etiquetas);
	}
   /**
    * Same scheme as getInttag, with 999.9F marking a stack that had no compound.
    */
   public static float  getFloattag (ItemStack pistola,String tag) {
		 NBTTagCompound etiquetas = pistola.func_77978_p();
		 if(etiquetas == null){
					etiquetas = new NBTTagCompound();
				pistola.func_77982_d(etiquetas); 
				
				return 999.9F; 
		 }
		 else{ 
			 float ex = etiquetas.func_74760_g(tag);
			 return ex; 
		 }
	}
   public static void setFloattag (ItemStack pistola,String tag, float value) {
		 NBTTagCompound etiquetas = pistola.func_77978_p();
		 if(etiquetas == null){
			 etiquetas = new NBTTagCompound();
		 }
				  etiquetas.func_74776_a(tag, value);
				 	 pistola.func_77982_d(etiquetas); 
	}

   public int func_77619_b() {
	   return 1;
   }

   
    /**
     * Builds the tooltip. The first display of a stack without tags, or one with negative
     * municion, runs intialize, which seeds the tags from the damage value. lore2 stays empty for
     * ammo types outside 1 to 3.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
	@SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack pistola, EntityPlayer playerIn, List list,boolean aBoolean) {
		
		int municion = getInttag(pistola,"municion");
		if(municion>9998|municion <0 ){intialize(pistola,playerIn);}
			
			String  lore0="";
			String  lore1="press asterix (*) to take out the Magazine";
	    String  lore2="";
	    String  lore4="";
		String  lore5="";
    
	    int tipomunicion = getInttag(pistola,"tipomunicion");
	    switch (tipomunicion){
	    case 1:                            		lore2="Standar 7.62x39mm munition"; 	break; 
	    case 2:                                 lore2="RedStone 7.62x39mm munition"; 	break; 
	    case 3:                                 lore2="Obsidian 7.62x39mm munition"; 	break; 
	    }
	  
		switch (getInttag(pistola,"tipocargador")){
		case  0: lore0="there is no Magazine in this gun"; lore1="press RigthClick to Load a Mangazine";    	 break; 
		case  1:                  lore0="Standar Magazine"; 				break;
		case  2:                     lore0="large Magazine"; 				break;
		case  3:                    lore0="rotatory Magazine"; 				break;
		}
		
		
		list.add(" ");
		list.add(municion+"x "+lore2+" "+lore0); 
		list.add("Only for Magazines 76239 whith 7.62x39mm munition" );
		list.add(lore1 );
		
		int lmunicion =  getInttag(pistola,"lmunicion");
		// With no grenade loaded, the lines describe changing type; otherwise they name the loaded
		// type and how to unload it.
		if(lmunicion<1){
			lore4 ="No Grenade load";
			lore5= "press Slash[/] or Minus[-] while Sneaking to change Grenade Type";
		}
		else{
			int ltipomunicion = getInttag(pistola,"ltipomunicion");
			switch (ltipomunicion){
									    case 1:                                 lore4="Standar 40mm Grenade Load"; 	break;
									    case 2:                                 lore4="RedStone Incendiary 40mm Grenade Load"; 	break; 
									    case 3:                                 lore4="Obsidian AntiEnder 40mm Grenade Load"; 	break; }	
		
			 lore5= "press Asteris[*] while Sneaking to unLoad Grenade";			
		}
		list.add(" ");
		list.add(lore4);	
		list.add(lore5);	

    }
    /**
     * How long it takes to use or consume an item
     */
    public int func_77626_a(ItemStack pistola){
        // This 1000-tick duration is the base from which getModel and func_77615_a compute the
        // elapsed use tick.
        return 1000;
    }
/**
 * Clears every request and in-progress flag plus detener and leaves ammo and magazine values
 * alone. getModel calls it locally at the end of each animation, together with the "reset0"
 * message.
 */
void reset0(ItemStack pistola, EntityPlayer playerIn){
	
			setBooleantag(  pistola,"detener" ,false );
			setBooleantag(  pistola,"habilitar" ,false );
			setBooleantag(  pistola,"habilitado" ,false );
			
			setBooleantag(  pistola,"ldisparar" ,false );
			
	     	setBooleantag(  pistola,"lrecargar" ,false );
			setBooleantag(  pistola,"lrecargando" ,false );
			setBooleantag(  pistola,"ldescargar" ,false );
			setBooleantag(  pistola,"ldescargando" ,false );
			setBooleantag(  pistola,"ldisparar" ,false );
			setBooleantag(  pistola,"ldisparando" ,false );
			
			setBooleantag(  pistola,"recargar" ,false );
			setBooleantag(  pistola,"recargando" ,false );
			setBooleantag(  pistola,"descargar" ,false );
			setBooleantag(  pistola,"descargando" ,false );
			setBooleantag(  pistola,"remplazar" ,false );
			setBooleantag(  pistola,"remplazando" ,false );
		
}

    
    /**
     * returns the action that specifies what animation to play when the items is being used
     */
    public EnumAction func_77661_b(ItemStack pistola)
    {
		
    	return EnumAction.NONE;
    }
     
    
     /**
      * Called when the item is created by the player (crafted or smelted).
      */
     public void func_77622_d(ItemStack pistola, World worldIn, EntityPlayer playerIn){
    	 // Crafted or smelted stacks get their tags seeded right away, not on the first tooltip.
    	 intialize(pistola , playerIn);
      }
  
     
     /**
      * Seeds the stack from its damage value. Values 1 to 5 give a 30-round type 1 magazine, 6 to
      * 10 a 60-round type 2, 11 to 15 a 99-round type 3, and anything else no magazine. Within
      * each group of five: the first is empty with type 1 ammo, the second to fourth are full with
      * ammo types 1 to 3, and the fifth holds a random 0 to mm-1 rounds of type 1 or 2. For
      * example, damage 8 gives 60 rounds of type 2 ammo in a type 2 magazine.
      */
     public static void intialize(ItemStack pistola  , EntityPlayer playerIn){
    	 int mm =0; int tc =0;switch (pistola.func_77960_j()){
    	 case  1:  case  2:  case  3: case  4: case  5: //municion
    	 mm = 30; tc =1; break;
    	 case  6:  case  7:  case  8: case  9: case  10: //municion
    	 mm = 60; tc =2; break;
    	 case  11:  case  12:  case  13: case  14: case  15: //municion
    	 mm = 99; tc =3; break;
    	 default:mm=0;tc=0;}
 	  	 int m =0; int tm =0;
 	  	 switch (pistola.func_77960_j()){  
 	  	 case 1 : case  6: case  11: m = 0;                                                                 tm = 1; break;
 	  	 case 2 : case  7: case  12: m = mm;                                                                 tm = 1;    break;
 	  	 case 3 : case  8: case  13: m = mm;                                                                 tm = 2;    break;
 	  	 case 4 : case  9: case  14: m = mm;                                                                 tm = 3;    break;
 	  	 case 5 : case  10: case  15: m = (int) (Math.random()*mm);                         tm = (int) (Math.random()*2)+1;  break;
 	  	 default:m=0;
 	 	    }

 	
 	  	setInttag(pistola,"municion",m);
 	  	setInttag(pistola,"municionmaxima",mm);
 	  	setInttag(pistola,"municiondisponible",0);
	    setInttag(pistola,"ciclosMaximos",0);
 	  	setInttag(pistola,"tipomunicion",tm);
 	  	setInttag(pistola,"tipomunicionmin",1);
 	  	setInttag(pistola,"tipomunicionmax",3);
 	  	setInttag(pistola,"tipocargador",tc);
 	  	setInttag(pistola,"tipocargadormin",0);
 	  	setInttag(pistola,"tipocargadormax",3);
 	  	
 	  	setInttag(pistola,"tipocargadorcambio",0);
 	  	setInttag(pistola,"tipodisparo",2);
  	  	setInttag(pistola,"tipodisparomin",0);
 	  	setInttag(pistola,"tipodisparomax",2);
			setInttag(  pistola,"numerodeserie" ,-1);
			
 	  	setBooleantag(  pistola,"enable" ,true );
 	  	setBooleantag(  pistola,"inicializado" ,true );
 	  	
 	  	setBooleantag(  pistola,"habilitar" ,false );
 	  	setBooleantag(  pistola,"habilitado" ,false );
 	  	setBooleantag(  pistola,"recargar" ,false );
 	  	setBooleantag(  pistola,"recargando" ,false );
 	  	setBooleantag(  pistola,"descargar" ,false );
 	  	setBooleantag(  pistola,"descargando" ,false );
 	  	setBooleantag(  pistola,"remplazar" ,false );
 	  	setBooleantag(  pistola,"remplazando" ,false );
 	  	setBooleantag(  pistola,"lrecargar" ,false );
 	  	setBooleantag(  pistola,"lrecargando" ,false );
 	  	setBooleantag(  pistola,"ldescargar" ,false );
 	  	setBooleantag(  pistola,"ldescargando" ,false );
 	  	setBooleantag(  pistola,"ldisparar" ,false );
 	  	setBooleantag(  pistola,"ldisparando" ,false );
 	  	// The launcher starts empty with room for one grenade, type 1 selected, cycling through
 	  	// types 1 to 3.
 	  	setInttag(  pistola,"lmunicion" ,0);
 	  	setInttag(  pistola,"lmunicionmaxima" ,1);
 	  	setInttag(  pistola,"lmuniciondisponible" ,0);
 	  	setInttag(  pistola,"ltipomunicion" ,1);
 	  	setInttag(  pistola,"ltipomunicionmin" ,1);
 	  	setInttag(  pistola,"ltipomunicionmax" ,3);
 	  	setBooleantag(  pistola,"detener" ,false );
 	  	
	 
     }
     
            
}
