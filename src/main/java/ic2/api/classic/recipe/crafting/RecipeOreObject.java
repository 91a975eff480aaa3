package ic2.api.classic.recipe.crafting;

import net.minecraftforge.oredict.OreDictionary;

/** An ore dictionary ingredient; it shows the stacks registered under the name. */
public class RecipeOreObject extends RecipeObject {
    public String ore;

    public RecipeOreObject(String ore, int slot, int amount) {
        super(slot, OreDictionary.getOres(ore, false), amount);
        this.ore = ore;
    }
}
