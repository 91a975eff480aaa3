/*
 * Runs a rotor whose speed follows the wind, driven by an IRotorBlade item in inventory slot 1.
 * func_73660_a calls the base update and then steps speed toward a target taken from the world's
 * wind handler, scaled by the blade's weight and efficiency, wearing the blade down while it
 * spins. gainEnergy turns the current speed into stored energy, so the two methods share speed.
 * speed is a network field that is resent to the GUI whenever it is stepped or drops to zero.
 */
package ic2.core.block.generator.tile;

import ic2.api.classic.item.IRotorBlade;
import ic2.api.classic.network.adv.NetworkField;
import ic2.api.classic.wind.IWindHandler;
import ic2.core.IC2;
import ic2.core.block.base.tile.TileEntityGeneratorBase;
import ic2.core.block.generator.container.ContainerWindTurbine;
import ic2.core.inventory.container.ContainerIC2;
import ic2.core.util.math.Box2D;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;

public class TileEntityWindTurbine extends TileEntityGeneratorBase {
    /**
     * Both constants are public, static and mutable, so changing either one affects every turbine
     * at once.
     */
    public static float MAX_SPEED = 4.0F;
    public static float SPEED_DIFFERENCE = 0.1F;
    @NetworkField(
            index = 7
    )
    float speed;
    /**
     * Counts spinning calls toward the next durability check and is not reset when the rotor
     * stops.
     */
    int damageTick = 0;

    public TileEntityWindTurbine() {
        super(2);
        this.production = 32;
        this.maxStorage = 10000;
    }

    @Override
    public ContainerIC2 getGuiContainer(EntityPlayer player) {
        return new ContainerWindTurbine(player.field_71071_by, this);
    }

    @Override
    public ResourceLocation getTexture() {
        return null;
    }

    @Override
    public Box2D getEnergyBox() {
        return null;
    }

    @Override
    public boolean gainFuel() {
        return false;
    }

    @Override
    public boolean needsFuel() {
        return false;
    }

    @Override
    public boolean gainEnergy() {
        // Storage is checked before energy is added, so one call can push it above maxStorage, for
        // example from 9999 to 10031 at speed 4.
        if (this.speed > 0.0F && this.storage <= this.maxStorage) {
            if (this.speed > MAX_SPEED) {
                this.storage = (int) ((float) this.storage + (float) this.getProduction() * 0.1F);
            } else {
                // Adds getProduction() 8 times speed, truncated to an int: speed 2 adds 16, while
                // speed 0.1 adds 0.
                this.storage = (int) ((float) this.storage + (float) this.getProduction() * this.speed);
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void func_73660_a() {
        super.func_73660_a();
        IRotorBlade blade = this.getRotorBlade();
        if (blade == null) {
            // The field is resent only when the speed actually changes to 0 here.
            if (this.speed != 0.0F) {
                this.getNetwork().updateTileGuiField(this, "speed");
            }
            this.speed = 0.0F;
        } else {
            EnumFacing facing = this.getFacing();
            float offsetY = 90.0F;
            if (facing.func_176740_k() == EnumFacing.Axis.Y) {
                offsetY = facing.func_176743_c() == EnumFacing.AxisDirection.NEGATIVE ? 0.0F : 180.0F;
                facing = EnumFacing.NORTH;
            }

            // Blades at or under half of getRequiredWeight (5 of 10) give no drive, and the rotor
            // then slows by 0.1 per call; heavier blades end up with effect = weight / 10, so a
            // weight of 8 gives 0.8.
            float effect = blade.getWeight(this.inventory.get(1)) / this.getRequiredWeight() - 0.5F;
            if (effect <= 0.0F) {
                this.speed = Math.max(0.0F, this.speed - SPEED_DIFFERENCE);
                this.getNetwork().updateTileGuiField(this, "speed");
            } else {
                effect += 0.5F;
                IWindHandler handler = IC2.windManager.getHanlderFromWorld(this.func_145831_w());
                // The expected speed is the wind's share of getMaxWind scaled to MAX_SPEED, so
                // half wind gives 2.0.
                float expectedSpeed = (float) Math.abs(handler.getWindStrenght(this.func_174877_v(), facing.func_176736_b(), offsetY))
                        / (float) handler.getMaxWind();
                expectedSpeed *= MAX_SPEED;
                // Wind below 0.2 only slows the rotor down.
                if (expectedSpeed < 0.2F) {
                    this.speed = Math.max(0.0F, this.speed - SPEED_DIFFERENCE);
                    this.getNetwork().updateTileGuiField(this, "speed");
                } else {
                    // The speed steps toward the wind by 0.1 times effect times efficiency,
                    // limited to the range 0 to 12.
                    this.speed = MathHelper.func_76131_a(this.speed +
                            Math.signum(expectedSpeed - this.speed) * SPEED_DIFFERENCE * effect * blade.getEnergyEfficiency(
                                    this.inventory.get(1)), 0.0F, MAX_SPEED * 3.0F
                    );
                    // Example step: speed 1.0 heading for 2.0 with effect 0.8 and efficiency 1.0
                    // becomes 1.08; signum is 0 when the two are equal, which leaves speed
                    // unchanged.
                    this.getNetwork().updateTileGuiField(this, "speed");
                    if (this.speed > 0.0F) {
                        ++this.damageTick;
                        // Once damageTick reaches 200 it is reset, so durability is checked
                        // every 200 ticks while the rotor spins.
                        if (this.damageTick >= 200) {
                            this.damageTick = 0;
                            // Wear is speed relative to the blade's getMaxSpeed, minus 0.05: speed
                            // 2 on a max of 4 gives 0.45 and costs (int) 2.25 = 2 points, and
                            // speed 6 gives 1.45 with the tenfold factor, costing 72.
                            float damage = this.speed / blade.getMaxSpeed(this.inventory.get(1));
                            damage -= 0.05F;
                            if (damage > 0.0F && blade.reduceDurability(
                                    this.inventory.get(1), (int) (5.0F * damage * (this.speed > MAX_SPEED ? 10.0F : 1.0F)))) {
                                // When reduceDurability returns true, slot 1 is emptied, so the
                                // next call finds no blade.
                                this.inventory.set(1, ItemStack.field_190927_a);
                            }
                        }
                    }

                }
            }
        }
    }

    public IRotorBlade getRotorBlade() {
        Item item = this.inventory.get(1).func_77973_b();
        // Any item in slot 1 that is not an IRotorBlade counts as no blade, and the speed then
        // drops to 0.
        return item instanceof IRotorBlade ? (IRotorBlade) item : null;
    }

    public int getRequiredWeight() {
        // Serves as the weight divisor in func_73660_a, so a blade needs more than 5 weight to
        // drive the rotor.
        return 10;
    }

    public int getProduction() {
        // The base energy per unit of speed used by gainEnergy.
        return 8;
    }
}
