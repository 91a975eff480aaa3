/*
 * Defines the iron fence, a thin pole block with iron material, hardness 5, metal sounds and a
 * translation key set at construction. Once booted, onLoad publishes its default state and an item
 * stack in the shared registries, where other code, such as the iron scaffold's upgrade item,
 * reads them. Both shape queries answer false, so the pole is not treated as a full or opaque
 * cube.
 */
package ic2.core.block.misc;

import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;
import ic2.core.util.obj.IBootable;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;

/**
 * The iron fence: a thin pole that luminators may hang on.
 */
public class BlockFencePole extends Block implements IBootable {
    public BlockFencePole() {
        super(Material.field_151573_f);
        this.func_149711_c(5.0F);
        this.func_149672_a(SoundType.field_185852_e);
        this.func_149663_c("blockFenceIron");
    }

    @Override
    public void onLoad() {
        Ic2States.ironFence = this.func_176223_P();
        Ic2Items.ironFence = new ItemStack(this);
    }

    /**
     * Answering false here and in the opacity query keeps neighbouring faces drawn and light
     * passing, since the pole fills only part of its cell.
     */
    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }
}
