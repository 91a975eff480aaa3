/*
 * Info line that shows the EU output an emitter tile reports, through the localized EU-output
 * text. Every player sees it.
 */
package ic2.core.block.base.util.info;

import ic2.core.block.base.util.info.misc.IEmitterTile;
import ic2.core.platform.lang.storage.Ic2InfoLang;

import net.minecraft.entity.player.EntityPlayer;

public class EmitterInfo extends BaseInfo {
    final IEmitterTile tile;

    public EmitterInfo(IEmitterTile tile) {
        this.tile = tile;
    }

    @Override
    public String getDisplayText(EntityPlayer player) {
        return Ic2InfoLang.euOutput.getLocalizedFormatted(this.tile.getOutput());
    }
}
