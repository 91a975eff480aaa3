// Stand-in for the game's net.minecraft.client.renderer.BlockRendererDispatcher (host): block models; draws nothing.
package net.minecraft.client.renderer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.IBakedModel;

/**
 * Only looks up block models here; the game's dispatcher also renders blocks and block damage.
 */
public class BlockRendererDispatcher {
    private final BlockModelShapes blockModelShapes;

    public BlockRendererDispatcher(BlockModelShapes blockModelShapes) {
        this.blockModelShapes = blockModelShapes;
    }

    public BlockModelShapes func_175023_a() {
        return blockModelShapes;
    }

    public IBakedModel func_184389_a(IBlockState state) {
        return blockModelShapes.func_178125_b(state);
    }
}
