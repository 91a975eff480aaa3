package ic2.core.item.upgrades.subtypes.inventory;

import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2ItemLang;

public class StackDiversityUpgrade extends BaseMetaInventoryUpgrade {
    public StackDiversityUpgrade() {
        super(168);
    }

    @Override
    public LocaleComp getName() {
        return Ic2ItemLang.stackDiversityUpgrade;
    }
}
