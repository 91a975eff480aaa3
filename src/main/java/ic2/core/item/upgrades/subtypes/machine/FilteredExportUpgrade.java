/*
 * Moves items out of a machine into the neighbouring inventory the upgrade faces, spending machine
 * energy, and reports the moved items to the owning player as machine recipe events. Transfers run
 * every 20 world ticks from onTick, after each finished process, and in onProcessEndPost, which
 * sends matching recipe outputs straight into the neighbour before they reach the machine. The
 * upgrade's NBT selects the mode. Plain mode moves up to 64 items per pass, with up to nine
 * passes. Upgraded mode moves exactly the Size amount or nothing, and right-clicks adjust that
 * Size.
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
import ic2.core.inventory.transport.transporter.ExactTransporter;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.player.PlayerHandler;
import ic2.core.platform.textures.Ic2Icons;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.ToolTipType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Tuple;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class FilteredExportUpgrade extends BaseFilteredUpgrade {

	@Override
	public void onTick(ItemStack upgrade, IMachine machine) {
		// Runs a transfer once every 20 ticks, when the world time is a multiple of 20.
		if(this.getWorldTime(machine) % 20 == 0) this.sendItems(upgrade, machine);
	}

	public void sendItems(ItemStack upgrade, IMachine machine) {
		Direction dir = this.getDirection(upgrade);
		// The direction comes from the upgrade. Nothing moves if there is no direction, no
		// neighbouring tile, or no transporter on either side.
		if(dir == null) return;
		TileEntity tile = dir.applyTo(machine.getMachineWorld(), machine.getMachinePos());
		if(tile == null) return;
		IItemTransporter mach = TransporterManager.manager.getTransporter(machine, true);
		IItemTransporter target = TransporterManager.manager.getTransporter(this.getInventory(upgrade, tile), true);
		if(mach == null || target == null) return;
		if(!this.isUpgraded(upgrade)) {
			IFilter filter = this.getFilter(upgrade);
			// In plain mode the number of upgrades in the stack sets how many passes run, capped
			// at nine. For example, a stack of 4 gives 4 passes.
			int aviableItems = Math.min(9, upgrade.func_190916_E());
			for(int i = 0; i < aviableItems; i++) {
				// Each pass may move three items per energy unit, capped at 64, so 10 energy gives
				// a max of 30. Energy is read again on each pass because the previous pass has
				// already spent some.
				int max = Math.min(64, (int) (machine.getEnergy() * 3));
				if(max <= 0) return;
				// The removal from the machine is only a trial. Items are taken for real further
				// down, and only in the count the neighbour actually accepted.
				ItemStack stack = mach.removeItem(filter, dir.toFacing(), max, false);
				if(stack.func_190926_b()) return;
				ItemStack added = target.addItem(stack, dir.getInverse().toFacing(), true);
				if(added.func_190916_E() <= 0) return;
				mach.removeItem(filter, dir.toFacing(), added.func_190916_E(), true);
				// Costs one energy per three items moved, with a minimum of 1. For example, 30
				// items cost 10 and 2 items cost 1.
				machine.useEnergy(Math.max(1, added.func_190916_E() / 3), false);
				this.addItem(this.getOwner(upgrade), machine, Arrays.asList(added.func_77946_l()));
			}
			return;
		}
		int limit = this.getStackSize(upgrade);
		int max = Math.min(limit, (int) (machine.getEnergy() * 3));
		// Upgraded mode is all or nothing: it runs only when energy covers the whole Size. For
		// example, Size 16 with 5 energy gives a max of 15, so nothing moves.
		if(limit != max) return;
		ExactTransporter exact = new ExactTransporter(mach);
		// Searches the machine for items matching the upgrade's filters that add up to the limit.
		// A null result means nothing suitable was found.
		Tuple<ItemStack, IFilter> toExtract = exact.findItems(this.getFilters(upgrade, null), limit, dir.toFacing());
		if(toExtract == null) return;
		// The first add is a trial. The real add and the removal from the machine follow only if
		// the neighbour accepts the full amount.
		ItemStack added = target.addItem(toExtract.func_76341_a(), dir.getInverse().toFacing(), false);
		if(added.func_190916_E() != max) return;
		target.addItem(toExtract.func_76341_a(), dir.getInverse().toFacing(), true);
		exact.removeItems(toExtract.func_76340_b(), max, dir.toFacing());
		// Upgraded transfers cost max(1, Size/3) energy and post no recipe events.
		machine.useEnergy(Math.max(1, max / 3), false);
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
		// Outputs are sent only when there are several of them, or a single stack of 4 or more.
		// Upgraded mode never sends anything from here.
		if(items.size() < 1) return;
		if(items.size() == 1 && items.get(0).getStack().func_190916_E() < 4) return;
		if(this.isUpgraded(upgrade)) return;
		Direction dir = this.getDirection(upgrade);
		if(dir == null) return;
		TileEntity tile = dir.applyTo(machine.getMachineWorld(), machine.getMachinePos());
		if(tile == null) return;
		IItemTransporter target = TransporterManager.manager.getTransporter(this.getInventory(upgrade, tile), true);
		if(target == null) return;
		IFilter filter = this.getFilter(upgrade);
		// All outputs share one budget for this call: three items per energy unit, capped at 64.
		int aviableItems = Math.min(64, (int) (machine.getEnergy() * 3));
		int itemsAdded = 0;
		List<IStackOutput> left = new ArrayList<>();
		List<ItemStack> eventList = new ArrayList<>();
		// Outputs are taken from the head of the list. Fully moved ones are dropped. Unmatched,
		// partly moved or refused ones go to left and are appended back after any outputs the
		// budget never reached, so the order of the list can change.
		while(!items.isEmpty() && aviableItems > 0) {
			IStackOutput out = items.remove(0);
			ItemStack item = out.getStack();
			if(item != null && filter.matches(item)) {
				ItemStack split = item.func_77946_l();
				// The trial stack is a copy trimmed to the remaining budget. With a budget of 20
				// and an output of 32, 20 are offered and the output keeps whatever is not
				// accepted.
				split.func_190920_e(Math.min(aviableItems, item.func_190916_E()));
				ItemStack added = target.addItem(split, dir.getInverse().toFacing(), true);
				if(added.func_190916_E() > 0) {
					eventList.add(added.func_77946_l());
					item.func_190918_g(added.func_190916_E());
					itemsAdded += added.func_190916_E();
					aviableItems -= added.func_190916_E();
					if(item.func_190926_b()) continue;
				}
			}
			left.add(out);
		}
		machine.useEnergy(Math.max(1, itemsAdded / 3), false);
		if(!left.isEmpty()) items.addAll(left);
		this.addItem(this.getOwner(upgrade), machine, eventList);
	}

	/**
	 * Posts one MachineRecipeEvent per non-empty stack, under the owner's identity. This happens
	 * only if the owner is online on the server and the machine is a recipe machine with a type.
	 * The MachineType may also decline to create an event.
	 */
	public void addItem(UUID id, IMachine machine, List<ItemStack> list) {
		if(id == null || !(machine instanceof IRecipeMachine) || list.isEmpty()) return;
		MachineType type = ((IRecipeMachine) machine).getType();
		if(type == null) return;
		EntityPlayer player = IC2.platform.getServer().func_184103_al().func_177451_a(id);
		if(player != null) for(int i = 0; i < list.size(); i++) {
			ItemStack toAdd = list.get(i);
			if(toAdd.func_190926_b()) continue;
			MachineRecipeEvent event = type.createEvent(player, toAdd, true);
			if(event != null) MinecraftForge.EVENT_BUS.post(event);
		}
	}

	@Override
	public IMachineUpgradeItem.UpgradeType getType() {
		return IMachineUpgradeItem.UpgradeType.ImportExport;
	}

	@Override
	public LocaleComp getName() {
		return Ic2ItemLang.filteredExportUpgrade;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public TextureAtlasSprite getTexture() {
		return Ic2Icons.getTextures("i0")[155];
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
		// The configured Size appears in the Alt tooltip only in upgraded mode.
		if(this.isUpgraded(item)) sortedTooltip.get(ToolTipType.Alt).add(Ic2InfoLang.upgradeStackSize.getLocalizedFormatted(this.getStackSize(item)));
	}

	@Override
	public boolean usesExtraRightClick(ItemStack item) {
		return true;
	}
	
	@Override
    public void onRightClick(ItemStack item, World world, EntityPlayer player, EnumHand hand) {
        PlayerHandler handler = PlayerHandler.getHandlerForPlayer(player);
        // On an upgraded upgrade with the mode-switch key held, a click changes Size by 1, or by
        // 10 with Alt held, and lowers it while sneaking. The result is clamped to 1..64, so Size
        // 60 plus 10 gives 64. Any other click falls through to the base behaviour.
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
		// Upgraded upgrades keep their own Size and so never stack. Plain ones stack to 64, and
		// the stack count drives the number of passes in sendItems.
		return this.isUpgraded(stack) ? 1 : 64;
	}
	
	public boolean isUpgraded(ItemStack stack) {
		return StackUtil.getNbtData(stack).func_74767_n("Upgraded");
	}
	
	public int getStackSize(ItemStack stack) {
		return StackUtil.getNbtData(stack).func_74762_e("Size");
	}
}
