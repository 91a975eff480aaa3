/*
 * Collects the block positions inside an integer box that pass an IBlockFilter. It either scans
 * every position of the box, or spreads breadth-first from a source position and grows only
 * through accepted blocks. The getTargets overloads do the whole search in one call, while
 * Processor runs the same search in slices of at most a set number of positions per update call
 * until isFinished is true and getResults hands back the list. BoundingBox is the inclusive
 * min/max box that bounds both searches and also offers mutation, overlap and iteration helpers.
 * IBlockFilter decides which positions are accepted and whether the world check func_175668_a is
 * skipped.
 */
package ic2.core.util.helpers;

import ic2.core.RotationList;

import it.unimi.dsi.fastutil.PriorityQueue;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;
import it.unimi.dsi.fastutil.objects.ObjectArrayFIFOQueue;
import it.unimi.dsi.fastutil.objects.ObjectArrayPriorityQueue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class AabbUtil {

    /**
     * Counts the positions a connected search from center finds within range on each axis; the
     * whole target list is built only to take its size.
     */
    public static int getBlockCount(World world, BlockPos center, int range, IBlockFilter filter, boolean useAdvaceFilter, boolean randomStart, RotationList list) {
        return getTargets(world, center, range, filter, useAdvaceFilter, randomStart, list).size();
    }

    /**
     * Same count over an explicit box; allowEverything is passed as false, so only positions
     * reached from center through accepted blocks are counted.
     */
    public static int getBlockCount(World world, BlockPos center, BoundingBox box, IBlockFilter filter, boolean useAdvaceFilter, boolean randomStart, RotationList list) {
        return getTargets(world, center, box, filter, useAdvaceFilter, randomStart, false, list).size();
    }

    public static List<BlockPos> getTargets(World world, BlockPos sourcePos, int range, IBlockFilter filter, boolean useAdvaceFilter, boolean randomStart, RotationList list) {
        return getTargets(world, sourcePos, new BoundingBox(sourcePos, range), filter, useAdvaceFilter, randomStart, false, list);
    }

    /**
     * Unlike the overload above, this one passes allowEverything as true, so every accepted
     * position in the cube is returned whether or not it connects to sourcePos, and randomStart is
     * fixed to false.
     */
    public static List<BlockPos> getTargets(World world, BlockPos sourcePos, int range, IBlockFilter filter, boolean useAdvanceFilter, RotationList list) {
        return getTargets(world, sourcePos, new BoundingBox(sourcePos, range), filter, useAdvanceFilter, false, true, list);
    }

    /**
     * With allowEverything the box is scanned position by position; otherwise a first-in first-out
     * flood starts from the positions around sourcePos in list order. useAdvanceFilter picks
     * between the filter's world-and-position test and its block-state test.
     */
    public static List<BlockPos> getTargets(World world, BlockPos sourcePos, BoundingBox box, IBlockFilter filter, boolean useAdvanceFilter, boolean randomStart, boolean allowEverything, RotationList list) {
        List<BlockPos> positions = new ArrayList<>();
        if (allowEverything) {
            for (BlockPos pos : box) {
                // A filter whose forceChunkLoad returns true bypasses the world check, so its
                // positions are tested whatever that check would return.
                if (filter.forceChunkLoad() || world.func_175668_a(pos, false)) {
                    if (useAdvanceFilter ? filter.isValidBlock(world, pos) : filter.isValidBlock(world.func_180495_p(pos))) {
                        positions.add(pos);
                    }
                }
            }
        } else {
            // Keys come from func_177986_g, so a position that has been marked is tested at most
            // once, however many times it is queued.
            LongSet visted = new LongOpenHashSet();
            PriorityQueue<BlockPos> toVisit = new ObjectArrayFIFOQueue<>();
            // sourcePos itself is not enqueued; it is only tested if an accepted neighbour leads
            // back to it through one of the directions.
            for (EnumFacing dir : (randomStart ? list.getRandomIterator() : list)) {
                toVisit.enqueue(sourcePos.func_177972_a(dir));
            }
            while (toVisit.size() > 0) {
                BlockPos pos = toVisit.dequeue();
                // Positions outside the box are dropped without being marked visited and never
                // spread, which keeps the flood inside the box.
                if (box.intersectsWith(pos)) {

                    if (!visted.contains(pos.func_177986_g())) {
                        if (filter.forceChunkLoad() || world.func_175668_a(pos, false)) {


                            // Marked before the filter runs, so rejected positions are not
                            // retested, while positions that failed the world check stay unmarked
                            // and are checked again if queued later.
                            visted.add(pos.func_177986_g());
                            if (useAdvanceFilter ? filter.isValidBlock(world, pos) : filter.isValidBlock(world.func_180495_p(pos))) {
                                positions.add(pos);
                                // Only accepted positions spread. Each one queues a position for
                                // every direction in list, repeats included, and the visited check
                                // discards the repeats on dequeue.
                                getNeighboors(pos, list, toVisit);
                            }

                        }
                    }
                }
            }
        }
        return positions;
    }

    /**
     * Appends the position at each direction of list from sourcePos to posList without checking
     * bounds or visited state; the callers do that filtering on dequeue.
     */
    private static void getNeighboors(BlockPos sourcePos, RotationList list, PriorityQueue<BlockPos> posList) {
        for (EnumFacing dir : list) {
            posList.enqueue(sourcePos.func_177972_a(dir));
        }
    }

    /**
     * Only builds the Processor; no position is examined until update is called.
     */
    public static Processor createBatchTask(World world, BoundingBox box, BlockPos position, RotationList list, IBlockFilter filter, int operationPerTick, boolean allowEverything, boolean randomStart, boolean advanceFilter) {
        return new Processor(world, box, position, list, filter, operationPerTick, allowEverything, randomStart, advanceFilter);
    }

    /**
     * Keeps the search state between update calls so that a large box can be worked through over
     * several calls. The caller must keep calling update until isFinished is true before
     * getResults returns anything.
     */
    public static class Processor {

        World world;
        BoundingBox box;
        RotationList allowedDirections;
        IBlockFilter filter;
        Iterator<BlockPos> position;
        List<BlockPos> result = new ArrayList<>();
        LongSet visited = new LongOpenHashSet();
        /**
         * Built without a comparator, so this queue hands out positions by BlockPos natural
         * ordering rather than in insertion order like the queue in getTargets; the visited set
         * still limits each position to one test.
         */
        PriorityQueue<BlockPos> queue = new ObjectArrayPriorityQueue<>();
        /**
         * Overwritten by the constructor with operationPerTick; zero or less makes update process
         * nothing, so isFinished stays false while positions remain.
         */
        int iterationLimit = 100;
        boolean advancedFilter;
        /**
         * True for the full box scan, in which accepted positions do not queue their neighbours.
         */
        boolean allowInvalid;

        private Processor(World world, BoundingBox box, BlockPos sourcePos, RotationList list, IBlockFilter filter, int operationPerTick, boolean allowEverything, boolean randomStart, boolean advanceFilter) {
            this.world = world;
            this.box = box;
            this.allowedDirections = list;
            this.filter = filter;
            this.iterationLimit = operationPerTick;
            this.advancedFilter = advanceFilter;
            this.allowInvalid = allowEverything;
            // In flood mode position drains the queue, so neighbours queued during update are
            // picked up by the same loop while the limit allows.
            this.position = allowEverything ? box.iterator() : iterator();
            if (!allowEverything) {
                for (EnumFacing facing : randomStart ? list.getRandomIterator() : list) {
                    this.queue.enqueue(sourcePos.func_177972_a(facing));
                }
            }
        }

        /**
         * A live view over queue: hasNext reads the queue size again on every call.
         */
        private Iterator<BlockPos> iterator() {
            return new Iterator<BlockPos>() {
                @Override
                public boolean hasNext() {
                    return queue.size() > 0;
                }

                @Override
                public BlockPos next() {
                    return queue.dequeue();
                }
            };
        }

        /**
         * Processes up to iterationLimit positions with the same box, visited, world and filter
         * checks as getTargets. Example: with a limit of 100 and 250 queued positions, three calls
         * are needed, or more if accepted positions queue further neighbours.
         */
        public void update() {
            for (int i = 0; i < this.iterationLimit && this.position.hasNext(); i++) {
                BlockPos pos = position.next();
                if (box.intersectsWith(pos)) {

                    if (!visited.contains(pos.func_177986_g())) {
                        if (filter.forceChunkLoad() || world.func_175668_a(pos, false)) {


                            visited.add(pos.func_177986_g());
                            if (advancedFilter ? filter.isValidBlock(world, pos) : filter.isValidBlock(world.func_180495_p(pos))) {
                                result.add(pos);
                                if (!allowInvalid) getNeighboors(pos, allowedDirections, queue);
                            }

                        }
                    }
                }
            }
        }

        /**
         * True once the iterator is exhausted; in flood mode an empty queue cannot fill again,
         * because only update queues neighbours.
         */
        public boolean isFinished() {
            return !this.position.hasNext();
        }

        /**
         * Reports how many positions have been accepted so far, including while the search is
         * still running.
         */
        public int getResultCount() {
            return result.size();
        }

        /**
         * Returns null until isFinished is true, then the result list the processor itself holds.
         */
        public List<BlockPos> getResults() {
            if (isFinished()) return result;
            return null;
        }
    }

    /**
     * All bounds are inclusive block coordinates, so a box with equal min and max on every axis
     * holds one block. The mutating methods change this instance and return it for chaining, while
     * offset returns a new box.
     */
    public static class BoundingBox implements Iterable<BlockPos> {

        int minX;
        int minY;
        int minZ;
        int maxX;
        int maxY;
        int maxZ;

        /**
         * Takes the smallest and largest value of each coordinate, e.g. (1,5,2) and (3,0,2) give X
         * 1..3, Y 0..5, Z 2..2. An empty collection leaves every min at Integer.MAX_VALUE and
         * every max at Integer.MIN_VALUE.
         */
        public static BoundingBox buildOutOfList(Collection<BlockPos> list) {
            int xMin = Integer.MAX_VALUE;
            int yMin = Integer.MAX_VALUE;
            int zMin = Integer.MAX_VALUE;
            int xMax = Integer.MIN_VALUE;
            int yMax = Integer.MIN_VALUE;
            int zMax = Integer.MIN_VALUE;
            for (BlockPos pos : list) {
                xMin = Math.min(pos.func_177958_n(), xMin);
                yMin = Math.min(pos.func_177956_o(), yMin);
                zMin = Math.min(pos.func_177952_p(), zMin);
                xMax = Math.max(pos.func_177958_n(), xMax);
                yMax = Math.max(pos.func_177956_o(), yMax);
                zMax = Math.max(pos.func_177952_p(), zMax);
            }
            return new BoundingBox(xMin, yMin, zMin, xMax, yMax, zMax);
        }

        /**
         * Client-only; the vector is turned into a BlockPos before the radius is applied.
         */
        @SideOnly(Side.CLIENT)
        public BoundingBox(Vec3d center, int radius) {
            this(new BlockPos(center), radius);
        }

        public BoundingBox(BlockPos center) {
            this(center, center);
        }

        /**
         * A cube with sides of 2 * radius + 1; radius 2 around (0,64,0) gives X -2..2, Y 62..66, Z
         * -2..2.
         */
        public BoundingBox(BlockPos center, int radius) {
            this(center.func_177982_a(-radius, -radius, -radius), center.func_177982_a(radius, radius, radius));
        }

        /**
         * The corners may come in either order, since each axis takes the min and max of the two.
         */
        public BoundingBox(BlockPos pos1, BlockPos pos2) {
            this.minX = Math.min(pos1.func_177958_n(), pos2.func_177958_n());
            this.minY = Math.min(pos1.func_177956_o(), pos2.func_177956_o());
            this.minZ = Math.min(pos1.func_177952_p(), pos2.func_177952_p());
            this.maxX = Math.max(pos1.func_177958_n(), pos2.func_177958_n());
            this.maxY = Math.max(pos1.func_177956_o(), pos2.func_177956_o());
            this.maxZ = Math.max(pos1.func_177952_p(), pos2.func_177952_p());
        }

        public BoundingBox(AxisAlignedBB box) {
            // Lower bounds are floored and upper bounds ceiled minus one, so only blocks the box
            // reaches into are covered: X from 0.5 to 2.2 gives 0..2, and X from 0.0 to 1.0 gives
            // 0..0.
            this((int) Math.floor(box.field_72340_a), (int) Math.floor(box.field_72338_b), (int) Math.floor(box.field_72339_c), (int) Math.ceil(box.field_72336_d) - 1, (int) Math.ceil(box.field_72337_e) - 1, (int) Math.ceil(box.field_72334_f) - 1);
        }

        /**
         * No ordering check is done here; the iterators and intersectsWith assume that each min is
         * no greater than its max.
         */
        public BoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
            this.minX = minX;
            this.minY = minY;
            this.minZ = minZ;
            this.maxX = maxX;
            this.maxY = maxY;
            this.maxZ = maxZ;
        }

        /**
         * Returns a shifted copy and leaves this box unchanged, unlike applyOffset.
         */
        public BoundingBox offset(BlockPos offset) {
            return new BoundingBox(this.minX + offset.func_177958_n(), this.minY + offset.func_177956_o(), this.minZ + offset.func_177952_p(), this.maxX + offset.func_177958_n(), this.maxY + offset.func_177956_o(), this.maxZ + offset.func_177952_p());
        }

        public BoundingBox applyOffset(BlockPos offset) {
            this.minX += offset.func_177958_n();
            this.minY += offset.func_177956_o();
            this.minZ += offset.func_177952_p();

            this.maxX += offset.func_177958_n();
            this.maxY += offset.func_177956_o();
            this.maxZ += offset.func_177952_p();

            return this;
        }

        /**
         * Moves one face to value but never past the opposite face: with minY 5 and maxY 9,
         * set(UP, 3) leaves maxY at 5, a one-layer box.
         */
        public BoundingBox set(EnumFacing dir, int value) {
            switch (dir) {
                case UP:
                    this.maxY = Math.max(this.minY, value);
                    break;
                case DOWN:
                    this.minY = Math.min(this.maxY, value);
                    break;
                case EAST:
                    this.maxX = Math.max(this.minX, value);
                    break;
                case WEST:
                    this.minX = Math.min(this.maxX, value);
                    break;
                case NORTH:
                    this.minZ = Math.min(this.maxZ, value);
                    break;
                case SOUTH:
                    this.maxZ = Math.max(this.minZ, value);
                    break;
            }

            return this;
        }

        /**
         * Pushes one face outward by value; a negative value pulls it inward with no clamp, so a
         * min can end above its max.
         */
        public BoundingBox expand(EnumFacing dir, int value) {
            switch (dir) {
                case UP:
                    this.maxY += value;
                    break;
                case DOWN:
                    this.minY -= value;
                    break;
                case EAST:
                    this.maxX += value;
                    break;
                case WEST:
                    this.minX -= value;
                    break;
                case NORTH:
                    this.minZ -= value;
                    break;
                case SOUTH:
                    this.maxZ += value;
                    break;
            }

            return this;
        }

        /**
         * Grows both faces on the axis, adding 2 * value to its length: X 0..4 with value 1
         * becomes -1..5.
         */
        public BoundingBox expandAxis(EnumFacing.Axis axis, int value) {
            switch (axis) {
                case X:
                    this.maxX += value;
                    this.minX -= value;
                    break;
                case Y:
                    this.maxY += value;
                    this.minY -= value;
                    break;
                case Z:
                    this.maxZ += value;
                    this.minZ -= value;
                    break;
            }

            return this;
        }

        /**
         * Grows the two axes across side rather than along it: for UP or DOWN, whose axis is Y, X
         * and Z each widen by value at both ends while Y is unchanged.
         */
        public BoundingBox expandSide(EnumFacing side, int value) {
            switch (side.func_176740_k()) {
                case X:
                    this.maxY += value;
                    this.minY -= value;
                    this.maxZ += value;
                    this.minZ -= value;
                    break;
                case Y:
                    this.maxX += value;
                    this.minX -= value;
                    this.maxZ += value;
                    this.minZ -= value;
                    break;
                case Z:
                    this.maxX += value;
                    this.minX -= value;
                    this.maxY += value;
                    this.minY -= value;
                    break;
            }
            return this;
        }

        /**
         * Inclusive size per axis, hence the + 1: X 0..2, Y 0..0, Z 0..3 gives 3 * 1 * 4 = 12
         * blocks. The product is an int and wraps for very large boxes.
         */
        public int getBlocksInArea() {
            int x = Math.abs(this.maxX - this.minX) + 1;
            int y = Math.abs(this.maxY - this.minY) + 1;
            int z = Math.abs(this.maxZ - this.minZ) + 1;
            return x * y * z;
        }

        public String toString() {
            return "X: [min: " + this.minX + ", max: " + this.maxX + "], " + "Y: [min: " + this.minY + ", max: " + this.maxY + "], " + "Z: " + "[min: " + this.minZ + ", max: " + this.maxZ + "]";
        }

        /**
         * Inclusive on every bound, so positions on the faces count as inside.
         */
        public boolean intersectsWith(BlockPos pos) {
            return (pos.func_177958_n() >= this.minX && pos.func_177958_n() <= this.maxX && pos.func_177956_o() >= this.minY && pos.func_177956_o() <= this.maxY && pos.func_177952_p() >= this.minZ && pos.func_177952_p() <= this.maxZ);
        }

        /**
         * Tests the position returned by func_174877_v against the box.
         */
        public boolean intersetsWith(TileEntity te) {
            return intersectsWith(te.func_174877_v());
        }

        public boolean intersetsWith(Entity entity) {
            return intersectsWith(entity.func_180425_c());
        }

        /**
         * Inclusive overlap on all three axes, so boxes that only share a face, such as X 0..5 and
         * X 5..9, collide.
         */
        public boolean boxColides(BoundingBox otherBox) {
            return otherBox.minX <= this.maxX && otherBox.maxX >= this.minX && otherBox.minY <= this.maxY && otherBox.maxY >= this.minY && otherBox.minZ <= this.maxZ && otherBox.maxZ >= this.minZ;
        }

        /**
         * Walks X fastest, then Y, then Z. For 0..1 on each axis it yields (0,0,0), (1,0,0),
         * (0,1,0), (1,1,0), (0,0,1) and on to (1,1,1), eight positions, and hasNext turns false
         * after the last. At least one position is returned, because hasNext starts true.
         */
        public Iterator<BlockPos> iterator() {
            return new Iterator<BlockPos>() {
                int x = minX;
                int y = minY;
                int z = minZ;
                boolean hasNext = true;

                public boolean hasNext() {
                    return this.hasNext;
                }

                public BlockPos next() {
                    BlockPos pos = new BlockPos(this.x, this.y, this.z);
                    if (++this.x > maxX) {
                        this.x = minX;
                        if (++this.y > maxY) {
                            this.y = minY;
                            if (++this.z > maxZ) {
                                this.z = minZ;
                                this.hasNext = false;
                            }
                        }
                    }
                    return pos;
                }

                // Removal is ignored, since the positions are computed rather than stored.
                public void remove() {

                }
            };
        }

        /**
         * Yields only the positions on the box's outer faces, e.g. 26 for a 3x3x3 box, all but the
         * centre. Each iterator call builds the whole list up front, with X outermost and Z
         * varying fastest.
         */
        public Iterable<BlockPos> getHollowIterator() {
            return new Iterable<BlockPos>() {
                @Override
                public Iterator<BlockPos> iterator() {
                    return new Iterator<BlockPos>() {
                        LinkedList<BlockPos> left = new LinkedList<>(getList());

                        public boolean hasNext() {
                            return this.left.size() > 0;
                        }

                        public BlockPos next() {
                            return this.left.remove();
                        }

                        public void remove() {}

                        private List<BlockPos> getList() {
                            List<BlockPos> list = new LinkedList<>();
                            for (int x = minX; x <= maxX; x++) {
                                for (int y = minY; y <= maxY; y++) {
                                    for (int z = minZ; z <= maxZ; z++) {
                                        // A position belongs to the shell when any of its
                                        // coordinates equals a bound, so a box one block thick on
                                        // some axis is returned whole.
                                        if (x == minX || x == maxX || y == minY || y == maxY || z == minZ || z == maxZ)
                                            list.add(new BlockPos(x, y, z));
                                    }
                                }
                            }
                            return list;
                        }
                    };
                }
            };
        }
    }

    /**
     * isValidBlock(IBlockState) receives world.func_180495_p(pos) when the advanced filter is off,
     * and the world-and-position form is used when it is on; forceChunkLoad returning true skips
     * the func_175668_a check.
     */
    public interface IBlockFilter {
        boolean isValidBlock(IBlockState state);

        boolean isValidBlock(World world, BlockPos pos);

        boolean forceChunkLoad();
    }
}
