/*
 * Registers the electrolyzer's page under the id "electrolyzer", using the base two-slot layout.
 */
package ic2.jeiIntigration.core.machine.electrolyzer;

import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2Resources;
import ic2.jeiIntigration.core.machine.basic.MachineRecipeCategory;

import mezz.jei.api.IGuiHelper;

/** The electrolyzer's page. */
public class ElectorlyzerRecipeCategory extends MachineRecipeCategory {
    public ElectorlyzerRecipeCategory(IGuiHelper helper) {
        super(helper, "electrolyzer", Ic2Items.electrolyzer, Ic2Resources.electrolyzer);
    }
}
