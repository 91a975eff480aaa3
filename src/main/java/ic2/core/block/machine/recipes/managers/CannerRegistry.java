/*
 * Stores three kinds of canner data in insertion-ordered maps. Fill recipes are grouped by
 * container stack, repair entries by damageable item with a metadata filter, and fuel entries are
 * keyed by a one-item comparable stack. Container lookups scan the canning map with stack
 * equality, while fuel lookups use the comparable wrapper as a key. Each getter returns the first
 * registered entry that matches, and the map and collection getters return the live maps.
 */
package ic2.core.block.machine.recipes.managers;

import ic2.api.classic.recipe.machine.ICannerRegistry;
import ic2.api.item.ICustomDamageItem;
import ic2.api.recipe.IRecipeInput;
import ic2.core.util.helpers.CompareableStack;
import ic2.core.util.misc.StackUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.util.Tuple;

/** The canner's fill recipes by container, repair materials by item, and fuel values. */
public class CannerRegistry implements ICannerRegistry {
    /**
     * Keys are one-item copies, and each list keeps registration order.
     */
    final Map<ItemStack, List<Tuple<IRecipeInput, ItemStack>>> canning = new LinkedHashMap<>();
    /**
     * Each entry is {metadata, or -1 for any, {material, repair amount}}.
     */
    final Map<ICustomDamageItem, List<Tuple<Integer, Tuple<IRecipeInput, Integer>>>> repair = new LinkedHashMap<>();
    final Map<CompareableStack, FuelInfo> fuels = new LinkedHashMap<>();

    @Override
    public void registerCanningItem(ItemStack container, IRecipeInput input, ItemStack output) {
        // The scan makes an equal container join the existing list instead of adding a second key.
        List<Tuple<IRecipeInput, ItemStack>> list = this.getCanning(container);
        if (list == null) {
            list = new ArrayList<>();
            this.canning.put(StackUtil.copyWithSize(container, 1), list);
        }
        list.add(new Tuple<>(input, output));
    }

    @Override
    public void registerRepair(ICustomDamageItem item, int meta, IRecipeInput material, int repairEffect) {
        List<Tuple<Integer, Tuple<IRecipeInput, Integer>>> list = this.repair.get(item);
        if (list == null) {
            list = new ArrayList<>();
            this.repair.put(item, list);
        }
        list.add(new Tuple<>(meta, new Tuple<>(material, repairEffect)));
    }

    @Override
    public void registerFuelValue(ItemStack stack, int value) {
        // A fuel value and a multiplier for the same stack share one key, so registering one
        // replaces the other.
        this.fuels.put(new CompareableStack(StackUtil.copyWithSize(stack, 1)), new FuelInfo(stack, value, 0));
    }

    @Override
    public void registerFuelMultiplier(ItemStack stack, float multiplier) {
        this.fuels.put(new CompareableStack(StackUtil.copyWithSize(stack, 1)), new FuelInfo(stack, 0, multiplier));
    }

    @Override
    public boolean hasCanningContainer(ItemStack container) {
        return this.getCanning(container) != null;
    }

    List<Tuple<IRecipeInput, ItemStack>> getCanning(ItemStack container) {
        for (Map.Entry<ItemStack, List<Tuple<IRecipeInput, ItemStack>>> entry : this.canning.entrySet()) {
            // ItemStack has no value equality, so keys are compared by scanning, and cost grows
            // with the number of containers.
            if (StackUtil.isStackEqual(entry.getKey(), container)) return entry.getValue();
        }
        return null;
    }

    @Override
    public Tuple<IRecipeInput, ItemStack> getCanningResult(ItemStack container, ItemStack input, boolean ignoreAmount) {
        List<Tuple<IRecipeInput, ItemStack>> list = this.getCanning(container);
        if (list == null) return null;
        for (Tuple<IRecipeInput, ItemStack> recipe : list) {
            // The first matching recipe wins. Unless ignoreAmount is set, the stack must hold at
            // least the input's amount, so 3 items fail a recipe that needs 4.
            if (recipe.func_76341_a().matches(input) && (ignoreAmount || input.func_190916_E() >= recipe.func_76341_a().getAmount())) return recipe;
        }
        return null;
    }

    @Override
    public Tuple<IRecipeInput, Integer> getRepairResult(ItemStack toRepair, ItemStack material, boolean ignoreAmount) {
        // Items that aren't custom-damage items can't be map keys, so they return null at once.
        if (!(toRepair.func_77973_b() instanceof ICustomDamageItem)) return null;
        List<Tuple<Integer, Tuple<IRecipeInput, Integer>>> list = this.repair.get(toRepair.func_77973_b());
        if (list == null) return null;
        for (Tuple<Integer, Tuple<IRecipeInput, Integer>> entry : list) {
            Tuple<IRecipeInput, Integer> recipe = entry.func_76340_b();
            // An entry with meta -1 matches any metadata; otherwise the metadata must be equal.
            // The amount rule is the same as for canning.
            if ((entry.func_76341_a() == -1 || entry.func_76341_a() == toRepair.func_77960_j()) && recipe.func_76341_a().matches(material) && (ignoreAmount || material.func_190916_E() >= recipe.func_76341_a().getAmount())) return recipe;
        }
        return null;
    }

    @Override
    public FuelInfo getFuelInfo(ItemStack stack) {
        // Empty stacks give null; otherwise the stack is cut to one item so its count can't change
        // the key.
        return stack.func_190926_b() ? null : this.fuels.get(new CompareableStack(StackUtil.copyWithSize(stack, 1)));
    }

    /** Canned food keeps no effect of its own here. */
    @Override
    public int getEffectForItem(ItemStack food) {
        return 0;
    }

    @Override
    public Collection<FuelInfo> getAllFuelTypes() {
        // A live view of the fuel map's values.
        return this.fuels.values();
    }

    @Override
    public Map<ICustomDamageItem, List<Tuple<Integer, Tuple<IRecipeInput, Integer>>>> getRepairMap() {
        return this.repair;
    }

    @Override
    public Map<ItemStack, List<Tuple<IRecipeInput, ItemStack>>> getCanningMap() {
        return this.canning;
    }
}
