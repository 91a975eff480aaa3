// Stand-in for the game's net.minecraft.entity.Entity (host): something that lives in a world at a position, with its
// motion, rotation, bounding box, riding, fire and sneaking state. Movement physics and collisions are not simulated.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public abstract class Entity {
    protected UUID field_96093_i = UUID.randomUUID();
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A;
    public boolean field_70122_E;
    public boolean field_70128_L;
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    public float field_70140_Q;
    public float field_70143_R;
    public int field_70173_aa;
    protected Random field_70146_Z = new Random();
    private AxisAlignedBB boundingBox = new AxisAlignedBB(0, 0, 0, 0, 0, 0);
    private Entity ridingEntity;
    private final List<Entity> riddenByEntities = new ArrayList<>();
    private int fire;
    private boolean sneaking;

    public Entity(World world) {
        this.field_70170_p = world;
        func_70107_b(0.0D, 0.0D, 0.0D);
    }

    public UUID func_110124_au() {
        return field_96093_i;
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    protected void func_70105_a(float width, float height) {
        this.field_70130_N = width;
        this.field_70131_O = height;
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        float half = field_70130_N / 2.0F;
        this.boundingBox = new AxisAlignedBB(x - half, y, z - half, x + half, y + field_70131_O, z + half);
    }

    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        this.field_70177_z = yaw;
        this.field_70125_A = pitch;
        func_70107_b(x, y, z);
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        func_70080_a(x, y, z, yaw, pitch);
    }

    /** The unit vector the entity looks along: yaw 0 faces south (+z), pitch 90 straight down. */
    public Vec3d func_70676_i(float partialTicks) {
        // partialTicks is ignored here; the game's method blends in the previous tick's rotation
        // when it is below 1.
        double yaw = Math.toRadians(field_70177_z), pitch = Math.toRadians(field_70125_A);
        return new Vec3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public void func_70634_a(double x, double y, double z) {
        func_70080_a(x, y, z, field_70177_z, field_70125_A);
    }

    public AxisAlignedBB func_174813_aQ() {
        return boundingBox;
    }

    public BlockPos func_180425_c() {
        return new BlockPos(field_70165_t, field_70163_u + 0.5D, field_70161_v);
    }

    public float func_70047_e() {
        return field_70131_O * 0.85F;
    }

    public Vec3d func_70040_Z() {
        float cosYaw = MathHelper.func_76134_b(-field_70177_z * 0.017453292F - (float) Math.PI);
        float sinYaw = MathHelper.func_76126_a(-field_70177_z * 0.017453292F - (float) Math.PI);
        float cosPitch = -MathHelper.func_76134_b(-field_70125_A * 0.017453292F);
        float sinPitch = MathHelper.func_76126_a(-field_70125_A * 0.017453292F);
        return new Vec3d(sinYaw * cosPitch, sinPitch, cosYaw * cosPitch);
    }

    /** Adds to the motion: strafe and forward turned by the yaw, scaled so the input has at most the given length. */
    public void func_191958_b(float strafe, float up, float forward, float friction) {
        float length = strafe * strafe + up * up + forward * forward;
        if (length < 1.0E-4F) return;
        length = Math.max(1.0F, MathHelper.func_76129_c(length));
        float scale = friction / length;
        strafe *= scale;
        up *= scale;
        forward *= scale;
        float sin = MathHelper.func_76126_a(field_70177_z * 0.017453292F);
        float cos = MathHelper.func_76134_b(field_70177_z * 0.017453292F);
        field_70159_w += strafe * cos - forward * sin;
        field_70181_x += up;
        field_70179_y += forward * cos + strafe * sin;
    }

    public void func_70015_d(int seconds) {
        // The game's method shortens this time for living entities by their fire protection; this
        // stub does not.
        int ticks = seconds * 20;
        if (fire < ticks) fire = ticks;
    }

    public boolean func_70027_ad() {
        return fire > 0;
    }

    public boolean func_70093_af() {
        return sneaking;
    }

    public void func_70095_a(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean func_70067_L() {
        return false;
    }

    public float func_70111_Y() {
        return 0.0F;
    }

    public boolean canRiderInteract() {
        return false;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    /**
     * Does nothing here; the game's method plays the sound at the entity unless it is silent.
     */
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
    }

    public void func_184210_p() {
        if (ridingEntity != null) {
            ridingEntity.riddenByEntities.remove(this);
            ridingEntity = null;
        }
    }

    public void func_184226_ay() {
        for (Entity passenger : new ArrayList<>(riddenByEntities)) passenger.func_184210_p();
    }

    public Entity func_184208_bv() {
        Entity entity = this;
        while (entity.ridingEntity != null) entity = entity.ridingEntity;
        return entity;
    }

    /** One tick: ages the entity and lets its fire burn down. */
    public void func_70071_h_() {
        field_70173_aa++;
        // Fire only counts down here; the game's tick also deals 1 point of fire damage every 20
        // ticks.
        if (fire > 0) fire--;
    }

    public void func_180430_e(float distance, float damageMultiplier) {
    }

    /**
     * The game's method gives the custom name or the translated entity name; this stub gives the
     * class's simple name.
     */
    public String func_70005_c_() {
        return getClass().getSimpleName();
    }

    public void func_145747_a(ITextComponent component) {
    }

    public World func_130014_f_() {
        return field_70170_p;
    }
}
