// Stand-in for the game's net.minecraft.entity.ai.attributes.BaseAttribute (host): an attribute's name.
package net.minecraft.entity.ai.attributes;

import javax.annotation.Nullable;

public abstract class BaseAttribute implements IAttribute {
    private final String unlocalizedName;

    /**
     * Drops parent and default, and accepts a null name, which the game's rejects.
     */
    protected BaseAttribute(@Nullable IAttribute parent, String unlocalizedName, double defaultValue) {
        this.unlocalizedName = unlocalizedName;
    }

    @Override
    public String func_111108_a() {
        return unlocalizedName;
    }

    @Override
    public int hashCode() {
        return unlocalizedName.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof IAttribute && unlocalizedName.equals(((IAttribute) obj).func_111108_a());
    }
}
