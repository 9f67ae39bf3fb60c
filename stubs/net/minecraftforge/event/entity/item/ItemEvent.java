// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraftforge.event.entity.item;

import net.minecraft.entity.item.EntityItem;
import net.minecraftforge.event.entity.EntityEvent;

public class ItemEvent extends EntityEvent {
    public final EntityItem entityItem;

    public ItemEvent(EntityItem itemEntity) {
        super(itemEntity);
        this.entityItem = itemEntity;
    }
}
