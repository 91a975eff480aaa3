package ic2.core.block.generator.tile;

import ic2.core.block.base.tile.TileEntityBlock;

/** The tile of the water mill; the compacted generator block places the LV, MV and HV mills. */
public class TileEntityWaterGenerator extends TileEntityBlock {
    public static class TileEntityLVWaterGen extends TileEntityWaterGenerator {
    }

    public static class TileEntityMVWaterGen extends TileEntityWaterGenerator {
    }

    public static class TileEntityHVWaterGen extends TileEntityWaterGenerator {
    }
}
