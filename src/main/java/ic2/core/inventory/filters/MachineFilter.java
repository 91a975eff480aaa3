/*
 * Leaves the decision to the machine's own isValidInput, so the filter follows whatever that
 * machine accepts at the moment it is asked.
 */
package ic2.core.inventory.filters;

import ic2.api.classic.tile.IMachine;

import net.minecraft.item.ItemStack;

/** Matches what the machine takes as input. */
public class MachineFilter implements IFilter {
    final IMachine machine;

    public MachineFilter(IMachine machine) {
        this.machine = machine;
    }

    @Override
    public boolean matches(ItemStack stack) {
        return this.machine.isValidInput(stack);
    }
}
