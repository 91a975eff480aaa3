/*
 * Checks the advanced comparator's renderer, which is fetched once from the client registry after
 * the client host boots. One test calls it for every facing paired with each side on another axis,
 * and once with no tile; each call must record exactly four boxes inside the block's unit cube at
 * the offset given. A second test checks that the texture bound afterwards follows the tile's mode
 * and active flag. Tiles are built directly by the tile helper, without any world.
 */
package ic2.core.block.render.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import host.HostExample;
import ic2.core.block.wiring.tile.TileEntityAdvComparator;
import net.minecraft.block.BlockRedstoneComparator;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.fml.client.registry.ClientRegistry;

public class RenderComparatorTest {
    /**
     * Set once in boot and shared by every test and helper below; it stays null if boot has not
     * run.
     */
    static TileEntitySpecialRenderer<TileEntityAdvComparator> renderer;

    @BeforeClass
    public static void boot() throws Exception {
        HostExample.bootClient();
        renderer = ClientRegistry.getRenderer(TileEntityAdvComparator.class);
    }

    /**
     * The facing goes through setFacing, but the rotation field is written directly, so no rotate
     * logic runs and any facing and side pair can be tried.
     */
    static TileEntityAdvComparator tile(EnumFacing facing, EnumFacing side) {
        TileEntityAdvComparator tile = new TileEntityAdvComparator();
        tile.setFacing(facing);
        tile.rotation = side;
        return tile;
    }

    @Test
    public void drawsTheComparatorInsideItsBlockForEachFacingAndRotation() {
        assertTrue(renderer instanceof RenderComparator);
        for (EnumFacing facing : EnumFacing.values()) {
            for (EnumFacing side : EnumFacing.values()) {
                // Sides on the facing's own axis are skipped: each facing leaves 4 of its 6 sides,
                // so 24 pairs are drawn.
                if (side.func_176740_k() != facing.func_176740_k()) {
                    assertDrawnInBlock(tile(facing, side), facing + " " + side);
                }
            }
        }
        // A null tile must still produce the same four boxes.
        assertDrawnInBlock(null, "without a tile");
    }

    static void assertDrawnInBlock(TileEntityAdvComparator tile, String what) {
        // The recorded boxes build up across calls, so they are cleared first; otherwise the count
        // of four would include earlier draws.
        GlStateManager.drawnBoxes.clear();
        renderer.func_192841_a(tile, 2, 3, 4, 0, -1, 1);
        assertEquals(4, GlStateManager.drawnBoxes.size());
        for (AxisAlignedBB box : GlStateManager.drawnBoxes) {
            // With the offset 2, 3, 4 each box must lie within x 2..3, y 3..4 and z 4..5, allowing
            // 0.001 either side for rounding.
            assertTrue(what + ": " + box, box.field_72340_a > 1.999 && box.field_72338_b > 2.999 && box.field_72339_c > 3.999
                    && box.field_72336_d < 3.001 && box.field_72337_e < 4.001 && box.field_72334_f < 5.001);
        }
    }

    @Test
    public void picksTheTextureByModeAndActivity() {
        // Active and mode are changed one at a time, so each of the four texture names is reached
        // once; the name joins the mode with on or off.
        TileEntityAdvComparator tile = tile(EnumFacing.DOWN, EnumFacing.NORTH);
        assertTexture(tile, "comparatorcompareoff");
        tile.setActive(true);
        assertTexture(tile, "comparatorcompareon");
        tile.setMode(BlockRedstoneComparator.Mode.SUBTRACT);
        assertTexture(tile, "comparatorsubstracton");
        tile.setActive(false);
        assertTexture(tile, "comparatorsubstractoff");
    }

    static void assertTexture(TileEntityAdvComparator tile, String name) {
        renderer.func_192841_a(tile, 0, 0, 0, 0, -1, 1);
        // The check reads the texture left bound on the texture manager after the call, under the
        // ic2 models path.
        assertEquals("ic2:textures/models/tile/" + name + ".png", Minecraft.func_71410_x().func_110434_K().boundTexture.toString());
    }
}
