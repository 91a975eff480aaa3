/*
 * Stores EU as both a sink and a source on the energy net. injectEnergy adds what arrives,
 * getOfferedEnergy caps what leaves by the tier's output and the redstone mode, and drawEnergy
 * takes away what the net used. setType must run before use, because it sets the tier, the
 * capacity and the per-packet output, which the constructor leaves at zero. readStorage restores
 * the saved state through setType, so output is recomputed from the saved tier.
 */
package ic2.core.block.base.tile;

import ic2.api.classic.network.INetworkClientTileEventListener;
import ic2.api.energy.EnergyNet;
import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergyAcceptor;
import ic2.api.energy.tile.IEnergyEmitter;
import ic2.api.energy.tile.IEnergySink;
import ic2.api.energy.tile.IEnergySource;
import ic2.core.platform.lang.components.base.LangComponentHolder.LocaleGuiComp;
import ic2.core.platform.lang.components.base.LocaleComp;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.MinecraftForge;

/**
 * An EU storage of a tier (1 BatBox, 2 MFE, 3 MFSU): it takes EU from the net up to its capacity
 * and sends out up to its tier's packet each tick, always, only while its block is unpowered, or
 * only while powered, as its redstone mode (GUI event 0 steps it) says. It is kept inside the
 * tile of the block that holds it, which saves it with writeStorage and says what it drops.
 */
public abstract class TileEntityElectricBlock extends TileEntityBlock implements IEnergySink, IEnergySource, INetworkClientTileEventListener {
    /**
     * Labels for redstoneMode 0, 1 and 2. The array length also bounds the cycle in
     * onNetworkEvent.
     */
    static final LocaleComp[] modes = {new LocaleGuiComp("guiInfo.redstoneModeAlways.name"), new LocaleGuiComp("guiInfo.redstoneModeUnpowered.name"), new LocaleGuiComp("guiInfo.redstoneModePowered.name")};
    public int energy;
    public int maxEnergy;
    public int tier;
    /**
     * EU per packet for the tier. setType sets it, and it is not saved, because readStorage
     * rebuilds it from the tier.
     */
    public int output;
    public byte redstoneMode;
    boolean addedToEnergyNet;

    public TileEntityElectricBlock() {
        this.addGuiFields("energy", "redstoneMode");
    }

    public void setType(int tier, int maxEnergy) {
        this.tier = tier;
        this.maxEnergy = maxEnergy;
        this.output = (int) EnergyNet.instance.getPowerFromTier(tier);
    }

    /** 0 BatBox, 1 MFE, 2 MFSU. */
    public int getType() {
        // Clamps tier - 1 into the range 0 to 2: tier 2 gives 1, tier 0 gives 0 and tier 5 gives
        // 2.
        return Math.max(0, Math.min(2, this.tier - 1));
    }

    /** The stack the holding block drops for this storage. */
    public abstract ItemStack getDrop();

    public int getStoredEU() {
        return this.energy;
    }

    public int getMaxEU() {
        return this.maxEnergy;
    }

    public LocaleComp getRedstoneMode() {
        return modes[this.redstoneMode];
    }

    @Override
    public void onNetworkEvent(EntityPlayer player, int event, int value) {
        if (event == 0) {
            // Steps the mode and wraps it, so from 2, (2 + 1) % 3 gives 0. Any other event id is
            // ignored.
            this.redstoneMode = (byte) ((this.redstoneMode + 1) % modes.length);
            this.getNetwork().updateTileGuiField(this, "redstoneMode");
        }
    }

    @Override
    public void onLoaded() {
        super.onLoaded();
        if (this.isSimulating() && !this.addedToEnergyNet) {
            MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(this));
            this.addedToEnergyNet = true;
        }
    }

    @Override
    public void onUnloaded() {
        if (this.addedToEnergyNet) {
            MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this));
            this.addedToEnergyNet = false;
        }
        super.onUnloaded();
    }

    @Override
    public boolean acceptsEnergyFrom(IEnergyEmitter emitter, EnumFacing side) {
        return true;
    }

    @Override
    public boolean emitsEnergyTo(IEnergyAcceptor receiver, EnumFacing side) {
        return true;
    }

    @Override
    public double getDemandedEnergy() {
        return Math.max(0, this.maxEnergy - this.energy);
    }

    @Override
    public int getSinkTier() {
        return this.tier;
    }

    @Override
    public double injectEnergy(EnumFacing directionFrom, double amount, double voltage) {
        // Whole EU are stored and the fraction is handed back as leftover, so 12.75 stores 12 and
        // returns 0.75.
        this.energy += (int) amount;
        return amount - (int) amount;
    }

    @Override
    public double getOfferedEnergy() {
        // Mode 0 always offers. Mode 1 offers when the power check on the block's position is
        // false, and mode 2 when it is true. The offer is at most one output packet and never more
        // than energy.
        boolean allowed = this.redstoneMode == 0 || this.field_145850_b.func_175640_z(this.field_174879_c) == (this.redstoneMode == 2);
        return allowed ? Math.min(this.energy, this.output) : 0;
    }

    @Override
    public void drawEnergy(double amount) {
        // Rounds up so a fractional draw is fully paid for: drawing 12.25 removes 13.
        this.energy -= (int) Math.ceil(amount);
    }

    @Override
    public int getSourceTier() {
        return this.tier;
    }

    public void readStorage(NBTTagCompound nbt) {
        // Tier and capacity go through setType so that output matches the loaded tier.
        this.setType(nbt.func_74762_e("Tier"), nbt.func_74762_e("MaxEnergy"));
        this.energy = nbt.func_74762_e("Energy");
        this.redstoneMode = nbt.func_74771_c("RedstoneMode");
    }

    public NBTTagCompound writeStorage(NBTTagCompound nbt) {
        nbt.func_74768_a("Tier", this.tier);
        nbt.func_74768_a("MaxEnergy", this.maxEnergy);
        nbt.func_74768_a("Energy", this.energy);
        nbt.func_74774_a("RedstoneMode", this.redstoneMode);
        return nbt;
    }
}
