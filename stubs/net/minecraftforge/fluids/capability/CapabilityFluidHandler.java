// Stand-in for Forge's net.minecraftforge.fluids.capability.CapabilityFluidHandler (host): the fluid handler
// capabilities of blocks and of items; the default instance is a tank of one bucket.
package net.minecraftforge.fluids.capability;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.fluids.FluidTank;

public class CapabilityFluidHandler {
    public static final Capability<IFluidHandler> FLUID_HANDLER_CAPABILITY;
    public static final Capability<IFluidHandlerItem> FLUID_HANDLER_ITEM_CAPABILITY;

    static {
        CapabilityManager.INSTANCE.register(IFluidHandler.class, new Capability.IStorage<IFluidHandler>() {
            @Override
            public NBTBase writeNBT(Capability<IFluidHandler> capability, IFluidHandler instance, EnumFacing side) {
                if (!(instance instanceof FluidTank)) throw new RuntimeException("IFluidHandler instance does not implement FluidTank");
                return ((FluidTank) instance).writeToNBT(new NBTTagCompound());
            }

            @Override
            public void readNBT(Capability<IFluidHandler> capability, IFluidHandler instance, EnumFacing side, NBTBase nbt) {
                if (!(instance instanceof FluidTank)) throw new RuntimeException("IFluidHandler instance is not instance of FluidTank");
                ((FluidTank) instance).readFromNBT((NBTTagCompound) nbt);
            }
        }, () -> new FluidTank(1000));
        CapabilityManager.INSTANCE.register(IFluidHandlerItem.class, new Capability.IStorage<IFluidHandlerItem>() {
            @Override
            public NBTBase writeNBT(Capability<IFluidHandlerItem> capability, IFluidHandlerItem instance, EnumFacing side) {
                return new NBTTagCompound();
            }

            @Override
            public void readNBT(Capability<IFluidHandlerItem> capability, IFluidHandlerItem instance, EnumFacing side, NBTBase nbt) {
            }
        }, () -> null);
        FLUID_HANDLER_CAPABILITY = CapabilityManager.INSTANCE.get(IFluidHandler.class);
        FLUID_HANDLER_ITEM_CAPABILITY = CapabilityManager.INSTANCE.get(IFluidHandlerItem.class);
    }
}
