package ic2.core.network.fieldEvents.item;

import ic2.api.classic.network.INetworkFieldData;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;

/**
 * The block look the obscurator copied on the client: the hand holding it, the copied side, the
 * model and render states of the block and one colour per quad of that side.
 */
public class ObscuratorFieldData implements INetworkFieldData {
    private final EnumHand hand;
    private final EnumFacing side;
    private final IBlockState modelState;
    private final IBlockState renderState;
    private final int[] colors;

    public ObscuratorFieldData(EnumHand hand, EnumFacing side, IBlockState modelState, IBlockState renderState, int[] colors) {
        this.hand = hand;
        this.side = side;
        this.modelState = modelState;
        this.renderState = renderState;
        this.colors = colors;
    }

    /** Everything is present, both states are of one block, and there are 1 to 10 colours. */
    public boolean isValid() {
        return this.hand != null && this.side != null && this.modelState != null && this.renderState != null && this.modelState.func_177230_c() == this.renderState.func_177230_c() && this.colors != null && this.colors.length > 0 && this.colors.length <= 10;
    }

    public EnumHand getHand() {
        return this.hand;
    }

    public EnumFacing getSide() {
        return this.side;
    }

    public Block getBlock() {
        return this.modelState.func_177230_c();
    }

    public IBlockState getModelState() {
        return this.modelState;
    }

    public IBlockState getRenderState() {
        return this.renderState;
    }

    public int[] getColorMultiplier() {
        return this.colors;
    }
}
