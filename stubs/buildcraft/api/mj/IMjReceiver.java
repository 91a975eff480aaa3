// Stand-in for BuildCraft's buildcraft.api.mj.IMjReceiver (other mod's API): takes MJ power, counted in micro-MJ.
package buildcraft.api.mj;

public interface IMjReceiver extends IMjConnector {
    long getPowerRequested();

    /** Returns the power that was not accepted. */
    long receivePower(long microJoules, boolean simulate);

    default boolean canReceive() {
        return true;
    }
}
