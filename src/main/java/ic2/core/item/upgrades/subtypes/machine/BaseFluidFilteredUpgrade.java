/*
 * Stores a fluid filter on the upgrade stack's NBT as a "FluidData" list of fluid compounds plus
 * an "isInverted" flag. getFluids reads both into a tuple, and isValidFluid tests a fluid against
 * that tuple. addInfo shows the flag and the fluid names in the Alt tooltip. Right-clicking while
 * the side-inventory key is held opens a GUI backed by BaseFluidMoveUpgradeInv, and network event
 * 0 from that open container toggles the inventory's inverted flag.
 */
package ic2.core.item.upgrades.subtypes.machine;

import ic2.core.IC2;
import ic2.core.inventory.base.IHandHeldInventory;
import ic2.core.inventory.base.IHasGui;
import ic2.core.item.inv.container.ContainerBaseFluidMoveUpgrade;
import ic2.core.item.inv.inventories.BaseFluidMoveUpgradeInv;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.ToolTipType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Tuple;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidStack;

public abstract class BaseFluidFilteredUpgrade extends BaseMetaUpgrade {
    
    @Override
    public void addInfo(ItemStack item, EntityPlayer player,List<String> list, Map<ToolTipType, List<String> > alt)
    {
        super.addInfo(item, player,list, alt);
        Tuple<Boolean, List<FluidStack>> targets = this.getFluids(item);
        // getFluids returns null for a stack without NBT, so a fresh upgrade adds no extra tooltip
        // lines.
        if (targets != null) {
        	List<String> listx = alt.get(ToolTipType.Alt);
            // The blank line after the inverted notice separates it from the fluid names.
            if(targets.func_76341_a()) {
                listx.add(Ic2InfoLang.isInverted.getLocalized());
                listx.add("");
            }
            for(FluidStack fluid : targets.func_76340_b())listx.add(fluid.getLocalizedName());
        }
    }
	@Override
	public boolean usesExtraRightClick(ItemStack item) {return true;}
	@Override
	public void onRightClick(ItemStack item,World world, EntityPlayer player,EnumHand hand) {   
        // A plain right-click does nothing here; the GUI opens only while the side-inventory key
        // is held.
        if (IC2.keyboard.isSideinventoryKeyDown(player)) {
            IC2.platform.launchGui(player, this.getInventory(player, hand, item), hand);
        }
      }
    @Override
    public IHasGui getInventory(EntityPlayer player, EnumHand hand, ItemStack stack) {
        // The stack's item is cast to IHandHeldInventory, so a subclass whose item lacks it would
        // throw ClassCastException.
        return new BaseFluidMoveUpgradeInv(player, (IHandHeldInventory) stack.func_77973_b(), stack);
    }
    public Set<String> getTargets(ItemStack item) {
		// LinkedHashSet keeps NBT order and drops repeated names, so two water entries show once.
		Set<String> text=new LinkedHashSet<String>();
        NBTTagList array = StackUtil.getNbtData(item).func_150295_c("FluidData", 10);
        for (int i = 0 ; i < array.func_74745_c(); i++) {
            FluidStack fluid = FluidStack.loadFluidStackFromNBT(array.func_150305_b(i));
            if (fluid != null) text.add(fluid.getLocalizedName());
        }
		return text;
	}
	@Override
	public void onNetworkEvent(EntityPlayer player, ItemStack upgraded, int event) {
		// Events are ignored unless the player's open container is this upgrade's container.
		if (player == null || !(player.field_71070_bA instanceof ContainerBaseFluidMoveUpgrade)) return;
		BaseFluidMoveUpgradeInv base = ((ContainerBaseFluidMoveUpgrade) player.field_71070_bA).getGuiHolder();
        if (event == 0) {
            // This flips the flag on the open inventory object, not the stack NBT.
            base.inverted = !base.inverted;
        }
    }
    public Tuple<Boolean, List<FluidStack>> getFluids(ItemStack item) {
        // Callers must handle this null before passing the result to isValidFluid, which reads it
        // without a check.
        if (!item.func_77942_o()) return null;
        List<FluidStack> list = new ArrayList<FluidStack>();
        NBTTagCompound nbt = StackUtil.getNbtData(item);
        NBTTagList ItemsA = nbt.func_150295_c("FluidData", 10);
        for (int i = 0 ; i < ItemsA.func_74745_c(); i++) {
            FluidStack fluid = FluidStack.loadFluidStackFromNBT(ItemsA.func_150305_b(i));
            if (fluid != null) list.add(fluid);
        }
        // A missing "isInverted" key reads as false, so the default mode is whitelist.
        return new Tuple(nbt.func_74767_n("isInverted"), list);
    }
    //as a note this does not check slots or Items, use your own checks for those things. 
    //inverted mode (boolean): true is blacklist, false is whitelist
    public boolean isValidFluid(Tuple<Boolean, List<FluidStack>> data, FluidStack fluid) {
        // Example with list [water]: not inverted, water gives true and lava false; inverted flips
        // both results.
        boolean bool = data.func_76341_a();
        for (FluidStack entry : data.func_76340_b()) {
            if (entry.isFluidEqual(fluid)) return !bool;
        }
        return bool;
    }

	@Override
	public boolean hasInventory(ItemStack item) {return true;}

}
