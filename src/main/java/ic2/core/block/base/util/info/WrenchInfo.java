/*
 * Warns the player that the wrench cannot pick up this block.
 */
package ic2.core.block.base.util.info;

import ic2.core.block.base.tile.TileEntityBlock;
import ic2.core.platform.lang.storage.Ic2InfoLang;

import net.minecraft.entity.player.EntityPlayer;

/** Tells the player when the wrench cannot pick the block up. */
public class WrenchInfo extends BaseInfo {
    final TileEntityBlock tile;

    public WrenchInfo(TileEntityBlock tile) {
        this.tile = tile;
    }

    /**
     * This overrides BaseInfo's always-true check. The line appears only while canRemoveBlock
     * refuses this player.
     */
    @Override
    public boolean canShow(EntityPlayer player) {
        return !this.tile.canRemoveBlock(player);
    }

    @Override
    public String getDisplayText(EntityPlayer player) {
        return Ic2InfoLang.wrenchCantPick.getLocalized();
    }
}
