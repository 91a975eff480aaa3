// Stand-in for the game's net.minecraft.client.renderer.BlockModelShapes (host): finds the baked model of a block state
// through the block's state mapper (the one set with ModelLoader, else the default one).
package net.minecraft.client.renderer;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.block.statemap.DefaultStateMapper;
import net.minecraft.client.renderer.block.statemap.IStateMapper;
import net.minecraftforge.client.model.ModelLoader;

public class BlockModelShapes {
    private final ModelManager modelManager;

    public BlockModelShapes(ModelManager modelManager) {
        this.modelManager = modelManager;
    }

    public IBakedModel func_178125_b(IBlockState state) {
        Block block = state.func_177230_c();
        IStateMapper mapper = ModelLoader.getCustomStateMapper(block);
        if (mapper == null) {
            mapper = new DefaultStateMapper();
        }
        return modelManager.func_174953_a(mapper.func_178130_a(block).get(state));
    }

    public ModelManager func_178126_b() {
        return modelManager;
    }
}
