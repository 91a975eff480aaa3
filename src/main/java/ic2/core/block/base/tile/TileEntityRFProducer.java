/*
 * Buffers energy taken from the IC2 energy net and pushes it, as Forge Energy units, into the
 * block on its facing side. EU enter through injectEnergy on any side but the front, are
 * multiplied by the RFPerEU factor and kept in energy up to maxEnergy. Each tick the update method
 * hands stored units to the front neighbour's Forge Energy storage or, with buildcraftlib loaded,
 * its MJ receiver. A delay counter throttles retries when the neighbour is missing or full, and
 * onBlockUpdate clears both the cached neighbour and the delay.
 */
package ic2.core.block.base.tile;

import buildcraft.api.mj.IMjConnector;
import buildcraft.api.mj.IMjReceiver;
import buildcraft.api.mj.MjAPI;

import ic2.api.classic.network.adv.NetworkField;
import ic2.api.energy.EnergyNet;
import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergyEmitter;
import ic2.api.energy.tile.IEnergySink;
import ic2.core.Direction;
import ic2.core.IC2;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Optional;

@Optional.InterfaceList({@Optional.Interface(modid = "buildcraftlib", iface = "buildcraft.api.mj.IMjConnector")})
public abstract class TileEntityRFProducer extends TileEntityBlock implements IEnergySink, IEnergyStorage, ITickable, IMjConnector {
    public int maxEnergy;
    // Stored Forge Energy units, synced as network field 3 and pushed through updateTileGuiField
    // when the tick, handleBC or injectEnergy changes it.
    @NetworkField(index = 3)
    public int energy;
    public int inputTier;
    // Largest EU packet injectEnergy accepts, taken from the power of inputTier.
    public int maxInput;
    // Ticks left before the next transfer attempt: 50 after a full or refusing neighbour, 2000
    // when nothing in front can take power.
    int delay = 0;
    // Neighbour on the facing side, looked up lazily and dropped when it fails func_145837_r or on
    // a block update.
    TileEntity cacheTile;
    int config;
    // Whether an EnergyTileLoadEvent has been posted and not yet undone, so load and unload events
    // stay paired.
    boolean enet;

    public TileEntityRFProducer(int max, int tier) {
        this.maxEnergy = max;
        this.inputTier = tier;
        this.maxInput = (int) EnergyNet.instance.getPowerFromTier(tier);
        // Forge Energy units produced per EU, at least 1, as getDemandedEnergy and injectEnergy
        // divide by it.
        this.config = Math.max(1, IC2.config.getInt("RFPerEU"));
    }

    public void func_73660_a() {
        // While delay counts down nothing is pushed, so a backed-off tile does no neighbour
        // lookups.
        if (this.delay > 0) {
            this.delay--;
            return;
        }
        if (this.energy > 0) {
            if (this.cacheTile == null) {
                this.cacheTile = Direction.fromEnumFacing(this.getFacing()).applyToTileEntity(this);
            }
            // Nothing in front: wait 2000 ticks unless onBlockUpdate resets the delay sooner.
            if (this.cacheTile == null) {
                this.delay = 2000;
                return;
            }
            // A cached tile failing func_145837_r is dropped so the next tick looks the neighbour
            // up again.
            if (this.cacheTile.func_145837_r()) {
                this.cacheTile = null;
                return;
            }
            if (this.cacheTile.hasCapability(CapabilityEnergy.ENERGY, this.getFacing().func_176734_d())) {
                IEnergyStorage storage = this.cacheTile.getCapability(CapabilityEnergy.ENERGY, this.getFacing().func_176734_d());
                if (storage.canReceive()) {
                    int needed = storage.getMaxEnergyStored() - storage.getEnergyStored();
                    if (needed > 0) {
                        // Offers no more than is stored and than the neighbour has room for, and
                        // subtracts only what it reports taking; energy 500 with room 300 offers
                        // 300.
                        this.energy -= storage.receiveEnergy(Math.min(this.energy, needed), false);
                        this.getNetwork().updateTileGuiField(this, "energy");
                    } else {
                        this.delay = 50;
                    }
                } else {
                    this.delay = 50;
                }
            } else if (!Loader.isModLoaded("buildcraftlib") || !this.handleBC(this.cacheTile)) {
                this.delay = 2000;
            }
        }
    }

    @Override
    public boolean canUpdate() {
        return this.isSimulating();
    }

    @Optional.Method(modid = "buildcraftlib")
    public boolean handleBC(TileEntity tile) {
        if (tile.hasCapability(MjAPI.CAP_RECEIVER, this.getFacing().func_176734_d())) {
            IMjReceiver receiver = this.cacheTile.getCapability(MjAPI.CAP_RECEIVER, this.getFacing().func_176734_d());
            if (receiver.canReceive() && receiver.canConnect((IMjConnector)this)) {
                // Ten stored units make one MJ: energy 95 with 20 MJ requested offers min(20, 9) =
                // 9 MJ.
                int toTransfer = (int)Math.min(receiver.getPowerRequested() / MjAPI.ONE_MINECRAFT_JOULE, this.energy / 10);
                if (toTransfer > 0) {
                    // The returned amount is treated as the part not taken, so only accepted MJ
                    // are charged at ten units each; 9 offered and 0 returned takes energy from 95
                    // to 5.
                    this.energy = (int)((double)this.energy - ((double)toTransfer - (double)(receiver.receivePower(toTransfer * MjAPI.ONE_MINECRAFT_JOULE, false) / MjAPI.ONE_MINECRAFT_JOULE)) * 10.0);
                    this.getNetwork().updateTileGuiField(this, "energy");
                } else {
                    this.delay = 50;
                }
            } else {
                this.delay = 50;
            }
            // True whenever an MJ receiver exists, even if nothing moved, so the caller keeps the
            // 50-tick backoff instead of 2000.
            return true;
        }
        return false;
    }

    @Override
    public void onBlockUpdate(Block block) {
        this.cacheTile = null;
        this.delay = 0;
    }

    @Override
    public void setFacing(EnumFacing face) {
        // Unloading and reloading around the facing change makes the energy net rebuild its links,
        // which depend on the facing through acceptsEnergyFrom.
        if (enet) {
            MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this));
        }
        this.enet = false;
        super.setFacing(face);
        MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(this));
        this.enet = true;
    }

    @Override
    public void onLoaded() {
        super.onLoaded();
        // Registers only when isSimulating and only once, guarded by enet.
        if (isSimulating() && !enet) {
            MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(this));
            this.enet = true;
        }
    }

    @Override
    public void onUnloaded() {
        if (this.enet && this.isSimulating()) {
            MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this));
            this.enet = false;
        }
        super.onUnloaded();
    }

    @Override
    public boolean acceptsEnergyFrom(IEnergyEmitter emitter, EnumFacing side) {
        return side != this.getFacing();
    }

    @Override
    public double getDemandedEnergy() {
        // Integer division drops any part below one EU: room 10 at factor 4 demands 2 EU.
        return (this.maxEnergy - this.energy) / config;
    }

    @Override
    public int getSinkTier() {
        return this.inputTier;
    }

    @Override
    public double injectEnergy(EnumFacing directionFrom, double amount, double voltage) {
        // Packets above maxInput or not positive are refused and store nothing.
        if (amount > (double)this.maxInput || amount <= 0) {
            return 0.0D;
        }
        // The compound assignment narrows the scaled double back to int.
        this.energy += amount * config;
        int left = 0;
        if (this.energy >= this.maxEnergy) {
            // Overflow is returned in EU: energy 9900 of 10000 plus 32 EU at factor 4 reaches
            // 10028, so 7 EU come back and energy clamps to 10000.
            left = (this.energy - this.maxEnergy) / config;
            this.energy = this.maxEnergy;
        }
        this.getNetwork().updateTileGuiField(this, "energy");
        return left;
    }

    // Forge Energy input is refused; power only enters as EU through injectEnergy.
    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        return 0;
    }

    // Drains up to the stored amount; with simulate true the stored value is left untouched.
    public int extractEnergy(int maxExtract, boolean simulate) {
        if (maxExtract > this.energy) {
            maxExtract = this.energy;
        }
        if (!simulate) {
            this.energy -= maxExtract;
        }
        return maxExtract;
    }

    @Override
    public int getEnergyStored() {
        return this.energy;
    }

    @Override
    public int getMaxEnergyStored() {
        return this.maxEnergy;
    }

    public boolean canExtract() {
        return true;
    }

    @Override
    public boolean canReceive() {
        return false;
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        // The storage is offered only on the facing side or to side-less queries, the same side
        // the update pushes from.
        if (capability == CapabilityEnergy.ENERGY) {
            return facing == null || facing == this.getFacing();
        } else if (Loader.isModLoaded("buildcraftlib") && this.isMJ(capability)) {
            return facing == null || facing == this.getFacing();
        }
        return super.hasCapability(capability, facing);
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        if (capability == CapabilityEnergy.ENERGY) {
            return (T) this;
        } else if (Loader.isModLoaded("buildcraftlib") && this.isMJ(capability)) {
            return (T) this;
        }
        return super.getCapability(capability, facing);
    }

    @Override
    public boolean canSetFacing(EntityPlayer player, EnumFacing facing) {
        // Only a change to a different facing is allowed.
        return facing != this.getFacing();
    }

    @Override
    public boolean canRemoveBlock(EntityPlayer player) {
        return true;
    }

    @Optional.Method(modid = "buildcraftlib")
    public boolean isMJ(Capability<?> cap) {
        return MjAPI.CAP_CONNECTOR == cap;
    }

    @Optional.Method(modid = "buildcraftlib")
    public boolean canConnect(IMjConnector connector) {
        // MJ links are accepted only with receivers that can currently take power.
        if (connector instanceof IMjReceiver) {
            return ((IMjReceiver) connector).canReceive();
        }
        return false;
    }
}
