package ic2.core;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** The six directions from a block to its neighbours, in the game's facing index order. */
public enum Direction {
    DOWN(EnumFacing.DOWN),
    UP(EnumFacing.UP),
    NORTH(EnumFacing.NORTH),
    SOUTH(EnumFacing.SOUTH),
    WEST(EnumFacing.WEST),
    EAST(EnumFacing.EAST);

    public static final Direction[] directions = values();

    private final EnumFacing facing;

    Direction(EnumFacing facing) {
        this.facing = facing;
    }

    public static Direction fromEnumFacing(EnumFacing facing) {
        return directions[facing.func_176745_a()];
    }

    public EnumFacing toFacing() {
        return this.facing;
    }

    /** The index of this side, 0 to 5. */
    public int toSideValue() {
        return this.ordinal();
    }

    public Direction getInverse() {
        return fromEnumFacing(this.facing.func_176734_d());
    }

    /** The tile next to the given position in this direction, or null. */
    public TileEntity applyTo(World world, BlockPos pos) {
        return world.func_175625_s(pos.func_177972_a(this.facing));
    }

    public TileEntity applyToTileEntity(TileEntity tile) {
        return this.applyTo(tile.func_145831_w(), tile.func_174877_v());
    }

    /**
     * Turns a world side into the side of a block that faces along axis, in the frame where the
     * block's front is north: the block's front maps to north, and its top stays up for
     * horizontal facings.
     */
    public static EnumFacing rotate(EnumFacing axis, EnumFacing side) {
        switch (axis) {
            case EAST:
                return turn(side, EnumFacing.Axis.Y, 3);
            case SOUTH:
                return turn(side, EnumFacing.Axis.Y, 2);
            case WEST:
                return turn(side, EnumFacing.Axis.Y, 1);
            case UP:
                return turn(side, EnumFacing.Axis.X, 1);
            case DOWN:
                return turn(side, EnumFacing.Axis.X, 3);
            default:
                return side;
        }
    }

    private static EnumFacing turn(EnumFacing side, EnumFacing.Axis around, int times) {
        for (int i = 0; i < times; i++) side = side.func_176732_a(around);
        return side;
    }
}
