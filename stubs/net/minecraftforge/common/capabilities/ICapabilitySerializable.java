// Stand-in for Forge's net.minecraftforge.common.capabilities.ICapabilitySerializable (host): a capability provider that
// saves to NBT.
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.NBTBase;
import net.minecraftforge.common.util.INBTSerializable;

public interface ICapabilitySerializable<T extends NBTBase> extends ICapabilityProvider, INBTSerializable<T> {
}
