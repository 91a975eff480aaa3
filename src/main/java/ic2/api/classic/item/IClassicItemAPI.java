package ic2.api.classic.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Looks up the mod's stacks and block states by name and optional variant, for other mods.
 */
public interface IClassicItemAPI {
    IBlockState getBlockState(String name, String variant);

    ItemStack getItemStack(String name, String variant);

    Block getBlock(String name);

    Item getItem(String name);
}
