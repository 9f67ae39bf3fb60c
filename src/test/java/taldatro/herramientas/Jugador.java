package taldatro.herramientas;

import java.util.Arrays;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import standin.Start;

/** The player's part shared by these tests: a clean start at a spot, time with client frames, inventory counts. */
final class Jugador {
    private Jugador() { }

    /** Empty hands and inventory, standing at (x+0.5, 64, 0.5) looking south (+z); the records are cleared. */
    static void empezar(int x) {
        EntityPlayer p = Start.player;
        p.func_71041_bz();
        p.func_70095_a(false);
        InventoryPlayer inv = p.field_71071_by;
        // The main and armor arrays are emptied and the selection is set back to slot 0.
        Arrays.fill(inv.field_70462_a, null);
        Arrays.fill(inv.field_70460_b, null);
        inv.field_70461_c = 0;
        // Yaw 0 faces +z, so blocks placed at larger z are straight ahead.
        p.func_70012_b(x + 0.5D, 64, 0.5D, 0, 0);
        // These records are static and shared by every test, so without this clearing, counts and
        // checks would carry over from earlier tests.
        World.spawned.clear();
        World.sounds.clear();
        World.explosions.clear();
        EntityPlayer.chatLines.clear();
    }

    /** n ticks; on the client side each is followed by four frames, as the game draws them. */
    static void correr(int n) {
        for (int i = 0; i < n; i++) {
            Start.tick(1);
            // Frames run only on the client side, four after each tick.
            if (Start.side == Side.CLIENT) for (int f = 0; f < 4; f++) Start.frame();
        }
    }

    /** Right click held for n ticks, then let go. */
    static void usar(int n) {
        Start.rightClick();
        correr(n);
        // Always released after n ticks, so the next call starts a new click.
        Start.release();
    }

    static void poner(int slot, ItemStack stack) {
        Start.player.field_71071_by.field_70462_a[slot] = stack;
    }

    static int cuantos(Item item) {
        int n = 0;
        // Only the main inventory is counted, not the armor slots, so arrows in the vest are not
        // counted here.
        for (ItemStack s : Start.player.field_71071_by.field_70462_a) if (s != null && s.func_77973_b() == item) n += s.field_77994_a;
        return n;
    }

    static void muro(int x0, int x1, int y0, int y1, int z, IBlockState state) {
        for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) Start.place(new BlockPos(x, y, z), state);
    }

    static boolean hay(Class<?> c) {
        // True for any matching entity spawned since the last clear, even one that has since died.
        for (Object e : World.spawned) if (c.isInstance(e)) return true;
        return false;
    }

    /** Items dropped into the world (spawned EntityItems) of this item. */
    static int caidos(Item item) {
        int n = 0;
        for (Object e : World.spawned)
            if (e instanceof net.minecraft.entity.item.EntityItem) {
                ItemStack s = ((net.minecraft.entity.item.EntityItem) e).func_92059_d();
                if (s.func_77973_b() == item) n += s.field_77994_a;
            }
        return n;
    }

    /**
     * The last matching entity spawned, or null if there is none.
     */
    static <T> T ultimo(Class<T> c) {
        T t = null;
        for (Object e : World.spawned) if (c.isInstance(e)) t = c.cast(e);
        return t;
    }
}
