/*
 * Checks on the client that one rendered frame draws each of four villager kinds with its held
 * item and binds the skin texture expected for it. The test spawns the villagers in a row and
 * ticks the world three times so they exist before drawing. It then clears the recorded draws and
 * bound textures, so only that single frame is inspected.
 */
package taldatro.aldeanos;

import static org.junit.Assert.*;

import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.entidades.aldeanos.aldeanaMercenaria;
import taldatro.entidades.aldeanos.aldeanoMercader;
import taldatro.entidades.aldeanos.aldeanoMercenario;
import taldatro.entidades.aldeanos.aldeanoNinoRata;

/** In a client frame each villager's renderer binds its skin and draws it with its held item. */
public class DibujoTest {
    @BeforeClass
    public static void cargar() throws Exception {
        Aldea.cargar(Side.CLIENT);
        Aldea.limpiar();
    }

    /**
     * Looks for the first draw record whose first element is this entity and requires its second
     * element to be the very same held-item object. An entity with no record fails.
     */
    private static void dibujadoCon(EntityLivingBase e) {
        for (Object[] d : ItemRenderer.drawn)
            if (d[0] == e) {
                assertSame(e.func_70694_bm(), d[1]);
                return;
            }
        fail(e + " drew no held item");
    }

    private static void piel(String textura) {
        assertTrue(textura + " in " + TextureManager.bound, TextureManager.bound.contains(new ResourceLocation("modmercenario:textures/entity/mobs/aldeanos/" + textura)));
    }

    @Test
    public void eachVillagerIsDrawnWithItsSkinAndHeldItem() {
        aldeanoMercenario m = Start.spawn(new aldeanoMercenario(Start.world), -3, 64, 4);
        aldeanaMercenaria a = Start.spawn(new aldeanaMercenaria(Start.world), -1, 64, 4);
        aldeanoNinoRata n = Start.spawn(new aldeanoNinoRata(Start.world), 1, 64, 4);
        aldeanoMercader c = Start.spawn(new aldeanoMercader(Start.world), 3, 64, 4);
        Start.tick(3);
        ItemRenderer.drawn.clear();
        TextureManager.bound.clear();
        Start.frame();

        for (EntityLivingBase e : new EntityLivingBase[] {m, a, n, c}) dibujadoCon(e);
        // The mercenaries' skin digit comes from bits 4 to 7 of getLrs. For example, a value of
        // 0x35 gives (0x35 >> 4) & 15 = 3, so the expected skin is aldeano03.png.
        piel("aldeano0" + ((m.getLrs() >> 4) & 15) + ".png");
        piel("aldeana0" + ((a.getLrs() >> 4) & 15) + ".png");
        piel("niñorata00.png");
        piel("mercader00.png");
    }
}
