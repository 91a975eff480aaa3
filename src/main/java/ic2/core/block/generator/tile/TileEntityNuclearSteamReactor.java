/*
 * Runs a nuclear reactor variant whose components work on water and steam tanks rather than
 * producing EU directly. Each tick every ISteamReactorComponent in the grid gets two processTick
 * calls, and both tanks are offered to neighbours through one shared fluid handler. Tank
 * capacities follow the reactor size whenever updateReactorSize runs, and both tanks are saved to
 * NBT alongside the base reactor data.
 */
package ic2.core.block.generator.tile;

import ic2.api.classic.reactor.IReactorProduct;
import ic2.api.classic.reactor.ISteamReactor;
import ic2.api.classic.reactor.ISteamReactorChamber;
import ic2.api.classic.reactor.ISteamReactorComponent;
import ic2.api.reactor.IBaseReactorComponent;
import ic2.core.IC2;
import ic2.core.block.base.tile.TileEntityNuclearReactorBase;
import ic2.core.fluid.FluidHandlerSteamReactor;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2BlockLang;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class TileEntityNuclearSteamReactor extends TileEntityNuclearReactorBase implements ISteamReactor {

    private FluidTank water = new FluidTank(2000);
    private FluidTank steam = new FluidTank(20000);
    /**
     * One handler wrapping both tanks, returned for every side and for a null facing.
     */
    IFluidHandler fluidHandler = new FluidHandlerSteamReactor(water, steam);

    @Override
    public LocaleComp getBlockName() {
        return Ic2BlockLang.steamReactor;
    }

    @Override
    public int getTickRate() {
        return 1;
    }

    @Override
    public boolean isValidChamber(TileEntity tile) {
        return tile instanceof ISteamReactorChamber;
    }

    /**
     * Two full passes over the 6 rows and the current column count: the first pass gets true for
     * its first flag, the second gets false. The last flag is true only on the second pass, and
     * only when world time is divisible by 20, so once every 20 ticks.
     */
    @Override
    public void processChambers() {
        int size = this.getReactorSize();
        for(int pass = 0; pass < 2; pass ++){
            for (int y = 0; y < 6; y++) {
                for (int x = 0; x < size; x++){
                    ItemStack thing = getMatrixItem(x, y);
                    if(thing.func_77973_b() instanceof ISteamReactorComponent){
                        ISteamReactorComponent comp = (ISteamReactorComponent) thing.func_77973_b();
                        comp.processTick(this, thing, x, y, pass == 0, field_145850_b.func_82737_E() % 20 == 0 && pass == 1);
                    }
                }
            }
        }
    }

    /**
     * On insert, any IBaseReactorComponent decides for itself through canBePlacedIn. On extract,
     * every steam component counts as useful, as does a reactor product whose isProduct accepts
     * the stack.
     */
    @Override
    public boolean isUsefullItem(ItemStack stack, boolean insert) {
        if(stack.func_190926_b())
            return false;
        Item item = stack.func_77973_b();
        if(insert){
            if(item instanceof IBaseReactorComponent)
               return ((IBaseReactorComponent) item).canBePlacedIn(stack, this);
            return false;
        }
        if(item instanceof ISteamReactorComponent)
            return true;
        if(item instanceof IReactorProduct)
            return ((IReactorProduct)item).isProduct(stack);
        return false;
    }

    @Override
    public FluidTank getWaterTank() {
        return water;
    }

    @Override
    public FluidTank getSteamTank() {
        return steam;
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        if(capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY)
            return true;
        return super.hasCapability(capability, facing);
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        if(capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY)
            return (T)this.fluidHandler;
        return super.getCapability(capability, facing);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        this.water.writeToNBT(getTag(nbt, "WaterTank"));
        this.steam.writeToNBT(getTag(nbt, "SteamTank"));
        return nbt;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        this.water.readFromNBT(nbt.func_74775_l("WaterTank"));
        this.steam.readFromNBT(nbt.func_74775_l("SteamTank"));
    }

    @Override
    public void issueAchievement(EntityPlayer player) {
        IC2.achievements.issueStat(player, "steamReactorsExploded");
    }

    /**
     * Capacities grow by 1000 mB water and 5000 mB steam per column beyond three: size 3 keeps
     * 2000 and 20000, size 9 gives 8000 and 50000.
     */
    @Override
    public void updateReactorSize() {
        super.updateReactorSize();
        int expand = size - 3;
        water.setCapacity(2000 + 1000 * expand);
        steam.setCapacity(20000 + 5000 * expand);
    }
}
