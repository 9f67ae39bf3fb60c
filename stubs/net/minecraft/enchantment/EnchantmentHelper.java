// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.enchantment;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper {
    /** Level of the enchantment in the stack's "ench" list, 0 if absent. */
    public static int func_77506_a(int enchID, ItemStack stack) {
        if (stack == null || stack.func_77978_p() == null) return 0;
        NBTTagList list = stack.func_77978_p().func_150295_c("ench", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound e = list.func_150305_b(i);
            if (e.func_74765_d("id") == enchID) return e.func_74765_d("lvl");
        }
        return 0;
    }

    public static int func_77509_b(EntityLivingBase entity) { return func_77506_a(Enchantment.field_77349_p.field_77352_x, entity.func_70694_bm()); }
    public static int func_77517_e(EntityLivingBase entity) { return func_77506_a(Enchantment.field_77346_s.field_77352_x, entity.func_70694_bm()); }
}
