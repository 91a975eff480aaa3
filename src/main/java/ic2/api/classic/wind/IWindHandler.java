package ic2.api.classic.wind;

import net.minecraft.util.math.BlockPos;

/** The wind of one world. */
public interface IWindHandler {
    /**
     * The wind along a rotor at the position: the horizontal facing index it faces and its angle
     * from straight up (90 for a horizontal rotor). Facing against the wind gives a negative value.
     */
    double getWindStrenght(BlockPos pos, int facing, float angle);

    double getMaxWind();
}
