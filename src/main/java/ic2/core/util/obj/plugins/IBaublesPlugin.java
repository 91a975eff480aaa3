package ic2.core.util.obj.plugins;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** The plugin for the baubles mod: a worn bauble that can supply foam. */
public interface IBaublesPlugin {
    /** The bauble that can supply the amount, or the empty stack. */
    ItemStack getFoamProvider(EntityPlayer player, int amount);
}
