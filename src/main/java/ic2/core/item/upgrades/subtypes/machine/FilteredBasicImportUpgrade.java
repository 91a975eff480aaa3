/*
 * Pulls items from the inventory in the upgrade's configured direction into a machine, one item
 * per pass and up to nine passes. It takes only items accepted by a TupleFilter that joins the
 * upgrade's filter with a MachineFilter for this machine. It runs on every 20th world tick while
 * the machine is idle and when a process finishes. It also runs after recipe outputs are produced,
 * where it ignores the output list and imports the same way.
 */
package ic2.core.item.upgrades.subtypes.machine;

import ic2.api.classic.item.IMachineUpgradeItem;
import ic2.api.classic.recipe.machine.MachineOutput;
import ic2.api.classic.tile.IMachine;
import ic2.api.classic.tile.IStackOutput;
import ic2.api.recipe.IRecipeInput;
import ic2.core.Direction;
import ic2.core.inventory.filters.IFilter;
import ic2.core.inventory.filters.MachineFilter;
import ic2.core.inventory.filters.TupleFilter;
import ic2.core.inventory.transport.IItemTransporter;
import ic2.core.inventory.transport.TransporterManager;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.textures.Ic2Icons;

import java.util.List;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class FilteredBasicImportUpgrade extends BaseFilteredUpgrade {
	@Override
	public void onTick(ItemStack upgrade, IMachine machine) {
		// Skipped while processing, so the timed pull only refills an idle machine;
		// onProcessFinished still imports between recipes.
		if (!machine.isProcessing() && this.getWorldTime(machine) % 20 == 0) {
			this.importItems(upgrade, machine);
		}
	}

	public void importItems(ItemStack upgrade, IMachine machine) {
		Direction dir = this.getDirection(upgrade);
		if (dir != null) {
			TileEntity tile = dir.applyTo(machine.getMachineWorld(), machine.getMachinePos());
			if (tile != null) {
				IItemTransporter mach = TransporterManager.manager.getTransporter(machine, true);
				IItemTransporter target = TransporterManager.manager.getTransporter(this.getInventory(upgrade, tile), true);
				if (mach == null || target == null) {
					return;
				}
				IFilter filter = new TupleFilter(this.getFilter(upgrade), new MachineFilter(machine));
				// Each upgrade in the stack adds one pass, capped at nine, and each pass moves at
				// most one item.
				int max = Math.min(9, upgrade.func_190916_E());
				for (int i = 0; i < max; i++) {
					// Removes through the face opposite the direction, the side that looks back at
					// the machine; this first removal is a trial, and only the amount the machine
					// accepted is removed for real below.
					ItemStack stack = target.removeItem(filter, dir.getInverse().toFacing(), 1, false);
					if (stack.func_190926_b()) {
						return;
					}
					ItemStack added = mach.addItem(stack, dir.toFacing(), true);
					if (added.func_190916_E() <= 0) {
						return;
					}
					target.removeItem(filter, dir.getInverse().toFacing(), added.func_190916_E(), true);
				}
			}
		}
	}

	@Override
	public boolean needsTick() {
		return true;
	}

	@Override
	public void onProcessFinished(ItemStack upgrade, IMachine machine) {
		this.importItems(upgrade, machine);
	}

	@Override
	public void onProcessEndPost(ItemStack upgrade, IMachine machine, IRecipeInput input, MachineOutput output, List<IStackOutput> items) {
		// Repeats importItems step for step, so a change to one import path needs the same change
		// here.
		Direction dir = this.getDirection(upgrade);
		if (dir != null) {
			TileEntity tile = dir.applyTo(machine.getMachineWorld(), machine.getMachinePos());
			if (tile != null) {
				IItemTransporter mach = TransporterManager.manager.getTransporter(machine, true);
				IItemTransporter target = TransporterManager.manager.getTransporter(this.getInventory(upgrade, tile), true);
				if (mach == null || target == null) {
					return;
				}
				int max = Math.min(9, upgrade.func_190916_E());
				IFilter filter = new TupleFilter(this.getFilter(upgrade), new MachineFilter(machine));
				// Like importItems, the first empty removal or refused insert ends the call before
				// all passes are used.
				for (int i = 0; i < max; i++) {
					ItemStack stack = target.removeItem(filter, dir.getInverse().toFacing(), 1, false);
					if (stack.func_190926_b()) {
						return;
					}
					ItemStack added = mach.addItem(stack, dir.toFacing(), true);
					if (added.func_190916_E() <= 0) {
						return;
					}
					target.removeItem(filter, dir.getInverse().toFacing(), added.func_190916_E(), true);
				}
			}
		}
	}

	@Override
	public IMachineUpgradeItem.UpgradeType getType() {
		return IMachineUpgradeItem.UpgradeType.ImportExport;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public TextureAtlasSprite getTexture() {
		return Ic2Icons.getTextures("i0")[152];
	}

	@Override
	public LocaleComp getName() {
		return Ic2ItemLang.basicFilteredImportUpgrade;
	}

	@Override
	public boolean usesOwner() {
		return true;
	}

	@Override
	public boolean usesDirection() {
		return true;
	}
}
