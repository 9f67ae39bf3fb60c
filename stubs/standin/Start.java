// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package standin;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

/**
 * The host's start: loads the mod as FML does, then offers the actions that a player's input or the
 * game loop cause. One server world holds blocks and entities; the client sees it through a view with
 * isRemote true. Run as a program it loads the mod and prints what got registered.
 */
public final class Start {
    public static Side side;
    public static Object mod;
    public static String modid;
    public static World world, clientWorld;
    public static EntityPlayerMP player;

    public static void main(String[] args) throws Exception {
        load("server".equalsIgnoreCase(args.length > 0 ? args[0] : "") ? Side.SERVER : Side.CLIENT, new File("run"));
        report(System.out);
        if (side == Side.CLIENT) {
            frame();
            Display.destroy();
        }
    }

    /** FML's part: finds the @Mod class, sets instance and proxy, runs preInit, init and postInit. */
    public static void load(Side s, File runDir) throws Exception {
        side = s;
        FMLCommonHandler.side = s;
        if (s == Side.CLIENT && !Display.isCreated()) {
            Display.setDisplayMode(new DisplayMode(854, 480));
            Display.setTitle("standin");
            Display.create();
            Mouse.create();
            Keyboard.create();
        }
        world = new WorldServer() { };
        clientWorld = new World(world, true) { };
        MinecraftServer.setServer(new MinecraftServer() { });
        Class<?> cls = findMod();
        Mod m = cls.getAnnotation(Mod.class);
        modid = m.modid();
        GameRegistry.activeModId = modid;
        mod = cls.newInstance();
        for (Field f : cls.getDeclaredFields()) {
            f.setAccessible(true);
            if (f.isAnnotationPresent(Mod.Instance.class)) f.set(null, mod);
            SidedProxy p = f.getAnnotation(SidedProxy.class);
            if (p != null) f.set(null, Class.forName(s == Side.CLIENT ? p.clientSide() : p.serverSide()).newInstance());
        }
        File config = new File(runDir, "config");
        config.mkdirs();
        fire(new FMLPreInitializationEvent(config, modid));
        fire(new FMLInitializationEvent());
        fire(new FMLPostInitializationEvent());
        player = new EntityPlayerMP(world, "Player");
        player.func_70012_b(0.5, 64, 0.5, 0, 0);
        world.func_72838_d(player);
        if (s == Side.CLIENT) {
            Minecraft.func_71410_x().field_71439_g = player;
            Minecraft.func_71410_x().field_71441_e = clientWorld;
        }
    }

    private static void fire(Object event) throws Exception {
        for (Method me : mod.getClass().getMethods())
            if (me.isAnnotationPresent(Mod.EventHandler.class) && me.getParameterTypes().length == 1
                    && me.getParameterTypes()[0].isInstance(event)) me.invoke(mod, event);
    }

    /** Like FML's scan: the class on a class-path folder whose bytes name the @Mod annotation. */
    private static Class<?> findMod() throws Exception {
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File dir = new File(entry);
            if (!dir.isDirectory()) continue;
            List<File> todo = new ArrayList<File>();
            todo.add(dir);
            while (!todo.isEmpty()) {
                File f = todo.remove(todo.size() - 1);
                File[] sub = f.listFiles();
                if (sub != null) { for (File c : sub) todo.add(c); continue; }
                if (!f.getName().endsWith(".class")) continue;
                byte[] b = new byte[(int) f.length()];
                DataInputStream in = new DataInputStream(new FileInputStream(f));
                try { in.readFully(b); } finally { in.close(); }
                if (new String(b, "ISO-8859-1").contains("Lnet/minecraftforge/fml/common/Mod;")) {
                    String name = f.getPath().substring(dir.getPath().length() + 1).replace(File.separatorChar, '.');
                    Class<?> c = Class.forName(name.substring(0, name.length() - 6), false, Start.class.getClassLoader());
                    if (c.isAnnotationPresent(Mod.class)) return c;
                }
            }
        }
        throw new IllegalStateException("no @Mod class on the class path");
    }

    public static void report(PrintStream out) {
        out.println("side " + side + ", mod " + modid);
        out.println("items " + GameRegistry.getItems().size() + ", blocks " + GameRegistry.getBlocks().size()
                + ", recipes " + GameRegistry.getRecipes().size() + ", smelting " + GameRegistry.getSmelting().size());
        for (String name : GameRegistry.getItems().keySet()) out.println("item " + name);
        for (String name : GameRegistry.getBlocks().keySet()) out.println("block " + name);
        for (EntityRegistry.Registration r : EntityRegistry.getRegistrations()) out.println("entity " + r.id + " " + r.name);
        for (BiomeGenBase b : BiomeGenBase.func_150565_n())
            if (b != null) for (EntityRegistry.SpawnEntry e : EntityRegistry.getSpawns(b))
                out.println("spawn " + b.field_76791_y + " " + e.entityClass.getSimpleName() + " " + e.type);
    }

    // ---- the game loop

    /** n world ticks: the tasks scheduled on the server from other threads, every entity's update (the player's runs
     *  its inventory and item in use), then the world's; each between a server tick's START and END on the FML bus. */
    public static void tick(int n) {
        for (int i = 0; i < n; i++) {
            FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
            ((WorldServer) world).runScheduledTasks();
            for (Entity e : new ArrayList<Entity>(world.field_72996_f)) if (!e.field_70128_L) e.func_70071_h_();
            world.tick();
            FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        }
    }

    private static final Set<Long> laidChunks = new HashSet<Long>();
    private static final IChunkProvider CHUNKS = new IChunkProvider() { };

    /** The host's chunk generation: flat ground (stone from y 56, dirt from y 60 to 63, only where there is air)
     *  under the chunk and the chunks around it, then the chunk is populated as the game does once its
     *  neighbours exist: every registered world generator runs for it. */
    public static void generateChunk(int cx, int cz) {
        for (int i = -1; i <= 1; i++) for (int j = -1; j <= 1; j++) {
            if (!laidChunks.add(Long.valueOf(((long) (cx + i) << 32) | ((cz + j) & 0xffffffffL)))) continue;
            for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) for (int y = 56; y < 64; y++) {
                BlockPos p = new BlockPos((cx + i) * 16 + x, y, (cz + j) * 16 + z);
                if (world.func_175623_d(p)) world.func_180501_a(p, (y < 60 ? Blocks.field_150348_b : Blocks.field_150346_d).func_176223_P(), 2);
            }
        }
        GameRegistry.generateWorld(cx, cz, world, CHUNKS, CHUNKS);
    }

    /**
     * A client frame, between a render tick's START and END on the FML bus, in the game's order: the
     * world (every entity's renderer, then the held item's model in the hand), then the HUD overlay,
     * then the open screen.
     */
    public static void frame() {
        Minecraft mc = Minecraft.func_71410_x();
        FMLCommonHandler.instance().bus().post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, 1.0F));
        Map<Class<? extends Entity>, Render> renderers = RenderingRegistry.getEntityRenderers();
        for (Entity e : new ArrayList<Entity>(world.field_72996_f)) {
            for (Class<?> c = e.getClass(); c != null; c = c.getSuperclass()) {
                Render r = renderers.get(c);
                if (r != null) { r.func_76986_a(e, e.field_70165_t, e.field_70163_u, e.field_70161_v, e.field_70177_z, 1.0F); break; }
            }
        }
        ItemStack held = player.func_70694_bm();
        if (held != null) held.func_77973_b().getModel(held, player, player.func_71052_bv());
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent(1.0F, new net.minecraft.client.gui.ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d)));
        if (mc.field_71462_r != null) mc.field_71462_r.func_73863_a(0, 0, 1.0F);
        FMLCommonHandler.instance().bus().post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, 1.0F));
        Display.processMessages();
    }

    // ---- a player's input

    public static void hold(ItemStack stack) {
        player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = stack;
    }

    /** Right click in the air: the held item's func_77659_a, whose result replaces the held stack. */
    public static void rightClick() {
        ItemStack held = player.func_70694_bm();
        if (held == null) return;
        ItemStack result = held.func_77973_b().func_77659_a(held, world, player);
        if (result != held) hold(result != null && result.field_77994_a == 0 ? null : result);
    }

    /** Letting go of right click: the item in use gets func_77615_a. */
    public static void release() {
        player.func_71034_by();
    }

    /** Left click in the air. */
    public static void swing() {
        player.func_71038_i();
    }

    /** Right click on a block face: the item's func_180614_a, else the block's func_180639_a. */
    public static boolean useOnBlock(BlockPos pos, EnumFacing face) {
        ItemStack held = player.func_70694_bm();
        IBlockState state = world.func_180495_p(pos);
        if (!player.func_70093_af() && state.func_177230_c().func_180639_a(world, pos, state, player, face, 0.5F, 0.5F, 0.5F)) return true;
        if (held == null) return false;
        boolean used = held.func_77973_b().func_180614_a(held, player, world, pos, face, 0.5F, 0.5F, 0.5F);
        if (held.field_77994_a <= 0) hold(null);
        return used;
    }

    /** Right click on an entity. */
    public static boolean interact(Entity target) {
        return target.func_130002_c(player);
    }

    /** Left click on an entity: a swing and a hit with the held item. */
    public static void hit(Entity target) {
        player.func_71038_i();
        player.func_71059_n(target);
    }

    public static void place(BlockPos pos, IBlockState state) {
        world.func_175656_a(pos, state);
    }

    /**
     * Left click held on a block until it breaks: it drops only when the player can harvest it, the
     * block is told it was destroyed by a player (func_176206_d), and the held item wears. Returns the
     * ticks the dig took, hardness times 30 (harvested) or 100 over the held item's speed on the block;
     * -1 for an unbreakable block.
     */
    public static int breakBlock(BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();
        float hardness = block.func_176195_g(world, pos);
        if (hardness < 0) return -1;
        ItemStack held = player.func_70694_bm();
        boolean harvest = block.canHarvestBlock(world, pos, player);
        float speed = held == null ? 1.0F : held.func_77973_b().getStrVsBlock(held, block);
        world.func_175655_b(pos, harvest);
        block.func_176206_d(world, pos, state);
        if (held != null) {
            held.func_77973_b().onBlockDestroyed(held, world, block, pos, player);
            if (held.field_77994_a <= 0) hold(null);
        }
        return (int) Math.ceil(hardness * (harvest ? 30 : 100) / speed);
    }

    /**
     * The player presses (or lets go of) a mouse button (0 left, 1 right): xdotool sends it to this
     * display's window (found by a passing title), so test runs sharing one X server do not take
     * each other's clicks; LWJGL's Mouse sees it once the display's messages run.
     */
    public static void mouse(int button, boolean down) throws Exception {
        String title = "standin " + System.nanoTime();
        Display.setTitle(title);
        Display.processMessages();
        Process p = new ProcessBuilder("xdotool", "search", "--sync", "--name", "^" + title + "$").start();
        String wid = new java.io.BufferedReader(new java.io.InputStreamReader(p.getInputStream())).readLine();
        p.waitFor();
        Display.setTitle("standin");
        new ProcessBuilder("xdotool", down ? "mousedown" : "mouseup", "--window", wid, String.valueOf(button + 1)).start().waitFor();
        for (int i = 0; i < 200 && Mouse.isButtonDown(button) != down; i++) {
            Thread.sleep(5);
            Display.processMessages();
        }
    }

    /** A key press: the binding is pressed and KeyInputEvent goes out on the FML bus. */
    public static void press(KeyBinding key) {
        KeyBinding.func_74510_a(key.func_151463_i(), true);
        KeyBinding.func_74507_a(key.func_151463_i());
        FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
        KeyBinding.func_74510_a(key.func_151463_i(), false);
    }

    // ---- mobs

    public static <T extends Entity> T spawn(T e, double x, double y, double z) {
        e.func_70012_b(x, y, z, 0, 0);
        world.func_72838_d(e);
        return e;
    }

    public static float health(EntityLivingBase e) {
        return e.func_110143_aJ();
    }

    // ---- GUI and crafting

    /** openGui as the server does it: the container for the player, the screen for the client. */
    public static GuiScreen screen() {
        return Minecraft.func_71410_x().field_71462_r;
    }

    /**
     * A click on a slot of the open container (shift: a shift-click), as the server handles the client's click; then
     * each slot of the client screen's container that differs gets the server's stack as it was when the changes were
     * sent (all read before any is applied), as the changes reach the client.
     */
    public static ItemStack clickSlot(int slot, int button, boolean shift) {
        Container c = player.field_71070_bA;
        ItemStack r = c.func_75144_a(slot, button, shift ? 1 : 0, player);
        c.func_75142_b();
        if (screen() instanceof GuiContainer) {
            Container client = ((GuiContainer) screen()).field_147002_h;
            List<ItemStack> sent = new ArrayList<ItemStack>();
            for (Slot s : c.field_75151_b) sent.add(s.func_75211_c());
            for (int i = 0; i < sent.size() && i < client.field_75151_b.size(); i++) {
                ItemStack s = sent.get(i);
                if (!ItemStack.func_77989_b(s, client.field_75151_b.get(i).func_75211_c())) client.field_75151_b.get(i).func_75215_d(s);
            }
        }
        return r;
    }

    /** A click on the open screen's button with this id; false when there is none. */
    public static boolean clickButton(int id) throws java.io.IOException {
        return screen().hostClickButton(id);
    }

    /** Closing the screen: the client's screen goes, the server's container gets func_75134_a. */
    public static void closeScreen() {
        Minecraft.func_71410_x().func_147108_a(null);
        if (player.field_71070_bA != null) player.field_71070_bA.func_75134_a(player);
        player.func_71053_j();
    }

    /** The entity written and read back, as when its chunk is saved and loaded: a new one of its class reads the tag. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> T reload(T e) throws Exception {
        NBTTagCompound tag = new NBTTagCompound();
        e.func_70109_d(tag);
        world.field_72996_f.remove(e);
        T n = (T) e.getClass().getConstructor(World.class).newInstance(world);
        n.func_70020_e(tag);
        world.func_72838_d(n);
        return n;
    }

    /** The output of the recipe the grid matches, as the player takes it (the item's func_77622_d). */
    public static ItemStack craft(ItemStack... grid) {
        ItemStack out = GameRegistry.findMatchingRecipe(grid, grid.length == 4 ? 2 : 3);
        if (out != null) out.func_77973_b().func_77622_d(out, world, player);
        return out;
    }

    public static ItemStack smelt(ItemStack in) {
        return GameRegistry.getSmeltingResult(in);
    }
}
