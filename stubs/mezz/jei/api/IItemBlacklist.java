// Stand-in for JEI's mezz.jei.api.IItemBlacklist (other mod's API): the older list of item stacks JEI hides.
package mezz.jei.api;

import net.minecraft.item.ItemStack;

public interface IItemBlacklist {
    void addItemToBlacklist(ItemStack itemStack);
}
