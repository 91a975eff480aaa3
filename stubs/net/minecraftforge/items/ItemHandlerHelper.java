// Stand-in for Forge's net.minecraftforge.items.ItemHandlerHelper (host): stack comparisons for item handlers.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public class ItemHandlerHelper {
    /** Whether the two stacks could be one stack: same item, meta and tag. */
    public static boolean canItemStacksStack(ItemStack a, ItemStack b) {
        if (a.func_190926_b() || b.func_190926_b() || a.func_77973_b() != b.func_77973_b() || a.func_77960_j() != b.func_77960_j() || a.func_77942_o() != b.func_77942_o()) return false;
        return !a.func_77942_o() || a.func_77978_p().equals(b.func_77978_p());
    }
}
