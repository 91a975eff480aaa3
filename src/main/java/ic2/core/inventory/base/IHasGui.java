package ic2.core.inventory.base;

import ic2.core.inventory.container.ContainerIC2;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Something that opens a GUI: the container is built on the server side, and on the client side
 * the GUI class is built with that container.
 */
public interface IHasGui {
    ContainerIC2 getGuiContainer(EntityPlayer player);

    Class<? extends GuiScreen> getGuiClass(EntityPlayer player);

    void onGuiClosed(EntityPlayer player);

    boolean canInteractWith(EntityPlayer player);

    boolean hasGui(EntityPlayer player);
}
