/*
 * Runs a three-slot compressor that uses the shared compressor recipes and, when none match, can
 * turn water from an adjacent pump into snowball output. On a fixed tick interval, the tick method
 * rescans all six neighbours and caches any pumps in connectingPumps, indexed by side.
 * getValidPump then returns the first cached pump that is still present, ready and has water
 * below. getOutputFor and getRecipeCheck fall back to a lazily built snow RecipeEntry, whose
 * CompressorRecipeInput matches only a stack passing func_190926_b while a valid pump exists.
 * operateOnce intercepts that snow output, works the pump and queues the results for slot 2
 * itself.
 */
package ic2.core.block.machine.med;

import ic2.api.classic.recipe.ClassicRecipes;
import ic2.api.classic.recipe.INullableRecipeInput;
import ic2.api.classic.recipe.crafting.RecipeInputFluid;
import ic2.api.classic.recipe.machine.IMachineRecipeList;
import ic2.api.classic.recipe.machine.MachineOutput;
import ic2.api.classic.tile.IStackOutput;
import ic2.api.classic.tile.MachineType;
import ic2.api.recipe.IRecipeInput;
import ic2.core.Direction;
import ic2.core.block.base.tile.TileEntityAdvancedMachine;
import ic2.core.block.base.util.output.MultiSlotOutput;
import ic2.core.block.machine.low.TileEntityCompressor;
import ic2.core.block.machine.low.TileEntityPump;
import ic2.core.inventory.filters.MachineFilter;
import ic2.core.inventory.gui.custom.MachineGui;
import ic2.core.inventory.slots.SlotCustom;
import ic2.core.inventory.slots.SlotDischarge;
import ic2.core.inventory.slots.SlotOutput;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2BlockLang;
import ic2.core.platform.lang.storage.Ic2GuiLang;
import ic2.core.platform.registry.Ic2Resources;
import ic2.core.platform.registry.Ic2Sounds;

import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.FluidRegistry;

public class TileEntitySingularityCompressor
extends TileEntityAdvancedMachine {
    /**
     * Holds one entry per side, indexed by Direction.toSideValue(). updatePumps fills or clears
     * each entry, and getValidPump also clears any pump for which func_145837_r is true.
     */
    public TileEntityPump[] connectingPumps = new TileEntityPump[6];
    /**
     * This is the cached snow recipe; it stays null until getEntry first runs and is then reused
     * for every lookup.
     */
    public IMachineRecipeList.RecipeEntry entry = null;

    public TileEntitySingularityCompressor() {
        super(3, 15, 4000);
    }

    @Override
    public IMachineRecipeList getRecipeList() {
        return ClassicRecipes.compressor;
    }

    @Override
    public MachineType getType() {
        return MachineType.compressed;
    }

    @Override
    public Class<? extends GuiScreen> getGuiClass(EntityPlayer player) {
        return (Class<? extends GuiScreen>) (Class) MachineGui.CompressorGui.class;
    }

    @Override
    public LocaleComp getSpeedName() {
        return Ic2GuiLang.machinePressure;
    }

    @Override
    public ResourceLocation getTexture() {
        return Ic2Resources.singularityCompressor;
    }

    @Override
    public LocaleComp getBlockName() {
        return Ic2BlockLang.singularityCompressor;
    }

    public IMachineRecipeList.RecipeEntry getEntry() {
        if (this.entry == null) {
            // The input keeps a reference to this tile and asks getValidPump at match time, so the
            // single cached entry stays correct as pumps come and go.
            this.entry = new IMachineRecipeList.RecipeEntry(new CompressorRecipeInput(this), new TileEntityCompressor.SnowballOutput(), "Snow");
        }
        return this.entry;
    }

    @Override
    public IMachineRecipeList.RecipeEntry getOutputFor(ItemStack input) {
        // A stack passing func_190926_b skips the recipe list and goes straight to the pump
        // fallback.
        IMachineRecipeList.RecipeEntry entry = input.func_190926_b() ? null : ClassicRecipes.compressor.getRecipeInAndOutput(input, false);
        // Without a matching item recipe, water from an adjacent pump is compressed into snow
        if (entry == null && this.getValidPump() != null) {
            return this.getEntry();
        }
        return entry;
    }

    @Override
    public void operateOnce(int slot, IRecipeInput input, MachineOutput output, List<IStackOutput> list) {
        // The parent does not handle snow output; this block does. If no pump is valid at this
        // moment, nothing is produced. Otherwise the pump is worked through getFluidBelow(true)
        // and usePump before the output stacks are made, and each stack is queued for the slots
        // from getOutputSlots.
        if (output instanceof TileEntityCompressor.SnowballOutput) {
            TileEntityPump pump = this.getValidPump();
            if (pump == null) {
                return;
            }
            pump.getFluidBelow(true);
            pump.usePump();
            for (ItemStack stack : output.getRecipeOutput(this.func_145831_w().field_73012_v, this.getTileData())) {
                list.add(new MultiSlotOutput(stack, this.getOutputSlots()));
            }
            return;
        }
        super.operateOnce(slot, input, output, list);
    }

    @Override
    public int[] getOutputSlots() {
        // Only slot 2 receives output, both for ordinary recipes passed to the parent and for snow
        // stacks queued in operateOnce.
        return new int[]{2};
    }

    @Override
    public Slot[] getInventorySlots(InventoryPlayer inventoryPlayer) {
        Slot[] slots = new Slot[3];
        slots[0] = new SlotDischarge(this, Integer.MAX_VALUE, 0, 56, 53);
        slots[1] = new SlotCustom(this, 1, 56, 17, new MachineFilter(this));
        slots[2] = new SlotOutput(inventoryPlayer.field_70458_d, this, 2, 116, 35);
        return slots;
    }

    @Override
    public ResourceLocation getProcessSoundFile() {
        return Ic2Sounds.compressorOp;
    }

    @Override
    public ResourceLocation getInterruptSoundFile() {
        return Ic2Sounds.interruptingSound;
    }

    @Override
    public boolean isValidInput(ItemStack input) {
        // As in the item path, the parent's check is reached only after a recipe or the snow
        // fallback accepts the stack.
        if (this.getRecipeCheck(input) != null) {
            return super.isValidInput(input);
        }
        return false;
    }

    public IMachineRecipeList.RecipeEntry getRecipeCheck(ItemStack input) {
        // Unlike getOutputFor, this passes true to the recipe list. The fallback also needs the
        // snow input's own matches to accept the stack, which means the stack passes func_190926_b
        // and a pump is valid.
        IMachineRecipeList.RecipeEntry entry = input.func_190926_b() ? null : ClassicRecipes.compressor.getRecipeInAndOutput(input, true);
        if (entry == null && this.getEntry().getInput().matches(input)) {
            return this.getEntry();
        }
        return entry;
    }

    public TileEntityPump getValidPump() {
        // Sides are checked in Direction.directions order and the first qualifying pump wins. Gone
        // pumps found along the way are dropped from the cache so later calls skip them.
        for (Direction dir : Direction.directions) {
            TileEntityPump pump = this.connectingPumps[dir.toSideValue()];
            if (pump == null) continue;
            if (pump.func_145837_r()) {
                this.connectingPumps[dir.toSideValue()] = null;
                continue;
            }
            if (!pump.isPumpReady() || !pump.isFluidBelow(FluidRegistry.WATER)) continue;
            return pump;
        }
        return null;
    }

    private void updatePumps() {
        // Every side is overwritten on each scan, so a pump that is removed or replaced by another
        // tile is forgotten at the next rescan.
        for (Direction dir : Direction.directions) {
            TileEntity tile = dir.applyToTileEntity(this);
            if (tile != null && tile instanceof TileEntityPump) {
                this.connectingPumps[dir.toSideValue()] = (TileEntityPump)tile;
                continue;
            }
            this.connectingPumps[dir.toSideValue()] = null;
        }
    }

    @Override
    public void func_73660_a() {
        // Rescan neighbouring pumps every 40 ticks
        if (this.field_145850_b.func_82737_E() % 40L == 0L) {
            // Until this first runs, the array is all null, so getValidPump returns null and no
            // snow recipe applies.
            this.updatePumps();
        }
        super.func_73660_a();
    }

    public static class CompressorRecipeInput
    implements INullableRecipeInput {
        /**
         * This fluid input is used only to report water through getInputs; matching against the
         * compressor is done by matches.
         */
        IRecipeInput input = new RecipeInputFluid(FluidRegistry.WATER);
        TileEntitySingularityCompressor comp;

        public CompressorRecipeInput(TileEntitySingularityCompressor tile) {
            this.comp = tile;
        }

        @Override
        public boolean matches(ItemStack subject) {
            return subject.func_190926_b() && this.comp.getValidPump() != null;
        }

        @Override
        public int getAmount() {
            // The recipe takes its water from the pump, not from an item stack, so the amount
            // reported is zero.
            return 0;
        }

        @Override
        public List<ItemStack> getInputs() {
            return this.input.getInputs();
        }
    }
}
