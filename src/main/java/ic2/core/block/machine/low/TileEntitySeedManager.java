package ic2.core.block.machine.low;

import ic2.core.block.base.tile.TileEntityBlock;

/** The tile the machine block places for this machine; no job of the program works it. */
public class TileEntitySeedManager extends TileEntityBlock {
}
