/*
 * Exposes a face claimed by an IModularSlot as an IItemHandler, with slot indices translated
 * through getRealSlot into the backing inventory's slots. Before moving items it checks the
 * per-slot face rule and the input or output filter from InventoryHandler. Inserts write new
 * stacks through setStackInSlot, and all methods return the remainder or the extracted part,
 * following IItemHandler conventions.
 */
package ic2.core.inventory.management;

import ic2.core.inventory.base.IHasInventory;
import ic2.core.inventory.filters.IFilter;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;

public class ModularInventoryHandler implements IItemHandler {

	/**
	 * The internal face, already rotated by InventoryHandler, used to look up per-slot access
	 * rules.
	 */
	EnumFacing side;
	InventoryHandler handler;
	IModularSlot modular;
	
	public ModularInventoryHandler(InventoryHandler inv,EnumFacing realSide,IModularSlot slot) {
		this.handler = inv;
		this.side=realSide;
		this.modular=slot;
	}

	@Override
	public int getSlots() {
		return modular.getSlotCount();
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return handler.getInventory().getStackInSlot(modular.getRealSlot(slot));
	}

	@Override
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		if (stack.func_190926_b()) return ItemStack.field_190927_a;
		int realSlot = modular.getRealSlot(slot);
		if (!handler.getAccess(realSlot, side).canImport()) return stack;
		IFilter filter = handler.getInputFilter(realSlot);
		if (filter != null) {
			if (!filter.matches(stack))return stack;
		}
		IHasInventory inv = handler.getInventory();
		
		ItemStack invStack = inv.getStackInSlot(realSlot);
		if (invStack.func_190926_b()) {
			// The cap is the smaller of the item's own limit and the slot limit; e.g. 40 items,
			// limits 64 and 16, give max 16, so the else branch stores 16 and returns 24.
			int max = Math.min(stack.func_77976_d(), inv.getMaxStackSize(realSlot));
			if (stack.func_190916_E() <= max) {
				ItemStack copy = stack.func_77946_l();
				if (!simulate) {
					inv.setStackInSlot(realSlot, copy.func_77979_a(max));
					return copy;
				}else {
					copy.func_190918_g(max);
				}
				return copy;
			} else {
				ItemStack copy = stack.func_77946_l();
				if (!simulate) {
					inv.setStackInSlot(realSlot, copy.func_77979_a(max));
				}else {
					copy.func_190918_g(max);
				}

				return copy;
			}
		}else if (!ItemHandlerHelper.canItemStacksStack(stack, invStack)) {
			return stack;
		}
		// The room left is the lower of the item cap and the slot limit, minus the items already
		// there.
		int toAdd = Math.min(stack.func_77976_d(), inv.getMaxStackSize(realSlot)) - invStack.func_190916_E();
		if (toAdd <= 0) return stack;
		
		if (toAdd > stack.func_190916_E()) {
			if (!simulate) {
				ItemStack copy = invStack.func_77946_l();
				copy.func_190917_f(stack.func_190916_E());
				inv.setStackInSlot(realSlot, copy);
			}
			return ItemStack.field_190927_a;
		}else {
			// When the room is at most the stack size, the caller gets back the stack minus the
			// room; e.g. room 4 and 10 offered returns 6.
			ItemStack copy = stack.func_77946_l();
			if (simulate) {
				copy.func_190918_g(toAdd);
				return copy;
			}else {
				copy.func_190918_g(toAdd);
				ItemStack realCopy = invStack.func_77946_l();
				realCopy.func_190917_f(toAdd);
				inv.setStackInSlot(realSlot, realCopy);
			}
			return copy;
		}
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		if (amount <= 0) return ItemStack.field_190927_a;
		int realSlot = modular.getRealSlot(slot);
		if (!handler.getAccess(realSlot, side).canExport()) return ItemStack.field_190927_a;
		IHasInventory inv = handler.getInventory();
		
		ItemStack stack = inv.getStackInSlot(realSlot);
		if (stack.func_190926_b()) return ItemStack.field_190927_a;
		
		IFilter exportFilter = handler.getOutputFilter(realSlot);
		
		if (exportFilter != null) {
			if (!exportFilter.matches(stack)) return ItemStack.field_190927_a;
		}
		ItemStack split = ItemStack.field_190927_a;
		if (simulate) {
			split = stack.func_77946_l();
			split.func_190920_e(Math.min(stack.func_190916_E(), amount));
		}else {
			split = stack.func_77979_a(amount);
		}
		return split;
	}

	@Override
	public int getSlotLimit(int slot) {
		return handler.getInventory().getMaxStackSize(modular.getRealSlot(slot));
	}
	
}
