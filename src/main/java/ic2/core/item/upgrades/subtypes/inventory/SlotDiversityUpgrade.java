/*
 * Marks a machine inventory to refuse duplicates once installed; StackDiversityUpgrade makes the
 * same call before its one-stack rule, which depends on it.
 */
package ic2.core.item.upgrades.subtypes.inventory;

import ic2.core.inventory.management.IHasHandler;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2ItemLang;

import net.minecraft.item.ItemStack;

public class SlotDiversityUpgrade extends BaseMetaInventoryUpgrade {
    public SlotDiversityUpgrade() {
        super(167);
    }

    @Override
    public LocaleComp getName() {
        return Ic2ItemLang.slotDiversityUpgrade;
    }

    @Override
    public void onInstalling(ItemStack stack, IHasHandler.IInventoryHandler handler) {
        // This is the upgrade's only effect, and it needs no stored data, so installing works
        // without any binding step.
        handler.forceNoDuplicates();
    }
}
