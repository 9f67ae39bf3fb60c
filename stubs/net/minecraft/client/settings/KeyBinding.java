// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

/** A key with a press counter; the host presses keys through func_74507_a / func_74510_a. */
public class KeyBinding implements Comparable<KeyBinding> {
    private static final List<KeyBinding> keybindArray = new ArrayList<KeyBinding>();
    private final String keyDescription;
    private final String keyCategory;
    private final int keyCodeDefault;
    private int keyCode;
    private boolean pressed;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyDescription = description;
        this.keyCode = keyCode;
        this.keyCodeDefault = keyCode;
        this.keyCategory = category;
        keybindArray.add(this);
    }

    /** onTick: a press of the key with this code. */
    public static void func_74507_a(int keyCode) {
        if (keyCode == 0) return;
        // Every binding with this code counts the press; Minecraft's lookup reaches only one
        // binding per code.
        for (KeyBinding k : keybindArray) if (k.keyCode == keyCode) ++k.pressTime;
    }

    /** setKeyBindState: whether the key with this code is held. */
    public static void func_74510_a(int keyCode, boolean pressed) {
        if (keyCode == 0) return;
        for (KeyBinding k : keybindArray) if (k.keyCode == keyCode) k.pressed = pressed;
    }

    public static void func_74506_a() {
        for (KeyBinding k : keybindArray) { k.pressed = false; k.pressTime = 0; }
    }

    public static List<KeyBinding> getAll() { return keybindArray; }

    /** isPressed: true once per counted press. */
    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        --pressTime;
        return true;
    }

    public boolean func_151470_d() { return pressed; }

    public String func_151464_g() { return keyDescription; }

    public String func_151466_e() { return keyCategory; }

    public int func_151463_i() { return keyCode; }

    public int func_151469_h() { return keyCodeDefault; }

    public void func_151462_b(int keyCode) { this.keyCode = keyCode; }

    public int compareTo(KeyBinding o) { return keyDescription.compareTo(o.keyDescription); }
}
