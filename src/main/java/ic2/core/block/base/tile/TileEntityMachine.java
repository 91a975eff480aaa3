/*
 * Gives a block tile a fixed-size stack list and an InventoryHandler that decides, side by side,
 * what outside code may reach through the item handler capability. The constructor builds the list
 * first, then the handler, then lets addSlots register access before validating it, and this order
 * must stay. Saving writes both the stacks and the handler's own data. getDrops collects non-empty
 * stacks from the main list and from the handler's upgrade slots.
 */
package ic2.core.block.base.tile;

import ic2.core.inventory.base.IHasInventory;
import ic2.core.inventory.management.IHasHandler;
import ic2.core.inventory.management.InventoryHandler;
import ic2.core.util.obj.IItemContainer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.CapabilityItemHandler;

/**
 * A tile with an inventory whose slots each side reaches as its InventoryHandler says (the item
 * handler capability). Ticking subclasses stay in the world's tick list.
 */
public class TileEntityMachine extends TileEntityBlock implements IHasInventory, IHasHandler, IItemContainer {
    public NonNullList<ItemStack> inventory;
    protected InventoryHandler handler;
    /**
     * Set by notifyNeighbors and cleared by updateNeighbors, so several changes in between lead to
     * a single update.
     */
    boolean needsNotify;

    public TileEntityMachine(int slots) {
        // The list must exist before the handler, because the handler is built from this tile.
        this.inventory = NonNullList.func_191197_a(slots, ItemStack.field_190927_a);
        this.handler = new InventoryHandler(this);
        // addSlots can be overridden and runs inside this constructor, so an override runs before
        // the subclass's own field initializers and must not depend on them.
        this.addSlots(this.handler);
        // Validation runs only after every access rule from addSlots is registered.
        this.handler.validateSlots();
    }

    /** Registers which sides reach which slots. */
    protected void addSlots(InventoryHandler handler) {
    }

    @Override
    public boolean canUpdate() {
        // Only subclasses that implement ITickable ask to be updated.
        return this instanceof ITickable;
    }

    @Override
    public InventoryHandler getHandler() {
        return this.handler;
    }

    @Override
    public int getSlotCount() {
        return this.inventory.size();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return this.inventory.get(slot);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        this.inventory.set(slot, stack);
    }

    @Override
    public int getMaxStackSize(int slot) {
        return 64;
    }

    @Override
    public List<ItemStack> getDrops() {
        List<ItemStack> list = new ArrayList<>();
        for (ItemStack stack : this.inventory) {
            if (!stack.func_190926_b()) list.add(stack);
        }
        // Upgrade stacks are kept in the handler, not in inventory, so they are added separately.
        IHasInventory upgrades = this.handler.getUpgradeSlots();
        for (int i = 0; i < upgrades.getSlotCount(); i++) {
            if (!upgrades.getStackInSlot(i).func_190926_b()) list.add(upgrades.getStackInSlot(i));
        }
        return list;
    }

    /** Whether the machine tells its neighbours when its output changed. */
    public boolean supportsNotify() {
        return false;
    }

    public void notifyNeighbors() {
        // Without supportsNotify the flag stays false, and updateNeighbors does nothing.
        this.needsNotify = this.supportsNotify();
    }

    /** Tells the neighbours of a change noted since the last call. */
    public void updateNeighbors() {
        if (this.needsNotify) {
            // The flag is cleared before the call, so each noted change sends the update once.
            this.needsNotify = false;
            this.field_145850_b.func_175685_c(this.field_174879_c, this.func_145838_q(), false);
        }
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        // Every slot is reset to the empty stack before the saved stacks are read, so the result
        // does not depend on what the list held before.
        for (int i = 0; i < this.inventory.size(); i++) {
            this.inventory.set(i, ItemStack.field_190927_a);
        }
        ItemStackHelper.func_191283_b(nbt, this.inventory);
        this.handler.readFromNBT(nbt);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        ItemStackHelper.func_191282_a(nbt, this.inventory);
        this.handler.writeToNBT(nbt);
        return nbt;
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        // A side for which the handler has no inventory reports no capability.
        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) return this.handler.hasInventory(facing);
        return super.hasCapability(capability, facing);
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        // Returns null for a side the handler has no inventory for, matching hasCapability.
        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) return this.handler.hasInventory(facing) ? CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(this.handler.getInventory(facing)) : null;
        return super.getCapability(capability, facing);
    }
}
