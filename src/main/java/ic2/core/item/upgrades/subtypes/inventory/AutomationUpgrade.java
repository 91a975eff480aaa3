package ic2.core.item.upgrades.subtypes.inventory;

import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2ItemLang;

public class AutomationUpgrade extends BaseMetaInventoryUpgrade {
    public AutomationUpgrade() {
        super(160);
    }

    @Override
    public LocaleComp getName() {
        return Ic2ItemLang.automationUpgrade;
    }
}
