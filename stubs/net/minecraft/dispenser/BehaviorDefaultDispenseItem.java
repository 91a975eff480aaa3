// Stand-in for the game's net.minecraft.dispenser.BehaviorDefaultDispenseItem (host): by default one item is thrown out
// in front of the dispenser as an item entity; then the sound and particles (nothing in this host).
package net.minecraft.dispenser;

import net.minecraft.block.BlockDispenser;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;

public class BehaviorDefaultDispenseItem implements IBehaviorDispenseItem {
    @Override
    public final ItemStack func_82482_a(IBlockSource source, ItemStack stack) {
        ItemStack result = func_82487_b(source, stack);
        func_82485_a(source);
        func_82489_a(source, source.func_189992_e().func_177229_b(BlockDispenser.field_176441_a));
        return result;
    }

    protected ItemStack func_82487_b(IBlockSource source, ItemStack stack) {
        IPosition position = BlockDispenser.func_149939_a(source);
        ItemStack thrown = stack.func_77979_a(1);
        EntityItem item = new EntityItem(source.func_82618_k(), position.func_82615_a(), position.func_82617_b() - 0.15625D, position.func_82616_c(), thrown);
        source.func_82618_k().func_72838_d(item);
        return stack;
    }

    protected void func_82485_a(IBlockSource source) {
    }

    protected void func_82489_a(IBlockSource source, EnumFacing facing) {
    }
}
