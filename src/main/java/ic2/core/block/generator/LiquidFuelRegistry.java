/*
 * Maps each fuel fluid to a fixed burn entry of ticks and production. Adding the same fluid again
 * replaces its earlier entry, and a lookup for a fluid that was never added returns null.
 * getBurnMap returns the backing map itself, so changes made through it reach later lookups.
 */
package ic2.core.block.generator;

import ic2.api.classic.recipe.custom.ILiquidFuelGeneratorRegistry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.fluids.Fluid;

/** The liquid fuel generator's fuels: how many ticks a bucket burns and the EU per tick. */
public class LiquidFuelRegistry implements ILiquidFuelGeneratorRegistry {
    /**
     * LinkedHashMap keeps the fuels in the order they were added whenever the map is walked.
     */
    private final Map<Fluid, BurnEntry> entries = new LinkedHashMap<>();

    public void addEntry(Fluid fluid, int ticksLast, float production) {
        this.entries.put(fluid, new Entry(ticksLast, production));
    }

    @Override
    public BurnEntry getBurnEntry(Fluid fluid) {
        return this.entries.get(fluid);
    }

    @Override
    public Map<Fluid, BurnEntry> getBurnMap() {
        return this.entries;
    }

    /**
     * Both values are final and set only in the constructor.
     */
    static class Entry implements BurnEntry {
        final int ticksLast;
        final float production;

        Entry(int ticksLast, float production) {
            this.ticksLast = ticksLast;
            this.production = production;
        }

        @Override
        public int getTicksLast() {
            return this.ticksLast;
        }

        @Override
        public float getProduction() {
            return this.production;
        }
    }
}
