// Stand-in for the game's net.minecraft.entity.player.InventoryPlayer (host): a player's items - main inventory (36,
// 0-8 the hotbar), armour (4, index 0 = feet) and off hand (1), numbered in that order - the selected hotbar slot and
// the stack held on the mouse cursor; adding items fills matching stacks first, then empty slots.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

public class InventoryPlayer implements IInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(field_70462_a, field_70460_b, field_184439_c);
    public int field_70461_c;
    public EntityPlayer field_70458_d;
    private ItemStack itemStack = ItemStack.field_190927_a;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }

    public ItemStack func_70448_g() {
        return func_184435_e(field_70461_c) ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a;
    }

    public static boolean func_184435_e(int index) {
        return index >= 0 && index < 9;
    }

    public int func_70447_i() {
        for (int i = 0; i < field_70462_a.size(); i++) {
            if (field_70462_a.get(i).func_190926_b()) return i;
        }
        return -1;
    }

    private boolean canMergeStacks(ItemStack existing, ItemStack stack) {
        return !existing.func_190926_b() && existing.func_77973_b() == stack.func_77973_b() && (!existing.func_77981_g() || existing.func_77960_j() == stack.func_77960_j())
                && ItemStack.func_77970_a(existing, stack) && existing.func_77985_e() && existing.func_190916_E() < existing.func_77976_d() && existing.func_190916_E() < func_70297_j_();
    }

    /** The slot holding a stack the item can join: the selected slot, then the off hand, then the main inventory. */
    public int func_70432_d(ItemStack stack) {
        if (canMergeStacks(func_70301_a(field_70461_c), stack)) return field_70461_c;
        if (canMergeStacks(func_70301_a(40), stack)) return 40;
        for (int i = 0; i < field_70462_a.size(); i++) {
            if (canMergeStacks(field_70462_a.get(i), stack)) return i;
        }
        return -1;
    }

    private int storePartialItemStack(ItemStack stack) {
        int slot = func_70432_d(stack);
        if (slot == -1) slot = func_70447_i();
        return slot == -1 ? stack.func_190916_E() : addResource(slot, stack);
    }

    /** Puts as much of the stack as fits into the slot; returns what is left. */
    private int addResource(int slot, ItemStack stack) {
        int left = stack.func_190916_E();
        ItemStack inSlot = func_70301_a(slot);
        if (inSlot.func_190926_b()) {
            inSlot = stack.func_77946_l();
            inSlot.func_190920_e(0);
            func_70299_a(slot, inSlot);
        }
        int moved = Math.min(left, Math.min(inSlot.func_77976_d(), func_70297_j_()) - inSlot.func_190916_E());
        if (moved <= 0) return left;
        // The game also starts the stack's pickup animation at this point; this stub keeps no
        // animation count.
        inSlot.func_190917_f(moved);
        return left - moved;
    }

    /** Adds what fits; a creative player takes everything. False when nothing (or, for a damaged item, not all) fit. */
    public boolean func_70441_a(ItemStack stack) {
        return func_191971_c(-1, stack);
    }

    public boolean func_191971_c(int slot, ItemStack stack) {
        if (stack.func_190926_b()) return false;
        if (stack.func_77951_h()) {
            if (slot == -1) slot = func_70447_i();
            if (slot >= 0) {
                field_70462_a.set(slot, stack.func_77946_l());
                stack.func_190920_e(0);
                return true;
            }
            if (field_70458_d.field_71075_bZ.field_75098_d) {
                stack.func_190920_e(0);
                return true;
            }
            return false;
        }
        int before;
        do {
            before = stack.func_190916_E();
            stack.func_190920_e(slot == -1 ? storePartialItemStack(stack) : addResource(slot, stack));
        } while (!stack.func_190926_b() && stack.func_190916_E() < before);
        if (stack.func_190916_E() == before && field_70458_d.field_71075_bZ.field_75098_d) {
            stack.func_190920_e(0);
            return true;
        }
        return stack.func_190916_E() < before;
    }

    /** One tick of the held items: each main item's onUpdate, and Forge's onArmorTick for worn armour. */
    public void func_70429_k() {
        for (int i = 0; i < field_70462_a.size(); i++) {
            ItemStack stack = field_70462_a.get(i);
            if (!stack.func_190926_b()) stack.func_77973_b().func_77663_a(stack, field_70458_d.field_70170_p, field_70458_d, i, field_70461_c == i);
        }
        for (ItemStack stack : field_70460_b) {
            if (!stack.func_190926_b()) stack.func_77973_b().onArmorTick(field_70458_d.field_70170_p, field_70458_d, stack);
        }
    }

    private NonNullList<ItemStack> listOf(int index) {
        for (NonNullList<ItemStack> list : allInventories) {
            if (index < list.size()) return list;
            index -= list.size();
        }
        return null;
    }

    private int indexIn(int index) {
        for (NonNullList<ItemStack> list : allInventories) {
            if (index < list.size()) return index;
            index -= list.size();
        }
        return index;
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        NonNullList<ItemStack> list = listOf(index);
        return list == null ? ItemStack.field_190927_a : ItemStackHelper.func_188382_a(list, indexIn(index), count);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        NonNullList<ItemStack> list = listOf(index);
        if (list != null) list.set(indexIn(index), stack);
    }

    @Override
    public ItemStack func_70301_a(int index) {
        NonNullList<ItemStack> list = listOf(index);
        return list == null ? ItemStack.field_190927_a : list.get(indexIn(index));
    }

    @Override
    public int func_70302_i_() {
        return field_70462_a.size() + field_70460_b.size() + field_184439_c.size();
    }

    /** Throws every item out into the world and empties the inventory. */
    public void func_70436_m() {
        for (NonNullList<ItemStack> list : allInventories) {
            for (int i = 0; i < list.size(); i++) {
                ItemStack stack = list.get(i);
                if (!stack.func_190926_b()) {
                    field_70458_d.func_146097_a(stack, true, false);
                    list.set(i, ItemStack.field_190927_a);
                }
            }
        }
    }

    public void func_70437_b(ItemStack stack) {
        this.itemStack = stack;
    }

    public ItemStack func_70445_o() {
        return itemStack;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    /**
     * Does nothing here; the game's version increments a counter of inventory changes.
     */
    @Override
    public void func_70296_d() {
    }

    @Override
    public String func_70005_c_() {
        return "container.inventory";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TextComponentTranslation(func_70005_c_());
    }
}
