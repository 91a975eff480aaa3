/*
 * Runs a two-slot machine that moves energy between items and an adjacent energy provider. Each
 * tick it finds the provider and reads how full it is. At 70% or more, it drains the provider to
 * process the slot 0 item into its recipe output in slot 1. At 30% or less, it first pays back any
 * energy it has buffered, then turns a slot 1 item back into its input and buffers part of the
 * recipe energy. The buffer is kept in energy and maxEnergy, which are saved to NBT and sent to
 * the GUI.
 */
package ic2.core.block.machine.low;

import ic2.api.classic.audio.PositionSpec;
import ic2.api.classic.network.adv.NetworkField;
import ic2.api.classic.recipe.ClassicRecipes;
import ic2.api.classic.recipe.machine.IElectrolyzerRecipeList;
import ic2.api.classic.tile.IElectrolyzerProvider;
import ic2.api.classic.tile.machine.IProgressMachine;
import ic2.core.IC2;
import ic2.core.RotationList;
import ic2.core.audio.AudioSource;
import ic2.core.block.base.tile.TileEntityMachine;
import ic2.core.block.base.util.comparator.ComparatorManager;
import ic2.core.block.base.util.comparator.comparators.ComparatorProgress;
import ic2.core.block.base.util.info.ProgressInfo;
import ic2.core.block.machine.low.container.ContainerElectrolyzer;
import ic2.core.inventory.base.IHasGui;
import ic2.core.inventory.container.ContainerIC2;
import ic2.core.inventory.filters.CommonFilters;
import ic2.core.inventory.gui.custom.MachineGui;
import ic2.core.inventory.management.AccessRule;
import ic2.core.inventory.management.InventoryHandler;
import ic2.core.inventory.management.SlotType;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2BlockLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2Sounds;
import ic2.core.util.misc.StackUtil;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;

public class TileEntityElectrolyzer extends TileEntityMachine implements ITickable, IProgressMachine, IHasGui {

    /**
     * Holds progress while draining and leftover energy to return while powering; getProgress
     * reports it against maxEnergy.
     */
    @NetworkField(index = 3)
    public int energy = 0;
    @NetworkField(index = 4)
    public int maxEnergy = 0;
    /**
     * Neighbour found by lookForProvider; every charge or discharge step needs it, and the tick
     * does nothing while it is null.
     */
    public IElectrolyzerProvider provider;
    public AudioSource source;
    /**
     * A random start between 0 and 15 spreads each machine's neighbour scans over different ticks.
     */
    public int ticker = IC2.random.nextInt(16);

    public TileEntityElectrolyzer() {
        super(2);
        // Changes to these two fields reach the GUI only through the updateTileGuiField calls made
        // after each change.
        this.addGuiFields("energy", "maxEnergy");
        this.addInfos(new ProgressInfo(this));
    }

    @Override
    protected void addSlots(InventoryHandler handler) {
        // Slot 0 is the input to drain and slot 1 the output, and the same two slots swap roles
        // when power() reverses a recipe.
        handler.registerDefaultSideAccess(AccessRule.Both, RotationList.ALL);
        handler.registerDefaultSlotAccess(AccessRule.Both, 0, 1);
        // Slot 0 is exposed on the inverted DOWN list and slot 1 on the inverted UP list, so each
        // side maps to one slot.
        handler.registerDefaultSlotsForSide(RotationList.DOWN.invert(), 0);
        handler.registerDefaultSlotsForSide(RotationList.UP.invert(), 1);
        handler.registerInputFilter(CommonFilters.ElectrolyzerInput, 0);
        handler.registerInputFilter(CommonFilters.ElectrolyzerOutput, 1);
        handler.registerSlotType(SlotType.Input, 0);
        handler.registerSlotType(SlotType.Output, 1);
    }

    @Override
    protected void addComparators(ComparatorManager manager) {
        super.addComparators(manager);
        manager.addComparatorMode(new ComparatorProgress(this));
    }

    /**
     * The progress comparator and ProgressInfo both read the raw energy buffer, so the bar fills
     * while draining and empties while power() hands energy back.
     */
    @Override
    public float getProgress() {
        return energy;
    }

    @Override
    public float getMaxProgress() {
        return maxEnergy;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        // A partly built buffer survives a reload; without these keys a world load would reset the
        // buffer to 0.
        this.energy = nbt.func_74762_e("Energy");
        this.maxEnergy = nbt.func_74762_e("MaxEnergy");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        nbt.func_74768_a("Energy", this.energy);
        nbt.func_74768_a("MaxEnergy", this.maxEnergy);
        return nbt;
    }

    @Override
    public void onNetworkUpdate(String field) {
        // Reacts only when the active flag really changed, so other field updates do not restart
        // the looping sound.
        if (field.equals("isActive") && this.isActiveChanged()) {
            // A source removed elsewhere is dropped so that a fresh one is created below instead
            // of playing a dead one.
            if (this.source != null && this.source.isRemoved()) {
                this.source = null;
            }
            if (this.source == null) {
                this.source = IC2.audioManager.createSource(this, PositionSpec.Center, Ic2Sounds.electrolyzerOp, true, true, IC2.audioManager.defaultVolume);
            }
            if (this.source != null) {
                if (this.getActive()) {
                    this.source.play();
                } else {
                    this.source.pause();
                }
            }
        }
        super.onNetworkUpdate(field);
    }

    @Override
    public void onUnloaded() {
        // Sources exist only on the rendering side, so cleanup runs only there.
        if (this.isRendering() && this.source != null) {
            IC2.audioManager.removeSources(this);
            this.source = null;
        }
        super.onUnloaded();
    }

    @Override
    public void func_73660_a() {
        // The provider is looked up again once every 16 ticks, so placing or breaking a neighbour
        // takes effect within that window.
        if (ticker++ % 16 == 0) provider = lookForProvider();
        if (provider == null) return;
        boolean active = false;
        // shouldDrain needs at least 0.7 and shouldPower at most 0.3, so at most one of these
        // branches runs per tick, and neither runs between the two thresholds.
        if (shouldDrain() && canDrain()) {
            active = true;
            drain();
        }
        // A non-zero buffer lets power() keep returning energy even when canPower would fail on
        // the slots.
        if (shouldPower() && (this.energy > 0 || canPower())) {
            active = true;
            power();
        }
        // setActive is called only on change, which avoids network updates and sound toggles on
        // every tick.
        if (active != getActive()) setActive(active);
        updateComparators();
    }

    public boolean shouldDrain() {
        return getPowerLevel() >= 0.7;
    }

    /*
     * Returns true if the input slot holds a recipe whose energy the provider has stored
     * and whose output still fits into the output slot.
     */
    public boolean canDrain() {
        if(inventory.get(0).func_190926_b()) return false;
        IElectrolyzerRecipeList.RecipeEntry entry = getRecipeList().getOutput(inventory.get(0), true);
        // Needs the full recipe energy already stored in the provider, not just one step's worth.
        if (entry == null || entry.getEnergy() > provider.getStoredEnergy()) return false;
        if (inventory.get(1).func_190926_b()) return true;
        if (!StackUtil.isStackEqual(inventory.get(1), entry.getOutput())) return false;
        // The merge must fit the output's max stack size, e.g. 60 + 4 = 64 fits and 62 + 4 does
        // not.
        return inventory.get(1).func_190916_E() + entry.getOutput().func_190916_E() <= inventory.get(1).func_77976_d();
    }

    /*
     * Draws one process step of power from the provider and, once the recipe energy
     * is reached, turns the input into the recipe output.
     */
    public void drain() {
        IElectrolyzerRecipeList.RecipeEntry entry = getRecipeList().getOutput(inventory.get(0), true);
        if(entry == null) return;
        int neededEnergy = entry.getEnergy();
        // maxEnergy tracks the recipe being run, so the progress bar scale follows a new recipe.
        if (this.maxEnergy != neededEnergy) {
            this.maxEnergy = neededEnergy;
            this.getNetwork().updateTileGuiField(this, "maxEnergy");
        }
        int progress = provider.getProcessRate();
        provider.drawPower(progress);
        // With a need of 20000 and a rate of 500, the item finishes on the 40th call; any
        // overshoot is carried into the next item.
        this.energy += progress;
        this.getNetwork().updateTileGuiField(this, "energy");
        if (this.energy < neededEnergy) return;
        this.energy -= neededEnergy;
        // The recipe's input count is removed from slot 0, and the output is added to slot 1 by
        // count or as a new stack.
        inventory.get(0).func_190918_g(entry.getInput().func_190916_E());
        if (inventory.get(1).func_190926_b()) {
            inventory.set(1, entry.getOutput().func_77946_l());
        } else {
            inventory.get(1).func_190917_f(entry.getOutput().func_190916_E());
        }
    }

    public boolean shouldPower() {
        return getPowerLevel() <= 0.3;
    }

    /*
     * Returns true if the output slot holds a reversible recipe whose input
     * still fits into the input slot.
     */
    public boolean canPower() {
        if(inventory.get(1).func_190926_b()) return false;
        IElectrolyzerRecipeList.RecipeEntry entry = getRecipeList().getOutput(inventory.get(1), false);
        if(entry == null) return false;
        // An empty input slot always has room; otherwise the recipe input must match and its count
        // must fit under the stack limit.
        if(inventory.get(0).func_190926_b()) return true;
        if(!StackUtil.isStackEqual(inventory.get(0), entry.getInput())) return false;
        return inventory.get(0).func_190916_E() + entry.getInput().func_190916_E() <= inventory.get(0).func_77976_d();
    }

    /*
     * While energy is buffered, feeds one process step of it back into the provider.
     * Otherwise converts one output back into its input and buffers the recovered energy,
     * which depends on the provider's tier.
     */
    public void power() {
        if (this.energy > 0) {
            int process = provider.getProcessRate();
            // The last step is clamped so the buffer reaches exactly 0 and never goes negative.
            if (process > this.energy) {
                process = this.energy;
            }
            this.energy -= process;
            provider.addPower(process);
            this.getNetwork().updateTileGuiField(this, "energy");
        } else {
            if(inventory.get(1).func_190926_b()) return;
            IElectrolyzerRecipeList.RecipeEntry entry = getRecipeList().getOutput(inventory.get(1), false);
            if (entry == null) return;
            double totalEnergy = entry.getEnergy();
            // Recovery is 60% of the recipe energy plus 10% per provider tier. For 20000 and tier
            // 2 that is 12000 + 4000 = 16000, which is then handed back one process step at a time
            // on later ticks.
            int baseEnergy = (int)((totalEnergy / 10) * 6);
            int extraEnergy = (int)((totalEnergy / 10) * provider.getTier());
            int comboEnergy = baseEnergy + extraEnergy;
            this.energy = comboEnergy;
            // maxEnergy is set to the buffered amount so the bar starts full and drains as energy
            // is returned.
            this.maxEnergy = comboEnergy;
            this.getNetwork().updateTileGuiField(this, "energy");
            this.getNetwork().updateTileGuiField(this, "maxEnergy");
            // The output count leaves slot 1 before the input is placed in slot 0, either as a new
            // stack or merged into the existing one.
            inventory.get(1).func_190918_g(entry.getOutput().func_190916_E());
            if (inventory.get(0).func_190926_b()) {
                inventory.set(0, entry.getInput().func_77946_l());
            } else {
                inventory.get(0).func_190917_f(entry.getInput().func_190916_E());
            }
        }
    }

    public double getPowerLevel()
    {
        if (this.provider == null) {
            return 0;
        }
        // The stored-to-capacity ratio, e.g. 7000 of 10000 gives 0.7, the lowest level at which
        // draining starts.
        return (double)this.provider.getStoredEnergy() / this.provider.getMaxEnergyStorage();
    }

    private IElectrolyzerProvider lookForProvider() {
        // Sides are checked in a fixed order and the first provider found wins, so with several
        // neighbours only one is ever used.
        for (EnumFacing dir : EnumFacing.field_82609_l) {
            TileEntity te = field_145850_b.func_175625_s(this.func_174877_v().func_177972_a(dir));
            if (te instanceof IElectrolyzerProvider) {
                return (IElectrolyzerProvider) te;
            }
        }
        return null;
    }

    public IElectrolyzerRecipeList getRecipeList() {
        return ClassicRecipes.electrolyzer;
    }

    @Override
    public ContainerIC2 getGuiContainer(EntityPlayer player) {
        return new ContainerElectrolyzer(player.field_71071_by, this);
    }

    @Override
    public Class<? extends GuiScreen> getGuiClass(EntityPlayer player) {
        return (Class<? extends GuiScreen>) (Class) MachineGui.ElectrolyzerGui.class;
    }

    @Override
    public void onGuiClosed(EntityPlayer entityPlayer) {}

    @Override
    public boolean canInteractWith(EntityPlayer player) {
        return !func_145837_r();
    }

    @Override
    public boolean hasGui(EntityPlayer player) {
        return true;
    }

    @Override
    public LocaleComp getBlockName() {
        return Ic2BlockLang.electrolyzer;
    }

    public static void init() {
        IElectrolyzerRecipeList manager = ClassicRecipes.electrolyzer;
        // Registered with addBothRecipe, so water cells can be electrolyzed and the product
        // reversed into power; both directions use 20000 energy.
        manager.addBothRecipe(Ic2Items.waterCell.func_77946_l(), Ic2Items.electrolyzedWaterCell.func_77946_l(), 20000, "ElectrolyizingWater");
        // Registered through addChargeRecipe rather than addBothRecipe.
        manager.addChargeRecipe(Ic2Items.deadMagnet, Ic2Items.magnet, 20000, "Magnetizing");
    }

    @Override
    public boolean canRemoveBlock(EntityPlayer entityPlayer) {
        return true;
    }

    @Override
    public double getWrenchDropRate() {
        // Wrench drop rate of 0.85 for this block.
        return 0.85;
    }
}
