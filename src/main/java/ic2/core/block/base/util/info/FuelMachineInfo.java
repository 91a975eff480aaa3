/*
 * Info line that shows a machine's fuel and maximum fuel.
 */
package ic2.core.block.base.util.info;

import ic2.api.classic.tile.machine.IFuelMachine;
import ic2.core.platform.lang.storage.Ic2InfoLang;

import net.minecraft.entity.player.EntityPlayer;

public class FuelMachineInfo extends BaseInfo {
    final IFuelMachine machine;

    public FuelMachineInfo(IFuelMachine machine) {
        this.machine = machine;
    }

    @Override
    public String getDisplayText(EntityPlayer player) {
        // Both values are truncated to int before formatting, so 12.9 fuel shows as 12.
        return Ic2InfoLang.machineFuel.getLocalizedFormatted((int) this.machine.getFuel(), (int) this.machine.getMaxFuel());
    }
}
