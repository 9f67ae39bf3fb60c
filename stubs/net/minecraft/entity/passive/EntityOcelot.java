// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.world.World;

public class EntityOcelot extends EntityTameable {
    public EntityOcelot(World worldIn) { super(worldIn); func_70105_a(0.6F, 0.7F); }

    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_75682_a(18, Byte.valueOf((byte) 0));
    }

    /**
     * Untamed kitten; the game copies the owner and tameness.
     */
    public EntityOcelot func_90011_a(EntityAgeable ageable) { return new EntityOcelot(this.field_70170_p); }
}
