// Stand-in for the game's net.minecraft.village.MerchantRecipe (host): one villager trade: the (first) item bought,
// the item sold and the use limit.
package net.minecraft.village;

import net.minecraft.item.ItemStack;

public class MerchantRecipe {
    private final ItemStack itemToBuy;
    private final ItemStack itemToSell;
    private final int maxTradeUses;

    public MerchantRecipe(ItemStack buy1, ItemStack buy2, ItemStack sell, int toolUses, int maxTradeUses) {
        this.itemToBuy = buy1;
        this.itemToSell = sell;
        this.maxTradeUses = maxTradeUses;
    }

    public ItemStack func_77394_a() {
        return itemToBuy;
    }

    public ItemStack func_77397_d() {
        return itemToSell;
    }

    public int func_180618_j() {
        return maxTradeUses;
    }
}
