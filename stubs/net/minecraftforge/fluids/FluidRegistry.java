// Stand-in for Forge's net.minecraftforge.fluids.FluidRegistry (host): fluids by name, water and lava registered from
// the start.
package net.minecraftforge.fluids;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/**
 * Only maps names to fluids; Forge's registry also hands out numeric fluid IDs, links fluid blocks
 * and tracks universal-bucket fluids.
 */
public class FluidRegistry {
    private static final Map<String, Fluid> FLUIDS = new LinkedHashMap<>();

    public static final Fluid WATER = new Fluid("water", new ResourceLocation("blocks/water_still"), new ResourceLocation("blocks/water_flow")) {
        @Override
        public String getLocalizedName(FluidStack stack) {
            return net.minecraft.util.text.translation.I18n.func_74838_a("tile.water.name");
        }
    };

    public static final Fluid LAVA = new Fluid("lava", new ResourceLocation("blocks/lava_still"), new ResourceLocation("blocks/lava_flow")) {
        @Override
        public String getLocalizedName(FluidStack stack) {
            return net.minecraft.util.text.translation.I18n.func_74838_a("tile.lava.name");
        }
    };

    static {
        registerFluid(WATER);
        registerFluid(LAVA);
    }

    /** Registers the fluid under its name; false if the name is taken. */
    public static boolean registerFluid(Fluid fluid) {
        if (FLUIDS.containsKey(fluid.getName())) return false;
        FLUIDS.put(fluid.getName(), fluid);
        return true;
    }

    public static Fluid getFluid(String fluidName) {
        return fluidName == null ? null : FLUIDS.get(fluidName);
    }
}
