/*
 * Checks the terraformer blueprint item: which metadata values are valid blueprints, their energy
 * cost, range and sorting flag, their names, and what one terraform call does to the world. Every
 * variant is the same item with a different meta. terraform puts a ground block two below the
 * terraformer height, runs a single terraform step and returns the block left at that spot. Each
 * call works in its own x column so that results do not mix.
 */
package ic2.core.item.tfbp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import ic2.core.item.base.ItemTestBase;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;
import net.minecraft.block.Block;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

public class ItemTFBPTest extends ItemTestBase {
    static ItemTFBP item() {
        return (ItemTFBP) Ic2Items.tfbpMushroom.func_77973_b();
    }

    /**
     * Meta selects the blueprint, and the count is 1.
     */
    static ItemStack bp(int meta) {
        return new ItemStack(item(), 1, meta);
    }

    /** Terraforms the column at x with the blueprint, the terraformer standing at height 64. */
    static Block terraform(int meta, int x, Block ground) {
        // The ground sits at y 62, two blocks below the terraformer at y 64.
        BlockPos top = new BlockPos(x, 62, 0);
        set(top, ground.func_176223_P());
        // The step has to report that it did work, or the helper fails the test.
        assertTrue(item().terraform(bp(meta), world, new BlockPos(x, 64, 0)));
        return world.func_180495_p(top).func_177230_c();
    }

    @Test
    public void blueprintsMapMetaToLogicCostAndRange() {
        // Valid metas are 0 to 5 and 20 to 26, so 6 to 19 are not blueprints.
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 20, 21, 22, 23, 24, 25, 26), item().getValidVariants());
        // Meta 20 costs 4000, and meta 22 reaches 50 blocks.
        assertEquals(4000, item().getConsume(bp(20)), 0);
        assertEquals(50, item().getRange(bp(22)));
        assertTrue(item().needsSortedLogic(bp(26)));
        assertFalse(item().needsSortedLogic(bp(0)));
        // A valid meta can be inserted even with a null player, while meta 7 is refused and
        // reports zero cost and zero range.
        assertTrue(item().canInsert(bp(1), null, world, BlockPos.field_177992_a));
        assertFalse(item().canInsert(bp(7), null, world, BlockPos.field_177992_a));
        assertEquals(0, item().getConsume(bp(7)), 0);
        assertEquals(0, item().getRange(bp(7)));
        assertSame(Ic2ItemLang.tfbpChilling, item().getLangComponent(Ic2Items.tfbpChilling));
        assertSame(Ic2ItemLang.tfbpIrrigation, item().getLangComponent(Ic2Items.tfbpIrrigation));
    }

    @Test
    public void blueprintsTerraformTheColumn() {
        assertSame(Blocks.field_150391_bh, terraform(0, 1000, Blocks.field_150349_c));
        assertSame(Blocks.field_150346_d, terraform(1, 1001, Blocks.field_150354_m));
        assertSame(Blocks.field_150349_c, terraform(2, 1002, Blocks.field_150346_d));
        assertSame(Blocks.field_150432_aD, terraform(3, 1003, Blocks.field_150355_j));
        assertSame(Blocks.field_150354_m, terraform(4, 1004, Blocks.field_150349_c));
        // Meta 5 changes the block above the ground rather than the ground itself, so the check
        // reads y 63.
        terraform(5, 1005, Blocks.field_150348_b);
        assertSame(Blocks.field_150346_d, world.func_180495_p(new BlockPos(1005, 63, 0)).func_177230_c());
        BlockPos pos = new BlockPos(1006, 64, 0);
        // Meta 22 changes the biome at this position; a second run finds nothing to do and returns
        // false, and so does the invalid meta 7.
        assertTrue(item().terraform(bp(22), world, pos));
        assertSame(Biomes.field_76767_f, world.func_180494_b(pos));
        assertFalse(item().terraform(bp(22), world, pos));
        assertFalse(item().terraform(bp(7), world, pos));
    }
}
