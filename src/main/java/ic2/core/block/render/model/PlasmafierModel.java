package ic2.core.block.render.model;

import ic2.core.block.machine.BlockHVMachine;
import ic2.core.platform.textures.models.BasicBlockModel;

import net.minecraft.block.state.IBlockState;

/** The plasmafier's model. Its own shape's art is missing, so it is the machine's textured box. */
public class PlasmafierModel extends BasicBlockModel {
    public PlasmafierModel(BlockHVMachine block, IBlockState state) {
        super(block, state);
    }
}
