/*
 * Provides the base JEI page for a machine. It cuts a fixed region out of the machine's GUI
 * texture for the background and takes its title from the machine stack. It lays out one input
 * slot and one output slot, which the wrapper's ingredients then fill.
 */
package ic2.jeiIntigration.core.machine.basic;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/** A machine's page named after the machine: the input slot (0) and the output slot (1) cut from its GUI. */
public class MachineRecipeCategory implements IRecipeCategory<IRecipeWrapper> {
    final String uid;
    final ItemStack machine;
    final IDrawable background;

    public MachineRecipeCategory(IGuiHelper helper, String uid, ItemStack machine, ResourceLocation texture) {
        // Cuts an 82 by 54 region starting at x 55, y 16 of the texture.
        this(uid, machine, helper.createDrawable(texture, 55, 16, 82, 54));
    }

    /**
     * Lets subclasses supply a background of their own instead of the standard cut.
     */
    protected MachineRecipeCategory(String uid, ItemStack machine, IDrawable background) {
        this.uid = uid;
        this.machine = machine;
        this.background = background;
    }

    @Override
    public String getUid() {
        return this.uid;
    }

    @Override
    public String getTitle() {
        // The stack's display name.
        return this.machine.func_82833_r();
    }

    @Override
    public IDrawable getBackground() {
        return this.background;
    }

    @Override
    public void setRecipe(IRecipeLayout recipeLayout, IRecipeWrapper recipeWrapper, IIngredients ingredients) {
        IGuiItemStackGroup stacks = recipeLayout.getItemStacks();
        // Slot positions are relative to the background: the input sits at its top-left corner and
        // the output at x 60, y 18.
        stacks.init(0, true, 0, 0);
        stacks.init(1, false, 60, 18);
        // Fills the slots by index from the ingredients, inputs first and then outputs. A wrapper
        // with one input list and one output fills slots 0 and 1.
        stacks.set(ingredients);
    }
}
