// Stand-in for the game's net.minecraft.entity.MultiPartEntityPart (host): one part of a multi-part entity.
package net.minecraft.entity;

public class MultiPartEntityPart extends Entity {
    public final IEntityMultiPart field_70259_a;
    public final String field_146032_b;

    public MultiPartEntityPart(IEntityMultiPart parent, String partName, float width, float height) {
        super(parent.func_82194_d());
        func_70105_a(width, height);
        this.field_70259_a = parent;
        this.field_146032_b = partName;
    }

    @Override
    public boolean func_70067_L() {
        return true;
    }
}
