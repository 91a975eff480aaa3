// Stand-in for the game's net.minecraft.item.ItemFood (host): food with the hunger it restores and its saturation.
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;

public class ItemFood extends Item {
    private final int healAmount;

    public ItemFood(int amount, float saturation, boolean isWolfFood) {
        this.healAmount = amount;
        func_77637_a(CreativeTabs.field_78039_h);
    }

    public ItemFood(int amount, boolean isWolfFood) {
        this(amount, 0.6F, isWolfFood);
    }

    public int func_150905_g(ItemStack stack) {
        return healAmount;
    }
}
