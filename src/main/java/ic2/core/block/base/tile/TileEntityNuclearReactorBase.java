/*
 * Runs a heat and output simulation over a 54-slot inventory laid out as 6 rows of 9 slots, of
 * which only the first size columns are used. Each cycle, the tick resets the values that parts
 * may change, counts adjacent chambers into size, and hands control to processChambers. The parts
 * read and write heat, maxHeat, heatEffectModifier and output through the IChamberReactor getters
 * and setters. The cycle then either melts down or sets the active state from output. Only heat is
 * saved; everything else is rebuilt every cycle.
 */
package ic2.core.block.base.tile;

import ic2.api.classic.reactor.IChamberReactor;
import ic2.api.reactor.IReactorComponent;
import ic2.core.IC2;
import ic2.core.RotationList;
import ic2.core.block.generator.container.ContainerNuclearReactor;
import ic2.core.inventory.base.IHasGui;
import ic2.core.inventory.container.ContainerIC2;
import ic2.core.inventory.filters.IFilter;
import ic2.core.inventory.gui.GuiComponentContainer;
import ic2.core.inventory.management.AccessRule;
import ic2.core.inventory.management.InventoryHandler;
import ic2.core.util.math.MathUtil;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * A reactor: a grid of 6 rows and 3 columns, one more column for each chamber beside it. Every
 * getTickRate() ticks it resets the hull's maximum heat, heat effect and output, lets its parts
 * work and melts down once the heat reaches the maximum. A redstone signal shuts it off.
 */
public abstract class TileEntityNuclearReactorBase extends TileEntityMachine implements ITickable, IChamberReactor, IHasGui {
    /**
     * Grid width in columns: 3 plus one per chamber, so from 3 to 9. updateReactorSize rewrites it
     * each cycle.
     */
    public int size = 3;
    public int heat;
    /**
     * Reset to 10000 every cycle before the parts run, so a part that raises it has to do so again
     * each cycle.
     */
    public int maxHeat = 10000;
    public float heatEffectModifier = 1F;
    /**
     * Sum of the addOutput calls made since the reset at the start of the cycle.
     */
    public float output;

    public TileEntityNuclearReactorBase() {
        // 54 slots are 6 rows of 9, enough for the widest grid of 9 columns.
        super(54);
    }

    /** Automation puts in what fits the reactor and takes out what it gives back. */
    @Override
    protected void addSlots(InventoryHandler handler) {
        // The same slot list is used for the side defaults, the slot defaults and both filters, so
        // automation reaches every slot, used column or not, through the filters.
        int[] slots = MathUtil.fromTo(0, 54);
        handler.registerDefaultSideAccess(AccessRule.Both, RotationList.ALL);
        handler.registerDefaultSlotAccess(AccessRule.Both, slots);
        handler.registerDefaultSlotsForSide(RotationList.ALL, slots);
        handler.registerInputFilter(new IFilter() {
            @Override
            public boolean matches(ItemStack stack) {
                // isUsefullItem is asked with true for items going in and with false for items
                // coming out.
                return isUsefullItem(stack, true);
            }
        }, slots);
        handler.registerOutputFilter(new IFilter() {
            @Override
            public boolean matches(ItemStack stack) {
                return isUsefullItem(stack, false);
            }
        }, slots);
    }

    public abstract int getTickRate();

    public abstract boolean isValidChamber(TileEntity tile);

    /** Lets each part work twice: a heat run, then an output run. */
    public abstract void processChambers();

    public abstract boolean isUsefullItem(ItemStack stack, boolean insert);

    public abstract void issueAchievement(EntityPlayer player);

    @Override
    public void func_73660_a() {
        // Redstone is handled every tick, before the rate check, so changes are seen even between
        // cycles.
        this.handleRedstone();
        // The cycle runs only when func_82737_E of the world is a multiple of getTickRate(); with
        // a rate of 20, that is one tick in twenty.
        if (this.field_145850_b.func_82737_E() % this.getTickRate() != 0) return;
        this.updateReactorSize();
        // output, maxHeat and heatEffectModifier go back to their defaults, so processChambers
        // rebuilds them from the parts now in the grid.
        this.output = 0;
        this.maxHeat = 10000;
        this.heatEffectModifier = 1F;
        this.processChambers();
        // heat is compared after the parts have run, against the maxHeat they set this cycle. A
        // meltdown returns before setActive.
        if (this.heat >= this.maxHeat) {
            this.meltDown();
            return;
        }
        this.setActive(this.output > 0);
    }

    /**
     * The reactor is lost with its contents and explodes; players nearby get the stat. The power
     * starts at 10: a part's influence below 1 scales it, any other adds to it, up to the
     * configured maximum.
     */
    public void meltDown() {
        for (EntityPlayer player : this.field_145850_b.func_72872_a(EntityPlayer.class, new AxisAlignedBB(this.field_174879_c).func_186662_g(20))) {
            this.issueAchievement(player);
        }
        // Worked example: parts with influence 0.5 and then 3 give 10 × 0.5 = 5, then 5 + 3 = 8.
        // Influences of 1, 0 or below 0 are added instead of multiplied. The result is capped by
        // explosionPowerReactorMax from the config.
        float power = 10F;
        for (ItemStack stack : this.inventory) {
            if (!(stack.func_77973_b() instanceof IReactorComponent)) continue;
            float influence = ((IReactorComponent) stack.func_77973_b()).influenceExplosion(stack, this);
            if (influence > 0F && influence < 1F) power *= influence;
            else power += influence;
        }
        // Emptied before the block is removed and before the explosion, so none of the grid's
        // stacks remain.
        this.inventory.clear();
        this.field_145850_b.func_175698_g(this.field_174879_c);
        this.field_145850_b.func_72876_a(null, this.field_174879_c.func_177958_n() + 0.5D, this.field_174879_c.func_177956_o() + 0.5D, this.field_174879_c.func_177952_p() + 0.5D, Math.min(power, IC2.config.getFloat("explosionPowerReactorMax")), true);
    }

    public void updateReactorSize() {
        this.size = 3;
        for (EnumFacing side : EnumFacing.field_82609_l) {
            // Each direction in EnumFacing.field_82609_l whose tile passes isValidChamber adds one
            // column.
            if (this.isValidChamber(this.field_145850_b.func_175625_s(this.field_174879_c.func_177972_a(side)))) this.size++;
        }
    }

    public int getReactorSize() {
        return this.size;
    }

    public ItemStack getMatrixItem(int x, int y) {
        // The slot index is y * 9 + x, so x = 2, y = 1 reads slot 11. Coordinates outside the size
        // columns or the 6 rows give the empty stack.
        return x < 0 || x >= this.size || y < 0 || y >= 6 ? ItemStack.field_190927_a : this.inventory.get(y * 9 + x);
    }

    @Override
    public ItemStack getItemAt(int x, int y) {
        return this.getMatrixItem(x, y);
    }

    @Override
    public void setItemAt(int x, int y, ItemStack stack) {
        // Writes outside the current grid are dropped.
        if (x >= 0 && x < this.size && y >= 0 && y < 6) this.inventory.set(y * 9 + x, stack);
    }

    @Override
    public int getSlotCountX() {
        return this.size;
    }

    @Override
    public int getSlotCountY() {
        return 6;
    }

    @Override
    public World getWorldObj() {
        return this.field_145850_b;
    }

    @Override
    public int getHeat() {
        return this.heat;
    }

    @Override
    public void setHeat(int heat) {
        this.heat = heat;
    }

    @Override
    public void addHeat(int amount) {
        this.heat += amount;
    }

    @Override
    public int getMaxHeat() {
        return this.maxHeat;
    }

    @Override
    public void setMaxHeat(int maxHeat) {
        this.maxHeat = maxHeat;
    }

    @Override
    public float getHeatEffectModifier() {
        return this.heatEffectModifier;
    }

    @Override
    public void setHeatEffectModifier(float modifier) {
        this.heatEffectModifier = modifier;
    }

    @Override
    public float getReactorEnergyOutput() {
        return this.output;
    }

    @Override
    public void addOutput(float amount) {
        this.output += amount;
    }

    @Override
    public boolean produceEnergy() {
        // Reports false while isRedstonePowered() is true.
        return !this.isRedstonePowered();
    }

    @Override
    public boolean needsInitialRedstoneUpdate() {
        return true;
    }

    @Override
    public ContainerIC2 getGuiContainer(EntityPlayer player) {
        return new ContainerNuclearReactor(player.field_71071_by, this);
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
        // Only heat persists. size, maxHeat, heatEffectModifier and output are rebuilt by the next
        // cycle.
        this.heat = nbt.func_74762_e("Heat");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        nbt.func_74768_a("Heat", this.heat);
        return nbt;
    }
}
