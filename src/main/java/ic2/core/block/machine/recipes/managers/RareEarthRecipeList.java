/*
 * Keeps rare earth values as an ordered list of item-value pairs. Registering skips empty stacks
 * and values of zero or less. Lookup scans in order, returns the first match, and gives 0 when
 * nothing matches.
 */
package ic2.core.block.machine.recipes.managers;

import ic2.api.classic.recipe.machine.IRareEarthExtractorRecipeList;
import ic2.core.util.misc.StackUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

/** Rare earth points per item; the first entry an item matches counts. */
public class RareEarthRecipeList implements IRareEarthExtractorRecipeList {
    final List<EarthEntry> entries = new ArrayList<>();

    @Override
    public void registerValue(float value, ItemStack... items) {
        for (ItemStack item : items) {
            if (!item.func_190926_b() && value > 0) this.entries.add(new EarthEntry(item.func_77946_l(), value));
        }
    }

    @Override
    public float getEarthValue(ItemStack stack) {
        for (EarthEntry entry : this.entries) {
            if (StackUtil.isStackEqual(entry.getItem(), stack, false, false, true, true)) return entry.getValue();
        }
        return 0;
    }

    @Override
    public List<EarthEntry> getRecipeList() {
        // Returns the live list, so changes to it affect lookups.
        return this.entries;
    }
}
