/*
 * The scrap box drop table: drops are added with a raw chance, removed by entry, drawn at random
 * for an opened box, and listed either as entries or as a map from stack to chance.
 */
package ic2.api.classic.recipe.custom;

import ic2.api.recipe.IBasicMachineRecipeManager;

import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;

/** The weighted drops of the scrap box. */
public interface IClassicScrapBoxManager extends IBasicMachineRecipeManager {
    void addDrop(ItemStack drop, float rawChance);

    void removeDrop(IDrop drop);

    ItemStack getDrop(ItemStack input, boolean adjustInput);

    IDrop getRandomDrop(ItemStack stack, boolean consume);

    Map<ItemStack, Float> getDrops();

    List<IDrop> getEntries();

    interface IDrop {
        float getChance();

        ItemStack getDrop();

        float getRawChance();
    }
}
