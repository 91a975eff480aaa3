package ic2.api.recipe;

import net.minecraft.item.ItemStack;

/** Crafting recipes as the other API flavour adds them. */
public interface ICraftingRecipeManager {
    void addRecipe(ItemStack output, Object... input);

    void addShapelessRecipe(ItemStack output, Object... input);

    /** Recipe attributes passed among the inputs. */
    class AttributeContainer {
        public final boolean hidden;

        public AttributeContainer(boolean hidden) {
            this.hidden = hidden;
        }
    }
}
