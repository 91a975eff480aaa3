package ic2.core.block.personal.tile;

import ic2.core.block.personal.base.TileEntityPersonalBlock;

/** The fluid-o-mat's tile: an owned block. */
public class TileEntityFluidOMat extends TileEntityPersonalBlock {
}
