// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity.ai;

import net.minecraft.entity.passive.EntityVillager;

/** Movement/looking task; the stand-in has no path finding, so it never runs. */
public class EntityAIPlay extends EntityAIBase {
    public EntityAIPlay(EntityVillager villagerIn, double speedIn) {  }

    public boolean func_75250_a() { return false; }
}
