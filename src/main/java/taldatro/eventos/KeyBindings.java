/*
 * Builds four key bindings on numpad keys under one "TaldaTro" controls category and registers
 * each with Forge's ClientRegistry. The public static fields stay null until init runs, so init
 * must be called before KeyInputHandler reads them.
 */
package taldatro.eventos;

import org.lwjgl.input.Keyboard;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;

public class KeyBindings {
	public static KeyBinding gearup;
	public static KeyBinding geardown;
	public static KeyBinding extraer;
	public static KeyBinding menu;
	public static void init(){
		gearup = new KeyBinding("key.gearup", Keyboard.KEY_DIVIDE, "TaldaTro");
		geardown = new KeyBinding("key.geardown", Keyboard.KEY_SUBTRACT, "TaldaTro");
		extraer = new KeyBinding("Extraer cargador /balas /flechas", Keyboard.KEY_MULTIPLY, "TaldaTro");
		menu = new KeyBinding("Abrir el Menu", Keyboard.KEY_NUMPADENTER, "TaldaTro");
		ClientRegistry.registerKeyBinding(gearup);
		ClientRegistry.registerKeyBinding(geardown);
		ClientRegistry.registerKeyBinding(extraer);
		ClientRegistry.registerKeyBinding(menu);
	}
}
