/*
 * Info line that shows a machine's secondary progress against its maximum.
 */
package ic2.core.block.base.util.info;

import ic2.api.classic.tile.machine.ISecondaryProgressMachine;
import ic2.core.platform.lang.storage.Ic2InfoLang;

import net.minecraft.entity.player.EntityPlayer;

public class SecondaryProgressInfo extends BaseInfo {
    final ISecondaryProgressMachine machine;

    public SecondaryProgressInfo(ISecondaryProgressMachine machine) {
        this.machine = machine;
    }

    @Override
    public String getDisplayText(EntityPlayer player) {
        // Both values are cut to int before going into the localized secondary-progress text, so
        // 4.9 shows as 4.
        return Ic2InfoLang.secondaryMachineProgress.getLocalizedFormatted((int) this.machine.getSecondaryProgress(), (int) this.machine.getMaxSecondaryProgress());
    }
}
