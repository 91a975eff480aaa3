/*
 * Runs a generator that burns registered liquid fuels for EU and holds them in a 16000 mB tank.
 * Fuel reaches the tank through the fluid handler methods, a right-click with a container, or the
 * fuel slot, where a wood gas cell item is handled specially and other containers are drained
 * through FluidHelper. gainFuel turns up to 1000 mB of tank fluid into burn ticks when fuel runs
 * out. Each converting tick, gainEnergy spends one tick and adds that fuel's production, scaled by
 * the config factor, to storage. Tank changes and fuel values are pushed to the GUI through the
 * network fields.
 */
package ic2.core.block.generator.tile;

import ic2.api.classic.network.adv.NetworkField;
import ic2.api.classic.recipe.ClassicRecipes;
import ic2.api.classic.recipe.custom.ILiquidFuelGeneratorRegistry;
import ic2.api.classic.tile.machine.IFuelMachine;
import ic2.core.IC2;
import ic2.core.RotationList;
import ic2.core.block.base.tile.TileEntityFuelGeneratorBase;
import ic2.core.block.generator.container.ContainerLiquidFuelGenerator;
import ic2.core.fluid.IC2Fluid;
import ic2.core.fluid.IC2Tank;
import ic2.core.inventory.container.ContainerIC2;
import ic2.core.inventory.filters.CommonFilters;
import ic2.core.inventory.filters.IFilter;
import ic2.core.inventory.filters.InvertedFilter;
import ic2.core.inventory.gui.custom.MachineGui;
import ic2.core.inventory.management.AccessRule;
import ic2.core.inventory.management.InventoryHandler;
import ic2.core.inventory.management.SlotType;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2BlockLang;
import ic2.core.platform.registry.Ic2GuiComp;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2Resources;
import ic2.core.util.math.Box2D;
import ic2.core.util.misc.FluidHelper;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.IClickable;
import ic2.core.util.obj.ITankListener;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidActionResult;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.IFluidTank;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidTankProperties;
import net.minecraftforge.fml.relauncher.Side;

public class TileEntityLiquidFuelGenerator extends TileEntityFuelGeneratorBase implements IFluidHandler, IFuelMachine,ITankListener, IClickable{

    /**
     * Synced to the client under index 7; listened to in the constructor so each change resends
     * it.
     */
    @NetworkField(index = 7)
    public IC2Tank tank = new IC2Tank(16000);
    /**
     * Fractional EU carried between ticks; saved to NBT but not synced.
     */
    public float subProduction;
    /**
     * EU per tick of the fuel now burning, taken from its burn entry; index 8.
     */
    @NetworkField(index = 8)
    public float fluidProduction = 0;
    /**
     * Tick count of the last 1000 mB (or less) burned, used as the full length of the fuel bar;
     * index 9.
     */
    @NetworkField(index = 9)
    public float maxFuel = 0;
    /**
     * Output multiplier from the "liquidGenerator" config percentage, so 100 gives 1.0 and 50
     * gives 0.5.
     */
    public float config;

    public TileEntityLiquidFuelGenerator() {
        super(2);
        this.addGuiFields("tank", "fluidProduction", "maxFuel");
        this.tank.addListener(this);
        this.maxStorage = 10000;
        this.production = 32;
        this.config = IC2.config.getInt("liquidGenerator") / 100.0F;
    }

    /**
     * Slot 0 is the charge slot, reachable only from below; slot 1 is the fluid fuel slot,
     * reachable from every side. Slot 1 accepts only containers holding a fluid with a burn entry
     * and releases only stacks that no longer do, so automation can pull out emptied containers.
     */
    @Override
    protected void addSlots(InventoryHandler handler) {
        handler.registerDefaultSideAccess(AccessRule.Both, RotationList.ALL);
        handler.registerDefaultSlotAccess(AccessRule.Both, 0, 1);
        handler.registerDefaultSlotsForSide(RotationList.DOWN, 0);
        handler.registerDefaultSlotsForSide(RotationList.ALL,1);
        handler.registerInputFilter(LiquidFuelFilter.fluidFilter, 1);
        handler.registerOutputFilter(new InvertedFilter(LiquidFuelFilter.fluidFilter), 1);
        handler.registerInputFilter(CommonFilters.ChargeEU, 0);
        handler.registerSlotType(SlotType.Charge, 0);
        handler.registerSlotType(SlotType.FluidFuel, 1);
    }

    /**
     * Reads back the same keys that func_189515_b writes, including the tank under "Tank".
     */
    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        this.tank.readFromNBT(nbt.func_74775_l("Tank"));
        this.subProduction = nbt.func_74760_g("SubProduction");
        this.fluidProduction = nbt.func_74760_g("FluidProduction");
        this.maxFuel = nbt.func_74760_g("MaxFuel");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        this.tank.writeToNBT(getTag(nbt, "Tank"));
        nbt.func_74776_a("SubProduction", this.subProduction);
        nbt.func_74776_a("FluidProduction", this.fluidProduction);
        nbt.func_74776_a("MaxFuel", this.maxFuel);

        return nbt;
    }

    @Override
    public ResourceLocation getOperationSoundFile() {
        return new ResourceLocation("ic2", "sounds/Generators/WatermillLoop.ogg");
    }

    @Override
    public ContainerIC2 getGuiContainer(EntityPlayer player) {
        return new ContainerLiquidFuelGenerator(player.field_71071_by, this);
    }

    @Override
    public Class<? extends GuiScreen> getGuiClass(EntityPlayer player) {
        return (Class<? extends GuiScreen>) (Class) MachineGui.LiquidFuelGui.class;
    }


    @Override
    public ResourceLocation getTexture() {
        return Ic2Resources.liquidFuelGenerator;
    }


    @Override
    public LocaleComp getBlockName() {
        return Ic2BlockLang.liquidFuelGenerator;
    }

    @Override
    public Box2D getFuelBox() {
        return Ic2GuiComp.liquidGeneratorFuelBox;
    }

    @Override
    public Box2D getEnergyBox() {
        return Ic2GuiComp.liquidFuelEnergyBox;
    }

    @Override
    public boolean delayActiveUpdate() {
        return true;
    }

    @Override
    public int getDelay() {
        return 60;
    }

    @Override
    public float getFuel() {
        return this.fuel;
    }

    @Override
    public float getMaxFuel() {
        return this.maxFuel;
    }

    @Override
    public int getOutput() {
        return (int)this.fluidProduction;
    }

    /**
     * The fractional part of the scaled production is carried in subProduction. With
     * fluidProduction 10 and config 0.25 each tick adds 2.5: the first tick stores 2 and keeps
     * 0.5, the next reaches 3.0 and stores 3. One fuel tick is spent per converting call.
     */
    @Override
    public boolean gainEnergy() {
        if (this.isConverting()) {
            fuel--;
            this.getNetwork().updateTileGuiField(this, "fuel");
            this.subProduction += this.fluidProduction * this.config;
            int toAdd = (int)this.subProduction;
            if (toAdd > 0) {
                this.subProduction -= toAdd;
                this.storage += toAdd;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Burns fuel first, then refills the tank, and reports true only for a refill. The refill runs
     * whenever the tank has room and the fuel slot is filled, even if no fuel was taken this call.
     */
    @Override
    public boolean gainFuel() {
        if (this.fuel <= 0 && this.tank.getFluidAmount() > 0) {
            // Simulated drain first, so nothing leaves the tank unless the fluid has a burn entry
            // and gives at least one tick.
            FluidStack drained = this.tank.drainInternal(1000, false);
            if (drained != null) {
                ILiquidFuelGeneratorRegistry.BurnEntry entry = this.getEntry(drained.getFluid());
                if (entry != null) {
                    // Ticks scale with the amount drained: a fuel lasting 400 ticks per 1000 mB
                    // with only 500 mB in the tank gives 200 ticks.
                    int toAdd = (int)((float)entry.getTicksLast() * ((float)drained.amount / 1000.0F));
                    if (toAdd >= 1) {
                        this.tank.drainInternal(1000, true);
                        this.fuel += toAdd;
                        // maxFuel is set to this batch alone, so the bar measures the current
                        // batch.
                        this.maxFuel = (float)toAdd;
                        this.fluidProduction = entry.getProduction();
                        this.getNetwork().updateTileGuiField(this, "fuel");
                        this.getNetwork().updateTileGuiField(this, "maxFuel");
                        this.getNetwork().updateTileGuiField(this, "fluidProduction");
                    }
                }
            }
        }
        if (this.tank.hasRoom() && !this.inventory.get(1).func_190926_b()) {
            if(StackUtil.isStackEqual(this.inventory.get(1), Ic2Items.woodGasCell)){
                // The cell is used only when the whole 1000 mB of wood gas fits; otherwise it
                // stays in the slot and nothing else is tried.
                if (this.tank.fill(IC2Fluid.getFluidStack("woodgas", 1000), false) >= 1000) {
                    this.tank.fill(IC2Fluid.getFluidStack("woodgas", 1000), true);
                    this.inventory.get(1).func_190918_g(1);
                    return true;
                }
                return false;
            }
            // Other containers in slot 1 are emptied into this tile through its own fill method,
            // so only fuels with a burn entry get in.
            return FluidHelper.drainContainers(this, this, 1);
        }
        return false;
    }

    @Override
    public void onTankChanged(IFluidTank tank) {
        this.getNetwork().updateTileGuiField(this, "tank");
    }

    /**
     * Mirrors the two conditions in gainFuel: the burn step's fuel-and-tank test, or room in the
     * tank and a stack in the fuel slot.
     */
    @Override
    public boolean needsFuel() {
        return this.fuel <= 0 && this.tank.getFluidAmount() > 0 || this.tank.hasRoom() && !this.inventory.get(1).func_190926_b();
    }

    public ILiquidFuelGeneratorRegistry.BurnEntry getEntry(Fluid fluid) {
        return ClassicRecipes.fluidGenerator.getBurnEntry(fluid);
    }

    @Override
    public IFluidTankProperties[] getTankProperties() {
        return this.tank.getTankProperties();
    }

    /**
     * Only fluids with a burn entry are accepted, from pipes, containers and the fuel slot alike;
     * anything else fills 0.
     */
    @Override
    public int fill(FluidStack resource, boolean doFill) {
        if (resource != null && this.getEntry(resource.getFluid()) != null) {
            return this.tank.fill(resource, doFill);
        }
        return 0;
    }

    @Nullable
    @Override
    public FluidStack drain(FluidStack resource, boolean doDrain) {
        return this.tank.drain(resource, doDrain);
    }

    @Nullable
    @Override
    public FluidStack drain(int maxDrain, boolean doDrain) {
        return this.tank.drain(maxDrain, doDrain);
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        if (capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY) {
            return true;
        } else {
            return super.hasCapability(capability, facing);
        }
    }

    /**
     * The tile itself is the fluid handler for every side, so outside fills pass through the
     * burn-entry check in fill.
     */
    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        if (capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY) {
            return (T)this;
        } else {
            return super.getCapability(capability, facing);
        }
    }

    @Override
    public boolean hasRightClick() {
        return true;
    }

    /**
     * Empties the held container into the tank, limited to the free space, with the player as the
     * source. On success one item is removed from the hand and the emptied container goes to the
     * inventory, or is dropped at the player when it does not fit.
     */
    @Override
    public boolean onRightClick(EntityPlayer player, EnumHand hand, EnumFacing face, Side side) {
        ItemStack playerStack = player.func_184586_b(hand);
        if(!playerStack.func_190926_b()){
            FluidActionResult result = FluidUtil.tryEmptyContainer(playerStack, this, tank.getCapacity() - tank.getFluidAmount(), player, true);
            if(result.isSuccess()){
                playerStack.func_190918_g(1);
                ItemStack resultStack = result.getResult();
                if(!resultStack.func_190926_b()){
                    if(!player.field_71071_by.func_70441_a(resultStack))
                        player.func_71019_a(resultStack, false);
                    return true;
                }

            }
        }
        return false;
    }

    @Override
    public boolean hasLeftClick() {
        return false;
    }

    @Override
    public void onLeftClick(EntityPlayer player, Side side) {

    }

    /**
     * Shared item filter for slot 1: matches a non-empty stack whose contained fluid has a burn
     * entry in the fluid generator registry.
     */
    public static class LiquidFuelFilter implements IFilter {
        public static IFilter fluidFilter = new LiquidFuelFilter();

        @Override
        public boolean matches(ItemStack stack) {
            if(stack.func_190926_b())
                return false;
            FluidStack fluid = FluidUtil.getFluidContained(stack);
            if(fluid != null){
                return ClassicRecipes.fluidGenerator.getBurnEntry(fluid.getFluid()) != null;
            }
            return false;
        }
    }
}
