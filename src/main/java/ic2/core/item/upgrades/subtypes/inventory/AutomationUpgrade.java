/*
 * An inventory upgrade with sprite 160. When installed, it opens every slot of the handler to all
 * sides through RotationList.ALL.
 */
package ic2.core.item.upgrades.subtypes.inventory;

import ic2.core.RotationList;
import ic2.core.inventory.management.IHasHandler;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2ItemLang;

import net.minecraft.item.ItemStack;

public class AutomationUpgrade extends BaseMetaInventoryUpgrade {
    public AutomationUpgrade() {
        super(160);
    }

    @Override
    public LocaleComp getName() {
        return Ic2ItemLang.automationUpgrade;
    }

    /** Every side reaches every slot; each slot's own access rule still applies. */
    @Override
    public void onInstalling(ItemStack stack, IHasHandler.IInventoryHandler handler) {
        for (int slot : handler.getAllSlots()) {
            // Each slot gets one call that covers every side in RotationList.ALL at once.
            handler.addSlotsForSide(RotationList.ALL, slot);
        }
    }
}
