/*
 * Turbine tile that takes steam into a tank through the Forge fluid capability and turns it into
 * EU each tick. It buffers up to 4000 EU and offers at most 40 at a time to the energy network. A
 * speed value between 0 and 1 rises or falls by small steps, depending on how much steam is
 * drained compared with what the current speed wants. Output grows with both speed and steam
 * drained. The tank, speed and energy are synced to the GUI by name after every change, and the
 * tile registers with the energy network on load and unregisters on unload.
 */
package ic2.core.block.generator.tile;

import ic2.api.classic.energy.tile.IEnergySourceInfo;
import ic2.api.classic.network.adv.NetworkField;
import ic2.api.classic.tile.machine.IEUStorage;
import ic2.api.classic.tile.machine.ISpeedMachine;
import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergyAcceptor;
import ic2.core.block.base.tile.TileEntityMachine;
import ic2.core.block.base.util.comparator.ComparatorManager;
import ic2.core.block.base.util.comparator.comparators.ComparatorEUStorage;
import ic2.core.block.base.util.comparator.comparators.ComparatorSpeed;
import ic2.core.block.base.util.info.EmitterInfo;
import ic2.core.block.base.util.info.EnergyInfo;
import ic2.core.block.base.util.info.SourceTierInfo;
import ic2.core.block.base.util.info.SpeedInfo;
import ic2.core.block.base.util.info.misc.IEmitterTile;
import ic2.core.fluid.IC2Fluid;
import ic2.core.fluid.IC2Tank;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidTankProperties;

public class TileEntityBasicSteamTurbine extends TileEntityMachine implements ITickable, ISpeedMachine, IEUStorage, IEnergySourceInfo, IEmitterTile, IFluidHandler {

    /**
     * These three fields are synced to the GUI by name, so their names must match the strings
     * given to addGuiFields and updateTileGuiField.
     */
    @NetworkField(index = 3)
    public FluidTank tank = new IC2Tank(1000);
    @NetworkField(index = 3)
    public float speed = 0;
    @NetworkField(index = 3, compression = NetworkField.BitLevel.Bit16)
    public int energy = 0;
    /**
     * Tracks whether the load event was posted, so neither the load nor the unload event is posted
     * twice in a row.
     */
    boolean addedToEnet;

    public TileEntityBasicSteamTurbine() {
        super(0);
        this.addGuiFields("tank", "speed", "energy");
        this.addInfos(new EnergyInfo(this), new SpeedInfo(this), new EmitterInfo(this), new SourceTierInfo(this));
    }

    @Override
    protected void addComparators(ComparatorManager manager) {
        super.addComparators(manager);
        manager.addComparatorMode(new ComparatorSpeed(this));
        manager.addComparatorMode(new ComparatorEUStorage(this));
    }

    @Override
    public void onLoaded() {
        super.onLoaded();
        // Registration happens only on the simulating side, and at most once until a matching
        // unload.
        if (this.isSimulating() && !addedToEnet) {
            MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(this));
            addedToEnet = true;
        }
    }

    @Override
    public void onUnloaded() {
        // Mirrors onLoaded: only a tile that posted the load event posts the unload event, and the
        // flag is reset so a later load can register again.
        if (this.isSimulating() && addedToEnet) {
            MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this));
            addedToEnet = false;
        }
        super.onUnloaded();
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        // The keys must match those written in func_189515_b; a missing key reads as zero, so the
        // turbine starts idle and empty.
        speed = nbt.func_74760_g("Speed");
        energy = nbt.func_74762_e("Energy");
        this.tank.readFromNBT(nbt.func_74775_l("tank"));
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        nbt.func_74776_a("Speed", speed);
        nbt.func_74768_a("Energy", energy);
        tank.writeToNBT(this.getTag(nbt, "tank"));
        return nbt;
    }

    @Override
    public int getOutput() {
        // Never more than 40 EU or the amount stored, matching getOfferedEnergy and
        // getMaxSendingEnergy.
        return Math.min(40, this.energy);
    }

    @Override
    public float getSpeed() {
        // Internal speed is 0 to 1, reported as 0 to 1000 to match getMaxSpeed.
        return this.speed * 1000;
    }

    @Override
    public float getMaxSpeed() {
        return 1000;
    }

    @Override
    public int getStoredEU() {
        return this.energy;
    }

    @Override
    public int getMaxEU() {
        return 4000;
    }

    public void func_73660_a() {

        setActive(this.speed > 0);

        // With the buffer full, no steam is drained or converted and speed drops by 0.005 per
        // tick, so about 200 ticks take it from full speed to a stop.
        if (energy >= 4000) {
            addChange(-0.005f);
            return;
        }

        // This is the steam the turbine wants this tick: 64 at full speed, 32 at half speed.
        float value = 64 * speed;     // 0 - 64
        if (value > 64) {
            value = 64;
        }

        // Calls the float overload, which drains through drainInternal, because this tile's
        // IFluidHandler drain methods always return null.
        FluidStack drained = this.drain(64);
        if (drained == null) {   // no steam
            addChange(-0.002f);
        } else {
            // Speed rises when more steam arrived than wanted and falls otherwise, by at most
            // 0.005 per tick. For example, speed 0.5 wants 32: draining 64 gives +32, clamped to
            // +0.005, while draining 20 gives -12, clamped to -0.005.
            addChange(limit(drained.amount - value, -0.005f, 0.005f));
        }
        // Uses the speed already changed above; for example, speed 0.5 with 64 steam drained gives
        // 16 + 8 = 24 EU, and the int cast below truncates any fraction.
        float producing = (32 * speed) + (drained != null ? drained.amount / 8f : 0);
        // Amounts under 1 EU are dropped rather than carried over, so at speed 0 fewer than 8
        // steam produces nothing.
        if (producing >= 1) {
            addEnergy((int) producing);
        }

        updateComparators();
    }

    private float limit(float base, float min, float max) {
        return MathHelper.func_76131_a(base, min, max);
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        // Reports the fluid capability on every side, including a null facing, and serves it from
        // this tile itself.
        if (capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY) {
            return true;
        }
        return super.hasCapability(capability, facing);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        if (capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY) {
            return (T) this;
        }
        return super.getCapability(capability, facing);
    }

    public void addEnergy(int adding) {
        // Capped at the 4000 reported by getMaxEU.
        this.energy += adding;
        if (this.energy > 4000) {
            this.energy = 4000;
        }
        this.getNetwork().updateTileGuiField(this, "energy");
    }

    public void addChange(float effect) {
        // Keeps speed within 0 to 1 whatever the step.
        this.speed += effect;
        if (this.speed < 0) {
            this.speed = 0;
        }
        if (this.speed > 1) {
            this.speed = 1;
        }
        this.getNetwork().updateTileGuiField(this, "speed");
    }

    public FluidStack drain(float amount) {
        FluidStack drained = this.tank.drainInternal((int) amount, true);
        this.getNetwork().updateTileGuiField(this, "tank");
        return drained;
    }

    @Override
    public boolean emitsEnergyTo(IEnergyAcceptor receiver, EnumFacing side) {
        return true;
    }

    @Override
    public double getOfferedEnergy() {
        return Math.min(40, this.energy);
    }

    @Override
    public void drawEnergy(double amount) {
        // The compound assignment truncates the result to int; for example, 100 stored minus 39.5
        // leaves 60.
        this.energy -= amount;
    }

    @Override
    public int getSourceTier() {
        return 2;
    }

    @Override
    public int getMaxSendingEnergy() {
        return 40;
    }

    @Override
    public boolean canRemoveBlock(EntityPlayer player) {
        return true;
    }

    @Override
    public double getWrenchDropRate() {
        return 0.75;
    }

    @Override
    public IFluidTankProperties[] getTankProperties() {
        return this.tank.getTankProperties();
    }

    @Override
    public int fill(FluidStack resource, boolean doFill) {
        // Only the steam fluid is accepted, limited by the tank's space; any other fluid is
        // refused with 0.
        if (resource.getFluid() == IC2Fluid.getFluid("steam")) {
            return this.tank.fill(resource, doFill);
        }
        return 0;
    }

    @Override
    public FluidStack drain(FluidStack resource, boolean doDrain) {
        // External draining is refused; both capability drain methods return null.
        return null;
    }

    @Override
    public FluidStack drain(int maxDrain, boolean doDrain) {
        return null;
    }
}
