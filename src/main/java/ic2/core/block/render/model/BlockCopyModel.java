package ic2.core.block.render.model;

/**
 * The model of a block drawn with another block's textures. Nothing in this program builds one, so no copied model is
 * kept between bakes and there is nothing to drop.
 */
public class BlockCopyModel {
    public static void cleanup() {
    }
}
