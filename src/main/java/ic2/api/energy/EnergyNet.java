package ic2.api.energy;

import ic2.api.energy.tile.IEnergyTile;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The EU net: tiles join it with EnergyTileLoadEvent and leave it with EnergyTileUnloadEvent. The
 * mod sets instance at start.
 */
public abstract class EnergyNet {
    public static EnergyNet instance;

    /**
     * The largest packet a tier carries: 8 EU for tier 0, four times more for each tier above
     * (tier 1 = 32, tier 2 = 128, tier 3 = 512).
     */
    public double getPowerFromTier(int tier) {
        return 8.0D * Math.pow(4.0D, tier);
    }

    /** The tile registered at the position, or null. */
    public abstract IEnergyTile getTile(World world, BlockPos pos);

    /** The tile that occupies the position; without sub tiles it is the one getTile gives. */
    public abstract IEnergyTile getSubTile(World world, BlockPos pos);
}
