// Stand-in for the game's net.minecraft.village.MerchantRecipeList (host): a villager's trades.
package net.minecraft.village;

import java.util.ArrayList;

public class MerchantRecipeList extends ArrayList<MerchantRecipe> {
}
