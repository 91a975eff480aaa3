// Stand-in for JEI itself (other mod, host side): runs plugins' phases in JEI's order and keeps what they register
// (categories, recipes, wrapper factories, catalysts, click areas, transfer handlers, GUI handlers, hidden stacks)
// for the host and tests to read, refusing an empty stack as a catalyst or hidden ingredient as JEI does; lays a recipe
// out as JEI's recipe page would, its own crafting grid included. JEI's screens are not rebuilt; drawing does nothing.
// Registered with the loader, it is the mod "jei" other mods see as present.
package mezz.jei.host;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IItemBlacklist;
import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.IJeiRuntime;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.ISubtypeRegistry;
import mezz.jei.api.gui.IAdvancedGuiHandler;
import mezz.jei.api.gui.IDrawableAnimated;
import mezz.jei.api.gui.IDrawableStatic;
import mezz.jei.api.gui.IGuiIngredient;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredientBlacklist;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.IModIngredientRegistration;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.api.recipe.IRecipeWrapperFactory;
import mezz.jei.api.recipe.VanillaRecipeCategoryUid;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandler;
import mezz.jei.api.recipe.transfer.IRecipeTransferRegistry;
import mezz.jei.api.recipe.wrapper.IShapedCraftingRecipeWrapper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.ModContainer;

public class JeiHost implements IModRegistry, IRecipeCategoryRegistration, IJeiHelpers, IGuiHelper, IIngredientBlacklist, IItemBlacklist,
        IRecipeTransferRegistry, ISubtypeRegistry, IModIngredientRegistration, IJeiRuntime, ModContainer {
    public final Map<String, IRecipeCategory<?>> categories = new LinkedHashMap<String, IRecipeCategory<?>>();
    public final Map<String, List<Object>> recipes = new LinkedHashMap<String, List<Object>>();
    public final Map<String, Map<Class<?>, IRecipeWrapperFactory<?>>> wrapperFactories = new LinkedHashMap<String, Map<Class<?>, IRecipeWrapperFactory<?>>>();
    public final Map<String, List<Object>> catalysts = new LinkedHashMap<String, List<Object>>();
    public final Map<Class<?>, List<ClickArea>> clickAreas = new LinkedHashMap<Class<?>, List<ClickArea>>();
    public final Map<String, List<IRecipeTransferHandler<?>>> transferHandlers = new LinkedHashMap<String, List<IRecipeTransferHandler<?>>>();
    public final List<IAdvancedGuiHandler<?>> advancedGuiHandlers = new ArrayList<IAdvancedGuiHandler<?>>();
    public final List<Object> hidden = new ArrayList<Object>();

    /** Runs each phase for every plugin before the next phase, as JEI does at start-up. */
    public void load(IModPlugin... plugins) {
        for (IModPlugin plugin : plugins) plugin.registerItemSubtypes(this);
        for (IModPlugin plugin : plugins) plugin.registerIngredients(this);
        for (IModPlugin plugin : plugins) plugin.registerCategories(this);
        for (IModPlugin plugin : plugins) plugin.register(this);
        for (IModPlugin plugin : plugins) plugin.onRuntimeAvailable(this);
    }

    @Override
    public String getModId() {
        return "jei";
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    @Override
    public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
        for (IRecipeCategory<?> category : recipeCategories) categories.put(category.getUid(), category);
    }

    @Override
    public <T> void handleRecipes(Class<T> recipeClass, IRecipeWrapperFactory<T> factory, String recipeCategoryUid) {
        Map<Class<?>, IRecipeWrapperFactory<?>> byClass = wrapperFactories.get(recipeCategoryUid);
        if (byClass == null) wrapperFactories.put(recipeCategoryUid, byClass = new LinkedHashMap<Class<?>, IRecipeWrapperFactory<?>>());
        byClass.put(recipeClass, factory);
    }

    @Override
    public void addRecipes(Collection<?> recipeList, String recipeCategoryUid) {
        listFor(recipes, recipeCategoryUid).addAll(recipeList);
    }

    @Override
    public void addRecipeCatalyst(Object catalystIngredient, String... recipeCategoryUids) {
        for (String uid : recipeCategoryUids) listFor(catalysts, uid).add(checkIngredient(catalystIngredient));
    }

    @Override
    public void addRecipeClickArea(Class<? extends GuiContainer> guiContainerClass, int xPos, int yPos, int width, int height, String... recipeCategoryUids) {
        listFor(clickAreas, guiContainerClass).add(new ClickArea(xPos, yPos, width, height, recipeCategoryUids));
    }

    @Override
    public void addAdvancedGuiHandlers(IAdvancedGuiHandler<?>... handlers) {
        advancedGuiHandlers.addAll(Arrays.asList(handlers));
    }

    @Override
    public IRecipeTransferRegistry getRecipeTransferRegistry() {
        return this;
    }

    @Override
    public void addRecipeTransferHandler(IRecipeTransferHandler<?> recipeTransferHandler, String recipeCategoryUid) {
        listFor(transferHandlers, recipeCategoryUid).add(recipeTransferHandler);
    }

    @Override
    public IGuiHelper getGuiHelper() {
        return this;
    }

    @Override
    public IIngredientBlacklist getIngredientBlacklist() {
        return this;
    }

    @Override
    public IItemBlacklist getItemBlacklist() {
        return this;
    }

    @Override
    public <V> void addIngredientToBlacklist(V ingredient) {
        hidden.add(checkIngredient(ingredient));
    }

    @Override
    public void addItemToBlacklist(ItemStack itemStack) {
        hidden.add(checkIngredient(itemStack));
    }

    /** JEI takes no empty stack as an ingredient. */
    private static Object checkIngredient(Object ingredient) {
        if (ingredient instanceof ItemStack && ((ItemStack) ingredient).func_190926_b()) throw new IllegalArgumentException("ItemStack value must not be empty");
        return ingredient;
    }

    @Override
    public IDrawableStatic createDrawable(ResourceLocation resourceLocation, int u, int v, int width, int height) {
        // Only the width and height are kept; the texture location and the u, v offsets are
        // ignored, whereas JEI's drawable draws that region of the texture.
        return new Drawable(width, height);
    }

    @Override
    public IDrawableStatic createBlankDrawable(int width, int height) {
        return new Drawable(width, height);
    }

    @Override
    public IDrawableAnimated createAnimatedDrawable(IDrawableStatic drawable, int ticksPerCycle, IDrawableAnimated.StartDirection startDirection, boolean inverted) {
        // The tick cycle, start direction and inverted flag are ignored, and the result only
        // reports the wrapped drawable's size; JEI's animated drawable reveals its image over the
        // cycle, while this one never draws.
        return new AnimatedDrawable(drawable);
    }

    /** The wrapper of a recipe in a category: from the first factory registered there for a class the recipe is an instance of. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public IRecipeWrapper getRecipeWrapper(Object recipe, String recipeCategoryUid) {
        Map<Class<?>, IRecipeWrapperFactory<?>> byClass = wrapperFactories.get(recipeCategoryUid);
        if (byClass != null) {
            for (Map.Entry<Class<?>, IRecipeWrapperFactory<?>> entry : byClass.entrySet()) {
                if (entry.getKey().isInstance(recipe)) return ((IRecipeWrapperFactory) entry.getValue()).getRecipeWrapper(recipe);
            }
        }
        return recipe instanceof IRecipeWrapper ? (IRecipeWrapper) recipe : null;
    }

    /** Lays one recipe out on its category's page: the wrapper fills the ingredients, the category places the slots. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RecipeLayout layoutRecipe(Object recipe, String recipeCategoryUid) {
        IRecipeWrapper wrapper = getRecipeWrapper(recipe, recipeCategoryUid);
        Ingredients ingredients = new Ingredients();
        wrapper.getIngredients(ingredients);
        RecipeLayout layout = new RecipeLayout(wrapper, ingredients);
        if (VanillaRecipeCategoryUid.CRAFTING.equals(recipeCategoryUid)) layCraftingGrid(layout, wrapper, ingredients);
        else ((IRecipeCategory) categories.get(recipeCategoryUid)).setRecipe(layout, wrapper, ingredients);
        return layout;
    }

    /**
     * JEI's own crafting page: the result in slot 0, a 3x3 grid in slots 1-9 from the top left. A shaped wrapper's
     * inputs fill its width row by row; other inputs fill the grid in order and the page shows as shapeless.
     */
    static void layCraftingGrid(RecipeLayout layout, IRecipeWrapper wrapper, Ingredients ingredients) {
        layout.shapeless = !(wrapper instanceof IShapedCraftingRecipeWrapper);
        int width = layout.shapeless ? 3 : ((IShapedCraftingRecipeWrapper) wrapper).getWidth();
        layout.init(0, false, 94, 18);
        for (int i = 0; i < 9; i++) layout.init(1 + i, true, i % 3 * 18, i / 3 * 18);
        List<List<ItemStack>> inputs = ingredients.getInputs(ItemStack.class);
        for (int i = 0; i < inputs.size(); i++) layout.slots.get(1 + i % width + i / width * 3).items = inputs.get(i);
        layout.slots.get(0).items = ingredients.getOutputs(ItemStack.class).get(0);
    }

    /** The categories a click at (mouseX, mouseY), in GUI pixels, opens on a GUI of exactly that class. */
    public List<String> getClickedCategories(Class<?> guiClass, int mouseX, int mouseY) {
        List<String> uids = new ArrayList<String>();
        for (ClickArea area : listFor(clickAreas, guiClass)) {
            if (area.area.contains(mouseX, mouseY)) uids.addAll(Arrays.asList(area.recipeCategoryUids));
        }
        return uids;
    }

    /** The screen areas JEI keeps its overlay out of for this GUI. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<Rectangle> getGuiExtraAreas(GuiContainer gui) {
        List<Rectangle> areas = new ArrayList<Rectangle>();
        for (IAdvancedGuiHandler handler : advancedGuiHandlers) {
            if (!handler.getGuiContainerClass().isInstance(gui)) continue;
            List<Rectangle> extra = handler.getGuiExtraAreas(gui);
            if (extra != null) areas.addAll(extra);
        }
        return areas;
    }

    private static <K, V> List<V> listFor(Map<K, List<V>> map, K key) {
        List<V> list = map.get(key);
        if (list == null) map.put(key, list = new ArrayList<V>());
        return list;
    }

    public static class ClickArea {
        public final Rectangle area;
        public final String[] recipeCategoryUids;

        public ClickArea(int x, int y, int width, int height, String[] recipeCategoryUids) {
            this.area = new Rectangle(x, y, width, height);
            this.recipeCategoryUids = recipeCategoryUids;
        }
    }

    public static class Drawable implements IDrawableStatic {
        public final int width, height;

        public Drawable(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        /**
         * Empty body, unlike JEI's drawables, which draw their image at the given offset.
         */
        @Override
        public void draw(Minecraft minecraft, int xOffset, int yOffset) {
        }
    }

    public static class AnimatedDrawable implements IDrawableAnimated {
        public final IDrawableStatic drawable;

        public AnimatedDrawable(IDrawableStatic drawable) {
            this.drawable = drawable;
        }

        @Override
        public int getWidth() {
            return drawable.getWidth();
        }

        @Override
        public int getHeight() {
            return drawable.getHeight();
        }

        @Override
        public void draw(Minecraft minecraft, int xOffset, int yOffset) {
        }
    }

    /** The inputs and outputs a wrapper sets, per ingredient class; each entry is the list of alternatives for one slot. */
    public static class Ingredients implements IIngredients {
        public final Map<Class<?>, List<? extends List<?>>> inputs = new LinkedHashMap<Class<?>, List<? extends List<?>>>();
        public final Map<Class<?>, List<? extends List<?>>> outputs = new LinkedHashMap<Class<?>, List<? extends List<?>>>();

        @Override
        public <T> void setInputLists(Class<T> ingredientClass, List<List<T>> inputLists) {
            inputs.put(ingredientClass, inputLists);
        }

        @Override
        public <T> void setOutput(Class<T> ingredientClass, T output) {
            outputs.put(ingredientClass, Collections.singletonList(Collections.singletonList(output)));
        }

        @Override
        public <T> void setOutputs(Class<T> ingredientClass, List<T> outputList) {
            List<List<T>> lists = new ArrayList<List<T>>();
            for (T output : outputList) lists.add(Collections.singletonList(output));
            outputs.put(ingredientClass, lists);
        }

        @SuppressWarnings("unchecked")
        public <T> List<List<T>> getInputs(Class<T> ingredientClass) {
            List<? extends List<?>> list = inputs.get(ingredientClass);
            return list == null ? new ArrayList<List<T>>() : (List<List<T>>) list;
        }

        @SuppressWarnings("unchecked")
        public <T> List<List<T>> getOutputs(Class<T> ingredientClass) {
            List<? extends List<?>> list = outputs.get(ingredientClass);
            return list == null ? new ArrayList<List<T>>() : (List<List<T>>) list;
        }
    }

    /** One recipe's page: item slots by index with their place and the stacks JEI would cycle through in them. */
    public static class RecipeLayout implements IRecipeLayout, IGuiItemStackGroup {
        public final Ingredients ingredients;
        public final Map<Integer, Slot> slots = new TreeMap<Integer, Slot>();
        public boolean shapeless;

        public RecipeLayout(IRecipeWrapper wrapper, Ingredients ingredients) {
            this.ingredients = ingredients;
        }

        @Override
        public IGuiItemStackGroup getItemStacks() {
            return this;
        }

        @Override
        public void init(int slotIndex, boolean input, int xPosition, int yPosition) {
            slots.put(slotIndex, new Slot(input, xPosition, yPosition));
        }

        /** Input slots take the input lists in slot order, output slots the output lists. */
        @Override
        public void set(IIngredients ingredientsIn) {
            Ingredients given = (Ingredients) ingredientsIn;
            List<List<ItemStack>> in = given.getInputs(ItemStack.class);
            List<List<ItemStack>> out = given.getOutputs(ItemStack.class);
            int nextIn = 0, nextOut = 0;
            for (Slot slot : slots.values()) {
                List<List<ItemStack>> source = slot.input ? in : out;
                int next = slot.input ? nextIn++ : nextOut++;
                if (next < source.size()) slot.items = source.get(next);
            }
        }

        @Override
        public Map<Integer, Slot> getGuiIngredients() {
            return slots;
        }
    }

    public static class Slot implements IGuiIngredient<ItemStack> {
        public final boolean input;
        public final int x, y;
        public List<ItemStack> items = new ArrayList<ItemStack>();

        public Slot(boolean input, int x, int y) {
            this.input = input;
            this.x = x;
            this.y = y;
        }

        @Override
        public List<ItemStack> getAllIngredients() {
            return items;
        }

        @Override
        public boolean isInput() {
            return input;
        }
    }
}
