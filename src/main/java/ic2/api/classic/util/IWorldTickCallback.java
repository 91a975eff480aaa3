package ic2.api.classic.util;

import net.minecraft.util.ActionResult;
import net.minecraft.world.World;

/**
 * Work run on a later tick of a world. The result tells what follows: PASS runs it again after
 * the number of ticks it carries; SUCCESS and FAIL end it.
 */
public interface IWorldTickCallback {
    ActionResult<Integer> tickCallback(World world);
}
