package ic2.core.util.obj;

import ic2.api.classic.tile.IMachine;
import ic2.core.inventory.base.IHasInventory;

/** A machine whose input and output slots upgrades may fill and empty. */
public interface IOutputMachine extends IMachine {
    IHasInventory getOutputInventory();

    IHasInventory getInputInventory();
}
