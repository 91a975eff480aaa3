/*
 * Carries one mining laser shot through the Forge event bus as a world event: the beam entity, its
 * owner, range, power, the block break count and the explosive and smelt flags. LaserShootEvent
 * adds the laser item and may be cancelled.
 */
package ic2.api.event;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

/** Events of the mining laser's beams. */
public class LaserEvent extends WorldEvent {
    public final Entity lasershot;
    /**
     * Unlike lasershot, this field and the ones below are not final, so any listener may overwrite
     * them on the posted event.
     */
    public EntityLivingBase owner;
    public float range;
    public float power;
    public int blockBreaks;
    public boolean explosive;
    public boolean smelt;

    public LaserEvent(World world, Entity lasershot, EntityLivingBase owner, float range, float power, int blockBreaks, boolean explosive, boolean smelt) {
        // Passing the world ties the event to the world the shot happens in.
        super(world);
        this.lasershot = lasershot;
        this.owner = owner;
        this.range = range;
        this.power = power;
        this.blockBreaks = blockBreaks;
        this.explosive = explosive;
        this.smelt = smelt;
    }

    /** Posted before a beam is spawned; cancelling it stops the shot. */
    @Cancelable
    public static class LaserShootEvent extends LaserEvent {
        /**
         * Final, unlike most of the shot's values, so listeners can read the item but cannot swap
         * it out.
         */
        public final ItemStack laserItem;

        public LaserShootEvent(World world, Entity lasershot, EntityLivingBase owner, float range, float power, int blockBreaks, boolean explosive, boolean smelt, ItemStack laserItem) {
            super(world, lasershot, owner, range, power, blockBreaks, explosive, smelt);
            this.laserItem = laserItem;
        }
    }
}
