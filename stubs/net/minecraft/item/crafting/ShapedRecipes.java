// Stand-in for the game's net.minecraft.item.crafting.ShapedRecipes (host): a recipe with a pattern of ingredients
// that may sit anywhere in the grid, also mirrored.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Shaped recipe that tries its pattern at each grid offset, mirrored then plain, as the game's
 * does.
 */
public class ShapedRecipes extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    public final int field_77576_b;
    public final int field_77577_c;
    public final NonNullList<Ingredient> field_77574_d;
    private final ItemStack field_77575_e;

    /**
     * The group is dropped, so the recipe's group text is IRecipe's default empty string; the
     * game's ShapedRecipes keeps and returns it.
     */
    public ShapedRecipes(String group, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result) {
        this.field_77576_b = width;
        this.field_77577_c = height;
        this.field_77574_d = ingredients;
        this.field_77575_e = result;
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        for (int x = 0; x <= inv.func_174922_i() - field_77576_b; x++) {
            for (int y = 0; y <= inv.func_174923_h() - field_77577_c; y++) {
                if (matchesAt(inv, x, y, true) || matchesAt(inv, x, y, false)) return true;
            }
        }
        return false;
    }

    private boolean matchesAt(InventoryCrafting inv, int x, int y, boolean mirrored) {
        for (int column = 0; column < inv.func_174922_i(); column++) {
            for (int row = 0; row < inv.func_174923_h(); row++) {
                int px = column - x;
                int py = row - y;
                Ingredient ingredient = Ingredient.field_193370_a;
                if (px >= 0 && py >= 0 && px < field_77576_b && py < field_77577_c) {
                    ingredient = field_77574_d.get((mirrored ? field_77576_b - px - 1 : px) + py * field_77576_b);
                }
                if (!ingredient.apply(inv.func_70463_b(column, row))) return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv) {
        return field_77575_e.func_77946_l();
    }

    @Override
    public boolean func_194133_a(int width, int height) {
        return width >= field_77576_b && height >= field_77577_c;
    }

    @Override
    public ItemStack func_77571_b() {
        return field_77575_e;
    }

    @Override
    public NonNullList<Ingredient> func_192400_c() {
        return field_77574_d;
    }
}
