/*
 * Shows an item repair on the canner page. The item at the entry's meta fills the first slot, the
 * repair material's stacks fill the second, and the same item is shown as the output.
 */
package ic2.jeiIntigration.core.machine.canner;

import ic2.api.item.ICustomDamageItem;
import ic2.api.recipe.IRecipeInput;
import ic2.jeiIntigration.core.machine.basic.MachineRecipeWrapper;

import java.util.Arrays;
import java.util.Collections;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Tuple;

/** A repair: the item (with the meta of the entry) and the material it takes back. */
public class CannerRepairWrapper extends MachineRecipeWrapper {
    public CannerRepairWrapper(RepairEntry entry) {
        // The outer tuple's first value is the meta, and the inner tuple's first value is the
        // material. The inner integer is not shown.
        this(new ItemStack((Item) entry.item, 1, entry.repair.func_76341_a()), entry.repair.func_76340_b().func_76341_a());
    }

    CannerRepairWrapper(ItemStack item, IRecipeInput material) {
        // The same stack instance appears both as the input and as the output.
        super(Arrays.asList(Collections.singletonList(item), material.getInputs()), Collections.singletonList(item));
    }

    public static class RepairEntry {
        final ICustomDamageItem item;
        final Tuple<Integer, Tuple<IRecipeInput, Integer>> repair;

        public RepairEntry(ICustomDamageItem item, Tuple<Integer, Tuple<IRecipeInput, Integer>> repair) {
            this.item = item;
            this.repair = repair;
        }
    }
}
