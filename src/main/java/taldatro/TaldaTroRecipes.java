/*
 * Registers the mod's crafting and furnace recipes with GameRegistry in one pass. Plain items are
 * packed eight to a grid into compressed items, and the furnace turns those into the mercenario
 * base materials. Those materials become bars, barrels, stocks, grips and assemblies, which feed
 * the weapon recipes. Ammunition feeds the magazine recipes. Tools, swords and armour are each
 * built from one head or body material and one handle material. Many outputs carry a fixed damage
 * value that a later recipe asks for exactly, so the two numbers must change together.
 */
package taldatro;

import taldatro.blocks.TaldaTroBlocks;
import taldatro.items.TaldaTroItems;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Holds no fields; its one static method does all the work and keeps nothing once it returns. Each
 * call to init hands every recipe to GameRegistry again, so startup should call it exactly once.
 */
public final class TaldaTroRecipes{

	/**
	 * Registers all recipes with GameRegistry. Every TaldaTroItems and TaldaTroBlocks
	 * field used here must already hold its registered instance, or the recipe is built around a
	 * null output or ingredient. Registration order does not affect matching. A chain such as
	 * smelting hierroAlrojo and then crafting aceroMercenario from it works whatever order the
	 * lines run in. In shaped recipes, the pattern strings give the recipe's width and height,
	 * spaces included. Each character maps to the object that follows it. An ItemStack ingredient
	 * also pins the damage value, while a bare Item or Block matches its default damage.
	 */
	public static void init(){
		// Shapeless, so the three items may sit in any cells, but each must be present and nothing
		// else may be in the grid. The count 1 in each ingredient stack plays no part in matching,
		// because crafting takes one item from each occupied cell. Items.field_151044_h is pinned
		// to damage 0 here, and the next recipe repeats the set for damage 1, so both variants
		// give the same output.
		GameRegistry.addShapelessRecipe(new ItemStack(Items.field_151016_H), new Object[] { new ItemStack(Items.field_151114_aO, 1), new ItemStack(Items.field_151044_h, 1, 0), new ItemStack(Items.field_151137_ax, 1) });
		// Identical to the recipe above except for damage 1 on Items.field_151044_h. Without this
		// second entry, that variant would not match.
		GameRegistry.addShapelessRecipe(new ItemStack(Items.field_151016_H), new Object[] { new ItemStack(Items.field_151114_aO, 1), new ItemStack(Items.field_151044_h, 1, 1), new ItemStack(Items.field_151137_ax, 1) });
		// One Blocks.field_150321_G splits into five Items.field_151007_F, exactly the number the
		// next recipe consumes. Breaking a block down and rebuilding it neither gains nor loses
		// items.
		GameRegistry.addShapelessRecipe(new ItemStack(Items.field_151007_F, 5), new Object[] { new ItemStack(Blocks.field_150321_G, 1) });
		// The X-shaped pattern fills the four corners and the centre, five cells in all. The four
		// edge cells between them must stay empty or the grid does not match.
		GameRegistry.addRecipe(new ItemStack(Blocks.field_150321_G, 1), new Object[] { "W W", " W ", "W W", 'W', Items.field_151007_F });
		
		// Each pattern string is three characters wide, so the recipe is 3 by 3 and fits the grid
		// at one offset only. The three Items.field_151007_F must be stacked in the middle column,
		// and a column on either side does not match.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cuerdamercenaria, 1), new Object[] { " W ", " W ", " W ", 'W', Items.field_151007_F });
		// Eight Items.field_151137_ax ring a single Items.field_151068_bn in the centre. That
		// centre ingredient is not the same as the damage-16 stack of Items.field_151068_bn that
		// the balaRedClub and obsidiana recipes ask for.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.suspensionderedstone, 1, 0), new Object[] { "RRR", "RWR", "RRR", 'W', Items.field_151068_bn, 'R', Items.field_151137_ax });
		
		
		// Eight items fill the grid with only the bottom-middle cell left empty, and that cell
		// must stay empty, so a full nine does not match. The compressed item is smelted into
		// carbonoMercenario below, so eight Items.field_151044_h become one carbonoMercenario.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.coalCompreso), new Object[] { "###", "###", "# #", '#', Items.field_151044_h });
		// Same shape as coalCompreso, but the ingredient is pinned to damage 1 while the bare Item
		// above stands for damage 0. The two recipes therefore never compete for the same grid:
		// eight damage-1 items go to charcoalCompreso.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.charcoalCompreso), new Object[] { "###", "###", "# #", '#', new ItemStack(Items.field_151044_h, 1, 1) });
		// Eight Items.field_151137_ax pack into one redstoneCompresa, which the furnace turns into
		// one redstoneMercenaria. Each redstoneMercenaria used later therefore stands for eight of
		// the vanilla item.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.redstoneCompresa), new Object[] { "###", "###", "# #", '#', Items.field_151137_ax });
		// Eight Blocks.field_150343_Z make one obsidianaCompresa. The furnace returns four
		// obsidianaMercenaria for it, so each obsidianaMercenaria costs two blocks.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.obsidianaCompresa), new Object[] { "###", "###", "# #", '#', Blocks.field_150343_Z });
		
		
		// The furnace is the only source of hierroAlrojo in this method: one Items.field_151042_j
		// in, one hierroAlrojo out, with 0.7 experience per item smelted. hierroAlrojo is then
		// used only by the aceroMercenario recipe below.
		GameRegistry.addSmelting(Items.field_151042_j, new ItemStack(TaldaTroItems.hierroAlrojo), 0.7F);
		
		// One hierroAlrojo plus the second ingredient gives one aceroMercenario at damage 0, the
		// damage that later recipes ask for. The second ingredient is the return value of
		// func_77642_a called on Items.field_151131_as, so that call runs here, once, while
		// recipes are being registered. Worked chain: nine Items.field_151042_j smelt into nine
		// hierroAlrojo, which make nine aceroMercenario and then one acero block.
		GameRegistry.addShapelessRecipe(new ItemStack(TaldaTroItems.aceroMercenario, 1, 0), new Object[] { TaldaTroItems.hierroAlrojo, Items.field_151131_as.func_77642_a(Items.field_151133_ar) });
		// Undoes the block recipe below. One acero block at damage 0 yields nine aceroMercenario
		// at damage 0, so packing and unpacking keeps the count at nine.
		GameRegistry.addShapelessRecipe(new ItemStack(TaldaTroItems.aceroMercenario, 9, 0), new Object[] { new ItemStack(TaldaTroBlocks.acero, 1, 0)});
		// All nine cells hold aceroMercenario pinned at damage 0, so a steel item with any other
		// damage value does not fit.
		GameRegistry.addRecipe(new ItemStack(TaldaTroBlocks.acero, 1,0), new Object[] { "AAA", "AAA", "AAA", 'B', new ItemStack(TaldaTroBlocks.acero, 1, 0), 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1, 0) });
		// One redstoneCompresa, itself eight Items.field_151137_ax, smelts into one
		// redstoneMercenaria with 0.7 experience.
		GameRegistry.addSmelting(TaldaTroItems.redstoneCompresa, new ItemStack(TaldaTroItems.redstoneMercenaria), 0.7F);
		// The output stack size is four, so one compressed item built from eight blocks yields
		// four obsidianaMercenaria.
		GameRegistry.addSmelting(TaldaTroItems.obsidianaCompresa, new ItemStack(TaldaTroItems.obsidianaMercenaria, 4, 0), 0.7F);
		// coalCompreso here and charcoalCompreso on the next line both smelt into
		// carbonoMercenario. Either damage of Items.field_151044_h leads to the same carbon
		// material, at eight items per unit.
		GameRegistry.addSmelting(TaldaTroItems.coalCompreso, new ItemStack(TaldaTroItems.carbonoMercenario), 0.7F);
		GameRegistry.addSmelting(TaldaTroItems.charcoalCompreso, new ItemStack(TaldaTroItems.carbonoMercenario), 0.7F);
		
		
		// Each of these six patterns is a full 3 by 3 grid, blank row included, so each matches at
		// one offset only. Together they cover every place a vertical pair can sit: three columns
		// in the top two rows and three in the bottom two. Two carbonoMercenario give four
		// inertebarradeCarbon, so each bar costs half a carbonoMercenario.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.inertebarradeCarbon, 4), new Object[] { "#  ", "#  ", "   ", '#', TaldaTroItems.carbonoMercenario });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.inertebarradeCarbon, 4), new Object[] { " # ", " # ", "   ", '#', TaldaTroItems.carbonoMercenario });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.inertebarradeCarbon, 4), new Object[] { "  #", "  #", "   ", '#', TaldaTroItems.carbonoMercenario });
		// From here on, the pair sits in the lower two rows, and the empty top row is the one that
		// must stay clear.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.inertebarradeCarbon, 4), new Object[] { "   ", "#  ", "#  ", '#', TaldaTroItems.carbonoMercenario });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.inertebarradeCarbon, 4), new Object[] { "   ", " # ", " # ", '#', TaldaTroItems.carbonoMercenario });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.inertebarradeCarbon, 4), new Object[] { "   ", "  #", "  #", '#', TaldaTroItems.carbonoMercenario });
		
		// The same six placements for steel bars. Two aceroMercenario stacked vertically give four
		// barradeAcero, so one barradeAcero costs half an aceroMercenario.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.barradeAcero, 4), new Object[] { "#  ", "#  ", "   ", '#', TaldaTroItems.aceroMercenario });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.barradeAcero, 4), new Object[] { " # ", " # ", "   ", '#', TaldaTroItems.aceroMercenario });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.barradeAcero, 4), new Object[] { "  #", "  #", "   ", '#', TaldaTroItems.aceroMercenario });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.barradeAcero, 4), new Object[] { "   ", "#  ", "#  ", '#', TaldaTroItems.aceroMercenario });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.barradeAcero, 4), new Object[] { "   ", " # ", " # ", '#', TaldaTroItems.aceroMercenario });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.barradeAcero, 4), new Object[] { "   ", "  #", "  #", '#', TaldaTroItems.aceroMercenario });
		
		// Iron bars use the same six placements. Two Items.field_151042_j give four barradeHierro,
		// half an item per bar.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.barradeHierro, 4), new Object[] { "#  ", "#  ", "   ", '#', Items.field_151042_j });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.barradeHierro, 4), new Object[] { " # ", " # ", "   ", '#', Items.field_151042_j });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.barradeHierro, 4), new Object[] { "  #", "  #", "   ", '#', Items.field_151042_j });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.barradeHierro, 4), new Object[] { "   ", "#  ", "#  ", '#', Items.field_151042_j });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.barradeHierro, 4), new Object[] { "   ", " # ", " # ", '#', Items.field_151042_j });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.barradeHierro, 4), new Object[] { "   ", "  #", "  #", '#', Items.field_151042_j });
		
		
		// Four barradeAcero go in the left and right columns of the top two rows, with the middle
		// column and the bottom row empty. The 3 by 3 pattern allows no other placement, so the
		// same shape one row lower does not match. Output damage 0 is what the medium barrel,
		// barrelAssembly and movingParts recipes require.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.canonAceroCorto, 1, 0), new Object[] { "# #", "# #", "   ", '#', new ItemStack(TaldaTroItems.barradeAcero, 1, 0) });
		// Shapeless: two short barrels and two Items.field_151043_k in any four cells. Both barrel
		// stacks mean damage 0, because the two-argument ItemStack constructor leaves damage at 0,
		// so the recipe has two identical ingredients and any two damage-0 short barrels fill
		// them.
		GameRegistry.addShapelessRecipe(new ItemStack(TaldaTroItems.canonAceroMediano, 1), new Object[] {new ItemStack(TaldaTroItems.canonAceroCorto, 1), new ItemStack(TaldaTroItems.canonAceroCorto, 1, 0), new ItemStack(Items.field_151043_k, 1,0),
																																				new ItemStack(Items.field_151043_k, 1, 0) });		
		// Two medium barrels and two Items.field_151045_i. Worked cost: one long barrel is two
		// medium barrels, hence four short barrels, sixteen barradeAcero and eight
		// aceroMercenario. Add four Items.field_151043_k from the medium steps and the two
		// Items.field_151045_i added here.
		GameRegistry.addShapelessRecipe(new ItemStack(TaldaTroItems.canonAceroLargo, 1), new Object[] {new ItemStack(TaldaTroItems.canonAceroMediano, 1), new ItemStack(TaldaTroItems.canonAceroMediano, 1, 0), new ItemStack(Items.field_151045_i, 1,0),
																																				new ItemStack(Items.field_151045_i, 1, 0) });
		
		// Same two-column shape as the steel short barrel, made from four inertebarradeCarbon
		// pinned at damage 0. The bar recipes above output damage 0, so fresh bars fit.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.canonCarbonoCorto, 1, 0), new Object[] { "# #", "# #", "   ", '#', new ItemStack(TaldaTroItems.inertebarradeCarbon, 1, 0) });
		// Unlike the steel line, carbon barrels double with no extra ingredient. Worked cost: one
		// canonCarbonoLargo is two medium barrels, four short barrels, sixteen bars and eight
		// carbonoMercenario, which is sixty-four Items.field_151044_h.
		GameRegistry.addShapelessRecipe(new ItemStack(TaldaTroItems.canonCarbonoMediano, 1), new Object[] {new ItemStack(TaldaTroItems.canonCarbonoCorto, 1), new ItemStack(TaldaTroItems.canonCarbonoCorto, 1, 0)});		
		GameRegistry.addShapelessRecipe(new ItemStack(TaldaTroItems.canonCarbonoLargo, 1), new Object[] {new ItemStack(TaldaTroItems.canonCarbonoMediano, 1), new ItemStack(TaldaTroItems.canonCarbonoMediano, 1, 0) });
		
		// The iron short barrel takes four barradeHierro, which cost two Items.field_151042_j in
		// all.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.canonHierroCorto, 1, 0), new Object[] { "# #", "# #", "   ", '#', new ItemStack(TaldaTroItems.barradeHierro, 1, 0) });
		GameRegistry.addShapelessRecipe(new ItemStack(TaldaTroItems.canonHierroMediano, 1), new Object[] {new ItemStack(TaldaTroItems.canonHierroCorto, 1), new ItemStack(TaldaTroItems.canonHierroCorto, 1, 0) });		
		GameRegistry.addShapelessRecipe(new ItemStack(TaldaTroItems.canonHierroLargo, 1), new Object[] {new ItemStack(TaldaTroItems.canonHierroMediano, 1), new ItemStack(TaldaTroItems.canonHierroMediano, 1, 0) });
		
		// The wooden short barrel skips the bar stage and takes four Items.field_151055_y at
		// damage 0 directly.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.canonMaderaCorto, 1, 0), new Object[] { "# #", "# #", "   ", '#', new ItemStack(Items.field_151055_y, 1, 0) });
		GameRegistry.addShapelessRecipe(new ItemStack(TaldaTroItems.canonMaderaMediano, 1), new Object[] {new ItemStack(TaldaTroItems.canonMaderaCorto, 1), new ItemStack(TaldaTroItems.canonMaderaCorto, 1, 0) });		
		GameRegistry.addShapelessRecipe(new ItemStack(TaldaTroItems.canonMaderaLargo, 1), new Object[] {new ItemStack(TaldaTroItems.canonMaderaMediano, 1), new ItemStack(TaldaTroItems.canonMaderaMediano, 1, 0) });
		
		
		// Five cells: the whole middle row plus the left cells of the top and bottom rows, with
		// the other four cells empty. culataHierro and culataMadera share this shape and differ
		// only in material.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.culataHierro, 1, 0), new Object[] { "A  ", "AAA", "A  ", 'A', new ItemStack(Items.field_151042_j, 1, 0) });
		// The steel stock fills all nine cells. It puts five aceroMercenario in the iron stock's
		// shape and adds four Items.field_151043_k in the right-hand cells of the top and bottom
		// rows.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.culataAcero, 1, 0), new Object[] { "AGG", "AAA", "AGG", 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1, 0), 'G', new ItemStack(Items.field_151043_k, 1, 0) });
		// The carbon stock takes five carbonoMercenario and two Items.field_151043_k, with the
		// gold only in the bottom row. The grid is not symmetric top to bottom, so turning it
		// upside down does not match.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.culataCarbon, 1, 0), new Object[] { "A  ", "AAA", "AGG", 'A', new ItemStack(TaldaTroItems.carbonoMercenario, 1, 0), 'G', new ItemStack(Items.field_151043_k, 1, 0) });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.culataMadera, 1, 0), new Object[] { "A  ", "AAA", "A  ", 'A', new ItemStack(Blocks.field_150344_f, 1, 0) });
		
		// The grips leave the top row empty, so with a 3 by 3 pattern they must sit in the lower
		// two rows. The steel grip takes four aceroMercenario and two Items.field_151043_k.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.mangoAcero, 1, 0), new Object[] { "   ", "AAA", "AGG", 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1, 0), 'G', new ItemStack(Items.field_151043_k, 1, 0) });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.mangoHierro, 1, 0), new Object[] { "   ", "AAA", "A  ", 'A', new ItemStack(Items.field_151042_j, 1, 0) });
		// The carbon grip differs from the iron one by a single Items.field_151043_k in the
		// bottom-middle cell.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.mangoCarbono, 1, 0), new Object[] { "   ", "AAA", "AG ", 'A', new ItemStack(TaldaTroItems.carbonoMercenario, 1, 0), 'G', new ItemStack(Items.field_151043_k, 1, 0) });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.mangoMadera, 1, 0), new Object[] { "   ", "AAA", "A  ", 'A', new ItemStack(Blocks.field_150344_f, 1, 0) });
		
		
		
		// The three parts sit in a row across the middle, with the top and bottom rows empty:
		// aceroMercenario on the left, barradeAcero in the centre and a short steel barrel on the
		// right. The mirrored row, with the barrel on the left, also matches, since shaped recipes
		// are tried in both horizontal orientations.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.barrelAssembly, 1, 0), new Object[] { "   ", "ABT", "   ", 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1, 0), 'B', new ItemStack(TaldaTroItems.barradeAcero, 1, 0),
			'T', new ItemStack(TaldaTroItems.canonAceroCorto, 1, 0) });
		// Iron counterpart of barrelAssembly: Items.field_151042_j, barradeHierro and the iron
		// short barrel, in the same middle-row layout.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.barrelAssemblyHierro, 1, 0), new Object[] { "   ", "ABT", "   ", 'A', new ItemStack(Items.field_151042_j, 1, 0), 'B', new ItemStack(TaldaTroItems.barradeHierro, 1, 0),
			'T', new ItemStack(TaldaTroItems.canonHierroCorto, 1, 0) });
		// Seven cells are filled. aceroMercenario goes in the top-left, centre and bottom-left
		// cells, barradeAcero in the top and bottom middle, and a short steel barrel in each right
		// corner. Every movingParts therefore costs two short steel barrels.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.movingParts, 1, 0), new Object[] { "ABT", " A ", "ABT", 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1, 0), 'B', new ItemStack(TaldaTroItems.barradeAcero, 1, 0),
			'T', new ItemStack(TaldaTroItems.canonAceroCorto, 1, 0) });
		// Six Items.field_151042_j form a U shape under a single barradeHierro in the top-middle
		// cell. The two top corners and the centre stay empty.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.maletin00, 1, 0), new Object[] { " B ", "H H", "HHH", 'H', new ItemStack(Items.field_151042_j, 1, 0), 'B', new ItemStack(TaldaTroItems.barradeHierro, 1, 0) });
		
		
		
		// Nine Blocks.field_150475_bE pack into one esmeraldaMediana, nine of those into one
		// esmeraldaGrande, and nine of those into one esmeraldaGrandeBlocke. The three unpacking
		// recipes below reverse each step at nine for one. One esmeraldaGrandeBlocke thus equals 9
		// grande, 81 mediana and 729 of the vanilla block, with nothing lost either way.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.esmeraldaMediana, 1, 0), new Object[] { "EEE", "EEE", "EEE", 'E', Blocks.field_150475_bE });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.esmeraldaGrande, 1, 0), new Object[] { "EEE", "EEE", "EEE", 'E', new ItemStack(TaldaTroItems.esmeraldaMediana, 1, 0) });
		GameRegistry.addRecipe(new ItemStack(TaldaTroBlocks.esmeraldaGrandeBlocke, 1, 0), new Object[] { "EEE", "EEE", "EEE", 'E', new ItemStack(TaldaTroItems.esmeraldaGrande, 1, 0) });
		// Shapeless one-to-nine unpacking: a single block anywhere in the grid gives nine
		// esmeraldaGrande at damage 0, which the packing recipe above accepts again.
		GameRegistry.addShapelessRecipe(new ItemStack(TaldaTroItems.esmeraldaGrande,9), new Object[] {new ItemStack(TaldaTroBlocks.esmeraldaGrandeBlocke, 1)});
		GameRegistry.addShapelessRecipe(new ItemStack(TaldaTroItems.esmeraldaMediana,9), new Object[] {new ItemStack(TaldaTroItems.esmeraldaGrande, 1)});
		GameRegistry.addShapelessRecipe(new ItemStack(Blocks.field_150475_bE,9), new Object[] {new ItemStack(TaldaTroItems.esmeraldaMediana, 1)});
		
		
		
		// Six Items.field_151042_j frame the iron barrel assembly, the iron short barrel and the
		// iron grip. The output is pinned to damage 1, and the pistolaFM93R recipe asks for
		// pistolaFM92 at damage 1, so the two values must stay equal for the upgrade to work.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pistolaFM92, 1,1) , new Object[] { "HHH", "HPT", "HMH", 'H', new ItemStack(Items.field_151042_j, 1, 0),
			'B', new ItemStack(TaldaTroItems.barradeHierro, 1, 0), 'T', new ItemStack(TaldaTroItems.canonHierroCorto, 1, 0), 'P', 
			new ItemStack(TaldaTroItems.barrelAssemblyHierro, 1, 0), 'M', new ItemStack(TaldaTroItems.mangoHierro, 1, 0) });
		
		// Upgrades a pistolaFM92 at damage 1, placed in the centre between the iron stock and the
		// iron short barrel. Three Items.field_151042_j go above it and redstoneMercenaria goes in
		// the bottom middle. An FM92 whose damage is no longer 1 does not match. The output is
		// pistolaFM93R at damage 1.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pistolaFM93R, 1,1) , new Object[] { "HHH", "CFT", "HRH", 'C', new ItemStack(TaldaTroItems.culataHierro, 1, 0), 'F', new ItemStack(TaldaTroItems.pistolaFM92, 1, 1),
			'H', new ItemStack(Items.field_151042_j, 1, 0), 'B', new ItemStack(TaldaTroItems.barradeHierro, 1, 0), 'T', new ItemStack(TaldaTroItems.canonHierroCorto, 1, 0), 'P', 
			new ItemStack(TaldaTroItems.barrelAssembly, 1, 0), 'R', new ItemStack(TaldaTroItems.redstoneMercenaria, 1, 0), 'M', new ItemStack(TaldaTroItems.mangoHierro, 1, 0) });
		
		// Eight Items.field_151043_k surround the pistol in the centre, with one
		// Items.field_151045_i to its right. This recipe takes pistolaFM93R at damage 1, and the
		// next one takes the same layout at damage 4. Both produce subfusilAresFMG at damage 4.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.subfusilAresFMG, 1, 4) , new Object[] { "GGG", "GFD", "GGG", 'G', new ItemStack(Items.field_151043_k, 1, 0), 'D', new ItemStack(Items.field_151045_i, 1, 0), 'F', new ItemStack(TaldaTroItems.pistolaFM93R, 1, 1),
			'H', new ItemStack(Items.field_151042_j, 1, 0)});
		
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.subfusilAresFMG, 1, 4) , new Object[] { "GGG", "GFD", "GGG", 'G', new ItemStack(Items.field_151043_k, 1, 0), 'D', new ItemStack(Items.field_151045_i, 1, 0), 'F', new ItemStack(TaldaTroItems.pistolaFM93R, 1, 4),
			'H', new ItemStack(Items.field_151042_j, 1, 0)});
		
		// Gives subfusilMP5T5 at damage 6 and takes pistolaFM93R at damage 1 in the centre. Two
		// iron barrel assemblies go in the top and bottom middle and two iron grips in the bottom
		// corners. The iron stock sits to the left and a medium iron barrel to the right.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.subfusilMP5T5, 1, 6) , new Object[] { "GFG", "CIT", "MFM", 'G', new ItemStack(Items.field_151043_k, 1, 0), 'D', new ItemStack(Items.field_151045_i, 1, 0), 'C', new ItemStack(TaldaTroItems.culataHierro, 1, 0), 'F', 
			new ItemStack(TaldaTroItems.barrelAssemblyHierro, 1, 0),'I', new ItemStack(TaldaTroItems.pistolaFM93R, 1, 1), 'H', new ItemStack(Items.field_151042_j, 1, 0),
				'B', new ItemStack(TaldaTroItems.barradeHierro, 1, 0), 'T', new ItemStack(TaldaTroItems.canonHierroMediano, 1, 0), 'M', 
				new ItemStack(TaldaTroItems.mangoHierro, 1, 0) });
		
		// Three carbonoMercenario run across the top and one sits at the left, with barrelAssembly
		// in the centre and the carbon short barrel on the right. The bottom row holds
		// aceroMercenario, the carbon grip and Items.field_151043_k. The damage-1 output feeds the
		// subfusil57ar recipe.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pistola57NF, 1, 1) , new Object[] { "CCC", "CPT", "AMG", 'G', new ItemStack(Items.field_151043_k, 1, 0), 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1, 0),
			'B', new ItemStack(TaldaTroItems.barradeAcero, 1, 0), 'T', new ItemStack(TaldaTroItems.canonCarbonoCorto, 1, 0), 'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1, 0),
			'P', new ItemStack(TaldaTroItems.barrelAssembly, 1, 0), 'M', new ItemStack(TaldaTroItems.mangoCarbono, 1, 0) });
		
		// Consumes pistola57NF at damage 1 in the centre and gives subfusil57ar at damage 11, the
		// value that subfusil90PNF in turn requires. The three recipes form a chain in which each
		// output damage must equal the damage the next recipe asks for.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.subfusil57ar, 1, 11) , new Object[] { "GIG", "HPT", "AMC", 'G', new ItemStack(Items.field_151043_k, 1, 0), 'D', new ItemStack(Items.field_151045_i, 1, 0), 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1, 0),
			'T', new ItemStack(TaldaTroItems.canonCarbonoMediano, 1, 0), 'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1, 0), 'P', new ItemStack(TaldaTroItems.pistola57NF, 1,1 ), 
			'M', new ItemStack(TaldaTroItems.mangoCarbono, 1, 0),'I', new ItemStack(TaldaTroItems.barrelAssembly, 1, 0), 'H', new ItemStack(TaldaTroItems.culataCarbon, 1, 0)});
		
		// Last step of that chain: subfusil57ar at damage 11 in the centre, and movingParts in the
		// top middle between two Items.field_151045_i. The carbon stock goes on the left and the
		// medium carbon barrel on the right.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.subfusil90PNF , 1, 11) , new Object[] { "DPD", "HFT", "AMC", 'G', new ItemStack(Items.field_151043_k, 1, 0), 'D', new ItemStack(Items.field_151045_i, 1, 0), 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1, 0),
			'B', new ItemStack(TaldaTroItems.barradeAcero, 1, 0), 'T', new ItemStack(TaldaTroItems.canonCarbonoMediano, 1, 0), 'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1, 0), 'P', new ItemStack(TaldaTroItems.movingParts, 1,0 ), 
			'M', new ItemStack(TaldaTroItems.mangoCarbono, 1, 0), 'F', new ItemStack(TaldaTroItems.subfusil57ar, 1,11), 'H', new ItemStack(TaldaTroItems.culataCarbon, 1, 0)});
		
		// pistola1911colt, pistolaDesertEagle and revolverMagnum share one ingredient table and
		// differ in their pattern strings. All three output damage 1 and consume the medium steel
		// barrel and the steel grip.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pistola1911colt, 1, 1) , new Object[] { "GGG", "APT", "AMD", 'G', new ItemStack(Items.field_151043_k, 1, 0), 'D', new ItemStack(Items.field_151045_i, 1, 0), 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1, 0),
			'B', new ItemStack(TaldaTroItems.barradeAcero, 1, 0), 'T', new ItemStack(TaldaTroItems.canonAceroMediano, 1, 0), 'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1, 0),
			'P', new ItemStack(TaldaTroItems.barrelAssembly, 1, 0), 'M', new ItemStack(TaldaTroItems.mangoAcero, 1, 0) });
		
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pistolaDesertEagle, 1, 1) , new Object[] { "GDG", "APT", "AMG", 'G', new ItemStack(Items.field_151043_k, 1, 0), 'D', new ItemStack(Items.field_151045_i, 1, 0), 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1, 0),
			'B', new ItemStack(TaldaTroItems.barradeAcero, 1, 0), 'T', new ItemStack(TaldaTroItems.canonAceroMediano, 1, 0), 'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1, 0),
			'P', new ItemStack(TaldaTroItems.barrelAssembly, 1, 0), 'M', new ItemStack(TaldaTroItems.mangoAcero, 1, 0) });
		
		// No barrelAssembly here. The centre cell takes an Items.field_151045_i, giving three in
		// all, and a single Items.field_151043_k sits in the top middle.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.revolverMagnum, 1, 1) , new Object[] { "DGD", "ADT", "AMA", 'G', new ItemStack(Items.field_151043_k, 1, 0), 'D', new ItemStack(Items.field_151045_i, 1, 0), 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1, 0),
			'B', new ItemStack(TaldaTroItems.barradeAcero, 1, 0), 'T', new ItemStack(TaldaTroItems.canonAceroMediano, 1, 0), 'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1, 0),
			'P', new ItemStack(TaldaTroItems.barrelAssembly, 1, 0), 'M', new ItemStack(TaldaTroItems.mangoAcero, 1, 0) });
		
		// The 'D' key here is a bare Block, Blocks.field_150484_ah, filling both bottom corners
		// beside the carbon grip. redstoneMercenaria takes the top corners.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pistolaRedClub, 1, 1) , new Object[] { "RCR", "CPT", "DMD", 'G', new ItemStack(Items.field_151043_k, 1, 0), 'D', Blocks.field_150484_ah, 'R', new ItemStack(TaldaTroItems.redstoneMercenaria, 1, 0), 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1, 0),
			'B', new ItemStack(TaldaTroItems.barradeAcero, 1, 0), 'T', new ItemStack(TaldaTroItems.canonCarbonoCorto, 1, 0), 'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1, 0),
			'P', new ItemStack(TaldaTroItems.barrelAssembly, 1, 0), 'M', new ItemStack(TaldaTroItems.mangoCarbono, 1, 0) });
		
		// Shotgun at damage 1. The top row is iron. The middle row holds the wooden stock, the
		// iron barrel assembly and a long iron barrel, and the bottom row holds two wooden grips
		// and a medium iron barrel.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.escopetaWinchester1200, 1, 1) , new Object[] { "HHH", "CPU", "MMT", 'G', new ItemStack(Items.field_151043_k, 1, 0), 'C', new ItemStack(TaldaTroItems.culataMadera, 1, 0), 'H', new ItemStack(Items.field_151042_j, 1, 0),
			'T', new ItemStack(TaldaTroItems.canonHierroMediano, 1, 0), 'U', new ItemStack(TaldaTroItems.canonHierroLargo, 1, 0), 'P', new ItemStack(TaldaTroItems.barrelAssemblyHierro, 1, 0), 'M', new ItemStack(TaldaTroItems.mangoMadera, 1, 0)});
		
		// Raises the same item from damage 1 to damage 6. The shotgun sits in the centre with a
		// long iron barrel to its right and three Items.field_151043_k on top. Only damage 1 is
		// accepted, so a damage-6 result cannot be fed back through this recipe.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.escopetaWinchester1200, 1, 6) , new Object[] { "GGG", " FU", "   ", 'G', new ItemStack(Items.field_151043_k, 1, 0), 'F', new ItemStack(TaldaTroItems.escopetaWinchester1200, 1, 1), 'U', new ItemStack(TaldaTroItems.canonHierroLargo, 1, 0)});
		
		// escopetaSPAS12 goes straight to damage 6 with no lower stage. It takes three
		// aceroMercenario, the iron stock, barrelAssembly, long and medium steel barrels and two
		// carbon grips.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.escopetaSPAS12, 1, 6) , new Object[] { "AAA", "CPU", "MMT", 'G', new ItemStack(Items.field_151043_k, 1, 0), 'D', new ItemStack(Items.field_151045_i, 1, 0), 'C', new ItemStack(TaldaTroItems.culataHierro, 1, 0), 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1, 0), 'H', new ItemStack(Items.field_151042_j, 1, 0),
			'T', new ItemStack(TaldaTroItems.canonAceroMediano, 1, 0), 'U', new ItemStack(TaldaTroItems.canonAceroLargo, 1, 0), 'P', new ItemStack(TaldaTroItems.barrelAssembly, 1, 0), 'M', new ItemStack(TaldaTroItems.mangoCarbono, 1, 0) });
		
		// Grenade launcher at damage 1. It takes three aceroMercenario, two Items.field_151045_i
		// in the top and bottom middle, the wooden stock and grip, barrelAssembly and a medium
		// steel barrel.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.lanzagranadas79M, 1, 1) , new Object[] { "ADA", "CPT", "MDA", 'G', new ItemStack(Items.field_151043_k, 1, 0), 'D', new ItemStack(Items.field_151045_i, 1, 0), 'C', new ItemStack(TaldaTroItems.culataMadera, 1, 0), 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1, 0), 'H', new ItemStack(Items.field_151042_j, 1, 0),
			'T', new ItemStack(TaldaTroItems.canonAceroMediano, 1, 0), 'P', new ItemStack(TaldaTroItems.barrelAssembly, 1, 0), 'M', new ItemStack(TaldaTroItems.mangoMadera, 1, 0) });
		
		// M203 at damage 0 is both a finished item and the attachment that the fusilM4A1G recipe
		// asks for at damage 0. Four aceroMercenario and two Items.field_151045_i frame
		// Items.field_151043_k, barrelAssembly and a medium steel barrel.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.M203, 1, 0) , new Object[] { "DAA", "GPT", "DAA", 'G', new ItemStack(Items.field_151043_k, 1, 0), 'D', new ItemStack(Items.field_151045_i, 1, 0), 'C', new ItemStack(TaldaTroItems.culataAcero, 1, 0), 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1, 0), 'H', new ItemStack(Items.field_151042_j, 1, 0),
			'T', new ItemStack(TaldaTroItems.canonAceroMediano, 1, 0), 'P', new ItemStack(TaldaTroItems.barrelAssembly, 1, 0), 'M', new ItemStack(TaldaTroItems.mangoAcero, 1, 0) });
		
		// FN40GL uses carbonoMercenario where M203 uses steel, mapped here to 'B', and moves the
		// Items.field_151045_i to the right column. Its damage-0 output is the attachment the
		// fusilSCARHG recipe requires.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.FN40GL, 1, 0) , new Object[] { "BBD", "GPT", "BBD", 'G', new ItemStack(Items.field_151043_k, 1, 0), 'D', new ItemStack(Items.field_151045_i, 1, 0), 'C', new ItemStack(TaldaTroItems.culataAcero, 1, 0), 'B', new ItemStack(TaldaTroItems.carbonoMercenario, 1, 0), 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1, 0), 'H', new ItemStack(Items.field_151042_j, 1, 0),
			'T', new ItemStack(TaldaTroItems.canonAceroMediano, 1, 0), 'P', new ItemStack(TaldaTroItems.barrelAssembly, 1, 0), 'M', new ItemStack(TaldaTroItems.mangoAcero, 1, 0) });
		
		// fusilM4A1 at damage 1 is the base that the two variant recipes below consume, and they
		// accept only damage 1.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.fusilM4A1, 1, 1) , new Object[] { "DAD", "CPU", "AMA", 'G', new ItemStack(Items.field_151043_k, 1, 0), 'D', new ItemStack(Items.field_151045_i, 1, 0), 'C', new ItemStack(TaldaTroItems.culataAcero, 1, 0), 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1, 0), 'H', new ItemStack(Items.field_151042_j, 1, 0),
			'T', new ItemStack(TaldaTroItems.canonAceroMediano, 1, 0), 'U', new ItemStack(TaldaTroItems.canonAceroLargo, 1, 0), 'P', new ItemStack(TaldaTroItems.movingParts, 1, 0), 'M', new ItemStack(TaldaTroItems.mangoAcero, 1, 0) });
		
		// The empty top and bottom rows of this 3 by 3 pattern pin the rifle to the centre cell.
		// The knife goes to its right, or to its left in the mirrored form, and every other cell
		// must stay empty. cuchillomercenario is crafted at damage 0, matching the damage pinned
		// here.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.fusilM4A1B, 1, 1) , new Object[] { "   ", " CB", "   ", 'G', new ItemStack(Items.field_151043_k, 1, 0), 'D', new ItemStack(Items.field_151045_i, 1, 0), 'C', new ItemStack(TaldaTroItems.fusilM4A1, 1, 1), 'B', new ItemStack(TaldaTroItems.cuchillomercenario, 1, 0)});
		
		// Same layout as the recipe above, with an M203 at damage 0 beside the rifle. Both recipes
		// consume the rifle, so one fusilM4A1 becomes either the B or the G version, not both.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.fusilM4A1G, 1, 1) , new Object[] { "   ", " CB", "   ", 'G', new ItemStack(Items.field_151043_k, 1, 0), 'D', new ItemStack(Items.field_151045_i, 1, 0), 'C', new ItemStack(TaldaTroItems.fusilM4A1, 1, 1), 'B', new ItemStack(TaldaTroItems.M203, 1, 0)});
		
		// GP25 uses the same materials as M203 but puts the Items.field_151045_i in the top-right
		// and bottom-left corners. Its grid is neither equal to nor a mirror of M203's, so the two
		// attachment recipes never match the same grid.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.GP25, 1, 0) , new Object[] { "AAD", "GPT", "DAA", 'G', new ItemStack(Items.field_151043_k, 1, 0), 'D', new ItemStack(Items.field_151045_i, 1, 0), 'C', new ItemStack(TaldaTroItems.culataAcero, 1, 0), 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1, 0), 'H', new ItemStack(Items.field_151042_j, 1, 0),
			'T', new ItemStack(TaldaTroItems.canonAceroMediano, 1, 0), 'P', new ItemStack(TaldaTroItems.barrelAssembly, 1, 0), 'M', new ItemStack(TaldaTroItems.mangoAcero, 1, 0) });
		
		// Base rifle for the fusil200AKB and fusil200AKG recipes below. Two Items.field_151045_i
		// and one aceroMercenario fill the top row, and the lower two rows match fusilM4A1.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.fusil200AK, 1, 1) , new Object[] { "DDA", "CPU", "AMA", 'G', new ItemStack(Items.field_151043_k, 1, 0), 'D', new ItemStack(Items.field_151045_i, 1, 0), 'C', new ItemStack(TaldaTroItems.culataAcero, 1, 0), 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1, 0), 'H', new ItemStack(Items.field_151042_j, 1, 0),
			'T', new ItemStack(TaldaTroItems.canonAceroMediano, 1, 0), 'U', new ItemStack(TaldaTroItems.canonAceroLargo, 1, 0), 'P', new ItemStack(TaldaTroItems.movingParts, 1, 0), 'M', new ItemStack(TaldaTroItems.mangoAcero, 1, 0) });
		
		// The knife gives the bayonet variant, as for the M4A1 and the 47AK; the GP25 below gives the G variant.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.fusil200AKB, 1, 1) , new Object[] { "   ", " CB", "   ", 'G', new ItemStack(Items.field_151043_k, 1, 0), 'D', new ItemStack(Items.field_151045_i, 1, 0), 'C', new ItemStack(TaldaTroItems.fusil200AK, 1, 1), 'B', new ItemStack(TaldaTroItems.cuchillomercenario, 1, 0)});
		
		// The GP25 at damage 0 joins the rifle in the centre-and-side layout and yields
		// fusil200AKG at damage 1.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.fusil200AKG, 1, 1) , new Object[] { "   ", " CB", "   ", 'G', new ItemStack(Items.field_151043_k, 1, 0), 'D', new ItemStack(Items.field_151045_i, 1, 0), 'C', new ItemStack(TaldaTroItems.fusil200AK, 1, 1), 'B', new ItemStack(TaldaTroItems.GP25, 1, 0)});
		
		// Here 'G' is Blocks.field_150340_R pinned to damage 0, not Items.field_151043_k as
		// elsewhere, and the stock is culataMadera. Otherwise the layout follows fusil200AK.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.fusil47AK, 1, 1) , new Object[] { "DDG", "CPU", "AMA", 'G', new ItemStack(Blocks.field_150340_R, 1, 0), 'D', new ItemStack(Items.field_151045_i, 1, 0), 'C', new ItemStack(TaldaTroItems.culataMadera, 1, 0), 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1, 0), 'H', new ItemStack(Items.field_151042_j, 1, 0),
			'T', new ItemStack(TaldaTroItems.canonAceroMediano, 1, 0), 'U', new ItemStack(TaldaTroItems.canonAceroLargo, 1, 0), 'P', new ItemStack(TaldaTroItems.movingParts, 1, 0), 'M', new ItemStack(TaldaTroItems.mangoAcero, 1, 0) });
		
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.fusil47AKB, 1, 1) , new Object[] { "   ", " CB", "   ", 'G', new ItemStack(Items.field_151043_k, 1, 0), 'D', new ItemStack(Items.field_151045_i, 1, 0), 'C', new ItemStack(TaldaTroItems.fusil47AK, 1, 1), 'B', new ItemStack(TaldaTroItems.cuchillomercenario, 1, 0)});
		
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.fusil47AKG, 1, 1) , new Object[] { "   ", " CB", "   ", 'G', new ItemStack(Items.field_151043_k, 1, 0), 'D', new ItemStack(Items.field_151045_i, 1, 0), 'C', new ItemStack(TaldaTroItems.fusil47AK, 1, 1), 'B', new ItemStack(TaldaTroItems.GP25, 1, 0)});
		
		// Keys are case-sensitive: 'P' places movingParts in the centre and 'p' places
		// Blocks.field_150331_J in the bottom-left cell. The top corners take
		// Blocks.field_150484_ah and the top middle an acero block. The knife sits bottom right,
		// and the output damage is 11.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.fusilMarkLancer, 1, 11) , new Object[] { "DBD", "CPU", "pMS", 'G', new ItemStack(Items.field_151043_k, 1, 0), 'd', new ItemStack(Items.field_151045_i, 1, 0), 'D', new ItemStack(Blocks.field_150484_ah, 1, 0), 'C', new ItemStack(TaldaTroItems.culataAcero, 1, 0), 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1, 0),
			'B', new ItemStack(TaldaTroBlocks.acero, 1, 0), 'H', new ItemStack(Items.field_151042_j, 1, 0),'T', new ItemStack(TaldaTroItems.canonAceroMediano, 1, 0), 'U', new ItemStack(TaldaTroItems.canonAceroLargo, 1, 0), 'P', new ItemStack(TaldaTroItems.movingParts, 1, 0), 'p', new ItemStack(Blocks.field_150331_J, 1, 0),
			'M', new ItemStack(TaldaTroItems.mangoAcero, 1, 0), 'S', new ItemStack(TaldaTroItems.cuchillomercenario, 1, 0)});
		
		// Direct route to fusilMark2Lancer. It uses the MarkLancer layout with a third
		// Blocks.field_150484_ah in the bottom-left cell and sierraMercenaria at damage 1 in place
		// of the knife.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.fusilMark2Lancer, 1, 11) , new Object[] { "DBD", "CPU", "DMS", 'G', new ItemStack(Items.field_151043_k, 1, 0), 'd', new ItemStack(Items.field_151045_i, 1, 0), 'D', new ItemStack(Blocks.field_150484_ah, 1, 0), 'C', new ItemStack(TaldaTroItems.culataAcero, 1, 0), 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1, 0),
			'B', new ItemStack(TaldaTroBlocks.acero, 1, 0), 'H', new ItemStack(Items.field_151042_j, 1, 0),'T', new ItemStack(TaldaTroItems.canonAceroMediano, 1, 0), 'U', new ItemStack(TaldaTroItems.canonAceroLargo, 1, 0), 'P', new ItemStack(TaldaTroItems.movingParts, 1, 0), 'p', new ItemStack(Blocks.field_150331_J, 1, 0),
			'M', new ItemStack(TaldaTroItems.mangoAcero, 1, 0), 'S', new ItemStack(TaldaTroItems.sierraMercenaria, 1, 1)});
		
		// Upgrade route to the same output: a finished fusilMarkLancer at damage 11 in the centre,
		// Blocks.field_150484_ah bottom left and sierraMercenaria at damage 1 bottom right. Every
		// other cell must be empty.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.fusilMark2Lancer, 1, 11) , new Object[] { "   ", " M ", "D S", 'D', Blocks.field_150484_ah, 'M', new ItemStack(TaldaTroItems.fusilMarkLancer, 1, 11), 'S', new ItemStack(TaldaTroItems.sierraMercenaria, 1, 1)});
		
		// The fusilSCARH base at damage 1 uses the carbon stock and carbon grip, with a single
		// Blocks.field_150340_R between two Items.field_151045_i on the top row.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.fusilSCARH, 1, 1) , new Object[] { "DGD", "CPU", "AMA", 'G', new ItemStack(Blocks.field_150340_R, 1, 0), 'D', new ItemStack(Items.field_151045_i, 1, 0), 'C', new ItemStack(TaldaTroItems.culataCarbon, 1, 0), 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1, 0),
			'H', new ItemStack(Items.field_151042_j, 1, 0), 'T', new ItemStack(TaldaTroItems.canonAceroMediano, 1, 0), 'U', new ItemStack(TaldaTroItems.canonAceroLargo, 1, 0), 'P', new ItemStack(TaldaTroItems.movingParts, 1, 0), 'M', new ItemStack(TaldaTroItems.mangoCarbono, 1, 0) });
		
		// Unlike the other knife recipes, this one takes cuchilloTactico, crafted at damage 0
		// below, rather than cuchillomercenario.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.fusilSCARHB, 1, 1) , new Object[] { "   ", " CB", "   ", 'G', new ItemStack(Items.field_151043_k, 1, 0), 'D', new ItemStack(Items.field_151045_i, 1, 0), 'C', new ItemStack(TaldaTroItems.fusilSCARH, 1, 1), 'B', new ItemStack(TaldaTroItems.cuchilloTactico, 1, 0)});
		
		// Pairs fusilSCARH with the FN40GL attachment. Each rifle family draws on its own
		// launcher: M203 for fusilM4A1, GP25 for both AK rifles and FN40GL here.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.fusilSCARHG, 1, 1) , new Object[] { "   ", " CB", "   ", 'G', new ItemStack(Items.field_151043_k, 1, 0), 'D', new ItemStack(Items.field_151045_i, 1, 0), 'C', new ItemStack(TaldaTroItems.fusilSCARH, 1, 1), 'B', new ItemStack(TaldaTroItems.FN40GL, 1, 0)});
		
		
		
		
		// Damage-1 magazine: two Items.field_151042_j in the left column of the lower rows, with
		// one bullet item beside the upper one, and the top row empty. This recipe and the next
		// two differ only in the bullet item, and all give cargadorFM9X at damage 1, so the bullet
		// type is not carried into the magazine.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cargadorFM9X, 1, 1), new Object[] { "   ", "HB ", "H  ", 'H', new ItemStack(Items.field_151042_j, 1,0), 'B', new ItemStack(TaldaTroItems.bala9mm_standar, 1, 0), 
			'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1) });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cargadorFM9X, 1, 1), new Object[] { "   ", "HB ", "H  ", 'H', new ItemStack(Items.field_151042_j, 1,0), 'B', new ItemStack(TaldaTroItems.bala9mm_redstone, 1, 0), 
			'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1) });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cargadorFM9X, 1, 1), new Object[] { "   ", "HB ", "H  ", 'H', new ItemStack(Items.field_151042_j, 1,0), 'B', new ItemStack(TaldaTroItems.bala9mm_obsidiana, 1, 0), 
			'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1) });
		// Upgrades a damage-1 cargadorFM9X in the centre to damage 6. Two redstoneMercenaria flank
		// it and Items.field_151042_j fill the bottom corners. A magazine at any other damage does
		// not match.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cargadorFM9X, 1, 6), new Object[] { "   ", "RCR", "H H", 'R', new ItemStack(TaldaTroItems.redstoneMercenaria, 1, 0), 'H', new ItemStack(Items.field_151042_j,1,0), 'B', new ItemStack(TaldaTroItems.bala9mm_standar, 1, 0), 
			'C', new ItemStack(TaldaTroItems.cargadorFM9X, 1, 1) });
		
		
		
		
		
		// cargador5728 at damage 1 takes carbonoMercenario, one bullet and aceroMercenario in the
		// left two columns. The three bullet variants again lead to one identical magazine.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cargador5728, 1, 1), new Object[] { "   ", "CB ", "A  ", 'A', new ItemStack(TaldaTroItems.aceroMercenario,1,0), 'B', new ItemStack(TaldaTroItems.bala5728mm_standar, 1, 0), 
			'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1) });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cargador5728, 1, 1), new Object[] { "   ", "CB ", "A  ", 'A', new ItemStack(TaldaTroItems.aceroMercenario,1,0), 'B', new ItemStack(TaldaTroItems.bala5728mm_redstone, 1, 0), 
			'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1) });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cargador5728, 1, 1), new Object[] { "   ", "CB ", "A  ", 'A', new ItemStack(TaldaTroItems.aceroMercenario,1,0), 'B', new ItemStack(TaldaTroItems.bala5728mm_obsidiana, 1, 0), 
			'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1) });
		// Upgrade to damage 6: the damage-1 magazine sits between two Items.field_151043_k, given
		// here as a bare Item, with carbonoMercenario and aceroMercenario in the bottom corners.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cargador5728, 1, 6), new Object[] { "   ", "GFG", "C A", 'G', Items.field_151043_k, 'A', new ItemStack(TaldaTroItems.aceroMercenario,1,0), 
			'F', new ItemStack(TaldaTroItems.cargador5728, 1, 1), 'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1) });
		
		// Damage 11 is reached directly, not through damage 6. A full left column of
		// carbonoMercenario and a full right column of aceroMercenario, six material items,
		// surround one bullet in the centre.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cargador5728, 1, 11), new Object[] { "C A", "CBA", "C A", 'A', new ItemStack(TaldaTroItems.aceroMercenario,1,0), 'B', new ItemStack(TaldaTroItems.bala5728mm_standar, 1, 0), 
			'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1) });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cargador5728, 1, 11), new Object[] { "C A", "CBA", "C A", 'A', new ItemStack(TaldaTroItems.aceroMercenario,1,0), 'B', new ItemStack(TaldaTroItems.bala5728mm_redstone, 1, 0), 
			'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1) });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cargador5728, 1, 11), new Object[] { "C A", "CBA", "C A", 'A', new ItemStack(TaldaTroItems.aceroMercenario,1,0), 'B', new ItemStack(TaldaTroItems.bala5728mm_obsidiana, 1, 0), 
			'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1) });

		
		// cargador45acp has only a damage-1 recipe here. It takes two aceroMercenario and one
		// bullet in the same L shape as the FM9X magazine.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cargador45acp, 1, 1), new Object[] { "   ", "AB ", "A  ", 'A', new ItemStack(TaldaTroItems.aceroMercenario,1,0), 'B', new ItemStack(TaldaTroItems.bala45acp_standar, 1, 0), 
			'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1) });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cargador45acp, 1, 1), new Object[] { "   ", "AB ", "A  ", 'A', new ItemStack(TaldaTroItems.aceroMercenario,1,0), 'B', new ItemStack(TaldaTroItems.bala45acp_redstone, 1, 0), 
			'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1) });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cargador45acp, 1, 1), new Object[] { "   ", "AB ", "A  ", 'A', new ItemStack(TaldaTroItems.aceroMercenario,1,0), 'B', new ItemStack(TaldaTroItems.bala45acp_obsidiana, 1, 0), 
			'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1) });
		
		
		
		// cargadorRedClub has a single recipe. balaRedClub sits in the centre,
		// Items.field_151045_i in the top corners, and carbonoMercenario in the other five filled
		// cells.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cargadorRedClub, 1, 1), new Object[] { "D D", "CBC", "CCC", 'D', new ItemStack(Items.field_151045_i,1,0), 'A', new ItemStack(TaldaTroItems.aceroMercenario,1,0), 'B', new ItemStack(TaldaTroItems.balaRedClub, 1, 0), 
			'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1) });
		
		
		
		// Two aceroMercenario flank the bullet in the middle row and two more fill the bottom
		// corners, four in all. The cargador76239 recipes below use the same shape.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cargador55645, 1, 1), new Object[] { "   ", "ABA", "A A", 'A', new ItemStack(TaldaTroItems.aceroMercenario,1,0), 'B', new ItemStack(TaldaTroItems.bala55645mm_Standar, 1, 0), 
			'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1) });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cargador55645, 1, 1), new Object[] { "   ", "ABA", "A A", 'A', new ItemStack(TaldaTroItems.aceroMercenario,1,0), 'B', new ItemStack(TaldaTroItems.bala55645mm_Redstone, 1, 0), 
			'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1) });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cargador55645, 1, 1), new Object[] { "   ", "ABA", "A A", 'A', new ItemStack(TaldaTroItems.aceroMercenario,1,0), 'B', new ItemStack(TaldaTroItems.bala55645mm_Obsidiana, 1, 0), 
			'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1) });
		// For damage 6, the damage-1 magazine replaces the bullet in the centre and
		// Items.field_151043_k replace the two steel cells beside it.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cargador55645, 1, 6), new Object[] { "   ", "GBG", "A A", 'G', new ItemStack(Items.field_151043_k,1,0), 'A', new ItemStack(TaldaTroItems.aceroMercenario,1,0), 
			'B', new ItemStack(TaldaTroItems.cargador55645, 1, 1), 'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1) });
		
		// Damage 11 from a bullet, not a magazine, in the centre. Six aceroMercenario fill the
		// outer columns and Items.field_151045_i sit above and below the bullet.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cargador55645, 1, 11), new Object[] { "ADA", "ABA", "ADA", 'D',new ItemStack(Items.field_151045_i,1,0), 'G', new ItemStack(Items.field_151043_k,1,0), 'A', new ItemStack(TaldaTroItems.aceroMercenario,1,0),
			'B',new ItemStack(TaldaTroItems.bala55645mm_Standar,1,0), 'C', new ItemStack(TaldaTroItems.carbonoMercenario,1,0) });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cargador55645, 1, 11), new Object[] { "ADA", "ABA", "ADA", 'D',new ItemStack(Items.field_151045_i,1,0), 'G', new ItemStack(Items.field_151043_k,1,0), 'A', new ItemStack(TaldaTroItems.aceroMercenario,1,0),
			'B',new ItemStack(TaldaTroItems.bala55645mm_Redstone,1,0), 'C', new ItemStack(TaldaTroItems.carbonoMercenario,1,0) });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cargador55645, 1, 11), new Object[] { "ADA", "ABA", "ADA", 'D',new ItemStack(Items.field_151045_i,1,0), 'G', new ItemStack(Items.field_151043_k,1,0), 'A', new ItemStack(TaldaTroItems.aceroMercenario,1,0),
			'B',new ItemStack(TaldaTroItems.bala55645mm_Obsidiana,1,0), 'C', new ItemStack(TaldaTroItems.carbonoMercenario,1,0) });
		
		
		
		// Same shapes as cargador55645 for the damage-1 tier, with one recipe for each bullet
		// variant.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cargador76239, 1, 1), new Object[] { "   ", "ABA", "A A", 'A', new ItemStack(TaldaTroItems.aceroMercenario,1,0), 'B', new ItemStack(TaldaTroItems.bala76239mm_Standar, 1, 0), 
			'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1) });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cargador76239, 1, 1), new Object[] { "   ", "ABA", "A A", 'A', new ItemStack(TaldaTroItems.aceroMercenario,1,0), 'B', new ItemStack(TaldaTroItems.bala76239mm_Redstone, 1, 0), 
			'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1) });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cargador76239, 1, 1), new Object[] { "   ", "ABA", "A A", 'A', new ItemStack(TaldaTroItems.aceroMercenario,1,0), 'B', new ItemStack(TaldaTroItems.bala76239mm_Obsidiana, 1, 0), 
			'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1) });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cargador76239, 1, 6), new Object[] { "   ", "GBG", "A A", 'G', new ItemStack(Items.field_151043_k,1,0), 'A', new ItemStack(TaldaTroItems.aceroMercenario,1,0), 
			'B', new ItemStack(TaldaTroItems.cargador76239, 1, 1), 'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1) });
		
		
		
		
		// One crafting gives 64 bullets. Two aceroMercenario are stacked in the middle column, and
		// Items.field_151016_H sits between two Items.field_151042_j on the bottom row. The
		// redstone and obsidiana variants below replace only the top steel item.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.bala5728mm_standar, 64, 0), new Object[] { " A ", " A ", "HPH", 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1), 'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1), 
			'R',new ItemStack(TaldaTroItems.redstoneMercenaria,1), 'H',new ItemStack(Items.field_151042_j,1), 'P',new ItemStack(Items.field_151016_H,1), 'T',new ItemStack(TaldaTroItems.canonCarbonoMediano,1) });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.bala5728mm_redstone, 64, 0), new Object[] { " R ", " A ", "HPH", 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1), 'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1), 
			'R',new ItemStack(TaldaTroItems.redstoneMercenaria,1), 'H',new ItemStack(Items.field_151042_j,1), 'P',new ItemStack(Items.field_151016_H,1), 'T',new ItemStack(TaldaTroItems.canonCarbonoMediano,1) });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.bala5728mm_obsidiana, 64, 0), new Object[] { " O ", " A ", "HPH", 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1), 'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1), 
			'O',new ItemStack(TaldaTroItems.obsidianaMercenaria,1), 'H',new ItemStack(Items.field_151042_j,1), 'P',new ItemStack(Items.field_151016_H,1), 'T',new ItemStack(TaldaTroItems.canonCarbonoMediano,1) });
		
		
		// 64 rounds from three aceroMercenario, two Items.field_151016_H and two
		// Items.field_151042_j. The top-left and top-right cells must stay empty.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.bala55645mm_Standar, 64, 0), new Object[] { " A ", "APA", "HPH", 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1), 'R',new ItemStack(TaldaTroItems.redstoneMercenaria,1),
			'T',new ItemStack(TaldaTroItems.obsidianaMercenaria,1), 'H',new ItemStack(Items.field_151042_j,1), 'P',new ItemStack(Items.field_151016_H,1) });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.bala55645mm_Redstone, 64, 0), new Object[] { " R ", "RPR", "HPH", 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1), 'R',new ItemStack(TaldaTroItems.redstoneMercenaria,1),
			'T',new ItemStack(TaldaTroItems.obsidianaMercenaria,1), 'H',new ItemStack(Items.field_151042_j,1), 'P',new ItemStack(Items.field_151016_H,1) });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.bala55645mm_Obsidiana, 64, 0), new Object[] { " O ", "OPO", "HPH", 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1), 'R',new ItemStack(TaldaTroItems.redstoneMercenaria,1),
			'O',new ItemStack(TaldaTroItems.obsidianaMercenaria,1), 'H',new ItemStack(Items.field_151042_j,1), 'P',new ItemStack(Items.field_151016_H,1) });
		
		// This costs more per batch than the other 64-round recipes: four aceroMercenario, three
		// Items.field_151016_H and two Items.field_151042_j fill the whole grid.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.bala76239mm_Standar, 64, 0), new Object[] { "AAA", "PPA", "HPH", 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1), 'R',new ItemStack(TaldaTroItems.redstoneMercenaria,1),
			'T',new ItemStack(TaldaTroItems.obsidianaMercenaria,1), 'H',new ItemStack(Items.field_151042_j,1), 'P',new ItemStack(Items.field_151016_H,1) });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.bala76239mm_Redstone, 64, 0), new Object[] { "RRR", "PPR", "HPH", 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1), 'R',new ItemStack(TaldaTroItems.redstoneMercenaria,1),
			'T',new ItemStack(TaldaTroItems.obsidianaMercenaria,1), 'H',new ItemStack(Items.field_151042_j,1), 'P',new ItemStack(Items.field_151016_H,1) });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.bala76239mm_Obsidiana, 64, 0), new Object[] { "OOO", "PPO", "HPH", 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1), 'R',new ItemStack(TaldaTroItems.redstoneMercenaria,1),
			'O',new ItemStack(TaldaTroItems.obsidianaMercenaria,1), 'H',new ItemStack(Items.field_151042_j,1), 'P',new ItemStack(Items.field_151016_H,1) });		
		
		
		// 48 rounds from four aceroMercenario in the corners, one redstoneMercenaria in the top
		// middle and two Items.field_151016_H in the centre column. The side cells of the middle
		// row stay empty.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.bala45acp_standar, 48, 0), new Object[] { "ARA", " P ", "APA", 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1), 'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1), 
			'R',new ItemStack(TaldaTroItems.redstoneMercenaria,1), 'H',new ItemStack(Items.field_151042_j,1), 'P',new ItemStack(Items.field_151016_H,1)});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.bala45acp_redstone, 48, 0), new Object[] { "RAR", " P ", "APA", 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1), 'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1), 
			'R',new ItemStack(TaldaTroItems.redstoneMercenaria,1), 'H',new ItemStack(Items.field_151042_j,1), 'P',new ItemStack(Items.field_151016_H,1)});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.bala45acp_obsidiana, 48, 0), new Object[] { "ORO", " P ", "APA", 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1), 'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1), 
			'R',new ItemStack(TaldaTroItems.redstoneMercenaria,1), 'O',new ItemStack(TaldaTroItems.obsidianaMercenaria,1), 'H',new ItemStack(Items.field_151042_j,1), 'P',new ItemStack(Items.field_151016_H,1)});
		
		
		
		
		
		// balaRedClub fills all nine cells. The top row holds obsidianaMercenaria,
		// Blocks.field_150335_W and redstoneMercenaria. The middle row holds Items.field_151068_bn
		// pinned to damage 16, Items.field_151016_H and Items.field_151079_bi. Below are two
		// aceroMercenario and a second Items.field_151016_H. Only damage 16 of
		// Items.field_151068_bn matches.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.balaRedClub, 48, 0), new Object[] { "OXR", "SPE", "APA", 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1), 'C', 
			new ItemStack(TaldaTroItems.carbonoMercenario, 1), 'R',new ItemStack(TaldaTroItems.redstoneMercenaria,1), 'O',new ItemStack(TaldaTroItems.obsidianaMercenaria,1), 
			'X',Blocks.field_150335_W, 'H',new ItemStack(Items.field_151042_j,1),
			'S',new ItemStack(Items.field_151068_bn,1, 16), 'E',new ItemStack(Items.field_151079_bi,1), 'P',new ItemStack(Items.field_151016_H,1)});
		
		
		
		
		// The cheapest bullet here: one Items.field_151016_H between two Items.field_151042_j in
		// the centre column gives 64 rounds. The redstone and obsidiana versions change only the
		// top cell.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.bala9mm_standar, 64, 0), new Object[] { " H ", " P ", " H ", 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1), 'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1), 
			'R',new ItemStack(TaldaTroItems.redstoneMercenaria,1), 'H',new ItemStack(Items.field_151042_j,1), 'P',new ItemStack(Items.field_151016_H,1)  });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.bala9mm_redstone, 64, 0), new Object[] { " R ", " P ", " H ", 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1), 'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1), 
			'R',new ItemStack(TaldaTroItems.redstoneMercenaria,1), 'H',new ItemStack(Items.field_151042_j,1), 'P',new ItemStack(Items.field_151016_H,1)  });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.bala9mm_obsidiana, 64, 0), new Object[] { " O ", " P ", " H ", 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1), 'C', new ItemStack(TaldaTroItems.carbonoMercenario, 1), 
			'O',new ItemStack(TaldaTroItems.obsidianaMercenaria,1), 'H',new ItemStack(Items.field_151042_j,1), 'P',new ItemStack(Items.field_151016_H,1)  });
		
		
		// 48 shells from four Items.field_151016_H, a full middle row plus the bottom middle. The
		// rest is two aceroMercenario, one redstoneMercenaria and two Items.field_151042_j.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cartucho12G_standar, 48, 0), new Object[] { "ARA", "PPP", "HPH", 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1), 'R',new ItemStack(TaldaTroItems.redstoneMercenaria,1), 
			'H',new ItemStack(Items.field_151042_j,1), 'P',new ItemStack(Items.field_151016_H,1)});
		// Only the top-middle cell changes, taking Items.field_151070_bp instead of
		// redstoneMercenaria.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cartucho12G_venomous, 48, 0), new Object[] { "AOA", "PPP", "HPH", 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1), 
			'O',new ItemStack(Items.field_151070_bp,1), 'H',new ItemStack(Items.field_151042_j,1), 'P',new ItemStack(Items.field_151016_H,1)});
		// The top row is two obsidianaMercenaria around Items.field_151068_bn at damage 16, the
		// same pinned damage the balaRedClub recipe needs.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cartucho12G_antiEnder, 48, 0), new Object[] { "BSB", "PPP", "HPH", 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1), 
			'B',new ItemStack(TaldaTroItems.obsidianaMercenaria,1), 'S',new ItemStack(Items.field_151068_bn,1,16), 'H',new ItemStack(Items.field_151042_j,1), 'P',new ItemStack(Items.field_151016_H,1)});
		
		
		// Sixteen grenades from seven aceroMercenario around one Blocks.field_150335_W, with
		// Items.field_151016_H in the bottom middle.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.granadaMercenaria_Standar, 16, 0), new Object[] { "AAA", "AGA", "APA", 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1), 'R',new ItemStack(TaldaTroItems.redstoneMercenaria,1), 
			'H',new ItemStack(Items.field_151042_j,1), 'P',new ItemStack(Items.field_151016_H,1), 'G', new ItemStack(Blocks.field_150335_W,1) });
		// The redstone grenade puts redstoneMercenaria in the five upper steel cells and keeps
		// aceroMercenario only in the two bottom corners.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.granadaMercenaria_Redstone, 16, 0), new Object[] { "RRR", "RGR", "APA", 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1), 'R',new ItemStack(TaldaTroItems.redstoneMercenaria,1),
			'O',new ItemStack(Items.field_151070_bp,1), 'H',new ItemStack(Items.field_151042_j,1), 'P',new ItemStack(Items.field_151016_H,1), 'G', new ItemStack(Blocks.field_150335_W,1) });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.granadaMercenaria_Obsidiana, 16, 0), new Object[] { "BSB", "BGB", "APA", 'A', new ItemStack(TaldaTroItems.aceroMercenario, 1), 'B',new ItemStack(TaldaTroItems.obsidianaMercenaria,1), 
			'S',new ItemStack(Items.field_151068_bn,1,16), 'H',new ItemStack(Items.field_151042_j,1), 'P',new ItemStack(Items.field_151016_H,1), 'G', new ItemStack(Blocks.field_150335_W,1) });
		
		
		
		// A line of inertebarradeCarbon runs diagonally from the bottom-left to the top-right
		// cell. carbonoMercenario sits on one side of it and cuerdamercenaria on the other, and
		// the other two corners stay empty. Output damage is 1.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.arcoMercenario, 1 ,1), new Object[] { " Cb", "CbW", "bW ", 'W', TaldaTroItems.cuerdamercenaria, 'C', TaldaTroItems.carbonoMercenario, 'b', TaldaTroItems.inertebarradeCarbon});
		// The wooden bow takes three Items.field_151055_y curving through the left and middle
		// cells and one cuerdamercenaria at the right of the middle row.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.arcoMercenarioDeMadera, 1 ,1), new Object[] { " S ", "S W", " S ", 'W', TaldaTroItems.cuerdamercenaria, 'S', Items.field_151055_y , 'b', TaldaTroItems.inertebarradeCarbon});
		// The crossbow layout fills every cell. This one yields damage 0, while the wooden
		// crossbow below yields damage 1.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.vallestaMercenaria, 1 ,0), new Object[] { "Cbb", "bCW", "bWC", 'W', TaldaTroItems.cuerdamercenaria, 'C', TaldaTroItems.carbonoMercenario, 'b', TaldaTroItems.inertebarradeCarbon});
		// Blocks.field_150344_f runs down the main diagonal, with Items.field_151055_y above it
		// and cuerdamercenaria below, filling every cell.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.vallestaMercenariaDeMadera, 1 ,1), new Object[] { "MSS", "SMW", "SWM", 'W', TaldaTroItems.cuerdamercenaria, 'S', Items.field_151055_y , 'M',Blocks.field_150344_f, 'B', TaldaTroItems.inertebarradeCarbon});
		// Gives a vanilla item, sixteen Items.field_151032_g, from three Items.field_151145_ak,
		// four Items.field_151055_y and two Items.field_151008_G. The four recipes after it use
		// the same shape with their own tip material and carbon parts.
		GameRegistry.addRecipe(new ItemStack(Items.field_151032_g, 16), new Object[] {"AAA", "bbb", "CbC", 'A', Items.field_151145_ak, 'C', Items.field_151008_G, 'b', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.flechaMercenariaAcero, 16), new Object[] {"AAA", "bbb", "CbC", 'A', TaldaTroItems.aceroMercenario, 'C', TaldaTroItems.carbonoMercenario, 'b', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.flechaMercenariaRedstone, 16), new Object[] {"RRR", "bbb", "CbC", 'R', TaldaTroItems.redstoneMercenaria, 'C', TaldaTroItems.carbonoMercenario, 'b', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.flechaMercenariaObsidiana, 16), new Object[] {"OOO", "bbb", "CbC", 'O', TaldaTroItems.obsidianaMercenaria, 'C', TaldaTroItems.carbonoMercenario, 'b', TaldaTroItems.inertebarradeCarbon});
		// The explosive arrow takes a single Blocks.field_150335_W in the top middle and leaves
		// the top corners empty, where the other arrows fill the whole top row.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.flechaMercenariaExplosiva, 16), new Object[] {" T ", "bbb", "CbC", 'T', Blocks.field_150335_W, 'C', TaldaTroItems.carbonoMercenario, 'b', TaldaTroItems.inertebarradeCarbon});
		
		// Two Items.field_151042_j sit around Items.field_151100_aR, pinned at damage 1, in the
		// centre column.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.extintorMercenario, 1 ,0), new Object[] { " H ", " R ", " H ", 'H', new ItemStack(Items.field_151042_j, 1,0), 'R', new ItemStack(Items.field_151100_aR, 1,1) });
		// Long shears: two aceroMercenario, two inertebarradeCarbon and one Items.field_151042_j
		// in the centre, with the four corners empty.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.tijeraslargasMercenarias, 1 ,0), new Object[] { " A ", "PHA", " P ", 'H', new ItemStack(Items.field_151042_j, 1,0), 'P',  new ItemStack(TaldaTroItems.inertebarradeCarbon, 1) , 'A',  new ItemStack(TaldaTroItems.aceroMercenario, 1) });
		// Fills every cell: five aceroMercenario along the top row and right column, two
		// barradeAcero, one Items.field_151042_j in the centre and redstoneMercenaria bottom left.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.taladroMercenario, 1 ,0), new Object[] { "AAA", "BHA", "RBA", 'B', new ItemStack(TaldaTroItems.barradeAcero, 1,0), 'H', Items.field_151042_j, 'P', new ItemStack(TaldaTroItems.inertebarradeCarbon, 1) , 'A',  new ItemStack(TaldaTroItems.aceroMercenario, 1), 'R',  new ItemStack(TaldaTroItems.redstoneMercenaria, 1) });
		// taladroPerforador at damage 1: aceroMercenario in the top middle, barradeAcero between
		// two inertebarradeCarbon, and redstoneMercenaria between two carbonoMercenario on the
		// bottom row.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.taladroPerforador, 1 ,1), new Object[] { " A ", "PBP", "CRC", 'B', new ItemStack(TaldaTroItems.barradeAcero, 1,0), 'H',Items.field_151042_j, 
			'P', new ItemStack(TaldaTroItems.inertebarradeCarbon, 1) , 'A',  new ItemStack(TaldaTroItems.aceroMercenario, 1), 'R',  new ItemStack(TaldaTroItems.redstoneMercenaria, 1), 'C',  new ItemStack(TaldaTroItems.carbonoMercenario, 1) });
		
		// The saw takes five aceroMercenario, Items.field_151042_j in the centre,
		// redstoneMercenaria in the bottom middle and barradeAcero in the bottom right. Only the
		// top-left cell stays empty.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.sierraMercenaria, 1 ,0), new Object[] { " AA", "AHA", "ARB", 'B', new ItemStack(TaldaTroItems.barradeAcero, 1,0), 'H',Items.field_151042_j, 'A',  new ItemStack(TaldaTroItems.aceroMercenario, 1), 'R',  new ItemStack(TaldaTroItems.redstoneMercenaria, 1)});
		
		
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.suspensionderedstone, 1 ,0), new Object[] { "RRR", "RWR", "RRR", 'W', Items.field_151068_bn, 'R', Items.field_151137_ax });
		// Sixteen dinamita from one Items.field_151007_F, one Blocks.field_150335_W and one
		// Items.field_151137_ax stacked in the centre column.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.dinamita, 16 ,0), new Object[] { " S ", " T ", " R ", 'B', new ItemStack(TaldaTroItems.barradeAcero, 1,0), 'H',Items.field_151042_j, 'T', Blocks.field_150335_W, 'S', Items.field_151007_F, 'A',  new ItemStack(TaldaTroItems.aceroMercenario, 1), 'R', Items.field_151137_ax});
		// Eight c4 from one Blocks.field_150335_W with Items.field_151123_aH on its four sides and
		// the corners empty.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.c4, 8 ,0), new Object[] { " S ", "STS", " S ", 'B', new ItemStack(TaldaTroItems.barradeAcero, 1,0), 'H',Items.field_151042_j, 'T', Blocks.field_150335_W, 'S',Items.field_151123_aH, 'A',  new ItemStack(TaldaTroItems.aceroMercenario, 1), 'R', Items.field_151137_ax});
		
		
		// Nine Items.field_151044_h at damage 1 fill the grid for one charcoal block. The
		// shapeless recipe below returns the same nine at damage 1, so the round trip keeps both
		// count and damage.
		GameRegistry.addRecipe(new ItemStack(TaldaTroBlocks.charcoal), new Object[] { "CCC", "CCC", "CCC", 'C', new ItemStack(Items.field_151044_h, 1, 1) });
		
		
		GameRegistry.addShapelessRecipe(new ItemStack(Items.field_151044_h, 9 , 1), new Object[] { new ItemStack(TaldaTroBlocks.charcoal,1) } );
		
		// One Items.field_151015_O, one Items.field_151110_aK and one Items.field_151174_bG in the
		// centre column give one papa. The next recipe fills all three columns in the same order
		// and gives three, the same rate per set.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.papa,1 ,0), new Object[] { " T ", " H ", " P ", 'T', new ItemStack(Items.field_151015_O), 'H', new ItemStack(Items.field_151110_aK), 'P', new ItemStack(Items.field_151174_bG)	});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.papa,3 ,0), new Object[] { "TTT", "HHH", "PPP", 'T', new ItemStack(Items.field_151015_O), 'H', new ItemStack(Items.field_151110_aK), 'P', new ItemStack(Items.field_151174_bG)	});
		// Passing ItemStacks pins the furnace input to damage 0. One yuca gives one yuca_cocida at
		// damage 0 with 0.7 experience.
		GameRegistry.addSmelting(new ItemStack(TaldaTroItems.yuca,1 ,0), new ItemStack(TaldaTroItems.yuca_cocida,1 ,0), 0.7F);
		GameRegistry.addSmelting(new ItemStack(TaldaTroItems.papa,1 ,0), new ItemStack(TaldaTroItems.papa_cocida,1 ,0), 0.7F);
		
		// Each of the four plant items turns shapelessly into one hierba with its own damage
		// value, 0 to 3. The recipes after them combine those damages into 4 through 10.
		GameRegistry.addShapelessRecipe(new ItemStack(TaldaTroItems.hierba,1 ,0), new Object[] { new ItemStack(TaldaTroItems.hierbaAmarillaPlanta,1) } );
		GameRegistry.addShapelessRecipe(new ItemStack(TaldaTroItems.hierba,1 ,1), new Object[] { new ItemStack(TaldaTroItems.hierbaRojaPlanta,1) } );
		GameRegistry.addShapelessRecipe(new ItemStack(TaldaTroItems.hierba,1 ,2), new Object[] { new ItemStack(TaldaTroItems.hierbaAzulPlanta,1) } );
		GameRegistry.addShapelessRecipe(new ItemStack(TaldaTroItems.hierba,1 ,3), new Object[] { new ItemStack(TaldaTroItems.hierbaVerdePlanta,1) } );
		// Two hierba at damage 3 give damage 4, and three give damage 5. The ingredients are
		// ItemStacks, so each is matched by damage, and a damage-4 hierba is a different
		// ingredient from a damage-3 one.
		GameRegistry.addShapelessRecipe(new ItemStack(TaldaTroItems.hierba,1 ,4), new Object[] { new ItemStack(TaldaTroItems.hierba,1, 3), new ItemStack(TaldaTroItems.hierba,1, 3)} );
		GameRegistry.addShapelessRecipe(new ItemStack(TaldaTroItems.hierba,1 ,5), new Object[] { new ItemStack(TaldaTroItems.hierba,1, 3), new ItemStack(TaldaTroItems.hierba,1, 3), new ItemStack(TaldaTroItems.hierba,1, 3)} );
		// Damage 3 and damage 1 together give damage 6, and the order of cells does not matter in
		// a shapeless recipe.
		GameRegistry.addShapelessRecipe(new ItemStack(TaldaTroItems.hierba,1 ,6), new Object[] { new ItemStack(TaldaTroItems.hierba,1, 3), new ItemStack(TaldaTroItems.hierba,1, 1)} );
		GameRegistry.addShapelessRecipe(new ItemStack(TaldaTroItems.hierba,1 ,7), new Object[] { new ItemStack(TaldaTroItems.hierba,1, 3), new ItemStack(TaldaTroItems.hierba,1, 3),new ItemStack(TaldaTroItems.hierba,1, 1)} );
		// A second route to damage 7 that agrees with the first. Damage 4 is made from two
		// damage-3 items, so one damage-4 plus one damage-1 holds the same contents as the
		// three-item recipe above.
		GameRegistry.addShapelessRecipe(new ItemStack(TaldaTroItems.hierba,1 ,7), new Object[] { new ItemStack(TaldaTroItems.hierba,1, 4), new ItemStack(TaldaTroItems.hierba,1, 1)} );
		GameRegistry.addShapelessRecipe(new ItemStack(TaldaTroItems.hierba,1 ,8), new Object[] { new ItemStack(TaldaTroItems.hierba,1, 3), new ItemStack(TaldaTroItems.hierba,1, 2)} );
		GameRegistry.addShapelessRecipe(new ItemStack(TaldaTroItems.hierba,1 ,9), new Object[] { new ItemStack(TaldaTroItems.hierba,1, 1), new ItemStack(TaldaTroItems.hierba,1, 3), new ItemStack(TaldaTroItems.hierba,1, 2)} );
		// Damage 10 takes one each of damage 1, 0 and 3, while damage 9 takes 1, 3 and 2. The two
		// differ only in damage 0 versus damage 2.
		GameRegistry.addShapelessRecipe(new ItemStack(TaldaTroItems.hierba,1 ,10), new Object[] { new ItemStack(TaldaTroItems.hierba,1, 1), new ItemStack(TaldaTroItems.hierba,1, 0), new ItemStack(TaldaTroItems.hierba,1, 3)} );
		
		// Three Blocks.field_150331_J across the top and six Blocks.field_180407_aO below fill the
		// grid for one reja00.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.reja00,1), new Object[] {"PPP", "RRR", "RRR", 'P', Blocks.field_150331_J, 'R', Blocks.field_180407_aO });
		//ARMADURA DE LANA
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.chalecoDeLanaAzul, 1), new Object[] {"L L", "LLL", "LLL", 'L', Blocks.field_150325_L});
		// The trousers take seven Blocks.field_150325_L: the top row and both outer columns, with
		// the lower two cells of the centre column empty.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pantalonDeLanaAzul, 1), new Object[] {"LLL", "L L", "L L", 'L', Blocks.field_150325_L});

		// The blue vest's eight-cell shape, with the centre cell given to Items.field_151100_aR at
		// damage 1. The centre must hold that exact damage.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.chalecoDeLanaRoja, 1), new Object[] {"L L", "LTL", "LLL", 'T', new ItemStack(Items.field_151100_aR,1,1),'L', Blocks.field_150325_L});
		// The red trousers also fill the centre, which is empty in the blue version, with
		// Items.field_151100_aR at damage 1.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pantalonDeLanaRoja, 1), new Object[] {"LLL", "LTL", "L L", 'T', new ItemStack(Items.field_151100_aR,1,1), 'L', Blocks.field_150325_L});

		// Black vest: three Blocks.field_150325_L across the middle row and one in the bottom
		// middle, with carbonoMercenario in all four corners.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.chalecoDeLanaNegra, 1), new Object[] {"C C", "LLL", "CLC", 'C', TaldaTroItems.carbonoMercenario , 'T', new ItemStack(Items.field_151100_aR,1), 'L', Blocks.field_150325_L});

		
		// chalecoTacticoS is the black vest with aceroMercenario in the top-middle cell, so all
		// nine cells are filled.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.chalecoTacticoS, 1), new Object[] {"CAC", "LLL", "CLC", 'C', TaldaTroItems.carbonoMercenario , 'A', TaldaTroItems.aceroMercenario , 'T', new ItemStack(Items.field_151100_aR,1), 'L', Blocks.field_150325_L});

		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.chalecoTacticoS, 1), new Object[] {"CAC", "LLL", "CLC", 'C', TaldaTroItems.carbonoMercenario , 'A', TaldaTroItems.aceroMercenario , 'T', new ItemStack(Items.field_151100_aR,1), 'L', Blocks.field_150325_L});
		
		// chalecoTacticoG uses five steel cells: the top row and both bottom corners.
		// Blocks.field_150325_L fills the middle row and the bottom middle.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.chalecoTacticoG, 1), new Object[] {"AAA", "LLL", "ALA", 'C', TaldaTroItems.carbonoMercenario , 'A', TaldaTroItems.aceroMercenario , 'T', new ItemStack(Items.field_151100_aR,1), 'L', Blocks.field_150325_L});

		
		// Only two cells are used: Items.field_151116_aA in the centre and Items.field_151007_F to
		// its right, or to its left when mirrored. All other cells must be empty.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.chalecoCarcaj, 1), new Object[] {"   ", " LS", "   ", 'S', Items.field_151007_F, 'C', TaldaTroItems.carbonoMercenario , 'A', TaldaTroItems.aceroMercenario , 'T', new ItemStack(Items.field_151100_aR,1), 'L', Items.field_151116_aA});

		
		// chalecoBackpack00 takes five Items.field_151116_aA in a U, with two Items.field_151007_F
		// in the top corners. chalecoBackpack01 on the next line keeps the shape and uses
		// Blocks.field_150325_L instead.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.chalecoBackpack00, 1), new Object[] {"S S", "L L", "LLL", 'C', TaldaTroItems.carbonoMercenario , 'A', TaldaTroItems.aceroMercenario , 'T', new ItemStack(Items.field_151100_aR,1), 'S', Items.field_151007_F, 'L', Items.field_151116_aA, 'W', Blocks.field_150325_L});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.chalecoBackpack01, 1), new Object[] {"S S", "W W", "WWW", 'C', TaldaTroItems.carbonoMercenario , 'A', TaldaTroItems.aceroMercenario , 'T', new ItemStack(Items.field_151100_aR,1), 'S', Items.field_151007_F, 'L', Items.field_151116_aA, 'W', Blocks.field_150325_L});

		// chalecoBackpack02 keeps that shape with cuerdamercenaria in the top corners and five
		// carbonoMercenario, and fills the centre with aceroMercenario.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.chalecoBackpack02, 1), new Object[] {"M M", "CAC", "CCC", 'C', TaldaTroItems.carbonoMercenario , 'M', TaldaTroItems.cuerdamercenaria, 'A', TaldaTroItems.aceroMercenario , 'T', new ItemStack(Items.field_151100_aR,1), 'S', Items.field_151007_F, 'L', Items.field_151116_aA, 'W', Blocks.field_150325_L});
		
		
		
		// Black trousers: three Blocks.field_150325_L and carbonoMercenario in all four corners,
		// with the centre and bottom middle empty.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pantalonDeLanaNegra, 1), new Object[] {"CLC", "L L", "C C", 'C', TaldaTroItems.carbonoMercenario , 'T', new ItemStack(Items.field_151100_aR,1), 'L', Blocks.field_150325_L});
		
		// The boots leave the top row empty, so the four Blocks.field_150325_L must sit in the
		// outer cells of the lower two rows. The carbon and steel boots below use the same shape.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.botasDeLana, 1), new Object[] {"   ", "L L", "L L", 'L', Blocks.field_150325_L});

		
		//ARMADURA DE CARBONO
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.chalecoDeCarbono, 1), new Object[] {"C C", "CCC", "CCC", 'C', TaldaTroItems.carbonoMercenario , 'T', new ItemStack(Items.field_151100_aR,1), 'L', Blocks.field_150325_L});

		// The carbon set repeats the wool shapes cell for cell with carbonoMercenario. The
		// trousers' seven items cost fifty-six Items.field_151044_h.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pantalonDeCarbono, 1), new Object[] {"CCC", "C C", "C C", 'C', TaldaTroItems.carbonoMercenario , 'T', new ItemStack(Items.field_151100_aR,1), 'L', Blocks.field_150325_L});
		
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.botasDeCarbono, 1), new Object[] {"   ", "C C", "C C", 'C', TaldaTroItems.carbonoMercenario , 'L', Blocks.field_150325_L});
		
		
		//ARMADURA DE ACERO
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cascoDeAcero, 1), new Object[] {"CCC", "C C", "   ", 'C', TaldaTroItems.aceroMercenario , 'T', new ItemStack(Items.field_151100_aR,1), 'L', Blocks.field_150325_L});
		
		// The steel set reuses the carbon shapes with aceroMercenario. The helmet above uses only
		// the top two rows, five items.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.chalecoDeAcero, 1), new Object[] {"C C", "CCC", "CCC", 'C', TaldaTroItems.aceroMercenario , 'T', new ItemStack(Items.field_151100_aR,1), 'L', Blocks.field_150325_L});

		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pantalonDeAcero, 1), new Object[] {"CCC", "C C", "C C", 'C', TaldaTroItems.aceroMercenario , 'T', new ItemStack(Items.field_151100_aR,1), 'L', Blocks.field_150325_L});
		
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.botasDeAcero, 1), new Object[] {"   ", "C C", "C C", 'C', TaldaTroItems.aceroMercenario , 'L', Blocks.field_150325_L});

		
		//PUERTAS

		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.puertaMercenaria3x3,1 ,0), new Object[] { "   ", "   ", "PPP", 'P',Items.field_179570_aq });
		// Each door variant takes three of one item across the bottom row, with the top two rows
		// empty. In this series, the ingredient item alone decides the output damage, from 0 to 6.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.puertaMercenaria3x3, 1, 1), new Object[] { "   ", "   ", "PPP", 'P', Items.field_179569_ar   });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.puertaMercenaria3x3, 1, 2), new Object[] { "   ", "   ", "PPP", 'P', Items.field_179568_as   });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.puertaMercenaria3x3, 1, 3), new Object[] { "   ", "   ", "PPP", 'P', Items.field_179567_at   });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.puertaMercenaria3x3, 1, 4), new Object[] { "   ", "   ", "PPP", 'P', Items.field_179572_au   });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.puertaMercenaria3x3, 1, 5), new Object[] { "   ", "   ", "PPP", 'P', Items.field_179571_av   });
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.puertaMercenaria3x3, 1, 6), new Object[] { "   ", "   ", "PPP", 'P', Items.field_151139_aw   });
		// The last variant, damage 7, takes six Blocks.field_150411_aY in the lower two rows
		// instead of three items in the bottom row.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.puertaMercenaria3x3, 1, 7), new Object[] { "   ", "PPP", "PPP", 'P', Blocks.field_150411_aY   });

		
		
		// This pattern is one character wide and three tall, so it can sit in any of the three
		// columns. Three Blocks.field_150344_f at damage 0 give nine slabRoble00. Each following
		// line uses the next damage, 1 to 5, and its own slab block.
		GameRegistry.addRecipe(new ItemStack(TaldaTroBlocks.slabRoble00,9 ,0), new Object[] { "P", "P", "P", 'P', new ItemStack(Blocks.field_150344_f,1,0)});
		GameRegistry.addRecipe(new ItemStack(TaldaTroBlocks.slabPicea00,9 ,0), new Object[] { "P", "P", "P", 'P', new ItemStack(Blocks.field_150344_f,1,1)});
		GameRegistry.addRecipe(new ItemStack(TaldaTroBlocks.slabAbedul00,9 ,0), new Object[] { "P", "P", "P", 'P', new ItemStack(Blocks.field_150344_f,1,2)});
		GameRegistry.addRecipe(new ItemStack(TaldaTroBlocks.slabJungla00,9 ,0), new Object[] { "P", "P", "P", 'P', new ItemStack(Blocks.field_150344_f,1,3)});
		GameRegistry.addRecipe(new ItemStack(TaldaTroBlocks.slabAcacia00,9 ,0), new Object[] { "P", "P", "P", 'P', new ItemStack(Blocks.field_150344_f,1,4)});
		GameRegistry.addRecipe(new ItemStack(TaldaTroBlocks.slabRobleOscuro00,9 ,0), new Object[] { "P", "P", "P", 'P', new ItemStack(Blocks.field_150344_f,1,5)});
		
		// A two-wide, one-tall pattern fits six places: two horizontal offsets in each of three
		// rows. Two Blocks.field_150415_aT give two verticalTrapdoorM00.
		GameRegistry.addRecipe(new ItemStack(TaldaTroBlocks.verticalTrapdoorM00,2 ,0), new Object[] { "PP", 'P', Blocks.field_150415_aT });
		
		//HOES
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_acero_acero), new Object[] { " MM", " P ", " P ", 'M', TaldaTroItems.aceroMercenario, 'P', TaldaTroItems.barradeAcero});
		// A head of carbonoMercenario costs sixteen Items.field_151044_h through the
		// compress-and-smelt route, eight per item.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_acero_carbono), new Object[] { " MM", " P ", " P ", 'M', TaldaTroItems.carbonoMercenario, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_acero_diamante), new Object[] { " MM", " P ", " P ", 'M', Items.field_151045_i, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_acero_esmeralda), new Object[] { " MM", " P ", " P ", 'M', Items.field_151166_bC, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_acero_hierro), new Object[] { " MM", " P ", " P ", 'M', Items.field_151042_j, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_acero_madera), new Object[] { " MM", " P ", " P ", 'M', Blocks.field_150344_f, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_acero_nokia), new Object[] { " MM", " P ", " P ", 'M', TaldaTroItems.nokiaMercenaria, 'P', TaldaTroItems.barradeAcero});
		// Two obsidianaMercenaria come to four Blocks.field_150343_Z, since the furnace returns
		// four units for eight blocks.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_acero_obsidiana), new Object[] { " MM", " P ", " P ", 'M', TaldaTroItems.obsidianaMercenaria, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_acero_oro), new Object[] { " MM", " P ", " P ", 'M', Items.field_151043_k, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_acero_piedra), new Object[] { " MM", " P ", " P ", 'M', Blocks.field_150347_e, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_acero_redstone), new Object[] { " MM", " P ", " P ", 'M', TaldaTroItems.redstoneMercenaria, 'P', TaldaTroItems.barradeAcero});
		
		// The same eleven heads with barradeHierro handles. The two bars in each hoe cost one
		// Items.field_151042_j.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_hierro_acero), new Object[] { " MM", " P ", " P ", 'M', TaldaTroItems.aceroMercenario, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_hierro_carbono), new Object[] { " MM", " P ", " P ", 'M', TaldaTroItems.carbonoMercenario, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_hierro_diamante), new Object[] { " MM", " P ", " P ", 'M', Items.field_151045_i, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_hierro_esmeralda), new Object[] { " MM", " P ", " P ", 'M', Items.field_151166_bC, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_hierro_hierro), new Object[] { " MM", " P ", " P ", 'M', Items.field_151042_j, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_hierro_madera), new Object[] { " MM", " P ", " P ", 'M', Blocks.field_150344_f, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_hierro_nokia), new Object[] { " MM", " P ", " P ", 'M', TaldaTroItems.nokiaMercenaria, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_hierro_obsidiana), new Object[] { " MM", " P ", " P ", 'M', TaldaTroItems.obsidianaMercenaria, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_hierro_oro), new Object[] { " MM", " P ", " P ", 'M', Items.field_151043_k, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_hierro_piedra), new Object[] { " MM", " P ", " P ", 'M', Blocks.field_150347_e, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_hierro_redstone), new Object[] { " MM", " P ", " P ", 'M', TaldaTroItems.redstoneMercenaria, 'P', TaldaTroItems.barradeHierro});
		
		// inertebarradeCarbon handles: the two bars cost one carbonoMercenario.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_carbono_acero), new Object[] { " MM", " P ", " P ", 'M', TaldaTroItems.aceroMercenario, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_carbono_carbono), new Object[] { " MM", " P ", " P ", 'M', TaldaTroItems.carbonoMercenario, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_carbono_diamante), new Object[] { " MM", " P ", " P ", 'M', Items.field_151045_i, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_carbono_esmeralda), new Object[] { " MM", " P ", " P ", 'M', Items.field_151166_bC, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_carbono_hierro), new Object[] { " MM", " P ", " P ", 'M', Items.field_151042_j, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_carbono_madera), new Object[] { " MM", " P ", " P ", 'M', Blocks.field_150344_f, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_carbono_nokia), new Object[] { " MM", " P ", " P ", 'M', TaldaTroItems.nokiaMercenaria, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_carbono_obsidiana), new Object[] { " MM", " P ", " P ", 'M', TaldaTroItems.obsidianaMercenaria, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_carbono_oro), new Object[] { " MM", " P ", " P ", 'M', Items.field_151043_k, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_carbono_piedra), new Object[] { " MM", " P ", " P ", 'M', Blocks.field_150347_e, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_carbono_redstone), new Object[] { " MM", " P ", " P ", 'M', TaldaTroItems.redstoneMercenaria, 'P', TaldaTroItems.inertebarradeCarbon});
		
		// Wooden-handle hoes take two Items.field_151055_y directly, with no bar step.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_madera_acero), new Object[] { " MM", " P ", " P ", 'M', TaldaTroItems.aceroMercenario, 'P',Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_madera_carbono), new Object[] { " MM", " P ", " P ", 'M', TaldaTroItems.carbonoMercenario, 'P',Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_madera_diamante), new Object[] { " MM", " P ", " P ", 'M', Items.field_151045_i, 'P',Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_madera_esmeralda), new Object[] { " MM", " P ", " P ", 'M', Items.field_151166_bC, 'P',Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_madera_hierro), new Object[] { " MM", " P ", " P ", 'M', Items.field_151042_j, 'P',Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_madera_madera), new Object[] { " MM", " P ", " P ", 'M', Blocks.field_150344_f, 'P',Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_madera_nokia), new Object[] { " MM", " P ", " P ", 'M', TaldaTroItems.nokiaMercenaria, 'P',Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_madera_obsidiana), new Object[] { " MM", " P ", " P ", 'M', TaldaTroItems.obsidianaMercenaria, 'P',Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_madera_oro), new Object[] { " MM", " P ", " P ", 'M', Items.field_151043_k, 'P',Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_madera_piedra), new Object[] { " MM", " P ", " P ", 'M', Blocks.field_150347_e, 'P',Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hoe_madera_redstone), new Object[] { " MM", " P ", " P ", 'M', TaldaTroItems.redstoneMercenaria, 'P',Items.field_151055_y});
		
		
		//OTHER

		
		
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.camaEl,1), new Object[] { "CCR", "RIC", "IRC", 'C', TaldaTroItems.carbonoMercenario, 'I', TaldaTroItems.barradeAcero, 'R', TaldaTroItems.redstoneMercenaria} );
		// Three barradeAcero run down the centre column, with aceroMercenario in the top-right and
		// bottom-left corners.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.patadecabra,1), new Object[] { " PM", " P ", "MP ", 'M', TaldaTroItems.aceroMercenario, 'P', TaldaTroItems.barradeAcero} );
		
		
		
		
		//CUCHILLOS O ESPADAS P

		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cuchillomercenario,1), new Object[] { "   ", " M ", " P ", 'M', TaldaTroItems.aceroMercenario, 'P', TaldaTroItems.barradeAcero} );
		// cuchilloTactico is the knife pattern with carbonoMercenario added to the right of the
		// handle. Both knives leave the top row empty, so they sit in the lower two rows.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.cuchilloTactico,1), new Object[] { "   ", " M ", " PC", 'M', TaldaTroItems.aceroMercenario,'C', TaldaTroItems.carbonoMercenario, 'P', TaldaTroItems.barradeAcero} );

		
		//ESPADASINNOVACION
		//ACERO
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_acero_acero), new Object[] { " M ", " M ", " P ", 'M', TaldaTroItems.aceroMercenario, 'P', TaldaTroItems.barradeAcero});
		// Swords stack two head items over one handle in the centre column. Each of the eleven
		// lines per handle changes only the 'M' item.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_acero_carbono), new Object[] { " M ", " M ", " P ", 'M', TaldaTroItems.carbonoMercenario, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_acero_diamante), new Object[] { " M ", " M ", " P ", 'M', Items.field_151045_i, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_acero_esmeralda), new Object[] { " M ", " M ", " P ", 'M', Items.field_151166_bC, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_acero_hierro), new Object[] { " M ", " M ", " P ", 'M', Items.field_151042_j, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_acero_madera), new Object[] { " M ", " M ", " P ", 'M', Blocks.field_150344_f, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_acero_nokia), new Object[] { " M ", " M ", " P ", 'M', TaldaTroItems.nokiaMercenaria, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_acero_obsidiana), new Object[] { " M ", " M ", " P ", 'M', TaldaTroItems.obsidianaMercenaria, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_acero_oro), new Object[] { " M ", " M ", " P ", 'M', Items.field_151043_k, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_acero_piedra), new Object[] { " M ", " M ", " P ", 'M', Blocks.field_150347_e, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_acero_redstone), new Object[] { " M ", " M ", " P ", 'M', TaldaTroItems.redstoneMercenaria, 'P', TaldaTroItems.barradeAcero});
		
		
		//ESPADAS BOBAS
		
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espadaB_acero_diamante), new Object[] { " M ", " M ", " P ", 'M', Items.field_151045_i, 'P', TaldaTroItems.barradeAcero});
		
		//HIERRO
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_hierro_acero), new Object[] { " M ", " M ", " P ", 'M', TaldaTroItems.aceroMercenario, 'P', TaldaTroItems.barradeHierro});
		// barradeHierro handles, with the eleven heads in the same order as the barradeAcero
		// swords.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_hierro_carbono), new Object[] { " M ", " M ", " P ", 'M', TaldaTroItems.carbonoMercenario, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_hierro_diamante), new Object[] { " M ", " M ", " P ", 'M', Items.field_151045_i, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_hierro_esmeralda), new Object[] { " M ", " M ", " P ", 'M', Items.field_151166_bC, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_hierro_hierro), new Object[] { " M ", " M ", " P ", 'M', Items.field_151042_j, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_hierro_madera), new Object[] { " M ", " M ", " P ", 'M', Blocks.field_150344_f, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_hierro_nokia), new Object[] { " M ", " M ", " P ", 'M', TaldaTroItems.nokiaMercenaria, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_hierro_obsidiana), new Object[] { " M ", " M ", " P ", 'M', TaldaTroItems.obsidianaMercenaria, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_hierro_oro), new Object[] { " M ", " M ", " P ", 'M', Items.field_151043_k, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_hierro_piedra), new Object[] { " M ", " M ", " P ", 'M', Blocks.field_150347_e, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_hierro_redstone), new Object[] { " M ", " M ", " P ", 'M', TaldaTroItems.redstoneMercenaria, 'P', TaldaTroItems.barradeHierro});

		//ESPADAS BOBAS
		
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espadaB_hierro_diamante), new Object[] { " M ", " M ", " P ", 'M', Items.field_151045_i, 'P', TaldaTroItems.barradeHierro});
		
		//CARBONO
		
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espadaB_carbono_diamante), new Object[] { " M ", " M ", " P ", 'M', Items.field_151045_i, 'P', TaldaTroItems.inertebarradeCarbon});
		
		// inertebarradeCarbon handles, same head order. A carbon-on-carbon sword here costs two
		// carbonoMercenario for the head and half of one for the bar.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_carbono_acero), new Object[] { " M ", " M ", " P ", 'M', TaldaTroItems.aceroMercenario, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_carbono_carbono), new Object[] { " M ", " M ", " P ", 'M', TaldaTroItems.carbonoMercenario, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_carbono_diamante), new Object[] { " M ", " M ", " P ", 'M', Items.field_151045_i, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_carbono_esmeralda), new Object[] { " M ", " M ", " P ", 'M', Items.field_151166_bC, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_carbono_hierro), new Object[] { " M ", " M ", " P ", 'M', Items.field_151042_j, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_carbono_madera), new Object[] { " M ", " M ", " P ", 'M', Blocks.field_150344_f, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_carbono_nokia), new Object[] { " M ", " M ", " P ", 'M', TaldaTroItems.nokiaMercenaria, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_carbono_obsidiana), new Object[] { " M ", " M ", " P ", 'M', TaldaTroItems.obsidianaMercenaria, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_carbono_oro), new Object[] { " M ", " M ", " P ", 'M', Items.field_151043_k, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_carbono_piedra), new Object[] { " M ", " M ", " P ", 'M', Blocks.field_150347_e, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_carbono_redstone), new Object[] { " M ", " M ", " P ", 'M', TaldaTroItems.redstoneMercenaria, 'P', TaldaTroItems.inertebarradeCarbon});
		
		//MADERA 
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espadaB_madera_diamante), new Object[] { " M ", " M ", " P ", 'M', Items.field_151045_i, 'P', Items.field_151055_y});
		
		
		// Wooden handles from Items.field_151055_y. 'M' names a single item, so a sword whose two
		// head cells hold different materials matches no recipe in this group.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_madera_acero), new Object[] { " M ", " M ", " P ", 'M', TaldaTroItems.aceroMercenario, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_madera_carbono), new Object[] { " M ", " M ", " P ", 'M', TaldaTroItems.carbonoMercenario, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_madera_diamante), new Object[] { " M ", " M ", " P ", 'M', Items.field_151045_i, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_madera_esmeralda), new Object[] { " M ", " M ", " P ", 'M', Items.field_151166_bC, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_madera_hierro), new Object[] { " M ", " M ", " P ", 'M', Items.field_151042_j, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_madera_madera), new Object[] { " M ", " M ", " P ", 'M', Blocks.field_150344_f, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_madera_nokia), new Object[] { " M ", " M ", " P ", 'M', TaldaTroItems.nokiaMercenaria, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_madera_obsidiana), new Object[] { " M ", " M ", " P ", 'M', TaldaTroItems.obsidianaMercenaria, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_madera_oro), new Object[] { " M ", " M ", " P ", 'M', Items.field_151043_k, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_madera_piedra), new Object[] { " M ", " M ", " P ", 'M', Blocks.field_150347_e, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.espada_madera_redstone), new Object[] { " M ", " M ", " P ", 'M', TaldaTroItems.redstoneMercenaria, 'P', Items.field_151055_y});
		
		//PALAS O MIERDA DE EXCAVACION
		
		//ACERO
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_acero_acero), new Object[] { " M ", " P ", " P ", 'M', TaldaTroItems.aceroMercenario, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_acero_carbono), new Object[] { " M ", " P ", " P ", 'M', TaldaTroItems.carbonoMercenario, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_acero_diamante), new Object[] { " M ", " P ", " P ", 'M', Items.field_151045_i, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_acero_esmeralda), new Object[] { " M ", " P ", " P ", 'M', Items.field_151166_bC, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_acero_hierro), new Object[] { " M ", " P ", " P ", 'M', Items.field_151042_j, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_acero_madera), new Object[] { " M ", " P ", " P ", 'M', Blocks.field_150344_f, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_acero_nokia), new Object[] { " M ", " P ", " P ", 'M', TaldaTroItems.nokiaMercenaria, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_acero_obsidiana), new Object[] { " M ", " P ", " P ", 'M', TaldaTroItems.obsidianaMercenaria, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_acero_oro), new Object[] { " M ", " P ", " P ", 'M', Items.field_151043_k, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_acero_piedra), new Object[] { " M ", " P ", " P ", 'M', Blocks.field_150347_e, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_acero_redstone), new Object[] { " M ", " P ", " P ", 'M', TaldaTroItems.redstoneMercenaria, 'P', TaldaTroItems.barradeAcero});
		
		//HIERRO
		
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_hierro_acero), new Object[] { " M ", " P ", " P ", 'M', TaldaTroItems.aceroMercenario, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_hierro_carbono), new Object[] { " M ", " P ", " P ", 'M', TaldaTroItems.carbonoMercenario, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_hierro_diamante), new Object[] { " M ", " P ", " P ", 'M', Items.field_151045_i, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_hierro_esmeralda), new Object[] { " M ", " P ", " P ", 'M', Items.field_151166_bC, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_hierro_hierro), new Object[] { " M ", " P ", " P ", 'M', Items.field_151042_j, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_hierro_madera), new Object[] { " M ", " P ", " P ", 'M', Blocks.field_150344_f, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_hierro_nokia), new Object[] { " M ", " P ", " P ", 'M', TaldaTroItems.nokiaMercenaria, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_hierro_obsidiana), new Object[] { " M ", " P ", " P ", 'M', TaldaTroItems.obsidianaMercenaria, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_hierro_oro), new Object[] { " M ", " P ", " P ", 'M', Items.field_151043_k, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_hierro_piedra), new Object[] { " M ", " P ", " P ", 'M', Blocks.field_150347_e, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_hierro_redstone), new Object[] { " M ", " P ", " P ", 'M', TaldaTroItems.redstoneMercenaria, 'P', TaldaTroItems.barradeHierro});
		
		//CARBONO
		
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_carbono_acero), new Object[] { " M ", " P ", " P ", 'M', TaldaTroItems.aceroMercenario, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_carbono_carbono), new Object[] { " M ", " P ", " P ", 'M', TaldaTroItems.carbonoMercenario, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_carbono_diamante), new Object[] { " M ", " P ", " P ", 'M', Items.field_151045_i, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_carbono_esmeralda), new Object[] { " M ", " P ", " P ", 'M', Items.field_151166_bC, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_carbono_hierro), new Object[] { " M ", " P ", " P ", 'M', Items.field_151042_j, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_carbono_madera), new Object[] { " M ", " P ", " P ", 'M', Blocks.field_150344_f, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_carbono_nokia), new Object[] { " M ", " P ", " P ", 'M', TaldaTroItems.nokiaMercenaria, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_carbono_obsidiana), new Object[] { " M ", " P ", " P ", 'M', TaldaTroItems.obsidianaMercenaria, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_carbono_oro), new Object[] { " M ", " P ", " P ", 'M', Items.field_151043_k, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_carbono_piedra), new Object[] { " M ", " P ", " P ", 'M', Blocks.field_150347_e, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_carbono_redstone), new Object[] { " M ", " P ", " P ", 'M', TaldaTroItems.redstoneMercenaria, 'P', TaldaTroItems.inertebarradeCarbon});
		
		//MADERA 
		
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_madera_acero), new Object[] { " M ", " P ", " P ", 'M', TaldaTroItems.aceroMercenario, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_madera_carbono), new Object[] { " M ", " P ", " P ", 'M', TaldaTroItems.carbonoMercenario, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_madera_diamante), new Object[] { " M ", " P ", " P ", 'M', Items.field_151045_i, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_madera_esmeralda), new Object[] { " M ", " P ", " P ", 'M', Items.field_151166_bC, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_madera_hierro), new Object[] { " M ", " P ", " P ", 'M', Items.field_151042_j, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_madera_madera), new Object[] { " M ", " P ", " P ", 'M', Blocks.field_150344_f, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_madera_nokia), new Object[] { " M ", " P ", " P ", 'M', TaldaTroItems.nokiaMercenaria, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_madera_obsidiana), new Object[] { " M ", " P ", " P ", 'M', TaldaTroItems.obsidianaMercenaria, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_madera_oro), new Object[] { " M ", " P ", " P ", 'M', Items.field_151043_k, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_madera_piedra), new Object[] { " M ", " P ", " P ", 'M', Blocks.field_150347_e, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pala_madera_redstone), new Object[] { " M ", " P ", " P ", 'M', TaldaTroItems.redstoneMercenaria, 'P', Items.field_151055_y});
		
		
		//PICAS O PICOS
		
		//ACERO
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_acero_acero), new Object[] { "MMM", " P ", " P ", 'M', TaldaTroItems.aceroMercenario, 'P', TaldaTroItems.barradeAcero});
		// Worked cost: three carbonoMercenario are twenty-four Items.field_151044_h, plus two
		// barradeAcero from one aceroMercenario.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_acero_carbono), new Object[] { "MMM", " P ", " P ", 'M', TaldaTroItems.carbonoMercenario, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_acero_diamante), new Object[] { "MMM", " P ", " P ", 'M', Items.field_151045_i, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_acero_esmeralda), new Object[] { "MMM", " P ", " P ", 'M', Items.field_151166_bC, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_acero_hierro), new Object[] { "MMM", " P ", " P ", 'M', Items.field_151042_j, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_acero_madera), new Object[] { "MMM", " P ", " P ", 'M', Blocks.field_150344_f, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_acero_nokia), new Object[] { "MMM", " P ", " P ", 'M', TaldaTroItems.nokiaMercenaria, 'P', TaldaTroItems.barradeAcero});
		// Three obsidianaMercenaria come to six Blocks.field_150343_Z, at two blocks per unit.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_acero_obsidiana), new Object[] { "MMM", " P ", " P ", 'M', TaldaTroItems.obsidianaMercenaria, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_acero_oro), new Object[] { "MMM", " P ", " P ", 'M', Items.field_151043_k, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_acero_piedra), new Object[] { "MMM", " P ", " P ", 'M', Blocks.field_150347_e, 'P', TaldaTroItems.barradeAcero});
		// Three redstoneMercenaria stand for twenty-four Items.field_151137_ax, eight each through
		// redstoneCompresa.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_acero_redstone), new Object[] { "MMM", " P ", " P ", 'M', TaldaTroItems.redstoneMercenaria, 'P', TaldaTroItems.barradeAcero});
		
		//HIERRO
		
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_hierro_acero), new Object[] { "MMM", " P ", " P ", 'M', TaldaTroItems.aceroMercenario, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_hierro_carbono), new Object[] { "MMM", " P ", " P ", 'M', TaldaTroItems.carbonoMercenario, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_hierro_diamante), new Object[] { "MMM", " P ", " P ", 'M', Items.field_151045_i, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_hierro_esmeralda), new Object[] { "MMM", " P ", " P ", 'M', Items.field_151166_bC, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_hierro_hierro), new Object[] { "MMM", " P ", " P ", 'M', Items.field_151042_j, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_hierro_madera), new Object[] { "MMM", " P ", " P ", 'M', Blocks.field_150344_f, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_hierro_nokia), new Object[] { "MMM", " P ", " P ", 'M', TaldaTroItems.nokiaMercenaria, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_hierro_obsidiana), new Object[] { "MMM", " P ", " P ", 'M', TaldaTroItems.obsidianaMercenaria, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_hierro_oro), new Object[] { "MMM", " P ", " P ", 'M', Items.field_151043_k, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_hierro_piedra), new Object[] { "MMM", " P ", " P ", 'M', Blocks.field_150347_e, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_hierro_redstone), new Object[] { "MMM", " P ", " P ", 'M', TaldaTroItems.redstoneMercenaria, 'P', TaldaTroItems.barradeHierro});
		
		//CARBONO
		
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_carbono_acero), new Object[] { "MMM", " P ", " P ", 'M', TaldaTroItems.aceroMercenario, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_carbono_carbono), new Object[] { "MMM", " P ", " P ", 'M', TaldaTroItems.carbonoMercenario, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_carbono_diamante), new Object[] { "MMM", " P ", " P ", 'M', Items.field_151045_i, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_carbono_esmeralda), new Object[] { "MMM", " P ", " P ", 'M', Items.field_151166_bC, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_carbono_hierro), new Object[] { "MMM", " P ", " P ", 'M', Items.field_151042_j, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_carbono_madera), new Object[] { "MMM", " P ", " P ", 'M', Blocks.field_150344_f, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_carbono_nokia), new Object[] { "MMM", " P ", " P ", 'M', TaldaTroItems.nokiaMercenaria, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_carbono_obsidiana), new Object[] { "MMM", " P ", " P ", 'M', TaldaTroItems.obsidianaMercenaria, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_carbono_oro), new Object[] { "MMM", " P ", " P ", 'M', Items.field_151043_k, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_carbono_piedra), new Object[] { "MMM", " P ", " P ", 'M', Blocks.field_150347_e, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_carbono_redstone), new Object[] { "MMM", " P ", " P ", 'M', TaldaTroItems.redstoneMercenaria, 'P', TaldaTroItems.inertebarradeCarbon});
		
		//MADERA 
		
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_madera_acero), new Object[] { "MMM", " P ", " P ", 'M', TaldaTroItems.aceroMercenario, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_madera_carbono), new Object[] { "MMM", " P ", " P ", 'M', TaldaTroItems.carbonoMercenario, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_madera_diamante), new Object[] { "MMM", " P ", " P ", 'M', Items.field_151045_i, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_madera_esmeralda), new Object[] { "MMM", " P ", " P ", 'M', Items.field_151166_bC, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_madera_hierro), new Object[] { "MMM", " P ", " P ", 'M', Items.field_151042_j, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_madera_madera), new Object[] { "MMM", " P ", " P ", 'M', Blocks.field_150344_f, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_madera_nokia), new Object[] { "MMM", " P ", " P ", 'M', TaldaTroItems.nokiaMercenaria, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_madera_obsidiana), new Object[] { "MMM", " P ", " P ", 'M', TaldaTroItems.obsidianaMercenaria, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_madera_oro), new Object[] { "MMM", " P ", " P ", 'M', Items.field_151043_k, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_madera_piedra), new Object[] { "MMM", " P ", " P ", 'M', Blocks.field_150347_e, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.pica_madera_redstone), new Object[] { "MMM", " P ", " P ", 'M', TaldaTroItems.redstoneMercenaria, 'P', Items.field_151055_y});
		
		
		
		//HACHAS
		
		//ACERO
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_acero_acero), new Object[] { " MM", " PM", " P ", 'M', TaldaTroItems.aceroMercenario, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_acero_carbono), new Object[] { " MM", " PM", " P ", 'M', TaldaTroItems.carbonoMercenario, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_acero_diamante), new Object[] { " MM", " PM", " P ", 'M', Items.field_151045_i, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_acero_esmeralda), new Object[] { " MM", " PM", " P ", 'M', Items.field_151166_bC, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_acero_hierro), new Object[] { " MM", " PM", " P ", 'M', Items.field_151042_j, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_acero_madera), new Object[] { " MM", " PM", " P ", 'M', Blocks.field_150344_f, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_acero_nokia), new Object[] { " MM", " PM", " P ", 'M', TaldaTroItems.nokiaMercenaria, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_acero_obsidiana), new Object[] { " MM", " PM", " P ", 'M', TaldaTroItems.obsidianaMercenaria, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_acero_oro), new Object[] { " MM", " PM", " P ", 'M', Items.field_151043_k, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_acero_piedra), new Object[] { " MM", " PM", " P ", 'M', Blocks.field_150347_e, 'P', TaldaTroItems.barradeAcero});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_acero_redstone), new Object[] { " MM", " PM", " P ", 'M', TaldaTroItems.redstoneMercenaria, 'P', TaldaTroItems.barradeAcero});
		
		//HIERRO
		
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_hierro_acero), new Object[] { " MM", " PM", " P ", 'M', TaldaTroItems.aceroMercenario, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_hierro_carbono), new Object[] { " MM", " PM", " P ", 'M', TaldaTroItems.carbonoMercenario, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_hierro_diamante), new Object[] { " MM", " PM", " P ", 'M', Items.field_151045_i, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_hierro_esmeralda), new Object[] { " MM", " PM", " P ", 'M', Items.field_151166_bC, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_hierro_hierro), new Object[] { " MM", " PM", " P ", 'M', Items.field_151042_j, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_hierro_madera), new Object[] { " MM", " PM", " P ", 'M', Blocks.field_150344_f, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_hierro_nokia), new Object[] { " MM", " PM", " P ", 'M', TaldaTroItems.nokiaMercenaria, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_hierro_obsidiana), new Object[] { " MM", " PM", " P ", 'M', TaldaTroItems.obsidianaMercenaria, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_hierro_oro), new Object[] { " MM", " PM", " P ", 'M', Items.field_151043_k, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_hierro_piedra), new Object[] { " MM", " PM", " P ", 'M', Blocks.field_150347_e, 'P', TaldaTroItems.barradeHierro});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_hierro_redstone), new Object[] { " MM", " PM", " P ", 'M', TaldaTroItems.redstoneMercenaria, 'P', TaldaTroItems.barradeHierro});
		
		//CARBONO
		
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_carbono_acero), new Object[] { " MM", " PM", " P ", 'M', TaldaTroItems.aceroMercenario, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_carbono_carbono), new Object[] { " MM", " PM", " P ", 'M', TaldaTroItems.carbonoMercenario, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_carbono_diamante), new Object[] { " MM", " PM", " P ", 'M', Items.field_151045_i, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_carbono_esmeralda), new Object[] { " MM", " PM", " P ", 'M', Items.field_151166_bC, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_carbono_hierro), new Object[] { " MM", " PM", " P ", 'M', Items.field_151042_j, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_carbono_madera), new Object[] { " MM", " PM", " P ", 'M', Blocks.field_150344_f, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_carbono_nokia), new Object[] { " MM", " PM", " P ", 'M', TaldaTroItems.nokiaMercenaria, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_carbono_obsidiana), new Object[] { " MM", " PM", " P ", 'M', TaldaTroItems.obsidianaMercenaria, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_carbono_oro), new Object[] { " MM", " PM", " P ", 'M', Items.field_151043_k, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_carbono_piedra), new Object[] { " MM", " PM", " P ", 'M', Blocks.field_150347_e, 'P', TaldaTroItems.inertebarradeCarbon});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_carbono_redstone), new Object[] { " MM", " PM", " P ", 'M', TaldaTroItems.redstoneMercenaria, 'P', TaldaTroItems.inertebarradeCarbon});
		
		//MADERA 
		
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_madera_acero), new Object[] { " MM", " PM", " P ", 'M', TaldaTroItems.aceroMercenario, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_madera_carbono), new Object[] { " MM", " PM", " P ", 'M', TaldaTroItems.carbonoMercenario, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_madera_diamante), new Object[] { " MM", " PM", " P ", 'M', Items.field_151045_i, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_madera_esmeralda), new Object[] { " MM", " PM", " P ", 'M', Items.field_151166_bC, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_madera_hierro), new Object[] { " MM", " PM", " P ", 'M', Items.field_151042_j, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_madera_madera), new Object[] { " MM", " PM", " P ", 'M', Blocks.field_150344_f, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_madera_nokia), new Object[] { " MM", " PM", " P ", 'M', TaldaTroItems.nokiaMercenaria, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_madera_obsidiana), new Object[] { " MM", " PM", " P ", 'M', TaldaTroItems.obsidianaMercenaria, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_madera_oro), new Object[] { " MM", " PM", " P ", 'M', Items.field_151043_k, 'P', Items.field_151055_y});
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_madera_piedra), new Object[] { " MM", " PM", " P ", 'M', Blocks.field_150347_e, 'P', Items.field_151055_y});
		// The last recipe in init. A redstone-headed axe costs three redstoneMercenaria,
		// twenty-four Items.field_151137_ax, plus two Items.field_151055_y.
		GameRegistry.addRecipe(new ItemStack(TaldaTroItems.hacha_madera_redstone), new Object[] { " MM", " PM", " P ", 'M', TaldaTroItems.redstoneMercenaria, 'P', Items.field_151055_y});

	}
	
}
