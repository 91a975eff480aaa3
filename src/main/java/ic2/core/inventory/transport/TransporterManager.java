/*
 * A singleton that picks an IItemTransporter for an object by testing its type in a fixed order:
 * tiles, then the mod's inventories, then players. A tile gets a capability transporter only if it
 * offers the item handler capability on the null side or on some face. A player's inventory is
 * adapted by the nested Inventory class and then treated like the mod's own. Any other object gets
 * null, so callers must check the result.
 */
package ic2.core.inventory.transport;

import ic2.core.inventory.base.IHasInventory;
import ic2.core.inventory.transport.transporter.CapabilityTransporter;
import ic2.core.inventory.transport.transporter.InventoryTransporter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.items.CapabilityItemHandler;

/**
 * Finds the transporter for an object: a tile is reached through its item handler capability,
 * one of the mod's inventories and a player's inventory directly.
 */
public class TransporterManager {
    public static final TransporterManager manager = new TransporterManager();

    /** Null when the object holds no items; the flag is accepted for the callers and changes nothing. */
    public IItemTransporter getTransporter(Object obj, boolean flag) {
        // Tiles are tested first, so a tile that also implements IHasInventory takes the
        // capability path.
        if (obj instanceof TileEntity) return hasItems((TileEntity) obj) ? new CapabilityTransporter((TileEntity) obj) : null;
        if (obj instanceof IHasInventory) return new InventoryTransporter((IHasInventory) obj);
        if (obj instanceof EntityPlayer) return new InventoryTransporter(new Inventory(((EntityPlayer) obj).field_71071_by));
        return null;
    }

    static boolean hasItems(TileEntity tile) {
        if (tile.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)) return true;
        // All six faces are checked after the sideless query, so a tile that exposes items on only
        // one face still counts.
        for (EnumFacing side : EnumFacing.field_82609_l) {
            if (tile.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, side)) return true;
        }
        return false;
    }

    /**
     * Adapts a vanilla IInventory to the mod's slot interface; each call passes straight through.
     */
    static class Inventory implements IHasInventory {
        final IInventory inv;

        Inventory(IInventory inv) {
            this.inv = inv;
        }

        @Override
        public int getSlotCount() {
            return this.inv.func_70302_i_();
        }

        @Override
        public ItemStack getStackInSlot(int slot) {
            return this.inv.func_70301_a(slot);
        }

        @Override
        public void setStackInSlot(int slot, ItemStack stack) {
            this.inv.func_70299_a(slot, stack);
        }

        @Override
        public int getMaxStackSize(int slot) {
            // Gives every slot the same limit, the inventory's overall maximum, whatever the
            // index.
            return this.inv.func_70297_j_();
        }
    }
}
