package ic2.core.block.personal.base.misc;

import ic2.core.inventory.base.IHasInventory;

import net.minecraft.nbt.NBTTagCompound;

/** A plain inventory saved to and loaded from NBT. */
public interface IPersonalInventory extends IHasInventory {
    void writeToNBT(NBTTagCompound nbt);

    void readFromNBT(NBTTagCompound nbt);
}
