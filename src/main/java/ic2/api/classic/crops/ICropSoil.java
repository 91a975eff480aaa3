package ic2.api.classic.crops;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A block under the farmland that adds to the crop's nutrients and humidity.
 */
public interface ICropSoil {
    int getNutrientEffect(World world, BlockPos pos);

    int getHumidityEffect(World world, BlockPos pos);
}
