// Plain stand-in for Minecraft 1.8 / Forge 1.8, written from the mod's calls; not the real game.
package net.minecraft.util;

/**
 * Axis prints X, Y and Z here, while the game's Axis prints x, y and z.
 */
public enum EnumFacing {
    DOWN(0, 1, -1, Axis.Y, AxisDirection.NEGATIVE, 0, -1, 0),
    UP(1, 0, -1, Axis.Y, AxisDirection.POSITIVE, 0, 1, 0),
    NORTH(2, 3, 2, Axis.Z, AxisDirection.NEGATIVE, 0, 0, -1),
    SOUTH(3, 2, 0, Axis.Z, AxisDirection.POSITIVE, 0, 0, 1),
    WEST(4, 5, 1, Axis.X, AxisDirection.NEGATIVE, -1, 0, 0),
    EAST(5, 4, 3, Axis.X, AxisDirection.POSITIVE, 1, 0, 0);

    private final int index, opposite, horizontalIndex;
    private final Axis axis;
    private final AxisDirection axisDirection;
    final int dx, dy, dz;

    EnumFacing(int index, int opposite, int horizontalIndex, Axis axis, AxisDirection dir, int dx, int dy, int dz) {
        this.index = index;
        this.opposite = opposite;
        this.horizontalIndex = horizontalIndex;
        this.axis = axis;
        this.axisDirection = dir;
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public int func_176745_a() { return index; }

    public static EnumFacing func_82600_a(int i) { return values()[Math.abs(i % 6)]; }

    public EnumFacing func_176734_d() { return values()[opposite]; }

    public Axis func_176740_k() { return axis; }

    public AxisDirection func_176743_c() { return axisDirection; }

    public String toString() { return name().toLowerCase(); }

    public enum Axis { X, Y, Z }

    /**
     * Prints POSITIVE or NEGATIVE here, while the game's AxisDirection prints a description and
     * also carries an offset of 1 or -1.
     */
    public enum AxisDirection { POSITIVE, NEGATIVE }

    // --- needed by the stand-in itself
    /** Horizontal facing by index 0..3 (south, west, north, east), as entities face. */
    public static EnumFacing getHorizontal(int i) {
        EnumFacing[] h = {SOUTH, WEST, NORTH, EAST};
        return h[Math.abs(i % 4)];
    }

    public int getHorizontalIndex() { return horizontalIndex; }

    public int getFrontOffsetX() { return dx; }

    public int getFrontOffsetY() { return dy; }

    public int getFrontOffsetZ() { return dz; }
}
