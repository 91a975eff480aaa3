package ic2.core.block.generator.tile;

import ic2.core.block.base.tile.TileEntityBlock;

/** The tile of the fuel boiler; the generator block places it. */
public class TileEntityFuelBoiler extends TileEntityBlock {
}
