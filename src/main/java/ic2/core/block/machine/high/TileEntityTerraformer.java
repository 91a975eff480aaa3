package ic2.core.block.machine.high;

import ic2.core.block.base.tile.TileEntityBlock;

/** The terraformer's tile. */
public class TileEntityTerraformer extends TileEntityBlock {
}
