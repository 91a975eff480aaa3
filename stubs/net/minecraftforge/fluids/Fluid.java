// Stand-in for Forge's net.minecraftforge.fluids.Fluid (host): a kind of fluid with its name and textures.
package net.minecraftforge.fluids;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;

/**
 * Only a name, a translation key and two textures are kept; Forge's Fluid also has density,
 * temperature, viscosity, luminosity, gaseousness and a fluid block.
 */
public class Fluid {
    protected final String fluidName;
    protected final String unlocalizedName;
    protected final ResourceLocation still;
    protected final ResourceLocation flowing;

    public Fluid(String fluidName, ResourceLocation still, ResourceLocation flowing) {
        this.fluidName = fluidName.toLowerCase(java.util.Locale.ENGLISH);
        this.unlocalizedName = fluidName;
        this.still = still;
        this.flowing = flowing;
    }

    public final String getName() {
        return fluidName;
    }

    public String getLocalizedName(FluidStack stack) {
        return I18n.func_74838_a(getUnlocalizedName());
    }

    public String getUnlocalizedName(FluidStack stack) {
        return getUnlocalizedName();
    }

    public String getUnlocalizedName() {
        return "fluid." + unlocalizedName;
    }

    public ResourceLocation getStill() {
        return still;
    }

    public ResourceLocation getFlowing() {
        return flowing;
    }

    @Override
    public String toString() {
        return "Fluid{" + fluidName + "}";
    }
}
