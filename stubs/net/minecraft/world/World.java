// Stand-in for the game's net.minecraft.world.World (host): a world holding block states and tile entities by position,
// its entities and players, the ticking tiles and the scheduled block updates that each tick runs, neighbour
// notifications, redstone power, time, weather, sky and light, biomes per column and a real ray trace through blocks.
// Sound and particles do nothing.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import com.google.common.base.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EntitySelectors;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Keeps block states, tiles, entities and scheduled updates in plain maps and lists, with tick()
 * moving time and running due updates, entities and ticking tiles in turn.
 */
public class World implements IBlockAccess {
    public final boolean field_72995_K;
    public Random field_73012_v = new Random();
    public final WorldProvider field_73011_w;
    public final List<TileEntity> field_147482_g = new ArrayList<>();
    public final List<TileEntity> field_175730_i = new ArrayList<>();
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    protected final Map<BlockPos, IBlockState> states = new HashMap<>();
    protected final Map<BlockPos, TileEntity> tiles = new HashMap<>();
    private final List<ScheduledUpdate> scheduledUpdates = new ArrayList<>();
    private final Set<ScheduledUpdate> scheduledSet = new HashSet<>();
    private final Map<Long, Chunk> chunks = new HashMap<>();
    protected long totalTime;
    protected long worldTime;
    private float rainStrength;
    private float thunderStrength;
    private long scheduleCounter;

    public World(boolean isRemote) {
        this(isRemote, 0);
    }

    public World(boolean isRemote, int dimension) {
        this.field_72995_K = isRemote;
        this.field_73011_w = new WorldProvider();
        this.field_73011_w.setDimension(dimension);
    }

    public MinecraftServer func_73046_m() {
        return null;
    }

    // ---- blocks

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = states.get(pos);
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        return func_180501_a(pos, state, 3);
    }

    /**
     * Sets the state at a position. When the block changes, the old block's breakBlock runs and the new block's
     * onBlockAdded; a tile whose shouldRefresh says so is removed, and the new block's tile is created through
     * hasTileEntity/createTileEntity. Flag 1 notifies the neighbours (neighborChanged, and comparators' onNeighborChange).
     */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        if (!func_175668_a(pos, false)) return false;
        pos = pos.func_185334_h();
        IBlockState old = func_180495_p(pos);
        if (old == state) return false;
        Block oldBlock = old.func_177230_c();
        Block newBlock = state.func_177230_c();
        if (newBlock == Blocks.field_150350_a) states.remove(pos);
        else states.put(pos, state);
        if (oldBlock != newBlock && !field_72995_K) oldBlock.func_180663_b(this, pos, old);
        TileEntity oldTile = tiles.get(pos);
        if (oldTile != null && oldTile.shouldRefresh(this, pos, old, state)) func_175713_t(pos);
        else if (oldTile != null) oldTile.func_145836_u();
        if (oldBlock != newBlock && !field_72995_K) newBlock.func_176213_c(this, pos, state);
        if (newBlock.hasTileEntity(state) && tiles.get(pos) == null && func_180495_p(pos) == state) {
            TileEntity tile = newBlock.createTileEntity(this, state);
            if (tile != null) func_175690_a(pos, tile);
        }
        // Only flag 1 is read here; the game also acts on flag 2 by sending the change to clients,
        // which this stub never does.
        if ((flags & 1) != 0 && !field_72995_K) {
            func_175685_c(pos, oldBlock, true);
            if (state.func_185912_n()) func_175666_e(pos, newBlock);
        }
        return true;
    }

    public boolean func_175698_g(BlockPos pos) {
        return func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
    }

    @Override
    public boolean func_175623_d(BlockPos pos) {
        IBlockState state = func_180495_p(pos);
        return state.func_177230_c().isAir(state, this, pos);
    }

    public boolean func_175667_e(BlockPos pos) {
        return func_175668_a(pos, true);
    }

    /**
     * The loaded check ignores allowEmpty and never asks whether a chunk exists, unlike the game,
     * which also needs the chunk loaded.
     */
    public boolean func_175668_a(BlockPos pos, boolean allowEmpty) {
        return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256 && Math.abs(pos.func_177958_n()) < 30000000 && Math.abs(pos.func_177952_p()) < 30000000;
    }

    public boolean func_175660_a(EntityPlayer player, BlockPos pos) {
        return func_175668_a(pos, true);
    }

    public boolean func_175677_d(BlockPos pos, boolean _default) {
        if (!func_175668_a(pos, false)) return _default;
        IBlockState state = func_180495_p(pos);
        return state.func_177230_c().isNormalCube(state, this, pos);
    }

    @Override
    public boolean isSideSolid(BlockPos pos, EnumFacing side, boolean _default) {
        if (!func_175668_a(pos, false)) return _default;
        return func_180495_p(pos).isSideSolid(this, pos, side);
    }

    /** Whether the block may be placed at the position: no living entity in the way, and a replaceable block there. */
    public boolean func_190527_a(Block block, BlockPos pos, boolean skipCollisionCheck, EnumFacing side, Entity placer) {
        IBlockState old = func_180495_p(pos);
        AxisAlignedBB box = skipCollisionCheck ? null : block.func_176223_P().func_185890_d(this, pos);
        if (box != null) {
            AxisAlignedBB placed = box.func_186670_a(pos);
            for (Entity entity : field_72996_f) {
                if (entity != placer && !entity.field_70128_L && entity instanceof EntityLivingBase && entity.func_174813_aQ().func_72326_a(placed)) return false;
            }
        }
        return old.func_177230_c().func_176200_f(this, pos) && block.func_176198_a(this, pos, side);
    }

    public void func_175704_b(BlockPos from, BlockPos to) {
    }

    /**
     * Empty here, while the game's version passes the change on to the world's listeners, which is
     * how clients learn of it.
     */
    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
    }

    // ---- neighbours

    public void func_175685_c(BlockPos pos, Block block, boolean updateObservers) {
        for (EnumFacing facing : EnumFacing.field_82609_l) func_190524_a(pos.func_177972_a(facing), block, pos);
    }

    public void func_190524_a(BlockPos pos, Block block, BlockPos fromPos) {
        if (field_72995_K) return;
        IBlockState state = func_180495_p(pos);
        state.func_177230_c().func_189540_a(state, this, pos, block, fromPos);
    }

    /** Tells the horizontal neighbours (Forge: onNeighborChange) that the block's comparator output may have changed. */
    public void func_175666_e(BlockPos pos, Block block) {
        for (EnumFacing facing : EnumFacing.field_176754_o) {
            BlockPos other = pos.func_177972_a(facing);
            func_180495_p(other).func_177230_c().onNeighborChange(this, other, pos);
        }
    }

    // ---- tile entities

    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        if (!func_175668_a(pos, false)) return null;
        return tiles.get(pos);
    }

    /** Puts the tile at the position (replacing any old one), joins it to the ticking tiles if it ticks, then runs its onLoad. */
    public void func_175690_a(BlockPos pos, TileEntity tile) {
        if (tile == null) return;
        pos = pos.func_185334_h();
        TileEntity old = tiles.get(pos);
        if (old != null && old != tile) func_175713_t(pos);
        tile.func_145834_a(this);
        tile.func_174878_a(pos);
        tile.func_145829_t();
        tiles.put(pos, tile);
        field_147482_g.add(tile);
        if (tile instanceof ITickable) field_175730_i.add(tile);
        tile.onLoad();
    }

    public void func_175713_t(BlockPos pos) {
        TileEntity tile = tiles.remove(pos);
        if (tile != null) {
            tile.func_145843_s();
            field_147482_g.remove(tile);
            field_175730_i.remove(tile);
        }
    }

    // ---- redstone

    public int func_175627_a(BlockPos pos, EnumFacing direction) {
        return func_180495_p(pos).func_185893_b(this, pos, direction);
    }

    public int func_175676_y(BlockPos pos) {
        int power = 0;
        for (EnumFacing facing : EnumFacing.field_82609_l) {
            power = Math.max(power, func_175627_a(pos.func_177972_a(facing), facing));
            if (power >= 15) break;
        }
        return power;
    }

    /** The power the block at pos sends toward the given side: a conducting block passes on its strong power. */
    public int func_175651_c(BlockPos pos, EnumFacing facing) {
        IBlockState state = func_180495_p(pos);
        return state.func_177230_c().shouldCheckWeakPower(state, this, pos, facing) ? func_175676_y(pos) : state.func_185911_a(this, pos, facing);
    }

    public boolean func_175709_b(BlockPos pos, EnumFacing facing) {
        return func_175651_c(pos, facing) > 0;
    }

    public boolean func_175640_z(BlockPos pos) {
        for (EnumFacing facing : EnumFacing.field_82609_l) {
            if (func_175709_b(pos.func_177972_a(facing), facing)) return true;
        }
        return false;
    }

    // ---- scheduled block updates

    public void func_175684_a(BlockPos pos, Block block, int delay) {
        func_180497_b(pos, block, delay, 0);
    }

    /** Schedules the block's updateTick at the position after the delay; an identical pending update is kept once. */
    public void func_180497_b(BlockPos pos, Block block, int delay, int priority) {
        ScheduledUpdate update = new ScheduledUpdate(pos.func_185334_h(), block, totalTime + delay, priority, scheduleCounter++);
        if (scheduledSet.add(update)) scheduledUpdates.add(update);
    }

    private void runScheduledUpdates() {
        List<ScheduledUpdate> due = new ArrayList<>();
        for (Iterator<ScheduledUpdate> it = scheduledUpdates.iterator(); it.hasNext();) {
            ScheduledUpdate update = it.next();
            if (update.time <= totalTime) {
                due.add(update);
                it.remove();
                scheduledSet.remove(update);
            }
        }
        Collections.sort(due);
        for (ScheduledUpdate update : due) {
            IBlockState state = func_180495_p(update.pos);
            if (state.func_177230_c() == update.block) update.block.func_180650_b(this, update.pos, state, field_73012_v);
        }
    }

    private static final class ScheduledUpdate implements Comparable<ScheduledUpdate> {
        final BlockPos pos;
        final Block block;
        final long time;
        final int priority;
        final long order;

        ScheduledUpdate(BlockPos pos, Block block, long time, int priority, long order) {
            this.pos = pos;
            this.block = block;
            this.time = time;
            this.priority = priority;
            this.order = order;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof ScheduledUpdate && ((ScheduledUpdate) obj).pos.equals(pos) && ((ScheduledUpdate) obj).block == block;
        }

        @Override
        public int hashCode() {
            return pos.hashCode() * 31 + System.identityHashCode(block);
        }

        @Override
        public int compareTo(ScheduledUpdate other) {
            return time != other.time ? Long.compare(time, other.time) : priority != other.priority ? priority - other.priority : Long.compare(order, other.order);
        }
    }

    // ---- entities and players

    public boolean func_72838_d(Entity entity) {
        if (entity.field_70170_p != this) entity.field_70170_p = this;
        if (!field_72996_f.contains(entity)) field_72996_f.add(entity);
        if (entity instanceof EntityPlayer && !field_73010_i.contains(entity)) field_73010_i.add((EntityPlayer) entity);
        return true;
    }

    /**
     * Only marks the entity dead, so it stays in both lists until the next tick; the game's
     * version also drops a player from the player list at once.
     */
    public void func_72900_e(Entity entity) {
        entity.field_70128_L = true;
    }

    public void func_72973_f(Entity entity) {
        entity.field_70128_L = true;
        field_72996_f.remove(entity);
        field_73010_i.remove(entity);
    }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : field_72996_f) {
            if (type.isInstance(entity) && entity.func_174813_aQ().func_72326_a(box)) {
                T typed = type.cast(entity);
                if (filter == null || filter.apply(typed)) found.add(typed);
            }
        }
        return found;
    }

    public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
        return func_175647_a(type, box, EntitySelectors.field_180132_d);
    }

    public List<Entity> func_175674_a(Entity except, AxisAlignedBB box, Predicate<? super Entity> filter) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : field_72996_f) {
            if (entity != except && entity.func_174813_aQ().func_72326_a(box) && (filter == null || filter.apply(entity))) found.add(entity);
        }
        return found;
    }

    // ---- time, weather, sky and light

    public long func_82737_E() {
        return totalTime;
    }

    public long func_72820_D() {
        return worldTime;
    }

    public void func_72877_b(long time) {
        this.worldTime = time;
    }

    public boolean func_72935_r() {
        return worldTime % 24000L < 12000L;
    }

    public void func_72894_k(float strength) {
        this.rainStrength = strength;
    }

    public boolean func_72896_J() {
        return rainStrength > 0.2F;
    }

    /**
     * thunderStrength has no setter and stays 0, so this stub never thunders, unlike the game,
     * where thunder strength can be set.
     */
    public boolean func_72911_I() {
        return rainStrength * thunderStrength > 0.9F;
    }

    /** No block that stops light stands anywhere above the position. */
    public boolean func_175710_j(BlockPos pos) {
        for (int y = Math.max(pos.func_177956_o() + 1, 0); y < func_72800_K(); y++) {
            BlockPos above = new BlockPos(pos.func_177958_n(), y, pos.func_177952_p());
            IBlockState state = func_180495_p(above);
            if (state.getLightOpacity(this, above) > 0) return false;
        }
        return true;
    }

    /** Sky light (15 by day, 4 by night, where the sky is seen) or the light the block or a neighbour gives, the greater. */
    public int func_175671_l(BlockPos pos) {
        int sky = field_73011_w.func_191066_m() && func_175710_j(pos) ? (func_72935_r() ? 15 : 4) : 0;
        int block = func_180495_p(pos).getLightValue(this, pos);
        for (EnumFacing facing : EnumFacing.field_82609_l) {
            BlockPos other = pos.func_177972_a(facing);
            block = Math.max(block, func_180495_p(other).getLightValue(this, other) - 1);
        }
        return Math.max(sky, block);
    }

    public int func_72800_K() {
        return 256;
    }

    public int func_72940_L() {
        return 256;
    }

    // ---- biomes

    /** The biome of the position's column; plains where none was set. */
    @Override
    public Biome func_180494_b(BlockPos pos) {
        byte id = func_175726_f(pos).func_76605_m()[(pos.func_177952_p() & 15) << 4 | (pos.func_177958_n() & 15)];
        return id == -1 ? Biomes.field_76772_c : Biome.func_150568_d(id & 255);
    }

    public Chunk func_175726_f(BlockPos pos) {
        long key = ((long) (pos.func_177958_n() >> 4) << 32) ^ ((pos.func_177952_p() >> 4) & 0xFFFFFFFFL);
        Chunk chunk = chunks.get(key);
        if (chunk == null) chunks.put(key, chunk = new Chunk());
        return chunk;
    }

    // ---- explosions

    /** Breaks every block within size of the centre that is not unbreakable (through onBlockExploded) when damagesTerrain. */
    public Explosion func_72876_a(Entity exploder, double x, double y, double z, float size, boolean damagesTerrain) {
        Explosion explosion = new Explosion(this, exploder, x, y, z, size, false, damagesTerrain);
        if (field_72995_K || !damagesTerrain) return explosion;
        int radius = MathHelper.func_76123_f(size);
        BlockPos centre = new BlockPos(x, y, z);
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    BlockPos pos = centre.func_177982_a(dx, dy, dz);
                    IBlockState state = func_180495_p(pos);
                    double distance = (pos.func_177958_n() + 0.5D - x) * (pos.func_177958_n() + 0.5D - x) + (pos.func_177956_o() + 0.5D - y) * (pos.func_177956_o() + 0.5D - y) + (pos.func_177952_p() + 0.5D - z) * (pos.func_177952_p() + 0.5D - z);
                    if (state.func_185904_a() == Material.field_151579_a || state.func_185887_b(this, pos) < 0 || distance > size * size) continue;
                    state.func_177230_c().onBlockExploded(this, pos, explosion);
                }
            }
        }
        return explosion;
    }

    // ---- ray tracing

    /**
     * Steps block by block along the segment and returns the first block face hit. Liquids are hit only as sources and
     * only when stopOnLiquid; blocks without a collision box are skipped when ignoreBlockWithoutBoundingBox.
     */
    public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock) {
        if (Double.isNaN(start.field_72450_a) || Double.isNaN(start.field_72448_b) || Double.isNaN(start.field_72449_c)) return null;
        int x = MathHelper.func_76128_c(start.field_72450_a), y = MathHelper.func_76128_c(start.field_72448_b), z = MathHelper.func_76128_c(start.field_72449_c);
        int endX = MathHelper.func_76128_c(end.field_72450_a), endY = MathHelper.func_76128_c(end.field_72448_b), endZ = MathHelper.func_76128_c(end.field_72449_c);
        double dx = end.field_72450_a - start.field_72450_a, dy = end.field_72448_b - start.field_72448_b, dz = end.field_72449_c - start.field_72449_c;
        int stepX = dx > 0 ? 1 : -1, stepY = dy > 0 ? 1 : -1, stepZ = dz > 0 ? 1 : -1;
        double tDeltaX = dx == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dx);
        double tDeltaY = dy == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dy);
        double tDeltaZ = dz == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dz);
        double tMaxX = dx == 0 ? Double.MAX_VALUE : ((dx > 0 ? x + 1 - start.field_72450_a : start.field_72450_a - x) * tDeltaX);
        double tMaxY = dy == 0 ? Double.MAX_VALUE : ((dy > 0 ? y + 1 - start.field_72448_b : start.field_72448_b - y) * tDeltaY);
        double tMaxZ = dz == 0 ? Double.MAX_VALUE : ((dz > 0 ? z + 1 - start.field_72449_c : start.field_72449_c - z) * tDeltaZ);
        RayTraceResult lastUncollidable = null;
        for (int steps = 0; steps <= 200; steps++) {
            BlockPos pos = new BlockPos(x, y, z);
            IBlockState state = func_180495_p(pos);
            Block block = state.func_177230_c();
            boolean hasBox = state.func_185890_d(this, pos) != Block.field_185506_k;
            if ((!ignoreBlockWithoutBoundingBox || hasBox) && block.func_176209_a(state, stopOnLiquid)) {
                RayTraceResult hit = state.func_185910_a(this, pos, start, end);
                if (hit != null) return hit;
            } else if (returnLastUncollidableBlock) {
                lastUncollidable = new RayTraceResult(RayTraceResult.Type.MISS, start, EnumFacing.UP, pos);
            }
            if (x == endX && y == endY && z == endZ) break;
            if (tMaxX < tMaxY && tMaxX < tMaxZ) {
                if (tMaxX > 1) break;
                x += stepX;
                tMaxX += tDeltaX;
            } else if (tMaxY < tMaxZ) {
                if (tMaxY > 1) break;
                y += stepY;
                tMaxY += tDeltaY;
            } else {
                if (tMaxZ > 1) break;
                z += stepZ;
                tMaxZ += tDeltaZ;
            }
        }
        return returnLastUncollidableBlock ? lastUncollidable : null;
    }

    // ---- sound and particles (nothing in this host)

    public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
    }

    public void func_184148_a(EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
    }

    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
    }

    // ---- the tick

    /**
     * One tick: the world tick event (start), time moves on, due scheduled block updates run, entities update (dead ones
     * leave), ticking tiles update (invalid ones leave), the world tick event (end).
     */
    public void tick() {
        Side side = field_72995_K ? Side.CLIENT : Side.SERVER;
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(side, TickEvent.Phase.START, this));
        totalTime++;
        worldTime++;
        if (!field_72995_K) runScheduledUpdates();
        for (Entity entity : new ArrayList<>(field_72996_f)) {
            if (!entity.field_70128_L) entity.func_70071_h_();
            if (entity.field_70128_L) func_72973_f(entity);
        }
        for (TileEntity tile : new ArrayList<>(field_175730_i)) {
            if (tile.func_145837_r()) {
                field_175730_i.remove(tile);
                field_147482_g.remove(tile);
            } else if (tile.func_145830_o() && field_175730_i.contains(tile)) {
                ((ITickable) tile).func_73660_a();
            }
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(side, TickEvent.Phase.END, this));
    }
}
