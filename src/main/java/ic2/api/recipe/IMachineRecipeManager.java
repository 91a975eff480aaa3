package ic2.api.recipe;

import net.minecraft.nbt.NBTTagCompound;

/** Recipes of one machine as the other API flavour sees them. */
public interface IMachineRecipeManager<I, O, RI> {
    boolean addRecipe(I input, O output, NBTTagCompound metadata, boolean replace);

    MachineRecipeResult<I, O, RI> apply(RI input, boolean acceptTest);

    Iterable<? extends MachineRecipe<I, O>> getRecipes();

    boolean isIterable();
}
