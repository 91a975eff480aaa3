/*
 * Info line that shows the EU a user tile reports as its energy usage, through the localized usage
 * text. Every player sees it.
 */
package ic2.core.block.base.util.info;

import ic2.core.block.base.util.info.misc.IEnergyUser;
import ic2.core.platform.lang.storage.Ic2InfoLang;

import net.minecraft.entity.player.EntityPlayer;

public class EnergyUsageInfo extends BaseInfo {
    final IEnergyUser user;

    public EnergyUsageInfo(IEnergyUser user) {
        this.user = user;
    }

    @Override
    public String getDisplayText(EntityPlayer player) {
        return Ic2InfoLang.euUsage.getLocalizedFormatted(this.user.getEnergyUsage());
    }
}
