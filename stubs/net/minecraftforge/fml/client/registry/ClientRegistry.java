// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraftforge.fml.client.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    private static final List<KeyBinding> keyBindings = new ArrayList<KeyBinding>();

    public static void registerKeyBinding(KeyBinding key) {
        // Forge appends the key to the game settings' key array; this list is kept apart.
        if (!keyBindings.contains(key)) keyBindings.add(key);
    }

    public static List<KeyBinding> getKeyBindings() { return Collections.unmodifiableList(keyBindings); }
}
