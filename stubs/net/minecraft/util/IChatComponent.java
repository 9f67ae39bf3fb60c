// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.util;

import java.util.List;

public interface IChatComponent {
    String func_150260_c();

    String func_150261_e();

    String func_150254_d();

    IChatComponent func_150257_a(IChatComponent sibling);

    IChatComponent func_150258_a(String text);

    List<IChatComponent> func_150253_a();
}
