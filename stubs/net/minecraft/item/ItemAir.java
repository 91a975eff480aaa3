// Stand-in for the game's net.minecraft.item.ItemAir (host): the item of an empty stack, belonging to the air block.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemAir extends Item {
    private final Block block;

    public ItemAir(Block block) {
        this.block = block;
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return block.func_149739_a();
    }

    @Override
    public String func_77658_a() {
        return block.func_149739_a();
    }
}
