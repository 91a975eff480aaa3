/*
 * Info line that shows a storage's stored EU and maximum EU. Both values are passed unchanged into
 * the localized storage text.
 */
package ic2.core.block.base.util.info;

import ic2.api.classic.tile.machine.IEUStorage;
import ic2.core.platform.lang.storage.Ic2InfoLang;

import net.minecraft.entity.player.EntityPlayer;

public class EnergyInfo extends BaseInfo {
    final IEUStorage storage;

    public EnergyInfo(IEUStorage storage) {
        this.storage = storage;
    }

    @Override
    public String getDisplayText(EntityPlayer player) {
        return Ic2InfoLang.euStorage.getLocalizedFormatted(this.storage.getStoredEU(), this.storage.getMaxEU());
    }
}
