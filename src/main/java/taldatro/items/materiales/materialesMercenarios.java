/*
 * Defines nine groups of three tool materials through Forge's EnumHelper.addToolMaterial, whose
 * arguments are, in order, name, harvest level, durability, efficiency, damage and enchantability.
 * Each of the 27 materials has a static getter that returns its shared field. All of them are
 * created once, in textual order, when the class first loads. The getters read the public fields
 * at call time, so they return whatever those fields hold then. Within every group the Ca variant
 * has more durability than the base, and the Ac variant has more still.
 */
package taldatro.items.materiales;

import net.minecraft.item.Item;
import net.minecraftforge.common.util.EnumHelper;

/**
 Esta clase contiene los materiales de las herramientas.

Extrucutura (maderamadera, maderacarbon, maderaacero)
md es madera de madera
mdCa es madera de carbon
mdAc es madera de acero
 
 */
public class materialesMercenarios {

	/**
	 * Wood group: durability is 59, 90 and 120. Ca raises efficiency from 2.0 to 3.0, while Ac
	 * keeps 2.0.
	 */
	public static Item.ToolMaterial md = EnumHelper.addToolMaterial("md", 0, 59, 2.0F, 0.0F, 15),
			mdCa = EnumHelper.addToolMaterial("mdCa", 0, 90, 3.0F, 0.0F, 15),
			mdAc = EnumHelper.addToolMaterial("mdAc", 0, 120, 2.0F, 0.0F, 15);

	/**
	 * Returns the same instance on every call, so every tool built from it shares one material.
	 */
	public static  Item.ToolMaterial maderamadera(){
		return md;
	}
	public static  Item.ToolMaterial maderacarbon(){
		return mdCa;
	}
	public static  Item.ToolMaterial maderaacero(){
		return mdAc;
	}
	
	
	
	public static Item.ToolMaterial pi = EnumHelper.addToolMaterial("pi", 1, 131, 4.0F, 1.0F, 5),
			piCa = EnumHelper.addToolMaterial("piCa", 1, 195, 5.0F, 1.0F, 5),
			piAc = EnumHelper.addToolMaterial("piAc", 1, 260, 3.0F, 1.0F, 5);
	
	
	public static Item.ToolMaterial piedramadera(){	
		return pi;
	}
	public static Item.ToolMaterial piedracarbon(){
		return piCa;
	}
	public static Item.ToolMaterial piedraacero(){
		return piAc;
	}
	
	/**
	 * The iron group shows the durability ladder plainly: 250, then 375 (1.5 times) and 500
	 * (twice). Efficiency is 6.0, 7.0 and 5.0.
	 */
	public static Item.ToolMaterial hi = EnumHelper.addToolMaterial("hi",2, 250, 6.0F, 2.0F, 14),
			hiCa = EnumHelper.addToolMaterial("hiCa",2, 375, 7.0F, 2.0F, 14),
			hiAc = EnumHelper.addToolMaterial("hiAc",2, 500, 5.0F, 2.0F, 14);
	
	public static Item.ToolMaterial hierromadera(){
		return hi;
	}
	public static Item.ToolMaterial hierrocarbon(){
		return hiCa;
	}
	public static Item.ToolMaterial hierroacero(){
		return hiAc;
	}
	
	public static Item.ToolMaterial di = EnumHelper.addToolMaterial("di", 3, 1560, 8.0F, 3.0F, 10),
			diCa = EnumHelper.addToolMaterial("diCa", 3, 2250, 9.0F, 3.0F, 10),
			diAc = EnumHelper.addToolMaterial("diAc", 3, 3000, 7.0F, 3.0F, 10);
	
	
	public static Item.ToolMaterial diamantemadera(){
		return di;
	}
	public static Item.ToolMaterial diamantecarbon(){
		return diCa;
	}
	public static Item.ToolMaterial diamanteacero(){
		return diAc;
	}
	
	/**
	 * The gold group breaks the pattern of the others: damage rises 0.0, 1.0, 3.0 across the
	 * variants, and efficiency peaks at 18.0 on orCa.
	 */
	public static Item.ToolMaterial or = EnumHelper.addToolMaterial("or", 3, 32, 12.0F, 0.0F, 22),
			orCa = EnumHelper.addToolMaterial("orCa", 3, 64, 18.0F, 1.0F, 22),
			orAc = EnumHelper.addToolMaterial("orAc", 3, 128, 6.0F, 3.0F, 22);
	
	
	public static Item.ToolMaterial oromadera(){
		return or;
	}
	public static Item.ToolMaterial orocarbon(){
		return orCa;
	}
	public static Item.ToolMaterial oroacero(){
		return orAc;
	}
	
	/**
	 * The carbon group uses fractional values: efficiency is 5.5, 6.5 and 4.5, with damage 2.8
	 * throughout.
	 */
	public static Item.ToolMaterial ca = EnumHelper.addToolMaterial("ca", 2, 350, 5.5F, 2.8F, 14),
			caCa = EnumHelper.addToolMaterial("caCa", 2, 525, 6.5F, 2.8F, 14),
			caAc = EnumHelper.addToolMaterial("caAc", 2,700, 4.5F, 2.8F, 14);
	
	
	public static Item.ToolMaterial carbonmadera(){
		return ca;
	}
	public static Item.ToolMaterial carboncarbon(){
		return caCa;
	}
	public static Item.ToolMaterial carbonacero(){
		return caAc;
	}
	
	public static Item.ToolMaterial ac = EnumHelper.addToolMaterial("ac", 2, 500, 6.0F, 3.0F, 16),
			acCa = EnumHelper.addToolMaterial("acCa", 2, 750, 7.0F, 3.0F, 16),
			acAc = EnumHelper.addToolMaterial("acAc", 2, 1000, 5.0F, 3.0F, 16);
	
	
	public static Item.ToolMaterial aceromadera(){
		return ac;
	}
	public static Item.ToolMaterial acerocarbon(){
		return acCa;
	}
	public static Item.ToolMaterial aceroacero(){
		return acAc;
	}
	
	public static Item.ToolMaterial ob = EnumHelper.addToolMaterial("ob",3, 1250, 6.0F, 4.0F, 20),
			obCa = EnumHelper.addToolMaterial("obCa",3, 1875, 7.0F, 4.0F, 20),
			obAc = EnumHelper.addToolMaterial("obAc",3, 2500, 5.0F, 4.0F, 20);
	
	
	public static Item.ToolMaterial obsidianamadera(){
		return ob;
	}
	public static Item.ToolMaterial obsidianacarbon(){
		return obCa;
	}
	public static Item.ToolMaterial obsidianaacero(){
		return obAc;
	}
	
	/**
	 * The largest values in the class: harvest level 100, durability up to 20000, damage 100.0 and
	 * enchantability 200.
	 */
	public static Item.ToolMaterial no = EnumHelper.addToolMaterial("no",100, 10000, 6.0F, 100.0F, 200),
			noCa = EnumHelper.addToolMaterial("noCa",100, 15000, 8.0F, 100.0F, 200),
			noAc = EnumHelper.addToolMaterial("noAc",100, 20000, 7.0F, 100.0F, 200);
	
	
	public static Item.ToolMaterial nokiamadera(){
		return no;
	}
	public static Item.ToolMaterial nokiacarbon(){
		return noCa;
	}
	public static Item.ToolMaterial nokiaacero(){
		return noAc;
	}
}
