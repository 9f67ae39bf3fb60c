// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.util;

import net.minecraft.entity.Entity;

/**
 * No hit type is kept, so a block hit and an entity hit differ only in which fields are null.
 */
public class MovingObjectPosition {
    public Vec3 field_72307_f;
    public Entity field_72308_g;
    public EnumFacing field_178784_b;
    private BlockPos blockPos;

    public MovingObjectPosition(Vec3 hitVec, EnumFacing side, BlockPos pos) {
        this.field_72307_f = hitVec;
        this.field_178784_b = side;
        this.blockPos = pos;
    }

    public MovingObjectPosition(Entity entity) {
        this.field_72308_g = entity;
        this.field_72307_f = new Vec3(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
    }

    public BlockPos func_178782_a() { return blockPos; }

    public String toString() {
        return "HitResult{pos=" + blockPos + ", side=" + field_178784_b + ", vec=" + field_72307_f + ", entity=" + field_72308_g + "}";
    }
}
