/*
 * Checks that the key bindings pressed on the client reach the held fusil200AK as tag changes and
 * open the mercenary menu, through mensajeMercenarioalServidor and Mercenary.network. Each test
 * starts from heldGun and then reads tags back from the stack it returned. The tests therefore
 * pass only while the held item is that same object.
 */
package taldatro.core;

import static org.junit.Assert.*;

import java.nio.file.Files;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Start;
import taldatro.Mercenary;
import taldatro.eventos.KeyBindings;
import taldatro.eventos.mensajeMercenarioalServidor;
import taldatro.gui.containers.ContainerMenuMercenario02;
import taldatro.gui.guis.guiMenuMercenario02;
import taldatro.items.TaldaTroItems;

/** Numpad keys on the client reach the held gun on the server through the mod's channel. */
public class KeyMessageTest {
    @BeforeClass
    public static void load() throws Exception {
        // Runs once for the class, on Side.CLIENT, in a newly created temporary directory.
        Start.load(Side.CLIENT, Files.createTempDirectory("run").toFile());
    }

    /**
     * The meta sets the starting tags the tests expect: meta 1 starts with tipodisparo at 1, and
     * meta 3 starts with ltipomunicion at 2.
     */
    static ItemStack heldGun(int meta) {
        ItemStack gun = new ItemStack(TaldaTroItems.fusil200AK, 1, meta);
        Start.hold(gun);
        Start.swing();
        return gun;
    }

    static int tag(ItemStack s, String k) {
        return s.func_77978_p().func_74762_e(k);
    }

    @Test
    public void numpadKeysChangeTheHeldGunAndOpenTheMenu() {
        ItemStack gun = heldGun(1);
        assertEquals(1, tag(gun, "tipodisparo"));
        // tipodisparo stays between 0 and 2. From 1, gearup gives 2 and a second gearup keeps 2.
        // Three geardowns then give 1, 0 and 0.
        Start.press(KeyBindings.gearup);
        assertEquals(2, tag(gun, "tipodisparo"));
        Start.press(KeyBindings.gearup);
        assertEquals(2, tag(gun, "tipodisparo"));
        Start.press(KeyBindings.geardown);
        Start.press(KeyBindings.geardown);
        Start.press(KeyBindings.geardown);
        assertEquals(0, tag(gun, "tipodisparo"));
        Start.press(KeyBindings.extraer);
        assertTrue(gun.func_77978_p().func_74767_n("extraer"));
        // The menu key must open both the client screen and the matching container on the player.
        Start.press(KeyBindings.menu);
        assertTrue(Start.screen() instanceof guiMenuMercenario02);
        assertTrue(Start.player.field_71070_bA instanceof ContainerMenuMercenario02);
    }

    @Test
    public void sneakingTurnsTheKeysToTheSecondaryAmmo() {
        ItemStack gun = heldGun(3);
        // While sneaking, geardown and extraer act on the secondary keys: ltipomunicion goes from
        // 2 to 1 and lextraer is set. tipodisparo and extraer are left as they were.
        Start.player.func_70095_a(true);
        assertEquals(2, tag(gun, "ltipomunicion"));
        Start.press(KeyBindings.geardown);
        assertEquals(1, tag(gun, "ltipomunicion"));
        Start.press(KeyBindings.extraer);
        Start.player.func_70095_a(false);
        assertEquals(1, tag(gun, "tipodisparo"));
        assertTrue(gun.func_77978_p().func_74767_n("lextraer"));
        assertFalse(gun.func_77978_p().func_74767_n("extraer"));
    }

    @Test
    public void aMessageKeepsItsTextWhenAnotherIsMadeBeforeItIsSent() {
        ItemStack gun = heldGun(1);
        mensajeMercenarioalServidor subir = new mensajeMercenarioalServidor("gearUp");
        // This message is built but never sent. If messages shared their text, subir would carry
        // extraer and the asserts below would fail.
        new mensajeMercenarioalServidor("extraer");
        Mercenary.network.sendToServer(subir);
        assertEquals(2, tag(gun, "tipodisparo"));
        assertFalse(gun.func_77978_p().func_74767_n("extraer"));
    }

    @Test
    public void aKeyPressedOnTheClientsOwnThreadChangesTheGunInTheServersTick() throws Exception {
        ItemStack gun = heldGun(1);
        Thread cliente = new Thread(new Runnable() {
            public void run() {
                Start.press(KeyBindings.gearup);
            }
        });
        // The join makes sure the press has finished, yet the tag must still read 1 until
        // Start.tick(1) runs. The test requires the change to land in the server's tick, not on
        // the pressing thread.
        cliente.start();
        cliente.join();
        assertEquals(1, tag(gun, "tipodisparo"));
        Start.tick(1);
        assertEquals(2, tag(gun, "tipodisparo"));
    }
}
