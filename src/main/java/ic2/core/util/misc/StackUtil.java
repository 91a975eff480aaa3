package ic2.core.util.misc;

import java.util.Objects;

import net.minecraft.item.ItemStack;

/** Item stack helpers. */
public class StackUtil {

    /** Same item, and unless ignored, the same meta and the same tag; counts are not compared. */
    public static boolean isStackEqual(ItemStack first, ItemStack second, boolean ignoreNBT, boolean ignoreMeta) {
        if (first.func_190926_b() || second.func_190926_b()) return first.func_190926_b() && second.func_190926_b();
        return first.func_77973_b() == second.func_77973_b() && (ignoreMeta || first.func_77960_j() == second.func_77960_j()) && (ignoreNBT || Objects.equals(first.func_77978_p(), second.func_77978_p()));
    }

    public static ItemStack copyWithDamage(ItemStack stack, int damage) {
        ItemStack copy = stack.func_77946_l();
        copy.func_77964_b(damage);
        return copy;
    }
}
