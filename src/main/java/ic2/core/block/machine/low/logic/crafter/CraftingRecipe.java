/*
 * Holds a 3x3 pattern of single items, a per-cell any-variant flag, the expected output and the
 * registry name of the recipe the pattern matched. validate(IRecipe, inv) captures the pattern
 * from a grid inventory, and applyTo writes it back. validate(World) rechecks it against the
 * crafting registry using one shared static grid, which it empties afterwards. getFilters turns
 * used cells into item filters. copy goes through writeToNBT and readFromNBT, so a copy carries
 * exactly what NBT saving keeps.
 */
package ic2.core.block.machine.low.logic.crafter;

import ic2.core.block.personal.base.misc.PersonalInventory;
import ic2.core.inventory.filters.BasicItemFilter;
import ic2.core.inventory.filters.IFilter;
import ic2.core.util.misc.StackUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.inventory.Container;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * A crafting grid pattern (one item per cell) with the registered recipe it makes. A cell may be
 * set to take any variant of its item.
 */
public class CraftingRecipe {
    /**
     * One grid is shared by every instance and used only to test matches; its container allows any
     * player.
     */
    static final InventoryCrafting grid = new InventoryCrafting(new Container() {
        @Override
        public boolean func_75145_c(EntityPlayer player) {
            return true;
        }
    }, 3, 3);
    /**
     * After clear, cells hold the empty stack rather than null.
     */
    ItemStack[] pattern = new ItemStack[9];
    boolean[] anyVariant = new boolean[9];
    ItemStack output = ItemStack.field_190927_a;
    /**
     * Null means no recipe, and getRecipe then returns null.
     */
    ResourceLocation recipeID;

    public CraftingRecipe() {
        this.clear();
    }

    public void clear() {
        for (int i = 0; i < 9; i++) {
            this.pattern[i] = ItemStack.field_190927_a;
            this.anyVariant[i] = false;
        }
        this.output = ItemStack.field_190927_a;
        this.recipeID = null;
    }

    public CraftingRecipe copy() {
        CraftingRecipe copy = new CraftingRecipe();
        // The NBT round trip copies pattern, flags, output and recipe name into a separate object.
        copy.readFromNBT(this.writeToNBT(new NBTTagCompound()));
        return copy;
    }

    /** Takes the pattern from the grid inventory (cells 0 to 8) for the recipe it matched. */
    public void validate(IRecipe recipe, PersonalInventory inv) {
        for (int i = 0; i < 9; i++) {
            // Each cell keeps one item, so a stack of 12 becomes 1; the any-variant flags are not
            // touched here.
            this.pattern[i] = StackUtil.copyWithSize(inv.getStackInSlot(i), 1);
        }
        this.recipeID = recipe.getRegistryName();
        this.output = recipe.func_77571_b().func_77946_l();
    }

    /** Whether the pattern still makes its recipe. */
    public boolean validate(World world) {
        IRecipe recipe = this.getRecipe(world);
        // A name the registry no longer resolves, or an empty output, fails the check.
        if (recipe == null || this.output.func_190926_b()) return false;
        this.fillGrid(grid);
        boolean valid = recipe.func_77569_a(grid, world);
        // Clearing leaves the shared grid empty for the next call.
        grid.func_174888_l();
        return valid;
    }

    public IRecipe getRecipe(World world) {
        // The name is looked up in the crafting registry on each call rather than cached.
        return this.recipeID == null ? null : CraftingManager.field_193380_a.func_82594_a(this.recipeID);
    }

    void fillGrid(InventoryCrafting inv) {
        for (int i = 0; i < 9; i++) {
            // Copies go into the grid, so changes to the grid leave the pattern untouched.
            inv.func_70299_a(i, this.pattern[i].func_77946_l());
        }
    }

    /** What the recipe makes from the filled grid, or empty when it does not match. */
    public ItemStack getOutput(InventoryCrafting inv, World world) {
        IRecipe recipe = this.getRecipe(world);
        // Returns empty when there is no recipe or the given grid does not match it.
        return recipe != null && recipe.func_77569_a(inv, world) ? recipe.func_77572_b(inv) : ItemStack.field_190927_a;
    }

    public List<ItemStack> getRemainingItems(InventoryCrafting inv, World world) {
        return this.getRecipe(world).func_179532_b(inv);
    }

    public ItemStack getFakeOutput(World world) {
        // Returns the stored output, not a freshly crafted one.
        return this.output.func_77946_l();
    }

    public ItemStack getDisplayItem() {
        return this.output.func_77946_l();
    }

    /** Puts the pattern into the grid inventory and the output into its display slot (9). */
    public void applyTo(PersonalInventory inv, World world) {
        for (int i = 0; i < 9; i++) {
            inv.setStackInSlot(i, this.pattern[i].func_77946_l());
        }
        // Slot 9 shows the stored output, so inv needs at least 10 slots.
        inv.setStackInSlot(9, this.getFakeOutput(world));
    }

    /** One filter per used cell with the cell and the one item it needs. */
    public Map<IFilter, int[]> getFilters() {
        Map<IFilter, int[]> map = new LinkedHashMap<>();
        for (int i = 0; i < 9; i++) {
            ItemStack stack = this.pattern[i];
            if (stack.func_190926_b()) continue;
            // A damageable item always matches any variant of itself, whatever its flag says.
            boolean any = this.anyVariant[i] || stack.func_77984_f();
            // Each value is {cell index, 1}; the linked map keeps cells in order 0-8.
            map.put(new BasicItemFilter(any ? StackUtil.copyWithWildCard(stack) : stack.func_77946_l()), new int[] {i, 1});
        }
        return map;
    }

    /** Switches the cell between its exact item and any variant of it. */
    public void changeValue(int slot) {
        // Slots outside 0-8 and empty cells are ignored.
        if (slot >= 0 && slot < 9 && !this.pattern[slot].func_190926_b()) this.anyVariant[slot] = !this.anyVariant[slot];
    }

    public String getDisplayItemName(Integer slot) {
        return this.pattern[slot].func_82833_r();
    }

    public String getDisplayName() {
        return this.output.func_82833_r();
    }

    public void readFromNBT(NBTTagCompound nbt) {
        // Clearing first leaves the recipe name null when the tag has none.
        this.clear();
        for (int i = 0; i < 9; i++) {
            NBTTagCompound cell = nbt.func_74775_l("Slot" + i);
            // Cells that writeToNBT skipped come back from an empty tag.
            this.pattern[i] = new ItemStack(cell);
            this.anyVariant[i] = nbt.func_74767_n("Any" + i);
        }
        this.output = new ItemStack(nbt.func_74775_l("Output"));
        this.recipeID = nbt.func_74764_b("Recipe") ? new ResourceLocation(nbt.func_74779_i("Recipe")) : null;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        for (int i = 0; i < 9; i++) {
            // Empty cells are skipped, but every flag is written.
            if (!this.pattern[i].func_190926_b()) nbt.func_74782_a("Slot" + i, this.pattern[i].func_77955_b(new NBTTagCompound()));
            nbt.func_74757_a("Any" + i, this.anyVariant[i]);
        }
        nbt.func_74782_a("Output", this.output.func_77955_b(new NBTTagCompound()));
        if (this.recipeID != null) nbt.func_74778_a("Recipe", this.recipeID.toString());
        return nbt;
    }
}
