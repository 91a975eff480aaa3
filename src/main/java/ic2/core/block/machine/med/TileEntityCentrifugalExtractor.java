/*
 * Sets up an advanced machine that processes items with the extractor recipe list, with a single
 * input and three output slots. The overrides supply the recipe list, machine type, GUI class,
 * texture, progress and charge boxes, names and sounds. getInventorySlots builds the container
 * layout: a discharge slot, an input slot restricted by MachineFilter, and three output slots.
 */
package ic2.core.block.machine.med;

import ic2.api.classic.recipe.ClassicRecipes;
import ic2.api.classic.recipe.machine.IMachineRecipeList;
import ic2.api.classic.tile.MachineType;
import ic2.core.block.base.tile.TileEntityAdvancedMachine;
import ic2.core.inventory.filters.MachineFilter;
import ic2.core.inventory.gui.custom.MachineGui;
import ic2.core.inventory.slots.SlotCustom;
import ic2.core.inventory.slots.SlotDischarge;
import ic2.core.inventory.slots.SlotOutput;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2BlockLang;
import ic2.core.platform.lang.storage.Ic2GuiLang;
import ic2.core.platform.registry.Ic2GuiComp;
import ic2.core.platform.registry.Ic2Resources;
import ic2.core.platform.registry.Ic2Sounds;
import ic2.core.util.math.Box2D;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class TileEntityCentrifugalExtractor extends TileEntityAdvancedMachine {

    public TileEntityCentrifugalExtractor() {
        super(5, 15, 4000);
    }

    @Override
    public IMachineRecipeList getRecipeList() {
        return ClassicRecipes.extractor;
    }

    @Override
    public MachineType getType() {
        return MachineType.extractor;
    }

    @Override
    public Class<? extends GuiScreen> getGuiClass(final EntityPlayer player) {
        return MachineGui.CentriExtractorGui.class;
    }

    @Override
    public ResourceLocation getTexture() {
        return Ic2Resources.centrifugalExtractor;
    }

    @Override
    public Box2D getProgressBox() {
        return Ic2GuiComp.advMachineProgressBox;
    }

    @Override
    public Box2D getChargeBox() {
        return Ic2GuiComp.advMachineChargeBox;
    }


    @Override
    public LocaleComp getSpeedName() {
        return Ic2GuiLang.machineSpeed;
    }

    @Override
    public LocaleComp getBlockName() {
        return Ic2BlockLang.centrifugalExtractor;
    }


    @Override
    public IMachineRecipeList.RecipeEntry getOutputFor(final ItemStack input) {
        // Looks up the extractor recipe for the input with the second argument false, while
        // isValidInput passes true.
        return ClassicRecipes.extractor.getRecipeInAndOutput(input, false);
    }

    @Override
    public int[] getOutputSlots() {
        // These indices must match the three SlotOutput slots built in getInventorySlots.
        return new int[]{2, 3, 4};
    }

    @Override
    public Slot[] getInventorySlots(final InventoryPlayer inventoryPlayer) {
        Slot[] slots = new Slot[5];
        // The last two numbers of each slot are GUI pixel positions. The outputs sit in a row at y
        // 35, 18 pixels apart.
        slots[0] = new SlotDischarge(this, Integer.MAX_VALUE, 0, 40, 53);
        slots[1] = new SlotCustom(this, 1, 40, 17, new MachineFilter(this));
        slots[2] = new SlotOutput(inventoryPlayer.field_70458_d, this, 2, 92, 35);
        slots[3] = new SlotOutput(inventoryPlayer.field_70458_d, this, 3, 110, 35);
        slots[4] = new SlotOutput(inventoryPlayer.field_70458_d, this, 4, 128, 35);
        return slots;
    }

    @Override
    public ResourceLocation getProcessSoundFile() {
        return Ic2Sounds.extractorOp;
    }

    @Override
    public ResourceLocation getInterruptSoundFile() {
        return Ic2Sounds.interruptingSound;
    }

    @Override
    public boolean isValidInput(final ItemStack par1) {
        // Rejects any item without an extractor recipe before deferring to the parent's checks;
        // both must pass for the item to be valid input.
        if (ClassicRecipes.extractor.getRecipeInAndOutput(par1, true) != null) {
            return super.isValidInput(par1);
        }
        return false;
    }

}
