package ic2.core.block.base.tile;

import ic2.core.util.math.Box2D;

/** A generator that burns the fuel it holds while its storage has room. */
public abstract class TileEntityFuelGeneratorBase extends TileEntityGeneratorBase {

    public TileEntityFuelGeneratorBase(int slots) {
        super(slots);
    }

    public abstract Box2D getFuelBox();

    public boolean isConverting() {
        return this.fuel > 0 && this.storage < this.maxStorage;
    }
}
