// Stand-in for the game's net.minecraft.stats.RecipeBook (host): the crafting recipes a player has unlocked.
package net.minecraft.stats;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.item.crafting.IRecipe;

public class RecipeBook {
    protected final Set<IRecipe> recipes = new HashSet<>();

    public void func_194073_a(IRecipe recipe) {
        recipes.add(recipe);
    }
}
