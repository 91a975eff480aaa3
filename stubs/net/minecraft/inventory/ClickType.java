// Stand-in for the game's net.minecraft.inventory.ClickType (host): the kinds of click on a container slot.
package net.minecraft.inventory;

public enum ClickType {
    PICKUP, QUICK_MOVE, SWAP, CLONE, THROW, QUICK_CRAFT, PICKUP_ALL
}
