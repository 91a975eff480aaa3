package ic2.core.item.upgrades.subtypes.inventory;

import ic2.core.inventory.management.IHasHandler;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2ItemLang;

import net.minecraft.item.ItemStack;

public class StackDiversityUpgrade extends BaseMetaInventoryUpgrade {
    public StackDiversityUpgrade() {
        super(168);
    }

    @Override
    public LocaleComp getName() {
        return Ic2ItemLang.stackDiversityUpgrade;
    }

    /** A side takes at most one stack of each item over all its slots (checked only with no-duplicates on). */
    @Override
    public void onInstalling(ItemStack stack, IHasHandler.IInventoryHandler handler) {
        handler.forceNoDuplicates();
        handler.allowOnlyOneStack();
    }
}
