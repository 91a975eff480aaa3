/*
 * Presents two tanks to outside callers as one fluid handler. Fills accept only water and go into
 * the water tank, while both drain methods take only from the steam tank. The tank properties list
 * the water tank's entries first, then the steam tank's, and are built on first request and cached
 * after that.
 */
package ic2.core.fluid;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidTankProperties;

public class FluidHandlerSteamReactor implements IFluidHandler
{
    FluidTank water;
    FluidTank steam;

    IFluidTankProperties[] props;

    public FluidHandlerSteamReactor(FluidTank water, FluidTank steam)
    {
        this.water = water;
        this.steam = steam;
    }

    @Override
    public IFluidTankProperties[] getTankProperties()
    {
        // The array is built once and then reused, so it keeps the property objects the two tanks
        // returned on that first call.
        if(props == null)
        {
            List<IFluidTankProperties> propList = new ArrayList<IFluidTankProperties>();
            propList.addAll(Arrays.<IFluidTankProperties>asList(water.getTankProperties()));
            propList.addAll(Arrays.<IFluidTankProperties>asList(steam.getTankProperties()));
            props = propList.toArray(new IFluidTankProperties[propList.size()]);
        }

        return props;
    }

    @Override
    public int fill(FluidStack resource, boolean doFill)
    {
        // Any other fluid is refused with 0 accepted, so steam or anything else can never be
        // pushed into either tank from outside.
        if(resource.getFluid() != FluidRegistry.WATER)
            return 0;
        return water.fill(resource, doFill);
    }

    @Nullable
    @Override
    public FluidStack drain(FluidStack resource, boolean doDrain)
    {
        // The drain always goes to the steam tank, even if the requested fluid is water, so the
        // water tank can never be emptied through this handler.
        return steam.drain(resource, doDrain);
    }

    @Nullable
    @Override
    public FluidStack drain(int maxDrain, boolean doDrain)
    {
        return steam.drain(maxDrain, doDrain);
    }
}
