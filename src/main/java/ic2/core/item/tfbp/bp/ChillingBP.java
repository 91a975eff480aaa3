/*
 * A blueprint that changes the top block of a column from one block to another. The base
 * constructor gets name, icon 124, cost 2000 and range 50.
 */
package ic2.core.item.tfbp.bp;

import ic2.core.platform.lang.storage.Ic2ItemLang;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Water freezes to ice. */
public class ChillingBP extends TerraformLogicBase {

    public ChillingBP() {
        super(Ic2ItemLang.tfbpChilling, 124, 2000, 50);
    }

    @Override
    public boolean terraform(ItemStack stack, World world, BlockPos pos) {
        // No surface found means no work is done.
        BlockPos top = getSurface(world, pos);
        if (top == null) return false;
        Block block = world.func_180495_p(top).func_177230_c();
        // Places the new block only when the surface holds the block it replaces, and reports
        // whether setting the state succeeded.
        return block == Blocks.field_150355_j && world.func_175656_a(top, Blocks.field_150432_aD.func_176223_P());
    }
}
