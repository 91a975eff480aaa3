// Stand-in for Forge's net.minecraftforge.energy.CapabilityEnergy (host): the Forge energy capability.
package net.minecraftforge.energy;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;

public class CapabilityEnergy {
    public static final Capability<IEnergyStorage> ENERGY;

    static {
        CapabilityManager.INSTANCE.register(IEnergyStorage.class, new Capability.IStorage<IEnergyStorage>() {
            @Override
            public NBTBase writeNBT(Capability<IEnergyStorage> capability, IEnergyStorage instance, EnumFacing side) {
                return new NBTTagInt(instance.getEnergyStored());
            }

            @Override
            public void readNBT(Capability<IEnergyStorage> capability, IEnergyStorage instance, EnumFacing side, NBTBase nbt) {
                if (!(instance instanceof EnergyStorage)) throw new IllegalArgumentException("Can not deserialize to an instance that isn't the default implementation");
                ((EnergyStorage) instance).energy = ((NBTTagInt) nbt).func_150287_d();
            }
        }, () -> new EnergyStorage(1000));
        ENERGY = CapabilityManager.INSTANCE.get(IEnergyStorage.class);
    }
}
