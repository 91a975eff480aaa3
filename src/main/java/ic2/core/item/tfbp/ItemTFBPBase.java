package ic2.core.item.tfbp;

import ic2.api.item.ITerraformingBP;
import ic2.core.item.base.ItemIC2;

import net.minecraft.item.ItemStack;

/** The base of terraformer blueprints; one blueprint per stack. */
public abstract class ItemTFBPBase extends ItemIC2 implements ITerraformingBP {

    public ItemTFBPBase() {
        this.func_77625_d(1);
    }

    /** True when the terraformer should work its range in order rather than at random. */
    public abstract boolean needsSortedLogic(ItemStack stack);
}
