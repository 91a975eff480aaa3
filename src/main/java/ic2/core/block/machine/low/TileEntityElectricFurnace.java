package ic2.core.block.machine.low;

import ic2.core.block.base.tile.TileEntityBlock;

/** The electric furnace's tile; its recipes are ClassicRecipes.furnace, no job of the program works it. */
public class TileEntityElectricFurnace extends TileEntityBlock {
}
