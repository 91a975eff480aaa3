/*
 * Container for an inventory carried in an item, with its slot count and title taken from the GUI
 * holder's stack. On the simulating side it closes the screen in three cases: a throw outside the
 * window while the cursor holds anything, throwing the item that opened this GUI, or a pickup
 * click outside the window while holding that item. The click is always passed on to the
 * superclass afterwards.
 */
package ic2.core.inventory.container;

import ic2.core.IC2;
import ic2.core.inventory.base.IHandHeldInventory;
import ic2.core.inventory.base.IPortableInventory;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.components.special.DisplayLocaleComp;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.ItemStack;

public abstract class ContainerItemComponent<T extends IPortableInventory> extends ContainerComponent<T> {
	/**
	 * Compared with the getGuiId of a handheld inventory item to tell whether that item opened
	 * this screen.
	 */
	int theID;
	public ContainerItemComponent(IPortableInventory inv, int id) {
		super(inv);
		theID = id;
	}

	@Override
	public int guiInventorySize() {
		return this.getGuiHolder().getSlotCount();
	}

	@Override
	public LocaleComp getGuiName() {
		return new DisplayLocaleComp(this.getGuiHolder().getInventoryStack().func_82833_r());
	}

	@Nullable
	@Override
	public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, EntityPlayer player) {
		if (IC2.platform.isSimulating()) {
			if (clickTypeIn == ClickType.THROW) {
				// -999 is a click outside the GUI window
				if (slotId == -999) {
					if (!player.field_71071_by.func_70445_o().func_190926_b()) {
						gui.onGuiClosed(player);
						player.func_71053_j();
					}
				} else {
					ItemStack stack = this.func_75139_a(slotId).func_75211_c();
					if (stack.func_77973_b() instanceof IHandHeldInventory) {
						int id = ((IHandHeldInventory)stack.func_77973_b()).getGuiId(stack);
						// Only an item whose GUI id matches this container closes it; other
						// handheld inventories are thrown normally.
						if (id == this.theID) {
							gui.onGuiClosed(player);
							player.func_71053_j();
						}
					}
				}
			} else if (slotId == -999 && clickTypeIn == ClickType.PICKUP) {
				ItemStack stack = player.field_71071_by.func_70445_o();
				if (stack.func_77973_b() instanceof IHandHeldInventory) {
					int id = ((IHandHeldInventory)stack.func_77973_b()).getGuiId(stack);
					if (id == this.theID) {
						gui.onGuiClosed(player);
						player.func_71053_j();
					}
				}
			}
		}
		// Runs even after the screen has been closed above, so the click is still handled
		// normally.
		return super.func_184996_a(slotId, dragType, clickTypeIn, player);
	}

}
