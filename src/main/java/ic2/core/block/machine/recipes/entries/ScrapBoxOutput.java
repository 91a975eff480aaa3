/*
 * A machine output of one scrap box whose NBT stores the recipe time under RecipeTime. The time is
 * also kept in a field, so copy can build an equal output.
 */
package ic2.core.block.machine.recipes.entries;

import ic2.api.classic.recipe.machine.MachineOutput;
import ic2.core.platform.registry.Ic2Items;

import net.minecraft.nbt.NBTTagCompound;

/** One scrap box, made in the given number of ticks. */
public class ScrapBoxOutput extends MachineOutput {
    final int time;

    public ScrapBoxOutput(int time) {
        super(create(time), Ic2Items.scrapBox.func_77946_l());
        this.time = time;
    }

    private static NBTTagCompound create(int time) {
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74768_a("RecipeTime", time);
        return nbt;
    }

    @Override
    public MachineOutput copy() {
        return new ScrapBoxOutput(this.time);
    }
}
