// Stand-in for the game's net.minecraft.item.crafting.Ingredient (host): what a recipe slot accepts - any of its stacks
// (same item, same meta unless the meta is the wildcard 32767); the EMPTY ingredient accepts only an empty slot.
package net.minecraft.item.crafting;

import javax.annotation.Nullable;

import com.google.common.base.Predicate;

import net.minecraft.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient field_193370_a = new Ingredient(new ItemStack[0]) {
        @Override
        public boolean apply(@Nullable ItemStack stack) {
            return stack == null || stack.func_190926_b();
        }
    };

    private final ItemStack[] matchingStacks;

    protected Ingredient(ItemStack... stacks) {
        this.matchingStacks = stacks;
    }

    public ItemStack[] func_193365_a() {
        return matchingStacks;
    }

    @Override
    public boolean apply(@Nullable ItemStack stack) {
        if (stack == null) return false;
        for (ItemStack matching : matchingStacks) {
            if (matching.func_77973_b() == stack.func_77973_b() && (matching.func_77960_j() == 32767 || matching.func_77960_j() == stack.func_77960_j())) return true;
        }
        return false;
    }

    public static Ingredient func_193369_a(ItemStack... stacks) {
        return stacks.length > 0 ? new Ingredient(stacks) : field_193370_a;
    }
}
