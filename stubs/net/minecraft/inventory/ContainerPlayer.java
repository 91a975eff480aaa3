// Stand-in for the game's net.minecraft.inventory.ContainerPlayer (host): the container a player has open when no GUI
// is: its main inventory (slots 0-35), armour (36-39, feet first) and off hand (40), in the inventory's own order.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;

public class ContainerPlayer extends Container {
    public ContainerPlayer(InventoryPlayer playerInventory, boolean localWorld, EntityPlayer player) {
        for (int i = 0; i < playerInventory.func_70302_i_(); i++) func_75146_a(new Slot(playerInventory, i, 0, 0));
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }
}
