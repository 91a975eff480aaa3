// Stand-in for the game's net.minecraft.tileentity.TileEntityFurnace (host): only the burn time of a fuel stack, for the
// fuels the host has (coal, coal block, blaze rod, sticks, wooden blocks).
package net.minecraft.tileentity;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class TileEntityFurnace {
    public static int func_145952_a(ItemStack stack) {
        if (stack.func_190926_b()) return 0;
        Item item = stack.func_77973_b();
        Block block = Block.func_149634_a(item);
        if (block != Blocks.field_150350_a) {
            if (block.func_176223_P().func_185904_a() == Material.field_151575_d) return 300;
            return "coal_block".equals(block.getRegistryName().func_110623_a()) ? 16000 : 0;
        }
        if (item == Items.field_151044_h) return 1600;
        if (item == Items.field_151072_bj) return 2400;
        if (item == Items.field_151055_y) return 100;
        return 0;
    }
}
