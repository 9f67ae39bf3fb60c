// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity.passive;

import java.util.Random;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;

public class EntityVillager extends EntityAgeable {
    public EntityVillager(World worldIn) { this(worldIn, 0); }

    public EntityVillager(World worldIn, int professionId) {
        super(worldIn);
        this.func_70938_b(professionId);
        this.func_70105_a(0.6F, 1.8F);
    }

    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_75682_a(16, Integer.valueOf(0));
    }

    public void func_70938_b(int professionId) { this.field_70180_af.func_75692_b(16, Integer.valueOf(professionId)); }
    public int func_70946_n() { return Math.max(this.field_70180_af.func_75679_c(16) % 5, 0); }

    public EntityVillager func_90011_a(EntityAgeable ageable) { return new EntityVillager(this.field_70170_p); }

    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74768_a("Profession", func_70946_n());
    }

    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        // Only the profession is loaded here, and only it is saved above; the game's villager also
        // stores its offers, riches, career and inventory.
        func_70938_b(tag.func_74762_e("Profession"));
    }

    public interface ITradeList {
        void func_179401_a(MerchantRecipeList recipeList, Random random);
    }

    public static class PriceInfo {
        private final int min, max;
        public PriceInfo(int min, int max) { this.min = min; this.max = max; }
        public int func_179412_a(Random rand) { return min >= max ? min : min + rand.nextInt(max - min + 1); }
    }

    /** Buys items for one emerald. */
    public static class EmeraldForItems implements ITradeList {
        public Item field_179405_a;
        public PriceInfo field_179404_b;
        public EmeraldForItems(Item item, PriceInfo price) { this.field_179405_a = item; this.field_179404_b = price; }

        public void func_179401_a(MerchantRecipeList recipeList, Random random) {
            int n = field_179404_b == null ? 1 : field_179404_b.func_179412_a(random);
            recipeList.add(new MerchantRecipe(new ItemStack(field_179405_a, n, 0), Items.field_151166_bC));
        }
    }

    /** Sells an item: a negative price is the number of items given for one emerald. */
    public static class ListItemForEmeralds implements ITradeList {
        public ItemStack field_179403_a;
        public PriceInfo field_179402_b;
        public ListItemForEmeralds(Item item, PriceInfo price) { this(new ItemStack(item), price); }
        public ListItemForEmeralds(ItemStack stack, PriceInfo price) { this.field_179403_a = stack; this.field_179402_b = price; }

        public void func_179401_a(MerchantRecipeList recipeList, Random random) {
            int i = field_179402_b == null ? 1 : field_179402_b.func_179412_a(random);
            ItemStack emeralds, sold;
            if (i < 0) {
                emeralds = new ItemStack(Items.field_151166_bC, 1, 0);
                sold = new ItemStack(field_179403_a.func_77973_b(), -i, field_179403_a.func_77960_j());
            } else {
                emeralds = new ItemStack(Items.field_151166_bC, i, 0);
                sold = new ItemStack(field_179403_a.func_77973_b(), 1, field_179403_a.func_77960_j());
            }
            recipeList.add(new MerchantRecipe(emeralds, sold));
        }
    }
}
