/*
 * Picks a random target around the machine and hands it to the blueprint's terraform call,
 * remembering the last successful target so later tries cluster near it. A failure clears that
 * anchor and widens the next search around the machine position.
 */
package ic2.core.block.machine.high.logic.terraformer;

import ic2.api.item.ITerraformingBP;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class OldTerraformLogic implements ITerraformerLogic {

    BlockPos lastPos;
    int failedAttempts = 0;

    @Override
    public void reset() {
        lastPos = null;
        failedAttempts = 0;
    }

    @Override
    public boolean canRun() {
        return true;
    }

    @Override
    public boolean work(World world, BlockPos pos, ItemStack bluePrint, ITerraformingBP bp) {
        int range = 1;
        BlockPos nextPos;
        // With an anchor, offsets come from a tenth of the blueprint range, e.g. range 50 gives
        // offsets from -5 to 5 on each of the first and third coordinates, while the second is
        // copied.
        if (lastPos != null) {
            range = bp.getRange(bluePrint) / 10;
            int x = -world.field_73012_v.nextInt(range + 1) + world.field_73012_v.nextInt(range + 1);
            int z = -world.field_73012_v.nextInt(range + 1) + world.field_73012_v.nextInt(range + 1);
            nextPos = new BlockPos(lastPos.func_177958_n() + x, lastPos.func_177956_o(), lastPos.func_177952_p() + z);
        } else {
            // The failure count is clamped to 4 so the factor (failedAttempts + 1) / 5 tops out at
            // the full range; e.g. range 50 gives 10 after no failures and 50 after four or more.
            if (failedAttempts > 4) {
                failedAttempts = 4;
            }
            range = bp.getRange(bluePrint) * (failedAttempts + 1) / 5;
            // Subtracting one nextInt(range + 1) draw from another yields an offset from -range to
            // range, with values near zero more likely.
            int x = -world.field_73012_v.nextInt(range + 1) + world.field_73012_v.nextInt(range + 1);
            int z = -world.field_73012_v.nextInt(range + 1) + world.field_73012_v.nextInt(range + 1);
            nextPos = new BlockPos(pos.func_177958_n() + x, pos.func_177956_o(), pos.func_177952_p() + z);
        }
        if (bp.terraform(bluePrint, world, nextPos)) {
            failedAttempts = 0;
            lastPos = nextPos;
            return true;
        } else {
            failedAttempts++;
            lastPos = null;
            return false;
        }
    }
}
