/*
 * A terraformer blueprint with icon 125, cost 2500 and range 40. It reads only the topmost block
 * that getSurface finds, alters at most one block per call and returns the result of that world
 * call.
 */
package ic2.core.item.tfbp.bp;

import ic2.core.platform.lang.storage.Ic2ItemLang;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Plants wither away, ice melts, and grass, dirt and farmland turn to sand. */
public class DesertificationBP extends TerraformLogicBase {

    public DesertificationBP() {
        super(Ic2ItemLang.tfbpDesertification, 125, 2500, 40);
    }

    @Override
    public boolean terraform(ItemStack stack, World world, BlockPos pos) {
        BlockPos top = getSurface(world, pos);
        if (top == null) return false;
        Block block = world.func_180495_p(top).func_177230_c();
        // Any BlockBush subtype is caught here, before the exact block comparisons below.
        if (block instanceof BlockBush) return world.func_175698_g(top);
        if (block == Blocks.field_150432_aD) return world.func_175656_a(top, Blocks.field_150355_j.func_176223_P());
        if (block == Blocks.field_150349_c || block == Blocks.field_150346_d || block == Blocks.field_150458_ak) return world.func_175656_a(top, Blocks.field_150354_m.func_176223_P());
        // Any other surface block gives false, so no change is reported.
        return false;
    }
}
