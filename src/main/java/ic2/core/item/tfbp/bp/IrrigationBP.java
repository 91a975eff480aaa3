/*
 * A terraformer blueprint with icon 123, cost 3000 and range 60 that changes at most one surface
 * block per call.
 */
package ic2.core.item.tfbp.bp;

import ic2.core.platform.lang.storage.Ic2ItemLang;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFarmland;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Dry dirt turns to grass and farmland is wetted through. */
public class IrrigationBP extends TerraformLogicBase {

    public IrrigationBP() {
        super(Ic2ItemLang.tfbpIrrigation, 123, 3000, 60);
    }

    @Override
    public boolean terraform(ItemStack stack, World world, BlockPos pos) {
        BlockPos top = getSurface(world, pos);
        if (top == null) return false;
        IBlockState state = world.func_180495_p(top);
        Block block = state.func_177230_c();
        if (block == Blocks.field_150346_d) return world.func_175656_a(top, Blocks.field_150349_c.func_176223_P());
        // The block is written only while its BlockFarmland property is below 7, so a block
        // already at 7 gives false instead of a repeated write. The new state is built from the
        // old one, which keeps its other properties.
        return block == Blocks.field_150458_ak && state.func_177229_b(BlockFarmland.field_176531_a) < 7 && world.func_175656_a(top, state.func_177226_a(BlockFarmland.field_176531_a, 7));
    }
}
