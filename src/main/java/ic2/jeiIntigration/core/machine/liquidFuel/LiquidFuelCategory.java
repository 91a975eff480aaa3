/*
 * Registers the liquid fuel generator's page with the base layout and background region.
 */
package ic2.jeiIntigration.core.machine.liquidFuel;

import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2Resources;
import ic2.jeiIntigration.core.machine.basic.MachineRecipeCategory;

import mezz.jei.api.IGuiHelper;

/** The liquid fuel generator's page: the fluids it burns. */
public class LiquidFuelCategory extends MachineRecipeCategory {
    public LiquidFuelCategory(IGuiHelper helper) {
        super(helper, "ic2:liquidFuel", Ic2Items.liquidFuelGenerator, Ic2Resources.liquidFuelGenerator);
    }
}
