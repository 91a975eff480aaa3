package ic2.core.block.machine.high;

import ic2.core.block.base.tile.TileEntityBlock;

/** The teleporter's tile; no job of the machines works it. */
public class TileEntityTeleporter extends TileEntityBlock {
}
