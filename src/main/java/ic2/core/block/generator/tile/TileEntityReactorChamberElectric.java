package ic2.core.block.generator.tile;

import ic2.core.block.base.tile.TileEntityReactorChamberBase;

/** A chamber of the electric nuclear reactor. */
public class TileEntityReactorChamberElectric extends TileEntityReactorChamberBase {
}
