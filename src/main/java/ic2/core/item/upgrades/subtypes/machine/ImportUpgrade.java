/*
 * Pulls items from the block on the upgrade's chosen side into the machine it is installed in,
 * every 20 world ticks, after each finished process and, for plain upgrades, once more after large
 * recipes end. The plain form moves up to 64 items per pass and repeats the pass once per upgrade
 * in the slot, up to 9 times. An upgraded stack, marked by the Upgraded flag, stacks only to 1 and
 * moves a fixed Size set by right-clicking. Each transfer is first tried with the flag false, then
 * redone with true for only what the machine accepted, and costs machine energy.
 */
package ic2.core.item.upgrades.subtypes.machine;

import ic2.api.classic.item.IMachineUpgradeItem;
import ic2.api.classic.recipe.machine.MachineOutput;
import ic2.api.classic.tile.IMachine;
import ic2.api.classic.tile.IStackOutput;
import ic2.api.recipe.IRecipeInput;
import ic2.core.Direction;
import ic2.core.IC2;
import ic2.core.inventory.filters.BasicItemFilter;
import ic2.core.inventory.filters.IFilter;
import ic2.core.inventory.filters.MachineFilter;
import ic2.core.inventory.transport.IItemTransporter;
import ic2.core.inventory.transport.TransporterManager;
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
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ImportUpgrade extends BaseMetaUpgrade {

	@Override
	public void onTick(ItemStack upgrade, IMachine machine) {
		// Runs only on world times that divide by 20, so a tick-driven import happens once every
		// 20 ticks.
		if(getWorldTime(machine) % 20L != 0L) return;
		importItems(upgrade, machine);
	}

	/**
	 * Shared by onTick and onProcessFinished; it returns quietly when the direction, the
	 * neighbouring tile or either transporter is missing.
	 */
	public void importItems(ItemStack upgrade, IMachine machine) {
		Direction dir = getDirection(upgrade);
		if(dir == null) return;
		TileEntity tile = dir.applyTo(machine.getMachineWorld(), machine.getMachinePos());
		if(tile == null) return;
		IItemTransporter mach = TransporterManager.manager.getTransporter(machine, true);
		// The source is the tile found one step from the machine in the upgrade's direction, read
		// through getInventory with this upgrade.
		IItemTransporter target = TransporterManager.manager.getTransporter(this.getInventory(upgrade, tile), true);
		if(mach == null || target == null) return;
		// MachineFilter limits what is pulled to items matching the machine.
		IFilter filter = new MachineFilter(machine);
		if(!this.isUpgraded(upgrade)) {
			// Each plain upgrade in the slot adds one pass, up to 9; getMaxStackSize allows up to
			// 64 of them to share a slot.
			int amount = Math.min(9, upgrade.func_190916_E());
			for(int i = 0; i < amount; i++) {
				// The cap is recomputed every pass because energy drops after each one: 10 energy
				// allows 30 items, and 0.2 energy gives (int)0.6 = 0, which ends the loop.
				int max = Math.min(64, (int) (machine.getEnergy()*3.0D));
				if(max <= 0) return;
				ItemStack stack = target.removeItem(filter, dir.getInverse().toFacing(), max, false);
				// A pass that finds nothing, or that the machine refuses (next check), ends the
				// whole loop rather than trying the remaining passes.
				if(stack.func_190926_b()) return;
				ItemStack added = mach.addItem(stack, dir.toFacing(), true);
				if(added.func_190916_E() <= 0) return;
				// Removing again with true, filtered to exactly the accepted stack, takes from the
				// source only what the machine took.
				target.removeItem(new BasicItemFilter(added), dir.getInverse().toFacing(), added.func_190916_E(), true);
				// Cost is a third of the accepted quantity, rounded down but at least 1: 30 items
				// cost 10, and 2 items cost 1.
				machine.useEnergy(Math.max(1, added.func_190916_E()/3), false);
			}
		}else {
			int limit = getStackSize(upgrade);
			// The upgraded form moves all or nothing: with Size 16 and 5 energy the cap is 15,
			// which differs from 16, so nothing happens.
			int max = Math.min(limit, (int) (machine.getEnergy()*3.0D));
			if(limit != max) return;
			ItemStack stack = target.removeItem(filter, dir.getInverse().toFacing(), max, false);
			if(stack.func_190926_b()) return;
			ItemStack added = mach.addItem(stack, dir.toFacing(), true);
			if(added.func_190916_E() > 0) {
				target.removeItem(new BasicItemFilter(added), dir.getInverse().toFacing(), added.func_190916_E(), true);
				machine.useEnergy(Math.max(1, added.func_190916_E()/3), false);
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
		// The extra import after a recipe only happens when it produced output, consumed at least
		// 4 input and the upgrade is the plain form.
		if(items.isEmpty()) return;
		if(input.getAmount() < 4) return;
		if(this.isUpgraded(upgrade)) return;
		Direction dir = getDirection(upgrade);
		if(dir == null) return;
		TileEntity tile = dir.applyTo(machine.getMachineWorld(), machine.getMachinePos());
		if(tile == null) return;
		IFilter filter = new MachineFilter(machine);
		IItemTransporter mach = TransporterManager.manager.getTransporter(machine, true);
		IItemTransporter target = TransporterManager.manager.getTransporter(this.getInventory(upgrade, tile), true);
		if(mach == null || target == null) return;
		// Unlike importItems this is a single pass of up to 64 items, whatever the upgrade count.
		int amount = Math.min(64, (int) (machine.getEnergy()*3.0D));
		ItemStack stack = target.removeItem(filter, dir.getInverse().toFacing(), amount, false);
		if(stack.func_190926_b()) return;
		ItemStack added = mach.addItem(stack, dir.toFacing(), true);
		if(added.func_190916_E() > 0) {
			target.removeItem(new BasicItemFilter(added), dir.getInverse().toFacing(), added.func_190916_E(), true);
			machine.useEnergy(Math.max(1, added.func_190916_E()/3), false);
		}
	}


	@Override
	public IMachineUpgradeItem.UpgradeType getType() {
		return IMachineUpgradeItem.UpgradeType.ImportExport;
	}


	@Override
	@SideOnly(Side.CLIENT)
	public TextureAtlasSprite getTexture() {
		return Ic2Icons.getTextures("i0")[134];
	}

	@Override
	public LocaleComp getName() {
		return Ic2ItemLang.importUpgrade;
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
	public void addInfo(ItemStack upgrade, EntityPlayer player, List<String> lines, Map<ToolTipType, List<String>> sortedTooltip) {
		if(this.isUpgraded(upgrade))
			sortedTooltip.get(ToolTipType.Alt).add(Ic2InfoLang.upgradeStackSize.getLocalizedFormatted(this.getStackSize(upgrade)));
	}
	
	@Override
	public boolean usesExtraRightClick(ItemStack item) {
		return this.isUpgraded(item);
	}
	
    @Override
    public void onRightClick(ItemStack item, World world, EntityPlayer player, EnumHand hand) {
        PlayerHandler handler = PlayerHandler.getHandlerForPlayer(player);
        if(handler.modeSwitchKeyDown) {
        	// With the mode-switch key held, the step is 1, or 10 with the alt key; when
        	// player.func_70093_af() is true the step is negated.
        	int amount = handler.altKeyDown ? 10 : 1;
            if(player.func_70093_af())amount = -amount;
            NBTTagCompound nbt = StackUtil.getOrCreateNbtData(item);
            // The new Size is the stored value plus the step, passed through func_76125_a with
            // bounds 1 and 64, so it starts from 0 when no Size is stored yet.
            int size = MathHelper.func_76125_a(nbt.func_74762_e("Size")+amount, 1, 64);
            nbt.func_74768_a("Size", size);
            IC2.platform.messagePlayer(player, Ic2InfoLang.upgradeStackSize, size);
        }
    }
    
	@Override
	public int getMaxStackSize(ItemStack stack) {
		// Upgraded stacks are kept to one per slot, so the stack-count loop in importItems only
		// applies to the plain form.
		return this.isUpgraded(stack) ? 1 : 64;
	}
	
	public boolean isUpgraded(ItemStack stack) {
		NBTTagCompound nbt = StackUtil.getNbtData(stack);
		return nbt.func_74767_n("Upgraded");
	}
	
	public int getStackSize(ItemStack stack) {
		NBTTagCompound nbt = StackUtil.getNbtData(stack);
		// Returns whatever Size is stored; before any right-click adjustment no Size is stored, so
		// the tag lookup yields 0.
		return nbt.func_74762_e("Size");
	}

}
