/*
 * Info line that shows the tier an energy source reports, formatted into the localized source-tier
 * text. Every player sees it.
 */
package ic2.core.block.base.util.info;

import ic2.api.energy.tile.IEnergySource;
import ic2.core.platform.lang.storage.Ic2InfoLang;

import net.minecraft.entity.player.EntityPlayer;

public class SourceTierInfo extends BaseInfo {
    final IEnergySource source;

    public SourceTierInfo(IEnergySource source) {
        this.source = source;
    }

    @Override
    public String getDisplayText(EntityPlayer player) {
        return Ic2InfoLang.sourceTier.getLocalizedFormatted(this.source.getSourceTier());
    }
}
