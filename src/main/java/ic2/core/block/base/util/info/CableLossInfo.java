/*
 * Info line that shows how much EU a conductor loses. The value from getConductionLoss is
 * formatted into the localized cable-loss text.
 */
package ic2.core.block.base.util.info;

import ic2.api.energy.tile.IEnergyConductor;
import ic2.core.platform.lang.storage.Ic2InfoLang;

import net.minecraft.entity.player.EntityPlayer;

/** The EU a conductor loses per packet. */
public class CableLossInfo extends BaseInfo {
    final IEnergyConductor cable;

    public CableLossInfo(IEnergyConductor cable) {
        this.cable = cable;
    }

    @Override
    public String getDisplayText(EntityPlayer player) {
        return Ic2InfoLang.euReaderCableLoss.getLocalizedFormatted(this.cable.getConductionLoss());
    }
}
