/*
 * Spawns one of each projectile found by its registered id, draws one client frame, and requires
 * each name's texture among those bound; names[i] pairs with ids[i] by position.
 */
package taldatro.proyectiles;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;

/** Job 5: each projectile the client is sent is drawn by its renderer in a client frame. */
public class RenderTest {
    @BeforeClass
    public static void load() throws Exception {
        Campo.cargar(Side.CLIENT);
    }

    @Test
    public void everyProjectileIsDrawnWithItsTexture() throws Exception {
        Campo.limpiar();
        String[] names = {"perdigon", "bala9mm", "bala5728mm", "bala45acp", "balaRedClub", "bala55645mm", "bala76239mm", "granadas", "fragmento"};
        int[] ids = {2, 5, 6, 7, 8, 9, 10, 17, 18};
        for (int i = 0; i < ids.length; i++)
            for (EntityRegistry.Registration r : EntityRegistry.getRegistrations())
                if (r.id == ids[i]) Start.spawn(r.entityClass.getConstructor(net.minecraft.world.World.class).newInstance(Start.world), 0.5, 65, 3 + i);
        // Nine projectiles plus the player left by limpiar.
        assertEquals(ids.length + 1, Start.world.field_72996_f.size());
        // Cleared so only this frame's bindings count.
        TextureManager.bound.clear();
        Start.frame();
        Set<String> drawn = new HashSet<String>();
        for (ResourceLocation r : TextureManager.bound) drawn.add(r.toString());
        for (String n : names) assertTrue(n, drawn.contains("modmercenario:textures/entity/" + n + ".png"));
    }
}
