// Stand-in for the game's net.minecraft.client.renderer.block.model.ModelResourceLocation (host): a model's location
// with its variant, written "domain:path#variant".
package net.minecraft.client.renderer.block.model;

import java.util.Locale;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    /**
     * Has no getter here, unlike the game's getVariant; only equals, hashCode and toString read
     * it.
     */
    private final String variant;

    public ModelResourceLocation(String pathIn, String variantIn) {
        super(pathIn);
        this.variant = variantIn.toLowerCase(Locale.ROOT);
    }

    public ModelResourceLocation(ResourceLocation location, String variantIn) {
        this(location.toString(), variantIn);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ModelResourceLocation && super.equals(other) && variant.equals(((ModelResourceLocation) other).variant);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + variant.hashCode();
    }

    @Override
    public String toString() {
        return super.toString() + "#" + variant;
    }
}
