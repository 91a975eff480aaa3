/*
 * Wraps a single NBT compound as network field data; getNBTData returns the very object given to
 * the constructor, not a copy.
 */
package ic2.core.network.fieldEvents.custom;

import ic2.api.classic.network.INetworkFieldData;

import net.minecraft.nbt.NBTTagCompound;

/** A data packet carrying one NBT compound. */
public class NBTFieldPacket implements INetworkFieldData {
    private final NBTTagCompound nbt;

    public NBTFieldPacket(NBTTagCompound nbt) {
        this.nbt = nbt;
    }

    public NBTTagCompound getNBTData() {
        return this.nbt;
    }
}
