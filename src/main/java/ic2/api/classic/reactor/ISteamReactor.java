package ic2.api.classic.reactor;

import ic2.api.reactor.IReactor;

import net.minecraftforge.fluids.FluidTank;

/** A reactor that turns water into steam instead of making EU. */
public interface ISteamReactor extends IReactor {
    FluidTank getWaterTank();

    FluidTank getSteamTank();
}
