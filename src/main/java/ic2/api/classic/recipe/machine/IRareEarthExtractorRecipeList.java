/*
 * Maps items to rare earth point values: registerValue gives one value to several items at once,
 * getEarthValue reads it for a stack, and getRecipeList lists the pairs as EarthEntry records.
 */
package ic2.api.classic.recipe.machine;

import java.util.List;

import net.minecraft.item.ItemStack;

/** How many rare earth points each item is worth (1000 points make one dust). */
public interface IRareEarthExtractorRecipeList {
    /**
     * Every item passed gets the same value; at 250 points each, four of them make one dust.
     */
    void registerValue(float value, ItemStack... items);

    float getEarthValue(ItemStack stack);

    List<EarthEntry> getRecipeList();

    /**
     * One item with its point value, both fixed at construction.
     */
    class EarthEntry {
        final ItemStack item;
        final float value;

        public EarthEntry(ItemStack item, float value) {
            this.item = item;
            this.value = value;
        }

        public ItemStack getItem() {
            return this.item;
        }

        public float getValue() {
            return this.value;
        }
    }
}
