// Stand-in for the game's net.minecraft.inventory.Container (host): the slots a player works with while a GUI is open,
// the clicks on them (pick up / place / split, shift-click, hotbar swap, creative clone, throw, collect all; drag
// painting is not done here) and the change report to listeners.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public abstract class Container {
    public NonNullList<ItemStack> field_75153_a = NonNullList.func_191196_a();
    public List<Slot> field_75151_b = new ArrayList<>();
    public int field_75152_c;
    protected List<IContainerListener> field_75149_d = new ArrayList<>();

    /**
     * Leaves the slot's slotNumber untouched; the game's version first sets it to the slot's index
     * in the list.
     */
    protected Slot func_75146_a(Slot slot) {
        field_75151_b.add(slot);
        field_75153_a.add(ItemStack.field_190927_a);
        return slot;
    }

    public void func_75132_a(IContainerListener listener) {
        if (field_75149_d.contains(listener)) throw new IllegalArgumentException("Listener already listening");
        field_75149_d.add(listener);
        listener.func_71110_a(this, func_75138_a());
        func_75142_b();
    }

    public NonNullList<ItemStack> func_75138_a() {
        NonNullList<ItemStack> list = NonNullList.func_191196_a();
        for (Slot slot : field_75151_b) list.add(slot.func_75211_c());
        return list;
    }

    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack current = field_75151_b.get(i).func_75211_c();
            if (!ItemStack.func_77989_b(field_75153_a.get(i), current)) {
                ItemStack copy = current.func_190926_b() ? ItemStack.field_190927_a : current.func_77946_l();
                field_75153_a.set(i, copy);
                for (IContainerListener listener : field_75149_d) listener.func_71111_a(this, i, copy);
            }
        }
    }

    public Slot func_75139_a(int index) {
        return field_75151_b.get(index);
    }

    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = field_75151_b.get(index);
        return slot != null ? slot.func_75211_c() : ItemStack.field_190927_a;
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    public void func_75134_a(EntityPlayer player) {
        InventoryPlayer inventory = player.field_71071_by;
        if (!inventory.func_70445_o().func_190926_b()) {
            player.func_71019_a(inventory.func_70445_o(), false);
            inventory.func_70437_b(ItemStack.field_190927_a);
        }
    }

    public void func_75130_a(IInventory inventory) {
        func_75142_b();
    }

    public void func_75141_a(int slotId, ItemStack stack) {
        func_75139_a(slotId).func_75215_d(stack);
    }

    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, EntityPlayer player) {
        InventoryPlayer inventory = player.field_71071_by;
        ItemStack result = ItemStack.field_190927_a;
        if ((clickType == ClickType.PICKUP || clickType == ClickType.QUICK_MOVE) && (dragType == 0 || dragType == 1)) {
            if (slotId == -999) {
                ItemStack held = inventory.func_70445_o();
                if (!held.func_190926_b()) {
                    if (dragType == 0) {
                        player.func_71019_a(held, true);
                        inventory.func_70437_b(ItemStack.field_190927_a);
                    } else {
                        player.func_71019_a(held.func_77979_a(1), true);
                    }
                }
            } else if (clickType == ClickType.QUICK_MOVE) {
                if (slotId < 0) return ItemStack.field_190927_a;
                Slot slot = field_75151_b.get(slotId);
                if (slot == null || !slot.func_82869_a(player)) return ItemStack.field_190927_a;
                for (ItemStack moved = func_82846_b(player, slotId); !moved.func_190926_b() && ItemStack.func_179545_c(slot.func_75211_c(), moved); moved = func_82846_b(player, slotId)) {
                    result = moved.func_77946_l();
                }
            } else {
                if (slotId < 0) return ItemStack.field_190927_a;
                Slot slot = field_75151_b.get(slotId);
                if (slot != null) {
                    result = pickUpOrPlace(slot, dragType, player, inventory);
                    slot.func_75218_e();
                }
            }
        } else if (clickType == ClickType.SWAP && dragType >= 0 && dragType < 9) {
            swapWithHotbar(field_75151_b.get(slotId), dragType, player, inventory);
        } else if (clickType == ClickType.CLONE && player.field_71075_bZ.field_75098_d && inventory.func_70445_o().func_190926_b() && slotId >= 0) {
            Slot slot = field_75151_b.get(slotId);
            if (slot != null && slot.func_75216_d()) {
                ItemStack clone = slot.func_75211_c().func_77946_l();
                clone.func_190920_e(clone.func_77976_d());
                inventory.func_70437_b(clone);
            }
        } else if (clickType == ClickType.THROW && inventory.func_70445_o().func_190926_b() && slotId >= 0) {
            Slot slot = field_75151_b.get(slotId);
            if (slot != null && slot.func_75216_d() && slot.func_82869_a(player)) {
                ItemStack thrown = slot.func_75209_a(dragType == 0 ? 1 : slot.func_75211_c().func_190916_E());
                slot.func_190901_a(player, thrown);
                player.func_71019_a(thrown, true);
            }
        } else if (clickType == ClickType.PICKUP_ALL && slotId >= 0) {
            collectAll(field_75151_b.get(slotId), dragType, player, inventory);
        }
        return result;
    }

    private ItemStack pickUpOrPlace(Slot slot, int dragType, EntityPlayer player, InventoryPlayer inventory) {
        ItemStack inSlot = slot.func_75211_c();
        ItemStack held = inventory.func_70445_o();
        ItemStack result = inSlot.func_190926_b() ? ItemStack.field_190927_a : inSlot.func_77946_l();
        if (inSlot.func_190926_b()) {
            if (!held.func_190926_b() && slot.func_75214_a(held)) {
                int amount = Math.min(dragType == 0 ? held.func_190916_E() : 1, slot.func_178170_b(held));
                slot.func_75215_d(held.func_77979_a(amount));
            }
        } else if (slot.func_82869_a(player)) {
            if (held.func_190926_b()) {
                int amount = dragType == 0 ? inSlot.func_190916_E() : (inSlot.func_190916_E() + 1) / 2;
                inventory.func_70437_b(slot.func_75209_a(amount));
                if (inSlot.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
                slot.func_190901_a(player, inventory.func_70445_o());
            } else if (slot.func_75214_a(held)) {
                if (sameKind(inSlot, held)) {
                    int amount = dragType == 0 ? held.func_190916_E() : 1;
                    amount = Math.min(amount, slot.func_178170_b(held) - inSlot.func_190916_E());
                    amount = Math.min(amount, held.func_77976_d() - inSlot.func_190916_E());
                    if (amount > 0) {
                        held.func_190918_g(amount);
                        inSlot.func_190917_f(amount);
                    }
                } else if (held.func_190916_E() <= slot.func_178170_b(held)) {
                    slot.func_75215_d(held);
                    inventory.func_70437_b(inSlot);
                }
            } else if (held.func_77976_d() > 1 && sameKind(inSlot, held)) {
                int amount = inSlot.func_190916_E();
                if (amount + held.func_190916_E() <= held.func_77976_d()) {
                    held.func_190917_f(amount);
                    if (slot.func_75209_a(amount).func_190926_b() || inSlot.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
                    slot.func_190901_a(player, inventory.func_70445_o());
                }
            }
        }
        return result;
    }

    private void swapWithHotbar(Slot slot, int hotbarSlot, EntityPlayer player, InventoryPlayer inventory) {
        ItemStack hotbar = inventory.func_70301_a(hotbarSlot);
        ItemStack inSlot = slot.func_75211_c();
        if (hotbar.func_190926_b() && inSlot.func_190926_b()) return;
        if (hotbar.func_190926_b()) {
            if (slot.func_82869_a(player)) {
                inventory.func_70299_a(hotbarSlot, inSlot);
                slot.func_75215_d(ItemStack.field_190927_a);
                slot.func_190901_a(player, inSlot);
            }
        } else if (inSlot.func_190926_b()) {
            if (slot.func_75214_a(hotbar)) {
                int limit = slot.func_178170_b(hotbar);
                slot.func_75215_d(hotbar.func_190916_E() > limit ? hotbar.func_77979_a(limit) : hotbar);
                if (hotbar.func_190926_b() || slot.func_75211_c() == hotbar) inventory.func_70299_a(hotbarSlot, ItemStack.field_190927_a);
            }
        } else if (slot.func_82869_a(player) && slot.func_75214_a(hotbar)) {
            int limit = slot.func_178170_b(hotbar);
            if (hotbar.func_190916_E() > limit) {
                slot.func_75215_d(hotbar.func_77979_a(limit));
                slot.func_190901_a(player, inSlot);
                if (!inventory.func_70441_a(inSlot)) player.func_71019_a(inSlot, true);
            } else {
                slot.func_75215_d(hotbar);
                inventory.func_70299_a(hotbarSlot, inSlot);
                slot.func_190901_a(player, inSlot);
            }
        }
    }

    /**
     * Takes from any matching slot; the game also asks canMergeSlot, so a container can keep a
     * slot such as a crafting result out of the gathering.
     */
    private void collectAll(Slot clicked, int dragType, EntityPlayer player, InventoryPlayer inventory) {
        ItemStack held = inventory.func_70445_o();
        if (held.func_190926_b() || (clicked != null && clicked.func_75216_d() && clicked.func_82869_a(player))) return;
        int start = dragType == 0 ? 0 : field_75151_b.size() - 1;
        int step = dragType == 0 ? 1 : -1;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = start; i >= 0 && i < field_75151_b.size() && held.func_190916_E() < held.func_77976_d(); i += step) {
                Slot slot = field_75151_b.get(i);
                ItemStack stack = slot.func_75211_c();
                if (slot.func_75216_d() && sameKind(stack, held) && slot.func_82869_a(player) && (pass != 0 || stack.func_190916_E() != stack.func_77976_d())) {
                    int amount = Math.min(held.func_77976_d() - held.func_190916_E(), stack.func_190916_E());
                    ItemStack taken = slot.func_75209_a(amount);
                    held.func_190917_f(amount);
                    if (taken.func_190926_b() || stack.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
                    slot.func_190901_a(player, taken);
                }
            }
        }
        func_75142_b();
    }

    private static boolean sameKind(ItemStack a, ItemStack b) {
        return a.func_77973_b() == b.func_77973_b() && (!a.func_77981_g() || a.func_77960_j() == b.func_77960_j()) && ItemStack.func_77970_a(a, b);
    }

    /** Moves the stack into the slots from start (inclusive) to end (exclusive): first onto equal stacks, then into empty slots. */
    protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        boolean moved = false;
        if (stack.func_77985_e()) {
            for (int i = reverseDirection ? endIndex - 1 : startIndex; !stack.func_190926_b() && (reverseDirection ? i >= startIndex : i < endIndex); i += reverseDirection ? -1 : 1) {
                Slot slot = field_75151_b.get(i);
                ItemStack inSlot = slot.func_75211_c();
                if (!inSlot.func_190926_b() && sameKind(stack, inSlot)) {
                    int limit = Math.min(slot.func_178170_b(stack), stack.func_77976_d());
                    int total = inSlot.func_190916_E() + stack.func_190916_E();
                    if (total <= limit) {
                        stack.func_190920_e(0);
                        inSlot.func_190920_e(total);
                        slot.func_75218_e();
                        moved = true;
                    } else if (inSlot.func_190916_E() < limit) {
                        stack.func_190918_g(limit - inSlot.func_190916_E());
                        inSlot.func_190920_e(limit);
                        slot.func_75218_e();
                        moved = true;
                    }
                }
            }
        }
        if (!stack.func_190926_b()) {
            for (int i = reverseDirection ? endIndex - 1 : startIndex; reverseDirection ? i >= startIndex : i < endIndex; i += reverseDirection ? -1 : 1) {
                Slot slot = field_75151_b.get(i);
                if (slot.func_75211_c().func_190926_b() && slot.func_75214_a(stack)) {
                    int limit = slot.func_178170_b(stack);
                    slot.func_75215_d(stack.func_77979_a(Math.min(stack.func_190916_E(), limit)));
                    slot.func_75218_e();
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }
}
