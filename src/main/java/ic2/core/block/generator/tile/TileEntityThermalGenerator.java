package ic2.core.block.generator.tile;

import ic2.core.block.base.tile.TileEntityBlock;

/** The tile of the thermal generator; the block draws it lit while it holds fuel. */
public class TileEntityThermalGenerator extends TileEntityBlock {
    public int fuel;
}
