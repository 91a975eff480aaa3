/*
 * Runs a recipe machine once per tick. Each tick handles redstone and neighbours, reapplies the
 * upgrades when their slots change, charges from the battery slot and flushes waiting outputs. It
 * then spends energy and adds progress while the recipe for the input has enough items and room.
 * When progress reaches the recipe length, operate uses up the input, passes the outputs through
 * the upgrades and queues them in outputs. addOutputs drains that queue into the output slots, and
 * no new work starts while anything waits. Progress and the waiting outputs are saved with the
 * tile.
 */
package ic2.core.block.base.tile;

import ic2.api.classic.audio.PositionSpec;
import ic2.api.classic.item.IMachineUpgradeItem;
import ic2.api.classic.network.adv.NetworkField;
import ic2.api.classic.recipe.machine.IMachineRecipeList;
import ic2.api.classic.recipe.machine.MachineOutput;
import ic2.api.classic.tile.IRecipeMachine;
import ic2.api.classic.tile.IStackOutput;
import ic2.api.classic.tile.machine.IProgressMachine;
import ic2.api.energy.EnergyNet;
import ic2.api.recipe.IRecipeInput;
import ic2.core.IC2;
import ic2.core.RotationList;
import ic2.core.audio.AudioSource;
import ic2.core.block.base.util.comparator.ComparatorManager;
import ic2.core.block.base.util.comparator.comparators.ComparatorProgress;
import ic2.core.block.base.util.info.ProgressInfo;
import ic2.core.block.base.util.output.MultiSlotOutput;
import ic2.core.inventory.base.IHasGui;
import ic2.core.inventory.base.IHasInventory;
import ic2.core.inventory.container.ContainerIC2;
import ic2.core.inventory.container.ContainerMachine;
import ic2.core.inventory.filters.ArrayFilter;
import ic2.core.inventory.filters.BasicItemFilter;
import ic2.core.inventory.filters.CommonFilters;
import ic2.core.inventory.filters.MachineFilter;
import ic2.core.inventory.management.AccessRule;
import ic2.core.inventory.management.InventoryHandler;
import ic2.core.inventory.management.SlotType;
import ic2.core.inventory.slots.SlotCustom;
import ic2.core.inventory.slots.SlotDischarge;
import ic2.core.inventory.slots.SlotOutput;
import ic2.core.inventory.transport.wrapper.RangedInventoryWrapper;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.IOutputMachine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ITickable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A recipe machine: slot 0 discharges into the buffer, slot 1 is the input, the output slots
 * follow and the last four slots hold machine upgrades. Each working tick costs energyConsume EU
 * and adds progress; at the recipe's length ("RecipeTime" and "RecipeTimeModifier" in the output
 * metadata change it) the input is used up and the outputs go out, waiting while they do not fit.
 */
public abstract class TileEntityBasicElectricMachine extends TileEntityElecMachine implements ITickable, IProgressMachine, IRecipeMachine, IOutputMachine, IHasGui {
    /**
     * Counts up toward the recipe length; it is reset to 0 on completion, or when the recipe can
     * no longer run.
     */
    @NetworkField(index = 7)
    public int progress;
    /**
     * Current value after upgrades; setOverclockRates rebuilds it and operationLength from the
     * defaults below.
     */
    @NetworkField(index = 8)
    public int energyConsume;
    @NetworkField(index = 9)
    public int operationLength;
    /**
     * The constructor's values are the base of every upgrade recompute, so upgrades never build on
     * a value that is already upgraded.
     */
    public final int defaultEnergyConsume;
    public final int defaultOperationLength;
    public final int defaultEnergyStorage;
    /**
     * When false, canWork ignores redstone. When true, the machine runs only while powered, or
     * only while unpowered if redstoneInverted is set.
     */
    public boolean redstoneSensitive;
    public boolean redstoneInverted;
    /**
     * Outputs made but not yet placed; while this is not empty the machine does no work, and the
     * list is saved with the tile.
     */
    public final List<IStackOutput> outputs = new ArrayList<>();
    /**
     * Copies of the four upgrade stacks as last applied, compared each tick to spot a change.
     */
    final ItemStack[] installed = {ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a};
    /**
     * Created on the first isActive update and reused after that.
     */
    public AudioSource audio;

    public TileEntityBasicElectricMachine(int slots, int energyPerTick, int length, int maxInput) {
        // Four extra slots are reserved at the end of the inventory for upgrades.
        super(slots + 4, maxInput);
        this.setFuelSlot(0);
        this.energyConsume = this.defaultEnergyConsume = energyPerTick;
        this.operationLength = this.defaultOperationLength = length;
        // Storage holds exactly one recipe at the default rate: 2 EU a tick for 400 ticks gives
        // 800.
        this.maxEnergy = this.defaultEnergyStorage = energyPerTick * length;
        this.addGuiFields("progress", "energyConsume", "operationLength");
        this.addInfos(new ProgressInfo(this));
    }

    public abstract IMachineRecipeList getRecipeList();

    public abstract IMachineRecipeList.RecipeEntry getOutputFor(ItemStack input);

    public abstract ResourceLocation getGuiTexture();

    public abstract ResourceLocation getStartSoundFile();

    public abstract ResourceLocation getInterruptSoundFile();

    public int[] getOutputSlots() {
        // The slots between the input and the upgrades, which means the size minus the two leading
        // and four trailing slots, starting at 2. With 3 slots given, the inventory has 7 and the
        // only output is slot 2.
        int[] slots = new int[this.inventory.size() - 6];
        for (int i = 0; i < slots.length; i++) {
            slots[i] = i + 2;
        }
        return slots;
    }

    @Override
    protected void addSlots(InventoryHandler handler) {
        int[] outputs = this.getOutputSlots();
        // By default every side may both insert and extract; the rules below narrow this per slot.
        handler.registerDefaultSideAccess(AccessRule.Both, RotationList.ALL);
        handler.registerDefaultSlotAccess(AccessRule.Both, 0);
        handler.registerDefaultSlotAccess(AccessRule.Import, 1);
        handler.registerDefaultSlotAccess(AccessRule.Export, outputs);
        // The input is reachable from every side but down; the battery slot and the outputs are
        // reachable from every side but up.
        handler.registerDefaultSlotsForSide(RotationList.DOWN.invert(), 1);
        handler.registerDefaultSlotsForSide(RotationList.UP.invert(), 0);
        handler.registerDefaultSlotsForSide(RotationList.UP.invert(), outputs);
        // The battery slot takes anything that discharges EU plus the two listed items, but lets
        // out only stacks that cannot discharge EU.
        handler.registerInputFilter(new ArrayFilter(CommonFilters.DischargeEU, new BasicItemFilter(Items.field_151137_ax), new BasicItemFilter(Ic2Items.suBattery)), 0);
        handler.registerOutputFilter(CommonFilters.NotDischargeEU, 0);
        handler.registerInputFilter(new MachineFilter(this), 1);
        handler.registerSlotType(SlotType.Discharge, 0);
        handler.registerSlotType(SlotType.Input, 1);
        handler.registerSlotType(SlotType.Output, outputs);
    }

    @Override
    protected void addComparators(ComparatorManager manager) {
        super.addComparators(manager);
        manager.addComparatorMode(new ComparatorProgress(this));
    }

    @Override
    public void func_73660_a() {
        // Redstone is read first, so canWork later in this tick sees the current state.
        this.handleRedstone();
        this.updateNeighbors();
        // Upgrades are reapplied only when a slot differs from the copies in installed, not on
        // every tick.
        if (this.upgradesChanged()) this.setOverclockRates();
        this.handleChargeSlot(this.maxEnergy);
        boolean working = false;
        // addOutputs runs first, so queued outputs are flushed, and the tick does no work until
        // all of them are placed.
        if (this.addOutputs() && this.canWork()) {
            IMachineRecipeList.RecipeEntry entry = this.getOutputFor(this.inventory.get(1));
            // A missing recipe, too few items or no room resets progress to 0, while too little
            // energy only pauses it.
            if (entry != null && this.hasInput(entry) && this.hasRoom(entry)) {
                if (this.energy >= this.energyConsume) {
                    working = true;
                    this.useEnergy(this.energyConsume);
                    this.progress += this.getProgressStep();
                    // The check uses >=, so larger steps can overshoot and the excess is dropped:
                    // with a step of 333 and a length of 400, the recipe finishes on the second
                    // tick at 666.
                    if (this.progress >= this.getRecipeLength(entry.getOutput())) {
                        this.progress = 0;
                        this.operate(entry);
                    }
                    // The progress field is sent on every working tick.
                    this.getNetwork().updateTileGuiField(this, "progress");
                }
            } else if (this.progress != 0) {
                this.progress = 0;
                this.getNetwork().updateTileGuiField(this, "progress");
            }
        }
        // Subclasses learn whether this tick spent energy on a recipe.
        this.onWorkTick(working);
        // The active flag is written only when it changes.
        if (working != this.getActive()) this.setActive(working);
        // Every installed upgrade gets a tick call, whether the machine worked or not.
        for (ItemStack upgrade : this.getUpgrades()) {
            ((IMachineUpgradeItem) upgrade.func_77973_b()).onTick(upgrade, this);
        }
        this.updateComparators();
    }

    /** Progress made in one working tick. */
    protected int getProgressStep() {
        return 1;
    }

    protected void onWorkTick(boolean working) {
    }

    public boolean canWork() {
        return !this.redstoneSensitive || this.isRedstonePowered() != this.redstoneInverted;
    }

    boolean hasInput(IMachineRecipeList.RecipeEntry entry) {
        // Only the amount is checked here; which items match is left to the recipe lookup.
        return this.inventory.get(1).func_190916_E() >= entry.getInput().getAmount();
    }

    /** Whether the first listed output fits into an output slot. */
    boolean hasRoom(IMachineRecipeList.RecipeEntry entry) {
        // Only the first listed output is checked; any further outputs that do not fit wait in
        // outputs.
        List<ItemStack> list = entry.getOutput().getAllOutputs();
        ItemStack first = list.isEmpty() ? ItemStack.field_190927_a : list.get(0);
        for (int slot : this.getOutputSlots()) {
            ItemStack stack = this.inventory.get(slot);
            // A slot fits if it is empty, if the first output is empty, or if it holds the same
            // item with room for the whole stack: 60 of a 64-stack plus 5 makes 65, so that slot
            // does not fit.
            if (stack.func_190926_b() || first.func_190926_b() || (StackUtil.isStackEqual(stack, first, false, false) && stack.func_190916_E() + first.func_190916_E() <= stack.func_77976_d())) return true;
        }
        return false;
    }

    public int getRecipeLength(MachineOutput output) {
        NBTTagCompound nbt = output.getMetadata();
        // Starts from the upgraded length. "RecipeTime" replaces it, then "RecipeTimeModifier"
        // scales the result: RecipeTime 200 with modifier 0.5 gives 100, and modifier 0.5 alone on
        // a length of 400 gives 200.
        double length = this.operationLength;
        if (nbt != null && nbt.func_74764_b("RecipeTime")) length = nbt.func_74762_e("RecipeTime");
        if (nbt != null && nbt.func_74764_b("RecipeTimeModifier")) length *= nbt.func_74769_h("RecipeTimeModifier");
        // The result is truncated and kept at 1 or more, so a zero or negative length still takes
        // one tick.
        return Math.max(1, (int) length);
    }

    public void operate(IMachineRecipeList.RecipeEntry entry) {
        List<IStackOutput> list = new ArrayList<>();
        MachineOutput output = entry.getOutput().copy();
        // The list is filled here and then handed to each upgrade's onProcessEndPost before it is
        // queued, so upgrades see this operation's outputs.
        this.operateOnce(1, entry.getInput(), output, list);
        for (ItemStack upgrade : this.getUpgrades()) {
            ((IMachineUpgradeItem) upgrade.func_77973_b()).onProcessEndPost(upgrade, this, entry.getInput(), output, list);
        }
        // Outputs are queued and flushed at once, so what fits goes into the slots now and the
        // rest waits.
        this.outputs.addAll(list);
        this.addOutputs();
        for (ItemStack upgrade : this.getUpgrades()) {
            ((IMachineUpgradeItem) upgrade.func_77973_b()).onProcessFinished(upgrade, this);
        }
        // Neighbours are told once the upgrades have finished with this operation.
        this.notifyNeighbors();
    }

    /** Uses up the input in the slot (leaving its container unless the output consumes it) and lists the outputs. */
    public void operateOnce(int slot, IRecipeInput input, MachineOutput output, List<IStackOutput> list) {
        ItemStack stack = this.inventory.get(slot);
        // Containers are handed back unless the output's metadata sets consume_containers to true.
        boolean consumeContainers = output.getMetadata() != null && output.getMetadata().func_74767_n("consume_containers");
        // The container replaces the stack only when the stack has no more than the recipe uses,
        // such as one bucket for an amount of 1; a larger stack is just shrunk.
        if (!consumeContainers && stack.func_77973_b().hasContainerItem(stack) && stack.func_190916_E() <= input.getAmount()) {
            this.inventory.set(slot, stack.func_77973_b().getContainerItem(stack));
        } else {
            stack.func_190918_g(input.getAmount());
        }
        for (ItemStack result : output.getRecipeOutput(this.field_145850_b.field_73012_v, this.getTileData())) {
            // Each result may go to any output slot.
            list.add(new MultiSlotOutput(result, this.getOutputSlots()));
        }
    }

    /** Moves the waiting outputs into their slots; true when none is left waiting. */
    public boolean addOutputs() {
        for (Iterator<IStackOutput> iter = this.outputs.iterator(); iter.hasNext();) {
            IStackOutput output = iter.next();
            ItemStack stack = output.getStack();
            // Pass 0 tops up matching stacks and pass 1 fills empty slots, stopping once the stack
            // is gone. For example, 10 items against a slot holding 60 of 64: pass 0 moves 4, and
            // pass 1 puts the other 6 into an empty slot.
            for (int pass = 0; pass < 2 && !stack.func_190926_b(); pass++) {
                for (int slot : output.getSlots()) {
                    ItemStack current = this.inventory.get(slot);
                    if (pass == 0 && !current.func_190926_b() && StackUtil.isStackEqual(current, stack, false, false)) {
                        int moved = Math.min(stack.func_190916_E(), current.func_77976_d() - current.func_190916_E());
                        current.func_190917_f(moved);
                        stack.func_190918_g(moved);
                    } else if (pass == 1 && current.func_190926_b()) {
                        // A copy goes into the slot so the queued stack can be zeroed without
                        // touching the placed one.
                        this.inventory.set(slot, stack.func_77946_l());
                        stack.func_190920_e(0);
                    }
                }
            }
            // Fully placed outputs leave the queue; the rest keep their leftover count for the
            // next tick.
            if (stack.func_190926_b()) iter.remove();
        }
        return this.outputs.isEmpty();
    }

    public List<ItemStack> getUpgrades() {
        List<ItemStack> list = new ArrayList<>();
        // These are the last four slots; items there that are not upgrades are ignored.
        for (int i = this.inventory.size() - 4; i < this.inventory.size(); i++) {
            if (this.inventory.get(i).func_77973_b() instanceof IMachineUpgradeItem) list.add(this.inventory.get(i));
        }
        return list;
    }

    boolean upgradesChanged() {
        for (int i = 0; i < 4; i++) {
            // Any difference from the last applied copy, including in count, counts as a change.
            if (!ItemStack.func_77989_b(this.installed[i], this.inventory.get(this.inventory.size() - 4 + i))) return true;
        }
        return false;
    }

    /** Recomputes speed, energy use, storage, tier and redstone handling from the installed upgrades. */
    public void setOverclockRates() {
        for (int i = 0; i < 4; i++) {
            // The copies are stored first, so the next tick's check treats these stacks as
            // applied.
            this.installed[i] = this.inventory.get(this.inventory.size() - 4 + i).func_77946_l();
        }
        int extraTime = 0, extraDemand = 0, extraStorage = 0, extraTier = 0;
        double timeFactor = 1, demandFactor = 1, storageFactor = 1;
        // Reset here because any inverter upgrade in the loop sets it again.
        this.redstoneInverted = false;
        for (ItemStack stack : this.getUpgrades()) {
            IMachineUpgradeItem upgrade = (IMachineUpgradeItem) stack.func_77973_b();
            int count = stack.func_190916_E();
            upgrade.onInstalling(stack, this);
            // Additive effects are multiplied by the stack count and multipliers are raised to it:
            // two upgrades that each scale time by 0.7 give 0.49.
            extraTime += upgrade.getExtraProcessTime(stack, this) * count;
            timeFactor *= Math.pow(upgrade.getProcessTimeMultiplier(stack, this), count);
            extraDemand += upgrade.getExtraEnergyDemand(stack, this) * count;
            demandFactor *= Math.pow(upgrade.getEnergyDemandMultiplier(stack, this), count);
            extraStorage += upgrade.getExtraEnergyStorage(stack, this) * count;
            storageFactor *= Math.pow(upgrade.getEnergyStorageMultiplier(stack, this), count);
            extraTier += upgrade.getExtraTier(stack, this) * count;
            this.redstoneInverted |= upgrade.useRedstoneInverter(stack, this);
        }
        // The result is rounded and kept at 1 or more: a default of 400 with factor 0.49 gives
        // 196.
        this.operationLength = (int) Math.max(1, Math.round((this.defaultOperationLength + extraTime) * timeFactor));
        this.energyConsume = (int) Math.max(1, Math.round((this.defaultEnergyConsume + extraDemand) * demandFactor));
        // Capped at Integer.MAX_VALUE before the int cast, since the multipliers can push the
        // value past it.
        this.setMaxEnergy((int) Math.min(Integer.MAX_VALUE, Math.round((this.defaultEnergyStorage + extraStorage) * storageFactor)));
        // Tier is capped at 13, and maxInput follows the energy net's power for that tier.
        this.tier = Math.min(13, this.baseTier + extraTier);
        this.maxInput = (int) Math.min(Integer.MAX_VALUE, EnergyNet.instance.getPowerFromTier(this.tier));
    }

    @Override
    public void onNetworkUpdate(String field) {
        super.onNetworkUpdate(field);
        // Only the isActive update drives sound: turning on plays the looping source, and turning
        // off stops it and plays the interrupt sound once.
        if (field.equals("isActive")) {
            if (this.audio == null) this.audio = IC2.audioManager.createSource(this, PositionSpec.Center, this.getStartSoundFile(), true, false, IC2.audioManager.getDefaultVolume());
            if (this.getActive()) {
                this.audio.play();
            } else {
                this.audio.stop();
                IC2.audioManager.playOnce(this, PositionSpec.Center, this.getInterruptSoundFile(), false, IC2.audioManager.getDefaultVolume());
            }
        }
    }

    @Override
    public float getProgress() {
        return this.progress;
    }

    @Override
    public float getMaxProgress() {
        IMachineRecipeList.RecipeEntry entry = this.getOutputFor(this.inventory.get(1));
        // Without a recipe for the input slot, the GUI uses the upgraded length.
        return entry == null ? this.operationLength : this.getRecipeLength(entry.getOutput());
    }

    /** The slots shown in the GUI, without the upgrade slots. */
    public Slot[] getInventorySlots(InventoryPlayer player) {
        // Only output slot 2 is shown here; getGuiContainer adds the upgrade slots.
        return new Slot[] {new SlotDischarge(this, Integer.MAX_VALUE, 0, 56, 53), new SlotCustom(this, 1, 56, 17, new MachineFilter(this)), new SlotOutput(player.field_70458_d, this, 2, 116, 35)};
    }

    @Override
    public ContainerIC2 getGuiContainer(EntityPlayer player) {
        List<Slot> slots = new ArrayList<>(Arrays.asList(this.getInventorySlots(player.field_71071_by)));
        for (int i = 0; i < 4; i++) {
            // Upgrade slots form a column at x 152, 18 pixels apart, starting at y 8.
            slots.add(new SlotCustom(this, this.inventory.size() - 4 + i, 152, 8 + i * 18, CommonFilters.Upgrades));
        }
        return new ContainerMachine<>(player.field_71071_by, this, slots.toArray(new Slot[slots.size()]));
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
    public boolean needsInitialRedstoneUpdate() {
        return true;
    }

    @Override
    public double getEnergy() {
        return this.energy;
    }

    @Override
    public boolean useEnergy(double amount, boolean simulate) {
        // Fails without spending when the buffer holds less than amount. The amount is cut to an
        // int when spent, so 2.7 charges 2.
        if (this.energy < amount) return false;
        if (!simulate) this.useEnergy((int) amount);
        return true;
    }

    @Override
    public void setRedstoneSensitive(boolean active) {
        this.redstoneSensitive = active;
    }

    @Override
    public boolean isRedstoneSensitive() {
        return this.redstoneSensitive;
    }

    @Override
    public boolean isProcessing() {
        return this.getActive();
    }

    @Override
    public World getMachineWorld() {
        return this.field_145850_b;
    }

    @Override
    public BlockPos getMachinePos() {
        return this.field_174879_c;
    }

    @Override
    public boolean isValidInput(ItemStack stack) {
        return true;
    }

    @Override
    public Set<IMachineUpgradeItem.UpgradeType> getSupportedTypes() {
        return EnumSet.allOf(IMachineUpgradeItem.UpgradeType.class);
    }

    @Override
    public IHasInventory getOutputInventory() {
        return new RangedInventoryWrapper(this, this.getOutputSlots());
    }

    @Override
    public IHasInventory getInputInventory() {
        return new RangedInventoryWrapper(this, 1).setFilters(new MachineFilter(this));
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        this.progress = nbt.func_74762_e("progress");
        // Cleared first so that loading twice does not duplicate queued outputs.
        this.outputs.clear();
        NBTTagList list = nbt.func_150295_c("outputs", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound data = list.func_150305_b(i);
            // Each entry is a saved stack plus the slots it may go to, in the form func_189515_b
            // writes.
            this.outputs.add(new MultiSlotOutput(new ItemStack(data), data.func_74759_k("slots")));
        }
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        nbt.func_74768_a("progress", this.progress);
        NBTTagList list = new NBTTagList();
        for (IStackOutput output : this.outputs) {
            // Each waiting output is saved as one compound holding its stack data and its "slots"
            // array.
            NBTTagCompound data = output.getStack().func_77955_b(new NBTTagCompound());
            data.func_74783_a("slots", output.getSlots());
            list.func_74742_a(data);
        }
        nbt.func_74782_a("outputs", list);
        return nbt;
    }
}
