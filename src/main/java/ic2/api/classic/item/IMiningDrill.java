/*
 * Lets a miner ask a drill stack for its extra speed and energy cost and whether it can mine at
 * all or mine a given block. useDrill records a use.
 */
package ic2.api.classic.item;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/** A drill a miner can work with. */
public interface IMiningDrill {
    boolean isBasicDrill(ItemStack drill);

    int getExtraSpeed(ItemStack drill);

    int getExtraEnergyCost(ItemStack drill);

    void useDrill(ItemStack drill);

    boolean canMine(ItemStack drill);

    boolean canMineBlock(ItemStack drill, IBlockState state, IBlockAccess access, BlockPos pos);
}
