// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/** The client game: the host sets the player, the client's view of the world and the display size. */
public class Minecraft {
    private static final Minecraft theMinecraft = new Minecraft();

    public EntityPlayer field_71439_g;
    public World field_71441_e;
    public GuiScreen field_71462_r;
    public MovingObjectPosition field_71476_x;
    /** displayWidth and displayHeight. */
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public final GameSettings field_71474_y = new GameSettings();
    public final TextureManager field_71446_o = new TextureManager();
    public final FontRenderer field_71466_p = new FontRenderer();
    private final RenderItem renderItem = new RenderItem();
    private final RenderManager renderManager = new RenderManager(field_71446_o, renderItem);
    private final ItemRenderer itemRenderer = new ItemRenderer(this);
    private Entity renderViewEntity;

    public static Minecraft func_71410_x() { return theMinecraft; }

    public RenderManager func_175598_ae() { return renderManager; }

    public RenderItem func_175599_af() { return renderItem; }

    public ItemRenderer func_175597_ag() { return itemRenderer; }

    public TextureManager func_110434_K() { return field_71446_o; }

    /**
     * With no view entity set, this falls back to the player, while Minecraft returns the field as
     * it stands.
     */
    public Entity func_175606_aa() { return renderViewEntity != null ? renderViewEntity : field_71439_g; }

    public void func_175607_a(Entity viewingEntity) { renderViewEntity = viewingEntity; }

    /** displayGuiScreen: closes the open screen, then sizes and initialises the new one. */
    public void func_147108_a(GuiScreen screen) {
        GuiScreen old = field_71462_r;
        field_71462_r = screen;
        if (old != null && old != screen) old.func_146281_b();
        // A null screen only closes the current one here, while Minecraft opens the main menu when
        // no world is loaded and the game-over screen for a dead player.
        if (screen != null) {
            ScaledResolution sr = new ScaledResolution(this, field_71443_c, field_71440_d);
            screen.func_146280_a(this, sr.func_78326_a(), sr.func_78328_b());
        }
    }
}
