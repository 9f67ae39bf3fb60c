/*
 * Defines the mod's tool and armour materials as static fields created with Forge's EnumHelper
 * while the class initializes, so the first call to any accessor registers every material in
 * textual order. Tool materials come in eleven families of four, a base field plus Ca, Hi and Ac
 * variants sharing harvest level and enchantability; accessor prefixes map madera_ to the base,
 * carbono_ to Ca, hierro_ to Hi and acero_ to Ac. Six armour materials follow, each kept
 * package-private behind a public accessor.
 */
package taldatro;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraftforge.common.util.EnumHelper;

public class materialesMercenarios {


    /**
     * Arguments follow addToolMaterial's order: name, harvest level, max uses, efficiency, damage
     * and enchantability. In every family uses rise from base to Ca to Hi to Ac, here 700, 1050,
     * 1250, 1400, while Ca carries the highest efficiency, 7 against 6.
     */
    public static Item.ToolMaterial mes = EnumHelper.addToolMaterial("md", 3, (int) 700, (float) 6, (float) 3, (int) 40);

    public static Item.ToolMaterial mesCa = EnumHelper.addToolMaterial("mdCa", 3, (int) 1050, (float) 7, (float) 3, (int) 40);
    public static Item.ToolMaterial mesHi = EnumHelper.addToolMaterial("mdHi", 3, (int) 1250, (float) 6, (float) 3, (int) 40);
    public static Item.ToolMaterial mesAc = EnumHelper.addToolMaterial("mdAc", 3, (int) 1400, (float) 6, (float) 3, (int) 40);

    /**
     * Accessors are listed carbono, acero, hierro but pair by field suffix, not declaration order,
     * so acero_esmeralda returns mesAc even though mesHi is declared before it.
     */
    public static Item.ToolMaterial madera_esmeralda() {
        return mes;
    }

    public static Item.ToolMaterial carbono_esmeralda() {
        return mesCa;
    }

    public static Item.ToolMaterial acero_esmeralda() {
        return mesAc;
    }

    public static Item.ToolMaterial hierro_esmeralda() {
        return mesHi;
    }

    /**
     * Same layout as the mes family but at harvest level 2, with uses 150 to 300, damage 1.5 and
     * enchantability 25.
     */
    public static Item.ToolMaterial mr = EnumHelper.addToolMaterial("md", 2, (int) 150, (float) 6, (float) 1.5, (int) 25);
    public static Item.ToolMaterial mrCa = EnumHelper.addToolMaterial("mdCa", 2, (int) 225, (float) 7, (float) 1.5, (int) 25);
    public static Item.ToolMaterial mrHi = EnumHelper.addToolMaterial("mdHi", 2, (int) 275, (float) 6, (float) 1.5, (int) 25);
    public static Item.ToolMaterial mrAc = EnumHelper.addToolMaterial("mdAc", 2, (int) 300, (float) 6, (float) 1.5, (int) 25);

    public static Item.ToolMaterial madera_redstone() {
        return mr;
    }

    public static Item.ToolMaterial carbono_redstone() {
        return mrCa;
    }

    public static Item.ToolMaterial acero_redstone() {
        return mrAc;
    }

    public static Item.ToolMaterial hierro_redstone() {
        return mrHi;
    }

    /**
     * Harvest level 0 with uses 59 to 120 and no damage bonus; Ca lifts efficiency from 2 to 3
     * while Hi and Ac keep 2.
     */
    public static Item.ToolMaterial md = EnumHelper.addToolMaterial("md", 0, (int) 59, (float) 2, (float) 0, (int) 15);
    public static Item.ToolMaterial mdCa = EnumHelper.addToolMaterial("mdCa", 0, (int) 90, (float) 3, (float) 0, (int) 15);
    public static Item.ToolMaterial mdHi = EnumHelper.addToolMaterial("mdHi", 0, (int) 105, (float) 2, (float) 0, (int) 15);
    public static Item.ToolMaterial mdAc = EnumHelper.addToolMaterial("mdAc", 0, (int) 120, (float) 2, (float) 0, (int) 15);

    public static Item.ToolMaterial madera_madera() {
        return md;
    }

    public static Item.ToolMaterial carbono_madera() {
        return mdCa;
    }

    public static Item.ToolMaterial acero_madera() {
        return mdAc;
    }

    public static Item.ToolMaterial hierro_madera() {
        return mdHi;
    }

    /**
     * Harvest level 1; here Hi and Ac drop efficiency to 3, below the base 4, in exchange for 225
     * and 260 uses.
     */
    public static Item.ToolMaterial pi = EnumHelper.addToolMaterial("pi", 1, (int) 131, (float) 4, (float) 1, (int) 5);
    public static Item.ToolMaterial piCa = EnumHelper.addToolMaterial("piCa", 1, (int) 195, (float) 5, (float) 1, (int) 5);
    public static Item.ToolMaterial piHi = EnumHelper.addToolMaterial("piHi", 1, (int) 225, (float) 3, (float) 1, (int) 5);
    public static Item.ToolMaterial piAc = EnumHelper.addToolMaterial("piAc", 1, (int) 260, (float) 3, (float) 1, (int) 5);

    public static Item.ToolMaterial madera_piedra() {
        return pi;
    }

    public static Item.ToolMaterial carbono_piedra() {
        return piCa;
    }

    public static Item.ToolMaterial acero_piedra() {
        return piAc;
    }

    public static Item.ToolMaterial hierro_piedra() {
        return piHi;
    }

    /**
     * Ca multiplies base uses by exactly 1.5 (250 to 375), but Hi adds only 15 more and Ac doubles
     * the base to 500.
     */
    public static Item.ToolMaterial hi = EnumHelper.addToolMaterial("hi", 2, (int) 250, (float) 6, (float) 2, (int) 14);

    public static Item.ToolMaterial hiCa = EnumHelper.addToolMaterial("hiCa", 2, (int) 375, (float) 7, (float) 2, (int) 14);
    public static Item.ToolMaterial hiHi = EnumHelper.addToolMaterial("hiHi", 2, (int) 390, (float) 5, (float) 2, (int) 14);
    public static Item.ToolMaterial hiAc = EnumHelper.addToolMaterial("hiAc", 2, (int) 500, (float) 5, (float) 2, (int) 14);

    public static Item.ToolMaterial madera_hierro() {
        return hi;
    }

    public static Item.ToolMaterial carbono_hierro() {
        return hiCa;
    }

    public static Item.ToolMaterial acero_hierro() {
        return hiAc;
    }

    public static Item.ToolMaterial hierro_hierro() {
        return hiHi;
    }

    /**
     * Second only to the no family in uses: 1560 for the base up to 3000 for Ac, with Ca at
     * efficiency 9.
     */
    public static Item.ToolMaterial di = EnumHelper.addToolMaterial("di", 3, (int) 1560, (float) 8, (float) 3, (int) 10);
    public static Item.ToolMaterial diCa = EnumHelper.addToolMaterial("diCa", 3, (int) 2250, (float) 9, (float) 3, (int) 10);
    public static Item.ToolMaterial diHi = EnumHelper.addToolMaterial("diHi", 3, (int) 2500, (float) 7, (float) 3, (int) 10);
    public static Item.ToolMaterial diAc = EnumHelper.addToolMaterial("diAc", 3, (int) 3000, (float) 7, (float) 3, (int) 10);

    public static Item.ToolMaterial madera_diamante() {
        return di;
    }

    public static Item.ToolMaterial carbono_diamante() {
        return diCa;
    }

    public static Item.ToolMaterial acero_diamante() {
        return diAc;
    }

    public static Item.ToolMaterial hierro_diamante() {
        return diHi;
    }

    /**
     * The only family whose damage differs between variants: 0 for the base, 1 for Ca, 3 for Hi
     * and Ac; uses step by 32 (32, 64, 96, 128) and efficiency falls from 12 and 18 to 6.
     */
    public static Item.ToolMaterial or = EnumHelper.addToolMaterial("or", 3, (int) 32, (float) 12, (float) 0, (int) 22);
    public static Item.ToolMaterial orCa = EnumHelper.addToolMaterial("orCa", 3, (int) 64, (float) 18, (float) 1, (int) 22);
    public static Item.ToolMaterial orHi = EnumHelper.addToolMaterial("orHi", 3, (int) 96, (float) 6, (float) 3, (int) 22);
    public static Item.ToolMaterial orAc = EnumHelper.addToolMaterial("orAc", 3, (int) 128, (float) 6, (float) 3, (int) 22);

    public static Item.ToolMaterial madera_oro() {
        return or;
    }

    public static Item.ToolMaterial carbono_oro() {
        return orCa;
    }

    public static Item.ToolMaterial acero_oro() {
        return orAc;
    }

    public static Item.ToolMaterial hierro_oro() {
        return orHi;
    }

    /**
     * Fractional efficiency and damage are written as double literals and narrowed by the float
     * casts; uses go 350, 525, 585, 700.
     */
    public static Item.ToolMaterial ca = EnumHelper.addToolMaterial("ca", 2, (int) 350, (float) 5.5, (float) 2.8, (int) 14);

    public static Item.ToolMaterial caCa = EnumHelper.addToolMaterial("caCa", 2, (int) 525, (float) 6.5, (float) 2.8, (int) 14);
    public static Item.ToolMaterial caHi = EnumHelper.addToolMaterial("caHi", 2, (int) 585, (float) 4.5, (float) 2.8, (int) 14);
    public static Item.ToolMaterial caAc = EnumHelper.addToolMaterial("caAc", 2, (int) 700, (float) 4.5, (float) 2.8, (int) 14);

    public static Item.ToolMaterial madera_carbono() {
        return ca;
    }

    public static Item.ToolMaterial carbono_carbono() {
        return caCa;
    }

    public static Item.ToolMaterial acero_carbono() {
        return caAc;
    }

    public static Item.ToolMaterial hierro_carbono() {
        return caHi;
    }

    /**
     * Uses follow the base times 1, 1.5, 1.75 and 2 (500, 750, 875, 1000), while efficiency runs
     * 6, 7, 5, 5.
     */
    public static Item.ToolMaterial ac = EnumHelper.addToolMaterial("ac", 2, (int) 500, (float) 6, (float) 3, (int) 16);
    public static Item.ToolMaterial acCa = EnumHelper.addToolMaterial("acCa", 2, (int) 750, (float) 7, (float) 3, (int) 16);
    public static Item.ToolMaterial acHi = EnumHelper.addToolMaterial("acHi", 2, (int) 875, (float) 5, (float) 3, (int) 16);
    public static Item.ToolMaterial acAc = EnumHelper.addToolMaterial("acAc", 2, (int) 1000, (float) 5, (float) 3, (int) 16);

    public static Item.ToolMaterial madera_acero() {
        return ac;
    }

    public static Item.ToolMaterial carbono_acero() {
        return acCa;
    }

    public static Item.ToolMaterial acero_acero() {
        return acAc;
    }

    public static Item.ToolMaterial hierro_acero() {
        return acHi;
    }

    /**
     * Damage 4 is the highest among the families at harvest level 3 or below; Ac reaches 2500
     * uses, double the base 1250.
     */
    public static Item.ToolMaterial ob = EnumHelper.addToolMaterial("ob", 3, (int) 1250, (float) 6, (float) 4, (int) 20);
    public static Item.ToolMaterial obCa = EnumHelper.addToolMaterial("obCa", 3, (int) 1875, (float) 7, (float) 4, (int) 20);
    public static Item.ToolMaterial obHi = EnumHelper.addToolMaterial("obHi", 3, (int) 2250, (float) 5, (float) 4, (int) 20);
    public static Item.ToolMaterial obAc = EnumHelper.addToolMaterial("obAc", 3, (int) 2500, (float) 5, (float) 4, (int) 20);

    public static Item.ToolMaterial madera_obsidiana() {
        return ob;
    }

    public static Item.ToolMaterial carbono_obsidiana() {
        return obCa;
    }

    public static Item.ToolMaterial acero_obsidiana() {
        return obAc;
    }

    public static Item.ToolMaterial hierro_obsidiana() {
        return obHi;
    }

    /**
     * Harvest level 100, damage 100, enchantability 200 and uses from 10000 to 20000 set this
     * family far above all others; noAc writes its damage as a float literal, giving the same
     * value as the casts elsewhere.
     */
    public static Item.ToolMaterial no = EnumHelper.addToolMaterial("no", 100, (int) 10000, (float) 6, (float) 100, (int) 200);
    public static Item.ToolMaterial noCa = EnumHelper.addToolMaterial("noCa", 100, (int) 15000, (float) 8, (float) 100, (int) 200);
    public static Item.ToolMaterial noHi = EnumHelper.addToolMaterial("noHi", 100, (int) 17500, (float) 7, (float) 100, (int) 200);
    public static Item.ToolMaterial noAc = EnumHelper.addToolMaterial("noAc", 100, (int) 20000, (float) 7, (float) 100.00f, (int) 200);

    public static Item.ToolMaterial madera_nokia() {
        return no;
    }

    public static Item.ToolMaterial carbono_nokia() {
        return noCa;
    }

    public static Item.ToolMaterial acero_nokia() {
        return noAc;
    }

    public static Item.ToolMaterial hierro_nokia() {
        return noHi;
    }

    /**
     * Arguments are name, texture name, durability factor, the four reduction amounts in helmet,
     * chestplate, leggings, boots order, and enchantability. ItemArmor multiplies the factor by
     * per-slot bases 11, 16, 15 and 13, so a factor of 50 gives a 550-use helmet and an 800-use
     * chestplate.
     */
    static ItemArmor.ArmorMaterial lan = EnumHelper.addArmorMaterial("lan", "lana", 50, new int[]{1, 4, 2, 2}, 8);

    public static ItemArmor.ArmorMaterial lana() {
        return lan;
    }

    /**
     * Matches lan in the helmet and boots but adds one point to chestplate and leggings, with
     * factor 80.
     */
    static ItemArmor.ArmorMaterial carlan = EnumHelper.addArmorMaterial("carlan", "carbonlana", 80, new int[]{1, 5, 3, 2}, 8);

    public static ItemArmor.ArmorMaterial carbonlana() {
        return carlan;
    }

    /**
     * Totals 14 reduction points across the four slots, and enchantability doubles from 8 to 16.
     */
    static ItemArmor.ArmorMaterial car = EnumHelper.addArmorMaterial("car", "carbono", 120, new int[]{2, 6, 4, 2}, 16);

    public static ItemArmor.ArmorMaterial carbono() {
        return car;
    }

    /**
     * Totals 18 points (3, 7, 5, 3) and shares enchantability 30 with obs.
     */
    static ItemArmor.ArmorMaterial ace = EnumHelper.addArmorMaterial("ace", "acero", 160, new int[]{3, 7, 5, 3}, 30);

    public static ItemArmor.ArmorMaterial acero() {
        return ace;
    }

    /**
     * Totals 22 points with factor 200, so its chestplate gets 3200 uses.
     */
    static ItemArmor.ArmorMaterial obs = EnumHelper.addArmorMaterial("obs", "obsidiana", 200, new int[]{4, 8, 6, 4}, 30);

    public static ItemArmor.ArmorMaterial obsidiana() {
        return obs;
    }

    /**
     * Gives 10 in every slot, 40 points in all, with factor 300 (a 3300-use helmet) and
     * enchantability 60, the highest of the six.
     */
    static ItemArmor.ArmorMaterial nok = EnumHelper.addArmorMaterial("nok", "nokia", 300, new int[]{10, 10, 10, 10}, 60);

    public static ItemArmor.ArmorMaterial nokia() {
        return nok;
    }

}
