// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.world.World;

public class EntityChicken extends EntityAnimal {
    public EntityChicken(World worldIn) { super(worldIn); func_70105_a(0.4F, 0.7F); }
    public EntityChicken func_90011_a(EntityAgeable ageable) { return new EntityChicken(this.field_70170_p); }
}
