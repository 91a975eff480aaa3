/*
 * Wraps an ItemStack so it can serve as a key in hashed collections: the constructor and toStack
 * both go through func_77946_l, hashCode mixes func_77973_b, func_77960_j and func_77978_p, and
 * equals defers to StackUtil.isStackEqual with both flags false.
 */
package ic2.core.util.helpers;

import ic2.core.util.misc.StackUtil;

import java.util.Objects;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class CompareableStack {
    ItemStack stack;

    public CompareableStack(ItemStack stack) {
        this.stack = stack.func_77946_l();
    }

    public ItemStack toStack() {
        return this.stack.func_77946_l();
    }

    public CompareableStack asWildCard() {
        if (stack.func_77960_j() == OreDictionary.WILDCARD_VALUE) return this;
        return new CompareableStack(StackUtil.copyWithDamage(stack, OreDictionary.WILDCARD_VALUE));
    }

    @Override
    public int hashCode() {
        return Objects.hash(stack.func_77973_b(), stack.func_77960_j(), stack.func_77978_p());
    }

    public boolean equals(Object obj) {
        if (obj instanceof CompareableStack)
            return StackUtil.isStackEqual(((CompareableStack) obj).stack, this.stack, false, false);
        else return false;
    }
}
