// Stand-in for Forge's net.minecraftforge.fluids.capability.IFluidHandlerItem (host): the fluid handler of an item, which
// tells the container it has become.
package net.minecraftforge.fluids.capability;

import net.minecraft.item.ItemStack;

public interface IFluidHandlerItem extends IFluidHandler {
    ItemStack getContainer();
}
