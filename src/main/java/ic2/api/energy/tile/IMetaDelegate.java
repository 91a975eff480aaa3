package ic2.api.energy.tile;

/**
 * A tile that stands for other energy tiles.
 */
public interface IMetaDelegate extends IEnergyTile {
}
