package ic2.core.item.inv.inventories;

import ic2.core.inventory.base.IHasGui;
import ic2.core.inventory.container.ContainerComponent;
import ic2.core.inventory.container.ContainerIC2;
import ic2.core.inventory.gui.GuiComponentContainer;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2ItemLang;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** The machine tool's side-access view of the machine it clicked, open while the player holds the tool. */
public class InventoryMachineTool implements IHasGui {
    final ItemStack tool;

    public InventoryMachineTool(EntityPlayer player, ItemStack tool) {
        this.tool = tool;
    }

    @Override
    public ContainerIC2 getGuiContainer(EntityPlayer player) {
        return new ContainerComponent<InventoryMachineTool>(this) {
            @Override
            public LocaleComp getGuiName() {
                return Ic2ItemLang.machineTool;
            }

            @Override
            public int guiInventorySize() {
                return 0;
            }
        };
    }

    @Override
    public Class<? extends GuiScreen> getGuiClass(EntityPlayer player) {
        return GuiComponentContainer.class;
    }

    @Override
    public void onGuiClosed(EntityPlayer player) {
    }

    @Override
    public boolean canInteractWith(EntityPlayer player) {
        return player.func_184614_ca() == this.tool || player.func_184592_cb() == this.tool;
    }

    @Override
    public boolean hasGui(EntityPlayer player) {
        return true;
    }
}
