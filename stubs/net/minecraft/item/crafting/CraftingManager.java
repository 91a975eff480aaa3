// Stand-in for the game's net.minecraft.item.crafting.CraftingManager (host): the crafting recipe registry (kept in
// step by ForgeRegistries.RECIPES), the lookup of the recipe a grid matches, and the vanilla recipes the jobs use (logs
// to planks, planks to sticks and to a crafting table), registered the first time the registry is read.
package net.minecraft.item.crafting;

import java.util.Iterator;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class CraftingManager {
    public static final RegistryNamespaced<ResourceLocation, IRecipe> field_193380_a = new RegistryNamespaced<ResourceLocation, IRecipe>() {
        @Override
        public IRecipe func_82594_a(ResourceLocation key) {
            func_193377_a();
            return super.func_82594_a(key);
        }

        @Override
        public Iterator<IRecipe> iterator() {
            func_193377_a();
            return super.iterator();
        }
    };
    private static boolean vanillaRegistered;

    public static boolean func_193377_a() {
        if (vanillaRegistered) return true;
        vanillaRegistered = true;
        Block planks = Block.func_149684_b("planks");
        String[] woods = {"oak", "spruce", "birch", "jungle", "acacia", "dark_oak"};
        for (int meta = 0; meta < woods.length; meta++) {
            Block source = Block.func_149684_b(meta < 4 ? "log" : "log2");
            register(woods[meta] + "_planks", new ShapelessRecipes("planks", new ItemStack(planks, 4, meta), NonNullList.func_193580_a(Ingredient.field_193370_a, Ingredient.func_193369_a(new ItemStack(source, 1, meta % 4)))));
        }
        Ingredient anyPlanks = Ingredient.func_193369_a(new ItemStack(planks, 1, 32767));
        register("stick", new ShapedRecipes("sticks", 1, 2, NonNullList.func_193580_a(Ingredient.field_193370_a, anyPlanks, anyPlanks), new ItemStack(Items.field_151055_y, 4)));
        register("crafting_table", new ShapedRecipes("", 2, 2, NonNullList.func_193580_a(Ingredient.field_193370_a, anyPlanks, anyPlanks, anyPlanks, anyPlanks), new ItemStack(Block.func_149684_b("crafting_table"))));
        return true;
    }

    /** The first registered recipe the grid matches, or null. */
    public static IRecipe func_192413_b(InventoryCrafting grid, World world) {
        for (IRecipe recipe : field_193380_a) {
            if (recipe.func_77569_a(grid, world)) return recipe;
        }
        return null;
    }

    /** What the matching recipe leaves in the grid; with no match, what the grid holds. */
    public static NonNullList<ItemStack> func_180303_b(InventoryCrafting grid, World world) {
        IRecipe recipe = func_192413_b(grid, world);
        if (recipe != null) return recipe.func_179532_b(grid);
        NonNullList<ItemStack> left = NonNullList.func_191197_a(grid.func_70302_i_(), ItemStack.field_190927_a);
        for (int i = 0; i < left.size(); i++) left.set(i, grid.func_70301_a(i));
        return left;
    }

    private static void register(String name, IRecipe recipe) {
        recipe.setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.RECIPES.register(recipe);
    }
}
