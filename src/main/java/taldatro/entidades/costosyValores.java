/*
 * Values the emerald currency held in an item-stack array and pays amounts out of it. The
 * constructor scans the array once, records every emerald-type slot and sums the stacks into a
 * total counted in single emeralds, where each denomination is worth nine of the one below.
 * descontarEsmeraldas lowers that total, empties the recorded slots and rebuilds the remainder as
 * new stacks in free slots. The array is changed in place, so callers see the result through the
 * array they passed in or through getInventario.
 */
package taldatro.entidades;

import java.util.ArrayList;

import taldatro.Mercenary;
import taldatro.blocks.TaldaTroBlocks;
import taldatro.items.TaldaTroItems;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class costosyValores {

	/**
	 * When true, crearEsmeraldas may produce any denomination, even one the player did not hold.
	 * The constructor overwrites this value from Mercenary.getCambio().
	 */
	private boolean cambio = true;

	/**
	 * Worth of each denomination in single emeralds; each is 9 times the one before it (1, 9, 81,
	 * 729, 6561).
	 */
	private  int ValorEsmeralda=1;
	private  int ValorEsmeraldaBlock=9;
	private  int ValorEsmeraldaMediana=81;
	private  int ValorEsmeraldaGrande=729;
	private  int ValorEsmeraldaGrandeBlocke=6561;
	
	private  int ValorGoldNuget=9;
	private  int ValorGoldIngot=81;
	private  int ValorGoldBlock=729;

	
	private  int ValorDiamante=729;
	private  int ValorDiamanteBlock=6561;
	
	/**
	 * Item counts per denomination, summed from the stack sizes of matching slots.
	 */
	private int CantidadEsmeralda=0;
	private int CantidadEsmeraldaBlock=0;
	private int CantidadEsmeraldaMediana=0;
	private int CantidadEsmeraldaGrande=0;
	private int CantidadEsmeraldaGrandeBlocke=0;

	private int CantidadGoldNuget=0;
	private int CantidadGoldIngot=0;
	private int CantidadGoldBlock=0;

	private int CantidadDiamante=0;
	private int CantidadDiamanteBlock=0;

	/**
	 * Total value in single emeralds. The scan sets it, and descontarEsmeraldas lowers it.
	 */
	private int CantidadTotalEsmeralda=0;

	/**
	 * Slot indexes per denomination. A non-empty list lets crearEsmeraldas produce that
	 * denomination when cambio is false.
	 */
	private ArrayList<Integer> ArrayEsmeralda = new ArrayList<Integer>();
	private ArrayList<Integer> ArrayEsmeraldaBlock = new ArrayList<Integer>();
	private ArrayList<Integer> ArrayEsmeraldaMediana = new ArrayList<Integer>();
	private ArrayList<Integer> ArrayEsmeraldaGrande = new ArrayList<Integer>();
	private ArrayList<Integer> ArrayEsmeraldaGrandeBlocke = new ArrayList<Integer>();
	
	private ArrayList<Integer> ArrayGoldNuget = new ArrayList<Integer>();
	private ArrayList<Integer> ArrayGoldIngot = new ArrayList<Integer>();
	private ArrayList<Integer> ArrayGoldBlock = new ArrayList<Integer>();

	private ArrayList<Integer> ArrayDiamante = new ArrayList<Integer>();
	private ArrayList<Integer> ArrayDiamanteBlockBlock= new ArrayList<Integer>();
	
	/**
	 * Every slot found holding any emerald denomination. These are the slots comsumirEsmeraldas
	 * empties.
	 */
	private ArrayList<Integer> ArrayTotal = new ArrayList<Integer>();

	
	private ItemStack[] inventario ;
	
	public costosyValores(ItemStack[] inventario) {
	this.inventario=inventario;	
	cambio=Mercenary.getCambio();
	

	
	cuantoEnEsmeralda(inventario);


	}
	
	
	/**
	 * Counts and slot lists add on to whatever earlier calls left, because nothing resets them
	 * here. Example: 2 emeralds, 1 emerald block and 1 esmeraldaMediana give 2 + 9 + 81 = 92.
	 */
	public int cuantoEnEsmeralda(ItemStack[] inventario){

		int SizeInventory = inventario.length;

		ItemStack invStack = null;
		Item invItem = null;
		int cant=0;
		for (int i = 0; i < SizeInventory; ++i) {

			invStack = inventario[i];

			if (invStack != null) {

				invItem = invStack.func_77973_b();

			
			if ( invItem == Items.field_151166_bC) {
				ArrayEsmeralda.add(i);
				ArrayTotal.add(i);
				CantidadEsmeralda=CantidadEsmeralda+invStack.field_77994_a;
			}
			if ( invItem == Item.func_150898_a(Blocks.field_150475_bE)) {
				ArrayEsmeraldaBlock.add(i);
				ArrayTotal.add(i);
				CantidadEsmeraldaBlock=CantidadEsmeraldaBlock+invStack.field_77994_a;
			}
			if ( invItem == TaldaTroItems.esmeraldaMediana) {
				ArrayEsmeraldaMediana.add(i);
				ArrayTotal.add(i);
				CantidadEsmeraldaMediana=CantidadEsmeraldaMediana+invStack.field_77994_a;
			}			
			
			if ( invItem == TaldaTroItems.esmeraldaGrande) {
				ArrayEsmeraldaGrande.add(i);
				ArrayTotal.add(i);
				CantidadEsmeraldaGrande=CantidadEsmeraldaGrande+invStack.field_77994_a;
			}
			if ( invItem == Item.func_150898_a(TaldaTroBlocks.esmeraldaGrandeBlocke)) {
				ArrayEsmeraldaGrandeBlocke.add(i);
				ArrayTotal.add(i);
				CantidadEsmeraldaGrandeBlocke=CantidadEsmeraldaGrandeBlocke+invStack.field_77994_a;
			}			
			
			}

		}
		CantidadTotalEsmeralda=CantidadEsmeralda+(CantidadEsmeraldaBlock*ValorEsmeraldaBlock)+(CantidadEsmeraldaMediana*ValorEsmeraldaMediana)+(CantidadEsmeraldaGrande*ValorEsmeraldaGrande)+(CantidadEsmeraldaGrandeBlocke*ValorEsmeraldaGrandeBlocke);
		return	CantidadTotalEsmeralda; 	
	}
	
	
/**
 * Empties every emerald slot from the scan, so the whole holding can be rebuilt from the total.
 */
public void comsumirEsmeraldas(){
	for (int e = 0; e < ArrayTotal.size() ; e++){
		System.out.println("comsumirEsmeraldas("+e+")");
		
		inventario[(int) ArrayTotal.get(e)]=null;
	}
}

/**
 * Clearing runs before creating, so the emptied slots are free for the new stacks. Example: a
 * total of 92 minus 10 leaves 82. If esmeraldaMediana was held, that becomes one esmeraldaMediana
 * and one single emerald.
 */
public void descontarEsmeraldas(int cantidad){
	CantidadTotalEsmeralda=CantidadTotalEsmeralda-cantidad;
	
	// A cost larger than the holding leaves the total at 0, not a negative number.
	if (CantidadTotalEsmeralda<1){
		CantidadTotalEsmeralda=0;
	}

	
	comsumirEsmeraldas();
	crearEsmeraldas();
	
}
// Puts the remaining total back into the inventory, largest denominations first
public void crearEsmeraldas(){
	int tempCantidadTotalEsmeralda=CantidadTotalEsmeralda;

	
	// Denominations are tried largest first, so the remainder left for each smaller one is always
	// below the larger value. Example: 7300 gives one 6561, then 739 gives one 729, then 10 gives
	// one 9, then one single. A denomination is only produced if the player already held some or
	// cambio is set, or when the rest would not fit in the free slots as singles.
	if (tempCantidadTotalEsmeralda>=ValorEsmeraldaGrandeBlocke & (ArrayEsmeraldaGrandeBlocke.size()>0|cambio)) {
		int de=tempCantidadTotalEsmeralda/ValorEsmeraldaGrandeBlocke;
		if ( generarEsmeraldas(Item.func_150898_a(TaldaTroBlocks.esmeraldaGrandeBlocke),de,0)){
			tempCantidadTotalEsmeralda=tempCantidadTotalEsmeralda-(ValorEsmeraldaGrandeBlocke*de);
		};
	}
	if (tempCantidadTotalEsmeralda>=ValorEsmeraldaGrande & (ArrayEsmeraldaGrande.size()>0|cambio)) {
		int de=tempCantidadTotalEsmeralda/ValorEsmeraldaGrande;
		if ( generarEsmeraldas(TaldaTroItems.esmeraldaGrande,de,0)){
			tempCantidadTotalEsmeralda=tempCantidadTotalEsmeralda-(ValorEsmeraldaGrande*de);
		};		
	}
	
	if (tempCantidadTotalEsmeralda>=ValorEsmeraldaMediana & (ArrayEsmeraldaMediana.size()>0|cambio)) {
		int de=tempCantidadTotalEsmeralda/ValorEsmeraldaMediana;
		if ( generarEsmeraldas(TaldaTroItems.esmeraldaMediana,de,0)){
			tempCantidadTotalEsmeralda=tempCantidadTotalEsmeralda-(ValorEsmeraldaMediana*de);
		};
	}	
	
	if (tempCantidadTotalEsmeralda>=ValorEsmeraldaBlock & (ArrayEsmeraldaBlock.size()>0|cambio)) {
		int de=tempCantidadTotalEsmeralda/ValorEsmeraldaBlock;
		if ( generarEsmeraldas(Item.func_150898_a(Blocks.field_150475_bE),de,0)){
			tempCantidadTotalEsmeralda=tempCantidadTotalEsmeralda-(ValorEsmeraldaBlock*de);
		};
	}
	
	if (tempCantidadTotalEsmeralda>=1){
		// (n+63)/64 rounds up to whole stacks; for example, 130 singles need 3 slots.
		if (!cambio && (tempCantidadTotalEsmeralda+63)/64>espaciosLibres()){
			// Too many singles for the free slots, so the rest is made with larger denominations.
			int total=CantidadTotalEsmeralda;
			CantidadTotalEsmeralda=tempCantidadTotalEsmeralda;
			cambio=true;
			crearEsmeraldas();
			cambio=false;
			CantidadTotalEsmeralda=total;
		}else if ( generarEsmeraldas(Items.field_151166_bC,tempCantidadTotalEsmeralda,0)){
			tempCantidadTotalEsmeralda=tempCantidadTotalEsmeralda-(tempCantidadTotalEsmeralda);
		};
	}	
	
	
	
	
	
}
/**
 * Fills empty slots in order with stacks of at most 64, passing meta as the item damage. Example:
 * 130 gives 64, 64 and 2. It returns true once all of the amount is placed. If free slots run out
 * it returns false, and the stacks already placed stay.
 */
public boolean generarEsmeraldas(Item esmeralda, int cantidad, int meta){
	boolean exito =false;
	
	int cantidadr=cantidad;
	
	for (int e=0;e<inventario.length;e++){
		
		if ( inventario[e]==null){
			if ( cantidadr>64) {
				cantidadr=cantidadr-64;
				inventario[e]=new ItemStack(esmeralda,64,meta);
			}else{
				inventario[e]=new ItemStack(esmeralda,cantidadr,meta);
				cantidadr=0;
			}
		}
		if (cantidadr<1){
			exito=true;
			// Jumping the index to the end stops the loop once nothing is left to place.
			e=inventario.length;
		}		
	}	
	return exito;
}
private int espaciosLibres(){
	int libres=0;
	for (int e=0;e<inventario.length;e++){
		if (inventario[e]==null){
			libres++;
		}
	}
	return libres;
}
public int getCantidadTotalEsmeralda(){
	
	return CantidadTotalEsmeralda;
	
}
public void setCantidadTotalEsmeralda(int cantidad){
	CantidadTotalEsmeralda=cantidad;
	
}

public ItemStack[] getInventario(){
	return this.inventario;
	
}				
/**
 * The slot indexes recorded by the scan are applied to whatever array is set here.
 */
public void setInventario(ItemStack[] nuevoInventario){
	this.inventario=nuevoInventario;
	
}
}
