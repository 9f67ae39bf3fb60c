/*
 * Binds the mod's items and item-blocks to model locations with the "inventory" variant, in one
 * long pass on the client. Where an item has several looks, init first gives its model names to
 * ModelBakery.addVariantName, then binds metadata values to those names with the mesher call.
 * Firearms go through registroEspecialdeArmas, which expands four base paths (SC, CC, CL, CG) into
 * a fixed table of metadata slots on the weapon item and on a companion dummy item. Two rifles
 * also call registroEspecialdeArmasLadoIzquierdo for a second dummy. Most tools and swords go
 * through registrarTextura.item instead. The class holds no state, so repeating a call only
 * repeats the same bindings.
 */
package taldatro;

import taldatro.blocks.TaldaTroBlocks;
import taldatro.items.TaldaTroItems;
import taldatro.utilidades.registrarTextura;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.item.Item;

/**
 * Has no fields and no instances, only static methods. init is public. The two weapon helpers are
 * package-private, so only code in package taldatro can call them. Every location built here uses
 * the literal "inventory" as its variant, so renaming a model means changing both the variant list
 * that names it and each binding that points at it.
 */
public final class TaldaTroTexturas
{

	/**
	 * Reads static fields of TaldaTroItems and TaldaTroBlocks, so those must already hold
	 * their items and blocks when this runs. Two kinds of call repeat throughout.
	 * ModelBakery.addVariantName names the model files to load for an item. The mesher call binds
	 * one metadata value of one item to one model location with the "inventory" variant.
	 */
	public static void init(){
		
		// Namespace prefix joined to the relative paths further down, for example ruta +
		// "pistolamf92/pistolaFM92_" + "icono" gives
		// "modmercenario:pistolamf92/pistolaFM92_icono". The first half of init spells the same
		// prefix out as literals, so changing this constant alone would leave those entries on the
		// old namespace.
		final String ruta = "modmercenario:";
		
		// Simple materials bind metadata 0 only, so no other metadata value of these items gets a
		// model from this method. Each path is the item's name in lower case under the
		// modmercenario namespace, so renaming a field does not change which model loads, but
		// renaming the string does.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.aceroMercenario, 0, new ModelResourceLocation("modmercenario:aceromercenario", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.redstoneMercenaria, 0, new ModelResourceLocation("modmercenario:redstonemercenaria", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.carbonoMercenario, 0, new ModelResourceLocation("modmercenario:carbonomercenario", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.inertebarradeCarbon, 0, new ModelResourceLocation("modmercenario:inertebarradecarbon", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.hierroAlrojo, 0, new ModelResourceLocation("modmercenario:hierroalrojo", "inventory"));
		
		//Compositions
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.coalCompreso, 0, new ModelResourceLocation("modmercenario:coalcompreso", "inventory"));
		// Compressed materials follow the same metadata-0 pattern. The next two paths keep a
		// capital C (redstoneCompresa, obsidianaCompresa), unlike the all-lowercase paths around
		// them, so their model names carry that capital letter too.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.charcoalCompreso, 0, new ModelResourceLocation("modmercenario:charcoalcompreso", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.redstoneCompresa, 0, new ModelResourceLocation("modmercenario:redstoneCompresa", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.obsidianaCompresa, 0, new ModelResourceLocation("modmercenario:obsidianaCompresa", "inventory"));
		
		// More single-model materials and parts, again one binding at metadata 0 each. None of
		// these items has an addVariantName call of its own, so the only model name tied to each
		// is the one passed here.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.obsidianaMercenaria, 0, new ModelResourceLocation("modmercenario:obsidianamercenaria", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.nokiaMercenaria, 0, new ModelResourceLocation("modmercenario:nokiamercenaria", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.barradeAcero, 0, new ModelResourceLocation("modmercenario:barradeacero", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.barradeHierro, 0, new ModelResourceLocation("modmercenario:barradehierro", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cuerdamercenaria, 0, new ModelResourceLocation("modmercenario:cuerdamercenaria", "inventory"));
		
		//Esmeraldas
		ModelBakery.addVariantName(TaldaTroItems.vacio, new String[] {"modmercenario:vacio", "modmercenario:gris", "modmercenario:esmeraldas/esmeraldaGrande", "modmercenario:esmeraldas/esmeraldaMediana"});
		// vacio carries two metadata values: 0 shows the vacio model and 1 shows gris. Both names
		// are in the list given to ModelBakery just above, next to the two esmeraldas/ paths that
		// the following lines bind to separate items.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.vacio, 0, new ModelResourceLocation("modmercenario:vacio", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.vacio, 1, new ModelResourceLocation("modmercenario:gris", "inventory"));
		// esmeraldaMediana and esmeraldaGrande each bind metadata 0 to an esmeraldas/ path. These
		// are the same strings that appear in vacio's variant list above.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.esmeraldaMediana, 0, new ModelResourceLocation("modmercenario:esmeraldas/esmeraldaMediana", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.esmeraldaGrande, 0, new ModelResourceLocation("modmercenario:esmeraldas/esmeraldaGrande", "inventory"));
		
		//equipamiento mercenario
		ModelBakery.addVariantName(TaldaTroItems.suspensionderedstone, new String[] 
		{"modmercenario:armaduras/chalecoCarcaj", "modmercenario:armaduras/bandanaRoja","modmercenario:armaduras/chalecoBackpack00",
		"modmercenario:armaduras/chalecoBackpack01", "modmercenario:armaduras/chalecoBackpack02", "modmercenario:armaduras/pantalonDeMercader00",
		"modmercenario:armaduras/chalecoDeLanaAzul", "modmercenario:armaduras/pantalonDeLanaAzul", "modmercenario:armaduras/botasDeLana",
		"modmercenario:armaduras/chalecoDeLanaRoja", "modmercenario:armaduras/pantalonDeLanaRoja", "modmercenario:armaduras/chalecoDeLanaNegra",
		"modmercenario:armaduras/pantalonDeLanaNegra", "modmercenario:armaduras/cascoDeAcero",	"modmercenario:armaduras/chalecoDeAcero",
		"modmercenario:armaduras/pantalonDeAcero", "modmercenario:armaduras/botasDeAcero", "modmercenario:armaduras/chalecoDeCarbono",
		"modmercenario:armaduras/pantalonDeCarbono", "modmercenario:armaduras/botasDeCarbono", "modmercenario:armaduras/chalecoDeLanaGris"
		});
		// Armour pieces: one binding per item at metadata 0, pointing to a model under armaduras/.
		// In most lines the model name is the item's field name, so the field and the path read
		// the same.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.chalecoCarcaj, 0, new ModelResourceLocation("modmercenario:armaduras/chalecoCarcaj", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.bandanaRoja, 0, new ModelResourceLocation("modmercenario:armaduras/bandanaRoja", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.chalecoBackpack00, 0, new ModelResourceLocation("modmercenario:armaduras/chalecoBackpack00", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.chalecoBackpack01, 0, new ModelResourceLocation("modmercenario:armaduras/chalecoBackpack01", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.chalecoBackpack02, 0, new ModelResourceLocation("modmercenario:armaduras/chalecoBackpack02", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.pantalonDeMercader00, 0, new ModelResourceLocation("modmercenario:armaduras/pantalonDeLanaNegra", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.chalecoDeLanaAzul, 0, new ModelResourceLocation("modmercenario:armaduras/chalecoDeLanaAzul", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.pantalonDeLanaAzul, 0, new ModelResourceLocation("modmercenario:armaduras/pantalonDeLanaAzul", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.botasDeLana, 0, new ModelResourceLocation("modmercenario:armaduras/botasDeLana", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.chalecoDeLanaRoja, 0, new ModelResourceLocation("modmercenario:armaduras/chalecoDeLanaRoja", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.pantalonDeLanaRoja, 0, new ModelResourceLocation("modmercenario:armaduras/pantalonDeLanaRoja", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.chalecoDeLanaNegra, 0, new ModelResourceLocation("modmercenario:armaduras/chalecoDeLanaNegra", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.pantalonDeLanaNegra, 0, new ModelResourceLocation("modmercenario:armaduras/pantalonDeLanaNegra", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cascoDeAcero, 0, new ModelResourceLocation("modmercenario:armaduras/cascoDeAcero", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.chalecoDeAcero, 0, new ModelResourceLocation("modmercenario:armaduras/chalecoDeAcero", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.pantalonDeAcero, 0, new ModelResourceLocation("modmercenario:armaduras/pantalonDeAcero", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.botasDeAcero, 0, new ModelResourceLocation("modmercenario:armaduras/botasDeAcero", "inventory"));
		// chalecoTacticoS and chalecoTacticoG both bind to the chalecoDeLanaGris model, so in
		// inventory the two items look the same. Giving either one its own look needs a new path
		// in this line and in the armaduras name list above.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.chalecoTacticoS, 0, new ModelResourceLocation("modmercenario:armaduras/chalecoDeLanaGris", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.chalecoTacticoG, 0, new ModelResourceLocation("modmercenario:armaduras/chalecoDeLanaGris", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.chalecoDeCarbono, 0, new ModelResourceLocation("modmercenario:armaduras/chalecoDeCarbono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.pantalonDeCarbono, 0, new ModelResourceLocation("modmercenario:armaduras/pantalonDeCarbono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.botasDeCarbono, 0, new ModelResourceLocation("modmercenario:armaduras/botasDeCarbono", "inventory"));
		
		//partes
		ModelBakery.addVariantName(TaldaTroItems.suspensionderedstone, new String[] 
		{"modmercenario:partes/canonAceroCorto", "modmercenario:partes/canonAceroLargo", "modmercenario:partes/canonAceroMediano", 
		"modmercenario:partes/canonCarbonoCorto", "modmercenario:partes/canonCarbonoLargo", "modmercenario:partes/canonCarbonoMediano", 
		"modmercenario:partes/canonHierroCorto", "modmercenario:partes/canonHierroLargo", "modmercenario:partes/canonHierroMediano",
		"modmercenario:partes/canonMaderaCorto", "modmercenario:partes/canonMaderaLargo", "modmercenario:partes/canonMaderaMediano",
		"modmercenario:partes/culataMadera", "modmercenario:partes/culataHierro", "modmercenario:partes/culataAcero", 
		"modmercenario:partes/culataCarbon", "modmercenario:partes/mangoAcero", "modmercenario:partes/mangoCarbono",
		"modmercenario:partes/mangoHierro", "modmercenario:partes/mangoMadera", "modmercenario:partes/barrelAssembly",
		"modmercenario:partes/barrelAssemblyHierro", "modmercenario:partes/movingParts", "modmercenario:partes/M203", 
		"modmercenario:partes/GP25", "modmercenario:partes/FN40GL"});
		// Weapon parts: one metadata-0 binding per part, each to the partes/ model of the same
		// name. The order of these lines differs from the order of the name list above. That makes
		// no difference, since each call names its path directly.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.canonAceroCorto, 0, new ModelResourceLocation("modmercenario:partes/canonAceroCorto", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.canonAceroMediano, 0, new ModelResourceLocation("modmercenario:partes/canonAceroMediano", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.canonAceroLargo, 0, new ModelResourceLocation("modmercenario:partes/canonAceroLargo", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.canonCarbonoCorto, 0, new ModelResourceLocation("modmercenario:partes/canonCarbonoCorto", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.canonCarbonoLargo, 0, new ModelResourceLocation("modmercenario:partes/canonCarbonoLargo", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.canonCarbonoMediano, 0, new ModelResourceLocation("modmercenario:partes/canonCarbonoMediano", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.canonHierroCorto, 0, new ModelResourceLocation("modmercenario:partes/canonHierroCorto", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.canonHierroMediano, 0, new ModelResourceLocation("modmercenario:partes/canonHierroMediano", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.canonHierroLargo, 0, new ModelResourceLocation("modmercenario:partes/canonHierroLargo", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.canonMaderaCorto, 0, new ModelResourceLocation("modmercenario:partes/canonMaderaCorto", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.canonMaderaMediano, 0, new ModelResourceLocation("modmercenario:partes/canonMaderaMediano", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.canonMaderaLargo, 0, new ModelResourceLocation("modmercenario:partes/canonMaderaLargo", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.culataAcero, 0, new ModelResourceLocation("modmercenario:partes/culataAcero", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.culataCarbon, 0, new ModelResourceLocation("modmercenario:partes/culataCarbon", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.culataMadera, 0, new ModelResourceLocation("modmercenario:partes/culataMadera", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.culataHierro, 0, new ModelResourceLocation("modmercenario:partes/culataHierro", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.mangoHierro, 0, new ModelResourceLocation("modmercenario:partes/mangoHierro", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.mangoMadera, 0, new ModelResourceLocation("modmercenario:partes/mangoMadera", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.mangoAcero, 0, new ModelResourceLocation("modmercenario:partes/mangoAcero", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.mangoCarbono, 0, new ModelResourceLocation("modmercenario:partes/mangoCarbono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.barrelAssembly, 0, new ModelResourceLocation("modmercenario:partes/barrelAssembly", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.barrelAssemblyHierro, 0, new ModelResourceLocation("modmercenario:partes/barrelAssemblyHierro", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.movingParts, 0, new ModelResourceLocation("modmercenario:partes/movingParts", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.M203, 0, new ModelResourceLocation("modmercenario:partes/M203", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.GP25, 0, new ModelResourceLocation("modmercenario:partes/GP25", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.FN40GL, 0, new ModelResourceLocation("modmercenario:partes/FN40GL", "inventory"));
		
		//suspension de redstone
		ModelBakery.addVariantName(TaldaTroItems.suspensionderedstone, new String[] {"modmercenario:suspensionderedstone", "modmercenario:suspensionderedstone_ajitando"});
		// The activated item gets its own one-name variant list. The next two lines bind metadata
		// 0 of the plain item and of the activated item, each to its own model.
		ModelBakery.addVariantName(TaldaTroItems.suspensionderedstoneActivada, new String[] {"modmercenario:suspensionderedstoneactivada"});
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.suspensionderedstone, 0, new ModelResourceLocation("modmercenario:suspensionderedstone", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.suspensionderedstoneActivada, 0, new ModelResourceLocation("modmercenario:suspensionderedstoneactivada", "inventory"));
		
		//Arcos mercenario de madera
		ModelBakery.addVariantName(TaldaTroItems.arcoMercenarioDeMadera, new String[] 
		{"modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_A01", "modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_A02",	  
		 "modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_A03",	 "modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_C01",
		 "modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_C02", "modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_C03", 
		 "modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_E01", "modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_E02",
		 "modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_E03", "modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_N00",
		 "modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_N01", "modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_N02",
		 "modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_N03", "modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_O01",
		 "modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_O02", "modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_O03",
		 "modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_R01", "modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_R02",
		 "modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_R03", "modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_V01",
		 "modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_V02", "modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_V03",
		});
		
		// The real wooden bow binds metadata 0 and 1 to the same N00 model, so both values look
		// alike in inventory. The other listed names are reached through the dummy item on the
		// following lines, not through this item.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.arcoMercenarioDeMadera, 0, new ModelResourceLocation("modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_N00", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.arcoMercenarioDeMadera, 1, new ModelResourceLocation("modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_N00", "inventory"));
		
		// The dummy maps thirteen metadata values onto listed names. Slot 0 is N00, 1 is N02 and 2
		// is N03. Then come pairs of 02 and 03 models: V at 3 and 4, A at 5 and 6, R at 7 and 8, O
		// at 9 and 10, E at 11 and 12. The three ranged items after this use the same numbers, so
		// slot 7, for example, gives an R02 model on each of their dummies.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.arcoMercenarioDeMadera_Dummy, 0, new ModelResourceLocation("modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_N00", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.arcoMercenarioDeMadera_Dummy, 1, new ModelResourceLocation("modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_N02", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.arcoMercenarioDeMadera_Dummy, 2, new ModelResourceLocation("modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_N03", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.arcoMercenarioDeMadera_Dummy, 3, new ModelResourceLocation("modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_V02", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.arcoMercenarioDeMadera_Dummy, 4, new ModelResourceLocation("modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_V03", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.arcoMercenarioDeMadera_Dummy, 5, new ModelResourceLocation("modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_A02", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.arcoMercenarioDeMadera_Dummy, 6, new ModelResourceLocation("modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_A03", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.arcoMercenarioDeMadera_Dummy, 7, new ModelResourceLocation("modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_R02", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.arcoMercenarioDeMadera_Dummy, 8, new ModelResourceLocation("modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_R03", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.arcoMercenarioDeMadera_Dummy, 9, new ModelResourceLocation("modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_O02", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.arcoMercenarioDeMadera_Dummy, 10, new ModelResourceLocation("modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_O03", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.arcoMercenarioDeMadera_Dummy, 11, new ModelResourceLocation("modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_E02", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.arcoMercenarioDeMadera_Dummy, 12, new ModelResourceLocation("modmercenario:arcos/arcodemadera/arcoMercenarioDeMadera_E03", "inventory"));
		
		//Arcos mercenario
		ModelBakery.addVariantName(TaldaTroItems.arcoMercenario, new String[] 
		{"modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_A01", "modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_A02",	  
		 "modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_A03",	 "modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_C01",
		 "modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_C02", "modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_C03", 
		 "modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_E01", "modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_E02",
		 "modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_E03", "modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_N00",
		 "modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_N01", "modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_N02",
		 "modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_N03", "modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_O01",
		 "modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_O02", "modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_O03",
		 "modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_R01", "modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_R02",
		 "modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_R03", "modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_V01",
		 "modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_V02", "modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_V03",
		});
		
		// Same layout as the wooden bow: metadata 0 and 1 of the real item both show the N00
		// model, and the dummy below holds slots 0 to 12.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.arcoMercenario, 0, new ModelResourceLocation("modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_N00", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.arcoMercenario, 1, new ModelResourceLocation("modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_N00", "inventory"));
		
		// Worked example: metadata 7 on this dummy resolves to
		// "modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_R02", the same slot number
		// that gives R02 on the wooden bow's dummy.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.arcoMercenario_Dummy, 0, new ModelResourceLocation("modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_N00", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.arcoMercenario_Dummy, 1, new ModelResourceLocation("modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_N02", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.arcoMercenario_Dummy, 2, new ModelResourceLocation("modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_N03", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.arcoMercenario_Dummy, 3, new ModelResourceLocation("modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_V02", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.arcoMercenario_Dummy, 4, new ModelResourceLocation("modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_V03", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.arcoMercenario_Dummy, 5, new ModelResourceLocation("modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_A02", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.arcoMercenario_Dummy, 6, new ModelResourceLocation("modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_A03", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.arcoMercenario_Dummy, 7, new ModelResourceLocation("modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_R02", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.arcoMercenario_Dummy, 8, new ModelResourceLocation("modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_R03", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.arcoMercenario_Dummy, 9, new ModelResourceLocation("modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_O02", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.arcoMercenario_Dummy, 10, new ModelResourceLocation("modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_O03", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.arcoMercenario_Dummy, 11, new ModelResourceLocation("modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_E02", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.arcoMercenario_Dummy, 12, new ModelResourceLocation("modmercenario:arcos/arcomercenario/arcoMercenarioDeCarbono_E03", "inventory"));
		
		//vallesta 
		ModelBakery.addVariantName(TaldaTroItems.vallestaMercenaria, new String[] 
		{"modmercenario:arcos/vallestamercenaria/vallestaMercenaria_N00", "modmercenario:arcos/vallestamercenaria/vallestaMercenaria_N01",    
		 "modmercenario:arcos/vallestamercenaria/vallestaMercenaria_N02",  "modmercenario:arcos/vallestamercenaria/vallestaMercenaria_N03",
		 "modmercenario:arcos/vallestamercenaria/vallestaMercenaria_V01",  "modmercenario:arcos/vallestamercenaria/vallestaMercenaria_V02",
		 "modmercenario:arcos/vallestamercenaria/vallestaMercenaria_V03",  "modmercenario:arcos/vallestamercenaria/vallestaMercenaria_A01",
		 "modmercenario:arcos/vallestamercenaria/vallestaMercenaria_A02",  "modmercenario:arcos/vallestamercenaria/vallestaMercenaria_A03",
		 "modmercenario:arcos/vallestamercenaria/vallestaMercenaria_R01",  "modmercenario:arcos/vallestamercenaria/vallestaMercenaria_R02",
		 "modmercenario:arcos/vallestamercenaria/vallestaMercenaria_R03",  "modmercenario:arcos/vallestamercenaria/vallestaMercenaria_O01",
		 "modmercenario:arcos/vallestamercenaria/vallestaMercenaria_O02",  "modmercenario:arcos/vallestamercenaria/vallestaMercenaria_O03",
		 "modmercenario:arcos/vallestamercenaria/vallestaMercenaria_E01",  "modmercenario:arcos/vallestamercenaria/vallestaMercenaria_E02",
		 "modmercenario:arcos/vallestamercenaria/vallestaMercenaria_E03",  "modmercenario:arcos/vallestamercenaria/vallestaMercenaria_C01",
		 "modmercenario:arcos/vallestamercenaria/vallestaMercenaria_C02",  "modmercenario:arcos/vallestamercenaria/vallestaMercenaria_C03"});	
		
		// The crossbow's name list runs N, V, A, R, O, E, C rather than alphabetically. The
		// bindings still use the bows' slot table, so reordering the list would not change any
		// metadata mapping.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.vallestaMercenaria, 0, new ModelResourceLocation("modmercenario:arcos/vallestamercenaria/vallestaMercenaria_N00", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.vallestaMercenaria, 1, new ModelResourceLocation("modmercenario:arcos/vallestamercenaria/vallestaMercenaria_N00", "inventory"));
		
		// Slot 3 of this dummy resolves to
		// "modmercenario:arcos/vallestamercenaria/vallestaMercenaria_V02", the same numbering as
		// the bow dummies above.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.vallestaMercenaria_Dummy, 0, new ModelResourceLocation("modmercenario:arcos/vallestamercenaria/vallestaMercenaria_N00", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.vallestaMercenaria_Dummy, 1, new ModelResourceLocation("modmercenario:arcos/vallestamercenaria/vallestaMercenaria_N02", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.vallestaMercenaria_Dummy, 2, new ModelResourceLocation("modmercenario:arcos/vallestamercenaria/vallestaMercenaria_N03", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.vallestaMercenaria_Dummy, 3, new ModelResourceLocation("modmercenario:arcos/vallestamercenaria/vallestaMercenaria_V02", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.vallestaMercenaria_Dummy, 4, new ModelResourceLocation("modmercenario:arcos/vallestamercenaria/vallestaMercenaria_V03", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.vallestaMercenaria_Dummy, 5, new ModelResourceLocation("modmercenario:arcos/vallestamercenaria/vallestaMercenaria_A02", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.vallestaMercenaria_Dummy, 6, new ModelResourceLocation("modmercenario:arcos/vallestamercenaria/vallestaMercenaria_A03", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.vallestaMercenaria_Dummy, 7, new ModelResourceLocation("modmercenario:arcos/vallestamercenaria/vallestaMercenaria_R02", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.vallestaMercenaria_Dummy, 8, new ModelResourceLocation("modmercenario:arcos/vallestamercenaria/vallestaMercenaria_R03", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.vallestaMercenaria_Dummy, 9, new ModelResourceLocation("modmercenario:arcos/vallestamercenaria/vallestaMercenaria_O02", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.vallestaMercenaria_Dummy, 10, new ModelResourceLocation("modmercenario:arcos/vallestamercenaria/vallestaMercenaria_O03", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.vallestaMercenaria_Dummy, 11, new ModelResourceLocation("modmercenario:arcos/vallestamercenaria/vallestaMercenaria_E02", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.vallestaMercenaria_Dummy, 12, new ModelResourceLocation("modmercenario:arcos/vallestamercenaria/vallestaMercenaria_E03", "inventory"));
		
		//vallesta mercenaria de madera
		ModelBakery.addVariantName(TaldaTroItems.vallestaMercenariaDeMadera, new String[] 
		{"modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_A01", "modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_A02",	  
		 "modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_A03",	 "modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_C01",
		 "modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_C02", "modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_C03", 
		 "modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_E01", "modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_E02",
		 "modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_E03", "modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_N00",
		 "modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_N01", "modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_N02",
		 "modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_N03", "modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_O01",
		 "modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_O02", "modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_O03",
		 "modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_R01", "modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_R02",
		 "modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_R03", "modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_V01",
		 "modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_V02", "modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_V03",
		});	
		
		// The path uses the folder vallestamercenariademadera and the file prefix
		// vallestaMercenariadeMadera with a lowercase d, while the item field spells DeMadera. The
		// strings, not the field name, decide which model is bound.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.vallestaMercenariaDeMadera, 0, new ModelResourceLocation("modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_N00", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.vallestaMercenariaDeMadera, 1, new ModelResourceLocation("modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_N00", "inventory"));
		
		// Dummy table identical to the other three ranged items. For example, slot 12 gives
		// "modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_E03".
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.vallestaMercenariaDeMadera_Dummy, 0, new ModelResourceLocation("modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_N00", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.vallestaMercenariaDeMadera_Dummy, 1, new ModelResourceLocation("modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_N02", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.vallestaMercenariaDeMadera_Dummy, 2, new ModelResourceLocation("modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_N03", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.vallestaMercenariaDeMadera_Dummy, 3, new ModelResourceLocation("modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_V02", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.vallestaMercenariaDeMadera_Dummy, 4, new ModelResourceLocation("modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_V03", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.vallestaMercenariaDeMadera_Dummy, 5, new ModelResourceLocation("modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_A02", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.vallestaMercenariaDeMadera_Dummy, 6, new ModelResourceLocation("modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_A03", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.vallestaMercenariaDeMadera_Dummy, 7, new ModelResourceLocation("modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_R02", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.vallestaMercenariaDeMadera_Dummy, 8, new ModelResourceLocation("modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_R03", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.vallestaMercenariaDeMadera_Dummy, 9, new ModelResourceLocation("modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_O02", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.vallestaMercenariaDeMadera_Dummy, 10, new ModelResourceLocation("modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_O03", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.vallestaMercenariaDeMadera_Dummy, 11, new ModelResourceLocation("modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_E02", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.vallestaMercenariaDeMadera_Dummy, 12, new ModelResourceLocation("modmercenario:arcos/vallestamercenariademadera/vallestaMercenariadeMadera_E03", "inventory"));
		
		//flechas para vallesta
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.flechaMercenariaAcero, 0, new ModelResourceLocation("modmercenario:flechaMercenariaAcero", "inventory"));
		// Arrow items bind metadata 0 only and have no variant list of their own. Each points at a
		// flecha model at the root of the modmercenario namespace, not in a subfolder.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.flechaMercenariaRedstone, 0, new ModelResourceLocation("modmercenario:flechaMercenariaRedstone", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.flechaMercenariaObsidiana, 0, new ModelResourceLocation("modmercenario:flechaMercenariaObsidiana", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.flechaMercenariaExplosiva, 0, new ModelResourceLocation("modmercenario:flechaMercenariaExplosiva", "inventory"));
		
		//pistola FM92
		final String fm92 = "pistolamf92/pistolaFM92_";
	
		// Variant list for this pistol, 24 names: an icono model, SC with SC_A00, and for each of
		// CC, CL and CG the base name, A00 to A04 and _disparo. registroEspecialdeArmas below
		// builds _A00, _A04, _disparo and _disparo01 from the base paths. A derived name counts
		// among this item's variants only if it also appears in this list.
		ModelBakery.addVariantName(TaldaTroItems.pistolaFM92, new String[] 
		{ruta+fm92+"icono", ruta+fm92+"SC", ruta+fm92+"SC_A00", ruta+fm92+"CC", ruta+fm92+"CC_A00", ruta+fm92+"CC_A01", ruta+fm92+"CC_A02", ruta+fm92+"CC_A03", ruta+fm92+"CC_A04", ruta+fm92+"CC_disparo",
		ruta+fm92+"CL", ruta+fm92+"CL_A00", ruta+fm92+"CL_A01", ruta+fm92+"CL_A02", ruta+fm92+"CL_A03", ruta+fm92+"CL_A04", ruta+fm92+"CL_disparo",
		ruta+fm92+"CG", ruta+fm92+"CG_A00", ruta+fm92+"CG_A01", ruta+fm92+"CG_A02", ruta+fm92+"CG_A03", ruta+fm92+"CG_A04", ruta+fm92+"CG_disparo"});
		// Binds metadata 1 to the icono model. The registroEspecialdeArmas call that follows also
		// binds metadata 1 of the same item, to its CC path, so two calls in this method cover
		// that slot.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.pistolaFM92, 1, new ModelResourceLocation(ruta+fm92+"icono", "inventory"));
		
		// The helper turns the four base paths into slots. On pistolaFM92, SC becomes metadata 0,
		// CC covers 1 to 5, CL 6 to 10 and CG 11 to 15. pistolaFM92_Dummy gets the derived names;
		// for instance its slot 2 resolves to "modmercenario:pistolamf92/pistolaFM92_CC_disparo".
		TaldaTroTexturas.registroEspecialdeArmas
		(	ruta+fm92+"SC", ruta+fm92+"CC", ruta+fm92+"CL", ruta+fm92+"CG",
				TaldaTroItems.pistolaFM92, TaldaTroItems.pistolaFM92_Dummy
		);
	
		//pistola FM93R
		final String fm93r = "pistolamf93r/pistolaFM93R_";
		// Same 24-name layout as the previous pistol, built from the fm93r prefix. No separate
		// icono binding comes before this pistol's helper call, so its metadata 1 comes only from
		// the CC group.
		ModelBakery.addVariantName(TaldaTroItems.pistolaFM93R, new String[] 
		{ruta+fm93r+"icono", ruta+fm93r+"SC", ruta+fm93r+"SC_A00", ruta+fm93r+"CC", ruta+fm93r+"CC_A00", ruta+fm93r+"CC_A01", ruta+fm93r+"CC_A02", ruta+fm93r+"CC_A03", ruta+fm93r+"CC_A04", ruta+fm93r+"CC_disparo",
		ruta+fm93r+"CL", ruta+fm93r+"CL_A00", ruta+fm93r+"CL_A01", ruta+fm93r+"CL_A02", ruta+fm93r+"CL_A03", ruta+fm93r+"CL_A04", ruta+fm93r+"CL_disparo",
		ruta+fm93r+"CG", ruta+fm93r+"CG_A00", ruta+fm93r+"CG_A01", ruta+fm93r+"CG_A02", ruta+fm93r+"CG_A03", ruta+fm93r+"CG_A04", ruta+fm93r+"CG_disparo"});
		
		// All four paths are non-empty, so pistolaFM93R gets metadata 0 to 15 and its dummy gets
		// slots 0 to 14. For example, dummy slot 13 is
		// "modmercenario:pistolamf93r/pistolaFM93R_CL_disparo01".
		TaldaTroTexturas.registroEspecialdeArmas
		(	ruta+fm93r+"SC", ruta+fm93r+"CC", ruta+fm93r+"CL", ruta+fm93r+"CG",
				TaldaTroItems.pistolaFM93R, TaldaTroItems.pistolaFM93R_Dummy
		);
		
		//subfusil fmg ares
		final String subfmg = "subfusilaresfmg/subfusilAresFMG_";
		// This list orders its groups CC, CG, CL and then SC with SC_A00, 23 names with no icono.
		// The order inside the list does not affect which slot shows which model, because the
		// bindings name their paths directly.
		ModelBakery.addVariantName(TaldaTroItems.subfusilAresFMG, new String[] 
		{ruta+subfmg+"CC", ruta+subfmg+"CC_A00", ruta+subfmg+"CC_A01", ruta+subfmg+"CC_A02", ruta+subfmg+"CC_A03", ruta+subfmg+"CC_A04", ruta+subfmg+"CC_disparo",
		ruta+subfmg+"CG", ruta+subfmg+"CG_A00", ruta+subfmg+"CG_A01", ruta+subfmg+"CG_A02", ruta+subfmg+"CG_A03", ruta+subfmg+"CG_A04", ruta+subfmg+"CG_disparo",
		ruta+subfmg+"CL", ruta+subfmg+"CL_A00", ruta+subfmg+"CL_A01", ruta+subfmg+"CL_A02", ruta+subfmg+"CL_A03", ruta+subfmg+"CL_A04", ruta+subfmg+"CL_disparo",
		ruta+subfmg+"SC", ruta+subfmg+"SC_A00"});
		
		// All four base paths are set, so the helper fills its whole table. For example, dummy
		// slot 10 resolves to "modmercenario:subfusilaresfmg/subfusilAresFMG_CG_A00".
		TaldaTroTexturas.registroEspecialdeArmas
		(	ruta+subfmg+"SC", ruta+subfmg+"CC", ruta+subfmg+"CL", ruta+subfmg+"CG",
				TaldaTroItems.subfusilAresFMG, TaldaTroItems.subfusilAresFMG_Dummy
				);
		
		//subfusil MP5T5
		final String mp5t5 = "subfusilmp5t5/subfusilMP5T5_";
		// 24 names: the three groups of seven (base, A00 to A04, _disparo), then icono, SC and
		// SC_A00.
		ModelBakery.addVariantName(TaldaTroItems.subfusilMP5T5, new String[] 
		{ruta+mp5t5+"CC", ruta+mp5t5+"CC_A00", ruta+mp5t5+"CC_A01", ruta+mp5t5+"CC_A02", ruta+mp5t5+"CC_A03", ruta+mp5t5+"CC_A04", ruta+mp5t5+"CC_disparo",
				 ruta+mp5t5+"CL", ruta+mp5t5+"CL_A00", ruta+mp5t5+"CL_A01", ruta+mp5t5+"CL_A02", ruta+mp5t5+"CL_A03", ruta+mp5t5+"CL_A04", ruta+mp5t5+"CL_disparo",
				 ruta+mp5t5+"CG", ruta+mp5t5+"CG_A00", ruta+mp5t5+"CG_A01", ruta+mp5t5+"CG_A02", ruta+mp5t5+"CG_A03", ruta+mp5t5+"CG_A04", ruta+mp5t5+"CG_disparo",
				 ruta+mp5t5+"icono", ruta+mp5t5+"SC", ruta+mp5t5+"SC_A00"});
		
		// Full four-group call. Dummy slot 1 becomes
		// "modmercenario:subfusilmp5t5/subfusilMP5T5_CC_A04", made from the CC argument plus the
		// _A04 suffix the helper appends.
		TaldaTroTexturas.registroEspecialdeArmas
		(	ruta+mp5t5+"SC", ruta+mp5t5+"CC", ruta+mp5t5+"CL", ruta+mp5t5+"CG",
				TaldaTroItems.subfusilMP5T5, TaldaTroItems.subfusilMP5T5_Dummy
		);
		
		//pistola mauser C92 
		final String mauser = "pistolamauserc92/pistolaMauserC92_";
		// 23 names: the three groups in CC, CG, CL order plus SC and SC_A00, with no icono entry.
		ModelBakery.addVariantName(TaldaTroItems.pistolaMauserC92, new String[] 
		{ruta+mauser+"CC", ruta+mauser+"CC_A00", ruta+mauser+"CC_A01", ruta+mauser+"CC_A02", ruta+mauser+"CC_A03", ruta+mauser+"CC_A04", ruta+mauser+"CC_disparo",
				 ruta+mauser+"CG", ruta+mauser+"CG_A00", ruta+mauser+"CG_A01", ruta+mauser+"CG_A02", ruta+mauser+"CG_A03", ruta+mauser+"CG_A04", ruta+mauser+"CG_disparo",
				 ruta+mauser+"CL", ruta+mauser+"CL_A00", ruta+mauser+"CL_A01", ruta+mauser+"CL_A02", ruta+mauser+"CL_A03", ruta+mauser+"CL_A04", ruta+mauser+"CL_disparo",
				 ruta+mauser+"SC", ruta+mauser+"SC_A00"});
		
		// Full table again. Metadata 11 to 15 of the real item all show
		// "modmercenario:pistolamauserc92/pistolaMauserC92_CG", because the helper binds the CG
		// path unchanged to each of those five values.
		TaldaTroTexturas.registroEspecialdeArmas
		(	ruta+mauser+"SC", ruta+mauser+"CC", ruta+mauser+"CL", ruta+mauser+"CG",
				TaldaTroItems.pistolaMauserC92, TaldaTroItems.pistolaMauserC92_Dummy
		);
		
		//cargadores FM9X
		final String fm9x = "cargadorfm9x/cargadorFM9X_";
		// Magazine variants, 66 names. There are three icono models, then for each of CC, CG and
		// CL three families (plain, r and o), each with A00 to A04, a _b model and an _e model.
		// Only the three icono names are bound to metadata in this method.
		ModelBakery.addVariantName(TaldaTroItems.cargadorFM9X, new String[] 
		{ ruta+fm9x+"CC_icono", ruta+fm9x+"CG_icono", ruta+fm9x+"CL_icono",
				
		ruta+fm9x+"CC_A00", ruta+fm9x+"CC_A01", ruta+fm9x+"CC_A02", ruta+fm9x+"CC_A03", ruta+fm9x+"CC_A04", ruta+fm9x+"CC_b", ruta+fm9x+"CC_e",
		ruta+fm9x+"CCr_A00", ruta+fm9x+"CCr_A01", ruta+fm9x+"CCr_A02", ruta+fm9x+"CCr_A03", ruta+fm9x+"CCr_A04", ruta+fm9x+"CCr_b", ruta+fm9x+"CCr_e",
		ruta+fm9x+"CCo_A00", ruta+fm9x+"CCo_A01", ruta+fm9x+"CCo_A02", ruta+fm9x+"CCo_A03", ruta+fm9x+"CCo_A04", ruta+fm9x+"CCo_b", ruta+fm9x+"CCo_e",
				
		ruta+fm9x+"CG_A00", ruta+fm9x+"CG_A01", ruta+fm9x+"CG_A02", ruta+fm9x+"CG_A03", ruta+fm9x+"CG_A04", ruta+fm9x+"CG_b", ruta+fm9x+"CG_e",
		ruta+fm9x+"CGr_A00", ruta+fm9x+"CGr_A01", ruta+fm9x+"CGr_A02", ruta+fm9x+"CGr_A03", ruta+fm9x+"CGr_A04", ruta+fm9x+"CGr_b", ruta+fm9x+"CGr_e",
		ruta+fm9x+"CGo_A00", ruta+fm9x+"CGo_A01", ruta+fm9x+"CGo_A02", ruta+fm9x+"CGo_A03", ruta+fm9x+"CGo_A04", ruta+fm9x+"CGo_b", ruta+fm9x+"CGo_e",
				
		ruta+fm9x+"CL_A00", ruta+fm9x+"CL_A01", ruta+fm9x+"CL_A02", ruta+fm9x+"CL_A03", ruta+fm9x+"CL_A04", ruta+fm9x+"CL_b", ruta+fm9x+"CL_e",
		ruta+fm9x+"CLr_A00", ruta+fm9x+"CLr_A01", ruta+fm9x+"CLr_A02", ruta+fm9x+"CLr_A03", ruta+fm9x+"CLr_A04", ruta+fm9x+"CLr_b", ruta+fm9x+"CLr_e",
		ruta+fm9x+"CLo_A00", ruta+fm9x+"CLo_A01", ruta+fm9x+"CLo_A02", ruta+fm9x+"CLo_A03", ruta+fm9x+"CLo_A04", ruta+fm9x+"CLo_b", ruta+fm9x+"CLo_e"});
		
		// Metadata 1 to 5 show the CC icono, 6 to 10 the CL icono and 11 to 15 the CG icono. These
		// are the same five-wide groups registroEspecialdeArmas uses for its weapon item. This
		// block binds nothing to metadata 0.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargadorFM9X, 1, new ModelResourceLocation(ruta+fm9x+"CC_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargadorFM9X, 2, new ModelResourceLocation(ruta+fm9x+"CC_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargadorFM9X, 3, new ModelResourceLocation(ruta+fm9x+"CC_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargadorFM9X, 4, new ModelResourceLocation(ruta+fm9x+"CC_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargadorFM9X, 5, new ModelResourceLocation(ruta+fm9x+"CC_icono", "inventory"));
				
		// Second band: any value from 6 through 10 shows the CL icono. A magazine at metadata 8,
		// for instance, renders "modmercenario:cargadorfm9x/cargadorFM9X_CL_icono".
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargadorFM9X, 6, new ModelResourceLocation(ruta+fm9x+"CL_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargadorFM9X, 7, new ModelResourceLocation(ruta+fm9x+"CL_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargadorFM9X, 8, new ModelResourceLocation(ruta+fm9x+"CL_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargadorFM9X, 9, new ModelResourceLocation(ruta+fm9x+"CL_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargadorFM9X, 10, new ModelResourceLocation(ruta+fm9x+"CL_icono", "inventory"));
				
		// Third band, 11 through 15, the CG icono. Metadata 16 and above lie outside every binding
		// this block makes.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargadorFM9X, 11, new ModelResourceLocation(ruta+fm9x+"CG_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargadorFM9X, 12, new ModelResourceLocation(ruta+fm9x+"CG_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargadorFM9X, 13, new ModelResourceLocation(ruta+fm9x+"CG_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargadorFM9X, 14, new ModelResourceLocation(ruta+fm9x+"CG_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargadorFM9X, 15, new ModelResourceLocation(ruta+fm9x+"CG_icono", "inventory"));
		
		//pistola 75NF
		final String nf75 = "pistola75nf/pistola75NF_";
		// The item field is pistola57NF while the folder and prefix read 75nf; the strings decide
		// the model. The list has 17 names: icono, SC, SC_A00 and the CC and CL groups with A00 to
		// A04 and _disparo. There is no CG group.
		ModelBakery.addVariantName(TaldaTroItems.pistola57NF, new String[] 
		{ruta+nf75+"icono", ruta+nf75+"SC", ruta+nf75+"SC_A00", ruta+nf75+"CC", ruta+nf75+"CL", ruta+nf75+"CC_A00", ruta+nf75+"CC_A01",
				 ruta+nf75+"CC_A02", ruta+nf75+"CC_A03", ruta+nf75+"CC_A04", ruta+nf75+"CL_A00", ruta+nf75+"CL_A01", ruta+nf75+"CL_A02",
				 ruta+nf75+"CL_A03", ruta+nf75+"CL_A04", ruta+nf75+"CC_disparo", ruta+nf75+"CL_disparo" });
		
		// CG is passed as the empty string, so the helper skips its G group. Metadata 11 to 15 of
		// pistola57NF and dummy slots 4, 7, 10 and 14 stay unbound. Dummy slot 11 still gets SC
		// plus _disparo, because that binding does not depend on any flag.
		TaldaTroTexturas.registroEspecialdeArmas(ruta+nf75+"SC", ruta+nf75+"CC", ruta+nf75+"CL", "", TaldaTroItems.pistola57NF, TaldaTroItems.pistola57NF_Dummy);
		
		//subfusil 75ar
		final String afr788 = "subfusil75ar/subfusil75ar_";
		// Ten names: the CG group with A00 to A04, _disparo and an icono, plus SC and SC_A00.
		ModelBakery.addVariantName(TaldaTroItems.subfusil57ar, new String[] 
		{ruta+afr788+"CG", ruta+afr788+"CG_A00", ruta+afr788+"CG_A01", ruta+afr788+"CG_A02", ruta+afr788+"CG_A03",
				 ruta+afr788+"CG_A04", ruta+afr788+"CG_disparo", ruta+afr788+"CG_icono", ruta+afr788+"SC", ruta+afr788+"SC_A00"});
		
		// CC, CL and CG all get the CG path, so metadata 1 to 15 of subfusil57ar show one model.
		// On the dummy, slots 2, 3 and 4 all become
		// "modmercenario:subfusil75ar/subfusil75ar_CG_disparo", and slots 8, 9 and 10 all become
		// the CG_A00 model.
		TaldaTroTexturas.registroEspecialdeArmas(ruta+afr788+"SC",ruta+afr788+"CG",ruta+afr788+"CG",ruta+afr788+"CG", TaldaTroItems.subfusil57ar, TaldaTroItems.subfusil57ar_Dummy);
		
		//cargadores 5728
		final String c78nf75 = "cargador5728/cargador5728_";
		// 60 names, 20 per group. The a family has _00 to _04, a b model and an e model; then
		// comes the group's icono; the o and r families each have _00 to _04 and a b model. The
		// numeric suffixes here are two digits with an underscore and no A, unlike the weapon
		// lists.
		ModelBakery.addVariantName(TaldaTroItems.cargador5728, new String[] 
		{
		ruta+c78nf75+"CCa_00", ruta+c78nf75+"CCa_01", ruta+c78nf75+"CCa_02", ruta+c78nf75+"CCa_03", ruta+c78nf75+"CCa_04", ruta+c78nf75+"CCab", ruta+c78nf75+"CCe",
		ruta+c78nf75+"CC_icono",
		ruta+c78nf75+"CCo_00", ruta+c78nf75+"CCo_01", ruta+c78nf75+"CCo_02", ruta+c78nf75+"CCo_03", ruta+c78nf75+"CCo_04", ruta+c78nf75+"CCob",
		ruta+c78nf75+"CCr_00", ruta+c78nf75+"CCr_01", ruta+c78nf75+"CCr_02", ruta+c78nf75+"CCr_03", ruta+c78nf75+"CCr_04", ruta+c78nf75+"CCrb",
				
		ruta+c78nf75+"CGa_00", ruta+c78nf75+"CGa_01", ruta+c78nf75+"CGa_02", ruta+c78nf75+"CGa_03", ruta+c78nf75+"CGa_04", ruta+c78nf75+"CGab", ruta+c78nf75+"CGe",
		ruta+c78nf75+"CG_icono",
		ruta+c78nf75+"CGo_00", ruta+c78nf75+"CGo_01", ruta+c78nf75+"CGo_02", ruta+c78nf75+"CGo_03", ruta+c78nf75+"CGo_04", ruta+c78nf75+"CGob",
		ruta+c78nf75+"CGr_00", ruta+c78nf75+"CGr_01", ruta+c78nf75+"CGr_02", ruta+c78nf75+"CGr_03", ruta+c78nf75+"CGr_04", ruta+c78nf75+"CGrb",
				
		ruta+c78nf75+"CLa_00", ruta+c78nf75+"CLa_01", ruta+c78nf75+"CLa_02", ruta+c78nf75+"CLa_03", ruta+c78nf75+"CLa_04", ruta+c78nf75+"CLab", ruta+c78nf75+"CLe",
		ruta+c78nf75+"CL_icono",
		ruta+c78nf75+"CLo_00", ruta+c78nf75+"CLo_01", ruta+c78nf75+"CLo_02", ruta+c78nf75+"CLo_03", ruta+c78nf75+"CLo_04", ruta+c78nf75+"CLob",
		ruta+c78nf75+"CLr_00", ruta+c78nf75+"CLr_01", ruta+c78nf75+"CLr_02", ruta+c78nf75+"CLr_03", ruta+c78nf75+"CLr_04", ruta+c78nf75+"CLrb" 
		});
		
		// Bands as for the other three-group magazines: 1 to 5 CC icono, 6 to 10 CL icono, 11 to
		// 15 CG icono. Metadata 0 gets no model here.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador5728, 1, new ModelResourceLocation(ruta+c78nf75+"CC_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador5728, 2, new ModelResourceLocation(ruta+c78nf75+"CC_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador5728, 3, new ModelResourceLocation(ruta+c78nf75+"CC_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador5728, 4, new ModelResourceLocation(ruta+c78nf75+"CC_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador5728, 5, new ModelResourceLocation(ruta+c78nf75+"CC_icono", "inventory"));
		
		// The CL band: metadata 6 to 10 all resolve to
		// "modmercenario:cargador5728/cargador5728_CL_icono".
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador5728, 6, new ModelResourceLocation(ruta+c78nf75+"CL_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador5728, 7, new ModelResourceLocation(ruta+c78nf75+"CL_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador5728, 8, new ModelResourceLocation(ruta+c78nf75+"CL_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador5728, 9, new ModelResourceLocation(ruta+c78nf75+"CL_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador5728, 10, new ModelResourceLocation(ruta+c78nf75+"CL_icono", "inventory"));
		
		// The CG band, 11 to 15. Value 15 is the top of every band table in this method.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador5728, 11, new ModelResourceLocation(ruta+c78nf75+"CG_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador5728, 12, new ModelResourceLocation(ruta+c78nf75+"CG_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador5728, 13, new ModelResourceLocation(ruta+c78nf75+"CG_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador5728, 14, new ModelResourceLocation(ruta+c78nf75+"CG_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador5728, 15, new ModelResourceLocation(ruta+c78nf75+"CG_icono", "inventory"));
		
		//subfusil 90 pnf
		final String pnf = "subfusil90pnf/subfusil90PNF_";
		// Ten names: the CG group with its icono, SC and SC_A00.
		ModelBakery.addVariantName(TaldaTroItems.subfusil90PNF, new String[] 
		{ruta+pnf+"CG", ruta+pnf+"CG_A00", ruta+pnf+"CG_A01", ruta+pnf+"CG_A02", ruta+pnf+"CG_A03",
				 ruta+pnf+"CG_A04", ruta+pnf+"SC", ruta+pnf+"SC_A00", ruta+pnf+"CG_disparo", ruta+pnf+"CG_icono" });
		
		// As with subfusil57ar, one CG path fills all three groups. So dummy slot 7 resolves to
		// the bare "modmercenario:subfusil90pnf/subfusil90PNF_CG", and slot 5 and slot 6 resolve
		// to that same path.
		TaldaTroTexturas.registroEspecialdeArmas(ruta+pnf+"SC",ruta+pnf+"CG",ruta+pnf+"CG",ruta+pnf+"CG", TaldaTroItems.subfusil90PNF, TaldaTroItems.subfusil90PNF_Dummy);
		
		//pistola 1911 colt
		final String classic1911 = "pistola1911colt/pistola1911colt_";
		// 17 names: CC and CL groups with A00 to A04 and _disparo, then icono, SC and SC_A00.
		ModelBakery.addVariantName(TaldaTroItems.pistola1911colt, new String[] 
		{ruta+classic1911+"CC", ruta+classic1911+"CC_A00", ruta+classic1911+"CC_A01", ruta+classic1911+"CC_A02", ruta+classic1911+"CC_A03", ruta+classic1911+"CC_A04",
		ruta+classic1911+"CC_disparo", ruta+classic1911+"CL", ruta+classic1911+"CL_A00", ruta+classic1911+"CL_A01", ruta+classic1911+"CL_A02",
		ruta+classic1911+"CL_A03", ruta+classic1911+"CL_A04", ruta+classic1911+"CL_disparo", ruta+classic1911+"icono",	ruta+classic1911+"SC",
		ruta+classic1911+"SC_A00"});
		// Metadata 1 goes to icono here. The helper call below also binds metadata 1 of
		// pistola1911colt, to the CC path.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.pistola1911colt, 1, new ModelResourceLocation(ruta+classic1911+"icono", "inventory"));
		
		// CL and CG both get the CC path, so every value from 1 to 15 shows the CC model. Dummy
		// slot 3 becomes "modmercenario:pistola1911colt/pistola1911colt_CC_disparo", the same name
		// as slot 2.
		TaldaTroTexturas.registroEspecialdeArmas
		(	ruta+classic1911+"SC", ruta+classic1911+"CC", ruta+classic1911+"CC", ruta+classic1911+"CC",
				TaldaTroItems.pistola1911colt, TaldaTroItems.pistola1911colt_Dummy
		);
		
		//revolver magnum
		final String mgm = "revolvermagnum/revolverMagnum_";
		// 23 names: the three groups with A00 to A04 and _disparo each, then SC and SC_disparo.
		// SC_disparo is the name the helper builds for dummy slot 11.
		ModelBakery.addVariantName(TaldaTroItems.revolverMagnum, new String[] 
		{ruta+mgm+"CC", ruta+mgm+"CC_A00", ruta+mgm+"CC_A01", ruta+mgm+"CC_A02", ruta+mgm+"CC_A03", ruta+mgm+"CC_A04",
		ruta+mgm+"CC_disparo", ruta+mgm+"CG", ruta+mgm+"CG_A00", ruta+mgm+"CG_A01", ruta+mgm+"CG_A02",
		ruta+mgm+"CG_A03", ruta+mgm+"CG_A04", ruta+mgm+"CG_disparo", ruta+mgm+"CL", ruta+mgm+"CL_A00",
		ruta+mgm+"CL_A01", ruta+mgm+"CL_A02", ruta+mgm+"CL_A03", ruta+mgm+"CL_A04" , ruta+mgm+"CL_disparo",
		ruta+mgm+"SC", ruta+mgm+"SC_disparo"});
		
		// Full four-group call. Dummy slot 11 resolves to
		// "modmercenario:revolvermagnum/revolverMagnum_SC_disparo", one of the names in the list
		// above.
		TaldaTroTexturas.registroEspecialdeArmas
		(	ruta+mgm+"SC", ruta+mgm+"CC", ruta+mgm+"CL", ruta+mgm+"CG",
				TaldaTroItems.revolverMagnum, TaldaTroItems.revolverMagnum_Dummy
		);
		
		//desert eagle
		final String des = "pistoladeserteagle/pistolaDesertEagle_";
		// 17 names: CC and CL groups with A00 to A04 and _disparo, then icono, SC and SC_A00, the
		// same shape as the pistola1911colt list.
		ModelBakery.addVariantName(TaldaTroItems.pistolaDesertEagle, new String[] 
		{ruta+des+"CC", ruta+des+"CC_A00", ruta+des+"CC_A01", ruta+des+"CC_A02", ruta+des+"CC_A03", ruta+des+"CC_A04",
		ruta+des+"CC_disparo", ruta+des+"CL", ruta+des+"CL_A00", ruta+des+"CL_A01", ruta+des+"CL_A02",
		ruta+des+"CL_A03", ruta+des+"CL_A04", ruta+des+"CL_disparo", ruta+des+"icono",	ruta+des+"SC",
		ruta+des+"SC_A00"});
		
		// CC is passed for both CL and CG, so metadata 1 to 15 show the CC model. Dummy slots 2, 3
		// and 4 all resolve to the CC path plus _disparo.
		TaldaTroTexturas.registroEspecialdeArmas
		(	ruta+des+"SC", ruta+des+"CC", ruta+des+"CC", ruta+des+"CC",
				TaldaTroItems.pistolaDesertEagle, TaldaTroItems.pistolaDesertEagle_Dummy
		);
		
		//Socom y SocomS
		final String socom = "pistolasocom/pistolaSocom_";
		// Second prefix, for pistolaSocomS. The list below holds the names of both prefixes, 34 in
		// all, and is given to ModelBakery under pistolaSocom.
		final String socomS = "pistolasocoms/pistolaSocomS_";
		ModelBakery.addVariantName(TaldaTroItems.pistolaSocom, new String[] 
		{ruta+socom+"CC", ruta+socom+"CC_A00", ruta+socom+"CC_A01", ruta+socom+"CC_A02", ruta+socom+"CC_A03", ruta+socom+"CC_A04",
		ruta+socom+"CC_disparo", ruta+socom+"CL", ruta+socom+"CL_A00", ruta+socom+"CL_A01", ruta+socom+"CL_A02",
		ruta+socom+"CL_A03", ruta+socom+"CL_A04", ruta+socom+"CL_disparo", ruta+socom+"icono", ruta+socom+"SC",
		ruta+socom+"SC_A00", ruta+socomS+"CC", ruta+socomS+"CC_A00", ruta+socomS+"CC_A01", ruta+socomS+"CC_A02", ruta+socomS+"CC_A03", ruta+socomS+"CC_A04",
		ruta+socomS+"CC_disparo", ruta+socomS+"CL", ruta+socomS+"CL_A00", ruta+socomS+"CL_A01", ruta+socomS+"CL_A02",
		ruta+socomS+"CL_A03", ruta+socomS+"CL_A04", ruta+socomS+"CL_disparo", ruta+socomS+"icono", ruta+socomS+"SC",
		ruta+socomS+"SC_A00"});
		
		// CG takes the CC path, so metadata 11 to 15 repeat the CC model while 6 to 10 use CL.
		// Dummy slot 4 is CC plus _disparo and slot 7 is the bare CC path.
		TaldaTroTexturas.registroEspecialdeArmas
		(	ruta+socom+"SC", ruta+socom+"CC", ruta+socom+"CL", ruta+socom+"CC",
				TaldaTroItems.pistolaSocom, TaldaTroItems.pistolaSocom_Dummy
		);
		
		// Same argument pattern for pistolaSocomS with its own prefix and its own dummy item. Its
		// slots line up number for number with the call above.
		TaldaTroTexturas.registroEspecialdeArmas
		(	ruta+socomS+"SC", ruta+socomS+"CC", ruta+socomS+"CL", ruta+socomS+"CC",
				TaldaTroItems.pistolaSocomS, TaldaTroItems.pistolaSocomS_Dummy
		);
		
		//red club
		final String redClub = "pistolaredclub/pistolaRedClub_";
		// Ten names: the CC group with A00 to A04 and _disparo, then icono, SC and SC_A00.
		ModelBakery.addVariantName(TaldaTroItems.pistolaRedClub, new String[] 
		{ruta+redClub+"CC", ruta+redClub+"CC_A00", ruta+redClub+"CC_A01", ruta+redClub+"CC_A02", ruta+redClub+"CC_A03", ruta+redClub+"CC_A04",
		ruta+redClub+"CC_disparo", ruta+redClub+"icono", ruta+redClub+"SC", ruta+redClub+"SC_A00"});
		
		// All three groups get the CC path, so pistolaRedClub shows the CC model from metadata 1
		// through 15. On the dummy, slots 2, 3 and 4 are CC plus _disparo.
		TaldaTroTexturas.registroEspecialdeArmas
		(	ruta+redClub+"SC", ruta+redClub+"CC", ruta+redClub+"CC", ruta+redClub+"CC",
				TaldaTroItems.pistolaRedClub, TaldaTroItems.pistolaRedClub_Dummy
		);
		
		// Prefix for a magazine whose list mixes an r family and a d family with a bullet model
		// that sits under balas/.
		final String cRedClub = "cargadorredclub/cargadorRedClub_";
		
		// 15 names: the r family _00 to _04 with rb, the d family _00 to _04 with db, the e model,
		// the icono and the balaRedClub bullet path.
		ModelBakery.addVariantName(TaldaTroItems.cargadorRedClub, new String[] 
		{ruta+cRedClub+"CCr_00", ruta+cRedClub+"CCr_01", ruta+cRedClub+"CCr_02", ruta+cRedClub+"CCr_03", ruta+cRedClub+"CCr_04", ruta+cRedClub+"CCrb",
		ruta+cRedClub+"CCd_00", ruta+cRedClub+"CCd_01", ruta+cRedClub+"CCd_02", ruta+cRedClub+"CCd_03", ruta+cRedClub+"CCd_04", ruta+cRedClub+"CCdb",
		ruta+cRedClub+"CCe", ruta+cRedClub+"CC_icono", ruta+"balas/"+"balaRedClub"});
		
		// Only metadata 1 and 2 are bound for this magazine, both to its icono.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargadorRedClub, 1, new ModelResourceLocation(ruta+cRedClub+"CC_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargadorRedClub, 2, new ModelResourceLocation(ruta+cRedClub+"CC_icono", "inventory"));
		
		// The bullet item binds metadata 0 to the balas/balaRedClub path that the magazine's
		// variant list also names.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.balaRedClub, 0, new ModelResourceLocation(ruta+"balas/"+"balaRedClub", "inventory"));
		
		//cargadores 45acp
		final String c45acp = "cargador45acp/cargador45acp_";
		
		// Two groups, CC and CL, 40 names. Each group has the a family with b and e, an icono, and
		// the o and r families, as in the other magazines.
		ModelBakery.addVariantName(TaldaTroItems.cargador45acp, new String[] 
		{
				ruta+c45acp+"CCa_00", ruta+c45acp+"CCa_01", ruta+c45acp+"CCa_02", ruta+c45acp+"CCa_03", ruta+c45acp+"CCa_04", ruta+c45acp+"CCab", ruta+c45acp+"CCe",
				ruta+c45acp+"CC_icono",
				ruta+c45acp+"CCo_00", ruta+c45acp+"CCo_01", ruta+c45acp+"CCo_02", ruta+c45acp+"CCo_03", ruta+c45acp+"CCo_04", ruta+c45acp+"CCob",
				ruta+c45acp+"CCr_00", ruta+c45acp+"CCr_01", ruta+c45acp+"CCr_02", ruta+c45acp+"CCr_03", ruta+c45acp+"CCr_04", ruta+c45acp+"CCrb",
				
				ruta+c45acp+"CLa_00", ruta+c45acp+"CLa_01", ruta+c45acp+"CLa_02", ruta+c45acp+"CLa_03", ruta+c45acp+"CLa_04", ruta+c45acp+"CLab", ruta+c45acp+"CLe",
				ruta+c45acp+"CL_icono",
				ruta+c45acp+"CLo_00", ruta+c45acp+"CLo_01", ruta+c45acp+"CLo_02", ruta+c45acp+"CLo_03", ruta+c45acp+"CLo_04", ruta+c45acp+"CLob",
				ruta+c45acp+"CLr_00", ruta+c45acp+"CLr_01", ruta+c45acp+"CLr_02", ruta+c45acp+"CLr_03", ruta+c45acp+"CLr_04", ruta+c45acp+"CLrb" 
		});
		
		// Metadata 1 to 5 show the CC icono and 6 to 10 the CL icono. There is no CG band for this
		// magazine, matching its two-group list.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador45acp, 1, new ModelResourceLocation(ruta+c45acp+"CC_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador45acp, 2, new ModelResourceLocation(ruta+c45acp+"CC_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador45acp, 3, new ModelResourceLocation(ruta+c45acp+"CC_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador45acp, 4, new ModelResourceLocation(ruta+c45acp+"CC_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador45acp, 5, new ModelResourceLocation(ruta+c45acp+"CC_icono", "inventory"));
		
		// CL band, 6 to 10. This is the last band for this magazine, so 11 and above get no model
		// from this method.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador45acp, 6, new ModelResourceLocation(ruta+c45acp+"CL_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador45acp, 7, new ModelResourceLocation(ruta+c45acp+"CL_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador45acp, 8, new ModelResourceLocation(ruta+c45acp+"CL_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador45acp, 9, new ModelResourceLocation(ruta+c45acp+"CL_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador45acp, 10, new ModelResourceLocation(ruta+c45acp+"CL_icono", "inventory"));
		
		//escopetas
		//spas 12
		final String spas12 = "escopetaspas12/escopetaSpas12_";
		// 21 names. CC holds its base and A00 to A04. CG adds CG_disparo to the same set. CL has
		// its base and A00 to A04. SC is paired with SC_disparo.
		ModelBakery.addVariantName(TaldaTroItems.escopetaSPAS12, new String[] 
		{ruta+spas12+"CC", ruta+spas12+"CC_A00", ruta+spas12+"CC_A01", ruta+spas12+"CC_A02", ruta+spas12+"CC_A03", ruta+spas12+"CC_A04",
		ruta+spas12+"CG", ruta+spas12+"CG_A00", ruta+spas12+"CG_A01", ruta+spas12+"CG_A02", ruta+spas12+"CG_A03",
		ruta+spas12+"CG_A04", ruta+spas12+"CG_disparo", ruta+spas12+"CL", ruta+spas12+"CL_A00", ruta+spas12+"CL_A01",
		ruta+spas12+"CL_A02", ruta+spas12+"CL_A03", ruta+spas12+"CL_A04" , ruta+spas12+"SC",
		ruta+spas12+"SC_disparo"});
		
		// Four groups. Dummy slot 4 resolves to
		// "modmercenario:escopetaspas12/escopetaSpas12_CG_disparo" and slot 11 to the SC_disparo
		// name, both of which are in the list above.
		TaldaTroTexturas.registroEspecialdeArmas
		(	ruta+spas12+"SC", ruta+spas12+"CC", ruta+spas12+"CL", ruta+spas12+"CG",
				TaldaTroItems.escopetaSPAS12, TaldaTroItems.escopetaSPAS12_Dummy
		);
		
		//escopeta winchester
		final String winchester = "escopetawinchester1200/escopetaWinchester1200_";
		// Same 21-name layout as the shotgun above, under the winchester prefix.
		ModelBakery.addVariantName(TaldaTroItems.escopetaWinchester1200, new String[] 
		{ruta+winchester+"CC", ruta+winchester+"CC_A00", ruta+winchester+"CC_A01", ruta+winchester+"CC_A02", ruta+winchester+"CC_A03", ruta+winchester+"CC_A04",
		ruta+winchester+"CG", ruta+winchester+"CG_A00", ruta+winchester+"CG_A01", ruta+winchester+"CG_A02", ruta+winchester+"CG_A03",
		ruta+winchester+"CG_A04", ruta+winchester+"CG_disparo", ruta+winchester+"CL", ruta+winchester+"CL_A00", ruta+winchester+"CL_A01",
		ruta+winchester+"CL_A02", ruta+winchester+"CL_A03", ruta+winchester+"CL_A04" , ruta+winchester+"SC",
		ruta+winchester+"SC_disparo"});
		
		// Same four-group call. Dummy slot 11 gives this shotgun's SC_disparo model, and slots 5
		// to 7 give the bare CC, CL and CG paths.
		TaldaTroTexturas.registroEspecialdeArmas
		(	ruta+winchester+"SC", ruta+winchester+"CC", ruta+winchester+"CL", ruta+winchester+"CG",
				TaldaTroItems.escopetaWinchester1200, TaldaTroItems.escopetaWinchester1200_Dummy
		);
		
		//cargadores 55645
		final String c55645 = "cargador55645/cargador55645_";
		
		// 60 names in three groups of 20, listed in CC, CL, CG order. Each group has the a family
		// with b and e, an icono, and the o and r families.
		ModelBakery.addVariantName(TaldaTroItems.cargador55645, new String[] 
		{
				ruta+c55645+"CCa_00", ruta+c55645+"CCa_01", ruta+c55645+"CCa_02", ruta+c55645+"CCa_03", ruta+c55645+"CCa_04", ruta+c55645+"CCab", ruta+c55645+"CCe",
				ruta+c55645+"CC_icono",
				ruta+c55645+"CCo_00", ruta+c55645+"CCo_01", ruta+c55645+"CCo_02", ruta+c55645+"CCo_03", ruta+c55645+"CCo_04", ruta+c55645+"CCob",
				ruta+c55645+"CCr_00", ruta+c55645+"CCr_01", ruta+c55645+"CCr_02", ruta+c55645+"CCr_03", ruta+c55645+"CCr_04", ruta+c55645+"CCrb",
				
				ruta+c55645+"CLa_00", ruta+c55645+"CLa_01", ruta+c55645+"CLa_02", ruta+c55645+"CLa_03", ruta+c55645+"CLa_04", ruta+c55645+"CLab", ruta+c55645+"CLe",
				ruta+c55645+"CL_icono",
				ruta+c55645+"CLo_00", ruta+c55645+"CLo_01", ruta+c55645+"CLo_02", ruta+c55645+"CLo_03", ruta+c55645+"CLo_04", ruta+c55645+"CLob",
				ruta+c55645+"CLr_00", ruta+c55645+"CLr_01", ruta+c55645+"CLr_02", ruta+c55645+"CLr_03", ruta+c55645+"CLr_04", ruta+c55645+"CLrb", 
				
				ruta+c55645+"CGa_00", ruta+c55645+"CGa_01", ruta+c55645+"CGa_02", ruta+c55645+"CGa_03", ruta+c55645+"CGa_04", ruta+c55645+"CGab", ruta+c55645+"CGe",
				ruta+c55645+"CG_icono",
				ruta+c55645+"CGo_00", ruta+c55645+"CGo_01", ruta+c55645+"CGo_02", ruta+c55645+"CGo_03", ruta+c55645+"CGo_04", ruta+c55645+"CGob",
				ruta+c55645+"CGr_00", ruta+c55645+"CGr_01", ruta+c55645+"CGr_02", ruta+c55645+"CGr_03", ruta+c55645+"CGr_04", ruta+c55645+"CGrb" 
		});
		
		// Bands as for the other three-group magazines: 1 to 5 show the CC icono.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador55645, 1, new ModelResourceLocation(ruta+c55645+"CC_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador55645, 2, new ModelResourceLocation(ruta+c55645+"CC_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador55645, 3, new ModelResourceLocation(ruta+c55645+"CC_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador55645, 4, new ModelResourceLocation(ruta+c55645+"CC_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador55645, 5, new ModelResourceLocation(ruta+c55645+"CC_icono", "inventory"));
		
		// 6 to 10 show the CL icono; metadata 7, for example, gives
		// "modmercenario:cargador55645/cargador55645_CL_icono".
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador55645, 6, new ModelResourceLocation(ruta+c55645+"CL_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador55645, 7, new ModelResourceLocation(ruta+c55645+"CL_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador55645, 8, new ModelResourceLocation(ruta+c55645+"CL_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador55645, 9, new ModelResourceLocation(ruta+c55645+"CL_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador55645, 10, new ModelResourceLocation(ruta+c55645+"CL_icono", "inventory"));
		
		// 11 to 15 show the CG icono.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador55645, 11, new ModelResourceLocation(ruta+c55645+"CG_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador55645, 12, new ModelResourceLocation(ruta+c55645+"CG_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador55645, 13, new ModelResourceLocation(ruta+c55645+"CG_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador55645, 14, new ModelResourceLocation(ruta+c55645+"CG_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador55645, 15, new ModelResourceLocation(ruta+c55645+"CG_icono", "inventory"));
		
		//rifles de asalto
					
		//m4a1
		final String m4a1 = "fusilm4a1/fusilM4A1_";
		// 16 names: CC and CL groups with A00 to A04 and _disparo, plus SC and SC_A00. There is no
		// CG group.
		ModelBakery.addVariantName(TaldaTroItems.fusilM4A1, new String[] 
		{ruta+m4a1+"CC", ruta+m4a1+"CC_A00", ruta+m4a1+"CC_A01", ruta+m4a1+"CC_A02", ruta+m4a1+"CC_A03", ruta+m4a1+"CC_A04", ruta+m4a1+"CC_disparo",
		ruta+m4a1+"CL", ruta+m4a1+"CL_A00", ruta+m4a1+"CL_A01", ruta+m4a1+"CL_A02", ruta+m4a1+"CL_A03", ruta+m4a1+"CL_A04", ruta+m4a1+"CL_disparo",
		ruta+m4a1+"SC", ruta+m4a1+"SC_A00"});
		
		// CG is empty, so metadata 11 to 15 and dummy slots 4, 7, 10 and 14 get nothing. Dummy
		// slot 12 still resolves to CC plus _disparo01, and slot 11 to SC plus _disparo.
		TaldaTroTexturas.registroEspecialdeArmas
		(	ruta+m4a1+"SC", ruta+m4a1+"CC", ruta+m4a1+"CL", "",
				TaldaTroItems.fusilM4A1, TaldaTroItems.fusilM4A1_Dummy
		);
		
		//m4a1b
		final String m4a1b = "fusilm4a1b/fusilM4A1b_";
		// Same 16-name layout under the m4a1b prefix.
		ModelBakery.addVariantName(TaldaTroItems.fusilM4A1B, new String[] 
		{ruta+m4a1b+"CC", ruta+m4a1b+"CC_A00", ruta+m4a1b+"CC_A01", ruta+m4a1b+"CC_A02", ruta+m4a1b+"CC_A03", ruta+m4a1b+"CC_A04", ruta+m4a1b+"CC_disparo",
		ruta+m4a1b+"CL", ruta+m4a1b+"CL_A00", ruta+m4a1b+"CL_A01", ruta+m4a1b+"CL_A02", ruta+m4a1b+"CL_A03", ruta+m4a1b+"CL_A04", ruta+m4a1b+"CL_disparo",
		ruta+m4a1b+"SC", ruta+m4a1b+"SC_A00"});
		
		// Same argument pattern as fusilM4A1, with an empty CG and its own dummy.
		TaldaTroTexturas.registroEspecialdeArmas
		(	ruta+m4a1b+"SC", ruta+m4a1b+"CC", ruta+m4a1b+"CL", "",
				TaldaTroItems.fusilM4A1B, TaldaTroItems.fusilM4A1B_Dummy
		);
		
		//m4a1g
		final String m4a1g = "fusilm4a1g/fusilM4A1g_";
		// 45 names. For each of CC, CL and SC there is the base, A00 to A04, _disparo, _disparo01
		// and LA00 to LA04. CC and CL each get three more LA names under a second file prefix
		// spelled fusilM4A1G_ with a capital G.
		ModelBakery.addVariantName(TaldaTroItems.fusilM4A1G, new String[] 
		{ruta+m4a1g+"CC", ruta+m4a1g+"CC_A00", ruta+m4a1g+"CC_A01", ruta+m4a1g+"CC_A02", ruta+m4a1g+"CC_A03", ruta+m4a1g+"CC_A04", ruta+m4a1g+"CC_disparo",
		ruta+m4a1g+"CC_disparo01",	ruta+m4a1g+"CC_LA00", ruta+m4a1g+"CC_LA01", ruta+m4a1g+"CC_LA02", ruta+m4a1g+"CC_LA03", ruta+m4a1g+"CC_LA04",
		ruta+"fusilm4a1g/fusilM4A1G_"+"CC"+"_LA00",ruta+"fusilm4a1g/fusilM4A1G_"+"CC"+"_LA01",ruta+"fusilm4a1g/fusilM4A1G_"+"CC"+"_LA02",
		ruta+m4a1g+"CL", ruta+m4a1g+"CL_A00", ruta+m4a1g+"CL_A01", ruta+m4a1g+"CL_A02", ruta+m4a1g+"CL_A03", ruta+m4a1g+"CL_A04", ruta+m4a1g+"CL_disparo",
		ruta+m4a1g+"CL_disparo01", ruta+m4a1g+"CL_LA00", ruta+m4a1g+"CL_LA01", ruta+m4a1g+"CL_LA02", ruta+m4a1g+"CL_LA03", ruta+m4a1g+"CL_LA04",
		ruta+"fusilm4a1g/fusilM4A1G_"+"CL"+"_LA00",ruta+"fusilm4a1g/fusilM4A1G_"+"CL"+"_LA01",ruta+"fusilm4a1g/fusilM4A1G_"+"CL"+"_LA02",
		ruta+m4a1g+"SC", ruta+m4a1g+"SC_A00", ruta+m4a1g+"SC_A01", ruta+m4a1g+"SC_A02", ruta+m4a1g+"SC_A03", ruta+m4a1g+"SC_A04", ruta+m4a1g+"SC_disparo",
		ruta+m4a1g+"SC_disparo01", ruta+m4a1g+"SC_LA00", ruta+m4a1g+"SC_LA01", ruta+m4a1g+"SC_LA02", ruta+m4a1g+"SC_LA03", ruta+m4a1g+"SC_LA04"});
		
		// The CG argument is the SC path, so metadata 11 to 15 of fusilM4A1G show SC. On the
		// dummy, slot 4 becomes SC_disparo, 7 the SC model, 10 SC_A00 and 14 SC_disparo01, all
		// names in the list above.
		TaldaTroTexturas.registroEspecialdeArmas
		(	ruta+m4a1g+"SC", ruta+m4a1g+"CC", ruta+m4a1g+"CL", ruta+m4a1g+"SC",
				TaldaTroItems.fusilM4A1G, TaldaTroItems.fusilM4A1G_Dummy
		);
		
		//Rifle de asalto 200ak
		final String rifle200ak = "fusil200ak/fusil200ak_";
		// 16 names: CC and CL groups with A00 to A04 and _disparo, plus SC and SC_A00.
		ModelBakery.addVariantName(TaldaTroItems.fusil200AK, new String[] 
		{ruta+rifle200ak+"CC", ruta+rifle200ak+"CC_A00", ruta+rifle200ak+"CC_A01", ruta+rifle200ak+"CC_A02", ruta+rifle200ak+"CC_A03", ruta+rifle200ak+"CC_A04",
		ruta+rifle200ak+"CC_disparo", ruta+rifle200ak+"CL", ruta+rifle200ak+"CL_A00", ruta+rifle200ak+"CL_A01", ruta+rifle200ak+"CL_A02",
		ruta+rifle200ak+"CL_A03", ruta+rifle200ak+"CL_A04", ruta+rifle200ak+"CL_disparo", ruta+rifle200ak+"SC", ruta+rifle200ak+"SC_A00"});
		
		// CC stands in for CG, so metadata 11 to 15 repeat the CC model. Dummy slot 4 is
		// CC_disparo, the same model as slot 2.
		TaldaTroTexturas.registroEspecialdeArmas
		(	ruta+rifle200ak+"SC", ruta+rifle200ak+"CC", ruta+rifle200ak+"CL", ruta+rifle200ak+"CC",
				TaldaTroItems.fusil200AK, TaldaTroItems.fusil200AK_Dummy
		);
		
		//Rifle de asalto 200akB
		final String rifle200akb = "fusil200akb/fusil200akb_";
		// Same 16-name layout under the rifle200akb prefix.
		ModelBakery.addVariantName(TaldaTroItems.fusil200AKB, new String[] 
		{ruta+rifle200akb+"CC", ruta+rifle200akb+"CC_A00", ruta+rifle200akb+"CC_A01", ruta+rifle200akb+"CC_A02", ruta+rifle200akb+"CC_A03", ruta+rifle200akb+"CC_A04",
		ruta+rifle200akb+"CC_disparo", ruta+rifle200akb+"CL", ruta+rifle200akb+"CL_A00", ruta+rifle200akb+"CL_A01", ruta+rifle200akb+"CL_A02",
		ruta+rifle200akb+"CL_A03", ruta+rifle200akb+"CL_A04", ruta+rifle200akb+"CL_disparo", ruta+rifle200akb+"SC", ruta+rifle200akb+"SC_A00"});
		
		// Same pattern, with CC doubling as CG.
		TaldaTroTexturas.registroEspecialdeArmas
		(	ruta+rifle200akb+"SC", ruta+rifle200akb+"CC", ruta+rifle200akb+"CL", ruta+rifle200akb+"CC",
				TaldaTroItems.fusil200AKB, TaldaTroItems.fusil200AKB_Dummy
		);
		
		//Rifle de asalto 200akG
		final String rifle200akg = "fusil200akg/fusil200AKG_";
		// 45 names like the fusilM4A1G list. The last six sit in the fusil200akg folder but carry
		// the fusilM4A1G_ file prefix.
		ModelBakery.addVariantName(TaldaTroItems.fusil200AKG, new String[] 
		{ruta+rifle200akg+"CC", ruta+rifle200akg+"CC_A00", ruta+rifle200akg+"CC_A01", ruta+rifle200akg+"CC_A02", ruta+rifle200akg+"CC_A03", ruta+rifle200akg+"CC_A04", ruta+rifle200akg+"CC_disparo",
		ruta+rifle200akg+"CC_disparo01", ruta+rifle200akg+"CC_LA00", ruta+rifle200akg+"CC_LA01", ruta+rifle200akg+"CC_LA02", ruta+rifle200akg+"CC_LA03", ruta+rifle200akg+"CC_LA04",		
		ruta+rifle200akg+"CL", ruta+rifle200akg+"CL_A00", ruta+rifle200akg+"CL_A01", ruta+rifle200akg+"CL_A02", ruta+rifle200akg+"CL_A03", ruta+rifle200akg+"CL_A04", ruta+rifle200akg+"CL_disparo",
		ruta+rifle200akg+"CL_disparo01", ruta+rifle200akg+"CL_LA00", ruta+rifle200akg+"CL_LA01", ruta+rifle200akg+"CL_LA02", ruta+rifle200akg+"CL_LA03", ruta+rifle200akg+"CL_LA04",
		ruta+rifle200akg+"SC", ruta+rifle200akg+"SC_A00", ruta+rifle200akg+"SC_A01", ruta+rifle200akg+"SC_A02", ruta+rifle200akg+"SC_A03", ruta+rifle200akg+"SC_A04", ruta+rifle200akg+"SC_disparo",
		ruta+rifle200akg+"SC_disparo01", ruta+rifle200akg+"SC_LA00", ruta+rifle200akg+"SC_LA01", ruta+rifle200akg+"SC_LA02", ruta+rifle200akg+"SC_LA03", ruta+rifle200akg+"SC_LA04",
		ruta+"fusil200akg/fusilM4A1G_"+"CC"+"_LA00",ruta+"fusil200akg/fusilM4A1G_"+"CC"+"_LA01",ruta+"fusil200akg/fusilM4A1G_"+"CC"+"_LA02",
		ruta+"fusil200akg/fusilM4A1G_"+"CL"+"_LA00",ruta+"fusil200akg/fusilM4A1G_"+"CL"+"_LA01",ruta+"fusil200akg/fusilM4A1G_"+"CL"+"_LA02",		
		});
		
		// As with fusilM4A1G, SC fills the CG role, so dummy slots 4, 7, 10 and 14 resolve to
		// SC-based names. For example, slot 14 is
		// "modmercenario:fusil200akg/fusil200AKG_SC_disparo01".
		TaldaTroTexturas.registroEspecialdeArmas
		(	ruta+rifle200akg+"SC", ruta+rifle200akg+"CC", ruta+rifle200akg+"CL", ruta+rifle200akg+"SC",
				TaldaTroItems.fusil200AKG, TaldaTroItems.fusil200AKG_Dummy
		);
		
		//Rifle de asalto 47ak	
		final String rifle47ak = "fusil47ak/fusil47ak_";
		// 16 names: CC and CL groups with SC and SC_A00, as for the other plain rifles.
		ModelBakery.addVariantName(TaldaTroItems.fusil47AK, new String[] 
		{ruta+rifle47ak+"CC", ruta+rifle47ak+"CC_A00", ruta+rifle47ak+"CC_A01", ruta+rifle47ak+"CC_A02", ruta+rifle47ak+"CC_A03", ruta+rifle47ak+"CC_A04",
		ruta+rifle47ak+"CC_disparo", ruta+rifle47ak+"CL", ruta+rifle47ak+"CL_A00", ruta+rifle47ak+"CL_A01", ruta+rifle47ak+"CL_A02",
		ruta+rifle47ak+"CL_A03", ruta+rifle47ak+"CL_A04", ruta+rifle47ak+"CL_disparo", ruta+rifle47ak+"SC", ruta+rifle47ak+"SC_A00"});
		
		// No CG group: the empty fourth argument switches off metadata 11 to 15 here.
		TaldaTroTexturas.registroEspecialdeArmas
		(	ruta+rifle47ak+"SC", ruta+rifle47ak+"CC", ruta+rifle47ak+"CL", "",
				TaldaTroItems.fusil47AK, TaldaTroItems.fusil47AK_Dummy
		);
		
		//Rifle de asalto 47ak B	
		final String rifle47akb = "fusil47akb/fusil47akb_";
		// Same 16-name layout under the rifle47akb prefix.
		ModelBakery.addVariantName(TaldaTroItems.fusil47AKB, new String[] 
		{ruta+rifle47akb+"CC", ruta+rifle47akb+"CC_A00", ruta+rifle47akb+"CC_A01", ruta+rifle47akb+"CC_A02", ruta+rifle47akb+"CC_A03", ruta+rifle47akb+"CC_A04",
		ruta+rifle47akb+"CC_disparo", ruta+rifle47akb+"CL", ruta+rifle47akb+"CL_A00", ruta+rifle47akb+"CL_A01", ruta+rifle47akb+"CL_A02",
		ruta+rifle47akb+"CL_A03", ruta+rifle47akb+"CL_A04", ruta+rifle47akb+"CL_disparo", ruta+rifle47akb+"SC", ruta+rifle47akb+"SC_A00"});
		
		// Same call shape, with an empty CG.
		TaldaTroTexturas.registroEspecialdeArmas
		(	ruta+rifle47akb+"SC", ruta+rifle47akb+"CC", ruta+rifle47akb+"CL", "",
				TaldaTroItems.fusil47AKB, TaldaTroItems.fusil47AKB_Dummy
		);
		
		//Rifle de asalto 47ak G	
		final String rifle47akg = "fusil47akg/fusil47AKG_";
		// 40 names. CC and SC have 13 each (base, A00 to A04, _disparo, _disparo01, LA00 to LA04).
		// CL has 14, adding CL_g_A00.
		ModelBakery.addVariantName(TaldaTroItems.fusil47AKG, new String[] 
		{ruta+rifle47akg+"CC", ruta+rifle47akg+"CC_A00", ruta+rifle47akg+"CC_A01", ruta+rifle47akg+"CC_A02", ruta+rifle47akg+"CC_A03", ruta+rifle47akg+"CC_A04",
		ruta+rifle47akg+"CC_disparo", ruta+rifle47akg+"CC_disparo01", ruta+rifle47akg+"CC_LA00",		ruta+rifle47akg+"CC_LA01", ruta+rifle47akg+"CC_LA02", ruta+rifle47akg+"CC_LA03", ruta+rifle47akg+"CC_LA04",
		ruta+rifle47akg+"CL", ruta+rifle47akg+"CL_A00", ruta+rifle47akg+"CL_A01", ruta+rifle47akg+"CL_A02", ruta+rifle47akg+"CL_A03", ruta+rifle47akg+"CL_A04",
		ruta+rifle47akg+"CL_disparo", ruta+rifle47akg+"CL_disparo01", ruta+rifle47akg+"CL_g_A00", ruta+rifle47akg+"CL_LA00", ruta+rifle47akg+"CL_LA01", ruta+rifle47akg+"CL_LA02", ruta+rifle47akg+"CL_LA03", ruta+rifle47akg+"CL_LA04",
		ruta+rifle47akg+"SC", ruta+rifle47akg+"SC_A00", ruta+rifle47akg+"SC_A01", ruta+rifle47akg+"SC_A02", ruta+rifle47akg+"SC_A03", ruta+rifle47akg+"SC_A04",
		ruta+rifle47akg+"SC_disparo", ruta+rifle47akg+"SC_disparo01", ruta+rifle47akg+"SC_LA00", ruta+rifle47akg+"SC_LA01", ruta+rifle47akg+"SC_LA02", ruta+rifle47akg+"SC_LA03", ruta+rifle47akg+"SC_LA04"
		});
		
		// This rifle passes an empty CG, unlike fusil200AKG, so its dummy has no slots 4, 7, 10 or
		// 14 and its real item stops at metadata 10.
		TaldaTroTexturas.registroEspecialdeArmas
		(	ruta+rifle47akg+"SC", ruta+rifle47akg+"CC", ruta+rifle47akg+"CL", "",
				TaldaTroItems.fusil47AKG, TaldaTroItems.fusil47AKG_Dummy
		);
		
		//fusil Mark Lancer
		final String rifleml = "fusilmarklancer/fusilMarkLancer_";		
		// Only CG and SC groups, 23 names. CG has its base, A00 to A04, _disparo, LA00 to LA04,
		// _Ldisparo and _Ldisparo01. SC has its base, A00, LA00 to LA04, _Ldisparo and
		// _Ldisparo01. The L-prefixed names are the ones the left-hand helper builds.
		ModelBakery.addVariantName(TaldaTroItems.fusilMarkLancer, new String[] 
		{ruta+rifleml+"CG",	ruta+rifleml+"CG_A00", ruta+rifleml+"CG_A01", ruta+rifleml+"CG_A02", ruta+rifleml+"CG_A03", ruta+rifleml+"CG_A04", ruta+rifleml+"CG_disparo",		
		ruta+rifleml+"CG_LA00", ruta+rifleml+"CG_LA01", ruta+rifleml+"CG_LA02", ruta+rifleml+"CG_LA03",	ruta+rifleml+"CG_LA04", ruta+rifleml+"CG_Ldisparo", ruta+rifleml+"CG_Ldisparo01",		
		ruta+rifleml+"SC", ruta+rifleml+"SC_A00", ruta+rifleml+"SC_LA00", ruta+rifleml+"SC_LA01", ruta+rifleml+"SC_LA02", ruta+rifleml+"SC_LA03", ruta+rifleml+"SC_LA04",
		ruta+rifleml+"SC_Ldisparo", ruta+rifleml+"SC_Ldisparo01"});
		
		// The CG path fills all three groups in the right-hand table. Metadata 1 to 15 of
		// fusilMarkLancer show the CG model, and dummy slots 2, 3 and 4 all give CG_disparo.
		TaldaTroTexturas.registroEspecialdeArmas
		(	ruta+rifleml+"SC", ruta+rifleml+"CG", ruta+rifleml+"CG", ruta+rifleml+"CG",
				TaldaTroItems.fusilMarkLancer, TaldaTroItems.fusilMarkLancer_Dummy
		);
		
		// A second call for the same weapon, using the left-hand helper and a separate dummy,
		// fusilMarkLancer_Dummy01. With CG in all three group slots, values 1 to 3 become
		// CG_Ldisparo, 4 to 6 CG_Ldisparo01, 7 to 9 CG_LA00, 10 to 12 CG_LA02 and 13 to 15
		// CG_LA04. Value 0 takes SC.
		TaldaTroTexturas.registroEspecialdeArmasLadoIzquierdo
		(	ruta+rifleml+"SC", ruta+rifleml+"CG", ruta+rifleml+"CG", ruta+rifleml+"CG",
				TaldaTroItems.fusilMarkLancer, TaldaTroItems.fusilMarkLancer_Dummy01
		);
		
		//fusil Mark 2 Lancer
		final String rifleml2 = "fusilmark2lancer/fusilMarkLancer2_";
		// Same 23-name pattern under the rifleml2 prefix.
		ModelBakery.addVariantName(TaldaTroItems.fusilMark2Lancer, new String[] 
		{ruta+rifleml2+"CG", ruta+rifleml2+"CG_A00", ruta+rifleml2+"CG_A01", ruta+rifleml2+"CG_A02", ruta+rifleml2+"CG_A03", ruta+rifleml2+"CG_A04", ruta+rifleml2+"CG_disparo",
		ruta+rifleml2+"CG_LA00", ruta+rifleml2+"CG_LA01", ruta+rifleml2+"CG_LA02", ruta+rifleml2+"CG_LA03", ruta+rifleml2+"CG_LA04", ruta+rifleml2+"CG_Ldisparo",
		ruta+rifleml2+"CG_Ldisparo01", ruta+rifleml2+"SC", ruta+rifleml2+"SC_A00", ruta+rifleml2+"SC_LA00", ruta+rifleml2+"SC_LA01", ruta+rifleml2+"SC_LA02",
		ruta+rifleml2+"SC_LA03", ruta+rifleml2+"SC_LA04", ruta+rifleml2+"SC_Ldisparo", ruta+rifleml2+"SC_Ldisparo01"});
		
		// Right-hand table as for the first lancer: the CG path in all three groups.
		TaldaTroTexturas.registroEspecialdeArmas
		(	ruta+rifleml2+"SC", ruta+rifleml2+"CG", ruta+rifleml2+"CG", ruta+rifleml2+"CG",
				TaldaTroItems.fusilMark2Lancer, TaldaTroItems.fusilMark2Lancer_Dummy
		);
		
		// Here the first argument is also the CG path, so slot 0 of fusilMark2Lancer_Dummy01 shows
		// the CG model, not SC. The other slots follow the same 1 to 15 layout as the call for the
		// first lancer.
		TaldaTroTexturas.registroEspecialdeArmasLadoIzquierdo
		(	ruta+rifleml2+"CG", ruta+rifleml2+"CG", ruta+rifleml2+"CG", ruta+rifleml2+"CG",
				TaldaTroItems.fusilMark2Lancer, TaldaTroItems.fusilMark2Lancer_Dummy01
		);
		
		//fusil SCAR-H
		final String rifleSCARH = "fusilscar/fusilSCARH_";
		// 16 names: CC and CL groups with SC and SC_A00.
		ModelBakery.addVariantName(TaldaTroItems.fusilSCARH, new String[] 
		{ruta+rifleSCARH+"CC", ruta+rifleSCARH+"CC_A00", ruta+rifleSCARH+"CC_A01", ruta+rifleSCARH+"CC_A02", ruta+rifleSCARH+"CC_A03", ruta+rifleSCARH+"CC_A04",
		ruta+rifleSCARH+"CC_disparo", ruta+rifleSCARH+"CL", ruta+rifleSCARH+"CL_A00", ruta+rifleSCARH+"CL_A01", ruta+rifleSCARH+"CL_A02",
		ruta+rifleSCARH+"CL_A03", ruta+rifleSCARH+"CL_A04", ruta+rifleSCARH+"CL_disparo", ruta+rifleSCARH+"SC", ruta+rifleSCARH+"SC_A00"
		});
		
		// Empty CG, so this rifle has no G band.
		TaldaTroTexturas.registroEspecialdeArmas
		(	ruta+rifleSCARH+"SC", ruta+rifleSCARH+"CC", ruta+rifleSCARH+"CL", "",
				TaldaTroItems.fusilSCARH, TaldaTroItems.fusilSCARH_Dummy
		);
		
		// Prefix for the B variant. Its list and call repeat the base rifle's, with this prefix.
		final String rifleSCARHB = "fusilscarb/fusilSCARHB_";
		ModelBakery.addVariantName(TaldaTroItems.fusilSCARHB, new String[] 
		{ruta+rifleSCARHB+"CC", ruta+rifleSCARHB+"CC_A00", ruta+rifleSCARHB+"CC_A01", ruta+rifleSCARHB+"CC_A02", ruta+rifleSCARHB+"CC_A03", ruta+rifleSCARHB+"CC_A04",
		ruta+rifleSCARHB+"CC_disparo", ruta+rifleSCARHB+"CL", ruta+rifleSCARHB+"CL_A00", ruta+rifleSCARHB+"CL_A01", ruta+rifleSCARHB+"CL_A02",
		ruta+rifleSCARHB+"CL_A03", ruta+rifleSCARHB+"CL_A04", ruta+rifleSCARHB+"CL_disparo", ruta+rifleSCARHB+"SC", ruta+rifleSCARHB+"SC_A00"
		});
		
		TaldaTroTexturas.registroEspecialdeArmas
		(	ruta+rifleSCARHB+"SC", ruta+rifleSCARHB+"CC", ruta+rifleSCARHB+"CL", "",
				TaldaTroItems.fusilSCARHB, TaldaTroItems.fusilSCARHB_Dummy
		);
		
		// Prefix for the G variant. Its 39-name list has three 13-name groups for CC, CL and SC,
		// without the extra LA spellings that fusilM4A1G carries.
		final String rifleSCARHG = "fusilscarg/fusilSCARHG_";		
		ModelBakery.addVariantName(TaldaTroItems.fusilSCARHG, new String[] 
		{ruta+rifleSCARHG+"CC", ruta+rifleSCARHG+"CC_A00", ruta+rifleSCARHG+"CC_A01", ruta+rifleSCARHG+"CC_A02", ruta+rifleSCARHG+"CC_A03", ruta+rifleSCARHG+"CC_A04", ruta+rifleSCARHG+"CC_disparo",
		ruta+rifleSCARHG+"CC_disparo01", ruta+rifleSCARHG+"CC_LA00", ruta+rifleSCARHG+"CC_LA01", ruta+rifleSCARHG+"CC_LA02", ruta+rifleSCARHG+"CC_LA03", ruta+rifleSCARHG+"CC_LA04",
		ruta+rifleSCARHG+"CL", ruta+rifleSCARHG+"CL_A00", ruta+rifleSCARHG+"CL_A01", ruta+rifleSCARHG+"CL_A02", ruta+rifleSCARHG+"CL_A03", ruta+rifleSCARHG+"CL_A04", ruta+rifleSCARHG+"CL_disparo",
		ruta+rifleSCARHG+"CL_disparo01", ruta+rifleSCARHG+"CL_LA00", ruta+rifleSCARHG+"CL_LA01", ruta+rifleSCARHG+"CL_LA02", ruta+rifleSCARHG+"CL_LA03", ruta+rifleSCARHG+"CL_LA04",
		ruta+rifleSCARHG+"SC", ruta+rifleSCARHG+"SC_A00", ruta+rifleSCARHG+"SC_A01", ruta+rifleSCARHG+"SC_A02", ruta+rifleSCARHG+"SC_A03", ruta+rifleSCARHG+"SC_A04",
		ruta+rifleSCARHG+"SC_disparo", ruta+rifleSCARHG+"SC_disparo01", ruta+rifleSCARHG+"SC_LA00", ruta+rifleSCARHG+"SC_LA01", ruta+rifleSCARHG+"SC_LA02", ruta+rifleSCARHG+"SC_LA03", ruta+rifleSCARHG+"SC_LA04"		
		});
		
		// SC as the CG argument, as for the other G rifles that fill a CG role. Dummy slot 7 is
		// therefore the bare SC path.
		TaldaTroTexturas.registroEspecialdeArmas
		(	ruta+rifleSCARHG+"SC", ruta+rifleSCARHG+"CC", ruta+rifleSCARHG+"CL", ruta+rifleSCARHG+"SC",
				TaldaTroItems.fusilSCARHG, TaldaTroItems.fusilSCARHG_Dummy
		);
		
		//cargadores 76239
		final String c76239 = "cargador76239/cargador76239_";
		// 60 names in CC, CG and CL groups of 20, the same family layout as cargador5728.
		ModelBakery.addVariantName(TaldaTroItems.cargador76239, new String[] 
		{
		ruta+c76239+"CCa_00", ruta+c76239+"CCa_01", ruta+c76239+"CCa_02", ruta+c76239+"CCa_03", ruta+c76239+"CCa_04", ruta+c76239+"CCab", ruta+c76239+"CCe",
		ruta+c76239+"CC_icono",
		ruta+c76239+"CCo_00", ruta+c76239+"CCo_01", ruta+c76239+"CCo_02", ruta+c76239+"CCo_03", ruta+c76239+"CCo_04", ruta+c76239+"CCob",
		ruta+c76239+"CCr_00", ruta+c76239+"CCr_01", ruta+c76239+"CCr_02", ruta+c76239+"CCr_03", ruta+c76239+"CCr_04", ruta+c76239+"CCrb",
		
		ruta+c76239+"CGa_00", ruta+c76239+"CGa_01", ruta+c76239+"CGa_02", ruta+c76239+"CGa_03", ruta+c76239+"CGa_04", ruta+c76239+"CGab", ruta+c76239+"CGe",
		ruta+c76239+"CG_icono",
		ruta+c76239+"CGo_00", ruta+c76239+"CGo_01", ruta+c76239+"CGo_02", ruta+c76239+"CGo_03", ruta+c76239+"CGo_04", ruta+c76239+"CGob",
		ruta+c76239+"CGr_00", ruta+c76239+"CGr_01", ruta+c76239+"CGr_02", ruta+c76239+"CGr_03", ruta+c76239+"CGr_04", ruta+c76239+"CGrb",
		
		ruta+c76239+"CLa_00", ruta+c76239+"CLa_01", ruta+c76239+"CLa_02", ruta+c76239+"CLa_03", ruta+c76239+"CLa_04", ruta+c76239+"CLab", ruta+c76239+"CLe",
		ruta+c76239+"CL_icono",
		ruta+c76239+"CLo_00", ruta+c76239+"CLo_01", ruta+c76239+"CLo_02", ruta+c76239+"CLo_03", ruta+c76239+"CLo_04", ruta+c76239+"CLob",
		ruta+c76239+"CLr_00", ruta+c76239+"CLr_01", ruta+c76239+"CLr_02", ruta+c76239+"CLr_03", ruta+c76239+"CLr_04", ruta+c76239+"CLrb"
		});
		
		// Metadata 1 to 5 show the CC icono.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador76239, 1, new ModelResourceLocation(ruta+c76239+"CC_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador76239, 2, new ModelResourceLocation(ruta+c76239+"CC_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador76239, 3, new ModelResourceLocation(ruta+c76239+"CC_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador76239, 4, new ModelResourceLocation(ruta+c76239+"CC_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador76239, 5, new ModelResourceLocation(ruta+c76239+"CC_icono", "inventory"));
		
		// 6 to 10 show the CL icono.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador76239, 6, new ModelResourceLocation(ruta+c76239+"CL_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador76239, 7, new ModelResourceLocation(ruta+c76239+"CL_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador76239, 8, new ModelResourceLocation(ruta+c76239+"CL_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador76239, 9, new ModelResourceLocation(ruta+c76239+"CL_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador76239, 10, new ModelResourceLocation(ruta+c76239+"CL_icono", "inventory"));
		
		// 11 to 15 show the CG icono; as in the other magazine blocks, 0 has no binding here.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador76239, 11, new ModelResourceLocation(ruta+c76239+"CG_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador76239, 12, new ModelResourceLocation(ruta+c76239+"CG_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador76239, 13, new ModelResourceLocation(ruta+c76239+"CG_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador76239, 14, new ModelResourceLocation(ruta+c76239+"CG_icono", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cargador76239, 15, new ModelResourceLocation(ruta+c76239+"CG_icono", "inventory"));
		
		//lanzagranadas 79M
		ModelBakery.addVariantName(TaldaTroItems.lanzagranadas79M, new String[] 
		{ruta+"lanzagrandas79m/lanzagranadas79M_"+"A01",ruta+"lanzagrandas79m/lanzagranadas79M_"+"A02",ruta+"lanzagrandas79m/lanzagranadas79M_"+"A03",
		ruta+"lanzagrandas79m/lanzagranadas79M_"+"N00",ruta+"lanzagrandas79m/lanzagranadas79M_"+"N03",ruta+"lanzagrandas79m/lanzagranadas79M_"+"O01",
		ruta+"lanzagrandas79m/lanzagranadas79M_"+"O02",ruta+"lanzagrandas79m/lanzagranadas79M_"+"O03",ruta+"lanzagrandas79m/lanzagranadas79M_"+"R01",
		ruta+"lanzagrandas79m/lanzagranadas79M_"+"R02",ruta+"lanzagrandas79m/lanzagranadas79M_"+"R03",ruta+"lanzagrandas79m/"+"lanzagranadas79M_disparo"});
		
		// Real launcher item: metadata 0 and 1 both show N00. The folder is spelled
		// lanzagrandas79m in every path here, so the model files sit under that name.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.lanzagranadas79M, 0, new ModelResourceLocation(ruta+"lanzagrandas79m/lanzagranadas79M_"+"N00", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.lanzagranadas79M, 1, new ModelResourceLocation(ruta+"lanzagrandas79m/lanzagranadas79M_"+"N00", "inventory"));
		
		// The launcher dummy has its own nine-slot table, not the bows' table. Slot 0 is N00,
		// slots 1 and 2 are both N03, then A02, A03, R02, R03, O02 and O03 fill slots 3 to 8.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.lanzagranadas79M_Dummy, 0, new ModelResourceLocation(ruta+"lanzagrandas79m/lanzagranadas79M_"+"N00", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.lanzagranadas79M_Dummy, 1, new ModelResourceLocation(ruta+"lanzagrandas79m/lanzagranadas79M_"+"N03", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.lanzagranadas79M_Dummy, 2, new ModelResourceLocation(ruta+"lanzagrandas79m/lanzagranadas79M_"+"N03", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.lanzagranadas79M_Dummy, 3, new ModelResourceLocation(ruta+"lanzagrandas79m/lanzagranadas79M_"+"A02", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.lanzagranadas79M_Dummy, 4, new ModelResourceLocation(ruta+"lanzagrandas79m/lanzagranadas79M_"+"A03", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.lanzagranadas79M_Dummy, 5, new ModelResourceLocation(ruta+"lanzagrandas79m/lanzagranadas79M_"+"R02", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.lanzagranadas79M_Dummy, 6, new ModelResourceLocation(ruta+"lanzagrandas79m/lanzagranadas79M_"+"R03", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.lanzagranadas79M_Dummy, 7, new ModelResourceLocation(ruta+"lanzagrandas79m/lanzagranadas79M_"+"O02", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.lanzagranadas79M_Dummy, 8, new ModelResourceLocation(ruta+"lanzagrandas79m/lanzagranadas79M_"+"O03", "inventory"));
		
		//balas
		ModelBakery.addVariantName(TaldaTroItems.bala9mm_standar, new String[] 
		{ruta+"balas/bala9mm_standar","modmercenario:balas/bala9m_caja","modmercenario:balas/bala9mm_redstone",
		"modmercenario:balas/bala9mred_caja","modmercenario:balas/bala9mm_obsidiana","modmercenario:balas/bala9mobs_caja",
		"modmercenario:balas/cartucho12G_antiEnder","modmercenario:balas/cartucho12G_standar","modmercenario:balas/cartucho12G_venomous"});
		
		// The standard, redstone and obsidiana 9 mm items bind metadata 0 to the _caja models, not
		// to the bala9mm_ names that also appear in the list above.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.bala9mm_standar, 0, new ModelResourceLocation(ruta+"balas/bala9m_caja", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.bala9mm_redstone, 0, new ModelResourceLocation(ruta+"balas/bala9mred_caja", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.bala9mm_obsidiana, 0, new ModelResourceLocation(ruta+"balas/bala9mobs_caja", "inventory"));
		
		// Each calibre after this gets a three-name list on its standard item and one metadata-0
		// binding per ammunition item: standard, redstone and obsidiana.
		ModelBakery.addVariantName(TaldaTroItems.bala5728mm_standar, new String[] {"modmercenario:balas/bala5728mm_standar","modmercenario:balas/bala5728mm_redstone","modmercenario:balas/bala5728mm_obsidiana"});
		
		// Binds standard, redstone and obsidiana to the matching bala5728mm_ names.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.bala5728mm_standar, 0, new ModelResourceLocation(ruta+"balas/bala5728mm_standar", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.bala5728mm_redstone, 0, new ModelResourceLocation(ruta+"balas/bala5728mm_redstone", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.bala5728mm_obsidiana, 0, new ModelResourceLocation(ruta+"balas/bala5728mm_obsidiana", "inventory"));
		
		// 45acp ammunition, same three-item pattern.
		ModelBakery.addVariantName(TaldaTroItems.bala45acp_standar, new String[] {"modmercenario:balas/bala45acp_standar","modmercenario:balas/bala45acp_redstone","modmercenario:balas/bala45acp_obsidiana"});
		
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.bala45acp_standar, 0, new ModelResourceLocation(ruta+"balas/bala45acp_standar", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.bala45acp_redstone, 0, new ModelResourceLocation(ruta+"balas/bala45acp_redstone", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.bala45acp_obsidiana, 0, new ModelResourceLocation(ruta+"balas/bala45acp_obsidiana", "inventory"));
		
		// Shotgun shells: the list sits on cartucho12G_standar, and the three shell items each
		// bind metadata 0 to one of its names.
		ModelBakery.addVariantName(TaldaTroItems.cartucho12G_standar, new String[] 
		{ruta+"balas/cartucho12G_antiEnder",ruta+"balas/cartucho12G_standar",ruta+"balas/cartucho12G_venomous"});
		
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cartucho12G_standar, 0, new ModelResourceLocation(ruta+"balas/cartucho12G_standar", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cartucho12G_antiEnder, 0, new ModelResourceLocation(ruta+"balas/cartucho12G_antiEnder", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.cartucho12G_venomous, 0, new ModelResourceLocation(ruta+"balas/cartucho12G_venomous", "inventory"));
		
		// The item fields spell Standar, Redstone and Obsidiana with capital letters, while the
		// paths use lowercase. The strings decide the model.
		ModelBakery.addVariantName(TaldaTroItems.bala55645mm_Standar, new String[] {"modmercenario:balas/bala55645mm_standar","modmercenario:balas/bala55645mm_redstone","modmercenario:balas/bala55645mm_obsidiana"});
		
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.bala55645mm_Standar, 0, new ModelResourceLocation(ruta+"balas/bala55645mm_standar", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.bala55645mm_Redstone, 0, new ModelResourceLocation(ruta+"balas/bala55645mm_redstone", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.bala55645mm_Obsidiana, 0, new ModelResourceLocation(ruta+"balas/bala55645mm_obsidiana", "inventory"));
		
		// 76239 mm ammunition, same three-item pattern as the calibres above.
		ModelBakery.addVariantName(TaldaTroItems.bala76239mm_Standar, new String[] {"modmercenario:balas/bala76239mm_standar","modmercenario:balas/bala76239mm_redstone","modmercenario:balas/bala76239mm_obsidiana"});
		
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.bala76239mm_Standar, 0, new ModelResourceLocation(ruta+"balas/bala76239mm_standar", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.bala76239mm_Redstone, 0, new ModelResourceLocation(ruta+"balas/bala76239mm_redstone", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.bala76239mm_Obsidiana, 0, new ModelResourceLocation(ruta+"balas/bala76239mm_obsidiana", "inventory"));
		
		//granadas m79
		ModelBakery.addVariantName(TaldaTroItems.bala76239mm_Standar, new String[] {"modmercenario:granadas/granada40mm_obsidiana","modmercenario:granadas/granada40mm_redstone","modmercenario:granadas/granada40mm_standar"});
		
		// The three grenade items bind metadata 0 to paths under granadas/, the same three strings
		// named in the call just above.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.granadaMercenaria_Standar, 0, new ModelResourceLocation(ruta+"granadas/granada40mm_standar", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.granadaMercenaria_Redstone, 0, new ModelResourceLocation(ruta+"granadas/granada40mm_redstone", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.granadaMercenaria_Obsidiana, 0, new ModelResourceLocation(ruta+"granadas/granada40mm_obsidiana", "inventory"));

		//Blancos de entrenamiento
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(TaldaTroItems.blancoRandom), 0, new ModelResourceLocation(ruta+"blancoRandom", "inventory"));
		// This line and the three after it reuse the blancoRandom path of the line above, so all
		// five target and grille items share one inventory model. Like the block fields further
		// down, each goes through Item.func_150898_a before binding.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(TaldaTroItems.blancoZombye), 0, new ModelResourceLocation(ruta+"blancoRandom", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(TaldaTroItems.reja00), 0, new ModelResourceLocation(ruta+"blancoRandom", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(TaldaTroItems.reja01), 0, new ModelResourceLocation(ruta+"blancoRandom", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(TaldaTroItems.blancoPuerta), 0, new ModelResourceLocation(ruta+"blancoRandom", "inventory"));
		
		//Bloques
		ModelBakery.addVariantName(TaldaTroItems.hierba, new String[] 
		{		ruta+"itemblockes/charcoal",	ruta+"itemblockes/girable",	"modmercenario:extructuras/copiarExtructura",   "modmercenario:extructuras/pegarExtructura",		    
				ruta+"hierbas/hierbaAmarillaPlanta", ruta+"hierbas/hierbaAmarillaSemilla", ruta+"hierbas/hierbaVerdePlanta", ruta+"hierbas/hierbaVerdeSemilla",
				ruta+"hierbas/hierbaAzulPlanta", ruta+"hierbas/hierbaAzulSemilla",	ruta+"hierbas/hierbaRojaPlanta", ruta+"hierbas/hierbaRojaSemilla",
				
				ruta+"itemblockes/charcoal",	ruta+"itemblockes/acero",	ruta+"itemblockes/cuarzoBlanco",   ruta+"itemblockes/cuarzoNegro",		    
				ruta+"itemblockes/cuarzoBlancoColumna", ruta+"itemblockes/cuarzoNegroColumna", 	 
				ruta+"itemblockes/slabAbedul00", ruta+"itemblockes/slabAcacia00",
				ruta+"itemblockes/slabJungla00", ruta+"itemblockes/slabPicea00", ruta+"itemblockes/slabRoble00",	ruta+"itemblockes/slabRobleOscuro00",
				
				ruta+"itemblockes/verticalTrapdoorM00",	ruta+"itemblockes/maletin00_blocke",	ruta+"itemblockes/maletin01_blocke",    ruta+"itemblockes/subfusilAresFMG_blocke",
				ruta+"itemblockes/barrilExplosivo", ruta+"itemblockes/compositionC4", ruta+"itemblockes/blancoPuerta3x3", 
				ruta+"itemblockes/esmeraldaGrandeBlocke",
				ruta+"explosivos/dinamita"});
		
		// Item-blocks: each TaldaTroBlocks field is passed through Item.func_150898_a, and the
		// result is bound at metadata 0 to its itemblockes/ model, which is named after the field.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(TaldaTroBlocks.charcoal), 0, new ModelResourceLocation(ruta+"itemblockes/charcoal", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(TaldaTroBlocks.acero), 0, new ModelResourceLocation(ruta+"itemblockes/acero", "inventory"));
		
		// One binding for the large emerald block, to the esmeraldaGrandeBlocke model named in the
		// list above.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(TaldaTroBlocks.esmeraldaGrandeBlocke), 0, new ModelResourceLocation(ruta+"itemblockes/esmeraldaGrandeBlocke", "inventory"));
		
		// Quartz blocks and columns, one model each at metadata 0.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(TaldaTroBlocks.cuarzoBlanco), 0, new ModelResourceLocation(ruta+"itemblockes/cuarzoBlanco", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(TaldaTroBlocks.cuarzoNegro), 0, new ModelResourceLocation(ruta+"itemblockes/cuarzoNegro", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(TaldaTroBlocks.cuarzoBlancoColumna), 0, new ModelResourceLocation(ruta+"itemblockes/cuarzoBlancoColumna", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(TaldaTroBlocks.cuarzoNegroColumna), 0, new ModelResourceLocation(ruta+"itemblockes/cuarzoNegroColumna", "inventory"));
		
		// Six slab blocks, one per wood type, each bound at metadata 0 to a slab model ending in
		// 00.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(TaldaTroBlocks.slabRoble00), 0, new ModelResourceLocation(ruta+"itemblockes/slabRoble00", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(TaldaTroBlocks.slabPicea00), 0, new ModelResourceLocation(ruta+"itemblockes/slabPicea00", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(TaldaTroBlocks.slabAcacia00), 0, new ModelResourceLocation(ruta+"itemblockes/slabAcacia00", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(TaldaTroBlocks.slabJungla00), 0, new ModelResourceLocation(ruta+"itemblockes/slabJungla00", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(TaldaTroBlocks.slabAbedul00), 0, new ModelResourceLocation(ruta+"itemblockes/slabAbedul00", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(TaldaTroBlocks.slabRobleOscuro00), 0, new ModelResourceLocation(ruta+"itemblockes/slabRobleOscuro00", "inventory"));
		
		// Two more single-model blocks, including a block form of subfusilAresFMG with its own
		// _blocke model.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(TaldaTroBlocks.verticalTrapdoorM00), 0, new ModelResourceLocation(ruta+"itemblockes/verticalTrapdoorM00", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(TaldaTroBlocks.subfusilAresFMG_blocke), 0, new ModelResourceLocation(ruta+"itemblockes/subfusilAresFMG_blocke", "inventory"));
		//maletines	
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(TaldaTroBlocks.maletin00_blocke), 0, new ModelResourceLocation(ruta+"itemblockes/maletin00_blocke", "inventory"));
		// Both briefcase blocks bind metadata 0 to their _blocke models. The briefcase items below
		// reuse these same paths.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(TaldaTroBlocks.maletin01_blocke), 0, new ModelResourceLocation(ruta+"itemblockes/maletin01_blocke", "inventory"));
		//explosivos
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(TaldaTroBlocks.barrilExplosivo), 0, new ModelResourceLocation(ruta+"itemblockes/barrilExplosivo", "inventory"));
		// dinamita and c4 are TaldaTroItems fields bound directly, without the Item.func_150898_a
		// wrapping used for the block fields around them. c4 uses the compositionC4 model under
		// itemblockes/.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.dinamita, 0, new ModelResourceLocation(ruta+"explosivos/dinamita", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.c4, 0, new ModelResourceLocation(ruta+"itemblockes/compositionC4", "inventory"));
		
		// maletin00 binds metadata 0 to 10 to its block's model, so all eleven values look the
		// same. maletin01 below covers 0 and 1 the same way.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.maletin00, 0, new ModelResourceLocation(ruta+"itemblockes/maletin00_blocke", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.maletin00, 1, new ModelResourceLocation(ruta+"itemblockes/maletin00_blocke", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.maletin00, 2, new ModelResourceLocation(ruta+"itemblockes/maletin00_blocke", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.maletin00, 3, new ModelResourceLocation(ruta+"itemblockes/maletin00_blocke", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.maletin00, 4, new ModelResourceLocation(ruta+"itemblockes/maletin00_blocke", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.maletin00, 5, new ModelResourceLocation(ruta+"itemblockes/maletin00_blocke", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.maletin00, 6, new ModelResourceLocation(ruta+"itemblockes/maletin00_blocke", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.maletin00, 7, new ModelResourceLocation(ruta+"itemblockes/maletin00_blocke", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.maletin00, 8, new ModelResourceLocation(ruta+"itemblockes/maletin00_blocke", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.maletin00, 9, new ModelResourceLocation(ruta+"itemblockes/maletin00_blocke", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.maletin00, 10, new ModelResourceLocation(ruta+"itemblockes/maletin00_blocke", "inventory"));
		
		// maletin01 takes only values 0 and 1, both pointing at maletin01_blocke.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.maletin01, 0, new ModelResourceLocation(ruta+"itemblockes/maletin01_blocke", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.maletin01, 1, new ModelResourceLocation(ruta+"itemblockes/maletin01_blocke", "inventory"));
		
		//Hierbas
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(TaldaTroBlocks.hierbaVerde_blocke), 0, new ModelResourceLocation(ruta+"hierbaVerde", "inventory"));
		// The green herb block bound just above points at a path at the namespace root,
		// hierbaVerde, while its planta and semilla items use hierbas/ models.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.hierbaVerdePlanta, 0, new ModelResourceLocation(ruta+"hierbas/hierbaVerdePlanta", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.hierbaVerdeSemilla, 0, new ModelResourceLocation(ruta+"hierbas/hierbaVerdeSemilla", "inventory"));
		
		// The blue herb follows the green pattern: a root-level block path plus hierbas/ models
		// for its two items.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(TaldaTroBlocks.hierbaAzul_blocke), 0, new ModelResourceLocation(ruta+"hierbaAzul", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.hierbaAzulPlanta, 0, new ModelResourceLocation(ruta+"hierbas/hierbaAzulPlanta", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.hierbaAzulSemilla, 0, new ModelResourceLocation(ruta+"hierbas/hierbaAzulSemilla", "inventory"));
		
		// The yellow herb block differs from the others: it reuses the hierbaAmarillaPlanta model
		// of its item instead of a root-level path.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(TaldaTroBlocks.hierbaAmarilla_blocke), 0, new ModelResourceLocation(ruta+"hierbas/hierbaAmarillaPlanta", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.hierbaAmarillaPlanta, 0, new ModelResourceLocation(ruta+"hierbas/hierbaAmarillaPlanta", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.hierbaAmarillaSemilla, 0, new ModelResourceLocation(ruta+"hierbas/hierbaAmarillaSemilla", "inventory"));
		
		// The red herb goes back to the root-level block path, hierbaRoja, next to its planta and
		// semilla items.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(TaldaTroBlocks.hierbaRoja_blocke), 0, new ModelResourceLocation(ruta+"hierbaRoja", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.hierbaRojaPlanta, 0, new ModelResourceLocation(ruta+"hierbas/hierbaRojaPlanta", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.hierbaRojaSemilla, 0, new ModelResourceLocation(ruta+"hierbas/hierbaRojaSemilla", "inventory"));
		
		//alimentos
		ModelBakery.addVariantName(TaldaTroItems.hierba, new String[] 
		{		ruta+"alimentos/papa",	ruta+"alimentos/papa_cocida",	ruta+"alimentos/yuca",   ruta+"alimentos/yuca_cocida"    });
				
		// Food items: papa and papa_cocida each bind metadata 0 to their alimentos/ model.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.papa, 0, new ModelResourceLocation(ruta+"alimentos/papa", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.papa_cocida, 0, new ModelResourceLocation(ruta+"alimentos/papa_cocida", "inventory"));
		
		// The yuca block and the raw yuca item share the alimentos/yuca model, so the block and
		// the item look alike in inventory.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(Item.func_150898_a(TaldaTroBlocks.yuca_blocke), 0, new ModelResourceLocation(ruta+"alimentos/yuca", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.yuca, 0, new ModelResourceLocation(ruta+"alimentos/yuca", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.yuca_cocida, 0, new ModelResourceLocation(ruta+"alimentos/yuca_cocida", "inventory"));
		
		//hierbas alteradas
		ModelBakery.addVariantName(TaldaTroItems.hierba, new String[] {	ruta+"hierbas/p1am",		ruta+"hierbas/p1az",	
				ruta+"hierbas/p1r",   	    			    ruta+"hierbas/p1v",    ruta+"hierbas/p1v1az",
				ruta+"hierbas/p1v1r",			 ruta+"hierbas/p1v1r1am",			    ruta+"hierbas/p1v1r1az",
				ruta+"hierbas/p2v",				ruta+"hierbas/p2v1r",			    ruta+"hierbas/p3v",
				ruta+"hierbas/aidSpray" });
		
		// hierba carries twelve metadata values, 0 to 11, each a different hierbas/ model; for
		// example, metadata 6 shows p1v1r and 11 shows aidSpray. This order differs from the order
		// of names in the list above, so the numbering comes from these lines alone.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.hierba, 0, new ModelResourceLocation(ruta+"hierbas/p1am", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.hierba, 1, new ModelResourceLocation(ruta+"hierbas/p1r", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.hierba, 2, new ModelResourceLocation(ruta+"hierbas/p1az", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.hierba, 3, new ModelResourceLocation(ruta+"hierbas/p1v", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.hierba, 4, new ModelResourceLocation(ruta+"hierbas/p2v", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.hierba, 5, new ModelResourceLocation(ruta+"hierbas/p3v", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.hierba, 6, new ModelResourceLocation(ruta+"hierbas/p1v1r", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.hierba, 7, new ModelResourceLocation(ruta+"hierbas/p2v1r", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.hierba, 8, new ModelResourceLocation(ruta+"hierbas/p1v1az", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.hierba, 9, new ModelResourceLocation(ruta+"hierbas/p1v1r1az", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.hierba, 10, new ModelResourceLocation(ruta+"hierbas/p1v1r1am", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.hierba, 11, new ModelResourceLocation(ruta+"hierbas/aidSpray", "inventory"));
		
		//herramientas mercenarias
		
		//extintor mercenario
		ModelBakery.addVariantName(TaldaTroItems.extintorMercenario, new String[] {ruta+"herramientas/extintor/extintorMercenario",ruta+"herramientas/extintor/extintorMercenario_act"});
		// Only metadata 0 is bound, to the plain extinguisher model named first in the list above.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.extintorMercenario, 0, new ModelResourceLocation(ruta+"herramientas/extintor/extintorMercenario", "inventory"));
		
		//tijeras largas
		ModelBakery.addVariantName(TaldaTroItems.tijeraslargasMercenarias, new String[] 
		{ruta+"herramientas/tijeraslargas/tijeraslargasMercenarias",ruta+"herramientas/tijeraslargas/tijeraslargasMercenarias_abiertas"});
		// The long shears bind metadata 0 to the closed model. The _abiertas name is in their list
		// next to it.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.tijeraslargasMercenarias, 0, new ModelResourceLocation(ruta+"herramientas/tijeraslargas/tijeraslargasMercenarias", "inventory"));
		
		//taladro
		ModelBakery.addVariantName(TaldaTroItems.taladroMercenario, new String[] 
		{ruta+"herramientas/taladro/taladroMercenario", ruta+"herramientas/taladro/taladroMercenario_encendido", ruta+"herramientas/taladro/taladroMercenario_encendido2",
		   	ruta+"herramientas/taladro/taladroMercenario_"+"A00", ruta+"herramientas/taladro/taladroMercenario_"+"A01", ruta+"herramientas/taladro/taladroMercenario_"+"A02",
		   	ruta+"herramientas/taladro/taladroMercenario_"+"A03", ruta+"herramientas/taladro/taladroMercenario_"+"A04", ruta+"herramientas/taladro/taladroMercenario_"+"A05",
		ruta+"herramientas/taladro/taladroMercenario_"+"A06"});
		// The drill list has ten names: the base, two _encendido models and A00 to A06. Here
		// metadata 0 takes the base model.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.taladroMercenario, 0, new ModelResourceLocation(ruta+"herramientas/taladro/taladroMercenario", "inventory"));
		
		//taladro perforador
		final String perforador = "herramientas/taladroperforeador/taladroMercenarioPerforador";
		
		// Eight names: the base path, A00 to A04, _encendido and _perforando, all built from the
		// perforador constant.
		ModelBakery.addVariantName(TaldaTroItems.taladroPerforador, new String[] 
		{ruta+perforador, ruta+perforador+"_A00", ruta+perforador+"_A01", ruta+perforador+"_A02", ruta+perforador+"_A03", ruta+perforador+"_A04", ruta+perforador+"_encendido", ruta+perforador+"_perforando"
		});
		// taladroPerforador binds both metadata 0 and 1 to the base model.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.taladroPerforador, 0, new ModelResourceLocation(ruta+perforador, "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.taladroPerforador, 1, new ModelResourceLocation(ruta+perforador, "inventory"));
		
		//sierra y radio
		final String sierra = "herramientas/sierra/sierra_";
		
		// Twelve names: three state models (apagada, encendida, cortando), A00 to A07, and the
		// radio path.
		ModelBakery.addVariantName(TaldaTroItems.sierraMercenaria, new String[] 
		{ruta+sierra+"apagada", ruta+sierra+"encendida", ruta+sierra+"cortando",
		   	ruta+sierra+"A00", ruta+sierra+"A01", ruta+sierra+"A02",
		   	ruta+sierra+"A03", ruta+sierra+"A04", ruta+sierra+"A05",
		   	ruta+sierra+"A06", ruta+sierra+"A07", 
		   	ruta+"herramientas/radio/radioMercenario00"
			});
		// Metadata 0 of the saw shows the apagada model.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.sierraMercenaria, 0, new ModelResourceLocation(ruta+sierra+"apagada", "inventory"));
		// radioMercenario00 binds metadata 0 to the radio path named in the saw's list just above.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.radioMercenario00, 0, new ModelResourceLocation(ruta+"herramientas/radio/radioMercenario00", "inventory"));
		
		// baculo gets a one-name list and a metadata-0 binding to that same path.
		ModelBakery.addVariantName(TaldaTroItems.baculo, new String[] {ruta+"herramientas/baculos/baculo"});
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.baculo, 0, new ModelResourceLocation(ruta+"herramientas/baculos/baculo", "inventory"));
		
		//azadas
		registrarTextura.item(TaldaTroItems.hoe_acero_acero, 0, "hoe_acero_acero");
		// Hoes pass through registrarTextura.item with metadata 0 and a name equal to the field
		// name. The names form hoe_ plus one of acero, hierro, carbono or madera plus one of
		// eleven materials, 44 entries in all. These names carry no namespace prefix, unlike the
		// ModelResourceLocation strings above.
		registrarTextura.item(TaldaTroItems.hoe_acero_carbono, 0, "hoe_acero_carbono");
		registrarTextura.item(TaldaTroItems.hoe_acero_diamante, 0, "hoe_acero_diamante");
		registrarTextura.item(TaldaTroItems.hoe_acero_esmeralda, 0, "hoe_acero_esmeralda");
		registrarTextura.item(TaldaTroItems.hoe_acero_hierro, 0, "hoe_acero_hierro");
		registrarTextura.item(TaldaTroItems.hoe_acero_madera, 0, "hoe_acero_madera");
		registrarTextura.item(TaldaTroItems.hoe_acero_nokia, 0, "hoe_acero_nokia");
		registrarTextura.item(TaldaTroItems.hoe_acero_obsidiana, 0, "hoe_acero_obsidiana");
		registrarTextura.item(TaldaTroItems.hoe_acero_oro, 0, "hoe_acero_oro");
		registrarTextura.item(TaldaTroItems.hoe_acero_piedra, 0, "hoe_acero_piedra");
		registrarTextura.item(TaldaTroItems.hoe_acero_redstone, 0, "hoe_acero_redstone");
		registrarTextura.item(TaldaTroItems.hoe_hierro_acero, 0, "hoe_hierro_acero");
		registrarTextura.item(TaldaTroItems.hoe_hierro_carbono, 0, "hoe_hierro_carbono");
		registrarTextura.item(TaldaTroItems.hoe_hierro_diamante, 0, "hoe_hierro_diamante");
		registrarTextura.item(TaldaTroItems.hoe_hierro_esmeralda, 0, "hoe_hierro_esmeralda");
		registrarTextura.item(TaldaTroItems.hoe_hierro_hierro, 0, "hoe_hierro_hierro");
		registrarTextura.item(TaldaTroItems.hoe_hierro_madera, 0, "hoe_hierro_madera");
		registrarTextura.item(TaldaTroItems.hoe_hierro_nokia, 0, "hoe_hierro_nokia");
		registrarTextura.item(TaldaTroItems.hoe_hierro_obsidiana, 0, "hoe_hierro_obsidiana");
		registrarTextura.item(TaldaTroItems.hoe_hierro_oro, 0, "hoe_hierro_oro");
		registrarTextura.item(TaldaTroItems.hoe_hierro_piedra, 0, "hoe_hierro_piedra");
		registrarTextura.item(TaldaTroItems.hoe_hierro_redstone, 0, "hoe_hierro_redstone");
		registrarTextura.item(TaldaTroItems.hoe_carbono_acero, 0, "hoe_carbono_acero");
		registrarTextura.item(TaldaTroItems.hoe_carbono_carbono, 0, "hoe_carbono_carbono");
		registrarTextura.item(TaldaTroItems.hoe_carbono_diamante, 0, "hoe_carbono_diamante");
		registrarTextura.item(TaldaTroItems.hoe_carbono_esmeralda, 0, "hoe_carbono_esmeralda");
		registrarTextura.item(TaldaTroItems.hoe_carbono_hierro, 0, "hoe_carbono_hierro");
		registrarTextura.item(TaldaTroItems.hoe_carbono_madera, 0, "hoe_carbono_madera");
		registrarTextura.item(TaldaTroItems.hoe_carbono_nokia, 0, "hoe_carbono_nokia");
		registrarTextura.item(TaldaTroItems.hoe_carbono_obsidiana, 0, "hoe_carbono_obsidiana");
		registrarTextura.item(TaldaTroItems.hoe_carbono_oro, 0, "hoe_carbono_oro");
		registrarTextura.item(TaldaTroItems.hoe_carbono_piedra, 0, "hoe_carbono_piedra");
		registrarTextura.item(TaldaTroItems.hoe_carbono_redstone, 0, "hoe_carbono_redstone");
		registrarTextura.item(TaldaTroItems.hoe_madera_acero, 0, "hoe_madera_acero");
		registrarTextura.item(TaldaTroItems.hoe_madera_carbono, 0, "hoe_madera_carbono");
		registrarTextura.item(TaldaTroItems.hoe_madera_diamante, 0, "hoe_madera_diamante");
		registrarTextura.item(TaldaTroItems.hoe_madera_esmeralda, 0, "hoe_madera_esmeralda");
		registrarTextura.item(TaldaTroItems.hoe_madera_hierro, 0, "hoe_madera_hierro");
		registrarTextura.item(TaldaTroItems.hoe_madera_madera, 0, "hoe_madera_madera");
		registrarTextura.item(TaldaTroItems.hoe_madera_nokia, 0, "hoe_madera_nokia");
		registrarTextura.item(TaldaTroItems.hoe_madera_obsidiana, 0, "hoe_madera_obsidiana");
		registrarTextura.item(TaldaTroItems.hoe_madera_oro, 0, "hoe_madera_oro");
		registrarTextura.item(TaldaTroItems.hoe_madera_piedra, 0, "hoe_madera_piedra");
		registrarTextura.item(TaldaTroItems.hoe_madera_redstone, 0, "hoe_madera_redstone");
		
		//melee
		ModelBakery.addVariantName(TaldaTroItems.cuchilloTactico, new String[] {ruta+"cuchilloTactico", ruta+"cuchilloTacticoR"});
		// cuchilloTactico gets a two-name list, cuchilloTactico and cuchilloTacticoR. Then all
		// four melee items go through registrarTextura.item at metadata 0. camaEl is passed the
		// lowercase name camael, so for that item the name and the field differ.
		registrarTextura.item(TaldaTroItems.camaEl, 0, "camael");
		registrarTextura.item(TaldaTroItems.patadecabra, 0, "patadecabra");
		registrarTextura.item(TaldaTroItems.cuchillomercenario, 0, "cuchillomercenario");
		registrarTextura.item(TaldaTroItems.cuchilloTactico, 0, "cuchilloTactico");
		
		//espadas
		registrarTextura.item(TaldaTroItems.espada_acero_acero, 0, "espada_acero_acero");
		// Swords follow the hoe grid, 44 espada_ names. There are also four espadaB_ entries, one
		// per first material, each with diamante as its second part.
		registrarTextura.item(TaldaTroItems.espada_acero_carbono, 0, "espada_acero_carbono");
		registrarTextura.item(TaldaTroItems.espada_acero_diamante, 0, "espada_acero_diamante");
		registrarTextura.item(TaldaTroItems.espada_acero_esmeralda, 0, "espada_acero_esmeralda");
		registrarTextura.item(TaldaTroItems.espada_acero_hierro, 0, "espada_acero_hierro");
		registrarTextura.item(TaldaTroItems.espada_acero_madera, 0, "espada_acero_madera");
		registrarTextura.item(TaldaTroItems.espada_acero_nokia, 0, "espada_acero_nokia");
		registrarTextura.item(TaldaTroItems.espada_acero_obsidiana, 0, "espada_acero_obsidiana");
		registrarTextura.item(TaldaTroItems.espada_acero_oro, 0, "espada_acero_oro");
		registrarTextura.item(TaldaTroItems.espada_acero_piedra, 0, "espada_acero_piedra");
		registrarTextura.item(TaldaTroItems.espada_acero_redstone, 0, "espada_acero_redstone");
		// The espadaB entries are mixed in among the regular swords rather than grouped. Two
		// appear after the acero and hierro runs, and the carbono and madera ones come together
		// before the carbono run.
		registrarTextura.item(TaldaTroItems.espadaB_acero_diamante, 0, "espadaB_acero_diamante");
		registrarTextura.item(TaldaTroItems.espada_hierro_acero, 0, "espada_hierro_acero");
		registrarTextura.item(TaldaTroItems.espada_hierro_carbono, 0, "espada_hierro_carbono");
		registrarTextura.item(TaldaTroItems.espada_hierro_diamante, 0, "espada_hierro_diamante");
		registrarTextura.item(TaldaTroItems.espada_hierro_esmeralda, 0, "espada_hierro_esmeralda");
		registrarTextura.item(TaldaTroItems.espada_hierro_hierro, 0, "espada_hierro_hierro");
		registrarTextura.item(TaldaTroItems.espada_hierro_madera, 0, "espada_hierro_madera");
		registrarTextura.item(TaldaTroItems.espada_hierro_nokia, 0, "espada_hierro_nokia");
		registrarTextura.item(TaldaTroItems.espada_hierro_obsidiana, 0, "espada_hierro_obsidiana");
		registrarTextura.item(TaldaTroItems.espada_hierro_oro, 0, "espada_hierro_oro");
		registrarTextura.item(TaldaTroItems.espada_hierro_piedra, 0, "espada_hierro_piedra");
		registrarTextura.item(TaldaTroItems.espada_hierro_redstone, 0, "espada_hierro_redstone");
		registrarTextura.item(TaldaTroItems.espadaB_hierro_diamante, 0, "espadaB_hierro_diamante");
		registrarTextura.item(TaldaTroItems.espadaB_carbono_diamante, 0, "espadaB_carbono_diamante");
		registrarTextura.item(TaldaTroItems.espadaB_madera_diamante, 0, "espadaB_madera_diamante");
		registrarTextura.item(TaldaTroItems.espada_carbono_acero, 0, "espada_carbono_acero");
		registrarTextura.item(TaldaTroItems.espada_carbono_carbono, 0, "espada_carbono_carbono");
		registrarTextura.item(TaldaTroItems.espada_carbono_diamante, 0, "espada_carbono_diamante");
		registrarTextura.item(TaldaTroItems.espada_carbono_esmeralda, 0, "espada_carbono_esmeralda");
		registrarTextura.item(TaldaTroItems.espada_carbono_hierro, 0, "espada_carbono_hierro");
		registrarTextura.item(TaldaTroItems.espada_carbono_madera, 0, "espada_carbono_madera");
		registrarTextura.item(TaldaTroItems.espada_carbono_nokia, 0, "espada_carbono_nokia");
		registrarTextura.item(TaldaTroItems.espada_carbono_obsidiana, 0, "espada_carbono_obsidiana");
		registrarTextura.item(TaldaTroItems.espada_carbono_oro, 0, "espada_carbono_oro");
		registrarTextura.item(TaldaTroItems.espada_carbono_piedra, 0, "espada_carbono_piedra");
		registrarTextura.item(TaldaTroItems.espada_carbono_redstone, 0, "espada_carbono_redstone");
		registrarTextura.item(TaldaTroItems.espada_madera_acero, 0, "espada_madera_acero");
		registrarTextura.item(TaldaTroItems.espada_madera_carbono, 0, "espada_madera_carbono");
		registrarTextura.item(TaldaTroItems.espada_madera_diamante, 0, "espada_madera_diamante");
		registrarTextura.item(TaldaTroItems.espada_madera_esmeralda, 0, "espada_madera_esmeralda");
		registrarTextura.item(TaldaTroItems.espada_madera_hierro, 0, "espada_madera_hierro");
		registrarTextura.item(TaldaTroItems.espada_madera_madera, 0, "espada_madera_madera");
		registrarTextura.item(TaldaTroItems.espada_madera_nokia, 0, "espada_madera_nokia");
		registrarTextura.item(TaldaTroItems.espada_madera_obsidiana, 0, "espada_madera_obsidiana");
		registrarTextura.item(TaldaTroItems.espada_madera_oro, 0, "espada_madera_oro");
		registrarTextura.item(TaldaTroItems.espada_madera_piedra, 0, "espada_madera_piedra");
		registrarTextura.item(TaldaTroItems.espada_madera_redstone, 0, "espada_madera_redstone");
		
		//palas
		registrarTextura.item(TaldaTroItems.pala_acero_acero, 0, "pala_acero_acero");
		// Shovels: 44 pala_ names in the same four-by-eleven grid, each at metadata 0.
		registrarTextura.item(TaldaTroItems.pala_acero_carbono, 0, "pala_acero_carbono");
		registrarTextura.item(TaldaTroItems.pala_acero_diamante, 0, "pala_acero_diamante");
		registrarTextura.item(TaldaTroItems.pala_acero_esmeralda, 0, "pala_acero_esmeralda");
		registrarTextura.item(TaldaTroItems.pala_acero_hierro, 0, "pala_acero_hierro");
		registrarTextura.item(TaldaTroItems.pala_acero_madera, 0, "pala_acero_madera");
		registrarTextura.item(TaldaTroItems.pala_acero_nokia, 0, "pala_acero_nokia");
		registrarTextura.item(TaldaTroItems.pala_acero_obsidiana, 0, "pala_acero_obsidiana");
		registrarTextura.item(TaldaTroItems.pala_acero_oro, 0, "pala_acero_oro");
		registrarTextura.item(TaldaTroItems.pala_acero_piedra, 0, "pala_acero_piedra");
		registrarTextura.item(TaldaTroItems.pala_acero_redstone, 0, "pala_acero_redstone");
		registrarTextura.item(TaldaTroItems.pala_hierro_acero, 0, "pala_hierro_acero");
		registrarTextura.item(TaldaTroItems.pala_hierro_carbono, 0, "pala_hierro_carbono");
		registrarTextura.item(TaldaTroItems.pala_hierro_diamante, 0, "pala_hierro_diamante");
		registrarTextura.item(TaldaTroItems.pala_hierro_esmeralda, 0, "pala_hierro_esmeralda");
		registrarTextura.item(TaldaTroItems.pala_hierro_hierro, 0, "pala_hierro_hierro");
		registrarTextura.item(TaldaTroItems.pala_hierro_madera, 0, "pala_hierro_madera");
		registrarTextura.item(TaldaTroItems.pala_hierro_nokia, 0, "pala_hierro_nokia");
		registrarTextura.item(TaldaTroItems.pala_hierro_obsidiana, 0, "pala_hierro_obsidiana");
		registrarTextura.item(TaldaTroItems.pala_hierro_oro, 0, "pala_hierro_oro");
		registrarTextura.item(TaldaTroItems.pala_hierro_piedra, 0, "pala_hierro_piedra");
		registrarTextura.item(TaldaTroItems.pala_hierro_redstone, 0, "pala_hierro_redstone");
		registrarTextura.item(TaldaTroItems.pala_carbono_acero, 0, "pala_carbono_acero");
		registrarTextura.item(TaldaTroItems.pala_carbono_carbono, 0, "pala_carbono_carbono");
		registrarTextura.item(TaldaTroItems.pala_carbono_diamante, 0, "pala_carbono_diamante");
		registrarTextura.item(TaldaTroItems.pala_carbono_esmeralda, 0, "pala_carbono_esmeralda");
		registrarTextura.item(TaldaTroItems.pala_carbono_hierro, 0, "pala_carbono_hierro");
		registrarTextura.item(TaldaTroItems.pala_carbono_madera, 0, "pala_carbono_madera");
		registrarTextura.item(TaldaTroItems.pala_carbono_nokia, 0, "pala_carbono_nokia");
		registrarTextura.item(TaldaTroItems.pala_carbono_obsidiana, 0, "pala_carbono_obsidiana");
		registrarTextura.item(TaldaTroItems.pala_carbono_oro, 0, "pala_carbono_oro");
		registrarTextura.item(TaldaTroItems.pala_carbono_piedra, 0, "pala_carbono_piedra");
		registrarTextura.item(TaldaTroItems.pala_carbono_redstone, 0, "pala_carbono_redstone");
		registrarTextura.item(TaldaTroItems.pala_madera_acero, 0, "pala_madera_acero");
		registrarTextura.item(TaldaTroItems.pala_madera_carbono, 0, "pala_madera_carbono");
		registrarTextura.item(TaldaTroItems.pala_madera_diamante, 0, "pala_madera_diamante");
		registrarTextura.item(TaldaTroItems.pala_madera_esmeralda, 0, "pala_madera_esmeralda");
		registrarTextura.item(TaldaTroItems.pala_madera_hierro, 0, "pala_madera_hierro");
		registrarTextura.item(TaldaTroItems.pala_madera_madera, 0, "pala_madera_madera");
		registrarTextura.item(TaldaTroItems.pala_madera_nokia, 0, "pala_madera_nokia");
		registrarTextura.item(TaldaTroItems.pala_madera_obsidiana, 0, "pala_madera_obsidiana");
		registrarTextura.item(TaldaTroItems.pala_madera_oro, 0, "pala_madera_oro");
		registrarTextura.item(TaldaTroItems.pala_madera_piedra, 0, "pala_madera_piedra");
		registrarTextura.item(TaldaTroItems.pala_madera_redstone, 0, "pala_madera_redstone");
		
		//picos
		registrarTextura.item(TaldaTroItems.pica_acero_acero, 0, "pica_acero_acero");
		// Pickaxes use the prefix pica_, again 44 names in the four-by-eleven grid.
		registrarTextura.item(TaldaTroItems.pica_acero_carbono, 0, "pica_acero_carbono");
		registrarTextura.item(TaldaTroItems.pica_acero_diamante, 0, "pica_acero_diamante");
		registrarTextura.item(TaldaTroItems.pica_acero_esmeralda, 0, "pica_acero_esmeralda");
		registrarTextura.item(TaldaTroItems.pica_acero_hierro, 0, "pica_acero_hierro");
		registrarTextura.item(TaldaTroItems.pica_acero_madera, 0, "pica_acero_madera");
		registrarTextura.item(TaldaTroItems.pica_acero_nokia, 0, "pica_acero_nokia");
		registrarTextura.item(TaldaTroItems.pica_acero_obsidiana, 0, "pica_acero_obsidiana");
		registrarTextura.item(TaldaTroItems.pica_acero_oro, 0, "pica_acero_oro");
		registrarTextura.item(TaldaTroItems.pica_acero_piedra, 0, "pica_acero_piedra");
		registrarTextura.item(TaldaTroItems.pica_acero_redstone, 0, "pica_acero_redstone");
		registrarTextura.item(TaldaTroItems.pica_hierro_acero, 0, "pica_hierro_acero");
		registrarTextura.item(TaldaTroItems.pica_hierro_carbono, 0, "pica_hierro_carbono");
		registrarTextura.item(TaldaTroItems.pica_hierro_diamante, 0, "pica_hierro_diamante");
		registrarTextura.item(TaldaTroItems.pica_hierro_esmeralda, 0, "pica_hierro_esmeralda");
		registrarTextura.item(TaldaTroItems.pica_hierro_hierro, 0, "pica_hierro_hierro");
		registrarTextura.item(TaldaTroItems.pica_hierro_madera, 0, "pica_hierro_madera");
		registrarTextura.item(TaldaTroItems.pica_hierro_nokia, 0, "pica_hierro_nokia");
		registrarTextura.item(TaldaTroItems.pica_hierro_obsidiana, 0, "pica_hierro_obsidiana");
		registrarTextura.item(TaldaTroItems.pica_hierro_oro, 0, "pica_hierro_oro");
		registrarTextura.item(TaldaTroItems.pica_hierro_piedra, 0, "pica_hierro_piedra");
		registrarTextura.item(TaldaTroItems.pica_hierro_redstone, 0, "pica_hierro_redstone");
		registrarTextura.item(TaldaTroItems.pica_carbono_acero, 0, "pica_carbono_acero");
		registrarTextura.item(TaldaTroItems.pica_carbono_carbono, 0, "pica_carbono_carbono");
		registrarTextura.item(TaldaTroItems.pica_carbono_diamante, 0, "pica_carbono_diamante");
		registrarTextura.item(TaldaTroItems.pica_carbono_esmeralda, 0, "pica_carbono_esmeralda");
		registrarTextura.item(TaldaTroItems.pica_carbono_hierro, 0, "pica_carbono_hierro");
		registrarTextura.item(TaldaTroItems.pica_carbono_madera, 0, "pica_carbono_madera");
		registrarTextura.item(TaldaTroItems.pica_carbono_nokia, 0, "pica_carbono_nokia");
		registrarTextura.item(TaldaTroItems.pica_carbono_obsidiana, 0, "pica_carbono_obsidiana");
		registrarTextura.item(TaldaTroItems.pica_carbono_oro, 0, "pica_carbono_oro");
		registrarTextura.item(TaldaTroItems.pica_carbono_piedra, 0, "pica_carbono_piedra");
		registrarTextura.item(TaldaTroItems.pica_carbono_redstone, 0, "pica_carbono_redstone");
		registrarTextura.item(TaldaTroItems.pica_madera_acero, 0, "pica_madera_acero");
		registrarTextura.item(TaldaTroItems.pica_madera_carbono, 0, "pica_madera_carbono");
		registrarTextura.item(TaldaTroItems.pica_madera_diamante, 0, "pica_madera_diamante");
		registrarTextura.item(TaldaTroItems.pica_madera_esmeralda, 0, "pica_madera_esmeralda");
		registrarTextura.item(TaldaTroItems.pica_madera_hierro, 0, "pica_madera_hierro");
		registrarTextura.item(TaldaTroItems.pica_madera_madera, 0, "pica_madera_madera");
		registrarTextura.item(TaldaTroItems.pica_madera_nokia, 0, "pica_madera_nokia");
		registrarTextura.item(TaldaTroItems.pica_madera_obsidiana, 0, "pica_madera_obsidiana");
		registrarTextura.item(TaldaTroItems.pica_madera_oro, 0, "pica_madera_oro");
		registrarTextura.item(TaldaTroItems.pica_madera_piedra, 0, "pica_madera_piedra");
		registrarTextura.item(TaldaTroItems.pica_madera_redstone, 0, "pica_madera_redstone");
		
		//hachas
		registrarTextura.item(TaldaTroItems.hacha_acero_acero, 0, "hacha_acero_acero");
		// Axes: 44 hacha_ names in the same grid.
		registrarTextura.item(TaldaTroItems.hacha_acero_carbono, 0, "hacha_acero_carbono");
		registrarTextura.item(TaldaTroItems.hacha_acero_diamante, 0, "hacha_acero_diamante");
		registrarTextura.item(TaldaTroItems.hacha_acero_esmeralda, 0, "hacha_acero_esmeralda");
		registrarTextura.item(TaldaTroItems.hacha_acero_hierro, 0, "hacha_acero_hierro");
		registrarTextura.item(TaldaTroItems.hacha_acero_madera, 0, "hacha_acero_madera");
		registrarTextura.item(TaldaTroItems.hacha_acero_nokia, 0, "hacha_acero_nokia");
		registrarTextura.item(TaldaTroItems.hacha_acero_obsidiana, 0, "hacha_acero_obsidiana");
		registrarTextura.item(TaldaTroItems.hacha_acero_oro, 0, "hacha_acero_oro");
		registrarTextura.item(TaldaTroItems.hacha_acero_piedra, 0, "hacha_acero_piedra");
		registrarTextura.item(TaldaTroItems.hacha_acero_redstone, 0, "hacha_acero_redstone");
		registrarTextura.item(TaldaTroItems.hacha_hierro_acero, 0, "hacha_hierro_acero");
		registrarTextura.item(TaldaTroItems.hacha_hierro_carbono, 0, "hacha_hierro_carbono");
		registrarTextura.item(TaldaTroItems.hacha_hierro_diamante, 0, "hacha_hierro_diamante");
		registrarTextura.item(TaldaTroItems.hacha_hierro_esmeralda, 0, "hacha_hierro_esmeralda");
		registrarTextura.item(TaldaTroItems.hacha_hierro_hierro, 0, "hacha_hierro_hierro");
		registrarTextura.item(TaldaTroItems.hacha_hierro_madera, 0, "hacha_hierro_madera");
		registrarTextura.item(TaldaTroItems.hacha_hierro_nokia, 0, "hacha_hierro_nokia");
		registrarTextura.item(TaldaTroItems.hacha_hierro_obsidiana, 0, "hacha_hierro_obsidiana");
		registrarTextura.item(TaldaTroItems.hacha_hierro_oro, 0, "hacha_hierro_oro");
		registrarTextura.item(TaldaTroItems.hacha_hierro_piedra, 0, "hacha_hierro_piedra");
		registrarTextura.item(TaldaTroItems.hacha_hierro_redstone, 0, "hacha_hierro_redstone");
		registrarTextura.item(TaldaTroItems.hacha_carbono_acero, 0, "hacha_carbono_acero");
		registrarTextura.item(TaldaTroItems.hacha_carbono_carbono, 0, "hacha_carbono_carbono");
		registrarTextura.item(TaldaTroItems.hacha_carbono_diamante, 0, "hacha_carbono_diamante");
		registrarTextura.item(TaldaTroItems.hacha_carbono_esmeralda, 0, "hacha_carbono_esmeralda");
		registrarTextura.item(TaldaTroItems.hacha_carbono_hierro, 0, "hacha_carbono_hierro");
		registrarTextura.item(TaldaTroItems.hacha_carbono_madera, 0, "hacha_carbono_madera");
		registrarTextura.item(TaldaTroItems.hacha_carbono_nokia, 0, "hacha_carbono_nokia");
		registrarTextura.item(TaldaTroItems.hacha_carbono_obsidiana, 0, "hacha_carbono_obsidiana");
		registrarTextura.item(TaldaTroItems.hacha_carbono_oro, 0, "hacha_carbono_oro");
		registrarTextura.item(TaldaTroItems.hacha_carbono_piedra, 0, "hacha_carbono_piedra");
		registrarTextura.item(TaldaTroItems.hacha_carbono_redstone, 0, "hacha_carbono_redstone");
		registrarTextura.item(TaldaTroItems.hacha_madera_acero, 0, "hacha_madera_acero");
		registrarTextura.item(TaldaTroItems.hacha_madera_carbono, 0, "hacha_madera_carbono");
		registrarTextura.item(TaldaTroItems.hacha_madera_diamante, 0, "hacha_madera_diamante");
		registrarTextura.item(TaldaTroItems.hacha_madera_esmeralda, 0, "hacha_madera_esmeralda");
		registrarTextura.item(TaldaTroItems.hacha_madera_hierro, 0, "hacha_madera_hierro");
		registrarTextura.item(TaldaTroItems.hacha_madera_madera, 0, "hacha_madera_madera");
		registrarTextura.item(TaldaTroItems.hacha_madera_nokia, 0, "hacha_madera_nokia");
		registrarTextura.item(TaldaTroItems.hacha_madera_obsidiana, 0, "hacha_madera_obsidiana");
		registrarTextura.item(TaldaTroItems.hacha_madera_oro, 0, "hacha_madera_oro");
		registrarTextura.item(TaldaTroItems.hacha_madera_piedra, 0, "hacha_madera_piedra");
		registrarTextura.item(TaldaTroItems.hacha_madera_redstone, 0, "hacha_madera_redstone");
		
		//puertas 3x3
		ModelBakery.addVariantName(TaldaTroItems.puertaMercenaria3x3, new String[] 
		{ruta+"puertas/puertaAbedul3x3", ruta+"puertas/puertaHierro3x3", ruta+"puertas/puertaJungla3x3", ruta+"puertas/puertaAcacia3x3",
		ruta+"puertas/puertaPicea3x3", ruta+"puertas/puertaRoble3x3", ruta+"puertas/puertaRobleOscuro3x3", ruta+"puertas/rejaHierro3x3"});
		// Doors: metadata 0 to 7 each pick one 3x3 model. For example, 0 is puertaRoble3x3, 5 is
		// puertaRobleOscuro3x3 and 7 is rejaHierro3x3. The list above names the same eight paths
		// in a different order, and that order does not affect the numbering.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.puertaMercenaria3x3, 0, new ModelResourceLocation(ruta+"puertas/puertaRoble3x3", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.puertaMercenaria3x3, 1, new ModelResourceLocation(ruta+"puertas/puertaPicea3x3", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.puertaMercenaria3x3, 2, new ModelResourceLocation(ruta+"puertas/puertaAbedul3x3", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.puertaMercenaria3x3, 3, new ModelResourceLocation(ruta+"puertas/puertaJungla3x3", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.puertaMercenaria3x3, 4, new ModelResourceLocation(ruta+"puertas/puertaAcacia3x3", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.puertaMercenaria3x3, 5, new ModelResourceLocation(ruta+"puertas/puertaRobleOscuro3x3", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.puertaMercenaria3x3, 6, new ModelResourceLocation(ruta+"puertas/puertaHierro3x3", "inventory"));
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(TaldaTroItems.puertaMercenaria3x3, 7, new ModelResourceLocation(ruta+"puertas/rejaHierro3x3", "inventory"));
	}


    /**
     * Expands four full model paths into sixteen slots on arma and up to fifteen on dummy. On
     * arma, SC goes to metadata 0, CC to 1 to 5, CL to 6 to 10 and CG to 11 to 15. On dummy, the
     * base paths get the suffixes _A04, _disparo, _A00 and _disparo01 at set slots. Passing the
     * same path for several of CC, CL and CG makes those bands show one model. For example,
     * subfusil57ar passes its CG path three times.
     */
    static void registroEspecialdeArmas(String SC, String CC, String CL, String CG, Item arma, Item dummy)
    {
        // One flag per group. A group whose path equals the empty string is skipped, both for its
        // band on arma and for its slots on dummy.
        boolean bc = true, bl = true, bg = true;
        // equals is called on the argument itself, so a null CC, CL or CG would throw
        // NullPointerException here. Callers in this class pass the empty string to switch a group
        // off.
        if (CC.equals("")) bc = false;
        if (CL.equals("")) bl = false;
        if (CG.equals("")) bg = false;
        // SC has no flag. Metadata 0 of arma is bound whatever the other arguments hold, and SC is
        // also used unchecked for dummy slots 0 and 11.
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(arma, 0,
                new ModelResourceLocation(SC, "inventory"));//ARMA;
        // The five values in a band share one location. A stack at metadata 3, for instance, shows
        // the CC model exactly as at 1 or 5.
        if (bc)//Caracterizador C
        {
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(arma, 1,
                    new ModelResourceLocation(CC, "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(arma, 2,
                    new ModelResourceLocation(CC, "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(arma, 3,
                    new ModelResourceLocation(CC, "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(arma, 4,
                    new ModelResourceLocation(CC, "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(arma, 5,
                    new ModelResourceLocation(CC, "inventory"));
        }
        // The L band, values 6 to 10, mirrors the C band one group higher.
        if (bl)//Caracterizador L
        {
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(arma, 6,
                    new ModelResourceLocation(CL, "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(arma, 7,
                    new ModelResourceLocation(CL, "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(arma, 8,
                    new ModelResourceLocation(CL, "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(arma, 9,
                    new ModelResourceLocation(CL, "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(arma, 10,
                    new ModelResourceLocation(CL, "inventory"));
        }
        // The G band, 11 to 15, is the last. With CG empty, as for fusilM4A1, arma has no binding
        // above metadata 10.
        if (bg)//Caracterizador G
        {
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(arma, 11,
                    new ModelResourceLocation(CG, "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(arma, 12,
                    new ModelResourceLocation(CG, "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(arma, 13,
                    new ModelResourceLocation(CG, "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(arma, 14,
                    new ModelResourceLocation(CG, "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(arma, 15,
                    new ModelResourceLocation(CG, "inventory"));
        }
        //==========Fake Weapons===========
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 0,
                new ModelResourceLocation(SC, "inventory"));//REUSO;
        // C-group dummy slots: 1 is CC_A04, 2 is CC_disparo, 5 is the bare CC path, 8 is CC_A00
        // and 12 is CC_disparo01. Slot 1 belongs only to this group, with no L or G counterpart.
        if (bc)//Caracterizador C
        {
            // For pistolaFM92 this slot is "modmercenario:pistolamf92/pistolaFM92_CC_A04".
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 1,
                    new ModelResourceLocation(CC + "_A04", "inventory"));
            // The string is CC with _disparo appended, for example
            // "modmercenario:fusilm4a1/fusilM4A1_CC_disparo".
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 2,
                    new ModelResourceLocation(CC + "_disparo", "inventory"));//Arma disparado
            // Slot 5 shows the plain CC model, the same location as arma's 1 to 5 band.
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 5,
                    new ModelResourceLocation(CC, "inventory"));//REUSO;
            // Slot 8 adds _A00 to CC, the first of the A models listed for most weapons.
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 8,
                    new ModelResourceLocation(CC + "_A00", "inventory"));
            // Slot 12 adds _disparo01. Only some of the weapon lists above contain a _disparo01
            // name.
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 12,
                    new ModelResourceLocation(CC + "_disparo01", "inventory"));//Arma disparado.
        }
        // The L group fills slots 3, 6, 9 and 13, one above the C group's 2, 5, 8 and 12.
        if (bl)//Caracterizador L
        {
            // CL plus _disparo. With CL equal to CC, as for pistola1911colt, this slot ends up
            // with the same location as slot 2.
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 3,
                    new ModelResourceLocation(CL + "_disparo", "inventory"));//Arma disparado
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 6,
                    new ModelResourceLocation(CL, "inventory"));//REUSO;
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 9,
                    new ModelResourceLocation(CL + "_A00", "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 13,
                    new ModelResourceLocation(CL + "_disparo01", "inventory"));//Arma disparado.
        }
        // The G group fills 4, 7, 10 and 14. Together the groups form rows of three: 2 to 4 are
        // the _disparo models, 5 to 7 the bare paths, 8 to 10 the _A00 models and 12 to 14 the
        // _disparo01 models, in C, L, G order.
        if (bg)//Caracterizador G
        {
            // With CG empty this slot stays unbound. With CG set to the SC path, as for
            // fusilM4A1G, it becomes SC_disparo, the same location as slot 11.
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 4,
                    new ModelResourceLocation(CG + "_disparo", "inventory"));//Arma disparado
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 7,
                    new ModelResourceLocation(CG, "inventory"));//REUSO;
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 10,
                    new ModelResourceLocation(CG + "_A00", "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 14,
                    new ModelResourceLocation(CG + "_disparo01", "inventory"));//Arma disparado.

        }
        // Slot 11 is bound last and outside every flag, so a weapon with empty CC, CL and CG still
        // gets SC plus _disparo here. The revolverMagnum call, for instance, yields
        // "modmercenario:revolvermagnum/revolverMagnum_SC_disparo".
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 11,
                new ModelResourceLocation(SC + "_disparo", "inventory"));//Arma disparado

    }

    /**
     * Builds a second table on another dummy from the same four paths, using L-prefixed suffixes.
     * Slot 0 takes SC. Then each suffix gets a row of three in C, L, G order: 1 to 3 _Ldisparo, 4
     * to 6 _Ldisparo01, 7 to 9 _LA00, 10 to 12 _LA02 and 13 to 15 _LA04. The arma parameter is not
     * read in the body.
     */
    static void registroEspecialdeArmasLadoIzquierdo(String SC, String CC, String CL, String CG, Item arma, Item dummy)
    {
        // Same flag rule as registroEspecialdeArmas: an argument equal to the empty string drops
        // its five slots, and a null argument would throw on equals.
        boolean bc = true, bl = true, bg = true;
        if (CC.equals("")) bc = false;
        if (CL.equals("")) bl = false;
        if (CG.equals("")) bg = false;
        // Slot 0 takes SC without any check. The fusilMark2Lancer call passes its CG path here, so
        // that dummy shows CG at 0.
        Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 0,
                new ModelResourceLocation(SC, "inventory"));//REUSO;
        // C group: slots 1, 4, 7, 10 and 13 get CC plus _Ldisparo, _Ldisparo01, _LA00, _LA02 and
        // _LA04. The slots step by three, leaving room for the L and G groups in between.
        if (bc)
        {
            // For fusilMarkLancer, whose CC argument is the CG path, this slot is
            // "modmercenario:fusilmarklancer/fusilMarkLancer_CG_Ldisparo".
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 1,
                    new ModelResourceLocation(CC + "_Ldisparo", "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 4,
                    new ModelResourceLocation(CC + "_Ldisparo01", "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 7,
                    new ModelResourceLocation(CC + "_LA00", "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 10,
                    new ModelResourceLocation(CC + "_LA02", "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 13,
                    new ModelResourceLocation(CC + "_LA04", "inventory"));
        }
        // The L group is one slot higher: 2, 5, 8, 11 and 14, with the same five suffixes.
        if (bl)
        {
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 2,
                    new ModelResourceLocation(CL + "_Ldisparo", "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 5,
                    new ModelResourceLocation(CL + "_Ldisparo01", "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 8,
                    new ModelResourceLocation(CL + "_LA00", "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 11,
                    new ModelResourceLocation(CL + "_LA02", "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 14,
                    new ModelResourceLocation(CL + "_LA04", "inventory"));
        }
        // The G group takes 3, 6, 9, 12 and 15, completing each row of three. _LA01 and _LA03 get
        // no slot in this table.
        if (bg)
        {
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 3,
                    new ModelResourceLocation(CG + "_Ldisparo", "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 6,
                    new ModelResourceLocation(CG + "_Ldisparo01", "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 9,
                    new ModelResourceLocation(CG + "_LA00", "inventory"));
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 12,
                    new ModelResourceLocation(CG + "_LA02", "inventory"));
            // Slot 15 is the highest value either helper binds. When CG is empty it stays unbound
            // here.
            Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(dummy, 15,
                    new ModelResourceLocation(CG + "_LA04", "inventory"));
        }

    }
}
