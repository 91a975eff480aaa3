package ic2.api.classic.reactor;

/** A simulated reactor that counts the fuel pulses while collecting. */
public interface IReactorPlanner {
    boolean isCollecting();

    void addFuelPulse();
}
