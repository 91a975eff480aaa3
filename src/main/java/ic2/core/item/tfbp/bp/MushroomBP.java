/*
 * A terraformer blueprint with icon 127, cost 8000 and range 25 that replaces a matching surface
 * block. It returns false when getSurface finds nothing or when the block matches neither of the
 * two compared blocks.
 */
package ic2.core.item.tfbp.bp;

import ic2.core.platform.lang.storage.Ic2ItemLang;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Grass and dirt become mycelium. */
public class MushroomBP extends TerraformLogicBase {

    public MushroomBP() {
        super(Ic2ItemLang.tfbpMushroom, 127, 8000, 25);
    }

    @Override
    public boolean terraform(ItemStack stack, World world, BlockPos pos) {
        BlockPos top = getSurface(world, pos);
        if (top == null) return false;
        Block block = world.func_180495_p(top).func_177230_c();
        return (block == Blocks.field_150349_c || block == Blocks.field_150346_d) && world.func_175656_a(top, Blocks.field_150391_bh.func_176223_P());
    }
}
