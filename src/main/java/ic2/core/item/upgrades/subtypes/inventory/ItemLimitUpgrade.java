package ic2.core.item.upgrades.subtypes.inventory;

import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2ItemLang;

public class ItemLimitUpgrade extends BaseMetaInventoryUpgrade {
    public ItemLimitUpgrade() {
        super(169);
    }

    @Override
    public LocaleComp getName() {
        return Ic2ItemLang.itemLimiterUpgrade;
    }
}
