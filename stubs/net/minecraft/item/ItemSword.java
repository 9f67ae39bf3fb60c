// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class ItemSword extends Item {
    private final Item.ToolMaterial material;

    public ItemSword(Item.ToolMaterial material) {
        this.material = material;
        this.field_77777_bU = 1;
        this.func_77656_e(material.func_77997_a());
        this.full3D = true;
    }

    public float func_150931_i() {
        return material.func_78000_c();
    }

    public boolean func_150897_b(Block block) {
        return block == Blocks.field_150321_G;
    }

    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        stack.func_77972_a(1, attacker);
        return true;
    }

    public EnumAction func_77661_b(ItemStack stack) {
        return EnumAction.BLOCK;
    }

    public int func_77626_a(ItemStack stack) {
        return 72000;
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        player.func_71008_a(stack, func_77626_a(stack));
        return stack;
    }

    public int func_77619_b() {
        return material.func_77995_e();
    }

    // --- needed by the stand-in itself
    public float getStrVsBlock(ItemStack stack, Block block) {
        // Every block but this one gives 1 here; the game also gives 1.5 for some soft materials
        // such as plants and leaves.
        return block == Blocks.field_150321_G ? 15.0F : 1.0F;
    }

    /**
     * Always costs 2 durability here; the game skips that cost for blocks of zero hardness.
     */
    public boolean onBlockDestroyed(ItemStack stack, World world, Block block, BlockPos pos, EntityLivingBase player) {
        stack.func_77972_a(2, player);
        return true;
    }

    /** 4 plus the material's damage, as the sword's attack modifier. */
    public float getAttackDamageBonus() {
        return 4.0F + material.func_78000_c();
    }
}
