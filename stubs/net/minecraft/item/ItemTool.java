// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.item;

import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class ItemTool extends Item {
    private final Set<Block> effectiveBlocks;
    protected float field_77864_a = 4.0F;
    private final float damageVsEntity;
    protected Item.ToolMaterial field_77862_b;

    protected ItemTool(float attackDamage, Item.ToolMaterial material, Set<Block> effectiveBlocks) {
        this.field_77862_b = material;
        this.effectiveBlocks = effectiveBlocks;
        this.field_77777_bU = 1;
        this.func_77656_e(material.func_77997_a());
        this.field_77864_a = material.func_77998_b();
        this.damageVsEntity = attackDamage + material.func_78000_c();
        this.field_77789_bW = true;
    }

    public float func_150893_a(ItemStack stack, Block block) {
        return effectiveBlocks.contains(block) ? field_77864_a : 1.0F;
    }

    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        stack.func_77972_a(2, attacker);
        return true;
    }

    public boolean func_179218_a(ItemStack stack, World world, Block block, BlockPos pos, EntityLivingBase player) {
        stack.func_77972_a(1, player);
        return true;
    }

    public Item.ToolMaterial func_150913_i() {
        return field_77862_b;
    }

    public int func_77619_b() {
        return field_77862_b.func_77995_e();
    }

    public String func_77861_e() {
        return field_77862_b.toString();
    }

    // --- needed by the stand-in itself
    String toolClass;

    /** Forge's tool level: the material's harvest level for this tool's class, else -1. */
    public int getHarvestLevel(ItemStack stack, String type) {
        return type != null && type.equals(toolClass) ? field_77862_b.func_77996_d() : -1;
    }

    public Set<String> getToolClasses(ItemStack stack) {
        return toolClass == null ? java.util.Collections.<String>emptySet() : java.util.Collections.singleton(toolClass);
    }

    public float getAttackDamageBonus() {
        return damageVsEntity;
    }
}
