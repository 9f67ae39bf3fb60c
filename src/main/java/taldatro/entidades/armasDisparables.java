/*
 * Static lookups that classify item stacks: whether an item can shoot, which ammunition family a
 * gun takes, how many pockets an item gives, how much an item heals, and which tool or armor kind
 * it is. Guns are identified by an index from 1 to 35 shared by three switch tables, one for the
 * real gun and two for dummy variants, and tipodePistola searches the three in step.
 * tieneBolsillos caches its answer in an int tag on the stack itself, so a call can change the
 * stack it is given.
 */
package taldatro.entidades;

import taldatro.items.TaldaTroItems;
import taldatro.utilidades.util;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemSpade;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;

public class armasDisparables {
	
	/**
	 * A null stack gives false; otherwise the result is true for the vanilla Items.field_151031_f
	 * or for any item that tipodePistola places at index 1 or higher, whether real or dummy.
	 */
	public static boolean esDisparable(ItemStack itemstack){
		
		Item cosa = null;
		boolean disparable = false;

		if (itemstack != null){
		cosa = itemstack.func_77973_b();
		if (cosa == Items.field_151031_f) return true;
		if (tipodePistola(itemstack) > 0) return true;
		}
		return disparable;
	}

	/**
	 * Each esCompatiblecon check matches the item by identity against a fixed list and calls
	 * func_77973_b with no null check, so callers must pass a non-null stack. The dummy items are
	 * in none of these lists, nor are guns such as revolverMagnum, so such items count as
	 * shootable but match no ammunition family.
	 */
	public static boolean esCompatibleconFlechas(ItemStack gun) {
		Item gunItem = gun.func_77973_b();
		boolean isCompatibleGun = false;
		if (gunItem == TaldaTroItems.arcoMercenarioDeMadera) return true;
		if (gunItem == TaldaTroItems.arcoMercenario) return true;
		if (gunItem == TaldaTroItems.vallestaMercenaria) return true;
		if (gunItem == TaldaTroItems.vallestaMercenariaDeMadera) return true;     
		return isCompatibleGun;
	}
	
	public static boolean esCompatiblecon76239(ItemStack gun) {
		Item gunItem = gun.func_77973_b();
		boolean isCompatibleGun = false;
		if (gunItem == TaldaTroItems.fusil47AK) return true;
		if (gunItem == TaldaTroItems.fusil47AKB) return true;
		if (gunItem == TaldaTroItems.fusil47AKG) return true;     
		if (gunItem == TaldaTroItems.fusilSCARH) return true;
		if (gunItem == TaldaTroItems.fusilSCARHB) return true;
		if (gunItem == TaldaTroItems.fusilSCARHG) return true;	
		return isCompatibleGun;
	}
	
	public static boolean esCompatiblecon55645(ItemStack gun) {
		Item gunItem = gun.func_77973_b();
		boolean isCompatibleGun = false;
		if (gunItem == TaldaTroItems.fusil200AK) return true;
		if (gunItem == TaldaTroItems.fusil200AKB) return true;
		if (gunItem == TaldaTroItems.fusil200AKG) return true;     
		if (gunItem == TaldaTroItems.fusilM4A1) return true;
		if (gunItem == TaldaTroItems.fusilM4A1B) return true;
		if (gunItem == TaldaTroItems.fusilM4A1G) return true;
		if (gunItem == TaldaTroItems.fusilMarkLancer) return true;
		if (gunItem == TaldaTroItems.fusilMark2Lancer) return true;	
		return isCompatibleGun;
	}
	
	public static boolean esCompatiblecon5728(ItemStack gun) {
		Item gunItem = gun.func_77973_b();
		boolean isCompatibleGun = false;
		if (gunItem == TaldaTroItems.pistola57NF) return true;
		if (gunItem == TaldaTroItems.subfusil57ar) return true;
		if (gunItem == TaldaTroItems.subfusil90PNF) return true;		
		return isCompatibleGun;
	}
	
	public static boolean esCompatiblecon9mm(ItemStack gun) {
		Item gunItem = gun.func_77973_b();
		boolean isCompatibleGun = false;
		if (gunItem == TaldaTroItems.pistolaFM92) return true;
		if (gunItem == TaldaTroItems.pistolaFM93R) return true;
		if (gunItem == TaldaTroItems.subfusilMP5T5) return true;		
		return isCompatibleGun;
	}
	
	public static boolean esCompatiblecon12G(ItemStack gun) {
		Item gunItem = gun.func_77973_b();
		boolean isCompatibleGun = false;
		if (gunItem == TaldaTroItems.escopetaSPAS12) return true;
		if (gunItem == TaldaTroItems.escopetaWinchester1200) return true;		
		return isCompatibleGun;
	}

	/**
	 * Returns the pocket count, or 0 for a null stack or an item without pockets. A positive value
	 * already in the tag is returned before the item table is consulted, so it wins over the
	 * table. Example: a fresh chalecoTacticoG stack with no positive tag matches 23, stores 23 and
	 * returns it; once the tag reads back 23, later calls return at the first check. An unlisted
	 * item stores -1 and returns 0, and later calls return 0 at the second check.
	 */
	public static int tieneBolsillos(ItemStack chaleco) {
		int bolsillos = 0;
		if (chaleco != null){
		bolsillos = util.getInttag(chaleco,"bolsillos");
				if (bolsillos > 0) return bolsillos;  
				if (bolsillos < 0) return 0;
				Item chalecoItem = chaleco.func_77973_b();
				if (chalecoItem == TaldaTroItems.maletin00)  bolsillos = 9;
				if (chalecoItem == TaldaTroItems.maletin01)  bolsillos = 9;
				if (chalecoItem == TaldaTroItems.chalecoCarcaj) bolsillos = 7; 
				if (chalecoItem == TaldaTroItems.chalecoDeLanaAzul) bolsillos = 7;   
				if (chalecoItem == TaldaTroItems.chalecoDeLanaRoja)  bolsillos = 7;
				if (chalecoItem == TaldaTroItems.chalecoDeLanaNegra) bolsillos = 7; 
				if (chalecoItem == TaldaTroItems.chalecoDeCarbono)  bolsillos = 7;
				if (chalecoItem == TaldaTroItems.chalecoDeCarbono) bolsillos = 7; 
				if (chalecoItem == TaldaTroItems.chalecoTacticoS) bolsillos = 7; 
				if (chalecoItem == TaldaTroItems.chalecoBackpack00)  bolsillos = 17;
				if (chalecoItem == TaldaTroItems.chalecoBackpack01) bolsillos = 17; 
				if (chalecoItem == TaldaTroItems.chalecoBackpack02) bolsillos = 17; 	
				if (chalecoItem == TaldaTroItems.pantalonDeMercader00) bolsillos = 17;
				if (chalecoItem == TaldaTroItems.chalecoTacticoG) bolsillos = 23; 
				if (chalecoItem == Items.field_151163_ad) bolsillos = 23; 	
				// cache the result; -1 marks items without pockets
				if (bolsillos < 1) bolsillos = -1; 
				util.setInttag(chaleco,"bolsillos",bolsillos);
			
		}				
	    // A null stack still has bolsillos at 0 here, and the -1 marker from the table is turned
	    // into 0 before returning.
	    if (bolsillos < 0) return 0;
	    return bolsillos;
	}

	/**
	 * Returns a heal amount, or 0.0 for a null stack or an item with no rule. The
	 * hierbaVerdePlanta and hierba checks return first, so a hierba stack never reaches the food
	 * rules. Results range from 0.0 up to 11.00, since hierba metas 8, 9 and 10 give 10.34, 11.00
	 * and 11.00.
	 */
	public static float esCurativo(ItemStack hierba) {
		float salida = 0.0F;
		if (hierba != null){
		Item yerba = hierba.func_77973_b();
		
		if (yerba == TaldaTroItems.hierbaVerdePlanta) return 0.34F;
		if (yerba == TaldaTroItems.hierba){
			// Each listed meta has a fixed amount; any meta not listed, including 0 to 2, gives
			// 0.0.
			int meta = hierba.func_77960_j(); 	
		switch (meta) {
		case 3: return 0.34F;
		case 4: return 0.67F;
		case 5: return 1.00F;
		case 6: return 1.00F;
		case 7: return 1.00F;
		case 11: return 1.00F;
		case 8: return 10.34F;
		case 9: return 11.00F;
		case 10: return 11.00F;
		default: return 0.0F;
		}
		}
		// Any other ItemFood gives its hunger points over the 20-point food bar; the checks below
		// then replace that with their own amounts for the foods they list.
		if (yerba instanceof ItemFood){
			ItemFood itemfood = (ItemFood) yerba;
			// Example: a food whose func_150905_g gives 4 yields 4 / 20F = 0.2; dividing by the
			// float 20F keeps the fraction, where the int division 4 / 20 would give 0.
			salida = itemfood.func_150905_g(hierba) / 20F;
		}
		// These fixed amounts need no ItemFood check: a listed item that is not an ItemFood still
		// gets its amount, and an unlisted ItemFood keeps the ratio from above.
		if (yerba == TaldaTroItems.papa_cocida) return 0.5F;
	    if (yerba == TaldaTroItems.yuca_cocida) return 0.2F;
        if (yerba == TaldaTroItems.yuca_cocida) return 0.2F;
        if (yerba == Items.field_151168_bH) return 0.2F;
        if (yerba == Items.field_151172_bF) return 0.1F;
        if (yerba == Items.field_151025_P) return 0.25F;
        if (yerba == Items.field_151077_bg) return 0.3F;
        if (yerba == Items.field_151083_be) return 0.3F;
        if (yerba == Items.field_179566_aV) return 0.2F;
        if (yerba == Items.field_179557_bn) return 0.25F;
        if (yerba == Items.field_151157_am) return 0.3F;
        if (yerba == Items.field_179559_bp) return 0.2F;
        if (yerba == Items.field_151106_aX) return 0.05F;			
		}
		return salida;
	}

	/**
	 * These tool checks test the item's class with instanceof, so subclasses of the vanilla tool
	 * classes count too; they call func_77973_b directly and so need a non-null stack.
	 */
	public static boolean esEspada(ItemStack stackEntrada) {
		Item entrada = stackEntrada.func_77973_b();
		return (entrada instanceof ItemSword);
	}
	
	public static boolean esArco(ItemStack stackEntrada) {
		Item entrada = stackEntrada.func_77973_b();
		return (entrada instanceof ItemBow);
	}
	
	public static boolean esHacha(ItemStack stackEntrada) {
		Item entrada = stackEntrada.func_77973_b();
		return (entrada instanceof ItemAxe);
	}
	
	public static boolean esPica(ItemStack stackEntrada) {
		Item entrada = stackEntrada.func_77973_b();
		return (entrada instanceof ItemPickaxe);
	}
	
	public static boolean esHoz(ItemStack stackEntrada) {
		Item entrada = stackEntrada.func_77973_b();
		return (entrada instanceof ItemHoe);
	}
	
	public static boolean esPala(ItemStack stackEntrada) {
		Item entrada = stackEntrada.func_77973_b();
		return (entrada instanceof ItemSpade);
	}
	
	/**
	 * Returns the field_77881_a value of an ItemArmor and -1 for anything else, so -1 means not
	 * armor; it needs a non-null stack.
	 */
	public static int esArmadura(ItemStack stackEntrada) {
		int tipo = -1;
		Item entrada = stackEntrada.func_77973_b();
		if (entrada instanceof ItemArmor)  {
		ItemArmor x = (ItemArmor) entrada;
		tipo = x.field_77881_a ;
		}
		return tipo;
	}

	// Index of the gun matching the item or one of its dummy variants, -1 if none.
	public static int tipodePistola(ItemStack stackEntrada) {
		// -1 is returned for a null stack or no match; a match is always 1 or more because the
		// search starts at 1.
		int tipo = -1;
		int cantidadenLista = 31;
		if (stackEntrada != null){
		Item entrada = stackEntrada.func_77973_b();   
		Item salida = null;
		boolean habilitado = true;
		// At each index the search checks the real gun, then both dummy tables, and the first
		// index whose entry is the same Item object wins. Example: fusilSCARHB_Dummy is not
		// demeLaPistola(27) but is demeUnDummy(27), so the result is 27.
		int l = 1;
		while (habilitado){
			salida = demeLaPistola(l);
			if (entrada == salida) {
				habilitado = false;
				return l;
			}
			salida = demeUnDummy(l);
			if (entrada == salida) {
				habilitado = false;
				return l;
			}
			salida = demeOtroDummy(l);
			if (entrada == salida) {
				habilitado = false;
				return l;
			}
			// The loop ends at the first index where demeOtroDummy returns null, which is 36
			// because all three tables cover 1 to 35. A new gun must take the next number in all
			// three tables, with no gap, or the search stops before reaching it.
			if (salida == null) habilitado = false;
		l++;
		}			
		}
		return tipo;
	}
	
	/**
	 * Maps a gun index to its real Item, and indices outside 1 to 35 give null; the numbering must
	 * match demeUnDummy and demeOtroDummy case for case.
	 */
	public static Item demeLaPistola(int tipo){
		Item salida = null;
		switch (tipo) {
		case 1:return TaldaTroItems.fusilMarkLancer;
		case 2:return TaldaTroItems.fusilMark2Lancer;
		case 3:return TaldaTroItems.escopetaWinchester1200;
		case 4:return TaldaTroItems.escopetaSPAS12;
		case 5:return TaldaTroItems.revolverMagnum;
		case 6:return TaldaTroItems.lanzagranadas79M;
		case 7:return TaldaTroItems.pistolaFM92;
		case 8:return TaldaTroItems.pistolaFM93R;
		case 9:return TaldaTroItems.subfusilMP5T5;
		case 10:return TaldaTroItems.pistola57NF;
		case 11:return TaldaTroItems.subfusil57ar;
		case 12:return TaldaTroItems.subfusil90PNF;
		case 13:return TaldaTroItems.pistola1911colt;
		case 14:return TaldaTroItems.pistolaDesertEagle;
		case 15:return TaldaTroItems.pistolaRedClub;
		case 16:return TaldaTroItems.vallestaMercenaria;
		case 17:return TaldaTroItems.vallestaMercenariaDeMadera;
		case 18:return TaldaTroItems.arcoMercenario;
		case 19:return TaldaTroItems.arcoMercenarioDeMadera;
		case 20:return TaldaTroItems.fusil200AK;
		case 21:return TaldaTroItems.fusilM4A1;
		case 22:return TaldaTroItems.fusil47AK;
		case 23:return TaldaTroItems.fusilSCARH;
		case 24:return TaldaTroItems.fusil200AKB;
		case 25:return TaldaTroItems.fusilM4A1B;
		case 26:return TaldaTroItems.fusil47AKB;
		case 27:return TaldaTroItems.fusilSCARHB;
		case 28:return TaldaTroItems.pistolaMauserC92;
		case 29:return TaldaTroItems.pistolaSocom;
		case 30:return TaldaTroItems.subfusilAresFMG;
		case 31:return TaldaTroItems.pistolaSocomS;
		case 32:return TaldaTroItems.fusilM4A1G;
		case 33:return TaldaTroItems.fusil200AKG;
		case 34:return TaldaTroItems.fusil47AKG;
		case 35:return TaldaTroItems.fusilSCARHG;

	}
	return salida;
	}
 
	/**
	 * Returns the dummy Item for the same index, or null outside 1 to 35.
	 */
	public static Item demeUnDummy(int tipo){
		Item salida = null;
		switch (tipo) {
		case 1:return TaldaTroItems.fusilMarkLancer_Dummy;
		case 2:return TaldaTroItems.fusilMark2Lancer_Dummy;
		case 3:return TaldaTroItems.escopetaWinchester1200_Dummy;
		case 4:return TaldaTroItems.escopetaSPAS12_Dummy;
		case 5:return TaldaTroItems.revolverMagnum_Dummy;
		case 6:return TaldaTroItems.lanzagranadas79M_Dummy;
		case 7:return TaldaTroItems.pistolaFM92_Dummy;
		case 8:return TaldaTroItems.pistolaFM93R_Dummy;
		case 9:return TaldaTroItems.subfusilMP5T5_Dummy;
		case 10:return TaldaTroItems.pistola57NF_Dummy;
		case 11:return TaldaTroItems.subfusil57ar_Dummy;
		case 12:return TaldaTroItems.subfusil90PNF_Dummy;
		case 13:return TaldaTroItems.pistola1911colt_Dummy;
		case 14:return TaldaTroItems.pistolaDesertEagle_Dummy;
		case 15:return TaldaTroItems.pistolaRedClub_Dummy;
		case 16:return TaldaTroItems.vallestaMercenaria_Dummy;
		case 17:return TaldaTroItems.vallestaMercenariaDeMadera_Dummy;
		case 18:return TaldaTroItems.arcoMercenario_Dummy;
		case 19:return TaldaTroItems.arcoMercenarioDeMadera_Dummy;
		case 20:return TaldaTroItems.fusil200AK_Dummy;
		case 21:return TaldaTroItems.fusilM4A1_Dummy;
		case 22:return TaldaTroItems.fusil47AK_Dummy;
		case 23:return TaldaTroItems.fusilSCARH_Dummy;
		case 24:return TaldaTroItems.fusil200AKB_Dummy;
		case 25:return TaldaTroItems.fusilM4A1B_Dummy;
		case 26:return TaldaTroItems.fusil47AKB_Dummy;
		case 27:return TaldaTroItems.fusilSCARHB_Dummy;
		case 28:return TaldaTroItems.pistolaMauserC92_Dummy;
		case 29:return TaldaTroItems.pistolaSocom_Dummy;
		case 30:return TaldaTroItems.subfusilAresFMG_Dummy;
		case 31:return TaldaTroItems.pistolaSocomS_Dummy;
		case 32:return TaldaTroItems.fusilM4A1G_Dummy;
		case 33:return TaldaTroItems.fusil200AKG_Dummy;
		case 34:return TaldaTroItems.fusil47AKG_Dummy;
		case 35:return TaldaTroItems.fusilSCARHG_Dummy;


	}
	return salida;
	}
	
	/**
	 * Indices 1 and 2 return separate _Dummy01 items; indices 3 to 35 return the same item as
	 * demeUnDummy, so for those guns the third check in tipodePistola repeats the second.
	 */
	public static Item demeOtroDummy(int tipo)
	{
		Item salida = null;
		switch (tipo) {
		
		case 1:return TaldaTroItems.fusilMarkLancer_Dummy01;
		case 2:return TaldaTroItems.fusilMark2Lancer_Dummy01;
		case 3:return TaldaTroItems.escopetaWinchester1200_Dummy;
		case 4:return TaldaTroItems.escopetaSPAS12_Dummy;
		case 5:return TaldaTroItems.revolverMagnum_Dummy;
		case 6:return TaldaTroItems.lanzagranadas79M_Dummy;
		case 7:return TaldaTroItems.pistolaFM92_Dummy;
		case 8:return TaldaTroItems.pistolaFM93R_Dummy;
		case 9:return TaldaTroItems.subfusilMP5T5_Dummy;
		case 10:return TaldaTroItems.pistola57NF_Dummy;
		case 11:return TaldaTroItems.subfusil57ar_Dummy;
		case 12:return TaldaTroItems.subfusil90PNF_Dummy;
		case 13:return TaldaTroItems.pistola1911colt_Dummy;
		case 14:return TaldaTroItems.pistolaDesertEagle_Dummy;
		case 15:return TaldaTroItems.pistolaRedClub_Dummy;
		case 16:return TaldaTroItems.vallestaMercenaria_Dummy;
		case 17:return TaldaTroItems.vallestaMercenariaDeMadera_Dummy;
		case 18:return TaldaTroItems.arcoMercenario_Dummy;
		case 19:return TaldaTroItems.arcoMercenarioDeMadera_Dummy;
		case 20:return TaldaTroItems.fusil200AK_Dummy;
		case 21:return TaldaTroItems.fusilM4A1_Dummy;
		case 22:return TaldaTroItems.fusil47AK_Dummy;
		case 23:return TaldaTroItems.fusilSCARH_Dummy;
		case 24:return TaldaTroItems.fusil200AKB_Dummy;
		case 25:return TaldaTroItems.fusilM4A1B_Dummy;
		case 26:return TaldaTroItems.fusil47AKB_Dummy;
		case 27:return TaldaTroItems.fusilSCARHB_Dummy;
		case 28:return TaldaTroItems.pistolaMauserC92_Dummy;
		case 29:return TaldaTroItems.pistolaSocom_Dummy;
		case 30:return TaldaTroItems.subfusilAresFMG_Dummy;
		case 31:return TaldaTroItems.pistolaSocomS_Dummy;
		case 32:return TaldaTroItems.fusilM4A1G_Dummy;
		case 33:return TaldaTroItems.fusil200AKG_Dummy;
		case 34:return TaldaTroItems.fusil47AKG_Dummy;
		case 35:return TaldaTroItems.fusilSCARHG_Dummy;


	}
	return salida;
	}

}
