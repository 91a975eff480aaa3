package ic2.core.block.generator.tile;

import ic2.core.block.base.tile.TileEntityBlock;

/** The tile of the geothermal generator; the generator block places it. */
public class TileEntityGeoGenerator extends TileEntityBlock {
}
