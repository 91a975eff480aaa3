/*
 * A terraformer blueprint with icon 122, cost 4000 and range 40. Each call reads the top block of
 * the target column and changes at most one block, then returns whether the world accepted that
 * change.
 */
package ic2.core.item.tfbp.bp;

import ic2.core.platform.lang.storage.Ic2ItemLang;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Sand becomes dirt, dirt becomes grass, and flowers grow on free grass. */
public class CultivatedBP extends TerraformLogicBase {

    public CultivatedBP() {
        super(Ic2ItemLang.tfbpCultivated, 122, 4000, 40);
    }

    @Override
    public boolean terraform(ItemStack stack, World world, BlockPos pos) {
        BlockPos top = getSurface(world, pos);
        if (top == null) return false;
        Block block = world.func_180495_p(top).func_177230_c();
        if (block == Blocks.field_150354_m) return world.func_175656_a(top, Blocks.field_150346_d.func_176223_P());
        if (block == Blocks.field_150346_d) return world.func_175656_a(top, Blocks.field_150349_c.func_176223_P());
        // This last case places a block on the space above the surface instead of replacing the
        // surface. A surface that matches none of the three compared blocks gives false.
        return block == Blocks.field_150349_c && world.func_175656_a(top.func_177984_a(), Blocks.field_150327_N.func_176223_P());
    }
}
