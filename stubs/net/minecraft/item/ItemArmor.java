// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemArmor extends Item {
    private static final int[] MAX_DAMAGE = new int[] {11, 16, 15, 13};
    public final int field_77881_a;
    public final int field_77879_b;
    public final int field_77880_c;
    private final ItemArmor.ArmorMaterial material;

    public ItemArmor(ItemArmor.ArmorMaterial material, int renderIndex, int armorType) {
        this.material = material;
        this.field_77881_a = armorType;
        this.field_77880_c = renderIndex;
        this.field_77879_b = material.func_78044_b(armorType);
        this.func_77656_e(material.func_78046_a(armorType));
        this.field_77777_bU = 1;
    }

    public ItemArmor.ArmorMaterial func_82812_d() {
        return material;
    }

    public int func_77619_b() {
        return material.func_78045_a();
    }

    /** Puts the armour on (equipment slot 4 - armorType) when that slot is empty. */
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        int slot = 4 - field_77881_a;
        if (player.func_71124_b(slot) == null) {
            player.func_70062_b(slot, stack.func_77946_l());
            stack.field_77994_a = 0;
        }
        return stack;
    }

    public enum ArmorMaterial {
        LEATHER("leather", 5, new int[] {1, 3, 2, 1}, 15), CHAIN("chainmail", 15, new int[] {2, 5, 4, 1}, 12), IRON("iron", 15, new int[] {2, 6, 5, 2}, 9),
        GOLD("gold", 7, new int[] {2, 5, 3, 1}, 25), DIAMOND("diamond", 33, new int[] {3, 8, 6, 3}, 10);

        private final String textureName;
        private final int durability, enchantability;
        private final int[] reduction;

        ArmorMaterial(String textureName, int durability, int[] reduction, int enchantability) {
            this.textureName = textureName;
            this.durability = durability;
            this.reduction = reduction;
            this.enchantability = enchantability;
        }

        public int func_78046_a(int armorType) {
            return MAX_DAMAGE[armorType] * durability;
        }

        public int func_78044_b(int armorType) {
            return reduction[armorType];
        }

        public int func_78045_a() {
            return enchantability;
        }

        public String func_179242_c() {
            return textureName;
        }
    }
}
