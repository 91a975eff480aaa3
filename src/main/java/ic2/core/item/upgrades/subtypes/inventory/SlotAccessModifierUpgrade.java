package ic2.core.item.upgrades.subtypes.inventory;

import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2ItemLang;

public class SlotAccessModifierUpgrade extends BaseMetaInventoryUpgrade {
    public SlotAccessModifierUpgrade() {
        super(164);
    }

    @Override
    public LocaleComp getName() {
        return Ic2ItemLang.slotAccessUpgrade;
    }
}
