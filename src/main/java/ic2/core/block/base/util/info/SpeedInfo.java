/*
 * Info line that shows a machine's speed against its top speed.
 */
package ic2.core.block.base.util.info;

import ic2.api.classic.tile.machine.ISpeedMachine;
import ic2.core.platform.lang.storage.Ic2InfoLang;

import net.minecraft.entity.player.EntityPlayer;

public class SpeedInfo extends BaseInfo {
    final ISpeedMachine machine;

    public SpeedInfo(ISpeedMachine machine) {
        this.machine = machine;
    }

    @Override
    public String getDisplayText(EntityPlayer player) {
        // Both values are truncated to int, so a speed of 7.8 shows as 7.
        return Ic2InfoLang.machineSpeed.getLocalizedFormatted((int) this.machine.getSpeed(), (int) this.machine.getMaxSpeed());
    }
}
