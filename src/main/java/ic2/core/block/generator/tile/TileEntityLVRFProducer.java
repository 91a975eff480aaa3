package ic2.core.block.generator.tile;

import ic2.core.block.base.tile.TileEntityRFProducer;

/** RF producers by tier: LV stores 20000 Forge energy, each tier above four times more. */
public class TileEntityLVRFProducer extends TileEntityRFProducer {
    public TileEntityLVRFProducer() {
        this(20000, 1);
    }

    TileEntityLVRFProducer(int max, int tier) {
        super(max, tier);
    }

    public static class TileEntityMVRFProducer extends TileEntityLVRFProducer {
        public TileEntityMVRFProducer() {
            super(80000, 2);
        }
    }

    public static class TileEntityHVRFProducer extends TileEntityLVRFProducer {
        public TileEntityHVRFProducer() {
            super(320000, 3);
        }
    }
}
