// Stand-in for the game's net.minecraft.block.BlockFlower (host): a one-block flower; the flower kind is the meta within
// its colour group (yellow or red flower block).
package net.minecraft.block;

import com.google.common.base.Predicate;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

public abstract class BlockFlower extends BlockBush {
    protected BlockFlower() {
        func_180632_j(func_176223_P().func_177226_a(func_176494_l(), func_176495_j() == EnumFlowerColor.RED ? EnumFlowerType.POPPY : EnumFlowerType.DANDELION));
    }

    public abstract EnumFlowerColor func_176495_j();

    public abstract IProperty<EnumFlowerType> func_176494_l();

    protected static PropertyEnum<EnumFlowerType> typeProperty(final EnumFlowerColor color) {
        return PropertyEnum.func_177708_a("type", EnumFlowerType.class, new Predicate<EnumFlowerType>() {
            @Override
            public boolean apply(EnumFlowerType type) {
                return type.func_176964_a() == color;
            }
        });
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, func_176494_l());
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        for (EnumFlowerType type : func_176494_l().func_177700_c()) {
            if (type.func_176968_b() == meta) return func_176223_P().func_177226_a(func_176494_l(), type);
        }
        return func_176223_P();
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(func_176494_l()).func_176968_b();
    }

    @Override
    public int func_180651_a(IBlockState state) {
        return func_176201_c(state);
    }

    public enum EnumFlowerColor {
        YELLOW, RED
    }

    public enum EnumFlowerType implements IStringSerializable {
        DANDELION(EnumFlowerColor.YELLOW, 0), POPPY(EnumFlowerColor.RED, 0), BLUE_ORCHID(EnumFlowerColor.RED, 1), ALLIUM(EnumFlowerColor.RED, 2),
        HOUSTONIA(EnumFlowerColor.RED, 3), RED_TULIP(EnumFlowerColor.RED, 4), ORANGE_TULIP(EnumFlowerColor.RED, 5), WHITE_TULIP(EnumFlowerColor.RED, 6),
        PINK_TULIP(EnumFlowerColor.RED, 7), OXEYE_DAISY(EnumFlowerColor.RED, 8);

        private final EnumFlowerColor color;
        private final int meta;

        EnumFlowerType(EnumFlowerColor color, int meta) {
            this.color = color;
            this.meta = meta;
        }

        public EnumFlowerColor func_176964_a() {
            return color;
        }

        public int func_176968_b() {
            return meta;
        }

        @Override
        public String func_176610_l() {
            return name().toLowerCase(java.util.Locale.ROOT);
        }
    }
}
