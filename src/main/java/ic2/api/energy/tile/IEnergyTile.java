package ic2.api.energy.tile;

/**
 * A tile entity of the EU net.
 */
public interface IEnergyTile {
}
