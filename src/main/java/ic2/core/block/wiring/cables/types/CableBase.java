/*
 * Gives default answers for a cable type: no insulation levels, no loss or breakdown values, no
 * activity, colouring or custom item or tile entity, and a null name key. Subclasses override what
 * differs. It leaves getDrops and canProvideRedstone to them, so every concrete subclass must
 * define both.
 */
package ic2.core.block.wiring.cables.types;

import ic2.api.classic.energy.tile.IEnergyConductorColored;
import ic2.core.block.wiring.cables.IWireInformation;
import ic2.core.block.wiring.tile.TileEntityCable;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.registry.Ic2Lang;

public abstract class CableBase implements IWireInformation {
	
	@Override
	public boolean canBeActive() {
		return false;
	}
	
	@Override
	public int getMaxInsulationTypes() {
		return 0;
	}
	
	@Override
	public boolean canColorWithoutInsulation() {
		return false;
	}
	
	@Override
	public double getConductorLoss(int insulation) {
		return 0;
	}
	
	@Override
	public double getInsulationEnergyAbsorption(int insulation) {
		return 0;
	}
	
	@Override
	public double getInsulationBreakdownEnergy(int insulation) {
		return 0;
	}
	
	@Override
	public double getConductorBreakdownEnergy(int insulation) {
		return 0;
	}
	
	@Override
	public double getConductorThickness(int insulation) {
		return 0;
	}
	
	/**
	 * Strips everything at once; the input is ignored and the result is always zero.
	 */
	@Override
	public int removeAllInsulation(int insulation) {
		return 0;
	}
	
	/**
	 * Steps down one level and never goes below zero, so 2 gives 1, and both 0 and -3 give 0.
	 */
	@Override
	public int removeInsulation(int insulation) {
		if (insulation > 0) {
			return insulation - 1;
		}
		return 0;
	}
	
	/**
	 * Steps up one level but is capped at getMaxInsulationTypes(). With a max of 2, 1 gives 2 and
	 * 2 stays 2. An input above the max, such as 5, is pulled down to 2. With this class's max of
	 * 0, any input gives 0.
	 */
	@Override
	public int addInsulation(int insulation) {
		if (insulation < this.getMaxInsulationTypes()) {
			return insulation + 1;
		}
		return this.getMaxInsulationTypes();
	}
	
	@Override
	public String getTextureSheet(int meta) {
		// Meta values above 7 use the second sheet, so 8 gives "bcable2" while 7 still gives
		// "bcable".
		if (meta > 7) {
			return "bcable2";
		}
		return "bcable";
	}
	
	@Override
	public int getTexture(int insulation, IEnergyConductorColored.WireColor color, boolean active) {
		return 0;
	}
	
	@Override
	public String getItemTextureSheet(int insulation) {
		return "i0";
	}
	
	@Override
	public int getItemIcon(int insulation) {
		return 0;
	}
	
	@Override
	public boolean hasCustomItem(int insulation) {
		return false;
	}
	
	@Override
	public boolean hasCustomTileEntity() {
		return false;
	}
	
	@Override
	public TileEntityCable getCustomTileEntity(int insulation) {
		return null;
	}
	
	@Override
	public LocaleComp getName(int insulation) {
		return Ic2Lang.nullKey;
	}
	
	/**
	 * Prints the runtime subclass's simple name, so each cable type shows its own class name.
	 */
	@Override
	public String toString() {
		return this.getClass().getSimpleName();
	}
	
}
