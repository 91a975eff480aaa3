/*
 * Defines a tier-1 battery that holds 10000 units, moves at most 100 per transfer and can also
 * supply energy. Whether it stacks depends on its charge, which is read through
 * ElectricItem.manager.
 */
package ic2.core.item.misc;

import ic2.api.item.ElectricItem;
import ic2.core.item.base.ItemBatteryBase;
import ic2.core.platform.registry.Ic2Sounds;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class ItemBattery extends ItemBatteryBase {
	public ItemBattery() {
		super(0);
		this.setRightClick();
		this.func_77627_a(true);
		this.maxCharge = 10000;
		this.transferLimit = 100;
		this.tier = 1;
		this.provider = true;
	}

	@Override
	public int getItemStackLimit(ItemStack stack) {
		// Only a battery with exactly 0 charge stacks, up to 16. Any charge at all limits it to
		// one per stack and makes it report as damaged.
		return shouldBeStackable(stack) ? 16 : 1;
	}
	
	@Override
	public boolean isDamaged(ItemStack stack) {
		return !shouldBeStackable(stack);
	}

	private boolean shouldBeStackable(ItemStack stack) {
		return ElectricItem.manager.getCharge(stack) == 0;
	}
	
	@Override
	public boolean showDurabilityBar(ItemStack stack) {
		return shouldBeStackable(stack) ? false : super.showDurabilityBar(stack);
	}
	
	@Override
	public boolean wantsToPlay(ItemStack stack) {
		return true;
	}
	
	@Override
	public ResourceLocation createSound(ItemStack stack) {
		return Ic2Sounds.batteryUse;
	}
	
}
