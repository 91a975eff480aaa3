// Stand-in for the game's net.minecraft.village.MerchantRecipe (host): one villager trade (one or two items bought,
// one sold) with its use count and limit.
package net.minecraft.village;

import net.minecraft.item.ItemStack;

public class MerchantRecipe {
    private final ItemStack itemToBuy;
    private final ItemStack secondItemToBuy;
    private final ItemStack itemToSell;
    private final int toolUses;
    private final int maxTradeUses;

    public MerchantRecipe(ItemStack buy1, ItemStack buy2, ItemStack sell, int toolUses, int maxTradeUses) {
        this.itemToBuy = buy1;
        this.secondItemToBuy = buy2;
        this.itemToSell = sell;
        this.toolUses = toolUses;
        this.maxTradeUses = maxTradeUses;
    }

    public ItemStack func_77394_a() {
        return itemToBuy;
    }

    public ItemStack func_77396_b() {
        return secondItemToBuy;
    }

    public ItemStack func_77397_d() {
        return itemToSell;
    }

    public int func_180620_i() {
        return toolUses;
    }

    public int func_180618_j() {
        return maxTradeUses;
    }
}
