package ic2.core.item.tfbp.bp;

import ic2.core.platform.lang.storage.Ic2ItemLang;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Levels the column to the terraformer's height: the top block above it is removed, a gap below it is filled with dirt. */
public class FlatificationBP extends TerraformLogicBase {

    public FlatificationBP() {
        super(Ic2ItemLang.tfbpFlatification, 126, 4000, 40);
    }

    @Override
    public boolean terraform(ItemStack stack, World world, BlockPos pos) {
        BlockPos top = getSurface(world, pos);
        if (top == null) return false;
        if (top.func_177956_o() > pos.func_177956_o()) return world.func_175698_g(top);
        return top.func_177956_o() < pos.func_177956_o() && world.func_175656_a(top.func_177984_a(), Blocks.field_150346_d.func_176223_P());
    }
}
