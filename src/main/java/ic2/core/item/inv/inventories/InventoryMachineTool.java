/*
 * Opens the upgrade slots of the machine at the position recorded in the held tool's NBT; the
 * handler is looked up once, in the constructor, from the player's world. The inner container puts
 * those slots directly on screen, so items go straight into the machine's handler. Every slot
 * change tells the handler to apply its upgrades again. Interaction lasts only while the same tool
 * stack is in either hand.
 */
package ic2.core.item.inv.inventories;

import ic2.core.inventory.base.IHasGui;
import ic2.core.inventory.base.IHasInventory;
import ic2.core.inventory.container.ContainerComponent;
import ic2.core.inventory.container.ContainerIC2;
import ic2.core.inventory.gui.GuiComponentContainer;
import ic2.core.inventory.management.IHasHandler;
import ic2.core.inventory.management.IInventoryModifier;
import ic2.core.inventory.management.InventoryHandler;
import ic2.core.inventory.slots.SlotBase;
import ic2.core.item.tool.ItemMachineTool;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.util.misc.StackUtil;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * The machine tool's view of the inventory upgrade slots of the machine it clicked ("Pos"), open while the player
 * holds the tool. A change in a slot makes the machine's handler apply its upgrades again.
 */
public class InventoryMachineTool implements IHasGui {
    final ItemStack tool;
    final InventoryHandler handler;

    public InventoryMachineTool(EntityPlayer player, ItemStack tool) {
        this.tool = tool;
        // If no tile entity is at the position, the getHandler call throws. If the tile does not
        // implement IHasHandler, or the tool's item is not an ItemMachineTool, the cast throws.
        this.handler = ((IHasHandler) player.field_70170_p.func_175625_s(((ItemMachineTool) tool.func_77973_b()).getBlockPos(StackUtil.getNbtData(tool)))).getHandler();
    }

    @Override
    public ContainerIC2 getGuiContainer(EntityPlayer player) {
        return new MachineToolContainer(player);
    }

    /** The machine's upgrade slots in a row, each taking only inventory upgrades, above the player's inventory. */
    class MachineToolContainer extends ContainerComponent<InventoryMachineTool> {
        final IHasInventory upgrades = InventoryMachineTool.this.handler.getUpgradeSlots();

        MachineToolContainer(EntityPlayer player) {
            super(InventoryMachineTool.this);
            // Slot i sits at x = 44 + 18i. With four slots, for example, they sit at x 44, 62, 80
            // and 98.
            for (int i = 0; i < this.upgrades.getSlotCount(); i++) {
                this.func_75146_a(new SlotBase(this.upgrades, i, 44 + i * 18, 20) {
                    @Override
                    public boolean func_75214_a(ItemStack stack) {
                        // Only items implementing IInventoryModifier can be placed here. This
                        // check governs insertion only.
                        return stack.func_77973_b() instanceof IInventoryModifier;
                    }

                    @Override
                    public void func_75218_e() {
                        // Runs when the slot's contents change, so adding, removing or swapping an
                        // upgrade makes the machine recompute its upgrades at once.
                        InventoryMachineTool.this.handler.onSlotChange();
                    }
                });
            }
            this.addPlayerInventory(player.field_71071_by, 84);
        }

        @Override
        public LocaleComp getGuiName() {
            return Ic2ItemLang.machineTool;
        }

        @Override
        public int guiInventorySize() {
            // Equals the number of machine slots added before the player inventory.
            return this.upgrades.getSlotCount();
        }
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
        // Compares stack identity, not contents. If the tool is replaced by an equal copy, or
        // moved out of both hands, the interaction ends.
        return player.func_184614_ca() == this.tool || player.func_184592_cb() == this.tool;
    }

    @Override
    public boolean hasGui(EntityPlayer player) {
        return true;
    }
}
