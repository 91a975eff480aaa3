package ic2.api.classic.event;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

/** Asked by the foam sprayer before it foams a position and again before it places the foam. */
public class FoamEvent extends WorldEvent {
    public final BlockPos pos;

    public FoamEvent(World world, BlockPos pos) {
        super(world);
        this.pos = pos;
    }

    /** Whether a position may be foamed; a listener may claim it as a custom target and name its kind. */
    @Cancelable
    public static class Check extends FoamEvent {
        private boolean customTarget;
        private FoamResult result = FoamResult.Any;

        public Check(World world, BlockPos pos) {
            super(world, pos);
        }

        public void setCustomTarget(FoamResult result) {
            this.customTarget = true;
            this.result = result;
        }

        public boolean hasCustomTarget() {
            return this.customTarget;
        }

        public FoamResult getFoamResult() {
            return this.result;
        }
    }

    /** Before foam is placed; a listener that foams the position itself cancels it. */
    @Cancelable
    public static class Place extends FoamEvent {
        public Place(World world, BlockPos pos) {
            super(world, pos);
        }

        /** Whether a listener that cancelled the event still wants the foam placed; none in this program does. */
        public boolean hasFoamPlaceRequest() {
            return false;
        }
    }

    /** The kind of target; a spray spreads only over targets of the kind of its first one, unless that is Any. */
    public enum FoamResult {
        Any,
        Cable
    }
}
