// Stand-in for the game's net.minecraft.entity.passive.EntitySheep (host): a sheep with its fleece colour.
package net.minecraft.entity.passive;

import net.minecraft.item.EnumDyeColor;
import net.minecraft.world.World;

public class EntitySheep extends EntityAnimal {
    private EnumDyeColor fleeceColor = EnumDyeColor.WHITE;

    public EntitySheep(World world) {
        super(world);
        func_70105_a(0.9F, 1.3F);
    }

    public EnumDyeColor func_175509_cj() {
        return fleeceColor;
    }

    public void func_175512_b(EnumDyeColor color) {
        this.fleeceColor = color;
    }
}
