package ic2.core.item.upgrades.subtypes.machine;

import ic2.core.IC2;
import ic2.core.inventory.base.IHandHeldInventory;
import ic2.core.inventory.base.IHasGui;
import ic2.core.inventory.filters.ArrayFilter;
import ic2.core.inventory.filters.BasicItemFilter;
import ic2.core.inventory.filters.IFilter;
import ic2.core.inventory.filters.TupleFilter;
import ic2.core.item.inv.inventories.FilteredUpgradeInv;
import ic2.core.util.misc.StackUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/**
 * A machine upgrade that moves only the items listed in the stack's "Filter" (item tags); an empty list moves nothing.
 * With the side-inventory key, a right click opens the GUI that sets the list.
 */
public abstract class BaseFilteredUpgrade extends BaseMetaUpgrade {
    public IFilter getFilter(ItemStack upgrade) {
        List<IFilter> filters = this.getFilters(upgrade, null);
        return new ArrayFilter(filters.toArray(new IFilter[filters.size()]));
    }

    /** One filter per listed item, each also held to the extra filter when there is one. */
    public List<IFilter> getFilters(ItemStack upgrade, IFilter extra) {
        List<IFilter> filters = new ArrayList<>();
        NBTTagList list = StackUtil.getNbtData(upgrade).func_150295_c("Filter", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            IFilter filter = new BasicItemFilter(new ItemStack(list.func_150305_b(i)));
            filters.add(extra == null ? filter : new TupleFilter(filter, extra));
        }
        return filters;
    }

    @Override
    public boolean usesExtraRightClick(ItemStack upgrade) {
        return true;
    }

    @Override
    public void onRightClick(ItemStack upgrade, World world, EntityPlayer player, EnumHand hand) {
        if (IC2.keyboard.isSideinventoryKeyDown(player)) IC2.platform.launchGui(player, this.getInventory(player, hand, upgrade), hand);
    }

    @Override
    public boolean hasInventory(ItemStack upgrade) {
        return true;
    }

    @Override
    public IHasGui getInventory(EntityPlayer player, EnumHand hand, ItemStack upgrade) {
        return new FilteredUpgradeInv((IHandHeldInventory) upgrade.func_77973_b(), upgrade, "Filter");
    }
}
