/*
 * Pulls items from the neighbouring inventory the upgrade faces into the machine, spending machine
 * energy. Items must pass the upgrade's filter combined with a MachineFilter built for this
 * machine. Transfers run every 20 world ticks, after each finished process, and once more in
 * onProcessEndPost when the recipe took four or more input items. Plain mode runs one pass per
 * upgrade in the stack, up to nine, with at most 64 items per pass. Upgraded mode, flagged in NBT,
 * moves exactly the Size amount or nothing, and no recipe events are posted.
 */
package ic2.core.item.upgrades.subtypes.machine;

import ic2.api.classic.item.IMachineUpgradeItem;
import ic2.api.classic.recipe.machine.MachineOutput;
import ic2.api.classic.tile.IMachine;
import ic2.api.classic.tile.IStackOutput;
import ic2.api.recipe.IRecipeInput;
import ic2.core.Direction;
import ic2.core.IC2;
import ic2.core.inventory.filters.IFilter;
import ic2.core.inventory.filters.MachineFilter;
import ic2.core.inventory.filters.TupleFilter;
import ic2.core.inventory.transport.IItemTransporter;
import ic2.core.inventory.transport.TransporterManager;
import ic2.core.inventory.transport.transporter.ExactTransporter;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.player.PlayerHandler;
import ic2.core.platform.textures.Ic2Icons;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.ToolTipType;

import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Tuple;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class FilteredImportUpgrade extends BaseFilteredUpgrade {

	@Override
	public void onTick(ItemStack upgrade, IMachine machine) {
		// Runs an import once every 20 ticks, when the world time is a multiple of 20.
		if(this.getWorldTime(machine) % 20 == 0) this.importItems(upgrade, machine);
	}

	public void importItems(ItemStack upgrade, IMachine machine) {
		Direction dir = this.getDirection(upgrade);
		if(dir == null) return;
		// The machine is cast to TileEntity to find its neighbour, so it must be a tile entity.
		TileEntity tile = dir.applyToTileEntity((TileEntity) machine);
		if(tile == null) return;
		IItemTransporter mach = TransporterManager.manager.getTransporter(machine, true);
		IItemTransporter target = TransporterManager.manager.getTransporter(this.getInventory(upgrade, tile), true);
		if(mach == null || target == null) return;
		if(!this.isUpgraded(upgrade)) {
			IFilter filter = new TupleFilter(this.getFilter(upgrade), new MachineFilter(machine));
			// The number of upgrades in the stack sets the pass count, capped at nine.
			int amount = Math.min(9, upgrade.func_190916_E());
			for(int i = 0; i < amount; i++) {
				int max = Math.min(64, (int) (machine.getEnergy() * 3));
				if(max <= 0) return;
				// Trial removal through the neighbour's side that faces the machine, which is the
				// inverse direction. Only the amount the machine accepts is then removed for real.
				ItemStack stack = target.removeItem(filter, dir.getInverse().toFacing(), max, false);
				if(stack.func_190926_b()) return;
				ItemStack added = mach.addItem(stack, dir.toFacing(), true);
				if(added.func_190916_E() <= 0) return;
				target.removeItem(filter, dir.getInverse().toFacing(), added.func_190916_E(), true);
				// Costs one energy per three items, with a minimum of 1.
				machine.useEnergy(Math.max(1, added.func_190916_E() / 3), false);
			}
			return;
		}
		int limit = this.getStackSize(upgrade);
		int max = Math.min(limit, (int) (machine.getEnergy() * 3));
		// Runs only when energy covers the whole Size. For example, Size 9 needs at least 3
		// energy, since 3*3 = 9.
		if(limit != max) return;
		ExactTransporter exact = new ExactTransporter(target);
        // Searches the neighbour for items that pass both the upgrade's filters and this machine's
        // own filter and add up to max.
        Tuple<ItemStack, IFilter> result = exact.findItems(this.getFilters(upgrade, new MachineFilter(machine)), max, dir.getInverse().toFacing());
        if(result == null) return;
        // The trial add must take exactly max before the real add and the removal from the
        // neighbour happen.
        ItemStack added = mach.addItem(result.func_76341_a(), dir.toFacing(), false);
        if(added.func_190916_E() != max) return;
        mach.addItem(result.func_76341_a(), dir.toFacing(), true);
        exact.removeItems(result.func_76340_b(), max, dir.getInverse().toFacing());
        machine.useEnergy(Math.max(1, max / 3), false);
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
		// Tops up the machine after a recipe. It is skipped when there are no outputs, when the
		// recipe took fewer than 4 input items, or in upgraded mode.
		if(items.isEmpty()) return;
		if(input.getAmount() < 4) return;
		if(this.isUpgraded(upgrade)) return;
		Direction dir = this.getDirection(upgrade);
		if(dir == null) return;
		TileEntity tile = dir.applyToTileEntity((TileEntity) machine);
		if(tile == null) return;
		IItemTransporter mach = TransporterManager.manager.getTransporter(machine, true);
		IItemTransporter target = TransporterManager.manager.getTransporter(this.getInventory(upgrade, tile), true);
		if(mach == null || target == null) return;
		IFilter filter = new TupleFilter(this.getFilter(upgrade), new MachineFilter(machine));
		// Makes a single pass of up to 64 items, three per energy unit, and leaves the output list
		// untouched.
		int amount = Math.min(64, (int) (machine.getEnergy() * 3));
		ItemStack stack = target.removeItem(filter, dir.getInverse().toFacing(), amount, false);
		if(stack.func_190926_b()) return;
		ItemStack added = mach.addItem(stack, dir.toFacing(), true);
		if(added.func_190916_E() <= 0) return;
		target.removeItem(filter, dir.getInverse().toFacing(), added.func_190916_E(), true);
		machine.useEnergy(Math.max(1, added.func_190916_E() / 3), false);
	}

	@Override
	public IMachineUpgradeItem.UpgradeType getType() {
		return IMachineUpgradeItem.UpgradeType.ImportExport;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public TextureAtlasSprite getTexture() {
		return Ic2Icons.getTextures("i0")[153];
	}

	@Override
	public LocaleComp getName() {
		return Ic2ItemLang.filteredImportUpgrade;
	}

	@Override
	public boolean usesOwner() {
		return true;
	}
	
	@Override
	public boolean usesDirection() {
		return true;
	}
	
	@Override
	public void addInfo(ItemStack item, EntityPlayer player, List<String> tooltip, Map<ToolTipType, List<String>> sortedTooltip) {
		if(this.isUpgraded(item)) sortedTooltip.get(ToolTipType.Alt).add(Ic2InfoLang.upgradeStackSize.getLocalizedFormatted(this.getStackSize(item)));
	}

	@Override
	public boolean usesExtraRightClick(ItemStack item) {
		return true;
	}
	
	@Override
    public void onRightClick(ItemStack item, World world, EntityPlayer player, EnumHand hand) {
        PlayerHandler handler = PlayerHandler.getHandlerForPlayer(player);
        // Same Size control as on export: ±1, or ±10 with Alt, negative while sneaking, clamped to
        // 1..64.
        if (this.isUpgraded(item) && handler.modeSwitchKeyDown) {
            int amount = handler.altKeyDown ? 10 : 1;
            if (player.func_70093_af()) amount = -amount;
            NBTTagCompound nbt = StackUtil.getOrCreateNbtData(item);
            int size = MathHelper.func_76125_a(nbt.func_74762_e("Size") + amount, 1, 64);
            nbt.func_74768_a("Size", size);
            IC2.platform.messagePlayer(player, Ic2InfoLang.upgradeStackSize, size);
            return;
        }
        super.onRightClick(item, world, player, hand);
    }
	
	@Override
	public int getMaxStackSize(ItemStack stack) {
		// Upgraded upgrades never stack. Plain stacks go to 64 and their count sets the number of
		// import passes.
		return this.isUpgraded(stack) ? 1 : 64;
	}
	
	public boolean isUpgraded(ItemStack stack) {
		return StackUtil.getNbtData(stack).func_74767_n("Upgraded");
	}
	
	public int getStackSize(ItemStack stack) {
		return StackUtil.getNbtData(stack).func_74762_e("Size");
	}
}
