/*
 * Defines the mining pipe block with one boolean property, tip, that marks the end segment. onLoad
 * stores both the plain and the tip state in Ic2States so other code can place either one. The two
 * static tests let callers recognise any pipe state, or only a tip. Meta holds just that one bit:
 * 1 is a tip, and every other value is a plain pipe.
 */
package ic2.core.block.misc;

import ic2.core.IC2;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;
import ic2.core.util.obj.IBootable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;

/** The mining pipe the pumps and miners lay down, ending in a tip (meta 1); both drop a pipe. */
public class BlockMiningPipe extends Block implements IBootable {
    public static final PropertyBool tip = PropertyBool.func_177716_a("tip");

    public BlockMiningPipe() {
        super(Material.field_151573_f);
        this.func_149711_c(6.0F);
        this.func_149663_c("blockMiningPipe");
        this.func_149647_a(IC2.tabIC2);
    }

    @Override
    public void onLoad() {
        Ic2States.miningPipe = this.func_176223_P();
        Ic2States.miningPipeTip = this.func_176223_P().func_177226_a(tip, true);
        Ic2Items.miningPipe = new ItemStack(this);
    }

    public static boolean isMiningPipe(IBlockState state) {
        return state.func_177230_c() instanceof BlockMiningPipe;
    }

    /**
     * The block is checked first because reading tip from another block's state would throw, since
     * that state has no such property.
     */
    public static boolean isMiningPipeTip(IBlockState state) {
        return isMiningPipe(state) && state.func_177229_b(tip);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, tip);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(tip, meta == 1);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(tip) ? 1 : 0;
    }
}
