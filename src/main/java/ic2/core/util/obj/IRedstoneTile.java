package ic2.core.util.obj;

import net.minecraft.util.EnumFacing;

/** A tile that says which sides redstone connects to. */
public interface IRedstoneTile {
    boolean canConnectToRedstone(EnumFacing side);
}
