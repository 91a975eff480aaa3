package ic2.core.item.inv.container;

import ic2.core.item.inv.inventories.BaseFluidMoveUpgradeInv;

import net.minecraft.entity.player.InventoryPlayer;

/** A fluid filter upgrade's container: the filtered upgrade's slots, for the fluid containers it lists. */
public class ContainerBaseFluidMoveUpgrade extends ContainerFilteredUpgrade<BaseFluidMoveUpgradeInv> {
    public ContainerBaseFluidMoveUpgrade(InventoryPlayer player, BaseFluidMoveUpgradeInv inventory, int id) {
        super(player, inventory, id);
    }
}
