package ic2.api.recipe;

/** A recipe as an input and an output. */
public class MachineRecipe<I, O> {
    private final I input;
    private final O output;

    public MachineRecipe(I input, O output) {
        this.input = input;
        this.output = output;
    }

    public I getInput() {
        return this.input;
    }

    public O getOutput() {
        return this.output;
    }

    /** The result of applying this recipe, typed for the caller's view of the output. */
    @SuppressWarnings("unchecked")
    public <AI, R> MachineRecipeResult<I, R, AI> getResult(AI adjustedInput) {
        return new MachineRecipeResult<>((MachineRecipe<I, R>) this, adjustedInput);
    }
}
