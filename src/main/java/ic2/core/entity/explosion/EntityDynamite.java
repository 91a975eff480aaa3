package ic2.core.entity.explosion;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * Thrown or set-off dynamite: it flies and falls, stops at the first block it hits (sticky dynamite
 * stays stuck there), and explodes with power 1 when its fuse runs out.
 */
public class EntityDynamite extends Entity {
    public boolean sticky;
    public boolean stuck;
    public int fuse = 100;
    public ItemStack renderer = ItemStack.field_190927_a;

    public EntityDynamite(World world) {
        super(world);
        this.func_70105_a(0.5F, 0.5F);
    }

    /** Set off in place with the given fuse, as a detonated dynamite block is. */
    public EntityDynamite(World world, double x, double y, double z, int fuse) {
        this(world);
        this.func_70107_b(x, y, z);
        this.fuse = fuse;
    }

    /** Thrown from the player's eyes along the look direction. */
    public EntityDynamite(World world, EntityPlayer player) {
        this(world);
        this.func_70080_a(player.field_70165_t, player.field_70163_u + player.func_70047_e() - 0.1D, player.field_70161_v, player.field_70177_z, player.field_70125_A);
        Vec3d look = player.func_70040_Z();
        this.field_70159_w = look.field_72450_a;
        this.field_70181_x = look.field_72448_b;
        this.field_70179_y = look.field_72449_c;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public void setRenderer(ItemStack stack) {
        this.renderer = stack;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (this.fuse-- <= 0) {
            this.func_70106_y();
            if (!this.field_70170_p.field_72995_K) this.field_70170_p.func_72876_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 1.0F, true);
            return;
        }
        if (this.stuck) return;
        Vec3d from = new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        Vec3d to = from.func_72441_c(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        RayTraceResult hit = this.field_70170_p.func_147447_a(from, to, false, true, false);
        if (hit != null) {
            to = hit.field_72307_f;
            this.field_70159_w = this.field_70181_x = this.field_70179_y = 0;
            this.stuck = this.sticky;
        }
        this.func_70107_b(to.field_72450_a, to.field_72448_b, to.field_72449_c);
        this.field_70181_x -= 0.04D;
        this.field_70159_w *= 0.98D;
        this.field_70181_x *= 0.98D;
        this.field_70179_y *= 0.98D;
    }
}
