/*
 * Electric machine that uses up one input item per 35-tick cycle and adds that item's registered
 * earth value to a float pool. Each time the pool reaches 1000 it pays out one rare earth dust.
 * Slot 0 draws energy from batteries, slot 1 takes the input and slot 2 holds the dust. The
 * per-tick method takes the input stack through getRecipeValue and canAdd into rareEarth and the
 * output slot, and pushes progress and rareEarth to the GUI when they change. Both values are
 * saved to and loaded from NBT, and init fills the shared earthExtractor table that getRecipeValue
 * reads.
 */
package ic2.core.block.machine.low;

import ic2.api.classic.network.adv.IBitLevelOverride;
import ic2.api.classic.network.adv.NetworkField;
import ic2.api.classic.recipe.ClassicRecipes;
import ic2.api.classic.tile.machine.IProgressMachine;
import ic2.api.classic.tile.machine.ISecondaryProgressMachine;
import ic2.core.RotationList;
import ic2.core.block.base.tile.TileEntityElecMachine;
import ic2.core.block.base.util.comparator.ComparatorManager;
import ic2.core.block.base.util.comparator.comparators.ComparatorProgress;
import ic2.core.block.base.util.comparator.comparators.ComparatorSecondaryProgress;
import ic2.core.block.base.util.info.ProgressInfo;
import ic2.core.block.base.util.info.SecondaryProgressInfo;
import ic2.core.block.machine.low.container.ContainerRareEarthExtractor;
import ic2.core.inventory.base.IHasGui;
import ic2.core.inventory.container.ContainerIC2;
import ic2.core.inventory.filters.ArrayFilter;
import ic2.core.inventory.filters.BasicItemFilter;
import ic2.core.inventory.filters.CommonFilters;
import ic2.core.inventory.gui.custom.MachineGui;
import ic2.core.inventory.management.AccessRule;
import ic2.core.inventory.management.InventoryHandler;
import ic2.core.inventory.management.SlotType;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2BlockLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.misc.StackUtil;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;

public class TileEntityRareEarthExtractor extends TileEntityElecMachine implements ITickable,IProgressMachine,ISecondaryProgressMachine,IHasGui,IBitLevelOverride {
    
    public TileEntityRareEarthExtractor() {
        super(3, 32);
        // Names the two fields that the tick method later pushes to open GUIs through
        // updateTileGuiField.
        this.addGuiFields("progress","rareEarth");
        this.setFuelSlot(0);
        // 28*40 = 1120 EU, enough for 32 full cycles at 35 EU each.
        this.maxEnergy = 28*40;
        this.addInfos(new ProgressInfo(this),new SecondaryProgressInfo(this));
    }

    @Override
    protected void addSlots(InventoryHandler handler) {
        handler.registerDefaultSideAccess(AccessRule.Both,RotationList.ALL);
        handler.registerDefaultSlotAccess(AccessRule.Both,0);
        handler.registerDefaultSlotAccess(AccessRule.Import,1);
        handler.registerDefaultSlotAccess(AccessRule.Export,2);
        // Sides in UP.invert() expose the battery and output slots, and sides in DOWN.invert()
        // expose the input slot.
        handler.registerDefaultSlotsForSide(RotationList.UP.invert(),0,2);
        handler.registerDefaultSlotsForSide(RotationList.DOWN.invert(), 1);
        // Slot 0 accepts any item passing DischargeEU plus two specific stacks.
        handler.registerInputFilter(new ArrayFilter(CommonFilters.DischargeEU,
                        new BasicItemFilter(Items.field_151137_ax),
                        new BasicItemFilter(Ic2Items.suBattery)), 0);
        // Automation may pull from slot 0 only items that no longer pass DischargeEU.
        handler.registerOutputFilter(CommonFilters.NotDischargeEU,0);
        handler.registerInputFilter(CommonFilters.rareEarth,1);
        handler.registerSlotType(SlotType.Discharge, 0);
        handler.registerSlotType(SlotType.Input, 1);
        handler.registerSlotType(SlotType.Output, 2);
    }
    
    @Override
    protected void addComparators(ComparatorManager manager){
        super.addComparators(manager);
        manager.addComparatorMode(new ComparatorProgress(this));
        manager.addComparatorMode(new ComparatorSecondaryProgress(this));
    }

    /**
     * Progress is reset on reaching 35, so an 8-bit field carries it, while rareEarth is sent as a
     * full float.
     */
    @NetworkField(index = 7,compression = NetworkField.BitLevel.Bit8)
    public int progress = 0;
    @NetworkField(index = 8) 
    public float rareEarth = 0.0F;
    
    @Override
    public NetworkField.BitLevel getOverride(int fieldID,String fieldName) {
        return NetworkField.BitLevel.Bit16;
    }
    
    /**
     * Fields 3 and 4, declared outside this class, report an override, and getOverride answers
     * Bit16 whichever field asks.
     */
    @Override
    public boolean hasOverride(int fieldID,String fieldName) {
        return fieldID == 3 || fieldID == 4;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);
        // Keys Progress and Earth must match those written below, and keys that are absent read
        // back as zero.
        this.progress = nbt.func_74762_e("Progress");
        this.rareEarth = nbt.func_74760_g("Earth");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt)
    {
        super.func_189515_b(nbt);
        nbt.func_74768_a("Progress", this.progress);
        nbt.func_74776_a("Earth", this.rareEarth);
        return nbt;
    }

    @Override
    public ContainerIC2 getGuiContainer(EntityPlayer player) {
        return new ContainerRareEarthExtractor(player.field_71071_by, this);
    }
    
    @Override
    public Class<? extends GuiScreen> getGuiClass(EntityPlayer player) {
        return (Class<? extends GuiScreen>) (Class) MachineGui.RareEarthGui.class;
    }

    @Override
    public void onGuiClosed(EntityPlayer player) {
    }

    @Override
    public boolean canInteractWith(EntityPlayer player) {
        // Interaction is refused once func_145837_r reports true.
        return !func_145837_r();
    }

    @Override
    public boolean hasGui(EntityPlayer player) {
        return true;
    }

    @Override
    public LocaleComp getBlockName()
    {
        return Ic2BlockLang.rareEarthExtractor;
    }

    /**
     * Looks the stack up in the shared earthExtractor table. A value of zero or below makes the
     * tick method stop and reset progress.
     */
    public float getRecipeValue(ItemStack input) {
        return ClassicRecipes.earthExtractor.getEarthValue(input);
    }

    @Override
    public float getProgress() {
        return this.progress;
    }

    @Override
    public float getMaxProgress() {
        // Must stay equal to the cycle length of 35 that the tick method checks.
        return 35.0F;
    }

    @Override
    public float getSecondaryProgress() {
        return this.rareEarth;
    }

    @Override
    public float getMaxSecondaryProgress() {
        // Must stay equal to the 1000 threshold used by the tick method and canAdd.
        return 1000.0F;
    }
    
    @Override
    public boolean supportsNotify() {
        return true;
    }

    /**
     * Each call first charges from slot 0, then advances at most one progress step that costs 1
     * EU. For example, an input worth 3.125 needs 35 calls per item and 1000/3.125 = 320 items, or
     * 11200 EU, per dust. When canAdd refuses a positive value, progress is held and the active
     * flag is left as it was, so the cycle resumes once slot 2 has room.
     */
    @Override
    public void func_73660_a()
    {
        this.updateNeighbors();
        this.handleChargeSlot(28*40);
        // With the input slot empty the machine stops and clears partial progress, so the next
        // item starts from zero.
        if (!this.inventory.get(1).func_190926_b())
        {
            if (this.hasEnergy(1))
            {
                float value = getRecipeValue(this.inventory.get(1));
                if ((value > 0.0F) && canAdd(value))
                {
                    setActive(true);
                    this.progress += 1;
                    this.useEnergy(1);
                    // A finished cycle credits the value, resets progress and consumes one input,
                    // replacing it with its container item if the item has one.
                    if (this.progress >= 35)
                    {
                        this.rareEarth += value;
                        this.progress = 0;
                        ItemStack stack = this.inventory.get(1);
                        if(stack.func_77973_b().hasContainerItem(stack))
                            inventory.set(1, stack.func_77973_b().getContainerItem(stack));
                        else
                            stack.func_190918_g(1);
                        // Overshoot carries over: at 990 plus 20.84 the pool reaches 1010.84, one
                        // dust is output and 10.84 remains.
                        if (this.rareEarth >= 1000.0F)
                        {
                            this.rareEarth -= 1000.0F;
                            // canAdd already required slot 2 to be empty or a non-full dust stack
                            // whenever the pool would reach 1000, so growing it by one stays
                            // within the stack limit.
                            if (this.inventory.get(2).func_190926_b()) {
                                this.inventory.set(2,Ic2Items.rareEarthDust.func_77946_l());
                            } else {
                                this.inventory.get(2).func_190917_f(1);
                            }
                        }
                        getNetwork().updateTileGuiField(this,"rareEarth");
                        notifyNeighbors();
                    }
                    getNetwork().updateTileGuiField(this,"progress");
                }
                else if (value <= 0)
                {
                    // An input with no registered value drops any progress, so progress cannot
                    // carry into the next item.
                    setActive(false);
                    if (this.progress != 0)
                    {
                        this.progress = 0;
                        getNetwork().updateTileGuiField(this,"progress");
                    }
                }
            }
            else
            {
                // When out of energy, progress is kept and only the active flag drops.
                setActive(false);
            }
        }
        else
        {
            setActive(false);
            if (this.progress != 0)
            {
                this.progress = 0;
                getNetwork().updateTileGuiField(this,"progress");
            }
        }
        this.updateComparators();
    }

    /**
     * Passes when the pool stays under 1000 after adding. Otherwise a dust will be produced, so
     * slot 2 must be empty or hold rare earth dust below its max stack size, and any other item
     * there blocks the machine.
     */
    private boolean canAdd(float value)
    {
        if (this.rareEarth + value < 1000.0F) {
            return true;
        }
        if (this.inventory.get(2).func_190926_b()) {
            return true;
        }
        if (StackUtil.isStackEqual(this.inventory.get(2),Ic2Items.rareEarthDust)) {
            return this.inventory.get(2).func_190916_E() < this.inventory.get(2).func_77976_d();
        }
        return false;
    }

    /**
     * Several entries share 3.125, and the last call gives two stacks 100 each, so ten of those
     * make one dust.
     */
    public static void init()
    {
        addItems(3.125F, new ItemStack(Blocks.field_150347_e));
        addItems(3.125F, new ItemStack(Blocks.field_150348_b, 1, 1));
        addItems(3.125F, new ItemStack(Blocks.field_150348_b, 1, 3));
        addItems(3.125F, new ItemStack(Blocks.field_150348_b, 1, 5));
        addItems(7.8125F, new ItemStack(Blocks.field_150424_aL));
        addItems(15.25F, new ItemStack(Blocks.field_150391_bh));
        addItems(20.84F, new ItemStack(Items.field_151119_aD));
        addItems(100.0F, new ItemStack(Blocks.field_150343_Z),new ItemStack(Blocks.field_150425_aM));
    }

    /**
     * Every stack in items gets the same value.
     */
    public static void addItems(float value, ItemStack... items) {
        ClassicRecipes.earthExtractor.registerValue(value, items);
    }
    
}
