/*
 * Turns wood logs into woodgas and a byproduct item on electric power, and bottles the gas into
 * cells. Each tick the machine pulls energy from the item in slot 0. While a burn is running it
 * spends 1 energy, adds 6 gas to an 18000-unit tank and counts ticksLeft down. When a burn ends it
 * adds a final 30 gas and one byproduct item to slot 2. A new log from slot 1 starts a burn only
 * when there is room for both outputs. Every 10 world ticks, gas fills empty cells from slot 3
 * into slot 4. The tank and ticksLeft are synced to the GUI and saved to NBT.
 */
package ic2.core.block.machine.low;

import ic2.api.classic.network.adv.IBitLevelOverride;
import ic2.api.classic.network.adv.NetworkField;
import ic2.api.classic.tile.machine.IProgressMachine;
import ic2.core.RotationList;
import ic2.core.block.base.tile.TileEntityElecMachine;
import ic2.core.block.base.util.comparator.ComparatorManager;
import ic2.core.block.base.util.comparator.comparators.ComparatorProgress;
import ic2.core.block.base.util.info.EnergyUsageInfo;
import ic2.core.block.base.util.info.ProgressInfo;
import ic2.core.block.base.util.info.misc.IEnergyUser;
import ic2.core.block.base.util.info.misc.IPumpTile;
import ic2.core.block.machine.low.container.ContainerElectricWoodGasser;
import ic2.core.fluid.IC2Fluid;
import ic2.core.fluid.IC2Tank;
import ic2.core.inventory.base.IHasGui;
import ic2.core.inventory.container.ContainerIC2;
import ic2.core.inventory.filters.ArrayFilter;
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
import ic2.core.util.misc.FluidHelper;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.ITankListener;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.Tuple;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidTank;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;

public class TileEntityElectricWoodGasser extends TileEntityElecMachine implements ITickable, ITankListener, IProgressMachine, IHasGui, IEnergyUser, IPumpTile, IBitLevelOverride {

    /**
     * The tank accepts gas only through fillInternal, because external filling is turned off in
     * the constructor. Fluid handlers can still reach it through getCapability.
     */
    @NetworkField(index = 7)
    public IC2Tank gasTank = new IC2Tank(18000);
    /**
     * 8-bit network compression is enough here, because a burn never starts above 130 ticks.
     */
    @NetworkField(index = 8, compression = NetworkField.BitLevel.Bit8)
    public int ticksLeft = 0;
    /**
     * Used only by the progress display. The tick loop starts each burn at a literal 130.
     */
    public static int maxProgress = 130;

    public TileEntityElectricWoodGasser() {
        // Five inventory slots: 0 fuel, 1 logs, 2 byproduct, 3 empty cells, 4 filled cells.
        super(5, 32);
        this.setFuelSlot(0);
        this.maxEnergy = 500;
        // Registering this tile as a listener means every tank change pushes the gasTank field to
        // the GUI, through onTankChanged.
        gasTank.addListener(this);
        gasTank.setCanFill(false);
        this.addGuiFields("gasTank", "ticksLeft");
        this.addInfos(new EnergyUsageInfo(this), new ProgressInfo(this));
    }

    @Override
    protected void addComparators(ComparatorManager manager) {
        super.addComparators(manager);
        manager.addComparatorMode(new ComparatorProgress(this));
    }

    @Override
    protected void addSlots(InventoryHandler handler) {
        // Every slot can be inserted into and extracted from by default. Logs and empty cells (1,
        // 3) are import-only, and both outputs (2, 4) are export-only.
        handler.registerDefaultSideAccess(AccessRule.Both, RotationList.ALL);
        handler.registerDefaultSlotAccess(AccessRule.Both, 0);
        handler.registerDefaultSlotAccess(AccessRule.Import, 1, 3);
        handler.registerDefaultSlotAccess(AccessRule.Export, 2, 4);
        // Slots 0, 2 and 4 are exposed to the faces in the inverted UP list, and slots 1 and 3 to
        // those in the inverted DOWN list.
        handler.registerDefaultSlotsForSide(RotationList.UP.invert(), 0, 2, 4);
        handler.registerDefaultSlotsForSide(RotationList.DOWN.invert(), 1, 3);
        // The fuel slot takes dischargeable EU items plus two specific items. Anything that can no
        // longer be discharged may be pulled back out.
        handler.registerInputFilter(new ArrayFilter(CommonFilters.DischargeEU, new BasicItemFilter(Items.field_151137_ax), new BasicItemFilter(Ic2Items.suBattery)), 0);
        handler.registerOutputFilter(CommonFilters.NotDischargeEU, 0);
        handler.registerInputFilter(new OreFilter("logWood"), 1);
        handler.registerInputFilter(new BasicItemFilter(Ic2Items.emptyCell.func_77946_l()), 3);
        handler.registerSlotType(SlotType.Fuel, 0);
        handler.registerSlotType(SlotType.Input, 1, 3);
        handler.registerSlotType(SlotType.Output, 2, 4);
    }

    @Override
    public NetworkField.BitLevel getOverride(int fieldID, String fieldName) {
        return NetworkField.BitLevel.Bit16;
    }

    @Override
    public boolean hasOverride(int fieldID, String fieldName) {
        // Only network fields 3 and 4 use the 16-bit level returned by getOverride. All other
        // fields keep their declared compression.
        return fieldID == 3 || fieldID == 4;
    }

    @Override
    public boolean supportsNotify() {
        return true;
    }

    @Override
    public void func_73660_a() {
        handleChargeSlot(500);
        updateNeighbors();
        if (this.hasEnergy(1)) {
            // The 17994 limit guarantees the 6-unit tick fill fits in the 18000 tank. Without
            // enough room the machine goes inactive and the burn pauses without losing progress.
            if (ticksLeft > 0 && gasTank.getFluidAmount() <= 17994) {
                this.setActive(true);
                gasTank.fillInternal(IC2Fluid.getFluidStack("woodgas", 6), true);
                this.ticksLeft--;
                this.getNetwork().updateTileGuiField(this, "ticksLeft");
                this.useEnergy(1);
                if (this.ticksLeft <= 0) {
                    // A full burn yields 130 × 6 + 30 = 810 gas.
                    gasTank.fillInternal(IC2Fluid.getFluidStack("woodgas", 30), true);
                    // Places one byproduct item if the slot is empty, otherwise grows the stack.
                    // Room was already checked by hasCharcoalRoom when the burn started.
                    if (this.inventory.get(2).func_190926_b()) {
                        this.inventory.set(2, new ItemStack(Items.field_151044_h, 1, 1));
                    } else {
                        this.inventory.get(2).func_190917_f(1);
                    }
                    notifyNeighbors();
                }
            } else {
                this.setActive(false);
            }
            // This runs after the countdown, so a burn that ends this tick can start the next log
            // at once. Requiring 17000 or less leaves at least 1000 units free, which covers the
            // 810 a burn adds.
            if (this.ticksLeft <= 0 && gasTank.getFluidAmount() <= 17000 && StackUtil.hasOreTag("logWood", this.inventory.get(1)) && hasCharcoalRoom()) {
                this.ticksLeft = 130;
                this.getNetwork().updateTileGuiField(this, "ticksLeft");
                this.inventory.get(1).func_190918_g(1);
            }
        } else {
            this.setActive(false);
        }
        // Cell filling is throttled to once every 10 world ticks, and it runs even without energy.
        if (this.field_145850_b.func_82737_E() % 10 == 0) {
            processCell();
        }
        this.updateComparators();
    }

    public void processCell() {
        // Nothing happens if the tank is empty or there are no empty cells.
        if (gasTank.getFluidAmount() <= 0 || this.inventory.get(3).func_190926_b()) {
            return;
        }
        // The filled cell and the fluid moved are returned as a tuple. The tank is drained only
        // after the result has been placed in slot 4.
        Tuple<ItemStack, FluidStack> filled = FluidHelper.fillContainer(this.inventory.get(3), gasTank.getFluid(), true, true);
        if (filled != null) {
            if (this.inventory.get(4).func_190926_b()) {
                this.inventory.set(4 , filled.func_76341_a().func_77946_l());
            } else if (StackUtil.isStackEqual(this.inventory.get(4), filled.func_76341_a(), false, false) && this.inventory.get(4).func_190916_E() < this.inventory.get(4).func_77976_d()) {
                this.inventory.get(4).func_190917_f(1);
            } else {
                return;
            }
            this.inventory.get(3).func_190918_g(1);
            gasTank.drain(filled.func_76340_b(), true);
        }
    }

    /**
     * True if slot 2 is empty, or if it holds the same byproduct item (metadata 1) with room to
     * grow. Any other item blocks new burns.
     */
    public boolean hasCharcoalRoom() {
        if(this.inventory.get(2).func_190926_b()) {
            return true;
        }
        if (StackUtil.isStackEqual(this.inventory.get(2), new ItemStack(Items.field_151044_h, 1, 1))) {
            return this.inventory.get(2).func_190916_E() < this.inventory.get(2).func_77976_d();
        }
        return false;
    }

    @Override
    public void onTankChanged(IFluidTank tank) {
        this.getNetwork().updateTileGuiField(this, "gasTank");
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        gasTank.readFromNBT(nbt.func_74775_l("Tank"));
        ticksLeft = nbt.func_74762_e("TicksLeft");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        gasTank.writeToNBT(this.getTag(nbt, "Tank"));
        nbt.func_74768_a("TicksLeft", ticksLeft);
        return nbt;
    }

    @Override
    public int getPumpCharge() {
        return gasTank.getFluidAmount();
    }

    @Override
    public int getMaxPumpCharge() {
        return gasTank.getCapacity();
    }

    @Override
    public float getProgress() {
        // Returns 0 while idle. Otherwise it returns elapsed ticks; for example, ticksLeft 30
        // gives 130 − 30 = 100 out of 130.
        if (ticksLeft == 0) {
            return 0.0F;
        }
        return maxProgress - ticksLeft;
    }

    @Override
    public float getMaxProgress() {
        return maxProgress;
    }

    @Override
    public int getEnergyUsage() {
        return 1;
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        // The fluid capability is offered on every face, including null, and always hands out the
        // same gasTank.
        if (capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY) {
            return true;
        }
        return super.hasCapability(capability, facing);
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        if (capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY) {
            return (T) gasTank;
        }
        return super.getCapability(capability, facing);
    }

    @Override
    public boolean canInteractWith(EntityPlayer player) {
        // The GUI stays usable as long as the tile has not been invalidated, regardless of how far
        // away the player is.
        return !this.func_145837_r();
    }

    @Override
    public ContainerIC2 getGuiContainer(EntityPlayer player) {
        return new ContainerElectricWoodGasser(player.field_71071_by, this);
    }

    @Override
    public Class<? extends GuiScreen> getGuiClass(EntityPlayer player) {
        return (Class<? extends GuiScreen>) (Class) GuiComponentContainer.class;
    }

    @Override
    public void onGuiClosed(EntityPlayer player) {
    }

    @Override
    public boolean hasGui(EntityPlayer player) {
        return true;
    }

    @Override
    public LocaleComp getBlockName() {
        return Ic2BlockLang.electricWoodGasser;
    }
}
