package ic2.api.classic.recipe.machine;

import ic2.api.recipe.IMachineRecipeManager;
import ic2.api.recipe.IRecipeInput;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/** The recipes of one kind of machine, each with an id that the config can switch off. */
public interface IMachineRecipeList {
    void addRecipe(IRecipeInput input, ItemStack output, String id);

    void addRecipe(IRecipeInput input, ItemStack output, float exp, String id);

    void addRecipe(IRecipeInput input, NBTTagCompound nbt, ItemStack output, float exp, String id);

    void addRecipe(IRecipeInput input, MachineOutput output, String id);

    /** The recipe for the stack; ignore skips the stack size check. Null when there is none. */
    RecipeEntry getRecipeInAndOutput(ItemStack input, boolean ignore);

    List<RecipeEntry> getRecipeMap();

    List<RecipeEntry> removeRecipe(IRecipeInput input);

    void removeRecipe(RecipeEntry entry);

    RecipeEntry removeRecipe(ItemStack stack);

    IMachineRecipeManager toIC2Exp();

    class RecipeEntry {
        final IRecipeInput input;
        final MachineOutput output;
        final String id;

        public RecipeEntry(IRecipeInput input, MachineOutput output, String id) {
            this.input = input;
            this.output = output;
            this.id = id;
        }

        public IRecipeInput getInput() {
            return this.input;
        }

        public MachineOutput getOutput() {
            return this.output;
        }

        public String getRecipeID() {
            return this.id;
        }
    }
}
