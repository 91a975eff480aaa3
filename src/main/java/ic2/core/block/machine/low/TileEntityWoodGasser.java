/*
 * Burns furnace fuel from slot 0 to turn logs from slot 1 into wood gas and charcoal, and bottles
 * the gas into cells. While fuel lasts, a log is taken whenever none is in progress, and it then
 * takes 160 ticks. Each of those ticks adds 6 gas, and the last one adds 40 more plus one charcoal
 * in slot 2, so one log yields 160 × 6 + 40 = 1000 gas, exactly one cell. Every tenth world tick,
 * processCell turns 1000 gas and an empty cell from slot 3 into a wood gas cell, also in slot 2.
 * Because slot 2 is shared, charcoal and cells block each other.
 */
package ic2.core.block.machine.low;

import ic2.api.classic.network.adv.NetworkField;
import ic2.api.classic.tile.machine.IFuelMachine;
import ic2.api.classic.tile.machine.IProgressMachine;
import ic2.api.info.Info;
import ic2.core.RotationList;
import ic2.core.block.base.tile.TileEntityMachine;
import ic2.core.block.base.util.comparator.ComparatorManager;
import ic2.core.block.base.util.comparator.comparators.ComparatorFuelMachine;
import ic2.core.block.base.util.comparator.comparators.ComparatorProgress;
import ic2.core.block.base.util.info.FuelMachineInfo;
import ic2.core.block.base.util.info.ProgressInfo;
import ic2.core.block.base.util.info.misc.IPumpTile;
import ic2.core.block.machine.low.container.ContainerWoodGasser;
import ic2.core.fluid.IC2Fluid;
import ic2.core.fluid.IC2Tank;
import ic2.core.inventory.base.IHasGui;
import ic2.core.inventory.container.ContainerIC2;
import ic2.core.inventory.filters.BasicItemFilter;
import ic2.core.inventory.filters.CommonFilters;
import ic2.core.inventory.filters.OreFilter;
import ic2.core.inventory.gui.GuiComponentContainer;
import ic2.core.inventory.management.AccessRule;
import ic2.core.inventory.management.InventoryHandler;
import ic2.core.inventory.management.SlotType;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2BlockLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.ITankListener;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fluids.IFluidTank;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;

public class TileEntityWoodGasser extends TileEntityMachine
    implements ITickable, IProgressMachine, IFuelMachine, IHasGui, ITankListener, IPumpTile {

    /**
     * Holds 9000. New fuel or a new log is only taken at 8000 or less, so a whole log's 1000 still
     * fits: 8000 + 1000 = 9000.
     */
    @NetworkField(index = 3)
    public IC2Tank gasTank = new IC2Tank(9000);

    /**
     * Progress bar maximum in ticks for one log; getProgress and getMaxProgress read it.
     */
    public static int maxTicks = 160;
    /**
     * Ticks remaining on the current log; 0 means no log is in progress. The 8-bit network
     * compression covers the 0–160 range.
     */
    @NetworkField(index = 4, compression = NetworkField.BitLevel.Bit8)
    public int ticksLeft = 0;
    /**
     * Burn ticks left; it drops by one on every tick while positive, so it never goes below 0.
     */
    @NetworkField(index = 5)
    public int fuel = 0;
    /**
     * Full value of the last fuel item, kept only as the maximum for the fuel bar.
     */
    @NetworkField(index = 6)
    public int maxFuel = 0;

    /**
     * Four slots: 0 fuel, 1 logs, 2 output shared by charcoal and gas cells, 3 empty cells.
     * External filling of the tank is switched off, so gas only enters through fillInternal. The
     * listener pushes tank changes to the GUI.
     */
    public TileEntityWoodGasser() {
        super(4);
        this.addGuiFields("ticksLeft", "fuel", "maxFuel", "gasTank");
        this.gasTank.setCanFill(false);
        this.gasTank.addListener(this);
        this.addInfos(
            new FuelMachineInfo(this),
            new ProgressInfo(this)
        );
    }


    @Override
    protected void addComparators(final ComparatorManager manager) {
        super.addComparators(manager);
        manager.addComparatorMode(new ComparatorProgress(this));
        manager.addComparatorMode(new ComparatorFuelMachine(this));
    }

    @Override
    protected void addSlots(final InventoryHandler handler) {
        handler.registerDefaultSideAccess(AccessRule.Both, RotationList.ALL);
        handler.registerDefaultSlotAccess(AccessRule.Both, 0);
        handler.registerDefaultSlotAccess(AccessRule.Import, 1, 3);
        handler.registerDefaultSlotAccess(AccessRule.Export, 2);
        handler.registerDefaultSlotsForSide(RotationList.UP.invert(), 0, 2);
        handler.registerDefaultSlotsForSide(RotationList.DOWN.invert(), 1, 3);
        handler.registerInputFilter(CommonFilters.IronFurnaceFuelWithLava, 0);
        // Lets automation pull non-fuel items out of the fuel slot, such as a container item left
        // there after burning.
        handler.registerOutputFilter(CommonFilters.NotIronFurnaceFuelWithLava, 0);
        handler.registerInputFilter(new OreFilter("logWood"), 1);
        handler.registerInputFilter(new BasicItemFilter(Ic2Items.emptyCell.func_77946_l()), 3);
        handler.registerSlotType(SlotType.Fuel, 0);
        handler.registerSlotType(SlotType.Input, 1, 3);
        handler.registerSlotType(SlotType.Output, 2);
    }

    @Override
    public ContainerIC2 getGuiContainer(final EntityPlayer player) {
        return new ContainerWoodGasser(player.field_71071_by, this);
    }

    @Override
    public Class<? extends GuiScreen> getGuiClass(final EntityPlayer player) {
        return GuiComponentContainer.class;
    }

    @Override
    public void onGuiClosed(final EntityPlayer player) {
    }

    @Override
    public boolean hasGui(final EntityPlayer player) {
        return true;
    }

    @Override
    public boolean canInteractWith(final EntityPlayer player) {
        return !this.func_145837_r();
    }

    @Override
    public LocaleComp getBlockName() {
        return Ic2BlockLang.woodGasser;
    }

    /**
     * Returns elapsed ticks on the current log; with ticksLeft 40 this gives 160 − 40 = 120 of
     * 160, and 0 when idle.
     */
    @Override
    public float getProgress() {
        if (this.ticksLeft == 0) {
            return 0f;
        }
        return maxTicks - this.ticksLeft;
    }

    @Override
    public float getMaxProgress() {
        return maxTicks;
    }

    @Override
    public float getFuel() {
        return this.fuel;
    }

    @Override
    public float getMaxFuel() {
        return this.maxFuel;
    }

    /**
     * Reports the stored gas as pump charge for the info display.
     */
    @Override
    public int getPumpCharge() {
        return this.gasTank.getFluidAmount();
    }

    @Override
    public int getMaxPumpCharge() {
        return this.gasTank.getCapacity();
    }


    @Override
    public void func_145839_a(final NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        // Keys must match those written in func_189515_b.
        this.gasTank.readFromNBT(nbt.func_74775_l("Tank"));
        this.ticksLeft = nbt.func_74762_e("TicksLeft");
        this.fuel = nbt.func_74762_e("Fuel");
        this.maxFuel = nbt.func_74762_e("MaxFuel");
    }

    @Override
    public NBTTagCompound func_189515_b(final NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        this.gasTank.writeToNBT(getTag(nbt, "Tank"));
        nbt.func_74768_a("TicksLeft", this.ticksLeft);
        nbt.func_74768_a("Fuel", this.fuel);
        nbt.func_74768_a("MaxFuel", this.maxFuel);
        return nbt;
    }


    @Override
    public void func_73660_a() {
        // Refuels only when the old fuel is used up and there is work, meaning a log in progress
        // or a log waiting. Since fuel is then 0, the += leaves fuel equal to the new item's
        // value.
        if (this.fuel <= 0 && this.canBurn()) {
            if (!this.inventory.get(0).func_190926_b() && this.gasTank.getFluidAmount() <= 8000 && this.hasCharcoalRoom()) {
                int newValue = Info.itemInfo.getFuelValue(this.inventory.get(0), true);
                this.fuel += newValue;
                this.maxFuel = newValue;
                this.getNetwork().updateTileGuiField(this, "maxFuel");
                this.getNetwork().updateTileGuiField(this, "fuel");
                // Items worth no fuel are left in place. Items with a container item are replaced
                // by that container instead of shrinking.
                if (this.fuel > 0) {
                    if (this.inventory.get(0).func_77973_b().hasContainerItem(this.inventory.get(0))) {
                        this.inventory.set(0, this.inventory.get(0).func_77973_b().getContainerItem(this.inventory.get(0)));
                    } else {
                        this.inventory.get(0).func_190918_g(1);
                    }
                }
                this.setActive(this.fuel > 0);
            }
        }
        if (this.isBurning()) {
            // Starts a new log only with tank headroom and charcoal room, so the finished charcoal
            // has somewhere to go.
            if (this.ticksLeft <= 0 && this.gasTank.getFluidAmount() <= 8000) {
                if (!this.inventory.get(1).func_190926_b() && StackUtil.hasOreTag("logWood", this.inventory.get(1)) && this.hasCharcoalRoom()) {
                    this.ticksLeft = 160;
                    this.getNetwork().updateTileGuiField(this, "ticksLeft");
                    this.inventory.get(1).func_190918_g(1);
                }
            }
            // Ticks down freely until the last tick, which waits at 1 until slot 2 can take
            // charcoal; fuel still burns while it waits.
            if (this.ticksLeft > 0 && (this.ticksLeft >= 2 || (this.ticksLeft <= 1 && this.hasCharcoalRoom()))) {
                --this.ticksLeft;
                this.getNetwork().updateTileGuiField(this, "ticksLeft");
                this.gasTank.fillInternal(IC2Fluid.getFluidStack("woodgas", 6), true);
                if (this.ticksLeft <= 0) {
                    this.gasTank.fillInternal(IC2Fluid.getFluidStack("woodgas", 40), true);
                    // hasCharcoalRoom was true when this log started. If slot 2 holds anything but
                    // charcoal now, no charcoal is added.
                    if (this.inventory.get(2).func_190926_b()) {
                        this.inventory.set(2, new ItemStack(Items.field_151044_h, 1, 1));
                    } else if (StackUtil.isStackEqual(this.inventory.get(2), new ItemStack(Items.field_151044_h, 1, 1))) {
                        this.inventory.get(2).func_190917_f(1);
                    }
                }
            }
            // Fuel burns on every burning tick, whether or not a log is in progress.
            --this.fuel;
            this.getNetwork().updateTileGuiField(this, "fuel");
        }
        // Brings the active state back in line with burning, for example when fuel has just run
        // out.
        if (this.getActive() != this.isBurning()) {
            this.setActive(this.isBurning());
        }
        if (this.field_145850_b.func_82737_E() % 10L == 0L) {
            this.processCell();
        }
        this.updateComparators();
    }

    /**
     * Needs at least 1000 gas, an empty cell in slot 3 and room for one more wood gas cell in slot
     * 2; otherwise nothing changes.
     */
    public void processCell() {
        if (this.gasTank.getFluidAmount() < 1000) {
            return;
        }
        if (!StackUtil.isStackEqual(this.inventory.get(3), Ic2Items.emptyCell)) {
            return;
        }
        if (!this.hasCellRoom()) {
            return;
        }
        this.gasTank.drain(1000, true);
        this.inventory.get(3).func_190918_g(1);
        if (this.inventory.get(2).func_190926_b()) {
            this.inventory.set(2, Ic2Items.woodGasCell.func_77946_l());
        } else {
            this.inventory.get(2).func_190917_f(1);
        }
    }

    public boolean isBurning() {
        return this.fuel > 0;
    }

    /**
     * True while a log is in progress or a log waits in slot 1. The refuel step uses it so that a
     * fuel item is only started when there is work.
     */
    public boolean canBurn() {
        if (this.ticksLeft > 0) {
            return true;
        }
        if (this.inventory.get(1).func_190926_b()) {
            return false;
        }
        return StackUtil.hasOreTag("logWood", this.inventory.get(1));
    }

    /**
     * Slot 2 takes charcoal when it is empty or holds charcoal below its maximum stack size; any
     * other item blocks it.
     */
    public boolean hasCharcoalRoom() {
        if (this.inventory.get(2).func_190926_b()) {
            return true;
        }
        if (StackUtil.isStackEqual(this.inventory.get(2), new ItemStack(Items.field_151044_h, 1, 1))) {
            return this.inventory.get(2).func_190916_E() < this.inventory.get(2).func_77976_d();
        }
        return false;
    }

    /**
     * Same rule as hasCharcoalRoom, for wood gas cells.
     */
    public boolean hasCellRoom() {
        if (this.inventory.get(2).func_190926_b()) {
            return true;
        }
        if (StackUtil.isStackEqual(this.inventory.get(2), Ic2Items.woodGasCell)) {
            return this.inventory.get(2).func_190916_E() < this.inventory.get(2).func_77976_d();
        }
        return false;
    }


    @Override
    public void onTankChanged(final IFluidTank tank) {
        this.getNetwork().updateTileGuiField(this, "gasTank");
    }

    @Override
    public boolean hasCapability(final Capability<?> capability, final EnumFacing facing) {
        // Exposes the gas tank on every side, including a null facing.
        if (capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY) {
            return true;
        }
        return super.hasCapability(capability, facing);
    }

    @Override
    public <T> T getCapability(final Capability<T> capability, final EnumFacing facing) {
        if (capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY) {
            return (T) this.gasTank;
        }
        return super.getCapability(capability, facing);
    }

}
