package ic2.core.block.personal.tile;

import ic2.core.block.personal.base.TileEntityPersonalBlock;

/** The energy-o-mat's tile: an owned block. */
public class TileEntityEnergyOMat extends TileEntityPersonalBlock {
}
