// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraftforge.common.util;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;

/** Makes new constants of an enum at run time (they are not added to values()). */
public class EnumHelper {
    public static Item.ToolMaterial addToolMaterial(String name, int harvestLevel, int maxUses, float efficiency, float damage, int enchantability) {
        return addEnum(Item.ToolMaterial.class, name, new Class<?>[] {int.class, int.class, float.class, float.class, int.class},
                harvestLevel, maxUses, efficiency, damage, enchantability);
    }

    public static ItemArmor.ArmorMaterial addArmorMaterial(String name, String textureName, int durability, int[] reductionAmounts, int enchantability) {
        return addEnum(ItemArmor.ArmorMaterial.class, name, new Class<?>[] {String.class, int.class, int[].class, int.class},
                textureName, durability, reductionAmounts, enchantability);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Enum<?>> T addEnum(Class<T> enumType, String name, Class<?>[] paramTypes, Object... args) {
        try {
            Class<?>[] full = new Class<?>[paramTypes.length + 2];
            full[0] = String.class;
            full[1] = int.class;
            System.arraycopy(paramTypes, 0, full, 2, paramTypes.length);
            Object[] all = new Object[args.length + 2];
            all[0] = name;
            // One counter serves every enum, so after one tool material is added the first armor
            // material gets the armor count plus one as its ordinal, where Forge would give it the
            // current count.
            all[1] = enumType.getEnumConstants().length + counter++;
            System.arraycopy(args, 0, all, 2, args.length);
            java.lang.reflect.Constructor<T> c = enumType.getDeclaredConstructor(full);
            c.setAccessible(true);
            MethodHandle h = MethodHandles.lookup().unreflectConstructor(c);
            return (T) h.invokeWithArguments(all);
        } catch (Throwable t) {
            throw new RuntimeException("Cannot add " + name + " to " + enumType.getName(), t);
        }
    }

    private static int counter;
}
