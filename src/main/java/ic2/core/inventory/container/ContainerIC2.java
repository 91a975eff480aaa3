/*
 * Base container that replaces the default slot sync and shift-click behaviour. Each sync pass
 * compares every slot with a cached copy, refreshes that copy, and sends the slot to all
 * listeners. It can also resend the cursor stack to the first listener when that listener is a
 * server player. Shift-click moves stacks between the machine slots [0, guiInventorySize) and
 * every slot after them. transferToSlots first tops up matching stacks and then drops the
 * remainder into one empty slot.
 */
package ic2.core.inventory.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SPacketSetSlot;

public abstract class ContainerIC2 extends Container {
	/**
	 * Set during the first sync pass, so slot change callbacks are skipped on that pass.
	 */
	boolean first = true;
	/**
	 * Set by setMouseUpdate; while it is false the cursor stack is never compared or sent.
	 */
	boolean compareMouse = false;
	ItemStack lastMouse = ItemStack.field_190927_a;

	public abstract int guiInventorySize();

	@Override
	public void func_75142_b() {
		for (int i = 0; i < this.field_75151_b.size(); ++i) {
			final Slot slot = this.field_75151_b.get(i);
			ItemStack itemstack = slot.func_75211_c();
			ItemStack itemstack1 = this.field_75153_a.get(i);
			boolean equals = this.isItemStackEqual(itemstack, itemstack1);
			// A change caught only by the second comparison still refreshes the cache and notifies
			// listeners, but it does not call the slot's change hook.
			if (!equals || !ItemStack.func_77989_b(itemstack1, itemstack)) {
				// A copy is cached so later in-place changes to the slot's stack still show up as
				// a difference.
				itemstack1 = itemstack.func_190926_b() ? ItemStack.field_190927_a : itemstack.func_77946_l();
				this.field_75153_a.set(i, itemstack1);
				if (!equals && !first) {
					slot.func_75218_e();
				}

				for (int j = 0; j < this.field_75149_d.size(); ++j) {
					this.field_75149_d.get(j).func_71111_a(this, i, itemstack);
				}
			}
		}
		// Keep the item held on the cursor in sync with the client
		if (compareMouse) {
			// Only the first listener is checked, and only if it is a server-side player.
			IContainerListener player = this.field_75149_d.size() < 1 ? null : this.field_75149_d.get(0);
			if (player instanceof EntityPlayerMP) {
				EntityPlayerMP mp = (EntityPlayerMP) player;
				// The cursor is compared with the last copy sent, and a packet with window and
				// slot -1 replaces the client's cursor item.
				if (!ItemStack.func_77989_b(lastMouse, mp.field_71071_by.func_70445_o())) {
					lastMouse = mp.field_71071_by.func_70445_o().func_77946_l();
					mp.field_71135_a.func_147359_a(new SPacketSetSlot(-1, -1, mp.field_71071_by.func_70445_o()));
				}
			}
		}
		first = false;
	}

	public void setMouseUpdate() {
		compareMouse = true;
	}

	private EntityPlayer getPlayer() {
		return (EntityPlayer)this.field_75149_d.get(0);
	}

	private ItemStack getMouseItem() {
		return this.getPlayer().field_71071_by.func_70445_o();
	}

	/**
	 * Two empty stacks count as equal; otherwise the stacks must pass func_179545_c and have the
	 * same count.
	 */
	private boolean isItemStackEqual(ItemStack key, ItemStack value) {
		if (key.func_190926_b() && value.func_190926_b()) {
			return true;
		} else {
			if (!ItemStack.func_179545_c(key, value)) {
				return false;
			} else {
				return key.func_190916_E() == value.func_190916_E();
			}
		}
	}

	@Override
	public abstract boolean func_75145_c(EntityPlayer entityplayer);

	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index) {
		ItemStack itemstack = ItemStack.field_190927_a;
		Slot slot = this.field_75151_b.get(index);
		if (slot!=null && slot.func_75216_d()) {
			ItemStack itemstack1 = slot.func_75211_c();
			itemstack = itemstack1.func_77946_l();
			// With guiInventorySize 4, index 2 is sent into slots 4 and up, searched from the end
			// by default, and index 10 is sent into slots 0 to 3, searched from the start.
			if (index < this.guiInventorySize()) {
				if (!this.func_75135_a(itemstack1, this.guiInventorySize(), this.field_75151_b.size(), this.moveIntoInventoryInverted())) {
					return ItemStack.field_190927_a;
				}
			} else if (!this.func_75135_a(itemstack1, 0, this.guiInventorySize(), this.moveIntoMachineInverted())) {
				return ItemStack.field_190927_a;
			}
			if (itemstack1.func_190926_b()){
				slot.func_75215_d(ItemStack.field_190927_a);
			} else {
				slot.func_75218_e();
			}
			// If no items left the slot, an empty result is returned, so the caller sees that
			// nothing moved.
			if (itemstack1.func_190916_E() == itemstack.func_190916_E()){
				return ItemStack.field_190927_a;
			}
			slot.func_190901_a(player, itemstack);
		}
		return itemstack;
	}

	protected boolean moveIntoInventoryInverted() {
		return true;
	}

	protected boolean moveIntoMachineInverted() {
		return false;
	}

	protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
		return this.transferToSlots(stack, startIndex, endIndex, reverseDirection);
	}

	/**
	 * Shrinks the given stack in place and returns true if any part of it was placed.
	 */
	public boolean transferToSlots(ItemStack stack, int startIndex, int endIndex, boolean lookBackwards) {
		boolean flag1 = false;
		int k = startIndex;
		if (lookBackwards){
			k = endIndex - 1;
		}

		Slot slot;
		ItemStack itemstack1;
		// The merge pass runs only for stackable stacks; unstackable ones go straight to the
		// empty-slot pass.
		if (stack.func_77985_e())
		{
			while (!stack.func_190926_b() && (lookBackwards ? k >= startIndex : k < endIndex))
			{
				slot = this.field_75151_b.get(k);
				itemstack1 = slot.func_75211_c();
				if (!itemstack1.func_190926_b() && slot.func_75214_a(stack) && areItemStacksEqual(stack, itemstack1))
				{
					int combined = itemstack1.func_190916_E() + stack.func_190916_E();
					// Example: slot holds 50, the stack has 20, and both limits are 64. Combined
					// is 70 > 64, so 14 move, leaving 64 in the slot and 6 in the stack.
					int maxSize = Math.min(slot.func_178170_b(itemstack1), stack.func_77976_d());
					if (combined <= maxSize)
					{
						stack.func_190920_e(0);
						itemstack1.func_190920_e(combined);
						slot.func_75218_e();
						flag1 = true;
					}
					else if (itemstack1.func_190916_E() < maxSize)
					{
						stack.func_190918_g(maxSize - itemstack1.func_190916_E());
						itemstack1.func_190920_e(maxSize);
						slot.func_75218_e();
						flag1 = true;
					}
				}

				if (lookBackwards)
				{
					--k;
				}
				else
				{
					++k;
				}
			}
		}

		// The leftover goes into the first empty slot that accepts it, and the loop then stops, so
		// anything above that slot's limit stays in the stack.
		if (!stack.func_190926_b())
		{
			if (lookBackwards)
			{
				k = endIndex - 1;
			}
			else
			{
				k = startIndex;
			}

			while (true)
			{
				if (lookBackwards)
				{
					if (k < startIndex)
					{
						break;
					}
				}
				else if (k >= endIndex)
				{
					break;
				}

				slot = this.field_75151_b.get(k);
				itemstack1 = slot.func_75211_c();

				if (itemstack1.func_190926_b() && slot.func_75214_a(stack))
				{
					// The stack is split at the slot's limit for this stack, so an oversized stack
					// is never placed whole.
					if (stack.func_190916_E() > slot.func_178170_b(stack))
					{
						slot.func_75215_d(stack.func_77979_a(slot.func_178170_b(stack)));
					}
					else
					{
						slot.func_75215_d(stack.func_77979_a(stack.func_190916_E()));
					}

					slot.func_75218_e();
					flag1 = true;
					break;
				}

				if (lookBackwards)
				{
					--k;
				}
				else
				{
					++k;
				}
			}
		}
		return flag1;
	}

	/**
	 * Stacks match when they have the same item, the same metadata if the item has subtypes, and
	 * tags that func_77970_a accepts.
	 */
	private static boolean areItemStacksEqual(ItemStack stackA, ItemStack stackB)
    {
		if (stackB.func_77973_b() != stackA.func_77973_b()) {
			return false;
		} else if (stackA.func_77981_g() &&  stackA.func_77960_j() != stackB.func_77960_j()) {
			return false;
		} else {
			return ItemStack.func_77970_a(stackA, stackB);
		}
	}
}
