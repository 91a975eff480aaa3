package ic2.api.classic.recipe.machine;

import ic2.api.item.ICustomDamageItem;
import ic2.api.recipe.IRecipeInput;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.util.Tuple;

/** What the canner fills, repairs and fuels, and the effects of canned food. */
public interface ICannerRegistry {
    void registerCanningItem(ItemStack container, IRecipeInput input, ItemStack output);

    void registerRepair(ICustomDamageItem item, int meta, IRecipeInput material, int repairEffect);

    void registerFuelValue(ItemStack stack, int value);

    void registerFuelMultiplier(ItemStack stack, float multiplier);

    boolean hasCanningContainer(ItemStack container);

    /** The input to use and the result for filling the container with the item; null if none. */
    Tuple<IRecipeInput, ItemStack> getCanningResult(ItemStack container, ItemStack input, boolean ignoreAmount);

    /** The input to use and the damage change for repairing the item with the material; null if none. */
    Tuple<IRecipeInput, Integer> getRepairResult(ItemStack toRepair, ItemStack material, boolean ignoreAmount);

    FuelInfo getFuelInfo(ItemStack stack);

    int getEffectForItem(ItemStack food);

    Collection<FuelInfo> getAllFuelTypes();

    Map<ICustomDamageItem, List<Tuple<Integer, Tuple<IRecipeInput, Integer>>>> getRepairMap();

    Map<ItemStack, List<Tuple<IRecipeInput, ItemStack>>> getCanningMap();

    /** A fuel item: a fixed amount, or a multiplier on the fuel gathered so far. */
    class FuelInfo {
        final ItemStack item;
        final int amount;
        final float multiplier;

        public FuelInfo(ItemStack item, int amount, float multiplier) {
            this.item = item;
            this.amount = amount;
            this.multiplier = multiplier;
        }

        public ItemStack getItem() {
            return this.item;
        }

        public int getAmount() {
            return this.amount;
        }

        public float getMultiplier() {
            return this.multiplier;
        }
    }
}
