// Stand-in for the game's net.minecraft.item.crafting.FurnaceRecipes (host): smelting input -> result and the
// experience of each result, filled with the vanilla smelting recipes for the blocks and items the host has (ores to
// ingots, logs to charcoal, sand to glass, cobblestone to stone, raw to cooked food, ...).
package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class FurnaceRecipes {
    private static final FurnaceRecipes SMELTING_BASE = new FurnaceRecipes();

    private final Map<ItemStack, ItemStack> smeltingList = new LinkedHashMap<>();
    private final Map<ItemStack, Float> experienceList = new LinkedHashMap<>();

    public static FurnaceRecipes func_77602_a() {
        return SMELTING_BASE;
    }

    private FurnaceRecipes() {
        addBlock("iron_ore", new ItemStack(Items.field_151042_j), 0.7F);
        addBlock("sand", new ItemStack(Block.func_149684_b("glass")), 0.1F);
        func_151396_a(Items.field_151147_al, new ItemStack(Items.field_151157_am), 0.35F);
        func_151396_a(Items.field_151082_bd, new ItemStack(Items.field_151083_be), 0.35F);
        func_151396_a(Items.field_151076_bf, new ItemStack(Items.field_151077_bg), 0.35F);
        addBlock("cobblestone", new ItemStack(Block.func_149684_b("stone")), 0.1F);
        func_151396_a(Items.field_151119_aD, new ItemStack(Items.field_151118_aC), 0.3F);
        addBlock("log", new ItemStack(Items.field_151044_h, 1, 1), 0.15F);
        addBlock("log2", new ItemStack(Items.field_151044_h, 1, 1), 0.15F);
        func_151396_a(Items.field_151174_bG, new ItemStack(Items.field_151168_bH), 0.35F);
        addBlock("netherrack", new ItemStack(Items.field_151130_bT), 0.1F);
        func_151394_a(new ItemStack(Items.field_151115_aP, 1, 0), new ItemStack(Items.field_179566_aV, 1, 0), 0.35F);
        func_151394_a(new ItemStack(Items.field_151115_aP, 1, 1), new ItemStack(Items.field_179566_aV, 1, 1), 0.35F);
        addBlock("redstone_ore", new ItemStack(Items.field_151137_ax), 0.7F);
    }

    /** Adds the block's smelting (any meta). */
    private void addBlock(String name, ItemStack result, float experience) {
        func_151394_a(new ItemStack(Block.func_149684_b(name), 1, 32767), result, experience);
    }

    public void func_151396_a(Item input, ItemStack result, float experience) {
        func_151394_a(new ItemStack(input, 1, 32767), result, experience);
    }

    /** Adds a recipe unless one for the input exists already (Forge logs and ignores the second). */
    public void func_151394_a(ItemStack input, ItemStack result, float experience) {
        if (!func_151395_a(input).func_190926_b()) return;
        smeltingList.put(input, result);
        experienceList.put(result, experience);
    }

    /** The result for the input (a recipe input with meta 32767 takes any meta), or the empty stack. */
    public ItemStack func_151395_a(ItemStack input) {
        for (Map.Entry<ItemStack, ItemStack> entry : smeltingList.entrySet()) {
            if (compareItemStacks(input, entry.getKey())) return entry.getValue();
        }
        return ItemStack.field_190927_a;
    }

    private boolean compareItemStacks(ItemStack stack, ItemStack recipe) {
        return recipe.func_77973_b() == stack.func_77973_b() && (recipe.func_77960_j() == 32767 || recipe.func_77960_j() == stack.func_77960_j());
    }

    public Map<ItemStack, ItemStack> func_77599_b() {
        return smeltingList;
    }

    public float func_151398_b(ItemStack result) {
        for (Map.Entry<ItemStack, Float> entry : experienceList.entrySet()) {
            if (compareItemStacks(result, entry.getKey())) return entry.getValue();
        }
        return 0.0F;
    }
}
