// Stand-in for the game's net.minecraft.dispenser.IBehaviorDispenseItem (host): what dispensing an item does.
package net.minecraft.dispenser;

import net.minecraft.item.ItemStack;

public interface IBehaviorDispenseItem {
    ItemStack func_82482_a(IBlockSource source, ItemStack stack);
}
