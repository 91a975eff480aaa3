package ic2.core.block.base.util.info.misc;

/** A tile with a fluid charge to show. */
public interface IPumpTile {
    int getPumpCharge();

    int getMaxPumpCharge();
}
