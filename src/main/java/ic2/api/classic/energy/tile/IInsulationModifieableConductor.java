/*
 * A conductor whose insulation can be added or removed, each attempt returning a boolean result.
 */
package ic2.api.classic.energy.tile;

import ic2.api.energy.tile.IEnergyConductor;

public interface IInsulationModifieableConductor extends IEnergyConductor {
    boolean tryAddInsulation();

    boolean tryRemoveInsulation();
}
