package ic2.api.recipe;

/** A recipe applied to an input: the recipe and what is left of the input. */
public class MachineRecipeResult<I, O, AI> {
    public final MachineRecipe<I, O> recipe;
    public final AI adjustedInput;

    public MachineRecipeResult(MachineRecipe<I, O> recipe, AI adjustedInput) {
        this.recipe = recipe;
        this.adjustedInput = adjustedInput;
    }
}
