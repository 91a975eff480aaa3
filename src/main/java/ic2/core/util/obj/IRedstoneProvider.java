package ic2.core.util.obj;

import net.minecraft.util.EnumFacing;

/** A tile that gives off redstone power. */
public interface IRedstoneProvider {
    int getRedstoneStrenght(EnumFacing side);
}
