/*
 * Adds an experience amount to MachineOutput, which getExperienceOutput returns in place of the
 * base 0. Because copy is overridden, both copies and overrideOutput results keep that amount.
 */
package ic2.api.classic.recipe.machine;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/** A machine output that also gives experience. */
public class MachineExpOutput extends MachineOutput {
    float exp;

    public MachineExpOutput(NBTTagCompound metadata, float exp, ItemStack... items) {
        super(metadata, items);
        this.exp = exp;
    }

    public MachineExpOutput(NBTTagCompound metadata, float exp, List<ItemStack> items) {
        super(metadata, items);
        this.exp = exp;
    }

    @Override
    public MachineOutput copy() {
        // Rebuilds through copyNBT and copyItems instead of handing over this output's own tag and
        // list.
        return new MachineExpOutput(copyNBT(this.metadata), this.exp, copyItems(this.items));
    }

    @Override
    public float getExperienceOutput() {
        return this.exp;
    }
}
