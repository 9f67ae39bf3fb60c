/*
 * On each keyboard input event, checks the four bindings from KeyBindings with func_151468_f. For
 * each binding that reports a press, it sends the server a mensajeMercenarioalServidor tagged with
 * that key's fixed string.
 */
package taldatro.eventos;

import taldatro.Mercenary;

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

public class KeyInputHandler {
	@SubscribeEvent
	public void onKeyInput(InputEvent.KeyInputEvent event) {
		// The checks are separate ifs, not else-ifs, so a single event can send several messages.
		if (KeyBindings.gearup.func_151468_f()) {
			Mercenary.network.sendToServer(new mensajeMercenarioalServidor("gearUp"));
		}
		if (KeyBindings.geardown.func_151468_f()) {
			Mercenary.network.sendToServer(new mensajeMercenarioalServidor("geardown"));
		}
		if (KeyBindings.extraer.func_151468_f()) {
			Mercenary.network.sendToServer(new mensajeMercenarioalServidor("extraer"));
		}
		if (KeyBindings.menu.func_151468_f()) {
			Mercenary.network.sendToServer(new mensajeMercenarioalServidor("menu00"));
		}
	}
}
