/*
 * Produces EU each tick in a fixed order and hands it out in two ways: to the electric item in
 * slot 0, and to the energy net through getOfferedEnergy and drawEnergy. Subclasses supply
 * gainFuel, gainEnergy and the GUI boxes. storage, fuel and production are the state those methods
 * share with the tick. Only storage and fuel are saved; production and maxStorage are not written
 * to NBT.
 */
package ic2.core.block.base.tile;

import ic2.api.classic.energy.tile.IEnergySourceInfo;
import ic2.api.classic.tile.machine.IEUStorage;
import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergyAcceptor;
import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;
import ic2.core.inventory.base.IHasGui;
import ic2.core.inventory.gui.GuiComponentContainer;
import ic2.core.util.math.Box2D;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;

/**
 * A generator: each tick it gains fuel while it needs some, turns fuel into EU in its storage
 * (gainEnergy says whether it produced), charges the electric item in slot 0 and offers the EU
 * net up to getOutput() EU. With delayActiveUpdate it stays active until getDelay() idle ticks.
 */
public abstract class TileEntityGeneratorBase extends TileEntityMachine implements ITickable, IEnergySourceInfo, IEUStorage, IHasGui {
    public int storage;
    public int maxStorage;
    public int production;
    public int fuel;
    /**
     * Counts ticks in a row without production, and is advanced only while delayActiveUpdate
     * returns true.
     */
    int idleTicks;
    /**
     * Set after the load event is posted, so onLoaded registers once and onUnloaded posts an
     * unload only when the tile was registered.
     */
    boolean addedToEnet;

    public TileEntityGeneratorBase(int slots) {
        super(slots);
    }

    public abstract boolean gainEnergy();

    public abstract boolean gainFuel();

    public boolean needsFuel() {
        // Asks for fuel only once fuel has dropped to zero or below.
        return this.fuel <= 0;
    }

    public boolean delayActiveUpdate() {
        return false;
    }

    public int getDelay() {
        return 20;
    }

    public abstract ResourceLocation getTexture();

    public abstract Box2D getEnergyBox();

    public ResourceLocation getOperationSoundFile() {
        return null;
    }

    @Override
    public void func_73660_a() {
        // Fuel is gained before gainEnergy runs, so a tick that starts empty can already use the
        // fuel it just got.
        if (this.needsFuel()) this.gainFuel();
        boolean active = this.gainEnergy();
        // The getSlotCount guard keeps slot 0 from being read on a generator with no slots. charge
        // returns what the item took, and that amount is removed from storage.
        if (this.getSlotCount() > 0 && this.storage > 0) {
            ItemStack stack = this.inventory.get(0);
            if (stack.func_77973_b() instanceof IElectricItem) this.storage -= (int) ElectricItem.manager.charge(stack, this.storage, this.getSourceTier(), false, false);
        }
        if (active) this.idleTicks = 0;
        // Becoming active takes effect at once. Becoming idle also takes effect at once unless
        // delayActiveUpdate is true; then setActive(false) waits until the idle counter reaches
        // getDelay(), which with the default 20 is the 20th idle tick in a row. Because of
        // short-circuiting, idleTicks only advances when the delay is on.
        if (active || !this.delayActiveUpdate() || ++this.idleTicks >= this.getDelay()) this.setActive(active);
    }

    @Override
    public void onLoaded() {
        super.onLoaded();
        if (this.isSimulating() && !this.addedToEnet) {
            MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(this));
            this.addedToEnet = true;
        }
    }

    @Override
    public void onUnloaded() {
        if (this.addedToEnet) {
            MinecraftForge.EVENT_BUS.post(new EnergyTileUnloadEvent(this));
            this.addedToEnet = false;
        }
        super.onUnloaded();
    }

    @Override
    public double getOfferedEnergy() {
        // Offers at most getOutput(), which is production, per packet, and no more than is stored.
        return Math.min(this.storage, this.getOutput());
    }

    @Override
    public void drawEnergy(double amount) {
        // The fraction of a draw is dropped, so drawing 5.9 removes 5.
        this.storage -= (int) amount;
    }

    @Override
    public int getSourceTier() {
        // Fixed at tier 1, both for net output and for charging the slot 0 item.
        return 1;
    }

    @Override
    public int getMaxSendingEnergy() {
        return this.getOutput();
    }

    @Override
    public boolean emitsEnergyTo(IEnergyAcceptor receiver, EnumFacing side) {
        return true;
    }

    @Override
    public int getStoredEU() {
        return this.storage;
    }

    @Override
    public int getMaxEU() {
        return this.maxStorage;
    }

    @Override
    public int getOutput() {
        return this.production;
    }

    @Override
    public Class<? extends GuiScreen> getGuiClass(EntityPlayer player) {
        return GuiComponentContainer.class;
    }

    @Override
    public void onGuiClosed(EntityPlayer player) {
    }

    @Override
    public boolean canInteractWith(EntityPlayer player) {
        return !this.func_145837_r();
    }

    @Override
    public boolean hasGui(EntityPlayer player) {
        return true;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        this.storage = nbt.func_74762_e("Storage");
        this.fuel = nbt.func_74762_e("Fuel");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        nbt.func_74768_a("Storage", this.storage);
        nbt.func_74768_a("Fuel", this.fuel);
        return nbt;
    }
}
