// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.client.renderer.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;

public class RenderManager {
    public Map<Class<? extends Entity>, Render> field_78729_o = new LinkedHashMap<Class<? extends Entity>, Render>();
    public TextureManager field_78724_e;
    public float field_78735_i;
    public float field_78732_j;
    private final RenderItem itemRenderer;

    public RenderManager(TextureManager textureManager, RenderItem itemRenderer) {
        this.field_78724_e = textureManager;
        this.itemRenderer = itemRenderer;
    }

    /** getEntityClassRenderObject: the renderer of the class or of its nearest registered superclass. */
    @SuppressWarnings("unchecked")
    public Render func_78715_a(Class<? extends Entity> entityClass) {
        Render r = field_78729_o.get(entityClass);
        if (r == null && entityClass != Entity.class && Entity.class.isAssignableFrom(entityClass.getSuperclass())) {
            r = func_78715_a((Class<? extends Entity>) entityClass.getSuperclass());
            if (r != null) field_78729_o.put(entityClass, r);
        }
        return r;
    }

    /**
     * Players get no skin-type renderer here; the game picks one per skin.
     */
    public Render func_78713_a(Entity entity) { return func_78715_a(entity.getClass()); }

    /** renderEntityWithPosYaw: calls the entity's renderer; false when it has none. */
    public boolean func_147940_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        Render r = func_78713_a(entity);
        if (r == null) return false;
        r.func_76986_a(entity, x, y, z, yaw, partialTicks);
        return true;
    }
}
