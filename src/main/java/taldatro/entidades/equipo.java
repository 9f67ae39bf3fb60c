/*
 * Builds the starting equipment of a living entity from a numeric type code. The static method
 * inicial chooses a held item and a chest item for each case, and fills a 30-slot ItemStack array
 * with ammunition or catalogue entries. It passes that array, with the chest stack, to
 * util.writeToNBTitem, then hands hand to func_70062_b with index 0 and chest with index 3. The
 * static herramientas table supplies the random pick for type 1. Types 12 and 13 also tag every
 * entry they create with a "leyenda" string and a "costo" integer through util before the array is
 * written.
 */
package taldatro.entidades;

import taldatro.utilidades.util;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Holds no instance state. The item table is static and private, and inicial is the only place in
 * the class that reads it.
 */
public class equipo {

	
	/**
	 * Holds 35 items: 28 tools in groups of four (pica, pala, hacha, hoe) per material pair,
	 * followed by seven espadas, one per pair in the same order. The initializer copies the
	 * TaldaTroItems fields when equipo is first loaded, so those items must already be assigned by
	 * then, or the entries hold null.
	 */
	private static Item herramientas[]={	taldatro.items.TaldaTroItems.pica_madera_piedra,
											taldatro.items.TaldaTroItems.pala_madera_piedra,
											taldatro.items.TaldaTroItems.hacha_madera_piedra,
											taldatro.items.TaldaTroItems.hoe_madera_piedra,
											taldatro.items.TaldaTroItems.pica_hierro_hierro,
											taldatro.items.TaldaTroItems.pala_hierro_hierro,
											taldatro.items.TaldaTroItems.hacha_hierro_hierro,
											taldatro.items.TaldaTroItems.hoe_hierro_hierro,
											taldatro.items.TaldaTroItems.pica_carbono_acero,
											taldatro.items.TaldaTroItems.pala_carbono_acero,
											taldatro.items.TaldaTroItems.hacha_carbono_acero,
											taldatro.items.TaldaTroItems.hoe_carbono_acero,
											taldatro.items.TaldaTroItems.pica_acero_esmeralda,
											taldatro.items.TaldaTroItems.pala_acero_esmeralda,
											taldatro.items.TaldaTroItems.hacha_acero_esmeralda,
											taldatro.items.TaldaTroItems.hoe_acero_esmeralda,
											taldatro.items.TaldaTroItems.pica_hierro_redstone,
											taldatro.items.TaldaTroItems.pala_hierro_redstone,
											taldatro.items.TaldaTroItems.hacha_hierro_redstone,
											taldatro.items.TaldaTroItems.hoe_hierro_redstone,
											taldatro.items.TaldaTroItems.pica_hierro_acero,
											taldatro.items.TaldaTroItems.pala_hierro_acero,
											taldatro.items.TaldaTroItems.hacha_hierro_acero,
											taldatro.items.TaldaTroItems.hoe_hierro_acero,
											taldatro.items.TaldaTroItems.pica_acero_diamante,
											taldatro.items.TaldaTroItems.pala_acero_diamante,
											taldatro.items.TaldaTroItems.hacha_acero_diamante,
											taldatro.items.TaldaTroItems.hoe_acero_diamante,
											taldatro.items.TaldaTroItems.espada_madera_piedra,
											taldatro.items.TaldaTroItems.espada_hierro_hierro,
											taldatro.items.TaldaTroItems.espada_carbono_acero,
											taldatro.items.TaldaTroItems.espada_acero_esmeralda,
											taldatro.items.TaldaTroItems.espada_hierro_redstone,
											taldatro.items.TaldaTroItems.espada_hierro_acero,
											taldatro.items.TaldaTroItems.espada_acero_diamante
									};
	
	
	
	
	/**Equipo inicial segun tipo:
	 * 1/Herramienta o espada al azar
	 * 2/Arco Mercenario de madera
	 * 3/Arco Mercenario
	 * 4/Ballesta de madera
	 * 5/Ballesta Mercenaria
	 * 6/Fusil M4A1 con chaleco tactico
	 * 7/Revolver 45ACP
	 * 8/Escopeta
	 * 9/Subfusil P90 con mochila
	 * 10,11/Espada
	 * 12/Armas
	 * 13/Municiones*/
	
	
	public static void inicial(EntityLivingBase entity,int skin,int tipo){
		// The random index is computed before the switch for every tipo, although only case 1
		// reads it.
		int hlength=herramientas.length-1;
		// Math.random returns a value in [0,1), and the int cast truncates. With 35 entries,
		// hlength is 34, so a draw of 0.5 gives 17.0 and H=17, which selects pala_hierro_redstone
		// (indices 16 to 19 are the hierro_redstone tools).
		int H = (int) (Math.random()*hlength);
		// Both stacks start as null. Cases that never assign them pass null to the final
		// func_70062_b calls. Cases 1, 10 and 11 leave chest null, case 13 leaves hand null, and
		// default leaves both null.
		ItemStack hand=null;
		ItemStack chest=null;
		// Only the indices each case sets are filled, and every other slot stays null. Case 6
		// replaces this array entirely.
		ItemStack[] inventario= new ItemStack[30];
		
		switch (tipo) {
			
		
		case 1:
			// Stack size 1 and damage value 0, with no chest item and no inventory written.
			hand= new ItemStack(herramientas[H],1,0);
			break;
		case 2:
			// The bow and crossbow cases create the held weapon with damage value 1 and the
			// chalecoCarcaj vest with 0. Cases 2 to 5 all store their ammunition in slots 6 to 10
			// of that vest.
			hand=new ItemStack (taldatro.items.TaldaTroItems.arcoMercenarioDeMadera,1,1);
			chest=new ItemStack (taldatro.items.TaldaTroItems.chalecoCarcaj,1,0);
			
			// Five stacks of 64 fill slots 6 to 10: four of Items.field_151032_g and one of
			// flechaMercenariaAcero, which is 320 items in all. Slots 0 to 5 stay null.
			inventario[6]=new ItemStack(Items.field_151032_g,64,0);
			inventario[7]=new ItemStack(Items.field_151032_g,64,0);
			inventario[8]=new ItemStack(Items.field_151032_g,64,0);
			inventario[9]=new ItemStack(Items.field_151032_g,64,0);
			inventario[10]=new ItemStack(taldatro.items.TaldaTroItems.flechaMercenariaAcero,64,0);
			
			// Runs only after slots 6 to 10 are set, so the chest stack and the filled array reach
			// util together.
			util.writeToNBTitem(chest, inventario);
			break;
		case 3:
			hand=new ItemStack (taldatro.items.TaldaTroItems.arcoMercenario,1,1);
			chest=new ItemStack (taldatro.items.TaldaTroItems.chalecoCarcaj,1,0);
			
			// Same slot layout as case 2, but all five stacks are flechaMercenariaAcero.
			inventario[6]=new ItemStack(taldatro.items.TaldaTroItems.flechaMercenariaAcero,64,0);
			inventario[7]=new ItemStack(taldatro.items.TaldaTroItems.flechaMercenariaAcero,64,0);
			inventario[8]=new ItemStack(taldatro.items.TaldaTroItems.flechaMercenariaAcero,64,0);
			inventario[9]=new ItemStack(taldatro.items.TaldaTroItems.flechaMercenariaAcero,64,0);
			inventario[10]=new ItemStack(taldatro.items.TaldaTroItems.flechaMercenariaAcero,64,0);
			
			util.writeToNBTitem(chest, inventario);
			break;
		case 4:
			hand=new ItemStack (taldatro.items.TaldaTroItems.vallestaMercenariaDeMadera,1,1);
			chest=new ItemStack (taldatro.items.TaldaTroItems.chalecoCarcaj,1,0);
			
			// Two stacks of Items.field_151032_g come first, then three of flechaMercenariaAcero
			// in slots 8 to 10.
			inventario[6]=new ItemStack(Items.field_151032_g,64,0);
			inventario[7]=new ItemStack(Items.field_151032_g,64,0);
			inventario[8]=new ItemStack(taldatro.items.TaldaTroItems.flechaMercenariaAcero,64,0);
			inventario[9]=new ItemStack(taldatro.items.TaldaTroItems.flechaMercenariaAcero,64,0);
			inventario[10]=new ItemStack(taldatro.items.TaldaTroItems.flechaMercenariaAcero,64,0);
			
			util.writeToNBTitem(chest, inventario);
			
			break;
		case 5:
			hand=new ItemStack (taldatro.items.TaldaTroItems.vallestaMercenaria,1,1);
			chest=new ItemStack (taldatro.items.TaldaTroItems.chalecoCarcaj,1,0);
			
			// Mixes three arrow kinds: one acero stack, two redstone stacks and two obsidiana
			// stacks.
			inventario[6]=new ItemStack(taldatro.items.TaldaTroItems.flechaMercenariaAcero,64,0);
			inventario[7]=new ItemStack(taldatro.items.TaldaTroItems.flechaMercenariaRedstone,64,0);
			inventario[8]=new ItemStack(taldatro.items.TaldaTroItems.flechaMercenariaRedstone,64,0);
			inventario[9]=new ItemStack(taldatro.items.TaldaTroItems.flechaMercenariaObsidiana,64,0);
			inventario[10]=new ItemStack(taldatro.items.TaldaTroItems.flechaMercenariaObsidiana,64,0);
			
			util.writeToNBTitem(chest, inventario);
			break;
		case 6:
			// Uses the same demeUn.arma arguments as the "Fusil M4A1" entry at slot 17 of case 12.
			hand =demeUn.arma(21,30,1,1);
			chest=new ItemStack(taldatro.items.TaldaTroItems.chalecoTacticoS,1,0);
			// Throws away the 30-slot array created above and uses the array returned by
			// demeUn.maletinInventario(19). What gets written to the vest therefore depends
			// entirely on that method.
			inventario=demeUn.maletinInventario(19);
			
			util.writeToNBTitem(chest, inventario);
			break;
		case 7:
			// Uses the same weapon and magazine calls as slots 14 and 16 of case 12, the "Revolver
			// Magnum 45ACP" and its x7 magazine. Four stacks of 64 rounds come first, then the
			// magazine in slot 10.
			hand =demeUn.arma(5,6,1,1);
			chest=new ItemStack(taldatro.items.TaldaTroItems.chalecoTacticoS,1,0);
			inventario[6]= new ItemStack(taldatro.items.TaldaTroItems.bala45acp_standar,64,0);
			inventario[7]= new ItemStack(taldatro.items.TaldaTroItems.bala45acp_standar,64,0);
			inventario[8]= new ItemStack(taldatro.items.TaldaTroItems.bala45acp_standar,64,0);
			inventario[9]= new ItemStack(taldatro.items.TaldaTroItems.bala45acp_standar,64,0);
			inventario[10]=demeUn.cargador(5, 1, 7, 1);
			util.writeToNBTitem(chest, inventario);
			break;
		case 8:
			// Fills only slots 6 to 9: three stacks of cartucho12G_antiEnder and one of
			// cartucho12G_standar. Slot 10 stays null.
			hand =demeUn.arma(3,4,1,1);
			chest=new ItemStack(taldatro.items.TaldaTroItems.chalecoTacticoS,1,0);
			inventario[6]= new ItemStack(taldatro.items.TaldaTroItems.cartucho12G_antiEnder,64,0);
			inventario[7]= new ItemStack(taldatro.items.TaldaTroItems.cartucho12G_antiEnder,64,0);
			inventario[8]= new ItemStack(taldatro.items.TaldaTroItems.cartucho12G_antiEnder,64,0);
			inventario[9]= new ItemStack(taldatro.items.TaldaTroItems.cartucho12G_standar,64,0);
			util.writeToNBTitem(chest, inventario);
			break;
		case 9:
			// Uses the same weapon call as the "SubFusil P90" entry at slot 8 of case 12, and uses
			// the backpack rather than a vest. Four stacks of 5.7x28 rounds fill slots 6 to 9.
			hand =demeUn.arma(12,64,1,1);
			chest=new ItemStack(taldatro.items.TaldaTroItems.chalecoBackpack00,1,0);
			inventario[6]= new ItemStack(taldatro.items.TaldaTroItems.bala5728mm_standar,64,0);
			inventario[7]= new ItemStack(taldatro.items.TaldaTroItems.bala5728mm_standar,64,0);
			inventario[8]= new ItemStack(taldatro.items.TaldaTroItems.bala5728mm_standar,64,0);
			inventario[9]= new ItemStack(taldatro.items.TaldaTroItems.bala5728mm_standar,64,0);
			util.writeToNBTitem(chest, inventario);
			break;
		// Has no statements and no break, so tipo 10 falls through to case 11, and both give the
		// same held item with no chest.
		case 10:
			
		case 11:
			hand= new ItemStack(net.minecraft.init.Items.field_151048_u,1,0);
			break;
		case 12:{
				// Gives the held weapon from case 9, but fills the backpack with a priced
				// catalogue instead of plain ammunition.
				hand   =demeUn.arma(12,64,1,1);
				chest=new ItemStack(taldatro.items.TaldaTroItems.chalecoBackpack00,1,0);
				// i is set to a fixed value before each entry, and the setStringtag and setInttag
				// calls that follow tag inventario[i]. If an entry is moved, its i assignment must
				// move with it, or the tags land on a different or null slot.
				int i=0;
				//----9mm------------------
				{
				
					//-------Pistols---------
					i=0;	
					// The 9mm group takes slots 0 to 4: two pistols, one submachine gun and two
					// magazines.
					inventario[i]=demeUn.arma(7, 16, 1, 1);
					util.setStringtag(inventario[i], "leyenda", "pistol MF92  uses 9mm munition");
					util.setInttag(inventario[i], "costo", 350);
					
					
					i=1;	
					inventario[i]=demeUn.arma(8, 32, 1, 6);
					util.setStringtag(inventario[i], "leyenda", "pistol MF93R  uses 9mm munition");
					util.setInttag(inventario[i], "costo", 650);
					
					
					//-------Pistols---------
					
					//-----Subfusiles------
					
					i=2;	
					inventario[i]=demeUn.arma(9, 32, 1, 6);
					util.setStringtag(inventario[i], "leyenda", "Subfusil MP5T5  uses 9mm munition");
					util.setInttag(inventario[i], "costo", 1400);
							
					//-----Subfusiles------
					
					
					//---Magazines------------
					i=3;	
					// demeUn.cargador builds magazine stacks. Their "costo" values are much lower
					// than those of the weapons around them, for example 60 against 350 for the
					// first pistol.
					inventario[i]= demeUn.cargador(1, 1, 16, 1);
					util.setStringtag(inventario[i], "leyenda", "Magazine x16 Short for 9mm munition");
					util.setInttag(inventario[i], "costo", 60);
					
					i=4;
					inventario[i]= demeUn.cargador(1, 2, 32, 1);
					util.setStringtag(inventario[i], "leyenda", "Magazine x32 Long for 9mm munition");
					util.setInttag(inventario[i], "costo", 120);
						
				//---Magazines------------
				}
				
				
				
				
				//----5.7mm------------------
				
				{
				
					//-------Pistols---------
					i=6;
					// Slot 5 is never assigned in this case, so a null slot separates the 9mm
					// group from the 5.7mm group, which takes slots 6 to 11.
					inventario[i]=demeUn.arma(10, 20, 1, 1);
					util.setStringtag(inventario[i], "leyenda", "Pistola FN57 uses 5.7x28mm munition");
					util.setInttag(inventario[i], "costo", 620);
					
					
					//--------Subfusiles--------------------
					
					i=7;	
					inventario[i]=demeUn.arma(11, 64, 1, 11);
					util.setStringtag(inventario[i], "leyenda", "SubFusil AR57 uses 5.7x28mm munition");
					util.setInttag(inventario[i], "costo", 1450);
					
					i=8;	
					// This is the same arma call used for hand in this case and in case 9, so the
					// held weapon also appears priced at 4000 in the catalogue.
					inventario[i]=demeUn.arma(12, 64, 1, 11);
					util.setStringtag(inventario[i], "leyenda", "SubFusil P90 uses 5.7x28mm munition");
					util.setInttag(inventario[i], "costo", 4000);
					//--------Subfusiles--------------------
					
					
					//---Magazines------------
					i=9;
					inventario[i]= demeUn.cargador(2, 1, 20, 1);
					util.setStringtag(inventario[i], "leyenda", "Magazine x20 Short for 5.7x28mm munition");
					util.setInttag(inventario[i], "costo", 45);
					
					i=10;
					inventario[i]= demeUn.cargador(2, 2, 30, 1);
					util.setStringtag(inventario[i], "leyenda", "Magazine x30 Long for 5.7x28mm munition");
					util.setInttag(inventario[i], "costo", 90);
						
					i=11;
					inventario[i]= demeUn.cargador(2, 3, 63, 1);
					util.setStringtag(inventario[i], "leyenda", "Magazine x64 Long for P90 5.7x28mm munition");
					util.setInttag(inventario[i], "costo", 165);
							
					//---Magazines------------
				}
				
				//----5.7mm------------------
				
				
				
				
				//-------Shotguns----------------
				
				{
				
					// The two shotguns take slots 12 and 13, with no magazine entries.
					i=12;	
					inventario[i]=demeUn.arma(3, 5, 1, 1);
					util.setStringtag(inventario[i], "leyenda", "Escopeta Winchester");
					util.setInttag(inventario[i], "costo", 500);
					
					i=13;	
					inventario[i]=demeUn.arma(4, 7, 1, 6);
					util.setStringtag(inventario[i], "leyenda", "Escopeta SPAS12");
					util.setInttag(inventario[i], "costo", 3700);
				}
				
				
				//-------Shotguns----------------
				
				//--------45acp----------------------
				
				{
				
					// The 45ACP group takes slots 14 to 16: the revolver, the pistol, and the
					// magazine that case 7 also uses.
					i=14;
					inventario[i]=demeUn.arma(5, 6, 1, 1);
					util.setStringtag(inventario[i], "leyenda", "Revolver Magnum 45ACP");
					util.setInttag(inventario[i], "costo", 3750);
					
					i=15;
					inventario[i]=demeUn.arma(14, 7, 1, 1);
					util.setStringtag(inventario[i], "leyenda", "Pistola DesertEagle 45ACP");
					util.setInttag(inventario[i], "costo", 2250);
					
					i=16;
					inventario[i]= demeUn.cargador(5, 1, 7, 1);
					util.setStringtag(inventario[i], "leyenda", "Magazine x7 Short for 45ACP munition");
					util.setInttag(inventario[i], "costo", 60);
					
					
					
				}
				//--------45acp----------------------
				
				
				
				//---------5.56---------------
				
				{
				
					// The 5.56x45 group takes slots 17 to 21: the rifle, a knife, the M203
					// launcher as plain ItemStacks, and two magazines.
					i=17;
					inventario[i]=demeUn.arma(21, 30, 1, 1);
					util.setStringtag(inventario[i], "leyenda", "Fusil M4A1 uses 5.56x45");
					util.setInttag(inventario[i], "costo", 5850);
					
					i=18;
					// The knife and the launcher are built directly with size 1 and damage 0
					// rather than through demeUn, but they are tagged the same way.
					inventario[i]= new ItemStack(taldatro.items.TaldaTroItems.cuchillomercenario,1,0);
					util.setStringtag(inventario[i], "leyenda", "Bayonetta Mercenary Knife ");
					util.setInttag(inventario[i], "costo", 65);
				
					i=19;
					inventario[i]= new ItemStack(taldatro.items.TaldaTroItems.M203,1,0);
					util.setStringtag(inventario[i], "leyenda", "GranadeLauncher for M4A1 ");
					util.setInttag(inventario[i], "costo", 2700);
					
					
					i=20;
					inventario[i]= demeUn.cargador(3, 1, 30, 1);
					util.setStringtag(inventario[i], "leyenda", "Magazine x30 Short for 5.56x45 munition");
					util.setInttag(inventario[i], "costo", 230);
						

					i=21;
					inventario[i]= demeUn.cargador(3, 2, 60, 1);
					util.setStringtag(inventario[i], "leyenda", "Magazine x60 Long for 5.56x45 munition");
					util.setInttag(inventario[i], "costo", 440);
					
					// This is the only write for case 12, and it sits inside the last block, after
					// slot 21 is filled, so every catalogue entry is present when util receives
					// the array. Slots 5 and 22 to 29 remain null.
					util.writeToNBTitem(chest, inventario);
					}
				
				
				
				//---------5.56---------------
				
				
			}
				//---Armas----------
			
				break;
		// No held item is assigned, so hand reaches slot 0 as null. The backpack gets 22 priced
		// entries in contiguous slots 0 to 21.
		case 13:
			{
				chest=new ItemStack(taldatro.items.TaldaTroItems.chalecoBackpack00,1,0);
				int i=0;
				{
					//----9mm------------------
					
					i=0;
					// Each calibre comes as a triplet of standar, redstone and obsidiana, with
					// "costo" rising along it, for example 60, 110 and 200 for 9mm.
					inventario[i]=new ItemStack(taldatro.items.TaldaTroItems.bala9mm_standar,64,0);
					util.setStringtag(inventario[i], "leyenda", "Munition 64x Iron Tip for  9mm Guns");
					util.setInttag(inventario[i], "costo", 60);
					
					i=1;
					inventario[i]=new ItemStack(taldatro.items.TaldaTroItems.bala9mm_redstone,64,0);
					util.setStringtag(inventario[i], "leyenda", "Munition 64x RedStone Tip for  9mm Guns");
					util.setInttag(inventario[i], "costo", 110);
					
					i=2;
					inventario[i]=new ItemStack(taldatro.items.TaldaTroItems.bala9mm_obsidiana,64,0);
					util.setStringtag(inventario[i], "leyenda", "Munition 64x Obsidiana Tip for  9mm Guns");
					util.setInttag(inventario[i], "costo", 200);
					
					
					//----9mm------------------
					
					
					//----Shotgun------------------
					
					i=3;
					// Shotgun shells use stacks of 24 rather than 64, and the labels state the
					// same count.
					inventario[i]=new ItemStack(taldatro.items.TaldaTroItems.cartucho12G_standar,24,0);
					util.setStringtag(inventario[i], "leyenda", "shotgunShells 24x Standar");
					util.setInttag(inventario[i], "costo", 120);
					
					i=4;
					inventario[i]=new ItemStack(taldatro.items.TaldaTroItems.cartucho12G_venomous,24,0);
					util.setStringtag(inventario[i], "leyenda", "shotgunShells 24x Venomous");
					util.setInttag(inventario[i], "costo", 160);
					
					i=5;
					inventario[i]=new ItemStack(taldatro.items.TaldaTroItems.cartucho12G_antiEnder,24,0);
					util.setStringtag(inventario[i], "leyenda", "shotgunShells 24x AntiEnder  ");
					util.setInttag(inventario[i], "costo", 260);
					
					
					//----Shotgun------------------
					
					
					//----45ACP------------------
					
					i=6;
					// The 45ACP rounds use stacks of 48, with costs 200, 220 and 320.
					inventario[i]=new ItemStack(taldatro.items.TaldaTroItems.bala45acp_standar,48,0);
					util.setStringtag(inventario[i], "leyenda", "Munition 48x Steel Tip for 45ACP Guns");
					util.setInttag(inventario[i], "costo", 200);
					
					i=7;
					inventario[i]=new ItemStack(taldatro.items.TaldaTroItems.bala45acp_redstone,48,0);
					util.setStringtag(inventario[i], "leyenda", "Munition 48x RedStone Tip for 45ACP Guns");
					util.setInttag(inventario[i], "costo", 220);
					
					i=8;
					inventario[i]=new ItemStack(taldatro.items.TaldaTroItems.bala45acp_obsidiana,48,0);
					util.setStringtag(inventario[i], "leyenda", "Munition 48x Obsidiana Tip for 45ACP Guns");
					util.setInttag(inventario[i], "costo", 320);
					
					//----45ACP------------------
					
					
					
					//----5.7mm------------------
					i=9;
					inventario[i]=new ItemStack(taldatro.items.TaldaTroItems.bala5728mm_standar,64,0);
					util.setStringtag(inventario[i], "leyenda", "Munition 64x Steel Tip for 5.7x28 Guns");
					util.setInttag(inventario[i], "costo", 110);
					
					i=10;
					inventario[i]=new ItemStack(taldatro.items.TaldaTroItems.bala5728mm_redstone,64,0);
					util.setStringtag(inventario[i], "leyenda", "Munition 64x RedStone Tip for 5.7x28 Guns");
					util.setInttag(inventario[i], "costo", 130);
					
					i=11;
					inventario[i]=new ItemStack(taldatro.items.TaldaTroItems.bala5728mm_obsidiana,64,0);
					util.setStringtag(inventario[i], "leyenda", "Munition 64x Obsidiana Tip for 5.7x28 Guns");
					util.setInttag(inventario[i], "costo", 180);
					
					//----5.7mm------------------
					
					
					//----5.56mm------------------
					
					i=12;
					// The 5.56x45 triplet takes slots 12 to 14, and the 7.62x39 triplet follows in
					// slots 15 to 17 with the same 64-stack size.
					inventario[i]=new ItemStack(taldatro.items.TaldaTroItems.bala55645mm_Standar,64,0);
					util.setStringtag(inventario[i], "leyenda", "Munition 64x Steel Tip for 5.56x45 Guns");
					util.setInttag(inventario[i], "costo", 160);
					
					i=13;
					inventario[i]=new ItemStack(taldatro.items.TaldaTroItems.bala55645mm_Redstone,64,0);
					util.setStringtag(inventario[i], "leyenda", "Munition 64x RedStone Tip for 5.56x45 Guns");
					util.setInttag(inventario[i], "costo", 220);
					
					i=14;
					inventario[i]=new ItemStack(taldatro.items.TaldaTroItems.bala55645mm_Obsidiana,64,0);
					util.setStringtag(inventario[i], "leyenda", "Munition 64x Obsidiana Tip for 5.56x45 Guns");
					util.setInttag(inventario[i], "costo", 350);
					
					//----5.56mm------------------
					
					
					//----7.62mm------------------
					
					i=15;
					inventario[i]=new ItemStack(taldatro.items.TaldaTroItems.bala76239mm_Standar,64,0);
					util.setStringtag(inventario[i], "leyenda", "Munition 64x Steel Tip for 7.62x39 Guns");
					util.setInttag(inventario[i], "costo", 205);
					
					i=16;
					inventario[i]=new ItemStack(taldatro.items.TaldaTroItems.bala76239mm_Redstone,64,0);
					util.setStringtag(inventario[i], "leyenda", "Munition 64x RedStone Tip for 7.62x39 Guns");
					util.setInttag(inventario[i], "costo", 240);
					
					i=17;
					inventario[i]=new ItemStack(taldatro.items.TaldaTroItems.bala76239mm_Obsidiana,64,0);
					util.setStringtag(inventario[i], "leyenda", "Munition 64x Obsidiana Tip for 7.62x39 Guns");
					util.setInttag(inventario[i], "costo", 450);
					
					
					
					//----7.62mm------------------
					
					
					
					//----Others------------------
					i=18;
					// Slot 18 holds the single RedClub entry: 24 rounds priced at 800, the highest
					// "costo" in this case.
					inventario[i]=new ItemStack(taldatro.items.TaldaTroItems.balaRedClub,24,0);
					util.setStringtag(inventario[i], "leyenda", "Munition 24x Especial Explosive for RedClub Guns");
					util.setInttag(inventario[i], "costo", 800);
					
					
					//----Granate------------------
					
					i=19;
					// Grenades are single items in slots 19 to 21, priced 35, 50 and 80.
					inventario[i]=new ItemStack(taldatro.items.TaldaTroItems.granadaMercenaria_Standar,1,0);
					util.setStringtag(inventario[i], "leyenda", "Grenades 1x Standar SteelDebris");
					util.setInttag(inventario[i], "costo", 35);
					
					i=20;
					inventario[i]=new ItemStack(taldatro.items.TaldaTroItems.granadaMercenaria_Redstone,1,0);
					util.setStringtag(inventario[i], "leyenda", "Grenades 1x Incendiary RedStoneDebris");
					util.setInttag(inventario[i], "costo", 50);
					
					i=21;
					inventario[i]=new ItemStack(taldatro.items.TaldaTroItems.granadaMercenaria_Obsidiana,1,0);
					util.setStringtag(inventario[i], "leyenda", "Grenades 1x AntiEnder ObsidianaDebris");
					util.setInttag(inventario[i], "costo", 80);
					
					
					//----Granate------------------
					
					
					
					
					util.writeToNBTitem(chest, inventario);
				}
				
				//------------balas
				
				break;
			}
		// Any tipo outside 1 to 13 creates nothing, and both null stacks still reach the calls
		// below.
		default:
			break;
						
		}
			// Runs for every tipo, including default. Index 0 gets hand and index 3 gets chest, so
			// a case that leaves either stack null still passes it here.
			entity.func_70062_b(0, hand);
			entity.func_70062_b(3, chest);
			
	}
	
}
