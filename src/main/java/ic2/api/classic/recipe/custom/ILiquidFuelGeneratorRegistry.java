package ic2.api.classic.recipe.custom;

import java.util.Map;

import net.minecraftforge.fluids.Fluid;

/** Fluids the liquid fuel generator burns: how long a bucket lasts and the EU per tick. */
public interface ILiquidFuelGeneratorRegistry {
    BurnEntry getBurnEntry(Fluid fluid);

    Map<Fluid, BurnEntry> getBurnMap();

    interface BurnEntry {
        int getTicksLast();

        float getProduction();
    }
}
