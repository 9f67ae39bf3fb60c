// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.world.World;

public class EntityHorse extends EntityAnimal {
    public EntityHorse(World worldIn) { super(worldIn); func_70105_a(1.4F, 1.6F); }

    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_75682_a(16, Integer.valueOf(0));
        this.field_70180_af.func_75682_a(19, Byte.valueOf((byte) 0));
        this.field_70180_af.func_75682_a(20, Integer.valueOf(0));
        this.field_70180_af.func_75682_a(21, "");
        this.field_70180_af.func_75682_a(22, Integer.valueOf(0));
    }

    public boolean func_110248_bS() { return (this.field_70180_af.func_75679_c(16) & 2) != 0; }

    public void func_110234_j(boolean tamed) {
        int i = this.field_70180_af.func_75679_c(16);
        this.field_70180_af.func_75692_b(16, Integer.valueOf(tamed ? i | 2 : i & ~2));
    }

    /**
     * Minecraft picks the foal's type and variant from both parents; this stub returns a default
     * horse.
     */
    public EntityAgeable func_90011_a(EntityAgeable ageable) { return new EntityHorse(this.field_70170_p); }
}
