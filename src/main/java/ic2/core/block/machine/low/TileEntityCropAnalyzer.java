/*
 * Runs a powered seed-scanning machine: each tick it spends energy to raise the scan level stored
 * on an ICropSeed in slot 1, and once the seed reports a finished level it moves the stack to slot
 * 2. Progress is counted in energy units against a per-level cost table, synced to the GUI and
 * saved in NBT. The last four inventory slots hold upgrades, which get tick and finish callbacks
 * and, through setOverclockerRates on load, set energy use per tick, storage, tier and input
 * limit. Slot rules route dischargeable items into slot 0, seeds into slot 1 and results out of
 * slot 2.
 */
package ic2.core.block.machine.low;

import ic2.api.classic.item.IMachineUpgradeItem;
import ic2.api.classic.network.adv.NetworkField;
import ic2.api.classic.tile.machine.IProgressMachine;
import ic2.api.crops.ICropSeed;
import ic2.api.energy.EnergyNet;
import ic2.core.RotationList;
import ic2.core.block.base.tile.TileEntityElecMachine;
import ic2.core.block.base.util.comparator.ComparatorManager;
import ic2.core.block.base.util.comparator.comparators.ComparatorProgress;
import ic2.core.block.base.util.info.ProgressInfo;
import ic2.core.block.machine.low.container.ContainerCropAnalyzer;
import ic2.core.inventory.base.IHasGui;
import ic2.core.inventory.base.IHasInventory;
import ic2.core.inventory.container.ContainerIC2;
import ic2.core.inventory.filters.ArrayFilter;
import ic2.core.inventory.filters.BasicItemFilter;
import ic2.core.inventory.filters.CommonFilters;
import ic2.core.inventory.gui.GuiComponentContainer;
import ic2.core.inventory.management.AccessRule;
import ic2.core.inventory.management.InventoryHandler;
import ic2.core.inventory.management.SlotType;
import ic2.core.inventory.transport.wrapper.RangedInventoryWrapper;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2BlockLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.IOutputMachine;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntityCropAnalyzer extends TileEntityElecMachine implements ITickable, IProgressMachine, IHasGui, IOutputMachine {

    /**
     * Energy cost of one scan step, indexed by the seed's current scan level from 0 to 3; levels
     * outside that range are not scanned.
     */
    public static final int[] energyNeeded = new int[] { 1, 9, 90, 900 };
    /**
     * Energy spent so far on the current scan step; reset to 0 after each step or whenever nothing
     * can be scanned.
     */
    @NetworkField(index = 7, compression = NetworkField.BitLevel.Bit16)
    public int progress = 0;
    /**
     * Energy added to progress and drawn from storage per scanning tick; setOverclockerRates
     * recomputes it and keeps it at least 1.
     */
    @NetworkField(index = 8)
    public int energyUsage;

    /**
     * Starts with usage 1 and 10000 storage, the same bases setOverclockerRates scales, with slot
     * 0 as the fuel slot.
     */
    public TileEntityCropAnalyzer() {
        super(7, 32);
        this.energyUsage = 1;
        this.setFuelSlot(0);
        this.maxEnergy = 10000;
        addGuiFields("progress");
        addInfos(new ProgressInfo(this));
    }

    @Override
    protected void addSlots(InventoryHandler handler) {
        handler.registerDefaultSideAccess(AccessRule.Both, RotationList.ALL);
        handler.registerDefaultSlotAccess(AccessRule.Both, 0);
        handler.registerDefaultSlotAccess(AccessRule.Import, 1);
        handler.registerDefaultSlotAccess(AccessRule.Export, 2);
        // Every side but the bottom reaches slot 1, every side but the top reaches slot 2, and the
        // bottom reaches slot 0.
        handler.registerDefaultSlotsForSide(RotationList.DOWN.invert(), 1);
        handler.registerDefaultSlotsForSide(RotationList.UP.invert(), 2);
        handler.registerDefaultSlotsForSide(RotationList.DOWN, 0);
        // Slot 0 accepts dischargeable items and the two listed items; extraction from it goes
        // through the NotDischargeEU filter.
        handler.registerInputFilter(new ArrayFilter(CommonFilters.DischargeEU, new BasicItemFilter(Items.field_151137_ax), new BasicItemFilter(Ic2Items.suBattery)), 0);
        handler.registerOutputFilter(CommonFilters.NotDischargeEU, 0);
        handler.registerInputFilter(CommonFilters.SeedFilter, 1);
        handler.registerSlotType(SlotType.Discharge, 0);
        handler.registerSlotType(SlotType.Input, 1);
        handler.registerSlotType(SlotType.Output, 2);
    }

    @Override
    protected void addComparators(ComparatorManager manager) {
        super.addComparators(manager);
        manager.addComparatorMode(new ComparatorProgress(this));
    }

    @Override
    public float getProgress() {
        return (float) this.progress;
    }

    /**
     * Returns 0 for a non-seed or a level outside 0 to 3, otherwise the cost of the current step,
     * e.g. level 2 gives 90.
     */
    @Override
    public float getMaxProgress() {
        float ret = 0;
        if (!(this.inventory.get(1).func_77973_b() instanceof ICropSeed)) {
            return 0;
        }
        ICropSeed seed = (ICropSeed) this.inventory.get(1).func_77973_b();
        int lvl = seed.getScannedFromStack(this.inventory.get(1));
        if (lvl > 3 || lvl < 0) {
            return ret;
        }
        return TileEntityCropAnalyzer.energyNeeded[lvl];
    }

    /**
     * Fraction of the current step done, e.g. progress 45 at level 2 gives 45 / 90 = 0.5; 0 when
     * no scannable seed is present.
     */
    public double getRecipeProgress() {
        float ret = 0;
        if (!(this.inventory.get(1).func_77973_b() instanceof ICropSeed)) {
            return 0;
        }
        ICropSeed seed = (ICropSeed) this.inventory.get(1).func_77973_b();
        int lvl = seed.getScannedFromStack(this.inventory.get(1));
        if (lvl > 3 || lvl < 0) {
            return ret;
        }
        return (double) this.progress / (double) TileEntityCropAnalyzer.energyNeeded[lvl];
    }

    @Override
    public boolean supportsNotify() {
        return true;
    }


    /**
     * Runs each tick through ITickable; scanning happens only while slot 2 tests func_190926_b and
     * slot 1 holds an ICropSeed with a scan level from 0 to 3.
     */
    public void func_73660_a() {
        updateNeighbors();
        boolean scanning = false;
        if (this.inventory.get(2).func_190926_b()) {
            if (this.inventory.get(1).func_77973_b() instanceof ICropSeed) {
                ICropSeed seed = (ICropSeed) this.inventory.get(1).func_77973_b();
                int lvl = seed.getScannedFromStack(this.inventory.get(1));
                // A seed with a level outside 0 to 3 is not scanned, and any leftover progress is
                // cleared and synced.
                if (lvl < 0 || lvl > 3) {
                    if (this.progress > 0) {
                        this.progress = 0;
                        getNetwork().updateTileGuiField(this, "progress");
                    }
                } else if (this.hasEnergy(this.energyUsage)) {
                    scanning = true;
                    this.handleChargeSlot(TileEntityCropAnalyzer.energyNeeded[lvl]);
                    this.progress += this.energyUsage;
                    this.useEnergy(this.energyUsage);
                    // Once progress reaches the cost, the seed's scan level is raised and progress
                    // starts over; e.g. at level 1 with usage 1 this takes 9 scanning ticks.
                    if (this.progress >= TileEntityCropAnalyzer.energyNeeded[lvl]) {
                        this.progress = 0;
                        seed.incrementScannedFromStack(this.inventory.get(1));
                        lvl = seed.getScannedFromStack(this.inventory.get(1));
                        // A level of 4 or more, or -1, after incrementing marks the seed as done,
                        // so the whole stack moves to slot 2 and slot 1 is set to field_190927_a.
                        boolean output = lvl >= 4 || lvl == -1;
                        if (output) {
                            this.inventory.set(2, this.inventory.get(1));
                            this.inventory.set(1, ItemStack.field_190927_a);
                            // Upgrades in the last four slots are told the process finished before
                            // neighbours are notified.
                            for (int i = 0; i < 4; ++i) {
                                ItemStack upgrade = this.inventory.get(i + this.inventory.size() - 4);
                                if (upgrade.func_77973_b() instanceof IMachineUpgradeItem) {
                                    ((IMachineUpgradeItem) upgrade.func_77973_b()).onProcessFinished(upgrade, this);
                                }
                            }
                            notifyNeighbors();
                        }
                    }
                    // Progress is synced on every scanning tick, not only when a step completes.
                    getNetwork().updateTileGuiField(this, "progress");
                }
            } else if (this.progress != 0) {
                this.progress = 0;
                getNetwork().updateTileGuiField(this, "progress");
            }
        } else if (this.progress != 0) {
            this.progress = 0;
            getNetwork().updateTileGuiField(this, "progress");
        }
        // Upgrade ticks and comparator updates run every tick whether or not a scan happened, and
        // the active state follows whether energy was spent this tick.
        for (int i = 0; i < 4; ++i) {
            ItemStack item = this.inventory.get(i + this.inventory.size() - 4);
            if (item.func_77973_b() instanceof IMachineUpgradeItem) {
                ((IMachineUpgradeItem) item.func_77973_b()).onTick(item, this);
            }
        }
        updateComparators();
        this.setActive(scanning);
    }

    @Override
    public ContainerIC2 getGuiContainer(EntityPlayer entity) {
        return new ContainerCropAnalyzer(entity.field_71071_by, this);
    }

    @Override
    public Class<? extends GuiScreen> getGuiClass(EntityPlayer entity) {
        return GuiComponentContainer.class;
    }

    @Override
    public void onGuiClosed(EntityPlayer entity) {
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
    public LocaleComp getBlockName() {
        return Ic2BlockLang.cropScanner;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        // Progress survives reloads under the Progress key, matching the write below.
        this.progress = nbt.func_74762_e("Progress");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        nbt.func_74768_a("Progress", this.progress);
        return nbt;
    }

    @Override
    public double getEnergy() {
        return this.energy;
    }

    /**
     * Fails without spending when stored energy is below the amount; otherwise passes it to
     * useEnergy(int) truncated, e.g. 2.7 spends 2.
     */
    @Override
    public boolean useEnergy(double amount, boolean simulate) {
        if (this.energy < amount) {
            return false;
        }
        if (!simulate) {
            this.useEnergy((int) amount);
        }
        return true;
    }

    @Override
    public void setRedstoneSensitive(boolean state) {
        return;
    }

    @Override
    public boolean isRedstoneSensitive() {
        return false;
    }

    @Override
    public boolean isProcessing() {
        return this.getActive();
    }

    @Override
    public World getMachineWorld() {
        return this.func_145831_w();
    }

    @Override
    public BlockPos getMachinePos() {
        return this.func_174877_v();
    }

    /**
     * Accepts a seed when slot 1 is empty or holds a stack that StackUtil.isStackEqual matches
     * with both flags false.
     */
    @Override
    public boolean isValidInput(ItemStack itemstack) {
        if (itemstack != null && itemstack.func_77973_b() instanceof ICropSeed) {
            if (this.inventory.get(1).func_190926_b()) {
                return true;
            }
            return StackUtil.isStackEqual(this.inventory.get(1), itemstack, false, false);
        }
        return false;
    }

    /**
     * Each call builds a new wrapper exposing only slot 2.
     */
    @Override
    public IHasInventory getOutputInventory() {
        return new RangedInventoryWrapper(this, new int[] { 2 });
    }

    @Override
    public IHasInventory getInputInventory() {
        // Each call builds a new wrapper exposing only slot 1, limited to seeds.
        return new RangedInventoryWrapper(this, new int[] { 1 }).setFilters(CommonFilters.SeedFilter);
    }

    @Override
    public Set<IMachineUpgradeItem.UpgradeType> getSupportedTypes() {
        return EnumSet.of(IMachineUpgradeItem.UpgradeType.ImportExport, IMachineUpgradeItem.UpgradeType.MachineModifierA, IMachineUpgradeItem.UpgradeType.MachineModifierB, IMachineUpgradeItem.UpgradeType.Custom);
    }

    @Override
    public void onLoaded() {
        super.onLoaded();
        // Upgrade rates are recomputed only when isSimulating is true.
        if (this.isSimulating()) {
            this.setOverclockerRates();
        }
    }

    /**
     * Each upgrade stack first gets onInstalling, then adds its extra demand, storage and tier
     * times its stack size and raises its multipliers to the stack size, e.g. a stack of 2 with
     * demand multiplier 1.6 gives 1.6^2 = 2.56, so usage becomes round(1 * 2.56) = 3.
     */
    public void setOverclockerRates() {
        int extraEnergyDemand = 0;
        double energyDemandMultiplier = 1.0;
        int extraEnergyStorage = 0;
        double energyStorageMultiplier = 1.0;
        int extraTier = 0;
        for (int i = 0; i < 4; ++i) {
            ItemStack item = this.inventory.get(i + this.inventory.size() - 4);
            if (item != null && item.func_77973_b() instanceof IMachineUpgradeItem) {
                IMachineUpgradeItem upgrade = (IMachineUpgradeItem) item.func_77973_b();
                upgrade.onInstalling(item, this);
                extraEnergyDemand += upgrade.getExtraEnergyDemand(item, this) * item.func_190916_E();
                energyDemandMultiplier *= Math.pow(upgrade.getEnergyDemandMultiplier(item, this), item.func_190916_E());
                extraEnergyStorage += upgrade.getExtraEnergyStorage(item, this) * item.func_190916_E();
                energyStorageMultiplier *= Math.pow(upgrade.getEnergyStorageMultiplier(item, this), item.func_190916_E());
                extraTier += upgrade.getExtraTier(item, this) * item.func_190916_E();
            }
        }
        this.energyUsage = applyModifier(1, extraEnergyDemand, energyDemandMultiplier);
        this.setMaxEnergy(applyModifier(10000, extraEnergyStorage, energyStorageMultiplier));
        // Tier is 1 plus the upgrade bonus, capped at 13, and maxInput is the power EnergyNet
        // gives for that tier.
        this.tier = 1 + extraTier;
        if (this.tier > 13) {
            this.tier = 13;
        }
        this.maxInput = (int) EnergyNet.instance.getPowerFromTier(this.tier);
        // Demand upgrades can push usage below 1, e.g. round(1 * 0.4) = 0, so it is raised back to
        // 1 to keep progress advancing.
        if (this.energyUsage < 1) {
            this.energyUsage = 1;
        }
    }

    /**
     * Scales base plus extra by the multiplier and rounds, clamping results above
     * Integer.MAX_VALUE; e.g. (10000 + 0) * 1.5 gives 15000.
     */
    static int applyModifier(int base, int extra, double multiplier) {
        long ret = Math.round((double) (base + extra) * multiplier);
        return ret > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) ret;
    }
}
