package ic2.core.block.machine.high;

import ic2.core.block.base.tile.TileEntityBlock;

/** The tile the machine block places for this machine; no job of the program works it. */
public class TileEntityPlasmafier extends TileEntityBlock {
}
