/*
 * A laser beam entity that takes one velocity step per update, shortened to the first block the
 * world ray trace reports along it. It first looks for a living thing on that step, and only when
 * none is found does it move and then break or explode at the block. The constructors chain down
 * to the last one, which places the beam by its shooter and calls aim; the velocity aim sets is
 * the step every later update uses. Range, power and blockBreaks are budgets that the update and
 * hitBlock spend, and the beam ends when one of them is gone or once field_70173_aa passes 100.
 */
package ic2.core.entity.misc;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * A mining laser beam. It flies 4 blocks a tick from its shooter's eyes until it has covered its
 * range. A block it meets costs half its hardness in power and is broken with its drops (smelted
 * when the beam smelts) while power and block breaks last; an unbreakable block stops it. An
 * explosive beam explodes at the first block instead. A living thing it meets takes 4 damage per
 * point of power and stops it.
 */
public class EntityMiningLaser extends Entity {
    /**
     * Length of the velocity vector that aim builds, so an unhindered step covers 4 blocks.
     */
    public static final double SPEED = 4.0D;
    /**
     * Distance left to fly, lowered by the length actually moved each update; a range of 10 allows
     * three 4-block steps (10, 6, 2, then -2) before the next update ends the beam.
     */
    public float range;
    /**
     * Each broken block costs half its hardness; a living thing hit takes 4 times what is left.
     */
    public float power;
    /**
     * Blocks still allowed to break; hitBlock takes one per block broken.
     */
    public int blockBreaks;
    public boolean explosive;
    public boolean smelt;
    /**
     * Shooter, skipped by findTarget; once it is null, no entity is skipped on that ground.
     */
    public EntityLivingBase owner;

    public EntityMiningLaser(World world) {
        super(world);
        this.func_70105_a(0.8F, 0.8F);
    }

    public EntityMiningLaser(World world, EntityLivingBase owner, float power, float range, int blockBreaks, boolean explosive) {
        // Yaw and pitch come from the shooter's own field_70177_z and field_70125_A.
        this(world, owner, power, range, blockBreaks, explosive, owner.field_70177_z, owner.field_70125_A);
    }

    /**
     * smelt is set only after the chained constructor has positioned and aimed the beam; nothing
     * in that chain reads it.
     */
    public EntityMiningLaser(World world, EntityLivingBase owner, float power, float range, int blockBreaks, boolean explosive, boolean smelt) {
        this(world, owner, power, range, blockBreaks, explosive);
        this.smelt = smelt;
    }

    public EntityMiningLaser(World world, EntityLivingBase owner, float power, float range, int blockBreaks, boolean explosive, double yaw, double pitch) {
        // The start height is the shooter's field_70163_u plus func_70047_e, less 0.1.
        this(world, owner, power, range, blockBreaks, explosive, yaw, pitch, owner.field_70163_u + owner.func_70047_e() - 0.1D);
    }

    public EntityMiningLaser(World world, EntityLivingBase owner, float power, float range, int blockBreaks, boolean explosive, double yaw, double pitch, double y) {
        this(world);
        this.owner = owner;
        this.power = power;
        this.range = range;
        this.blockBreaks = blockBreaks;
        this.explosive = explosive;
        // Uses the shooter's x and z with the given y; the velocity is set by aim straight after.
        this.func_70080_a(owner.field_70165_t, y, owner.field_70161_v, (float) yaw, (float) pitch);
        this.aim(yaw, pitch);
    }

    /** Points the beam along yaw and pitch (in degrees, as the game counts them). */
    public void aim(double yaw, double pitch) {
        // Direction is (-sin yaw·cos pitch, -sin pitch, cos yaw·cos pitch), a unit vector scaled
        // by SPEED; yaw 0 and pitch 0 give (0, 0, 4), and pitch 90 gives (0, -4, 0).
        float yawRad = (float) Math.toRadians(yaw), pitchRad = (float) Math.toRadians(pitch);
        this.field_70159_w = -MathHelper.func_76126_a(yawRad) * MathHelper.func_76134_b(pitchRad) * SPEED;
        this.field_70181_x = -MathHelper.func_76126_a(pitchRad) * SPEED;
        this.field_70179_y = MathHelper.func_76134_b(yawRad) * MathHelper.func_76134_b(pitchRad) * SPEED;
    }

    /** The beam no longer counts as shot by anyone. */
    public void clearThrower() {
        this.owner = null;
    }

    /** Players may be hit only where the server allows fights between players. */
    public boolean canHitPlayer(RayTraceResult result) {
        // Only the entity in the result is read, which is why findTarget wraps an entity in a new
        // result before asking.
        return !(result.field_72308_g instanceof EntityPlayer) || this.field_70170_p.func_73046_m() == null || this.field_70170_p.func_73046_m().func_71219_W();
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (this.field_70170_p.field_72995_K) return;
        // Checked before moving, so the step that pushes range below zero is still taken in full
        // and the beam ends on the following update.
        if (this.range <= 0 || this.power <= 0 || this.blockBreaks <= 0 || this.field_70173_aa > 100) {
            this.func_70106_y();
            return;
        }
        Vec3d from = new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        Vec3d to = from.func_72441_c(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        RayTraceResult hit = this.field_70170_p.func_147447_a(from, to, false, true, false);
        // On a hit the step is cut to the hit point, so the beam stops at the block face instead
        // of passing through.
        if (hit != null) to = hit.field_72307_f;
        // Entities are searched only along the shortened step, so nothing behind the hit block can
        // be struck.
        EntityLivingBase target = this.findTarget(from, to);
        if (target != null) {
            // A living thing takes priority over the block and the beam ends without moving; power
            // 2.5 deals 10 damage.
            target.func_70097_a(DamageSource.field_76377_j, this.power * 4.0F);
            this.func_70106_y();
            return;
        }
        // Less than 4 is taken off when the step was cut short at a block.
        this.range -= (float) from.func_72438_d(to);
        this.func_70107_b(to.field_72450_a, to.field_72448_b, to.field_72449_c);
        // The block is handled after the move, so the next update traces on from its face into the
        // space it left.
        if (hit != null && hit.field_72313_a == RayTraceResult.Type.BLOCK) this.hitBlock(hit.func_178782_a());
    }

    /** The nearest living thing other than the shooter that the segment passes through. */
    private EntityLivingBase findTarget(Vec3d from, Vec3d to) {
        // Box around the step, grown by 1 on every side so entities whose boxes only reach into
        // the path are still listed.
        AxisAlignedBB area = new AxisAlignedBB(from.field_72450_a, from.field_72448_b, from.field_72449_c, to.field_72450_a, to.field_72448_b, to.field_72449_c).func_186662_g(1.0D);
        EntityLivingBase nearest = null;
        double best = Double.MAX_VALUE;
        List<EntityLivingBase> list = this.field_70170_p.func_72872_a(EntityLivingBase.class, area);
        for (EntityLivingBase entity : list) {
            if (entity == this.owner || entity.field_70128_L) continue;
            // Each entity's box is grown by 0.3 before the segment test, so near misses count as
            // hits.
            RayTraceResult cut = entity.func_174813_aQ().func_186662_g(0.3D).func_72327_a(from, to);
            if (cut == null) continue;
            if (entity instanceof EntityPlayer && !this.canHitPlayer(new RayTraceResult(entity))) continue;
            // The entity whose entry point lies nearest the start wins; the strict comparison
            // keeps the earlier one on a tie.
            double distance = from.func_72438_d(cut.field_72307_f);
            if (distance < best) {
                best = distance;
                nearest = entity;
            }
        }
        return nearest;
    }

    private void hitBlock(BlockPos pos) {
        IBlockState state = this.field_70170_p.func_180495_p(pos);
        float hardness = state.func_185887_b(this.field_70170_p, pos);
        if (this.explosive) {
            // An explosive beam explodes at its own position as soon as it reaches any block, even
            // one with negative hardness, and spends no power or blockBreaks.
            this.field_70170_p.func_72876_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 2.0F, true);
            this.func_70106_y();
            return;
        }
        // Negative hardness or a cost above the remaining power ends the beam and leaves the
        // block; with power 3, hardness 3 costs 1.5 and leaves 1.5, while hardness 50 costs 25 and
        // stops it.
        if (hardness < 0 || hardness / 2.0F > this.power) {
            this.func_70106_y();
            return;
        }
        this.power -= hardness / 2.0F;
        this.blockBreaks--;
        // Drops are taken while the block is still present, so they come from the state read
        // above.
        for (ItemStack drop : state.func_177230_c().getDrops(this.field_70170_p, pos, state, 0)) {
            ItemStack smelted = this.smelt ? FurnaceRecipes.func_77602_a().func_151395_a(drop) : ItemStack.field_190927_a;
            // A drop without a furnace result is spawned unchanged; one with a result is replaced
            // by a copy of that result, not the recipe table's own stack.
            if (!smelted.func_190926_b()) drop = smelted.func_77946_l();
            this.field_70170_p.func_72838_d(new EntityItem(this.field_70170_p, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, drop));
        }
        // The block is cleared only after all its drops are spawned at its centre.
        this.field_70170_p.func_175698_g(pos);
    }
}
