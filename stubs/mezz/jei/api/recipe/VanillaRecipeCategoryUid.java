// Stand-in for JEI's mezz.jei.api.recipe.VanillaRecipeCategoryUid (other mod's API): uids of the game's own recipe categories.
package mezz.jei.api.recipe;

public final class VanillaRecipeCategoryUid {
    public static final String CRAFTING = "minecraft.crafting";
    public static final String SMELTING = "minecraft.smelting";

    private VanillaRecipeCategoryUid() {
    }
}
