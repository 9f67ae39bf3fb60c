// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.util;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) { super(x, y, z); }

    public BlockPos(double x, double y, double z) { super(x, y, z); }

    public BlockPos func_177963_a(double x, double y, double z) {
        return new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
    }

    public BlockPos func_177982_a(int x, int y, int z) {
        return new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
    }

    public BlockPos func_177984_a() { return func_177981_b(1); }

    public BlockPos func_177981_b(int n) { return offset(EnumFacing.UP, n); }

    public BlockPos func_177977_b() { return func_177979_c(1); }

    public BlockPos func_177979_c(int n) { return offset(EnumFacing.DOWN, n); }

    public BlockPos func_177978_c() { return func_177964_d(1); }

    public BlockPos func_177964_d(int n) { return offset(EnumFacing.NORTH, n); }

    public BlockPos func_177968_d() { return func_177970_e(1); }

    public BlockPos func_177970_e(int n) { return offset(EnumFacing.SOUTH, n); }

    public BlockPos func_177976_e() { return func_177985_f(1); }

    public BlockPos func_177985_f(int n) { return offset(EnumFacing.WEST, n); }

    public BlockPos func_177974_f() { return func_177965_g(1); }

    public BlockPos func_177965_g(int n) { return offset(EnumFacing.EAST, n); }

    public BlockPos func_177972_a(EnumFacing f) { return offset(f, 1); }

    private BlockPos offset(EnumFacing f, int n) {
        return n == 0 ? this : func_177982_a(f.dx * n, f.dy * n, f.dz * n);
    }
}
