package ic2.core.block.machine.high.logic.terraformer;

import ic2.api.item.ITerraformingBP;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** How a terraformer picks the spots its blueprint changes. */
public interface ITerraformerLogic {
    void reset();

    boolean canRun();

    /** One attempt around the terraformer at pos; true when the blueprint changed something. */
    boolean work(World world, BlockPos pos, ItemStack bluePrint, ITerraformingBP bp);
}
