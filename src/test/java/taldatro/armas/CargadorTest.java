package taldatro.armas;

import static org.junit.Assert.*;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.eventos.KeyBindings;
import taldatro.items.TaldaTroItems;
import taldatro.items.armasdefuego.balas.bala76239mm_entity;

/** Magazines: taking one out and putting it in, automatic replacement, filling and emptying. */
public class CargadorTest {
    @BeforeClass
    public static void load() throws Exception { Juego.cargar(Side.CLIENT); }

    @Before
    public void clear() { Juego.limpiar(); }

    private static ItemStack[] inv() { return Start.player.field_71071_by.field_70462_a; }

    @Test
    public void sacarYMeterElCargador() {
        ItemStack ak = new ItemStack(TaldaTroItems.fusil47AKB, 1, 2);
        Start.hold(ak);
        Start.rightClick();
        Start.tick(7);
        Start.release();
        Start.player.func_70095_a(true);
        Start.swing();
        Start.player.func_70095_a(false);
        Start.tick(30);
        assertEquals(2, Juego.tag(ak, "accion"));
        assertEquals(0, Juego.tag(ak, "tipocargador"));
        assertEquals(TaldaTroItems.cargador76239, inv()[35].func_77973_b());
        assertEquals(22, Juego.tag(inv()[35], "municion"));
        assertEquals(1, Juego.sonidos("modmercenario:fusilM4A1_unload"));
        Juego.terminarAccion();
        Start.press(KeyBindings.extraer);
        Start.tick(1);
        assertEquals(3, Juego.tag(ak, "accion"));
        assertNull(inv()[35]);
        Juego.terminarAccion();
        assertEquals(1, Juego.sonidos("modmercenario:fusilM4A1_reload"));
        assertEquals(22, Juego.tag(ak, "municion"));
        Start.rightClick();
        Start.tick(7);
        Start.release();
        assertEquals(6, Juego.spawned(bala76239mm_entity.class));
        assertEquals(19, Juego.tag(ak, "municion"));
    }
}
