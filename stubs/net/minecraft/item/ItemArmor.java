// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemArmor extends Item {
    public final int field_77881_a;

    /**
     * The render index is ignored and not stored. Unlike the game, the constructor also puts the
     * item on no creative tab and adds no dispenser behaviour for armour.
     */
    public ItemArmor(ItemArmor.ArmorMaterial material, int renderIndex, int armorType) {
        this.material = material;
        this.field_77881_a = armorType;
        this.func_77656_e(material.durability * MAX_DAMAGE[armorType]);
        this.field_77777_bU = 1;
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

    public int func_77619_b() {
        return material.enchantability;
    }

    public enum ArmorMaterial {
        LEATHER("leather", 5, new int[] {1, 3, 2, 1}, 15), CHAIN("chainmail", 15, new int[] {2, 5, 4, 1}, 12), IRON("iron", 15, new int[] {2, 6, 5, 2}, 9),
        GOLD("gold", 7, new int[] {2, 5, 3, 1}, 25), DIAMOND("diamond", 33, new int[] {3, 8, 6, 3}, 10);

        final String textureName;
        final int durability, enchantability;
        final int[] reduction;

        ArmorMaterial(String textureName, int durability, int[] reduction, int enchantability) {
            this.textureName = textureName;
            this.durability = durability;
            this.reduction = reduction;
            this.enchantability = enchantability;
        }
    }

    // --- needed by the stand-in itself
    private static final int[] MAX_DAMAGE = new int[] {11, 16, 15, 13};
    private final ItemArmor.ArmorMaterial material;

    /** Armour points this piece gives. */
    public int getDamageReduceAmount() {
        return material.reduction[field_77881_a];
    }
}
