/*
 * Info line that shows a conductor's packet limit.
 */
package ic2.core.block.base.util.info;

import ic2.api.energy.tile.IEnergyConductor;
import ic2.core.platform.lang.storage.Ic2InfoLang;

import net.minecraft.entity.player.EntityPlayer;

/** The largest packet a conductor carries, one below its breakdown energy. */
public class CableMaxEnergyInfo extends BaseInfo {
    final IEnergyConductor cable;

    public CableMaxEnergyInfo(IEnergyConductor cable) {
        this.cable = cable;
    }

    @Override
    public String getDisplayText(EntityPlayer player) {
        // One is subtracted from the breakdown energy before truncating to int, so a breakdown
        // energy of 33 shows a limit of 32.
        return Ic2InfoLang.euReaderCableLimit.getLocalizedFormatted((int) (this.cable.getConductorBreakdownEnergy() - 1));
    }
}
