// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

/** Movement/looking task; the stand-in has no path finding, so it never runs. */
public class EntityAIWander extends EntityAIBase {
    public EntityAIWander(EntityCreature creatureIn, double speedIn) {  }

    public boolean func_75250_a() { return false; }
}
