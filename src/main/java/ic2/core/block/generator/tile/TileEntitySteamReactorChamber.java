package ic2.core.block.generator.tile;

import ic2.api.classic.reactor.ISteamReactorChamber;
import ic2.core.block.base.tile.TileEntityReactorChamberBase;

/** A chamber of the steam reactor. */
public class TileEntitySteamReactorChamber extends TileEntityReactorChamberBase implements ISteamReactorChamber {
}
