/*
 * A fixed-capacity fluid tank that passes each contents change to every listener added to it, in
 * the order they were added.
 */
package ic2.core.fluid;

import ic2.core.util.obj.ITankListener;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fluids.FluidTank;

/** A fluid tank that tells its listeners about every change. */
public class IC2Tank extends FluidTank {
    /**
     * Listeners are never removed, and one added twice is told twice.
     */
    final List<ITankListener> listeners = new ArrayList<>();

    public IC2Tank(int capacity) {
        super(capacity);
    }

    public void addListener(ITankListener listener) {
        this.listeners.add(listener);
    }

    public boolean hasRoom() {
        // False only once the amount reaches capacity; 999 of 1000 still has room.
        return this.getFluidAmount() < this.getCapacity();
    }

    @Override
    protected void onContentsChanged() {
        for (ITankListener listener : this.listeners) {
            listener.onTankChanged(this);
        }
    }
}
