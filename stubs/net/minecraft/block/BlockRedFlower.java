// Stand-in for the game's net.minecraft.block.BlockRedFlower (host): the poppy and the other flowers, kind = meta.
package net.minecraft.block;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;

public class BlockRedFlower extends BlockFlower {
    private static final PropertyEnum<EnumFlowerType> TYPE = typeProperty(EnumFlowerColor.RED);

    @Override
    public EnumFlowerColor func_176495_j() {
        return EnumFlowerColor.RED;
    }

    @Override
    public IProperty<EnumFlowerType> func_176494_l() {
        return TYPE;
    }
}
