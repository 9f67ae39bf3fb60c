// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.util;

public class ChatComponentTranslation extends ChatComponentStyle {
    private final String key;
    private final Object[] args;

    public ChatComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    /** No language files: the key is the text, with the arguments put in its %s places. */
    public String func_150260_c() {
        if (args.length == 0) return key;
        Object[] plain = new Object[args.length];
        for (int i = 0; i < args.length; i++) plain[i] = args[i] instanceof IChatComponent ? ((IChatComponent) args[i]).func_150260_c() : args[i];
        try {
            return String.format(key, plain);
        } catch (RuntimeException e) {
            return key;
        }
    }

    // --- needed by the stand-in itself
    public String getKey() {
        return key;
    }
}
