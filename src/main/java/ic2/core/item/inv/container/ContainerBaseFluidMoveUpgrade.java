package ic2.core.item.inv.container;

import ic2.core.inventory.container.ContainerComponent;
import ic2.core.item.inv.inventories.BaseFluidMoveUpgradeInv;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2ItemLang;

/** A fluid filter upgrade's container: no slots. */
public class ContainerBaseFluidMoveUpgrade extends ContainerComponent<BaseFluidMoveUpgradeInv> {
    public ContainerBaseFluidMoveUpgrade(BaseFluidMoveUpgradeInv inventory) {
        super(inventory);
    }

    @Override
    public LocaleComp getGuiName() {
        return Ic2ItemLang.upgradeBase;
    }

    @Override
    public int guiInventorySize() {
        return 0;
    }
}
