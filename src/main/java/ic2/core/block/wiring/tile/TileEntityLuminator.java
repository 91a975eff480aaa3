/*
 * Joins the energy net by posting a load event only on the simulating side. It leaves the net on
 * unload, and the flag keeps each event from being posted twice. The net feeds the lamp up to its
 * demand, and each tick spends a quarter EU or turns the lamp off.
 */
package ic2.core.block.wiring.tile;

import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergyEmitter;
import ic2.api.energy.tile.IEnergySink;
import ic2.core.block.base.tile.TileEntityBlock;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.MinecraftForge;

/**
 * A lamp on the EU net (tier 1, from every side): it stays lit while it has energy, using 0.25
 * EU a tick from a 10 EU buffer. Facing is the side it points to, away from its support.
 */
public class TileEntityLuminator extends TileEntityBlock implements ITickable, IEnergySink {
    public boolean ignoreBlockStay;
    public double energy;
    /**
     * Starts empty, and is saved and loaded with the tile.
     */
    ItemStack glass = ItemStack.field_190927_a;
    /**
     * Set only while the tile is registered with the energy net.
     */
    boolean addedToEnergyNet;

    public ItemStack getGlass() {
        return this.glass;
    }

    public void setSide(EnumFacing side) {
        this.setFacing(side);
    }

    @Override
    public boolean canUpdate() {
        return true;
    }

    @Override
    public void func_73660_a() {
        // The rendering side keeps no energy count of its own.
        if (this.isRendering()) return;
        // Energy 0.3 lights the lamp and leaves 0.05. The next tick 0.05 is below 0.25, so the
        // lamp goes dark.
        boolean lit = this.energy >= 0.25D;
        if (lit) this.energy -= 0.25D;
        this.setActive(lit);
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
    public double getDemandedEnergy() {
        // Fills the buffer back up to 10. With 9.5 stored the demand is 0.5.
        return 10.0D - this.energy;
    }

    @Override
    public int getSinkTier() {
        return 1;
    }

    @Override
    public double injectEnergy(EnumFacing directionFrom, double amount, double voltage) {
        this.energy += amount;
        // Reports no leftover, so the whole amount counts as taken.
        return 0;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        this.energy = nbt.func_74769_h("Energy");
        this.glass = new ItemStack(nbt.func_74775_l("Glass"));
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        nbt.func_74780_a("Energy", this.energy);
        nbt.func_74782_a("Glass", this.glass.func_77955_b(new NBTTagCompound()));
        return nbt;
    }
}
