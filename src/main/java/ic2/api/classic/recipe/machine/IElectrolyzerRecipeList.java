package ic2.api.classic.recipe.machine;

import java.util.List;

import net.minecraft.item.ItemStack;

/** Electrolyzer recipes: charging turns the input into the output, discharging turns it back. */
public interface IElectrolyzerRecipeList {
    void addBothRecipe(ItemStack input, ItemStack output, int energy, String id);

    void addChargeRecipe(ItemStack input, ItemStack output, int energy, String id);

    void addDischargeRecipe(ItemStack input, ItemStack output, int energy, String id);

    List<RecipeEntry> getRecipeList();

    void removeRecipe(ItemStack stack, boolean input, boolean both);

    /** The recipe whose input (input true) or output (false) the stack is, with enough items. */
    RecipeEntry getOutput(ItemStack stack, boolean input);

    class RecipeEntry {
        final ItemStack input;
        final ItemStack output;
        final int energy;
        final boolean both;
        final boolean charge;

        public RecipeEntry(ItemStack input, ItemStack output, int energy, boolean both, boolean charge) {
            this.input = input;
            this.output = output;
            this.energy = energy;
            this.both = both;
            this.charge = charge;
        }

        public ItemStack getInput() {
            return this.input;
        }

        public ItemStack getOutput() {
            return this.output;
        }

        public int getEnergy() {
            return this.energy;
        }
    }
}
