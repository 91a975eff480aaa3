package ic2.core.block.personal.tile;

import ic2.core.block.personal.base.TileEntityPersonalBlock;

/** The iridium stone's tile: only its owner breaks the stone. */
public class TileEntityIridiumStone extends TileEntityPersonalBlock {
}
