package ic2.api.classic.crops;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A block a crop stick may stand on, with the nutrients and humidity it gives.
 */
public interface IFarmland {
    int getHumidity(World world, BlockPos pos);

    int getNutrients(World world, BlockPos pos);
}
