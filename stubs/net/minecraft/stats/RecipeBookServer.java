// Stand-in for the game's net.minecraft.stats.RecipeBookServer (host): a server player's recipe book; the recipes
// unlocked through it are kept (nothing is sent to a client).
package net.minecraft.stats;

import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.crafting.IRecipe;

public class RecipeBookServer extends RecipeBook {
    public void func_193835_a(List<IRecipe> recipes, EntityPlayerMP player) {
        for (IRecipe recipe : recipes) {
            if (!recipe.func_192399_d()) func_194073_a(recipe);
        }
    }
}
