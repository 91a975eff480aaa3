/*
 * Info line that names a coloured conductor's wire colour. The colour is filled into the localized
 * cable-colour text, and every player sees it through BaseInfo.
 */
package ic2.core.block.base.util.info;

import ic2.api.classic.energy.tile.IEnergyConductorColored;
import ic2.core.platform.lang.storage.Ic2InfoLang;

import net.minecraft.entity.player.EntityPlayer;

/** The wire colour of a conductor. */
public class CableColorInfo extends BaseInfo {
    final IEnergyConductorColored cable;

    public CableColorInfo(IEnergyConductorColored cable) {
        this.cable = cable;
    }

    @Override
    public String getDisplayText(EntityPlayer player) {
        return Ic2InfoLang.cableColor.getLocalizedFormatted(this.cable.getConductorColor());
    }
}
