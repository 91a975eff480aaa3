/*
 * Describes one cable type: how many insulation levels it has, its energy loss and breakdown
 * limits per insulation level, how insulation values step up and down, which texture sheet and
 * index to draw, and what it drops and is named. Implementations such as CableBase supply
 * defaults; getCustomTileEntity is paired with hasCustomTileEntity.
 */
package ic2.core.block.wiring.cables;

import ic2.api.classic.energy.tile.IEnergyConductorColored;
import ic2.core.block.wiring.tile.TileEntityCable;
import ic2.core.platform.lang.components.base.LocaleComp;

import net.minecraft.item.ItemStack;

public interface IWireInformation {
	
	boolean canBeActive();
	
	int getMaxInsulationTypes();
	
	boolean canColorWithoutInsulation();
	
	double getConductorLoss(int insulation);
	
	double getInsulationEnergyAbsorption(int insulation);
	
	double getInsulationBreakdownEnergy(int insulation);
	
	double getConductorBreakdownEnergy(int insulation);
	
	double getConductorThickness(int insulation);
	
	int removeAllInsulation(int meta);
	
	int removeInsulation(int meta);
	
	int addInsulation(int meta);
	
	String getTextureSheet(int meta);
	
	int getTexture(int insulation, IEnergyConductorColored.WireColor color, boolean active);
	
	String getItemTextureSheet(int insulation);
	
	int getItemIcon(int insulation);
	
	boolean hasCustomItem(int insulation);
	
	boolean hasCustomTileEntity();
	
	TileEntityCable getCustomTileEntity(int insulation);
	
	LocaleComp getName(int meta);
	
	ItemStack getDrops(int meta);
	
	boolean canProvideRedstone();
	
}
