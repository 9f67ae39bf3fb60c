// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraftforge.fml.client.registry;

import java.util.Collections;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;

public class RenderingRegistry {
    /** Puts the renderer into the render manager's map, where drawing an entity finds it. */
    public static void registerEntityRenderingHandler(Class<? extends Entity> entityClass, Render renderer) {
        Minecraft.func_71410_x().func_175598_ae().field_78729_o.put(entityClass, renderer);
    }

    public static Map<Class<? extends Entity>, Render> getEntityRenderers() {
        return Collections.unmodifiableMap(Minecraft.func_71410_x().func_175598_ae().field_78729_o);
    }
}
