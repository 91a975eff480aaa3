// Stand-in for TheOneProbe's mcjty.theoneprobe.api.IProbeHitData (other mod's API): the block a player looks at and the side hit.
package mcjty.theoneprobe.api;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public interface IProbeHitData {
    BlockPos getPos();

    EnumFacing getSideHit();
}
