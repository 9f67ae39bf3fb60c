// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.item;

import java.util.Collections;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class ItemTool extends Item {
    private final Item.ToolMaterial material;

    /**
     * Takes a tool class name where the game's constructor takes the set of blocks the tool mines
     * fast.
     */
    protected ItemTool(float attackDamage, Item.ToolMaterial material, String toolClass) {
        this.material = material;
        this.toolClass = toolClass;
        this.field_77777_bU = 1;
        this.func_77656_e(material.func_77997_a());
        this.efficiency = material.func_77998_b();
        this.damageVsEntity = attackDamage + material.func_78000_c();
        this.full3D = true;
    }

    public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
        stack.func_77972_a(2, attacker);
        return true;
    }

    public Item.ToolMaterial func_150913_i() {
        return material;
    }

    public int func_77619_b() {
        return material.func_77995_e();
    }

    // --- needed by the stand-in itself
    final String toolClass;
    final float efficiency;
    private final float damageVsEntity;

    /**
     * Always costs 1 durability; the game skips zero-hardness blocks.
     */
    public boolean onBlockDestroyed(ItemStack stack, World world, Block block, BlockPos pos, EntityLivingBase player) {
        stack.func_77972_a(1, player);
        return true;
    }

    public int getHarvestLevel(ItemStack stack, String type) {
        return toolClass.equals(type) ? material.func_77996_d() : -1;
    }

    public Set<String> getToolClasses(ItemStack stack) {
        return Collections.singleton(toolClass);
    }

    public float getAttackDamageBonus() {
        return damageVsEntity;
    }
}
