/*
 * Holds EU for a machine that spends it. The energy net pushes packets in through injectEnergy
 * while getDemandedEnergy reports room. Callers check hasEnergy before useEnergy, and hasEnergy
 * falls back to handleChargeSlot to pull EU from the fuel slot. Changes to energy and maxEnergy
 * are sent to open GUIs through updateTileGuiField. Registration with the energy net follows
 * onLoaded and onUnloaded, and addedToEnergyNet makes each unload event match an earlier load
 * event.
 */
package ic2.core.block.base.tile;

import ic2.api.classic.network.adv.NetworkField;
import ic2.api.energy.EnergyNet;
import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergyEmitter;
import ic2.api.energy.tile.IEnergySink;
import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.misc.StackUtil;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.MinecraftForge;

/**
 * A machine with an EU buffer, filled from the energy net (packets up to maxInput) and from the
 * item in its fuel slot: a charged item, redstone (500 EU) or a single-use battery (1000 EU).
 */
public class TileEntityElecMachine extends TileEntityMachine implements IEnergySink {
    @NetworkField(index = 3)
    public int energy;
    @NetworkField(index = 4)
    public int maxEnergy;
    @NetworkField(index = 5)
    public int maxInput;
    @NetworkField(index = 6)
    public int tier;
    public int baseTier;
    /**
     * Slot index of the fuel item. The default -1, kept until setFuelSlot is called, makes
     * handleChargeSlot return at once.
     */
    int fuelSlot = -1;
    /**
     * Set only after the load event is posted, so a repeated onLoaded does not register twice, and
     * onUnloaded posts an unload only when the tile was registered.
     */
    boolean addedToEnergyNet;

    public TileEntityElecMachine(int slots, int maxInput) {
        super(slots);
        this.maxInput = maxInput;
        // Picks the lowest tier whose packet power reaches maxInput. Starting at tier 0, it steps
        // up while that tier's power is still below maxInput, so if tier 1 is the first to carry
        // at least maxInput, baseTier ends at 1.
        while (EnergyNet.instance.getPowerFromTier(this.baseTier) < maxInput) {
            this.baseTier++;
        }
        // tier starts equal to baseTier. getTier, which is used for item discharge and as the sink
        // tier, reads tier, not baseTier.
        this.tier = this.baseTier;
        this.addGuiFields("energy", "maxEnergy", "maxInput");
    }

    public void setFuelSlot(int slot) {
        this.fuelSlot = slot;
    }

    public void setMaxEnergy(int maxEnergy) {
        this.maxEnergy = maxEnergy;
        this.getNetwork().updateTileGuiField(this, "maxEnergy");
    }

    public int getTier() {
        return this.tier;
    }

    /** True when the buffer holds the amount, after topping it up from the fuel slot if it did not. */
    public boolean hasEnergy(int amount) {
        if (this.energy < amount) this.handleChargeSlot(amount);
        return this.energy >= amount;
    }

    /**
     * Subtracts without checking the balance, so callers confirm the amount with hasEnergy first
     * to keep energy from going below zero.
     */
    public void useEnergy(int amount) {
        this.energy -= amount;
        this.getNetwork().updateTileGuiField(this, "energy");
    }

    /** Draws EU from the fuel slot while the buffer holds less than the wanted amount. */
    public void handleChargeSlot(int wanted) {
        // Nothing to do when there is no fuel slot, when the buffer already covers wanted, or when
        // it is full.
        if (this.fuelSlot < 0 || this.energy >= wanted || this.energy >= this.maxEnergy) return;
        ItemStack stack = this.inventory.get(this.fuelSlot);
        if (stack.func_190926_b()) return;
        // Example: energy 100, maxEnergy 1000 and wanted 600 give room 900. An electric item is
        // then asked for min(900, 500) = 500 EU at the machine's tier, and whatever amount it
        // returns is added.
        int room = this.maxEnergy - this.energy;
        int gained = 0;
        if (stack.func_77973_b() instanceof IElectricItem) {
            if (!((IElectricItem) stack.func_77973_b()).canProvideEnergy(stack)) return;
            gained = (int) ElectricItem.manager.discharge(stack, Math.min(room, wanted - this.energy), this.getTier(), false, true, false);
        } else {
            // Other items give a fixed amount: 500 for the Items.field_151137_ax item, 1000 for a
            // stack equal to Ic2Items.suBattery, and 0 otherwise.
            int value = stack.func_77973_b() == Items.field_151137_ax ? 500 : StackUtil.isStackEqual(stack, Ic2Items.suBattery) ? 1000 : 0;
            // Only whole items are used, so an item whose value does not fit is kept. With room
            // 900 the 1000 EU battery stays, while the 500 EU item is used and one is taken from
            // its stack.
            if (value == 0 || value > room) return;
            gained = value;
            stack.func_190918_g(1);
        }
        if (gained > 0) {
            this.energy += gained;
            this.getNetwork().updateTileGuiField(this, "energy");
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

    /**
     * Zero once energy reaches or passes maxEnergy, so the net offers nothing to a full buffer.
     */
    @Override
    public double getDemandedEnergy() {
        return Math.max(0, this.maxEnergy - this.energy);
    }

    @Override
    public int getSinkTier() {
        return this.getTier();
    }

    @Override
    public double injectEnergy(EnumFacing directionFrom, double amount, double voltage) {
        // The fractional part of amount is cut off, and 0 is returned as the leftover.
        this.energy += (int) amount;
        this.getNetwork().updateTileGuiField(this, "energy");
        return 0;
    }

    /** The wrench turns it to any other side and picks it up (the drop rate is the machine's own). */
    @Override
    public boolean canSetFacing(EntityPlayer player, EnumFacing facing) {
        return facing != this.getFacing();
    }

    @Override
    public boolean canRemoveBlock(EntityPlayer player) {
        return true;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        // Only energy is saved. maxEnergy, maxInput and both tiers come from the constructor and
        // the setters each time the tile is built.
        this.energy = nbt.func_74762_e("energy");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        nbt.func_74768_a("energy", this.energy);
        return nbt;
    }
}
