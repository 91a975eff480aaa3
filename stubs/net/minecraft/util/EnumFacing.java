// Stand-in for the game's net.minecraft.util.EnumFacing (host): the six block faces with their indices and offsets.
package net.minecraft.util;

public enum EnumFacing implements IStringSerializable {
    DOWN(0, 1, -1, AxisDirection.NEGATIVE, Axis.Y, 0, -1, 0),
    UP(1, 0, -1, AxisDirection.POSITIVE, Axis.Y, 0, 1, 0),
    NORTH(2, 3, 2, AxisDirection.NEGATIVE, Axis.Z, 0, 0, -1),
    SOUTH(3, 2, 0, AxisDirection.POSITIVE, Axis.Z, 0, 0, 1),
    WEST(4, 5, 1, AxisDirection.NEGATIVE, Axis.X, -1, 0, 0),
    EAST(5, 4, 3, AxisDirection.POSITIVE, Axis.X, 1, 0, 0);

    public static final EnumFacing[] field_82609_l = {DOWN, UP, NORTH, SOUTH, WEST, EAST};
    public static final EnumFacing[] field_176754_o = {SOUTH, WEST, NORTH, EAST};

    private final int index, opposite, horizontalIndex, x, y, z;
    private final AxisDirection direction;
    private final Axis axis;

    EnumFacing(int index, int opposite, int horizontalIndex, AxisDirection direction, Axis axis, int x, int y, int z) {
        this.index = index;
        this.opposite = opposite;
        this.horizontalIndex = horizontalIndex;
        this.direction = direction;
        this.axis = axis;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_176745_a() { return index; }
    public int func_176736_b() { return horizontalIndex; }
    public float func_185119_l() { return (float) ((horizontalIndex & 3) * 90); }
    public EnumFacing func_176734_d() { return field_82609_l[opposite]; }
    public Axis func_176740_k() { return axis; }
    public AxisDirection func_176743_c() { return direction; }
    public int func_82601_c() { return x; }
    public int func_96559_d() { return y; }
    public int func_82599_e() { return z; }

    @Override
    public String func_176610_l() { return name().toLowerCase(java.util.Locale.ROOT); }

    public static EnumFacing func_82600_a(int index) {
        return field_82609_l[Math.abs(index % 6)];
    }

    public static EnumFacing func_176731_b(int horizontalIndex) {
        return field_176754_o[Math.abs(horizontalIndex % 4)];
    }

    public static EnumFacing func_176733_a(double yaw) {
        return func_176731_b((int) Math.floor(yaw / 90.0D + 0.5D) & 3);
    }

    /** Clockwise rotation about the axis, seen from its positive end. */
    public EnumFacing func_176732_a(Axis around) {
        if (axis == around) return this;
        switch (around) {
            case X:
                switch (this) { case NORTH: return DOWN; case DOWN: return SOUTH; case SOUTH: return UP; default: return NORTH; }
            case Y:
                switch (this) { case NORTH: return EAST; case EAST: return SOUTH; case SOUTH: return WEST; default: return NORTH; }
            default:
                switch (this) { case EAST: return DOWN; case DOWN: return WEST; case WEST: return UP; default: return EAST; }
        }
    }

    public enum Axis {
        X, Y, Z;

        public boolean func_176720_b() { return this == Y; }
        public boolean func_176722_c() { return this != Y; }
    }

    public enum AxisDirection {
        POSITIVE, NEGATIVE
    }
}
