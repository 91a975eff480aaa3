/*
 * Moves items that pass the upgrade's filter out of a machine into the inventory in the configured
 * direction, one item per pass and with no energy cost. It runs on every 20th world tick, when a
 * process finishes, and on fresh recipe outputs, and reports each moved stack to the owner as a
 * recipe event.
 */
package ic2.core.item.upgrades.subtypes.machine;

import ic2.api.classic.event.MachineRecipeEvent;
import ic2.api.classic.item.IMachineUpgradeItem;
import ic2.api.classic.recipe.machine.MachineOutput;
import ic2.api.classic.tile.IMachine;
import ic2.api.classic.tile.IRecipeMachine;
import ic2.api.classic.tile.IStackOutput;
import ic2.api.classic.tile.MachineType;
import ic2.api.recipe.IRecipeInput;
import ic2.core.Direction;
import ic2.core.IC2;
import ic2.core.inventory.filters.IFilter;
import ic2.core.inventory.transport.IItemTransporter;
import ic2.core.inventory.transport.TransporterManager;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.textures.Ic2Icons;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class FilteredBasicExportUpgrade extends BaseFilteredUpgrade {
	@Override
	public void onTick(ItemStack upgrade, IMachine machine) {
		if (this.getWorldTime(machine) % 20 == 0) {
			this.sendItems(upgrade, machine);
		}
	}

	/**
	 * Makes up to min(9, upgrade count) passes; each takes a trial removal of one matching item,
	 * offers it to the target, then removes the accepted amount for real. The first empty removal
	 * or refused offer ends the call.
	 */
	public void sendItems(ItemStack upgrade, IMachine machine) {
		Direction dir = this.getDirection(upgrade);
		if (dir != null) {
			TileEntity tile = dir.applyTo(machine.getMachineWorld(), machine.getMachinePos());
			if (tile != null) {
				IItemTransporter mach = TransporterManager.manager.getTransporter(machine, true);
				IItemTransporter target = TransporterManager.manager.getTransporter(this.getInventory(upgrade, tile), true);
				if (mach == null || target == null) {
					return;
				}
				IFilter filter = this.getFilter(upgrade);
				int max = Math.min(9, upgrade.func_190916_E());
				for (int i = 0; i < max; i++) {
					ItemStack stack = mach.removeItem(filter, dir.toFacing(), 1, false);
					if (stack.func_190926_b()) {
						return;
					}
					ItemStack added = target.addItem(stack, dir.getInverse().toFacing(), true);
					if (added.func_190916_E() <= 0) {
						return;
					}
					mach.removeItem(filter, dir.toFacing(), added.func_190916_E(), true);
					this.addItem(this.getOwner(upgrade), machine, added.func_77946_l());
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
		this.sendItems(upgrade, machine);
	}

	@Override
	public void onProcessEndPost(ItemStack upgrade, IMachine machine, IRecipeInput input, MachineOutput output, List<IStackOutput> items) {
		// Moves matching outputs straight from the list into the target, sharing a budget of one
		// item per installed upgrade, up to nine.
		Direction dir = this.getDirection(upgrade);
		if (dir != null) {
			TileEntity tile = dir.applyTo(machine.getMachineWorld(), machine.getMachinePos());
			if (tile != null) {
				IItemTransporter target = TransporterManager.manager.getTransporter(this.getInventory(upgrade, tile), true);
				if (target == null) {
					return;
				}
				IFilter filter = this.getFilter(upgrade);
				int toAdd = Math.min(upgrade.func_190916_E(), 9);
				for (int i = 0; i < items.size(); i++) {
					ItemStack item = items.get(i).getStack();
					if (!item.func_190926_b() && filter.matches(item)) {
						// Splits from a copy so the output stack shrinks only by what the target
						// accepted. Example: 3 upgrades and an output of 5 offer 3; if all are
						// taken, 2 stay and the budget reaches zero, ending the call.
						ItemStack split = item.func_77946_l().func_77979_a(Math.max(1, toAdd));
						ItemStack added = target.addItem(split, dir.getInverse().toFacing(), true);
						if (added.func_190916_E() > 0) {
							item.func_190918_g(added.func_190916_E());
							if (item.func_190926_b()) {
								// Stepping i back keeps the next output from being skipped once
								// the emptied entry is removed.
								items.remove(i--);
							}
							toAdd -= added.func_190916_E();
							// Reports each moved amount on its own, so one output can raise
							// several events across calls.
							this.addItem(this.getOwner(upgrade), machine, added.func_77946_l());
							if (toAdd <= 0) {
								return;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Single-stack form of the owner event; skips a null owner, a machine that is not an
	 * IRecipeMachine, a machine with no type, or an owner not found among the server's players.
	 */
	public void addItem(UUID id, IMachine machine, ItemStack toAdd) {
		if (id == null || !(machine instanceof IRecipeMachine) || toAdd.func_190926_b()) {
			return;
		}
		MachineType type = ((IRecipeMachine) machine).getType();
		if (type == null) {
			return;
		}
		EntityPlayer player = IC2.platform.getServer().func_184103_al().func_177451_a(id);
		if (player != null) {
			MachineRecipeEvent event = type.createEvent(player, toAdd, true);
			if (event != null) {
				MinecraftForge.EVENT_BUS.post(event);
			}
		}
	}

	@Override
	public IMachineUpgradeItem.UpgradeType getType() {
		return IMachineUpgradeItem.UpgradeType.ImportExport;
	}

	@Override
	public LocaleComp getName() {
		return Ic2ItemLang.basicFilteredExportUpgrade;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public TextureAtlasSprite getTexture() {
		return Ic2Icons.getTextures("i0")[154];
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
