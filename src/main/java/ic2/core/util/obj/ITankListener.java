package ic2.core.util.obj;

import net.minecraftforge.fluids.IFluidTank;

/** Told when a tank's contents change. */
public interface ITankListener {
    void onTankChanged(IFluidTank tank);
}
