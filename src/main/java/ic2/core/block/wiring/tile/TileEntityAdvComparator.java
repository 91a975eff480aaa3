/*
 * Holds the state of an advanced comparator block: the block face it sits on, a rotation within
 * that face, a compare or subtract mode, and an output strength. Rotation and mode are network
 * fields. Their setters push the new value out, and onNetworkUpdate redraws the block when either
 * arrives. All three values are saved to and loaded from NBT as bytes. Rotation is chosen from the
 * face's axis, either from where the face was hit or from a fixed default per axis.
 */
package ic2.core.block.wiring.tile;

import ic2.api.classic.network.adv.NetworkField;
import ic2.core.block.base.tile.TileEntityBlock;
import ic2.core.block.base.util.comparator.ComparatorManager;

import net.minecraft.block.BlockRedstoneComparator;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntityAdvComparator extends TileEntityBlock {
	
	@NetworkField(index = 3)
	public EnumFacing rotation = EnumFacing.NORTH;
	
	/**
	 * Not a network field and not pushed by its setter, so clients never receive it. It is only
	 * stored in NBT.
	 */
	public byte outputStrength = 0;
	
	@NetworkField(index = 4)
	public BlockRedstoneComparator.Mode mode = BlockRedstoneComparator.Mode.COMPARE;
	
	public TileEntityAdvComparator() {
		addNetworkFields("rotation", "mode");
	}
	
	@Override
	public ComparatorManager getManager() {
		return null;
	}
	
	@Override
	public void func_145839_a(NBTTagCompound nbt) {
		this.rotation = EnumFacing.func_82600_a(nbt.func_74771_c("Rotation"));
		// The byte goes through getMode so that a bad stored value falls back to COMPARE.
		this.mode = this.getMode(nbt.func_74771_c("Mode"));
		this.outputStrength = nbt.func_74771_c("Output");
		super.func_145839_a(nbt);
	}
	
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
		super.func_189515_b(nbt);
		nbt.func_74774_a("Rotation", (byte) this.rotation.func_176745_a());
		nbt.func_74774_a("Mode", (byte) this.mode.ordinal());
		nbt.func_74774_a("Output", this.outputStrength);
		return nbt;
	}
	
	/**
	 * Maps a saved ordinal back to a mode; anything out of range, such as -1 or 5, gives COMPARE.
	 */
	private BlockRedstoneComparator.Mode getMode(int id) {
		BlockRedstoneComparator.Mode[] values = BlockRedstoneComparator.Mode.values();
		if (id < values.length && id >= 0) {
			return values[id];
		}
		return BlockRedstoneComparator.Mode.COMPARE;
	}
	
	/**
	 * The offsets are the hit point on the placed face; they pick the rotation before it is
	 * synced.
	 */
	public void setFacing(EnumFacing face, float xOffset, float yOffset, float zOffset) {
		super.setFacing(face);
		this.rotation = getDefaultForAxis(face.func_176740_k(), xOffset, yOffset, zOffset);
		this.getNetwork().updateTileEntityField(this, "rotation");
	}
	
	@Override
	public void setFacing(EnumFacing face) {
		super.setFacing(face);
		this.rotation = getDefaultForAxis(face.func_176740_k());
		this.getNetwork().updateTileEntityField(this, "rotation");
	}
	
	public void setMode(BlockRedstoneComparator.Mode mode) {
		this.mode = mode;
		this.getNetwork().updateTileEntityField(this, "mode");
	}
	
	public BlockRedstoneComparator.Mode getMode() {
		return this.mode;
	}
	
	/**
	 * Uses the two hit coordinates that lie in the face's plane. getDifference picks the one
	 * nearer an edge, and its side of 0.5 decides the direction. Example on axis Y with x=0.4 and
	 * z=0.9: z is nearer its edge, and z>0.5 gives NORTH.
	 */
	public static EnumFacing getDefaultForAxis(EnumFacing.Axis side, float x, float y, float z) {
		switch (side) {
		case X:
			if (getDifference(y, z)) {
				return z > 0.5f ? EnumFacing.NORTH : EnumFacing.SOUTH;
			}
			return y > 0.5f ? EnumFacing.DOWN : EnumFacing.UP;
		case Y:
			if (getDifference(x, z)) {
				return z > 0.5f ? EnumFacing.NORTH : EnumFacing.SOUTH;
			}
			return x > 0.5f ? EnumFacing.WEST : EnumFacing.EAST;
		case Z:
			if (getDifference(y, x)) {
				return x > 0.5f ? EnumFacing.WEST : EnumFacing.EAST;
			}
			return y > 0.5f ? EnumFacing.DOWN : EnumFacing.UP;
		}
		return EnumFacing.NORTH;
	}
	
	/**
	 * Returns true when y is closer than x to its nearest edge (0 or 1). For x=0.4 and y=0.9, 0.1
	 * < 0.4, so it returns true.
	 */
	public static boolean getDifference(float x, float y) {
		if (x < 0.5f) {
			if (y >= 0.5f) {
				return 1f - y < x;
			}
			return y < x;
		} else if (y < 0.5f) {
			return 1f - y > x;
		}
		return y > x;
	}
	
	/**
	 * Used when there is no hit point: faces on the X or Z axis get UP, and faces on the Y axis
	 * get NORTH.
	 */
	public static EnumFacing getDefaultForAxis(EnumFacing.Axis side) {
		switch (side) {
		case X:
			return EnumFacing.UP;
		case Y:
			return EnumFacing.NORTH;
		case Z:
			return EnumFacing.UP;
		}
		return EnumFacing.NORTH;
	}
	
	public EnumFacing.Axis getAxis() {
		return this.getFacing().func_176740_k();
	}
	
	public EnumFacing getSide() {
		return this.rotation;
	}
	
	/**
	 * Turns the rotation one step around the axis of the current facing, then syncs it.
	 */
	public void rotate() {
		this.rotation = this.rotation.func_176732_a(this.getAxis());
		this.getNetwork().updateTileEntityField(this, "rotation");
	}
	
	public byte getOutputStrength() {
		return this.outputStrength;
	}
	
	public void setOutputStrength(byte outputStrength) {
		this.outputStrength = outputStrength;
	}
	
	/**
	 * Keeps the tile entity across block-state changes of the same block, so mode changes do not
	 * reset it.
	 */
	public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newSate) {
		return oldState.func_177230_c() != newSate.func_177230_c();
	}
	
	@Override
	public void onNetworkUpdate(String field) {
		// Both fields change how the block looks, so its own position is marked for a render
		// update.
		if (field.equals("rotation") || field.equals("mode")) {
			field_145850_b.func_175704_b(func_174877_v(), func_174877_v());
		}
		super.onNetworkUpdate(field);
	}
	
}
