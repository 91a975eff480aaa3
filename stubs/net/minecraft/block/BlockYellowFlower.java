// Stand-in for the game's net.minecraft.block.BlockYellowFlower (host): the dandelion.
package net.minecraft.block;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;

public class BlockYellowFlower extends BlockFlower {
    private static final PropertyEnum<EnumFlowerType> TYPE = typeProperty(EnumFlowerColor.YELLOW);

    @Override
    public EnumFlowerColor func_176495_j() {
        return EnumFlowerColor.YELLOW;
    }

    @Override
    public IProperty<EnumFlowerType> func_176494_l() {
        return TYPE;
    }
}
