/*
 * Exercises helper types: CompareableStack as a map key, FilteredList's duplicate-free adding, and
 * AabbUtil.BoundingBox growth, facing moves, size and collision. It also runs AabbUtil's block
 * searches over a small world with stone placed in it. The flood-fill test compares a one-shot
 * count, a target list, and a batch task that must be updated until it finishes.
 */
package ic2.core.util.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import ic2.core.RotationList;
import ic2.core.util.helpers.AabbUtil.BoundingBox;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class HelpersTest {

    @Test
    public void compareableStackKeysIgnoreCountButNotMetaOrTag() {
        Item wool = new Item().func_77627_a(true);
        CompareableStack one = new CompareableStack(new ItemStack(wool, 1, 3));
        CompareableStack five = new CompareableStack(new ItemStack(wool, 5, 3));
        // Keys from stacks of count 1 and 5 with meta 3 are equal and hash alike, so counts don't
        // split map entries.
        assertEquals(one, five);
        assertEquals(one.hashCode(), five.hashCode());
        assertNotEquals(one, new CompareableStack(new ItemStack(wool, 1, 4)));
        ItemStack tagged = new ItemStack(wool, 1, 3);
        tagged.func_77982_d(new NBTTagCompound());
        // Even an empty tag makes the key differ from the untagged stack.
        assertNotEquals(one, new CompareableStack(tagged));
        // asWildCard sets meta to 32767, so stacks of meta 3 and 9 give the same wildcard key.
        assertEquals(32767, one.asWildCard().toStack().func_77960_j());
        assertEquals(one.asWildCard(), new CompareableStack(new ItemStack(wool, 2, 9)).asWildCard());
    }

    @Test
    public void filteredListKeepsEachElementOnce() {
        FilteredList<Integer> list = new FilteredList<>();
        assertTrue(list.add(1));
        // Adding an equal element again returns false and leaves the list as it was.
        assertFalse(list.add(1));
        list.add(2);
        assertEquals(Arrays.asList(1, 2), list);
        // The copying constructor drops the repeated 1 as well.
        FilteredList<Integer> copy = new FilteredList<>(Arrays.asList(1, 1, 2));
        assertEquals(Arrays.asList(1, 2), copy);
        // The cast selects remove(Object) over remove(int), so the value 1 goes, not the element
        // at index 1.
        copy.remove((Object) 1);
        assertFalse(copy.contains(1));
    }

    @Test
    public void boundingBoxGrowsTowardTheNamedSide() {
        BoundingBox plane = new BoundingBox(new BlockPos(0, 64, 0)).expandSide(EnumFacing.UP, 2);
        int count = 0;
        for (BlockPos pos : plane) {
            assertEquals(64, pos.func_177956_o());
            count++;
        }
        // Growing the up side by 2 gives a 5 by 5 plane in x and z, every position at y 64 as the
        // loop checks: 25 blocks.
        assertEquals(25, count);
        // Radius 1 gives a 3 by 3 by 3 cube, 27 blocks.
        assertEquals(27, new BoundingBox(BlockPos.field_177992_a, 1).getBlocksInArea());
        // From the origin, east 2 and north 1 give x 0 to 2 and z -1 to 0, so (2, 0, -1) is inside
        // and x -1 is not.
        BoundingBox box = new BoundingBox(BlockPos.field_177992_a).expand(EnumFacing.EAST, 2).expand(EnumFacing.NORTH, 1);
        assertTrue(box.intersectsWith(new BlockPos(2, 0, -1)));
        assertFalse(box.intersectsWith(new BlockPos(-1, 0, 0)));
        // set moves one face to a fixed coordinate, west to x -5 and south to z 4, so the corner
        // (-5, 0, 4) is inside.
        BoundingBox set = new BoundingBox(BlockPos.field_177992_a, 1).set(EnumFacing.WEST, -5).set(EnumFacing.SOUTH, 4);
        assertTrue(set.intersectsWith(new BlockPos(-5, 0, 4)));
        assertTrue(new BoundingBox(BlockPos.field_177992_a, 1).boxColides(new BoundingBox(BlockPos.field_177992_a, 5)));
        // A radius-1 box at x 9 spans 8 to 10 and never reaches the origin box's x 1.
        assertFalse(new BoundingBox(BlockPos.field_177992_a, 1).boxColides(new BoundingBox(new BlockPos(9, 0, 0), 1)));
    }

    @Test
    public void floodFillCountsConnectedMatchesInsideTheBox() {
        World world = new World(false);
        BlockPos center = new BlockPos(0, 64, 0);
        IBlockState stone = new Block(Material.field_151576_e).func_176223_P();
        world.func_175656_a(center, stone);
        AabbUtil.IBlockFilter air = new AabbUtil.IBlockFilter() {
            public boolean isValidBlock(IBlockState state) {
                return state.func_177230_c() == Blocks.field_150350_a;
            }

            public boolean isValidBlock(World w, BlockPos pos) {
                return isValidBlock(w.func_180495_p(pos));
            }

            public boolean forceChunkLoad() {
                return false;
            }
        };
        BoundingBox box = new BoundingBox(center, 4).expandAxis(EnumFacing.Axis.Y, -1);
        // 566 fits a 9 by 7 by 9 box, 567 positions, less the stone at the center, so expandAxis
        // with -1 takes one layer off each end of y.
        assertEquals(566, AabbUtil.getBlockCount(world, center, box, air, false, false, RotationList.ALL));
        world.func_175656_a(center.func_177984_a(), stone);
        // With the block above also stone, a radius-1 search finds 27 positions less the two
        // stones: 25.
        List<BlockPos> targets = AabbUtil.getTargets(world, center, 1, air, true, true, RotationList.ALL);
        assertEquals(25, targets.size());
        assertFalse(targets.contains(center.func_177984_a()));
        AabbUtil.Processor task = AabbUtil.createBatchTask(world, new BoundingBox(center, 1), center, RotationList.ALL, air, 10, false, false, false);
        // After one update the results are still null; they are read only once isFinished is true.
        task.update();
        assertEquals(null, task.getResults());
        while (!task.isFinished()) task.update();
        // The batch over the same radius-1 box also ends at 25 air positions.
        assertEquals(25, task.getResults().size());
    }
}
