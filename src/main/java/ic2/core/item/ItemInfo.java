package ic2.core.item;

import ic2.api.info.IItemInfo;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;

/** Fuel values are the host furnace's burn times (the host has no lava bucket to allow or refuse). */
public class ItemInfo implements IItemInfo {
    @Override
    public int getFuelValue(ItemStack stack, boolean allowLava) {
        return TileEntityFurnace.func_145952_a(stack);
    }
}
