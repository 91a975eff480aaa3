package ic2.core.block.personal.tile;

import ic2.core.block.personal.base.TileEntityPersonalBlock;

/** The trade-o-mat's tile: an owned block. */
public class TileEntityTradeOMat extends TileEntityPersonalBlock {
}
