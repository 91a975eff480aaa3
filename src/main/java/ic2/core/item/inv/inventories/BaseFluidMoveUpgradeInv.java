package ic2.core.item.inv.inventories;

import ic2.core.inventory.base.IHandHeldInventory;
import ic2.core.inventory.base.IHasGui;
import ic2.core.inventory.container.ContainerIC2;
import ic2.core.inventory.gui.GuiComponentContainer;
import ic2.core.item.inv.container.ContainerBaseFluidMoveUpgrade;
import ic2.core.util.misc.StackUtil;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** A fluid filter upgrade's GUI: whether the filter is inverted, kept in the stack's "isInverted" when it closes. */
public class BaseFluidMoveUpgradeInv implements IHasGui {
    public boolean inverted;
    final ItemStack stack;

    public BaseFluidMoveUpgradeInv(EntityPlayer player, IHandHeldInventory item, ItemStack stack) {
        this.stack = stack;
        this.inverted = StackUtil.getNbtData(stack).func_74767_n("isInverted");
    }

    @Override
    public ContainerIC2 getGuiContainer(EntityPlayer player) {
        return new ContainerBaseFluidMoveUpgrade(this);
    }

    @Override
    public Class<? extends GuiScreen> getGuiClass(EntityPlayer player) {
        return GuiComponentContainer.class;
    }

    @Override
    public void onGuiClosed(EntityPlayer player) {
        StackUtil.getOrCreateNbtData(this.stack).func_74757_a("isInverted", this.inverted);
    }

    @Override
    public boolean canInteractWith(EntityPlayer player) {
        return !player.field_70128_L;
    }

    @Override
    public boolean hasGui(EntityPlayer player) {
        return true;
    }
}
