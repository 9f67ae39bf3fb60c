/*
 * Applies command strings sent for a player to the tag compound of the item stack that player
 * holds, and to mercenary entities looked up by id. armas is the entry point: it compares the held
 * item against TaldaTroItems constants to pick a per-weapon handler, then separately parses entity
 * commands that carry an id. The handlers keep all weapon state in the stack's tags as int
 * counters and boolean flags. Request messages such as extraer set a flag to true, and completion
 * messages named after the action clear it again. Gear messages step a mode counter that is
 * clamped to min and max tags stored on the same stack. The get and set tag helpers at the end
 * attach a new compound to a stack that has none, so the first read of such a stack returns 9999
 * or false instead of a stored value.
 */
package taldatro.eventos;

import java.util.ArrayList;

import taldatro.Mercenary;
import taldatro.entidades.aldeanos.aldeanoMercenario;
import taldatro.entidades.fantasmaMercenario;
import taldatro.items.TaldaTroItems;
import taldatro.utilidades.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;

/**
 * All members are static and the class declares no fields, so every piece of weapon state lives in
 * the ItemStack tags passed to each call.
 */
public class CambiarParametrosEnArmas {

	/**
	 * Picks one of the fixed strings into salida by code: 0 and 1 give the hold-to-unload text,
	 * and 2 and 3 give the already-unloaded text. Any other code, including any meant for m4 or
	 * m5, leaves salida empty. pistola, pistolaLanzaGranadas and subfusil call it with 0 or 2.
	 */
	static void mensajes(EntityPlayer playerIn,int mensaje) {

		
		String salida="";
		String m0="presione rigth Click por 3 segundos para descargar";
		String m1="Hold rigth Click for 3 segundos to unload";
		String m2="Ya ha sido descargado";
		String m3="Alredy unload";
		String m4="No ha sido inicializado";
		String m5="has been not inicializated yet";
		
		switch (mensaje) {
		case 0: {
			salida=m0;
		}
		break;
		case 1: {
			salida=m1;
		}
		break;
		case 2: {
			salida=m2;
		}
		break;
		case 3: {
			salida=m3;
		}
		break;
		}
		
		
	}
	
	/**
	 * The held-item dispatch runs first, and only when a stack is present. The entity commands
	 * after it run whether or not anything is held, so one string can do both. For example,
	 * "stapp_42" also sets the stapp tag on a weapon handled by pistola0 or escopeta0, because
	 * those handlers test contains("stapp").
	 */
	public static void armas(EntityPlayer playerIn,String mensaje) {
		int hand=playerIn.field_71071_by.field_70461_c;
		ItemStack stack0 = playerIn.field_71071_by.func_70448_g();
		// Each comparison is a separate if rather than part of an else-if chain, so every constant
		// is tested. The vallesta*, arco*, escopeta* and lanzagranadas79M items, taladroPerforador
		// and revolverMagnum go to escopeta0. The fusil*, pistola* and subfusil* items go to
		// pistola0, the cargador* items go to cargador1, and taladroMercenario and
		// sierraMercenaria go to taladro.
		if (stack0 != null) {
			Item item0 = stack0.func_77973_b();
			if (item0.equals(TaldaTroItems.vallestaMercenaria))escopeta0(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.vallestaMercenariaDeMadera))escopeta0(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.arcoMercenario))escopeta0(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.arcoMercenarioDeMadera))escopeta0(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.taladroMercenario))taladro(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.sierraMercenaria))taladro(playerIn,mensaje,stack0);   		
			if (item0.equals(TaldaTroItems.subfusilAresFMG))pistola0(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.escopetaSPAS12))escopeta0(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.escopetaWinchester1200))escopeta0(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.lanzagranadas79M))escopeta0(playerIn,mensaje,stack0);
   		
			if (item0.equals(TaldaTroItems.taladroPerforador))escopeta0(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.cargador76239))cargador1(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.fusilSCARH))pistola0(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.fusilSCARHB))pistola0(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.fusilSCARHG))pistola0(playerIn,mensaje,stack0);
   		
			if (item0.equals(TaldaTroItems.fusil47AK))pistola0(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.fusil47AKB))pistola0(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.fusil47AKG))pistola0(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.cargador55645))cargador1(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.fusil200AK))pistola0(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.fusil200AKB))pistola0(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.fusil200AKG))pistola0(playerIn,mensaje,stack0);
   		
			if (item0.equals(TaldaTroItems.fusilM4A1))pistola0(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.fusilM4A1B))pistola0(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.fusilM4A1G))pistola0(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.fusilMarkLancer))pistola0(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.fusilMark2Lancer))pistola0(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.cargador5728))cargador1(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.pistola57NF))pistola0(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.subfusil57ar))pistola0(playerIn,mensaje,stack0);

			if (item0.equals(TaldaTroItems.subfusil90PNF))pistola0(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.cargadorFM9X))cargador1(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.pistolaFM92))pistola0(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.pistolaFM93R))pistola0(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.subfusilMP5T5))pistola0(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.pistolaMauserC92))pistola0(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.cargador45acp))cargador1(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.pistola1911colt))pistola0(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.pistolaDesertEagle))pistola0(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.pistolaSocom))pistola0(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.pistolaSocomS))pistola0(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.revolverMagnum))escopeta0(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.cargadorRedClub))cargador1(playerIn,mensaje,stack0);
			if (item0.equals(TaldaTroItems.pistolaRedClub))pistola0(playerIn,mensaje,stack0);
   		
		}
		
		// menu00 is routed to inventario, which tests the message again; stack0 may be null at
		// this point.
		if (mensaje.equals("menu00")) {
			inventario(playerIn,mensaje,stack0);
		}
		
		
		// The entity id follows a six-character prefix: "stapp_42" gives the substring "42", so ID
		// is 42. The code tests with contains, so it assumes the prefix sits at index 0. A parse
		// failure leaves ID at 0, and the ID>0 test then skips the lookup.
		if (mensaje.contains("stapp_")) {
			String sid=mensaje.substring(6);
			int ID=0;
			try
			{
				ID = Integer.parseInt(sid.trim());
			}
			catch(NumberFormatException nfe)
			{
			}
			if (ID>0) {
				World worldIn=playerIn.field_70170_p;
				// The id is resolved in the player's own world, and the instanceof test ignores
				// any id that names something other than a fantasmaMercenario.
				Entity temp00=worldIn.func_73045_a(ID);
				if (temp00!=null && temp00 instanceof fantasmaMercenario) {
					fantasmaMercenario fantasma=(fantasmaMercenario) temp00;
					fantasma.setStapp(true);
				}
			}
		}
		// UPapp_ and DWapp_ use the same id parsing but target aldeanoMercenario, and they pass
		// the player on to setUPapp or setDWapp.
		if (mensaje.contains("UPapp_")) {
			String sid=mensaje.substring(6);
			int ID=0;
			try
			{
				ID = Integer.parseInt(sid.trim());
			}
			catch(NumberFormatException nfe)
			{
			}
			if (ID>0) {
				World worldIn=playerIn.field_70170_p;
				Entity temp00=worldIn.func_73045_a(ID);
				if (temp00!=null && temp00 instanceof aldeanoMercenario) {
					aldeanoMercenario fantasma=(aldeanoMercenario) temp00;
					fantasma.setUPapp(true, playerIn);
				}
			}
			
			
			
		}
		if (mensaje.contains("DWapp_")) {
			String sid=mensaje.substring(6);
			int ID=0;
			try
			{
				ID = Integer.parseInt(sid.trim());
			}
			catch(NumberFormatException nfe)
			{
			}
			if (ID>0) {
				World worldIn=playerIn.field_70170_p;
				Entity temp00=worldIn.func_73045_a(ID);
				if (temp00!=null && temp00 instanceof aldeanoMercenario) {
					aldeanoMercenario fantasma=(aldeanoMercenario) temp00;
					fantasma.setDWapp(true, playerIn);
				}
			}
		}
		// BUY_ and BOT_ pack two numbers into the string. The single character at index 5 is the
		// item index IT, everything from index 6 on is the entity id, and index 4 is not read. For
		// "BUY_03123", IT is 3 and ID is 123. The length check keeps substring(5, 6) in range. A
		// string of exactly six characters leaves an empty id, so ID stays 0 and nothing is
		// bought.
		if (mensaje.contains("BUY_") && mensaje.length() >= 6) {
			String bid=mensaje.substring(5, 6);
			String sid=mensaje.substring(6);
			int ID=0;
			int IT=-1;
			try
			{
				ID = Integer.parseInt(sid.trim());
			}
			catch(NumberFormatException nfe)
			{
			}
			try
			{
				IT = Integer.parseInt(bid.trim());
			}
			catch(NumberFormatException nfe)
			{
			}
			
			// Both parses must succeed. IT starts at -1, so a non-digit at index 5 blocks the call
			// just as an ID of 0 does.
			if (ID>0 & IT>-1) {
				World worldIn=playerIn.field_70170_p;
				Entity temp00=worldIn.func_73045_a(ID);
				if (temp00!=null && temp00 instanceof aldeanoMercenario) {
					aldeanoMercenario fantasma=(aldeanoMercenario) temp00;
					fantasma.setBuyItem(IT,playerIn);
				}
			}
			
			
			
		}
		// Uses the same encoding as BUY_, but the result goes to setBotItem instead.
		if (mensaje.contains("BOT_") && mensaje.length() >= 6) {
			String bid=mensaje.substring(5, 6);
			String sid=mensaje.substring(6);
			int ID=0;
			int IT=-1;
			try
			{
				ID = Integer.parseInt(sid.trim());
			}
			catch(NumberFormatException nfe)
			{
			}
			try
			{
				IT = Integer.parseInt(bid.trim());
			}
			catch(NumberFormatException nfe)
			{
			}
			
			if (ID>0 & IT>-1) {
				World worldIn=playerIn.field_70170_p;
				Entity temp00=worldIn.func_73045_a(ID);
				if (temp00!=null && temp00 instanceof aldeanoMercenario) {
					aldeanoMercenario fantasma=(aldeanoMercenario) temp00;
					fantasma.setBotItem(IT,playerIn);
				}
			}
			
			
			
		}
	}

	

	/**
	 * Acts only for menu00, and only when field_72995_K of the player's world is false. It then
	 * opens GUI id 3 of Mercenary.instance with all three coordinates at zero.
	 */
	static void inventario(EntityPlayer playerIn,String mensaje,ItemStack pistola) {
		if (mensaje.equals("menu00") ) {
			World worldIn=playerIn.field_70170_p;
			boolean abrirMenuPropio=false;
			ItemStack gun=null;
			EntityLivingBase entidad2=null;
			if (!worldIn.field_72995_K) {
				if (playerIn instanceof EntityPlayer) {
					ArrayList<Entity> entidades=util.getAquienLeEstoyApuntando(worldIn,playerIn,5,3);
					int vecina=entidades.size();
					
					playerIn.openGui(Mercenary.instance, 3, worldIn, 0, 0, 0);

				}
			}
		}
		
		
	}
	
	/**
	 * extraer sets soltar to true. gearUp and geardown move movimiento by one, clamped to
	 * [movimientoMin, movimientoMax]. With min 0 and max 3, four gearUp messages starting from 0
	 * end at 3, and the fourth one writes 3 again.
	 */
	static void cuerda0(EntityPlayer playerIn,String mensaje,ItemStack cuerda) {
		int movimiento=getInttag(cuerda, "movimiento");
		int movimientoMax=getInttag(cuerda, "movimientoMax");
		int movimientoMin=getInttag(cuerda, "movimientoMin");
		boolean soltar=getBooleantag(cuerda,"soltar");
	
		if (mensaje.equals("extraer")) {
			soltar=true;
			setBooleantag(cuerda, "soltar", soltar);
		}
		if (mensaje.equals("gearUp")) {
			if (++movimiento>movimientoMax)movimiento=movimientoMax;
			setInttag(cuerda, "movimiento", movimiento);
		}
		if (mensaje.equals("geardown")) {
			if (--movimiento<movimientoMin)movimiento=movimientoMin;
			setInttag(cuerda, "movimiento", movimiento);
		}
		
		
	}
	/**
	 * The branch taken by extraer and by the gear messages depends on func_70093_af of the player.
	 * When it is true, extraer requests lextraer and the gear messages step ltipomunicion. When it
	 * is false, extraer requests extraer and the gear messages step tipodisparo. The stapp, lmuni_
	 * and accion= commands are handled the same way in both cases.
	 */
	static void pistola0(EntityPlayer playerIn,String mensaje,ItemStack pistola) {
		// On a stack with no tag compound, the first getInttag attaches one and returns 9999. So
		// tipodisparo becomes 9999, while the later reads return values from the compound that is
		// now attached.
		int tipodisparo=getInttag(pistola, "tipodisparo");
		int tipodisparomin=getInttag(pistola, "tipodisparomin");
		int tipodisparomax=getInttag(pistola, "tipodisparomax");
		int ltipomunicion=getInttag(pistola, "ltipomunicion");
		int ltipomunicionmin=getInttag(pistola, "ltipomunicionmin");
		int ltipomunicionmax=getInttag(pistola, "ltipomunicionmax");
		
		if (playerIn.func_70093_af()) {
			if (mensaje.equals("extraer")) {
				if (pistola!=null) {
					// The extraction request is raised only while accion is 0, so any other accion
					// value, such as one set through accion=, blocks it.
					int accion=util.getInttag(pistola, "accion");
					if (accion==0)	util.setBooleantag(pistola, "lextraer", true);
				}
			}		
		}else {
			if (mensaje.equals("extraer")) {
				if (pistola!=null) {
					int accion=util.getInttag(pistola, "accion");
					if (accion==0)	util.setBooleantag(pistola, "extraer", true);
				}
			}		
			
		}
		
		// contains matches any string with stapp in it, including the stapp_<id> entity command
		// that armas also handles.
		if (mensaje.contains("stapp")) {
			if (pistola!=null)	util.setBooleantag(pistola, "stapp", true);
		}
	
		// lmuni_<n> takes n from lmunicion with a floor of 0. With lmunicion at 7, "lmuni_10"
		// stores 0 and "lmuni_3" stores 4. An n that is 0, negative or unparsable changes nothing.
		if (mensaje.contains("lmuni_")) {
			String sid=mensaje.substring(6);
			int ID=0;
			try
			{
				ID = Integer.parseInt(sid.trim());
			}
			catch(NumberFormatException nfe)
			{
			}
			if (ID>0) {
				int lmunicion=util.getInttag(pistola, "lmunicion");
				lmunicion-=ID;
				if (lmunicion<0)lmunicion=0;
				util.setInttag(pistola, "lmunicion", lmunicion);
				
				
			}
		}
		
		
		// accion=<n> stores n only when the current accion is below 1, so once a positive action
		// is set, later accion= messages leave it alone. An unparsable value stores 0.
		if (mensaje.contains("accion=")) {
			String sid=mensaje.substring(7);
			int accion=0;
			try
			{
				accion = Integer.parseInt(sid.trim());
			}
			catch(NumberFormatException nfe)
			{
			}
			if (util.getInttag(pistola, "accion")<1)util.setInttag(pistola, "accion", accion);				
			
		}
		
		if (playerIn.func_70093_af()) {
			int lmunicion=util.getInttag(pistola, "lmunicion");
			// ltipomunicion can change only while lmunicion is below 1, which is read fresh here
			// rather than from the values read at the top.
			if (lmunicion<1) {
				if (mensaje.equals("gearUp")) {
					if (++ltipomunicion>ltipomunicionmax)ltipomunicion=ltipomunicionmax;
					setInttag(pistola, "ltipomunicion", ltipomunicion);
				
				}
				if (mensaje.equals("geardown")) {
					if (--ltipomunicion<ltipomunicionmin)ltipomunicion=ltipomunicionmin;
					setInttag(pistola, "ltipomunicion", ltipomunicion);
					
				}
				
			}
					
			
			
		}else {
				// The fire mode steps by one and is clamped to [tipodisparomin, tipodisparomax].
				// With min 1 and max 3, a gearUp at 3 writes 3 again.
				if (mensaje.equals("gearUp")) {
					if (++tipodisparo>tipodisparomax)tipodisparo=tipodisparomax;
					setInttag(pistola, "tipodisparo", tipodisparo);
				}
				if (mensaje.equals("geardown")) {
					if (--tipodisparo<tipodisparomin)tipodisparo=tipodisparomin;
					setInttag(pistola, "tipodisparo", tipodisparo);
				}
		}
		
				
		
	}
	/**
	 * Uses the same command set as pistola0 but without the func_70093_af split: extraer always
	 * uses the extraer tag, and the gear messages step tipomunicion rather than a fire mode.
	 */
	static void escopeta0(EntityPlayer playerIn,String mensaje,ItemStack pistola) {
		int municion=getInttag(pistola,"municion");
		int tipomunicion=getInttag(pistola, "tipomunicion");
		int tipomunicionmin=getInttag(pistola, "tipomunicionmin");
		int tipomunicionmax=getInttag(pistola, "tipomunicionmax");
		if (mensaje.equals("extraer")) {
				if (pistola!=null) {
					int accion=util.getInttag(pistola, "accion");
					if (accion==0)	util.setBooleantag(pistola, "extraer", true);
				}
		}		

		if (mensaje.contains("stapp")) {
			if (pistola!=null)	util.setBooleantag(pistola, "stapp", true);
		}
	
		if (mensaje.contains("lmuni_")) {
			String sid=mensaje.substring(6);
			int ID=0;
			try
			{
				ID = Integer.parseInt(sid.trim());
			}
			catch(NumberFormatException nfe)
			{
			}
			if (ID>0) {
				int lmunicion=util.getInttag(pistola, "lmunicion");
				lmunicion-=ID;
				if (lmunicion<0)lmunicion=0;
				util.setInttag(pistola, "lmunicion", lmunicion);
				
				
			}
		}
		
		
		if (mensaje.contains("accion=")) {
			String sid=mensaje.substring(7);
			int accion=0;
			try
			{
				accion = Integer.parseInt(sid.trim());
			}
			catch(NumberFormatException nfe)
			{
			}
			if (util.getInttag(pistola, "accion")<1)util.setInttag(pistola, "accion", accion);				
			
		}
		
		// municion was read before any command ran. The ammunition type changes only while it is
		// below 1, and stays clamped to [tipomunicionmin, tipomunicionmax].
		if (municion<1) {
			if (mensaje.equals("gearUp")) {
				if (++tipomunicion>tipomunicionmax)tipomunicion=tipomunicionmax;
				setInttag(pistola, "tipomunicion", tipomunicion);
			}
			if (mensaje.equals("geardown")) {
				if (--tipomunicion<tipomunicionmin)tipomunicion=tipomunicionmin;
				setInttag(pistola, "tipomunicion", tipomunicion);
			}
			
		}
				
		
	}
	/**
	 * Drives a tag state machine. Request messages such as extraer, habilitar1 or lrecargar1 set a
	 * flag to true. Completion messages named after an action (descargar, recargar, lrecargar,
	 * remplazar, apagar, ldisparando) clear that action's request and in-progress flags, together
	 * with habilitar and habilitado.
	 */
	static void pistola1(EntityPlayer playerIn,String mensaje,ItemStack pistola) {
		int tipodisparo=getInttag(pistola, "tipodisparo");
		int tipodisparomin=getInttag(pistola, "tipodisparomin");
		int tipodisparomax=getInttag(pistola, "tipodisparomax");
		int tipocargador=getInttag(pistola,"tipocargador");
		boolean recargando=getBooleantag(pistola, "recargando");
		boolean descargando=getBooleantag(pistola, "descargando");
		boolean remplazando=getBooleantag(pistola, "remplazando");
	
		if (mensaje.equals("extraer")) {
			// A new reload or unload is requested only when neither recargando nor descargando is
			// set. A tipocargador of 0 selects recargar, and any other value selects descargar.
			if (!recargando&!descargando) {
				setBooleantag(pistola, "habilitar", true);
				if (tipocargador==0) {
					setBooleantag(pistola, "recargar", true);
				}else {
					setBooleantag(pistola, "descargar", true);
				}
			}
			

			
			// Whether or not the check above passed, each stack stored in the weapon's Inventory
			// list is passed to func_72838_d as a new EntityItem at the player's coordinates. An
			// empty list then replaces the old one and the compound is written back, so the next
			// extraer finds nothing left to drop.
			NBTTagCompound tagCompund=pistola.func_77978_p();
			if (tagCompund!=null) {
				NBTTagList nbttaglist = tagCompund.func_150295_c("Inventory", 10);
				World worldIn=playerIn.field_70170_p;
				double dx=playerIn.field_70165_t;
				double dy=playerIn.field_70163_u;
				double dz=playerIn.field_70161_v;
				for (int i = 0; i < nbttaglist.func_74745_c(); ++i) {
	                ItemStack itemstack = ItemStack.func_77949_a(nbttaglist.func_150305_b(i));
	                  if (itemstack != null) {
	                	  worldIn.func_72838_d(new EntityItem(worldIn,dx,dy,dz,itemstack));
	                  }
				}
				nbttaglist = new NBTTagList();
                tagCompund.func_74782_a("Inventory",nbttaglist);
	    		pistola.func_77982_d(tagCompund);
				
			}
			
			
			
		}
		if (mensaje.equals("gearUp")) {
			if (++tipodisparo>tipodisparomax)tipodisparo=tipodisparomax;
			setInttag(pistola, "tipodisparo", tipodisparo);
		}
		if (mensaje.equals("geardown")) {
			if (--tipodisparo<tipodisparomin)tipodisparo=tipodisparomin;
			setInttag(pistola, "tipodisparo", tipodisparo);
		}
		// habilitado after an unload depends on remplazando as read at the start of the call: a
		// replace in progress leaves it true, and otherwise it is set false.
		if (mensaje.equals("descargar")) {
			setBooleantag(pistola, "descargar", false);
			setBooleantag(pistola, "descargando", false);
			setBooleantag(pistola, "habilitar", false);
			if (remplazando) {
				setBooleantag(pistola, "habilitado", true);

			}else {
				setBooleantag(pistola, "habilitado", false);
			}
		}
		// Completing a reload also ends any replace, because remplazar and remplazando are cleared
		// here too.
		if (mensaje.equals("recargar")) {
			setBooleantag(pistola, "recargar", false);
			setBooleantag(pistola, "recargando", false);
			setBooleantag(pistola, "remplazar", false);
			setBooleantag(pistola, "remplazando", false);
			setBooleantag(pistola, "habilitar", false);
			setBooleantag(pistola, "habilitado", false);
		}
		
		
		if (mensaje.equals("lrecargar")) {
			setBooleantag(pistola, "lrecargar", false);
			setBooleantag(pistola, "lrecargando", false);
			setBooleantag(pistola, "habilitar", false);
			setBooleantag(pistola, "habilitado", false);
		}
	
		if (mensaje.equals("remplazar")) {
			setBooleantag(pistola, "remplazar", false);
			setBooleantag(pistola, "remplazando", false);
			setBooleantag(pistola, "habilitar", false);
			setBooleantag(pistola, "habilitado", false);
		}			
		if (mensaje.equals("apagar")) {
			setBooleantag(pistola, "encender", false);
			setBooleantag(pistola, "encendida", false);
			setBooleantag(pistola, "cortando", false);
			setBooleantag(pistola, "detener", false);
			setBooleantag(pistola, "habilitar", false);
			setBooleantag(pistola, "habilitado", false);
		}			
		
		// LCLK<n> overwrites lmunicion with n, so "LCLK12" stores 12. If the suffix does not
		// parse, the current lmunicion is read and written back unchanged. The suffix is not
		// trimmed here, so "LCLK 12" keeps the old value.
		if (mensaje.contains("LCLK")) {
			int lmunicion=0;
			String slmunicion=mensaje.substring(4, mensaje.length());
			try
			{
				lmunicion = Integer.parseInt(slmunicion);
			}
			catch(NumberFormatException nfe)
			{
				lmunicion = getInttag(pistola,"lmunicion");
			}
			setInttag(pistola, "lmunicion", lmunicion);
		}

		if (mensaje.equals("ldisparando")) {
			setBooleantag(pistola, "ldisparar", false);
			setBooleantag(pistola, "ldisparando", false);
			setBooleantag(pistola, "habilitar", false);
			setBooleantag(pistola, "habilitado", false);
		}			
		// habilitar1 and habilitar0, and the l-prefixed 1/0 pairs below, each set or clear a
		// single request flag without touching any in-progress flag.
		if (mensaje.equals("habilitar1")) {
			setBooleantag(pistola, "habilitar", true);
		}
		if (mensaje.equals("habilitar0")) {
			setBooleantag(pistola, "habilitar", false);
		}
		
		
		if (mensaje.equals("lrecargar1")) {
			setBooleantag(pistola, "lrecargar", true);
		}
		if (mensaje.equals("lrecargar0")) {
			setBooleantag(pistola, "lrecargar", false);
		}

		if (mensaje.equals("ldescargar1")) {
			setBooleantag(pistola, "ldescargar", true);
		}
		if (mensaje.equals("ldescargar0")) {
			setBooleantag(pistola, "ldescargar", false);
		}

		if (mensaje.equals("ldisparar1")) {
			setBooleantag(pistola, "ldisparar", true);
		}
		if (mensaje.equals("ldisparar0")) {
			setBooleantag(pistola, "ldisparar", false);
		}

		
		// Clears detener, habilitar and habilitado, plus the request and in-progress flags of
		// every action. It does not touch encender, encendida or cortando, which only apagar
		// clears.
		if (mensaje.equals("reset0")) {
			setBooleantag(pistola, "detener", false);
			setBooleantag(pistola, "habilitar", false);
			setBooleantag(pistola, "habilitado", false);
			setBooleantag(pistola, "ldisparar", false);
			setBooleantag(pistola, "lrecargar", false);
			setBooleantag(pistola, "lrecargando", false);
			setBooleantag(pistola, "ldescargar", false);
			setBooleantag(pistola, "ldescargando", false);
			setBooleantag(pistola, "ldisparar", false);
			setBooleantag(pistola, "ldisparando", false);
			setBooleantag(pistola, "recargar", false);
			setBooleantag(pistola, "recargando", false);
			setBooleantag(pistola, "descargar", false);
			setBooleantag(pistola, "descargando", false);
			setBooleantag(pistola, "remplazar", false);
			setBooleantag(pistola, "remplazando", false);
		}
		
		
		
		
				
		
	}
	/**
	 * Extends the pistola1 scheme with a second ammunition track kept in the l-prefixed tags.
	 * Besides recargando and descargando, extraer also waits for lrecargando and ldescargando to
	 * be clear. When func_70093_af is true, it requests ldescargar instead of a reload or unload,
	 * and only if lmunicion is above 0.
	 */
	static void pistola2(EntityPlayer playerIn,String mensaje,ItemStack pistola) {
		int tipodisparo=getInttag(pistola, "tipodisparo");
		int tipodisparomin=getInttag(pistola, "tipodisparomin");
		int tipodisparomax=getInttag(pistola, "tipodisparomax");
		int tipocargador=getInttag(pistola,"tipocargador");
		boolean recargando=getBooleantag(pistola, "recargando");
		boolean descargando=getBooleantag(pistola, "descargando");
		boolean lrecargando=getBooleantag(pistola, "lrecargando");
		boolean ldescargando=getBooleantag(pistola, "ldescargando");
		boolean remplazando=getBooleantag(pistola, "remplazando");
	
		if (mensaje.equals("extraer")) {
			if (!recargando&!descargando&!lrecargando&!ldescargando) {
				setBooleantag(pistola, "habilitar", true);
				if (playerIn.func_70093_af()) {
					int lmunicion=getInttag(pistola, "lmunicion");
					if (lmunicion>0)setBooleantag(pistola, "ldescargar", true);
				}else {
					if (tipocargador==0) {
						setBooleantag(pistola, "recargar", true);
					}else {
						setBooleantag(pistola, "descargar", true);
					}
				}
			}
			
			// Like pistola1, this drops the stored Inventory list at the player's coordinates and
			// then empties it, even when the request check above failed.
			NBTTagCompound tagCompund=pistola.func_77978_p();
			if (tagCompund!=null) {
				NBTTagList nbttaglist = tagCompund.func_150295_c("Inventory", 10);
				World worldIn=playerIn.field_70170_p;
				double dx=playerIn.field_70165_t;
				double dy=playerIn.field_70163_u;
				double dz=playerIn.field_70161_v;
				for (int i = 0; i < nbttaglist.func_74745_c(); ++i) {
	                ItemStack itemstack = ItemStack.func_77949_a(nbttaglist.func_150305_b(i));
	                  if (itemstack != null) {
	                	  worldIn.func_72838_d(new EntityItem(worldIn,dx,dy,dz,itemstack));
	                  }
				}
				nbttaglist = new NBTTagList();
                tagCompund.func_74782_a("Inventory",nbttaglist);
	    		pistola.func_77982_d(tagCompund);
				
			}
			
			
			
		}
		// When func_70093_af is true, the gear messages step ltipomunicion within its min and max,
		// and only while lmunicion is 0 or less. Otherwise they step tipodisparo within
		// tipodisparomin and tipodisparomax.
		if (mensaje.equals("gearUp")) {
			if (playerIn.func_70093_af()) {
				int lmunicion=getInttag(pistola, "lmunicion");
				int ltipomunicion=getInttag(pistola, "ltipomunicion");
				int ltipomunicionmin=getInttag(pistola, "ltipomunicionmin");
				int ltipomunicionmax=getInttag(pistola, "ltipomunicionmax");
				if (lmunicion<=0) {
					if (++ltipomunicion>ltipomunicionmax)ltipomunicion=ltipomunicionmax;
					setInttag(pistola, "ltipomunicion", ltipomunicion);
				}
			}else {
				if (++tipodisparo>tipodisparomax)tipodisparo=tipodisparomax;
				setInttag(pistola, "tipodisparo", tipodisparo);
			}
		}
		if (mensaje.equals("geardown")) {
			if (playerIn.func_70093_af()) {
				int lmunicion=getInttag(pistola, "lmunicion");
				int ltipomunicion=getInttag(pistola, "ltipomunicion");
				int ltipomunicionmin=getInttag(pistola, "ltipomunicionmin");
				int ltipomunicionmax=getInttag(pistola, "ltipomunicionmax");
				if (lmunicion<=0) {
					if (--ltipomunicion<ltipomunicionmin)ltipomunicion=ltipomunicionmin;
					setInttag(pistola, "ltipomunicion", ltipomunicion);
				}
				
				
			}else {
				if (--tipodisparo<tipodisparomin)tipodisparo=tipodisparomin;
				setInttag(pistola, "tipodisparo", tipodisparo);
			}
			
		}
		if (mensaje.equals("descargar")) {
			setBooleantag(pistola, "descargar", false);
			setBooleantag(pistola, "descargando", false);
			setBooleantag(pistola, "habilitar", false);
			if (remplazando) {
				setBooleantag(pistola, "habilitado", true);

			}else {
				setBooleantag(pistola, "habilitado", false);
			}
		}
		if (mensaje.equals("recargar")) {
			setBooleantag(pistola, "recargar", false);
			setBooleantag(pistola, "recargando", false);
			setBooleantag(pistola, "remplazar", false);
			setBooleantag(pistola, "remplazando", false);
			setBooleantag(pistola, "habilitar", false);
			setBooleantag(pistola, "habilitado", false);
		}
		
		if (mensaje.equals("lrecargar")) {
			setBooleantag(pistola, "lrecargar", false);
			setBooleantag(pistola, "lrecargando", false);
			setBooleantag(pistola, "habilitar", false);
			setBooleantag(pistola, "habilitado", false);
		}
	
		// Completion message for the secondary unload, which pistola1 does not handle.
		if (mensaje.equals("ldescargar")) {
			setBooleantag(pistola, "ldescargar", false);
			setBooleantag(pistola, "ldescargando", false);
			setBooleantag(pistola, "habilitar", false);
			setBooleantag(pistola, "habilitado", false);
		}			
		
		
		if (mensaje.equals("remplazar")) {
			setBooleantag(pistola, "remplazar", false);
			setBooleantag(pistola, "remplazando", false);
			setBooleantag(pistola, "habilitar", false);
			setBooleantag(pistola, "habilitado", false);
		}			
		if (mensaje.equals("apagar")) {
			setBooleantag(pistola, "encender", false);
			setBooleantag(pistola, "encendida", false);
			setBooleantag(pistola, "cortando", false);
			setBooleantag(pistola, "detener", false);
			setBooleantag(pistola, "habilitar", false);
			setBooleantag(pistola, "habilitado", false);
		}			
		
		// Same LCLK parsing as pistola1: an unparsable or untrimmed suffix writes the current
		// lmunicion back.
		if (mensaje.contains("LCLK")) {
			int lmunicion=0;
			String slmunicion=mensaje.substring(4, mensaje.length());
			try
			{
				lmunicion = Integer.parseInt(slmunicion);
			}
			catch(NumberFormatException nfe)
			{
				lmunicion = getInttag(pistola,"lmunicion");
			}
			setInttag(pistola, "lmunicion", lmunicion);
		}

		if (mensaje.equals("ldisparando")) {
			setBooleantag(pistola, "ldisparar", false);
			setBooleantag(pistola, "ldisparando", false);
			setBooleantag(pistola, "habilitar", false);
			setBooleantag(pistola, "habilitado", false);
		}			
		if (mensaje.equals("habilitar1")) {
			setBooleantag(pistola, "habilitar", true);
		}
		if (mensaje.equals("habilitar0")) {
			setBooleantag(pistola, "habilitar", false);
		}
		
		
		if (mensaje.equals("lrecargar1")) {
			setBooleantag(pistola, "lrecargar", true);
		}
		if (mensaje.equals("lrecargar0")) {
			setBooleantag(pistola, "lrecargar", false);
		}

		if (mensaje.equals("ldescargar1")) {
			setBooleantag(pistola, "ldescargar", true);
		}
		if (mensaje.equals("ldescargar0")) {
			setBooleantag(pistola, "ldescargar", false);
		}

		if (mensaje.equals("ldisparar1")) {
			setBooleantag(pistola, "ldisparar", true);
		}
		if (mensaje.equals("ldisparar0")) {
			setBooleantag(pistola, "ldisparar", false);
		}

		

		
		
		
		if (mensaje.equals("reset0")) {
			setBooleantag(pistola, "detener", false);
			setBooleantag(pistola, "habilitar", false);
			setBooleantag(pistola, "habilitado", false);
			setBooleantag(pistola, "ldisparar", false);
			setBooleantag(pistola, "lrecargar", false);
			setBooleantag(pistola, "lrecargando", false);
			setBooleantag(pistola, "ldescargar", false);
			setBooleantag(pistola, "ldescargando", false);
			setBooleantag(pistola, "ldisparar", false);
			setBooleantag(pistola, "ldisparando", false);
			setBooleantag(pistola, "recargar", false);
			setBooleantag(pistola, "recargando", false);
			setBooleantag(pistola, "descargar", false);
			setBooleantag(pistola, "descargando", false);
			setBooleantag(pistola, "remplazar", false);
			setBooleantag(pistola, "remplazando", false);
		}
		
		
		
		
				
		
	}
	/**
	 * extraer toggles an unload request. If descargar or descargando is already set, both are
	 * cleared. Otherwise descargar is set only when municion is at least 1. In every case recargar
	 * and recargando are cleared, so extraer also cancels a reload.
	 */
	static void cargador1(EntityPlayer playerIn,String mensaje,ItemStack cargador) {
		int municion=getInttag(cargador,"municion");
		int tipomunicion=getInttag(cargador, "tipomunicion");
		int tipomunicionmin=getInttag(cargador, "tipomunicionmin");
		int tipomunicionmax=getInttag(cargador, "tipomunicionmax");
		boolean descargando=getBooleantag(cargador, "descargando");
		boolean descargar=getBooleantag(cargador, "descargar");
		boolean recargando=getBooleantag(cargador, "recargando");
	
		if (mensaje.equals("extraer")) {
			if (descargar|descargando) {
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
			setBooleantag(cargador, "recargar", false);
			setBooleantag(cargador, "recargando", false);
		}
		
		// tipomunicion moves only when the magazine is empty, meaning municion is exactly 0.
		if (mensaje.equals("gearUp") & municion==0) {
			tipomunicion++;
		}
		if (mensaje.equals("geardown") & municion==0) {
			tipomunicion--;
		}
		// The clamp and the write run on every gear message, even when municion is not 0, so an
		// out-of-range stored type is pulled back into range. With min 0, max 2, a stored 5 and
		// municion 3, gearUp writes 2. The min clamp runs first, so if min exceeds max, the result
		// is max.
		if (mensaje.equals("gearUp") | mensaje.equals("geardown")) {
			
			if (tipomunicion<tipomunicionmin)tipomunicion=tipomunicionmin;
			if (tipomunicion>tipomunicionmax)tipomunicion=tipomunicionmax;
			setInttag(cargador, "tipomunicion", tipomunicion);
			
		}
		
	}
	
	/**
	 * Works like cargador1, except that extraer flips a single unload flag on each call regardless
	 * of municion and leaves the reload flags alone.
	 */
	static void cargador(EntityPlayer playerIn,String mensaje,ItemStack cargador) {
		int municion=getInttag(cargador,"municion");
		int tipomunicion=getInttag(cargador, "tipomunicion");
		int tipomunicionmin=getInttag(cargador, "tipomunicionmin");
		int tipomunicionmax=getInttag(cargador, "tipomunicionmax");
		boolean unload=getBooleantag(cargador, "unload");
	
		if (mensaje.equals("extraer")) {
			if (unload) {
				setBooleantag(cargador, "unload", false);
			}else {
				setBooleantag(cargador, "unload", true);
			}
			
		}
		
		if (mensaje.equals("gearUp") & municion==0) {
			tipomunicion++;
		}
		if (mensaje.equals("geardown") & municion==0) {
			tipomunicion--;
		}
		if (mensaje.equals("gearUp") | mensaje.equals("geardown")) {
			
			if (tipomunicion<tipomunicionmin)tipomunicion=tipomunicionmin;
			if (tipomunicion>tipomunicionmax)tipomunicion=tipomunicionmax;
			setInttag(cargador, "tipomunicion", tipomunicion);
			
		}
		
	}

	/**
	 * extraer acts only when tipocargador is above 0. It then clears reload and shoot, flips
	 * unload, and calls mensajes with code 0. With a tipocargador of 0 or less, it only calls
	 * mensajes with code 2. The gear messages step tipodisparo within its stored min and max.
	 */
	static void pistola(EntityPlayer playerIn,String mensaje,ItemStack pistola) {
		int tipodisparo=getInttag(pistola, "tipodisparo");
		int tipodisparomin=getInttag(pistola, "tipodisparomin");
		int tipodisparomax=getInttag(pistola, "tipodisparomax");
		boolean unload=getBooleantag(pistola, "unload");
	
		if (mensaje.equals("extraer")) {
			int tipocargador=getInttag(pistola,"tipocargador");
			if (tipocargador>0) {
				setBooleantag(pistola, "reload", false);
				setBooleantag(pistola, "shoot", false);
				
				if (unload) {
					setBooleantag(pistola, "unload", false);
				}else {
					setBooleantag(pistola, "unload", true);
				}
				
				
				
			mensajes(playerIn,0);
			}else {
				mensajes(playerIn,2);
			}
			
			
		}
		if (mensaje.equals("gearUp")) {
			if (++tipodisparo>tipodisparomax)tipodisparo=tipodisparomax;
			setInttag(pistola, "tipodisparo", tipodisparo);
		}
		if (mensaje.equals("geardown")) {
			if (--tipodisparo<tipodisparomin)tipodisparo=tipodisparomin;
			setInttag(pistola, "tipodisparo", tipodisparo);
		}
		
	}

	/**
	 * Handles extraer the same way as pistola. gearUp is clamped at tipodisparomax. A geardown
	 * that would go below tipodisparomin is instead held at that minimum and, when Gmunicion is 0,
	 * steps Gtipomunicion down.
	 */
	static void pistolaLanzaGranadas(EntityPlayer playerIn,String mensaje,ItemStack pistola) {
		int tipodisparo=getInttag(pistola, "tipodisparo");
		int tipodisparomin=getInttag(pistola, "tipodisparomin");
		int tipodisparomax=getInttag(pistola, "tipodisparomax");
		boolean unload=getBooleantag(pistola, "unload");
	
		if (mensaje.equals("extraer")) {
			int tipocargador=getInttag(pistola,"tipocargador");
			if (tipocargador>0) {
				setBooleantag(pistola, "reload", false);
				setBooleantag(pistola, "shoot", false);
				
				if (unload) {
					setBooleantag(pistola, "unload", false);
				}else {
					setBooleantag(pistola, "unload", true);
				}
				
				
				
			mensajes(playerIn,0);
			}else {
				mensajes(playerIn,2);
			}
			
		}
				
		if (mensaje.equals("gearUp")) {
			if (++tipodisparo>tipodisparomax)tipodisparo=tipodisparomax;
			setInttag(pistola, "tipodisparo", tipodisparo);
		}
		if (mensaje.equals("geardown")) {
			if (--tipodisparo<tipodisparomin) {
				
				tipodisparo=tipodisparomin;
				int Gmunicion=getInttag(pistola,"Gmunicion");
				int Gtipomunicion=getInttag(pistola, "Gtipomunicion");
				int Gtipomunicionmin=getInttag(pistola, "Gtipomunicionmin");
				int Gtipomunicionmax=getInttag(pistola, "Gtipomunicionmax");
				if (Gmunicion==0) {
					// Going below Gtipomunicionmin wraps to Gtipomunicionmax. With min 0 and max
					// 2, repeated geardown at the lowest fire mode takes a Gtipomunicion of 2
					// through 1, 0, 2. The next check pulls a stored value above the max back down
					// to the max.
					if (--Gtipomunicion<Gtipomunicionmin)Gtipomunicion=Gtipomunicionmax;
					if (Gtipomunicion>Gtipomunicionmax)Gtipomunicion=Gtipomunicionmax;
					setInttag(pistola, "Gtipomunicion", Gtipomunicion);
					
				}
				
			}
			// tipodisparo is written on every geardown, whether or not it hit the floor.
			setInttag(pistola, "tipodisparo", tipodisparo);
			
			
		}
		
	}
	
	
	/**
	 * Unlike pistola, extraer always sets unload to true rather than flipping it, and geardown
	 * floors tipodisparo at 0 instead of at a stored minimum.
	 */
	static void subfusil(EntityPlayer playerIn,String mensaje,ItemStack subfusil) {
		int tipodisparo=getInttag(subfusil, "tipodisparo");
		int tipodisparomax=getInttag(subfusil, "tipodisparomax");
	
		if (mensaje.equals("extraer")) {
			int tipocargador=getInttag(subfusil,"tipocargador");
			if (tipocargador>0) {
				setBooleantag(subfusil, "reload", false);
				setBooleantag(subfusil, "shoot", false);

				setBooleantag(subfusil, "unload", true);
				
			mensajes(playerIn,0);
			}else {
				mensajes(playerIn,2);
			}
			
			
		}
		if (mensaje.equals("gearUp")) {
			if (++tipodisparo>tipodisparomax)tipodisparo=tipodisparomax;
			setInttag(subfusil, "tipodisparo", tipodisparo);
		}
		if (mensaje.equals("geardown")) {
			if (--tipodisparo<0)tipodisparo=0;
			setInttag(subfusil, "tipodisparo", tipodisparo);
		}
		
	}
	/**
	 * Only the gear messages write to the stack: tipodisparo steps by one within [1,
	 * tipodisparomax]. If tipodisparomax is below 1, gearUp writes tipodisparomax and geardown
	 * writes 1.
	 */
	static void taladro(EntityPlayer playerIn,String mensaje,ItemStack taladro) {
		int tipomunicion=getInttag(taladro, "tipomunicion");
		int tipomunicionmax=getInttag(taladro, "tipomunicionmax");
		int municion=getInttag(taladro,"municion");
		int tipodisparo=getInttag(taladro, "tipodisparo");
		int tipodisparomax=getInttag(taladro, "tipodisparomax");
		
		if (tipomunicion<0|tipomunicion>tipomunicionmax)	tipomunicion=0;  
		
		if (mensaje.equals("gearUp")) {
			if (++tipodisparo>tipodisparomax)tipodisparo=tipodisparomax;
			setInttag(taladro, "tipodisparo", tipodisparo);
		}
		if (mensaje.equals("geardown")) {
			if (--tipodisparo<1)tipodisparo=1;
			setInttag(taladro, "tipodisparo", tipodisparo);
		}
		
}

	/**
	 * Writes the default tag set to a stack. Every counter is 0 except tipodisparo, which is 1,
	 * and tipodisparomax and tipomunicionmax, which are 2. The four action flags are false and
	 * strength is 0. inicializado is written last, so a stack that has it set to true already had
	 * every earlier tag here written.
	 */
	public static void intialize(ItemStack arco, EntityPlayer playerIn) {
		setInttag(arco, "texturajson", 0);
		setInttag(arco, "municion", 0);
		setInttag(arco, "municionmaxima", 0);
		setInttag(arco, "municiondisponible", 0);
		setInttag(arco, "tipodisparo", 1);
		setInttag(arco, "tipodisparomax", 2);
		setInttag(arco, "tipomunicion", 0);
		setInttag(arco, "tipomunicionmax", 2);
		setInttag(arco, "tipocargador", 0);
		setInttag(arco, "tipocargadormax", 0);
		
		setBooleantag(arco, "reload", false);
		setBooleantag(arco, "shoot", false);
		setBooleantag(arco, "unload", false);
		setBooleantag(arco, "enable", false);

		setFloattag(arco, "strength", 0);
		setBooleantag(arco, "inicializado", true);
	}

	
	/**
	 * Returns a two-element list: the total count of cosa in the scanned slots, then how many more
	 * would fit. Slots from 0 up to the reported inventory size minus four are scanned, so the
	 * four highest-numbered slots are not counted. For example, with maxStaacksize 64, matching
	 * stacks of 30 and 10 and three empty slots, it returns [40, 2*64-40+3*64], which is [40,
	 * 280].
	 */
	public static ArrayList<Integer> cuantosHayCuantosCaben(EntityPlayer playerIn, Item cosa) {
		ArrayList<Integer> salida=new ArrayList<Integer>(); 
		ArrayList<Integer> vacio=new ArrayList<Integer>(); 
		ArrayList<Integer> conteos=new ArrayList<Integer>(); 
		conteos.clear();
		vacio.clear();
		vacio.add(0);
		
		salida.clear();
		// In salida and vacio, element 0 is a placeholder that is later overwritten with a count.
		// The remaining elements hold slot indices, so size()-1 gives the number of matching or
		// empty slots.
		salida.add(0);
		int cantidad=0;
		int invSize = playerIn.field_71071_by.func_70302_i_()-4;
		ItemStack invStack=null;
		Item invItem=null;
		for (int invSlot = 0; invSlot < invSize; invSlot++) {	
			invStack = playerIn.field_71071_by.func_70301_a(invSlot);
			if (invStack != null) {
				invItem = invStack.func_77973_b();
	        	if (invItem.equals(cosa)){
	        		salida.add(invSlot);
	        		cantidad+=invStack.field_77994_a;
	        		
	        	}
			}else {
				vacio.add(invSlot);
			}
		}
		salida.set(0,cantidad);
		vacio.set(0,vacio.size()-1);
		
		int maxStaacksize=cosa.func_77639_j();
		// Room inside partly filled stacks is the number of matching stacks times maxStaacksize,
		// minus cantidad. Each empty slot then adds a full maxStaacksize.
		int cantidadUbicable=(((salida.size()-1)*maxStaacksize)-cantidad+(maxStaacksize*vacio.get(0)));

		
	conteos.add(cantidad);
	conteos.add(cantidadUbicable);
			
		return conteos;
	}
	
	
	
	
	/**
	 * When the stack has no compound, this attaches an empty one and returns the fresh
	 * five-element array with 9999 in slot 0. Otherwise it returns whatever func_74759_k yields
	 * for the tag, whose length need not be five.
	 */
	public static int[] getIntArraytag(ItemStack item,String tag) {
		int[] array=new int[5];
		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) {
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			array[0]=9999;
			return array;
		}else {
			array = etiquetas.func_74759_k(tag);
		}
		return array;
	}

	/**
	 * Creates a compound for a stack that has none, stores the array under the tag, and reattaches
	 * the compound, so the stack always carries a compound after this call. setFloattag, setInttag
	 * and setBooleantag follow the same pattern.
	 */
	public static void setIntArraytag(ItemStack item, String tag,int[] value ) {
		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) {
			etiquetas = new NBTTagCompound();
		}
		etiquetas.func_74783_a(tag, value);
		item.func_77982_d(etiquetas);
		
	}

	/**
	 * Returns 999.9 for a stack without a compound and attaches an empty one, so the next read of
	 * the same stack goes to the stored-value branch.
	 */
	public static float getFloattag(ItemStack item,String tag) {
		float ex=0f;
		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) {
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			ex=999.9f;
		}else {
			ex = etiquetas.func_74760_g(tag);
		}
		return ex;
	}

	public static void setFloattag(ItemStack item, String tag,float value ) {
		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) {
			etiquetas = new NBTTagCompound();
		}
		etiquetas.func_74776_a(tag, value);
		item.func_77982_d(etiquetas);
		
	}

	/**
	 * Every handler reads its counters through this method. A stack without a compound yields 9999
	 * once and gets an empty compound attached, so a second call on the same stack reads from that
	 * compound instead.
	 */
	public static int getInttag(ItemStack item,String tag) {
		int ex=0;
		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) {
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			ex=9999;
		}else {
			ex = etiquetas.func_74762_e(tag);
		}
		return ex;
	}

	/**
	 * Stores any int it is given. The handlers clamp each counter against its min and max before
	 * calling.
	 */
	public static void setInttag(ItemStack item, String tag,int value ) {
		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) {
			etiquetas = new NBTTagCompound();
		}
		etiquetas.func_74768_a(tag, value);
		item.func_77982_d(etiquetas);
		
	}

	/**
	 * Returns false both for a stack without a compound, which gets an empty compound attached,
	 * and for a flag stored as false. The result is boxed into a Boolean, and callers that assign
	 * it to boolean unbox it again.
	 */
	public static Boolean getBooleantag(ItemStack item,String tag) {
		boolean ex=false;
		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) {
			etiquetas = new NBTTagCompound();
			item.func_77982_d(etiquetas);
			ex=false;
		}else {
			ex = etiquetas.func_74767_n(tag);
		}
		return ex;
	}

	/**
	 * Used for every request and in-progress flag. The compound is reattached after the write, so
	 * a stack that had no tags ends up with a compound holding just this flag.
	 */
	public static void setBooleantag(ItemStack item, String tag,boolean value ) {
		NBTTagCompound etiquetas = item.func_77978_p();
		if (etiquetas == null) {
			etiquetas = new NBTTagCompound();
		}
		etiquetas.func_74757_a(tag, value);
		item.func_77982_d(etiquetas);
		
	}

	
}
