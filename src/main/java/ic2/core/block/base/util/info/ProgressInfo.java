/*
 * Info line that shows a machine's progress and maximum progress.
 */
package ic2.core.block.base.util.info;

import ic2.api.classic.tile.machine.IProgressMachine;
import ic2.core.platform.lang.storage.Ic2InfoLang;

import net.minecraft.entity.player.EntityPlayer;

public class ProgressInfo extends BaseInfo {
    final IProgressMachine machine;

    public ProgressInfo(IProgressMachine machine) {
        this.machine = machine;
    }

    @Override
    public String getDisplayText(EntityPlayer player) {
        // Both values are truncated to int before formatting, so progress 99.6 of 100 shows as 99.
        return Ic2InfoLang.machineProgress.getLocalizedFormatted((int) this.machine.getProgress(), (int) this.machine.getMaxProgress());
    }
}
