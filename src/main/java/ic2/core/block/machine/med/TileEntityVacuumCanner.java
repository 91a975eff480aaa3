/*
 * Runs a canning machine that picks one of five jobs from the container in slot 1 (food, fuel,
 * foam, repair, or a registry canning recipe) and processes it with ingredients from slots 2 to 4,
 * putting results in slot 5. Each tick, func_73660_a reads the mode from getMode and gates work
 * with canOperate. It then builds up a speed value, turns that speed into progress, and calls
 * operate when the mode's progress threshold is reached. Mode-2 fuel filling keeps its running
 * total in fuelQuality and step across ticks. setOverclockRates recomputes energy use, operation
 * length, storage and tier from the two upgrade slots at the end of the inventory.
 */
package ic2.core.block.machine.med;

import ic2.api.classic.item.IFoamProvider;
import ic2.api.classic.item.IFuelableItem;
import ic2.api.classic.item.IMachineUpgradeItem;
import ic2.api.classic.network.adv.NetworkField;
import ic2.api.classic.recipe.ClassicRecipes;
import ic2.api.classic.recipe.machine.ICannerRegistry;
import ic2.api.classic.tile.machine.IProgressMachine;
import ic2.api.classic.tile.machine.ISpeedMachine;
import ic2.api.energy.EnergyNet;
import ic2.api.item.ICustomDamageItem;
import ic2.api.recipe.IRecipeInput;
import ic2.core.IC2;
import ic2.core.RotationList;
import ic2.core.block.base.tile.TileEntityElecMachine;
import ic2.core.block.base.util.comparator.ComparatorManager;
import ic2.core.block.base.util.comparator.comparators.ComparatorProgress;
import ic2.core.block.base.util.comparator.comparators.ComparatorSpeed;
import ic2.core.block.base.util.info.ProgressInfo;
import ic2.core.block.base.util.info.SpeedInfo;
import ic2.core.block.machine.med.container.ContainerVacuumCanner;
import ic2.core.inventory.base.IHasGui;
import ic2.core.inventory.base.IHasInventory;
import ic2.core.inventory.container.ContainerIC2;
import ic2.core.inventory.filters.ArrayFilter;
import ic2.core.inventory.filters.BasicItemFilter;
import ic2.core.inventory.filters.CommonFilters;
import ic2.core.inventory.filters.IFilter;
import ic2.core.inventory.filters.MachineFilter;
import ic2.core.inventory.gui.custom.MachineGui;
import ic2.core.inventory.management.AccessRule;
import ic2.core.inventory.management.InventoryHandler;
import ic2.core.inventory.management.SlotType;
import ic2.core.inventory.transport.wrapper.RangedInventoryWrapper;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2BlockLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.IOutputMachine;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemSoup;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;
import net.minecraft.util.Tuple;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Electric machine tile that also acts as a speed, progress and output machine with a GUI. The
 * constants 800, 1200 and 8000 used for progress have to agree between func_73660_a and
 * getMaxRecipeProgress.
 */
public class TileEntityVacuumCanner
    extends TileEntityElecMachine
    implements ITickable, ISpeedMachine, IProgressMachine, IOutputMachine, IHasGui
{
    /**
     * Upper bound for speed. func_73660_a and getMaxSpeed repeat the literal 10000 rather than
     * reading this field.
     */
    public static final int maxSpeed = 10000;

    /**
     * Energy taken per operating tick: 15 by default, and recomputed by setOverclockRates from
     * upgrades with a floor of 1.
     */
    @NetworkField(index = 7)
    public int energyConsume;
    @NetworkField(index = 8)
    public int operationLength;

    @NetworkField(index = 9)
    public float soundLevel;

    /**
     * Set by setOverclockRates when any installed upgrade reports useRedstoneInverter;
     * isRedstonePowered flips the inherited signal when it is true.
     */
    @NetworkField(index = 10)
    public boolean redstoneInverted;

    @NetworkField(index = 11)
    public boolean redstoneSensitive;
    /**
     * Value that setOverclockRates restores redstoneSensitive to before the upgrades are applied
     * again.
     */
    public boolean defaultSensitive;

    /**
     * True only on ticks where canOperate passed and enough energy was paid; reported through
     * isProcessing().
     */
    public boolean isProcessing;

    /**
     * Input filter shared by slots 2 to 4, both in addSlots and in getInputInventory.
     */
    public IFilter filter;

    /**
     * Progress of the current job. It grows by speed / 30 per operating tick and is reset to 0
     * when a job finishes, or when the mode is 0 and the machine is idle.
     */
    public int progress = 0;
    public int speed = 0;
    /**
     * Fuel amount built up over the ten mode-2 steps and passed to IFuelableItem.fill. It is
     * cleared after a fill, when slot 1 cannot take fuel, or when the machine leaves mode 2.
     */
    public int fuelQuality = 0;
    /**
     * Number of incremental fuel operations done so far in mode 2, from 0 to 9.
     */
    public int step = 0;
    /**
     * Mode seen on the previous tick, used to notice when the machine leaves mode 2.
     */
    public int lastMode = 0;
    /**
     * Tick counter that starts at a random 0 to 99, so machines placed together sort their inputs
     * on different ticks.
     */
    public int ticker = 0;

    /**
     * Unmodified base values that setOverclockRates scales. Keeping them apart stops upgrades from
     * compounding each time the rates are recomputed.
     */
    public int defaultEnergyConsume;
    public int defaultOperationLength;
    public int defaultMaxInput;
    public int defaultEnergyStorage;

    public TileEntityVacuumCanner()
    {
        super(8, 128);
        setFuelSlot(0);
        // With these defaults, a full charge request is 3000 * 15 = 45000, which matches
        // defaultEnergyStorage.
        energyConsume = defaultEnergyConsume = 15;
        operationLength = defaultOperationLength = 3000;
        defaultMaxInput = maxInput;
        defaultEnergyStorage = 45000;
        defaultSensitive = true;
        ticker = IC2.random.nextInt(100);
        addNetworkFields("redstoneInverted", "redstoneSensitive", "soundLevel");
        addGuiFields("operationLength", "energyConsume", "progress", "speed");
        addInfos(new ProgressInfo(this), new SpeedInfo(this));
    }

    @Override
    protected void addSlots(InventoryHandler handler)
    {
        filter = new MachineFilter(this);
        // Slot 0 is the discharge slot, 1 is the container, 2 to 4 are ingredients and 5 is
        // output. The top face reaches the ingredients, the sides reach the container and output,
        // and the bottom reaches slot 0.
        handler.registerDefaultSideAccess(AccessRule.Both, RotationList.ALL);
        handler.registerDefaultSlotAccess(AccessRule.Import, 1, 2, 3, 4);
        handler.registerDefaultSlotAccess(AccessRule.Export, 5);
        handler.registerDefaultSlotAccess(AccessRule.Both, 0);
        handler.registerInputFilter(CommonFilters.CannerInput, 1);
        handler.registerInputFilter(filter, 2, 3, 4);
        // Slot 0 accepts discharge items and the two specific items listed here. Its output filter
        // lets out only stacks that no longer pass the discharge filter.
        handler.registerInputFilter(new ArrayFilter(
            CommonFilters.DischargeEU,
            new BasicItemFilter(Items.field_151137_ax),
            new BasicItemFilter(Ic2Items.suBattery)
        ), 0);
        handler.registerOutputFilter(CommonFilters.NotDischargeEU, 0);
        handler.registerDefaultSlotsForSide(RotationList.UP, 2, 3, 4);
        handler.registerDefaultSlotsForSide(RotationList.HORIZONTAL, 1, 5);
        handler.registerDefaultSlotsForSide(RotationList.DOWN, 0);
        handler.registerSlotType(SlotType.SecondInput, 2, 3, 4);
        handler.registerSlotType(SlotType.Input, 1);
        handler.registerSlotType(SlotType.Output, 5);
        handler.registerSlotType(SlotType.Discharge, 0);
    }

    @Override
    protected void addComparators(ComparatorManager manager)
    {
        // Adds progress and speed comparator modes on top of those registered by the parent class.
        super.addComparators(manager);
        manager.addComparatorMode(new ComparatorProgress(this));
        manager.addComparatorMode(new ComparatorSpeed(this));
    }

    @Override
    public float getSpeed()
    {
        return this.speed;
    }

    @Override
    public float getMaxSpeed()
    {
        return 10000.0F;
    }

    @Override
    public float getProgress()
    {
        return this.progress;
    }

    @Override
    public float getMaxProgress()
    {
        // Follows the current mode, so the reported maximum changes as soon as the item in slot 1
        // changes.
        return this.getMaxRecipeProgress();
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);
        // Restores the mode-2 state (step, fuelQuality, lastMode) along with progress and speed,
        // so an unfinished fuel fill continues after reloading.
        this.progress = nbt.func_74765_d("progress");
        this.speed = nbt.func_74762_e("Speed");
        this.step = nbt.func_74762_e("Step");
        this.lastMode = nbt.func_74762_e("LastMode");
        this.fuelQuality = nbt.func_74762_e("Fuel");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt)
    {
        super.func_189515_b(nbt);
        nbt.func_74768_a("progress", this.progress);
        nbt.func_74768_a("Speed", this.speed);
        nbt.func_74768_a("Step", this.step);
        nbt.func_74768_a("LastMode", this.lastMode);
        nbt.func_74768_a("Fuel", this.fuelQuality);
        return nbt;
    }

    @Override
    public LocaleComp getBlockName()
    {
        return Ic2BlockLang.vacuumCanner;
    }

    @Override
    public double getWrenchDropRate()
    {
        return 0.8;
    }

    @Override
    public boolean supportsNotify()
    {
        return true;
    }

    @Override
    public void func_73660_a()
    {
        // Post-increment means the sort runs on ticks where ticker was a multiple of 20, starting
        // from the random offset.
        if (this.ticker++ % 20 == 0) {
            this.sortInventory();
        }
        this.handleRedstone();
        this.updateNeighbors();
        int mode = this.getMode();
        // When a mode is set and some energy is stored, the machine counts as able to work even if
        // the redstone check in canWork() fails. Redstone therefore only matters while slot 1
        // holds no recognised container.
        boolean canWork = this.canWork() || mode != 0 && this.energy > 0;
        boolean canOperate = this.canOperate(mode) && canWork;
        if (canWork || mode != 0) {
            // Asks the discharge slot for enough energy to cover one full operation length at the
            // current consumption.
            this.handleChargeSlot(this.operationLength * this.energyConsume);
        }
        // Speed climbs by 1 per tick up to 10000 while powered, and each such tick costs 1 extra
        // energy on top of energyConsume. Without that, speed falls by 4 per tick; for example,
        // from 10 it goes to 6, then 2, then 0.
        if ((canWork || mode != 0) && this.energy > 0) {
            if (this.speed < 10000) {
                ++this.speed;
                this.getNetwork().updateTileGuiField(this, "speed");
            }
            this.useEnergy(1);
        } else if (this.speed > 0) {
            this.speed -= Math.min(this.speed, 4);
            this.getNetwork().updateTileGuiField(this, "speed");
        }
        if (canOperate && this.energy >= this.energyConsume) {
            this.setActive(true);
            this.isProcessing = true;
            // At full speed this adds 10000 / 30 = 333 per tick. Below speed 30, integer division
            // adds nothing, so a freshly started machine makes no progress at first.
            this.progress += this.speed / 30;
            this.useEnergy(this.energyConsume);
            // Food canning finishes at 800 per food point. For a food value of 3 the threshold is
            // 2400, which at 333 per tick is reached on the 8th tick (7 ticks give 2331).
            if (mode == 1 && this.progress >= this.getFoodValue(this.inventory.get(2)) * 800) {
                this.operate(false, mode);
                this.progress = 0;
                this.notifyNeighbors();
            } else if (mode == 2) {
                // Fuel mode consumes one ingredient each time progress passes another multiple of
                // 800, and step advances at most once per tick. Steps 0 to 8 only add fuel. When
                // progress / 800 exceeds 9 (progress of at least 8000), the tenth operation fills
                // the container and resets the cycle.
                if (this.step < 9 && this.progress / 800 > this.step) {
                    this.operate(true, mode);
                    ++this.step;
                } else if (this.step == 9 && this.progress / 800 > this.step) {
                    this.operate(false, mode);
                    this.fuelQuality = 0;
                    this.step = 0;
                    this.progress = 0;
                    this.notifyNeighbors();
                }
            } else if (mode == 3 || mode == 4 || mode == 5) {
                if (this.progress >= 1200) {
                    this.operate(false, mode);
                    this.progress = 0;
                    this.notifyNeighbors();
                }
            }
            this.getNetwork().updateTileGuiField(this, "progress");
        } else {
            // Only a cleared mode discards progress. Losing power or redstone with a container
            // present keeps the partial progress.
            if (mode == 0 && this.progress != 0) {
                this.progress = 0;
                this.getNetwork().updateTileGuiField(this, "progress");
            }
            if (!canWork || this.energy <= 0) {
                this.setActive(false);
            }
            this.isProcessing = false;
        }
        // Keeps the machine shown as active while it is spinning, even on ticks where no operation
        // could run.
        if (canWork && this.energy > 0) {
            this.setActive(true);
        }
        // Leaving fuel mode throws away partly gathered fuel, so a new fuelable item never
        // inherits it.
        if (this.lastMode != mode) {
            if (this.lastMode == 2) {
                this.fuelQuality = 0;
                this.step = 0;
            }
            this.lastMode = mode;
        }
        // The upgrade slots are the last two entries of the inventory, and each gets an onTick
        // callback every tick.
        for (int i = 0; i < 2; ++i) {
            final ItemStack item = this.inventory.get(i + this.inventory.size() - 2);
            if (item.func_77973_b() instanceof IMachineUpgradeItem) {
                ((IMachineUpgradeItem)item.func_77973_b()).onTick(item, this);
            }
        }
        this.updateComparators();
    }

    /**
     * Performs one unit of work for the given mode. Callers are expected to have checked
     * canOperate first, because modes 1 and 3 read and change slots without checking them again.
     * With incremental true, mode 2 only adds fuel and returns early; it then skips the upgrade
     * onProcessFinished callbacks, which every other completed call reaches.
     */
    public void operate(boolean incremental, int mode)
    {
        if (mode == 1) {
            int food = this.getFoodValue(this.inventory.get(2));
            int meta = this.getFoodMeta(this.inventory.get(2));
            // The used food is replaced by its container item when it has one, by the fixed item
            // given here for ItemSoup, or otherwise reduced in place. The tin cans in slot 1 are
            // then reduced by the food value, one can per food point.
            if (this.inventory.get(2).func_77973_b().hasContainerItem(this.inventory.get(2))) {
                this.inventory.set(2, this.inventory.get(2).func_77973_b().getContainerItem(this.inventory.get(2)));
            } else if (this.inventory.get(2).func_77973_b() instanceof ItemSoup) {
                this.inventory.set(2, new ItemStack(Items.field_151054_z));
            } else {
                this.inventory.get(2).func_190918_g(1);
            }
            this.inventory.get(1).func_190918_g(food);
            // The first batch creates a filled tin can stack whose meta value comes from
            // getFoodMeta and whose size is the food value. Later batches add to the existing
            // stack, and canOperate has already checked that it matches.
            if (this.inventory.get(5).func_190926_b()) {
                this.inventory.set(5, StackUtil.copyWithDamageAndSize(Ic2Items.filledTinCan, meta, food));
            } else {
                this.inventory.get(5).func_190917_f(food);
            }
        } else if (mode == 2) {
            // getFuelValue is read before the ingredient is consumed, so a multiplier-type fuel
            // scales the fuelQuality built up so far. For example, 40 with multiplier 1.5 adds 60,
            // giving 100.
            int fuel = this.getFuelValue(this.inventory.get(2));
            this.inventory.get(2).func_190918_g(1);
            this.fuelQuality += fuel;
            if (incremental) {
                return;
            }
            // If the item in slot 1 is no longer fuelable when the fill is due, the gathered fuel
            // is dropped and the cycle restarts without any output.
            if (!(this.inventory.get(1).func_77973_b() instanceof IFuelableItem)) {
                this.fuelQuality = 0;
                this.step = 0;
                return;
            }
            IFuelableItem item = (IFuelableItem)this.inventory.get(1).func_77973_b();
            // The fill is applied to a copy. Slot 1 is then either cleared (when the item has a
            // container item) or reduced, and the filled copy goes to slot 5, which canOperate
            // required to be empty.
            ItemStack newItem = item.fill(this.inventory.get(1).func_77946_l(), this.fuelQuality);
            if (this.inventory.get(1).func_77973_b().hasContainerItem(this.inventory.get(1))) {
                this.inventory.set(1, ItemStack.field_190927_a);
            } else {
                this.inventory.get(1).func_190918_g(1);
            }
            this.inventory.set(5, newItem);
        } else if (mode == 3) {
            int amount = this.getPelletValue(this.inventory.get(2));
            this.inventory.get(2).func_190918_g(1);
            // The cast relies on getMode having returned 3, which is only possible when the item
            // in slot 1 is an IFoamProvider.
            IFoamProvider prov = (IFoamProvider) this.inventory.get(1).func_77973_b();
            prov.fillFoam(this.inventory.get(1), amount);
            int left = prov.getFreeRoom(this.inventory.get(1));
            // A foam container moves to the output once its free room is smaller than one pellet's
            // 26. For example, with 30 free before filling, 4 remain and it moves; with 60 free,
            // 34 remain and it stays for another pellet.
            if (left < amount) {
                this.inventory.set(5, this.inventory.get(1));
                this.inventory.set(1, ItemStack.field_190927_a);
            }
        } else if (mode == 4) {
            Tuple<IRecipeInput, Integer> result = ClassicRecipes.canningMachine.getRepairResult(this.inventory.get(1), this.inventory.get(2), false);
            ItemStack toRepair = this.inventory.get(1);
            // Getting a result does not guarantee the item is an ICustomDamageItem, so that is
            // checked here before the cast.
            if (result == null || !(toRepair.func_77973_b() instanceof ICustomDamageItem)) {
                return;
            }
            this.inventory.get(2).func_190918_g(result.func_76341_a().getAmount());
            ICustomDamageItem item = (ICustomDamageItem)toRepair.func_77973_b();
            int change = result.func_76340_b();
            int max = item.getMaxCustomDamage(toRepair);
            int current = item.getCustomDamage(toRepair);
            current += change;
            // Whether the item is full is decided before clamping. A positive change completes
            // when damage reaches max: max 100, current 90, change 20 gives 110, which is full and
            // stored as 100. A negative change completes at 0 or below: current 20, change -30
            // gives -10, stored as 0.
            boolean full = (change > 0) ? (current >= max) : (current <= 0);
            if (current > max) {
                current = max;
            } else if (current < 0) {
                current = 0;
            }
            item.setCustomDamage(toRepair, current);
            if (full) {
                this.inventory.set(5, this.inventory.get(1));
                this.inventory.set(1, ItemStack.field_190927_a);
            }
        } else if (mode == 5) {
            // This call passes true where canOperate passes false, and the result is checked for
            // null again before any slot is touched.
            Tuple<IRecipeInput, ItemStack> result = ClassicRecipes.canningMachine.getCanningResult(this.inventory.get(1), this.inventory.get(2), true);
            if (result == null) {
                return;
            }
            this.inventory.get(1).func_190918_g(1);
            this.inventory.get(2).func_190918_g(result.func_76341_a().getAmount());
            // The output is filled with a copy of the recipe result or added to a matching stack.
            // canOperate has already checked that there is room.
            if (this.inventory.get(5).func_190926_b()) {
                this.inventory.set(5, result.func_76340_b().func_77946_l());
            } else if (StackUtil.isStackEqual(this.inventory.get(5), result.func_76340_b(), false, false)) {
                this.inventory.get(5).func_190917_f(result.func_76340_b().func_190916_E());
            }
        }
        for (int i = 0; i < 2; ++i) {
            final ItemStack item2 = this.inventory.get(i + this.inventory.size() - 2);
            if (item2.func_77973_b() instanceof IMachineUpgradeItem) {
                ((IMachineUpgradeItem)item2.func_77973_b()).onProcessFinished(item2, this);
            }
        }
    }

    /**
     * Checks whether one operation of the given mode could complete with the current slots.
     * Nothing is changed here, and an empty slot 2 always blocks work.
     */
    public boolean canOperate(int mode)
    {
        if (this.inventory.get(2).func_190926_b()) {
            return false;
        }
        if (mode == 0) {
            return false;
        }
        if (mode == 1) {
            int food = this.getFoodValue(this.inventory.get(2));
            // Needs a positive food value, at least that many units in slot 1, and an output that
            // is either empty or a filled tin can stack matching getFoodMeta with room for that
            // many more.
            return food > 0 && food <= this.inventory.get(1).func_190916_E() && (this.inventory.get(5).func_190926_b() || (this.inventory.get(5).func_77973_b() == Ic2Items.filledTinCan.func_77973_b() && this.inventory.get(5).func_77960_j() == this.getFoodMeta(this.inventory.get(2)) && this.inventory.get(5).func_190916_E() + food <= this.inventory.get(5).func_77976_d()));
        }
        if (mode == 2) {
            // Fuel work needs an empty output for the whole ten-step cycle, because the final step
            // places the filled item in slot 5.
            return this.getFuelValue(this.inventory.get(2)) > 0 && this.inventory.get(5).func_190926_b();
        }
        if (mode == 3) {
            int amount = this.getPelletValue(this.inventory.get(2));
            // The pellet must fit completely into the container's free room, and the output must
            // be empty so a full container can move there.
            return (amount > 0 && ((IFoamProvider)this.inventory.get(1).func_77973_b()).getFreeRoom(this.inventory.get(1)) >= amount && this.inventory.get(5).func_190926_b());
        }
        if (mode == 4) {
            return this.inventory.get(5).func_190926_b() && ClassicRecipes.canningMachine.getRepairResult(this.inventory.get(1), this.inventory.get(2), false) != null;
        }
        if (mode == 5) {
            Tuple<IRecipeInput, ItemStack> result = ClassicRecipes.canningMachine.getCanningResult(this.inventory.get(1), this.inventory.get(2), false);
            if (result == null) {
                return false;
            }
            // A recipe is accepted when the output is empty, or when the output matches the result
            // and still has room for the result's full amount.
            if (this.inventory.get(5).func_190926_b() || (StackUtil.isStackEqual(this.inventory.get(5), result.func_76340_b(), false, false)
                && this.inventory.get(5).func_190916_E() + result.func_76340_b().func_190916_E() <= this.inventory.get(5).func_77976_d())) {
                return true;
            }
        }
        return false;
    }

    // The container in slot 1 decides the mode: 1 food, 2 fuel, 3 foam, 4 repair, 5 canning recipe
    public int getMode()
    {
        if (this.inventory.get(1).func_190926_b()) {
            return 0;
        }
        if (StackUtil.isStackEqual(this.inventory.get(1), Ic2Items.tinCan)) {
            return 1;
        }
        if (this.inventory.get(1).func_77973_b() instanceof IFuelableItem && ((IFuelableItem)this.inventory.get(1).func_77973_b()).canFill(this.inventory.get(1))) {
            return 2;
        }
        if (this.inventory.get(1).func_77973_b() instanceof IFoamProvider) {
            return 3;
        }
        if (this.inventory.get(1).func_77973_b() instanceof ICustomDamageItem) {
            return 4;
        }
        if (ClassicRecipes.canningMachine.hasCanningContainer(this.inventory.get(1))) {
            return 5;
        }
        return 0;
    }

    /**
     * Food points for a stack: ItemFood values are halved and rounded up, so 5 gives 3 and 8 gives
     * 4. The two specific non-food items listed here count as 6; anything else counts as 0, which
     * blocks mode 1.
     */
    public int getFoodValue(final ItemStack item)
    {
        if (item == null) {
            return 0;
        }
        if (item.func_77973_b() instanceof ItemFood) {
            return (int)Math.ceil(((ItemFood)item.func_77973_b()).func_150905_g(item) / 2.0);
        }
        if (item.func_77973_b() == Items.field_151105_aU || item.func_77973_b() == Item.func_150898_a(Blocks.field_150414_aQ)) {
            return 6;
        }
        return 0;
    }

    public int getFoodMeta(final ItemStack item)
    {
        if (item == null) {
            return 0;
        }
        // The canning registry decides the meta value given to filled tin cans.
        return ClassicRecipes.canningMachine.getEffectForItem(item);
    }

    /**
     * Fuel value of an ingredient. A fixed amount from the registry takes precedence. Otherwise a
     * positive multiplier is applied to the current fuelQuality and truncated, so the first
     * ingredient of a cycle, with fuelQuality 0, adds nothing through a multiplier.
     */
    public int getFuelValue(final ItemStack stack)
    {
        if (stack == null) {
            return 0;
        }
        ICannerRegistry.FuelInfo info = ClassicRecipes.canningMachine.getFuelInfo(stack);
        if (info == null) {
            return 0;
        }
        if (info.getAmount() > 0) {
            return info.getAmount();
        }
        if (info.getMultiplier() > 0.0) {
            return (int) ((double) this.fuelQuality * info.getMultiplier());
        }
        return 0;
    }

    /**
     * Only the construction foam pellet is worth foam (26 per pellet); every other stack is worth
     * 0.
     */
    public int getPelletValue(final ItemStack item)
    {
        if (item == null) {
            return 0;
        }
        if (StackUtil.isStackEqual(item, Ic2Items.constructionFoamPellet)) {
            return 26;
        }
        return 0;
    }

    /**
     * Compacts ingredient slots 2 to 4 towards slot 2, because every mode reads only slot 2. When
     * a slot is empty, the next slot's stack moves down. When both stacks are equal, the amount
     * called left in slot i receives as much of slot i+1 as fits.
     */
    private void sortInventory()
    {
        // The order of the checks matters: slot 4 can reach slot 2 only across two runs of this
        // method, one pass per sort.
        for (int i = 2; i < 4; ++i) {
            if (this.inventory.get(i).func_190926_b() && !this.inventory.get(i + 1).func_190926_b()) {
                this.inventory.set(i, this.inventory.get(i + 1));
                this.inventory.set(i + 1, ItemStack.field_190927_a);
            } else if (StackUtil.isStackEqual(this.inventory.get(i), this.inventory.get(i + 1), false, false)) {
                int left = this.inventory.get(i).func_77976_d() - this.inventory.get(i).func_190916_E();
                if (left > 0) {
                    if (left >= this.inventory.get(i + 1).func_190916_E()) {
                        this.inventory.get(i).func_190917_f(this.inventory.get(i + 1).func_190916_E());
                        this.inventory.set(i + 1, ItemStack.field_190927_a);
                    } else {
                        this.inventory.get(i).func_190917_f(left);
                        this.inventory.get(i + 1).func_190918_g(left);
                    }
                }
            }
        }
    }

    /**
     * With redstone sensitivity turned off the machine always may work; otherwise it follows the
     * possibly inverted redstone signal.
     */
    public boolean canWork()
    {
        if (!this.redstoneSensitive) {
            return true;
        }
        return this.isRedstonePowered();
    }

    @Override
    public boolean isRedstonePowered()
    {
        if (this.redstoneInverted) {
            return !super.isRedstonePowered();
        }
        return super.isRedstonePowered();
    }

    @Override
    public boolean needsInitialRedstoneUpdate()
    {
        return true;
    }

    @Override
    public double getEnergy()
    {
        return this.energy;
    }

    /**
     * Simulation only compares the amount with stored energy. A real use truncates the amount to
     * an int before calling the int overload.
     */
    @Override
    public boolean useEnergy(double amount, boolean simulate)
    {
        if (this.energy < amount) {
            return false;
        }
        if (!simulate) {
            this.useEnergy((int)amount);
        }
        return true;
    }

    @Override
    public void setRedstoneSensitive(boolean active)
    {
        if (this.redstoneSensitive != active) {
            this.redstoneSensitive = active;
        }
    }

    @Override
    public boolean isRedstoneSensitive()
    {
        return this.redstoneSensitive;
    }

    @Override
    public boolean isProcessing()
    {
        return this.isProcessing;
    }

    @Override
    public World getMachineWorld()
    {
        return this.func_145831_w();
    }

    @Override
    public BlockPos getMachinePos()
    {
        return this.func_174877_v();
    }

    /**
     * Decides which stacks the ingredient slots accept, based on the current mode. With no
     * container in slot 1, it accepts only items that could set up a mode: a fillable fuel item, a
     * foam provider with free room, or an empty tin can. Otherwise it accepts only ingredients the
     * current mode can use.
     */
    @Override
    public boolean isValidInput(final ItemStack stack)
    {
        if (stack.func_190926_b()) {
            return false;
        }
        int mode = this.getMode();
        if (mode == 0) {
            if (stack.func_77973_b() instanceof IFuelableItem) {
                return ((IFuelableItem)stack.func_77973_b()).canFill(stack);
            }
            if (stack.func_77973_b() instanceof IFoamProvider) {
                return ((IFoamProvider)stack.func_77973_b()).getFreeRoom(stack) > 0;
            }
            return StackUtil.isStackEqual(stack, Ic2Items.tinCan);
        } else if (mode == 1) {
            return this.getFoodValue(stack) > 0;
        } else if (mode == 2) {
            ICannerRegistry.FuelInfo info = ClassicRecipes.canningMachine.getFuelInfo(stack);
            if (info == null) {
                return false;
            }
            return info.getAmount() > 0 || info.getMultiplier() > 0.0f;
        } else if (mode == 3) {
            return this.getPelletValue(stack) > 0;
        } else if (mode == 4) {
            // Repair and recipe ingredients are checked against the container currently in slot 1,
            // so the same stack may be accepted or refused depending on what is in slot 1.
            return ClassicRecipes.canningMachine.getRepairResult(this.inventory.get(1), stack, true) != null;
        } else if (mode == 5) {
            return ClassicRecipes.canningMachine.getCanningResult(this.inventory.get(1), stack, true) != null;
        }
        return false;
    }

    @Override
    public IHasInventory getOutputInventory()
    {
        return new RangedInventoryWrapper(this, 5);
    }

    @Override
    public IHasInventory getInputInventory()
    {
        // The four filters line up with slots 1, 2, 3 and 4, giving slot 1 the canner-input filter
        // and slots 2 to 4 the shared filter.
        return new RangedInventoryWrapper(this, 1, 2, 3, 4).addFilters(new IFilter[] {CommonFilters.CannerInput, this.filter, this.filter, this.filter});
    }

    @Override
    public Set<IMachineUpgradeItem.UpgradeType> getSupportedTypes()
    {
        // Every upgrade type is supported except MachineModifierA.
        Set<IMachineUpgradeItem.UpgradeType> set = new HashSet<>(Arrays.asList(IMachineUpgradeItem.UpgradeType.values()));
        set.remove(IMachineUpgradeItem.UpgradeType.MachineModifierA);
        return set;
    }

    @Override
    public ContainerIC2 getGuiContainer(EntityPlayer player)
    {
        return new ContainerVacuumCanner(player.field_71071_by, this);
    }

    @Override
    public Class<? extends GuiScreen> getGuiClass(EntityPlayer player)
    {
        return (Class<? extends GuiScreen>) MachineGui.CannerGui.class;
    }

    @Override
    public void onGuiClosed(EntityPlayer entityPlayer)
    {
    }

    @Override
    public boolean canInteractWith(EntityPlayer entityPlayer)
    {
        return !this.func_145837_r();
    }

    @Override
    public boolean hasGui(EntityPlayer entityPlayer)
    {
        return true;
    }

    @Override
    public void onLoaded()
    {
        super.onLoaded();
        // Upgrade rates are applied once on load only when isSimulating reports true.
        if (this.isSimulating()) {
            this.setOverclockRates();
        }
    }

    /**
     * Rebuilds every upgrade-dependent value from the defaults and the two upgrade slots, then
     * sends the new values to clients and the GUI. Extras add up per item in each stack.
     * Multipliers are raised to the power of the stack size, so three upgrades of 0.7 give 0.7^3 =
     * 0.343.
     */
    public void setOverclockRates()
    {
        int extraProcessTime = 0;
        double processTimeMultiplier = 1.0;
        int extraEnergyDemand = 0;
        double energyDemandMultiplier = 1.0;
        int extraEnergyStorage = 0;
        double energyStorageMultiplier = 1.0;
        int extraTier = 0;
        float soundModfier = 1.0f;
        boolean redstonePowered = false;
        // Sensitivity is reset before the loop, so onInstalling of an upgrade can still change it
        // during this pass.
        this.redstoneSensitive = this.defaultSensitive;
        for (int i = 0; i < 2; ++i) {
            final ItemStack item = this.inventory.get(i + this.inventory.size() - 2);
            if (item.func_77973_b() instanceof IMachineUpgradeItem) {
                IMachineUpgradeItem upgrade = (IMachineUpgradeItem)item.func_77973_b();
                upgrade.onInstalling(item, this);
                extraProcessTime += upgrade.getExtraProcessTime(item, this) * item.func_190916_E();
                processTimeMultiplier *= Math.pow(upgrade.getProcessTimeMultiplier(item, this), item.func_190916_E());
                extraEnergyDemand += upgrade.getExtraEnergyDemand(item, this) * item.func_190916_E();
                energyDemandMultiplier *= Math.pow(upgrade.getEnergyDemandMultiplier(item, this), item.func_190916_E());
                extraEnergyStorage += upgrade.getExtraEnergyStorage(item, this) * item.func_190916_E();
                energyStorageMultiplier *= Math.pow(upgrade.getEnergyStorageMultiplier(item, this), item.func_190916_E());
                soundModfier = (float)(soundModfier * Math.pow(upgrade.getSoundVolumeMultiplier(item, this), item.func_190916_E()));
                extraTier += upgrade.getExtraTier(item, this) * item.func_190916_E();
                if (upgrade.useRedstoneInverter(item, this)) {
                    redstonePowered = true;
                }
            }
        }
        this.redstoneInverted = redstonePowered;
        // For example, operation length with base 3000, extra 0 and multiplier 0.49 becomes 1470.
        // Operation length and energy use are then raised to at least 1 below.
        this.energyConsume = applyModifier(this.defaultEnergyConsume, extraEnergyDemand, energyDemandMultiplier);
        this.operationLength = applyModifier(this.defaultOperationLength, extraProcessTime, processTimeMultiplier);
        this.setMaxEnergy(applyModifier(this.defaultEnergyStorage, extraEnergyStorage, energyStorageMultiplier));
        // Tier is capped at 13. When the energy net reports a negative power for the tier,
        // maxInput is treated as unlimited.
        this.tier = this.baseTier + extraTier;
        if (this.tier > 13) {
            this.tier = 13;
        }
        this.maxInput = (int) EnergyNet.instance.getPowerFromTier(this.tier);
        if (this.maxInput < 0) {
            this.maxInput = Integer.MAX_VALUE;
        }
        // Stored energy is cut down when upgrades shrink the storage, so it never exceeds
        // maxEnergy after this call.
        if (this.energy > this.maxEnergy) {
            this.energy = this.maxEnergy;
        }
        this.soundLevel = soundModfier;
        if (this.operationLength < 1) {
            this.operationLength = 1;
        }
        if (this.energyConsume < 1) {
            this.energyConsume = 1;
        }
        this.getNetwork().updateTileEntityField(this, "redstoneInverted");
        this.getNetwork().updateTileEntityField(this, "redstoneSensitive");
        this.getNetwork().updateTileEntityField(this, "soundLevel");
        this.getNetwork().updateTileGuiField(this, "operationLength");
        this.getNetwork().updateTileGuiField(this, "energyConsume");
        this.getNetwork().updateTileGuiField(this, "maxInput");
        this.getNetwork().updateTileGuiField(this, "energy");
    }

    /**
     * Rounds (base + extra) * multiplier and caps it at Integer.MAX_VALUE. For example, (15 + 0) *
     * 2.56 = 38.4 gives 38. There is no lower bound here; callers clamp where they need one.
     */
    static int applyModifier(int base, int extra, double multiplier)
    {
        long ret = Math.round((base + extra) * multiplier);
        return (ret > Integer.MAX_VALUE) ? Integer.MAX_VALUE : ((int)ret);
    }

    /**
     * Total progress each mode needs, matching the thresholds in func_73660_a: 800 per food point,
     * 8000 for the ten fuel steps, 1200 for foam, repair and recipes, and 0 with no mode.
     */
    public int getMaxRecipeProgress()
    {
        switch (this.getMode()) {
            case 1: {
                return 800 * this.getFoodValue(this.inventory.get(2));
            }
            case 2: {
                return 8000;
            }
            case 3:
            case 4:
            case 5: {
                return 1200;
            }
            default: {
                return 0;
            }
        }
    }
}
