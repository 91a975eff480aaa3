/*
 * Base for info lines that every player sees with the normal info type, so subclasses only supply
 * the text.
 */
package ic2.core.block.base.util.info;

import ic2.api.classic.tile.IInfoTile;

import net.minecraft.entity.player.EntityPlayer;

/** An info line every player may see. */
public abstract class BaseInfo implements IInfoTile.InfoComponent {
    @Override
    public boolean canShow(EntityPlayer player) {
        return true;
    }

    @Override
    public IInfoTile.InfoType getType() {
        return IInfoTile.InfoType.Normal;
    }
}
