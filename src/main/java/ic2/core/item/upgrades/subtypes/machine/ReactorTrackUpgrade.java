/*
 * Moves reactor components between a reactor and the machine holding this upgrade, using reactor
 * slot positions recorded on the upgrade item. Clicking a reactor with the side-inventory key
 * stores the coordinates of every slot holding the chosen component type under Data. Every 10
 * world ticks, onTick reads the Insert flag: insert mode fills recorded empty slots from the
 * machine's inventory, extract mode pulls items out of recorded slots into the machine. The item's
 * tag holds the Type index into ReactorComponentType values, the Insert mode and the Data list,
 * each set through right-clicks or block clicks.
 */
package ic2.core.item.upgrades.subtypes.machine;

import ic2.api.classic.item.IMachineUpgradeItem;
import ic2.api.classic.reactor.IChamberReactor;
import ic2.api.classic.reactor.IReactorPlannerComponent;
import ic2.api.classic.tile.IMachine;
import ic2.api.reactor.IReactor;
import ic2.api.reactor.IReactorChamber;
import ic2.api.reactor.IReactorComponent;
import ic2.core.Direction;
import ic2.core.IC2;
import ic2.core.inventory.filters.BasicItemFilter;
import ic2.core.inventory.filters.CommonFilters;
import ic2.core.inventory.filters.IFilter;
import ic2.core.inventory.filters.ReactorTypeFilter;
import ic2.core.inventory.transport.IItemTransporter;
import ic2.core.inventory.transport.TransporterManager;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2GuiLang;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.player.PlayerHandler;
import ic2.core.platform.registry.Ic2Lang;
import ic2.core.platform.textures.Ic2Icons;
import ic2.core.util.helpers.ToolHelper;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.ToolTipType;

import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagByteArray;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ReactorTrackUpgrade extends BaseMetaUpgrade {
	
	@Override
	public void addInfo(ItemStack stack, EntityPlayer player, List<String> lines, Map<ToolTipType, List<String>> toolTip) {
		// The alt tooltip shows the tracked type (index 0 when unset), the mode and how many slots
		// are recorded; the ctrl tooltip lists the key bindings.
		List<String> altInfo = toolTip.get(ToolTipType.Alt);
		NBTTagCompound nbt = StackUtil.getNbtData(stack);
		altInfo.add(Ic2InfoLang.reactorTrackType.getLocalizedFormatted(
				this.getCategoryName(IReactorPlannerComponent.ReactorComponentType.values()[nbt.func_74762_e("Type")])));
		altInfo.add(Ic2InfoLang.reactorTrackMode.getLocalizedFormatted(nbt.func_74767_n("Insert") ? 
				Ic2InfoLang.trackModeInsert : Ic2InfoLang.trackModeExtract));
		altInfo.add(Ic2InfoLang.reactorItemsToTrack.getLocalizedFormatted(
				nbt.func_150295_c("Data", 7).func_74745_c()));
		List<String> ctrlInfo = toolTip.get(ToolTipType.Ctrl);
		ctrlInfo.add(TextFormatting.UNDERLINE+Ic2Lang.pressTo.getLocalizedFormatted(IC2.keyboard.getKeyName(2), Ic2InfoLang.setTransferMode));
		ctrlInfo.add(TextFormatting.UNDERLINE+Ic2Lang.pressTo.getLocalizedFormatted(IC2.keyboard.getKeyName(2)+" + "+
				IC2.keyboard.getKeyName(0), Ic2InfoLang.setTrackType));
		ctrlInfo.add("");
		ctrlInfo.add(Ic2Lang.onBlockClick.getLocalized());
		ctrlInfo.add(TextFormatting.UNDERLINE+Ic2Lang.pressTo.getLocalizedFormatted(IC2.keyboard.getKeyName(3), Ic2InfoLang.createSnapshot));
	}

	@Override
	public IMachineUpgradeItem.UpgradeType getType() {
		return IMachineUpgradeItem.UpgradeType.ImportExport;
	}

	@Override
	public LocaleComp getName() {
		return Ic2ItemLang.reactorTrackerUpgrade;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public TextureAtlasSprite getTexture() {
		return Ic2Icons.getTextures("i0")[160];
	}

	@Override
	public int getMaxStackSize(ItemStack stack) {
		return 1;
	}
	
	@Override
	public boolean needsTick() {
		return true;
	}
	
	@Override
	public boolean usesDirection() {
		return true;
	}
	
	@Override
	public boolean usesExtraRightClick(ItemStack item) {
		return true;
	}
	
    @Override
    public void onRightClick(ItemStack item, World world, EntityPlayer player, EnumHand hand) {
    	// Settings change only on the simulating side, and not at all while player.func_70093_af()
    	// is true.
    	if(!IC2.platform.isSimulating()) return;
    	if(player.func_70093_af()) return;
        PlayerHandler handler = PlayerHandler.getHandlerForPlayer(player);
        if(handler.modeSwitchKeyDown) {
            NBTTagCompound nbt = StackUtil.getOrCreateNbtData(item);
        	if(handler.altKeyDown) {
                // Mode switch plus alt steps Type through ReactorComponentType values and wraps
                // past the last one back to 0; mode switch alone toggles Insert.
                int type = nbt.func_74762_e("Type")+1;
                IReactorPlannerComponent.ReactorComponentType[] types = IReactorPlannerComponent.ReactorComponentType.values();
                if(type >= types.length) type = 0;
                nbt.func_74768_a("Type", type);
                IC2.platform.messagePlayer(player, Ic2InfoLang.reactorTrackType, this.getCategoryName(types[type]));
        	}else {
        		boolean result = !nbt.func_74767_n("Insert");
        		nbt.func_74757_a("Insert", result);
        		IC2.platform.messagePlayer(player, Ic2InfoLang.reactorTrackMode, 
        				result ? Ic2InfoLang.trackModeInsert : Ic2InfoLang.trackModeExtract);
        	}
        }
    }
    
    @Override
    public boolean onBlockClick(ItemStack stack, World world, BlockPos pos, EntityPlayer player, EnumHand hand) {
    	// A snapshot needs the side-inventory key; without it the click returns false.
    	if(IC2.keyboard.isSideinventoryKeyDown(player)) {
    		IChamberReactor reactor = this.getReactor(world.func_175625_s(pos));
    		if(reactor == null) {
    			IC2.platform.messagePlayer(player, Ic2InfoLang.invalidReactor);
    			return false;
    		}
    		int maxX = reactor.getSlotCountX();
    		int maxY = reactor.getSlotCountY();
    		// The filter comes from the Type stored on the upgrade, so changing Type after a
    		// snapshot leaves the recorded slots but changes what later passes match.
    		IFilter filter = this.getFilter(IReactorPlannerComponent.ReactorComponentType.values()[StackUtil.getNbtData(stack).func_74762_e("Type")]);
    		NBTTagList list = new NBTTagList();
    		// Scans every x by y reactor slot and records the coordinates of non-empty slots whose
    		// item matches the filter, each as a two-byte array.
    		for(int x = 0; x < maxX; x++) {
    			for(int y = 0; y < maxY; y++) {
    				ItemStack item = reactor.getItemAt(x, y);
    				if(item.func_190926_b()) continue;
    				if(filter.matches(item)) list.func_74742_a(new NBTTagByteArray(new byte[]{(byte)x,(byte)y}));
    			}
    		}
    		// The new list replaces any earlier Data entirely, so a snapshot of a reactor with no
    		// matching items leaves zero tracked slots.
    		stack.func_77983_a("Data", list);
			IC2.platform.messagePlayer(player, Ic2InfoLang.reactorItemsToTrack, list.func_74745_c());
			return true;
    	}
		return false;
    }
    
    @Override
    public boolean usesBlockClick(ItemStack stack) {
    	return true;
    }

	private LocaleComp getCategoryName(IReactorPlannerComponent.ReactorComponentType type) {
		// Maps each component type to its category label; any type not listed falls back to the
		// null key.
		switch(type) {
		case CoolantCell: return Ic2GuiLang.categoryCoolant;
		case Conensator: return Ic2GuiLang.categoryCondensators;
		case FuelRod: return Ic2GuiLang.categoryRods;
		case HeatPack: return Ic2GuiLang.categoryHeatPacks;
		case IsotopeCell: return Ic2GuiLang.categoryIsotopics;
		case Plating: return Ic2GuiLang.categoryPlates;
		case Reflection: return Ic2GuiLang.categoryReflectors;
		case Vent: return Ic2GuiLang.categoryVents;
		case VentSpread: return Ic2GuiLang.categorySpreadVents;
		case HeatSwitch: return Ic2GuiLang.categorySwitches;
		default: return Ic2Lang.nullKey;
			
		}
	}
	
	@Override
	public void onTick(ItemStack upgrade, IMachine machine) {
		// Runs on world times that divide by 10; the Insert flag chooses the direction, defaulting
		// to extract when unset.
		if(getWorldTime(machine) % 10L != 0L) return;
		if(StackUtil.getNbtData(upgrade).func_74767_n("Insert")) {
			this.insertItems(upgrade, machine);
		}else {
			this.extractItems(upgrade, machine);
		}
	}
	
	/**
	 * Works on the reactor one step from the machine in the upgrade's direction, either a reactor
	 * tile or a chamber attached to one, as resolved by getReactor.
	 */
	public void extractItems(ItemStack upgrade, IMachine machine) {
		Direction dir = getDirection(upgrade);
		if(dir == null) return;
		IChamberReactor reactor = getReactor(dir.applyToTileEntity((TileEntity)machine));
		if(reactor == null) return;
		IItemTransporter transporter = TransporterManager.manager.getTransporter(machine, true);
		if(transporter == null) return;
		NBTTagCompound nbt = StackUtil.getNbtData(upgrade);
		NBTTagList list = nbt.func_150295_c("Data", 7);
		IFilter filter = this.getFilter(IReactorPlannerComponent.ReactorComponentType.values()[nbt.func_74762_e("Type")]);
		EnumFacing side = dir.toFacing();
		for(int i = 0; i < list.func_74745_c(); i++) {
			byte[] array = ((NBTTagByteArray)list.func_179238_g(i)).func_150292_c();
			// Each entry holds the x then y recorded by onBlockClick, read back in that order.
			int x = array[0];
			int y = array[1];
			ItemStack stack = reactor.getItemAt(x, y);
			if(stack.func_190926_b()) continue;
			// A recorded slot holding something other than the tracked type is emptied into the
			// machine as far as it will accept, by calling func_190918_g on the reactor's stack
			// with the quantity addItem returned.
			if(!filter.matches(stack)) {
				ItemStack added = transporter.addItem(stack, side, true);
				if(!added.func_190926_b()) {
					stack.func_190918_g(added.func_190916_E());
				}
			}else {
				IReactorPlannerComponent comp = (IReactorPlannerComponent)stack.func_77973_b();
				// A tracked-type item is only pulled out when its Rechargeable stat is positive
				// and ToolHelper.getPercentage gives at least 0.9; other tracked items stay in
				// place.
				if(comp.getReactorStat(IReactorPlannerComponent.ReactorComponentStat.Rechargeable, stack).func_150287_d() > 0) {
					double per = ToolHelper.getPercentage(stack);
					if(per >= 0.9D) {
						ItemStack added = transporter.addItem(stack, side, true);
						if(!added.func_190926_b()) {
							stack.func_190918_g(added.func_190916_E());
						}
					}
				}
			}
		}
	}
	
	public void insertItems(ItemStack upgrade, IMachine machine) {
		Direction dir = getDirection(upgrade);
		if(dir == null) return;
		IChamberReactor reactor = getReactor(dir.applyToTileEntity((TileEntity)machine));
		if(reactor == null) return;
		IItemTransporter transporter = TransporterManager.manager.getTransporter(machine, true);
		if(transporter == null) return;
		NBTTagCompound nbt = StackUtil.getNbtData(upgrade);
		NBTTagList list = nbt.func_150295_c("Data", 7);
		IFilter filter = this.getFilter(IReactorPlannerComponent.ReactorComponentType.values()[nbt.func_74762_e("Type")]);
		EnumFacing side = dir.toFacing();
		// Only recorded slots that are currently empty are filled, one item each.
		for(int i = 0; i < list.func_74745_c(); i++) {
			byte[] array = ((NBTTagByteArray)list.func_179238_g(i)).func_150292_c();
			int x = array[0];
			int y = array[1];
			ItemStack stack = reactor.getItemAt(x, y);
			if(!stack.func_190926_b()) continue;
			// The first removal uses the false flag to look at the next matching item in the
			// machine before committing it.
			ItemStack adding = transporter.removeItem(filter, side, 1, false);
			// An item that is not a reactor component, or that refuses this reactor, ends the
			// whole pass, so later empty slots wait for the next pass.
			if(!(adding.func_77973_b() instanceof IReactorComponent) ||
					!((IReactorComponent)adding.func_77973_b()).canBePlacedIn(adding, reactor)) return;
			// The committed removal is filtered to a copy of the probed item, and a copy of what
			// it returns is placed in the slot.
			reactor.setItemAt(x, y, transporter.removeItem(new BasicItemFilter(adding.func_77946_l()), side, 1, true).func_77946_l());
		}
	}
	
	public IFilter getFilter(IReactorPlannerComponent.ReactorComponentType type) {
		// A null type gives a filter that matches nothing instead of a type filter.
		if(type == null) return CommonFilters.Nothing;
		return new ReactorTypeFilter(type);
	}
	
	public IChamberReactor getReactor(TileEntity tile) {
		if(tile instanceof IChamberReactor)return (IChamberReactor)tile;
		// A chamber is resolved to its reactor, which is used only when it is itself a chamber
		// reactor; anything else gives null.
		if(tile instanceof IReactorChamber) {
			IReactor reactor = ((IReactorChamber)tile).getReactorInstance();
			if(reactor instanceof IChamberReactor)return (IChamberReactor)reactor;
		}
		return null;
	}

}
