// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/**
 * One world: a map from BlockPos to block state (air where nothing is set), tile entities, entities,
 * redstone power given by redstone blocks, by blocks that provide power, or set by the host.
 * A client view shares all of this with isRemote true.
 */
public abstract class World implements IBlockAccess {
    /**
     * Blocks, tile entities, entities and scheduled updates live in maps and lists shared with any
     * view made by the sharing constructor. Sounds, particles and explosions are only recorded in
     * static lists and a counter, and time moves only when the host calls tick().
     */
    public final boolean field_72995_K;
    public final Random field_73012_v;
    public final List<Entity> field_72996_f;
    public WorldProvider field_73011_w = new WorldProvider(0);
    private final Map<BlockPos, IBlockState> blocks;
    private final Map<BlockPos, TileEntity> tileEntities;
    private final Map<BlockPos, Integer> power;
    private final List<Object[]> scheduled;
    /** The 16x16x16 sections (by section coordinates) that have held a block that ticks randomly. */
    private final Set<BlockPos> tickingSections;
    private final long[] time;
    private EnumDifficulty difficulty = EnumDifficulty.NORMAL;

    protected World() {
        this(false);
    }

    protected World(boolean remote) {
        this.field_72995_K = remote;
        this.field_73012_v = new Random();
        this.field_72996_f = new ArrayList<Entity>();
        this.blocks = new HashMap<BlockPos, IBlockState>();
        this.tileEntities = new HashMap<BlockPos, TileEntity>();
        this.power = new HashMap<BlockPos, Integer>();
        this.scheduled = new ArrayList<Object[]>();
        this.tickingSections = new HashSet<BlockPos>();
        this.time = new long[1];
    }

    /** A view of the same blocks, tile entities and entities with its own isRemote. */
    protected World(World shared, boolean remote) {
        this.field_72995_K = remote;
        this.field_73012_v = shared.field_73012_v;
        this.field_72996_f = shared.field_72996_f;
        this.blocks = shared.blocks;
        this.tileEntities = shared.tileEntities;
        this.power = shared.power;
        this.scheduled = shared.scheduled;
        this.tickingSections = shared.tickingSections;
        this.time = shared.time;
        this.difficulty = shared.difficulty;
    }

    // ---- blocks

    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState s = blocks.get(pos);
        return s == null ? Blocks.field_150350_a.func_176223_P() : s;
    }

    public boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_177230_c().func_149688_o() == net.minecraft.block.material.Material.field_151579_a;
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        return func_180501_a(pos, state, 3);
    }

    /** Flags: 1 notifies the neighbours, 2 would send the change to clients (they share this data). */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        if (pos.func_177956_o() < 0 || pos.func_177956_o() >= 256) return false;
        IBlockState old = func_180495_p(pos);
        if (old == state) return false;
        Block oldBlock = old.func_177230_c(), block = state.func_177230_c();
        if (block == Blocks.field_150350_a) blocks.remove(pos);
        else blocks.put(pos, state);
        if (block.getTickRandomly()) tickingSections.add(new BlockPos(pos.func_177958_n() >> 4, pos.func_177956_o() >> 4, pos.func_177952_p() >> 4));
        if (oldBlock != block) {
            if (!field_72995_K) oldBlock.func_180663_b(this, pos, old);
            if (oldBlock.hasTileEntity(old)) func_175713_t(pos);
            if (block.hasTileEntity(state) && !tileEntities.containsKey(pos)) setTileEntity(pos, block.createTileEntity(this, state));
            if (!field_72995_K) block.func_176213_c(this, pos, state);
        }
        if ((flags & 1) != 0) func_175685_c(pos, block);
        return true;
    }

    public boolean func_175698_g(BlockPos pos) {
        return func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
    }

    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        IBlockState state = func_180495_p(pos);
        Block block = state.func_177230_c();
        if (func_175623_d(pos)) return false;
        func_180498_a(null, 2001, pos, Block.func_176210_f(state));
        // Drops exactly one item with damage 0, while the game uses the block's own drop rules,
        // which can give several items, another damage value or nothing.
        if (dropBlock && !field_72995_K) {
            Item item = block.func_180660_a(state, field_73012_v, 0);
            if (item != null) {
                func_72838_d(new EntityItem(this, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, new ItemStack(item, 1, 0)));
            }
        }
        return func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
    }

    public void func_175685_c(BlockPos pos, Block blockType) {
        // Neighbours are told in enum order (down, up, north, south, west, east), while the game
        // tells west, east, down, up, north, then south.
        for (EnumFacing f : EnumFacing.values()) {
            BlockPos n = pos.func_177972_a(f);
            IBlockState s = func_180495_p(n);
            s.func_177230_c().func_176204_a(this, n, s, blockType);
        }
    }

    /**
     * Does nothing here, while the game marks the range for re-rendering.
     */
    public void func_175704_b(BlockPos from, BlockPos to) {
    }

    public void func_175684_a(BlockPos pos, Block block, int delay) {
        // A position and block that are already waiting get a second entry and update twice, while
        // the game's server keeps only one.
        scheduled.add(new Object[] {pos, block, Long.valueOf(time[0] + delay)});
    }

    public boolean isSideSolid(BlockPos pos, EnumFacing side) {
        // Ignores the side, while Forge asks the block itself, which can answer per side, as slabs
        // and stairs do.
        Block b = func_180495_p(pos).func_177230_c();
        return b.func_149688_o().isSolid() && b.func_149662_c();
    }

    public BlockPos func_175672_r(BlockPos pos) {
        for (int y = 255; y >= 0; y--) {
            BlockPos p = new BlockPos(pos.func_177958_n(), y, pos.func_177952_p());
            net.minecraft.block.material.Material m = func_180495_p(p).func_177230_c().func_149688_o();
            if (m.blocksMovement() && m != net.minecraft.block.material.Material.field_151584_j) return p.func_177984_a();
        }
        return new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p());
    }

    public boolean func_175678_i(BlockPos pos) {
        // Any block that is not air hides the sky here, glass included, while the game goes by its
        // height map, which skips blocks that let light through.
        for (int y = pos.func_177956_o() + 1; y < 256; y++) {
            if (!func_175623_d(new BlockPos(pos.func_177958_n(), y, pos.func_177952_p()))) return false;
        }
        return true;
    }

    // ---- tile entities

    public TileEntity func_175625_s(BlockPos pos) {
        TileEntity te = tileEntities.get(pos);
        if (te == null) {
            IBlockState s = func_180495_p(pos);
            if (s.func_177230_c().hasTileEntity(s)) {
                te = s.func_177230_c().createTileEntity(this, s);
                setTileEntity(pos, te);
            }
        }
        return te;
    }

    public void func_175713_t(BlockPos pos) {
        tileEntities.remove(pos);
    }

    // ---- redstone

    public boolean func_175640_z(BlockPos pos) {
        return func_175687_A(pos) > 0;
    }

    public int func_175687_A(BlockPos pos) {
        Integer own = power.get(pos);
        int max = own == null ? 0 : own.intValue();
        for (EnumFacing f : EnumFacing.values()) max = Math.max(max, powerFrom(pos.func_177972_a(f), f));
        return max;
    }

    /**
     * A solid block that is strongly powered by its own neighbour passes nothing on here, while in
     * the game such a block gives that power onward.
     */
    private int powerFrom(BlockPos pos, EnumFacing side) {
        Integer p = power.get(pos);
        if (p != null && p.intValue() > 0) return p.intValue();
        IBlockState s = func_180495_p(pos);
        Block b = s.func_177230_c();
        return b.func_149744_f() ? b.func_180656_a(this, pos, s, side) : 0;
    }

    // ---- entities

    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = this;
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) return false;
        if (!field_72996_f.contains(entity)) field_72996_f.add(entity);
        spawned.add(entity);
        return true;
    }

    public Entity func_73045_a(int id) {
        for (Entity e : field_72996_f) if (e.func_145782_y() == id) return e;
        return null;
    }

    public EntityPlayer func_152378_a(UUID uuid) {
        for (Entity e : field_72996_f) if (e instanceof EntityPlayer && uuid.equals(e.func_110124_au())) return (EntityPlayer) e;
        return null;
    }

    public List func_72839_b(Entity except, AxisAlignedBB box) {
        List<Entity> l = new ArrayList<Entity>();
        for (Entity e : new ArrayList<Entity>(field_72996_f)) {
            if (e != except && !e.field_70128_L && e.func_174813_aQ() != null && e.func_174813_aQ().intersects(box)) l.add(e);
        }
        return l;
    }

    public List func_72872_a(Class clazz, AxisAlignedBB box) {
        List l = new ArrayList();
        for (Object e : func_72839_b(null, box)) if (clazz.isInstance(e)) l.add(e);
        return l;
    }

    // ---- ray trace

    /** The first block the ray hits; on a miss, with returnLastUncollidableBlock, the last empty block it entered (else null). */
    public MovingObjectPosition func_147447_a(Vec3 start, Vec3 end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock) {
        double[] a = {start.field_72450_a, start.field_72448_b, start.field_72449_c};
        double[] d = {end.field_72450_a - a[0], end.field_72448_b - a[1], end.field_72449_c - a[2]};
        int[] c = {floor(a[0]), floor(a[1]), floor(a[2])};
        int[] last = {floor(end.field_72450_a), floor(end.field_72448_b), floor(end.field_72449_c)};
        int[] step = new int[3];
        double[] tMax = new double[3], tDelta = new double[3];
        for (int i = 0; i < 3; i++) {
            step[i] = d[i] > 0 ? 1 : (d[i] < 0 ? -1 : 0);
            tDelta[i] = step[i] == 0 ? Double.MAX_VALUE : Math.abs(1.0D / d[i]);
            tMax[i] = step[i] > 0 ? (c[i] + 1 - a[i]) / d[i] : (step[i] < 0 ? (a[i] - c[i]) / -d[i] : Double.MAX_VALUE);
        }
        MovingObjectPosition miss = null;
        EnumFacing entered = null;
        for (int n = 0; n < 1000; n++) {
            BlockPos pos = new BlockPos(c[0], c[1], c[2]);
            IBlockState s = func_180495_p(pos);
            Block b = s.func_177230_c();
            net.minecraft.block.material.Material m = b.func_149688_o();
            // Any liquid stops the ray when stopOnLiquid is set, while in the game only a liquid
            // source block does.
            boolean collides = m != net.minecraft.block.material.Material.field_151579_a && (!m.isLiquid() || stopOnLiquid)
                    && (!ignoreBlockWithoutBoundingBox || b.func_180640_a(this, pos, s) != null);
            if (collides) {
                b.func_180654_a(this, pos);
                MovingObjectPosition hit = b.getBounds(pos).func_72327_a(start, end);
                if (hit != null) return new MovingObjectPosition(hit.field_72307_f, hit.field_178784_b, pos);
            } else if (n > 0) {
                miss = new MovingObjectPosition(end, entered, pos);
            }
            if (c[0] == last[0] && c[1] == last[1] && c[2] == last[2]) break;
            int i = tMax[0] < tMax[1] ? (tMax[0] < tMax[2] ? 0 : 2) : (tMax[1] < tMax[2] ? 1 : 2);
            if (tMax[i] > 1.0D) break;
            c[i] += step[i];
            tMax[i] += tDelta[i];
            entered = i == 0 ? (step[i] > 0 ? EnumFacing.WEST : EnumFacing.EAST) : i == 1 ? (step[i] > 0 ? EnumFacing.DOWN : EnumFacing.UP) : (step[i] > 0 ? EnumFacing.NORTH : EnumFacing.SOUTH);
        }
        return returnLastUncollidableBlock ? miss : null;
    }

    private static int floor(double v) { return (int) Math.floor(v); }

    // ---- effects, recorded

    public void func_72908_a(double x, double y, double z, String soundName, float volume, float pitch) {
        sounds.add(new PlayedSound(soundName, x, y, z, volume, pitch, null));
    }

    public void func_72956_a(Entity entity, String soundName, float volume, float pitch) {
        sounds.add(new PlayedSound(soundName, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, volume, pitch, entity));
    }

    public void func_180498_a(EntityPlayer player, int type, BlockPos pos, int data) {
        sounds.add(new PlayedSound("event:" + type + ":" + data, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, 1.0F, 1.0F, player));
    }

    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz, int... params) {
        particles++;
    }

    public Explosion func_72885_a(Entity entity, double x, double y, double z, float strength, boolean isFlaming, boolean isSmoking) {
        Explosion e = new Explosion(this, entity, x, y, z, strength, isFlaming, isSmoking);
        explosions.add(e);
        // No particles are counted, because the explosion's finishing step is never called here,
        // while the game runs that step too.
        if (!field_72995_K) e.explode();
        func_72908_a(x, y, z, "random.explode", 4.0F, 1.0F);
        return e;
    }

    // ---- time and difficulty

    public long func_72820_D() { return time[0]; }

    /**
     * Day is the first half of each 24000 ticks of total time, while the game judges it from sky
     * brightness, which follows the time of day.
     */
    public boolean func_72935_r() { return time[0] % 24000L < 12000L; }

    public EnumDifficulty func_175659_aa() { return difficulty; }

    // --- needed by the stand-in itself
    public static final List<PlayedSound> sounds = new ArrayList<PlayedSound>();
    public static final List<Explosion> explosions = new ArrayList<Explosion>();
    public static final List<Entity> spawned = new ArrayList<Entity>();
    public static int particles;

    public static class PlayedSound {
        public final String name;
        public final double x, y, z;
        public final float volume, pitch;
        public final Entity entity;

        PlayedSound(String name, double x, double y, double z, float volume, float pitch, Entity entity) {
            this.name = name;
            this.x = x;
            this.y = y;
            this.z = z;
            this.volume = volume;
            this.pitch = pitch;
            this.entity = entity;
        }

        public String toString() { return name + " @" + Math.round(x) + "," + Math.round(y) + "," + Math.round(z); }
    }

    public void setTileEntity(BlockPos pos, TileEntity te) {
        if (te == null) return;
        te.setWorldObj(this);
        te.setPos(pos);
        tileEntities.put(pos, te);
    }

    public Map<BlockPos, IBlockState> getBlocks() { return blocks; }

    /** Redstone power the host gives a position (0 removes it); the block there and its neighbours are told. */
    public void setPower(BlockPos pos, int level) {
        if (level > 0) power.put(pos, Integer.valueOf(level));
        else power.remove(pos);
        IBlockState s = func_180495_p(pos);
        s.func_177230_c().func_176204_a(this, pos, s, Blocks.field_150451_bX);
        func_175685_c(pos, Blocks.field_150451_bX);
    }

    public void setDifficulty(EnumDifficulty d) { difficulty = d; }

    public void setTotalWorldTime(long t) { time[0] = t; }

    /** One random tick of the block at pos. */
    public void randomTick(BlockPos pos) {
        IBlockState s = func_180495_p(pos);
        s.func_177230_c().func_180645_a(this, pos, s, field_73012_v);
    }

    /** Advances time by one tick, runs due scheduled block updates, gives the game's random ticks (3 random
     *  positions in each section with blocks that tick randomly) and drops dead entities. */
    public void tick() {
        time[0]++;
        List<Object[]> due = new ArrayList<Object[]>();
        for (Iterator<Object[]> it = scheduled.iterator(); it.hasNext();) {
            Object[] u = it.next();
            if (((Long) u[2]).longValue() <= time[0]) {
                due.add(u);
                it.remove();
            }
        }
        for (Object[] u : due) {
            BlockPos p = (BlockPos) u[0];
            IBlockState s = func_180495_p(p);
            if (s.func_177230_c() == u[1]) s.func_177230_c().func_180650_b(this, p, s, field_73012_v);
        }
        for (BlockPos c : new ArrayList<BlockPos>(tickingSections)) for (int i = 0; i < 3; i++) {
            int r = field_73012_v.nextInt(4096);
            BlockPos p = new BlockPos(c.func_177958_n() * 16 + (r & 15), c.func_177956_o() * 16 + (r >> 8), c.func_177952_p() * 16 + (r >> 4 & 15));
            if (func_180495_p(p).func_177230_c().getTickRandomly()) randomTick(p);
        }
        for (Iterator<Entity> it = field_72996_f.iterator(); it.hasNext();) if (it.next().field_70128_L) it.remove();
    }
}
