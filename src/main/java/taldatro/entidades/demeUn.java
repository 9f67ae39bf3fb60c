/*
 * Builds ready-made item stacks: magazines, weapons and the fixed contents of a 30-slot briefcase
 * inventory, each chosen by an integer type code. cargador picks one of six magazine factories and
 * passes the counts on. arma looks up the weapon Item through armasDisparables.demeLaPistola,
 * wraps it in a one-item stack with the caller's metadata, runs that weapon's intialize on the
 * stack, then writes the ammo count and ammo type as integer tags. maletinInventario fills chosen
 * slots by calling arma, cargador and plain ItemStack constructors. All methods are static and
 * share no state.
 */
package taldatro.entidades;

import taldatro.items.TaldaTroItems;
import taldatro.items.arcos.arcoMercenario;
import taldatro.items.arcos.arcoMercenarioDeMadera;
import taldatro.items.arcos.vallestaMercenaria;
import taldatro.items.arcos.vallestaMercenariaDeMadera;
import taldatro.items.armasdefuego.cargador45acp.cargador45acp;
import taldatro.items.armasdefuego.cargador55645.cargador55645;
import taldatro.items.armasdefuego.cargador5728.cargador5728;
import taldatro.items.armasdefuego.cargador76239.cargador76239;
import taldatro.items.armasdefuego.cargadormf9x.cargadorFM9X;
import taldatro.items.armasdefuego.cargadorredclub.cargadorRedClub;
import taldatro.items.armasdefuego.escopetaspas12.escopetaSPAS12;
import taldatro.items.armasdefuego.escopetawinchester1200.escopetaWinchester1200;
import taldatro.items.armasdefuego.fusil200ak.fusil200AK;
import taldatro.items.armasdefuego.fusil200akb.fusil200AKB;
import taldatro.items.armasdefuego.fusil47ak.fusil47AK;
import taldatro.items.armasdefuego.fusil47akb.fusil47AKB;
import taldatro.items.armasdefuego.fusil47akg.fusil47AKG;
import taldatro.items.armasdefuego.fusilm4a1.fusilM4A1;
import taldatro.items.armasdefuego.fusilm4a1b.fusilM4A1B;
import taldatro.items.armasdefuego.fusilm4a1g.fusilM4A1G;
import taldatro.items.armasdefuego.fusilmark2lancer.fusilMark2Lancer;
import taldatro.items.armasdefuego.fusilmark2lancer.fusilMarkLancer;
import taldatro.items.armasdefuego.fusilscarh.fusilSCARH;
import taldatro.items.armasdefuego.fusilscarhb.fusilSCARHB;
import taldatro.items.armasdefuego.fusilscarhg.fusilSCARHG;
import taldatro.items.armasdefuego.lanzagranadas79m.lanzagranadas79M;
import taldatro.items.armasdefuego.pistola1911colt.pistola1911colt;
import taldatro.items.armasdefuego.pistola75nf.pistola57NF;
import taldatro.items.armasdefuego.pistoladeserteagle.pistolaDesertEagle;
import taldatro.items.armasdefuego.pistolamauserc92.pistolaMauserC92;
import taldatro.items.armasdefuego.pistolamf92.pistolaFM92;
import taldatro.items.armasdefuego.pistolamf93r.pistolaFM93R;
import taldatro.items.armasdefuego.pistolaredclub.pistolaRedClub;
import taldatro.items.armasdefuego.pistolasocom.pistolaSocom;
import taldatro.items.armasdefuego.pistolasocomS.pistolaSocomS;
import taldatro.items.armasdefuego.revolvermagnum.revolverMagnum;
import taldatro.items.armasdefuego.subfusil75ar.subfusil57ar;
import taldatro.items.armasdefuego.subfusil90pnf.subfusil90PNF;
import taldatro.items.armasdefuego.subfusilaresfmg.subfusilAresFMG;
import taldatro.items.armasdefuego.subfusilmp5t5.subfusilMP5T5;
import taldatro.utilidades.util;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class demeUn {
	/**
	 * Maps magazine families 1 to 6 onto their crearCargador factories; any other tipo falls
	 * through the switch and returns null. The factory takes the arguments in the order
	 * tipocargador, tipomunicion, municion, not in this method's parameter order. For example,
	 * cargador(3,2,60,1) becomes cargador55645.crearCargador(2,1,60).
	 */
	public static ItemStack cargador(int tipo, int tipocargador, int municion, int tipomunicion){
		ItemStack salida = null;
		switch (tipo){
		case 1: salida = cargadorFM9X.crearCargador(tipocargador, tipomunicion, municion); break;
		case 2: salida = cargador5728.crearCargador(tipocargador, tipomunicion, municion); break;
		case 3:salida = cargador55645.crearCargador(tipocargador, tipomunicion, municion); break;
		case 4: salida = cargador76239.crearCargador(tipocargador, tipomunicion, municion);break;
		case 5: salida = cargador45acp.crearCargador(tipocargador, tipomunicion, municion); break;
		case 6: salida = cargadorRedClub.crearCargador(tipocargador, tipomunicion, municion); break;
		}
		
		return salida;
	}
/**
 * Builds a single weapon stack for a weapon code. Each case creates the stack from the same
 * looked-up Item and then runs the matching class's intialize on it. A code with no case leaves
 * salida null before the tag writes below.
 */
public static ItemStack arma(int tipo, int municion, int tipomunicion, int metadata){
	// These locals are final and set from constants, so Java treats them as constant variables and
	// allows them as case labels; codes with no name here appear as plain numbers in the switch.
	final int m1911 = 13,r1873 = 5,deagle = 14,pare1K =15,gollum36M =6,fm9F4= 7,fm93R=8,
	xm147 = 10,mf9x =1,mark12= 3, mark2 = 2,mp5t5= 9, a91f = 29,fmg3 = 30,fs2000=31;
	ItemStack salida = null;
	// The Item is looked up once, before the switch, for any tipo. The switch only chooses which
	// initializer runs; it never chooses the Item.
	Item entrada = armasDisparables.demeLaPistola(tipo);
	switch (tipo){
		// Every case follows the same order: build the one-item stack with the caller's metadata,
		// then initialize it. intialize needs the stack to exist first because it receives it as
		// its argument.
		case r1873: salida=new ItemStack(entrada,1,metadata);
		revolverMagnum.intialize(salida);
		break;
		case fm9F4: salida=new ItemStack(entrada,1,metadata);
		pistolaFM92.intialize(salida);
		break;
		case mf9x: salida=new ItemStack(entrada,1,metadata);
		fusilMarkLancer.intialize(salida);
		break;
		case mark12: salida=new ItemStack(entrada,1,metadata);
		escopetaWinchester1200.intialize(salida);
		break;
		case mark2: salida=new ItemStack(entrada,1,metadata);
		fusilMark2Lancer.intialize(salida);
		break;
		case m1911: salida=new ItemStack(entrada,1,metadata);
		pistola1911colt.intialize(salida);
		break;
		case deagle: salida=new ItemStack(entrada,1,metadata);
		pistolaDesertEagle.intialize(salida);
		break;
		case pare1K: salida=new ItemStack(entrada,1,metadata);
		pistolaRedClub.intialize(salida);
		break;
		case gollum36M: salida=new ItemStack(entrada,1,metadata);
		lanzagranadas79M.intialize(salida);
		break;
		case fm93R: salida=new ItemStack(entrada,1,metadata);
		pistolaFM93R.intialize(salida);break;
		case xm147: salida=new ItemStack(entrada,1,metadata);
		pistola57NF.intialize(salida);break;
		case mp5t5:	salida=new ItemStack(entrada,1,metadata);
		subfusilMP5T5.intialize(salida);break;
		case 11: salida=new ItemStack(entrada,1,metadata);
		subfusil57ar.intialize(salida);break;
		case 12: salida=new ItemStack(entrada,1,metadata);
		subfusil90PNF.intialize(salida);break;
		case 4:salida=new ItemStack(entrada,1,metadata);
		escopetaSPAS12.intialize(salida);break;
		case 16: salida=new ItemStack(entrada,1,metadata);
		vallestaMercenaria.intialize(salida);break;
		case 17: salida=new ItemStack(entrada,1,metadata);
		vallestaMercenariaDeMadera.intialize(salida);break;
		case 18: salida=new ItemStack(entrada,1,metadata);
		arcoMercenario.intialize(salida);break;
		case 19: salida=new ItemStack(entrada,1,metadata);
		arcoMercenarioDeMadera.intialize(salida);break;
		case 20: salida=new ItemStack(entrada,1,metadata);
		fusil200AK.intialize(salida);break;
		case 21: salida=new ItemStack(entrada,1,metadata);
		fusilM4A1.intialize(salida);break;
		case 22: salida=new ItemStack(entrada,1,metadata);
		fusil47AK.intialize(salida);break;
		case 23: salida=new ItemStack(entrada,1,metadata);
		fusilSCARH.intialize(salida);break;
		case 24: salida=new ItemStack(entrada,1,metadata);
		fusil200AKB.intialize(salida);break;
		case 25: salida=new ItemStack(entrada,1,metadata);
		fusilM4A1B.intialize(salida);break;
		case 26: salida=new ItemStack(entrada,1,metadata);
		fusil47AKB.intialize(salida);break;
		case 27: salida=new ItemStack(entrada,1,metadata);
		fusilSCARHB.intialize(salida);break;
		case 28: salida=new ItemStack(entrada,1,metadata);
		pistolaMauserC92.intialize(salida);break;
		case a91f: salida=new ItemStack(entrada,1,metadata);
		pistolaSocom.intialize(salida);break;
		case fmg3: salida=new ItemStack(entrada,1,metadata);
		subfusilAresFMG.intialize(salida);break;
		case fs2000: salida=new ItemStack(entrada,1,metadata);
		pistolaSocomS.intialize(salida);break;
		case 32: salida=new ItemStack(entrada,1,metadata);
		fusilM4A1G.intialize(salida);break;
		case 34: salida=new ItemStack(entrada,1,metadata);
		fusil47AKG.intialize(salida);break;
		case 35: salida=new ItemStack(entrada,1,metadata);
		fusilSCARHG.intialize(salida);break;
		// Codes 24 and 33 both run fusil200AKB's initializer. Each code still gets whatever Item
		// demeLaPistola returns for it.
		case 33: salida=new ItemStack(entrada,1,metadata);
		fusil200AKB.intialize(salida);break;

	}
	util.getInttag(salida,"municionmaxima");
	// These writes come after the initializer, so on this stack the caller's ammo count and ammo
	// type are the last values this method writes under these keys.
	util.setInttag(salida,"municion",municion);
	util.setInttag(salida,"tipomunicion",tipomunicion);
	return salida;
	}
	
	// Contenido inicial del maletin segun su tipo
	public static ItemStack[] maletinInventario(int tipo){
		ItemStack maletin = new ItemStack(TaldaTroItems.maletin00,1,tipo);
		// The array always has 30 entries. Slots without an assignment stay null, and the cases
		// below only use slots 5 to 13.
		ItemStack[] inventario = new ItemStack[30];
		armasDisparables.demeLaPistola(tipo);
		// Types 1 to 11 and 16 to 23 have cases. Any other type, including 12 to 15, zero and
		// negatives, returns the array with all 30 slots null.
		switch (tipo){
		case 1: 
			inventario[5] = new ItemStack(TaldaTroItems.chalecoDeLanaAzul,1,0);
			inventario[6] = new ItemStack(TaldaTroItems.pantalonDeLanaAzul,1,0);
			inventario[7] = new ItemStack(TaldaTroItems.botasDeLana,1,0);
			// Code 7 hits the fm9F4 case, so pistolaFM92 is initialized, with 0 rounds, ammo type
			// 1 and metadata 1.
			inventario[8] = arma(7,0,1,1);
			inventario[9] = new ItemStack(TaldaTroItems.cuchillomercenario,1,0);
			inventario[10] = new ItemStack(TaldaTroItems.hierba,1,11);
			break;
		case 2: 
			inventario[5] = new ItemStack(TaldaTroItems.chalecoDeLanaAzul,1,0);
			inventario[6] = new ItemStack(TaldaTroItems.pantalonDeLanaAzul,1,0);
			inventario[7] = new ItemStack(TaldaTroItems.botasDeLana,1,0);
			// Code 32 runs fusilM4A1G's initializer with 60 rounds. The two magazines below are
			// family 3, so each calls cargador55645.crearCargador(2,1,60).
			inventario[8] = arma(32,60,1,6);
			inventario[9] = new ItemStack(TaldaTroItems.cuchillomercenario,1,0);
			inventario[10] = new ItemStack(TaldaTroItems.hierba,1,11);
			inventario[11] = new ItemStack(TaldaTroItems.granadaMercenaria_Standar,3,0);
			inventario[12] = cargador(3,2,60,1);
			inventario[13] = cargador(3,2,60,1);
			break;
		// This type fills only slots 8 to 11, with no armor. Weapon code 7 is loaded with 16
		// rounds to match the 16-round family-1 magazine in slot 11.
		case 3:inventario[8] = arma(7,16,1,1);
			inventario[9] = new ItemStack(TaldaTroItems.cuchillomercenario,1,0);
			inventario[10] = new ItemStack(TaldaTroItems.hierba,1,11);
			inventario[11] = cargador(1,1,16,1);
			break;
		// Only a knife and one herb item are given; slots 5 to 8 stay null.
		case 4: inventario[9] = new ItemStack(TaldaTroItems.cuchillomercenario,1,0);
			inventario[10] = new ItemStack(TaldaTroItems.hierba,1,11);
			
			break;
		// Slots 5 to 13 hold parts and materials, not an assembled weapon. The magazine in slot 9
		// resolves to cargadorFM9X.crearCargador(2,2,32).
		case 5: 
			inventario[5] = new ItemStack(Items.field_151042_j,1,0);
			inventario[6] = new ItemStack(Items.field_151042_j,1,0);
			inventario[7] = new ItemStack(Items.field_151042_j,1,0);
			inventario[8] =  new ItemStack(TaldaTroItems.culataHierro,1,0);
			inventario[9] = cargador(1,2,32,2);
			inventario[10] = new ItemStack(TaldaTroItems.canonHierroCorto,1,0);
			inventario[11] = new ItemStack(Items.field_151042_j,1,0);
			inventario[12] = new ItemStack(TaldaTroItems.redstoneMercenaria,1,0);
			inventario[13] = new ItemStack(Items.field_151042_j,1,0);	
			break;
		case 6: 
			inventario[5] = new ItemStack(Items.field_151043_k,1,0);
			inventario[6] = new ItemStack(TaldaTroItems.barrelAssemblyHierro,1,0);
			inventario[7] = new ItemStack(Items.field_151043_k,1,0);
			inventario[8] =  new ItemStack(TaldaTroItems.culataHierro,1,0);
			// This resolves to cargadorFM9X.crearCargador(3,3,64), with magazine type 3, ammo type
			// 3 and 64 rounds.
			inventario[9] = cargador(1,3,64,3);
			inventario[10] = new ItemStack(TaldaTroItems.canonHierroMediano,1,0);
			inventario[11] = new ItemStack(TaldaTroItems.mangoHierro,1,0);
			inventario[12] = new ItemStack(TaldaTroItems.barrelAssemblyHierro,1,0);
			inventario[13] = new ItemStack(TaldaTroItems.mangoHierro,1,0);	
			break;
		case 7: inventario[5] = new ItemStack(TaldaTroItems.chalecoTacticoS,1,0);
			// Code 8 hits the fm93R case and initializes pistolaFM93R with zero rounds. The two
			// family-1 magazines in slots 9 and 10 carry 32 rounds each.
			inventario[8] = arma(8,0,1,6);
			inventario[9] = cargador(1,2,32,1);
			inventario[10] = cargador(1,2,32,1);
			inventario[11] = new ItemStack(TaldaTroItems.cuchillomercenario,1,0);
			inventario[12] = new ItemStack(TaldaTroItems.hierba,1,11);
			break;
		case 8: inventario[5] = new ItemStack(TaldaTroItems.chalecoDeCarbono,1,0);
			inventario[6] = new ItemStack(TaldaTroItems.pantalonDeCarbono,1,0);
			inventario[7] = new ItemStack(TaldaTroItems.botasDeCarbono,1,0);
			// Code 29 is the a91f constant, so pistolaSocom is initialized holding 14 rounds of
			// ammo type 3. The spare magazine is family 5, cargador45acp.crearCargador(2,1,14).
			inventario[8] = arma(29,14,3,6);
			inventario[9] = cargador(5,2,14,1);
			inventario[10] = new ItemStack(TaldaTroItems.bala45acp_obsidiana,64,0);
			inventario[11] = new ItemStack(TaldaTroItems.hierba,1,11);
			inventario[12] = new ItemStack(TaldaTroItems.hierba,1,11);
			inventario[13] = new ItemStack(TaldaTroItems.hierba,1,11);
			break;
		case 9:
			// Case 4 of arma initializes escopetaSPAS12 empty with ammo type 3. The 48 cartridges
			// in slot 9 are separate loose ammo.
			inventario[8] = arma(4,0,3,6);
			inventario[9] = new ItemStack(TaldaTroItems.cartucho12G_antiEnder,48,0);
			break;
		case 10:
			inventario[5] = new ItemStack(TaldaTroItems.flechaMercenariaAcero,32,0);
			inventario[6] = new ItemStack(TaldaTroItems.flechaMercenariaAcero,32,0);
			inventario[7] = new ItemStack(TaldaTroItems.flechaMercenariaExplosiva,16,0);
			inventario[8] = new ItemStack(TaldaTroItems.bandanaRoja,1,0);
			// The bow is built directly with metadata 1 and does not go through arma. Unlike
			// weapon code 18, which goes through arma, no intialize or ammo tags are applied to
			// it.
			inventario[9] = new ItemStack (TaldaTroItems.arcoMercenario,1,1);
			inventario[10] = new ItemStack(TaldaTroItems.chalecoCarcaj,1,0);
			inventario[11] = new ItemStack(TaldaTroItems.cuchillomercenario,1,0);
			inventario[12] = new ItemStack (Items.field_151016_H,10,0);
			break;
		case 11:
			inventario[5] = new ItemStack(TaldaTroItems.dinamita,32,0);
			inventario[6] = new ItemStack(TaldaTroItems.dinamita,32,0);
			inventario[7] = new ItemStack(TaldaTroItems.dinamita,16,0);
			inventario[8] = new ItemStack(Items.field_151137_ax,32,0);
			// Built directly with metadata 1 and no initializer call, so the stack carries only
			// what the ItemStack constructor gives it.
			inventario[9] = new ItemStack (TaldaTroItems.taladroPerforador,1,1);
			inventario[10] = new ItemStack(TaldaTroItems.suspensionderedstone,1,0);
			inventario[11] = new ItemStack (TaldaTroItems.extintorMercenario,1,0);
			inventario[12] = new ItemStack (Blocks.field_150442_at,16,0);
			break;

		// No weapon is included, only four 64-item arrow stacks and one herb item.
		case 16: 
			inventario[5] = new ItemStack(TaldaTroItems.flechaMercenariaAcero,64,0);
			inventario[6] = new ItemStack(TaldaTroItems.flechaMercenariaAcero,64,0);
			inventario[7] = new ItemStack(TaldaTroItems.flechaMercenariaRedstone,64,0);
			inventario[8] = new ItemStack(TaldaTroItems.flechaMercenariaRedstone,64,0);
			inventario[9] = new ItemStack (TaldaTroItems.hierba,1,11);
		break;
		// Slot 5 is left null. The 32-round magazine resolves to
		// cargadorFM9X.crearCargador(2,1,32) and comes with four full stacks of loose 9mm rounds.
		case 17: 
			
			inventario[6] = cargador(1,2,32,1);
			inventario[7] = new ItemStack (TaldaTroItems.bala9mm_standar,64,0);
			inventario[8] = new ItemStack (TaldaTroItems.bala9mm_standar,64,0);
			inventario[9] = new ItemStack (TaldaTroItems.bala9mm_standar,64,0);
			inventario[10] = new ItemStack (TaldaTroItems.bala9mm_standar,64,0);
			inventario[11] = new ItemStack (TaldaTroItems.hierba,1,11);
			break;
		case 18:
			// The magazine is assigned before slots 6 to 9, but each slot is written once, so the
			// order of these statements does not change the result. This call resolves to
			// cargador5728.crearCargador(3,1,64).
			inventario[10] = cargador(2,3,64,1);
			inventario[6] = new ItemStack (TaldaTroItems.bala5728mm_standar,64,0);
			inventario[7] = new ItemStack (TaldaTroItems.bala5728mm_standar,64,0);
			inventario[8] = new ItemStack (TaldaTroItems.bala5728mm_standar,64,0);
			inventario[9] = new ItemStack (TaldaTroItems.bala5728mm_standar,64,0);
			inventario[11] = new ItemStack (TaldaTroItems.hierba,1,11);
			break;
		case 19:
			// This resolves to cargador55645.crearCargador(1,1,30). Slot 10 holds the herb item
			// here, while in type 18 slot 10 holds the magazine.
			inventario[11] = cargador(3,1,30,1);
			inventario[6] = new ItemStack (TaldaTroItems.bala55645mm_Standar,64,0);
			inventario[7] = new ItemStack (TaldaTroItems.bala55645mm_Standar,64,0);
			inventario[8] = new ItemStack (TaldaTroItems.bala55645mm_Standar,64,0);
			inventario[9] = new ItemStack (TaldaTroItems.bala55645mm_Standar,64,0);
			inventario[10] = new ItemStack (TaldaTroItems.hierba,1,11);
			break;
		case 20:
			// This resolves to cargador76239.crearCargador(1,1,25), a 25-round magazine, with four
			// stacks of matching loose rounds.
			inventario[11] = cargador(4,1,25,1);
			inventario[6] = new ItemStack (TaldaTroItems.bala76239mm_Standar,64,0);
			inventario[7] = new ItemStack (TaldaTroItems.bala76239mm_Standar,64,0);
			inventario[8] = new ItemStack (TaldaTroItems.bala76239mm_Standar,64,0);
			inventario[9] = new ItemStack (TaldaTroItems.bala76239mm_Standar,64,0);
			inventario[10] = new ItemStack (TaldaTroItems.hierba,1,11);
			break;
		case 21:
			// This resolves to cargador45acp.crearCargador(1,1,7), a 7-round magazine.
			inventario[11] = cargador(5,1,7,1);
			inventario[6] = new ItemStack (TaldaTroItems.bala45acp_standar,64,0);
			inventario[7] = new ItemStack (TaldaTroItems.bala45acp_standar,64,0);
			inventario[8] = new ItemStack (TaldaTroItems.bala45acp_standar,64,0);
			inventario[9] = new ItemStack (TaldaTroItems.bala45acp_standar,64,0);
			inventario[10] = new ItemStack (TaldaTroItems.hierba,1,11);
			break;
		case 22:
			// This resolves to cargadorRedClub.crearCargador(1,1,24). Slots 11 to 13 each get a
			// separate single herb item instead of one stack of three.
			inventario[6] = cargador(6,1,24,1);
			inventario[7] = new ItemStack (TaldaTroItems.balaRedClub,64,0);
			inventario[8] = new ItemStack (TaldaTroItems.balaRedClub,64,0);
			inventario[9] = new ItemStack (TaldaTroItems.balaRedClub,64,0);
			inventario[10] = new ItemStack (TaldaTroItems.balaRedClub,64,0);
			inventario[11] = new ItemStack (TaldaTroItems.hierba,1,11);
			inventario[12] = new ItemStack (TaldaTroItems.hierba,1,11);
			inventario[13] = new ItemStack (TaldaTroItems.hierba,1,11);
			break;
		case 23:
			// This type matches type 17 slot for slot, plus the axe in slot 5.
			inventario[5] = new ItemStack (TaldaTroItems.hacha_hierro_acero,1,0);
			inventario[6] = cargador(1,2,32,1);
			inventario[7] = new ItemStack (TaldaTroItems.bala9mm_standar,64,0);
			inventario[8] = new ItemStack (TaldaTroItems.bala9mm_standar,64,0);
			inventario[9] = new ItemStack (TaldaTroItems.bala9mm_standar,64,0);
			inventario[10] = new ItemStack (TaldaTroItems.bala9mm_standar,64,0);
			inventario[11] = new ItemStack (TaldaTroItems.hierba,1,11);
			break;
	}
	// Returns the array as built, null slots included, so callers must accept null entries in any
	// slot.
	return inventario;
}
}
