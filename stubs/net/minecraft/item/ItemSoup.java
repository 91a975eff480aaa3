// Stand-in for the game's net.minecraft.item.ItemSoup (host): a bowl of food; one to a stack, the bowl is left over.
package net.minecraft.item;

public class ItemSoup extends ItemFood {
    public ItemSoup(int healAmount) {
        super(healAmount, false);
        func_77625_d(1);
    }
}
