package ic2.core.item.inv.inventories;

import ic2.core.inventory.base.IHasGui;
import ic2.core.inventory.container.ContainerIC2;
import ic2.core.inventory.gui.GuiComponentContainer;
import ic2.core.item.inv.container.ContainerComparatorTool;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;

/**
 * The machine tool's comparator editor: it holds the comparator settings of the machine the tool
 * opened, as the server sent them; the editor sends the edited settings back through the tool's
 * item event.
 */
public class InventoryComparatorTool implements IHasGui {
    final EnumHand hand;
    public final ItemStack tool;
    public NBTTagCompound data = new NBTTagCompound();

    public InventoryComparatorTool(EntityPlayer player, EnumHand hand, ItemStack tool) {
        this.hand = hand;
        this.tool = tool;
    }

    public void readFromNBT(NBTTagCompound nbt) {
        this.data = nbt;
    }

    @Override
    public ContainerIC2 getGuiContainer(EntityPlayer player) {
        return new ContainerComparatorTool(player.field_71071_by, this);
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
        return player.func_184586_b(this.hand) == this.tool;
    }

    @Override
    public boolean hasGui(EntityPlayer player) {
        return true;
    }
}
