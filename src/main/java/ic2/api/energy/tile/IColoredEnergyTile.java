/*
 * Lets an EU net tile report a dye colour for each side.
 */
package ic2.api.energy.tile;

import net.minecraft.item.EnumDyeColor;
import net.minecraft.util.EnumFacing;

public interface IColoredEnergyTile extends IEnergyTile {
    /** Null when uncoloured. */
    EnumDyeColor getColor(EnumFacing side);
}
