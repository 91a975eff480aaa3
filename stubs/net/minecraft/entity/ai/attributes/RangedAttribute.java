// Stand-in for the game's net.minecraft.entity.ai.attributes.RangedAttribute (host): an attribute kept between bounds.
package net.minecraft.entity.ai.attributes;

import javax.annotation.Nullable;

public class RangedAttribute extends BaseAttribute {
    public RangedAttribute(@Nullable IAttribute parent, String unlocalizedName, double defaultValue, double minimumValue, double maximumValue) {
        super(parent, unlocalizedName, defaultValue);
    }
}
