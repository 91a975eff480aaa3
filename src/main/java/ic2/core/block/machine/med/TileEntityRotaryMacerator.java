/*
 * Sets up a four-slot advanced machine that grinds items with the shared macerator recipe list.
 * Slot 0 is a discharge slot, slot 1 is the filtered input, and slots 2 and 3 are outputs. The
 * class adds no processing steps of its own. It only supplies what the parent machine asks for:
 * the recipe lookup, the input check, the GUI class, the texture, the names and the sounds.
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
import ic2.core.platform.registry.Ic2Resources;
import ic2.core.platform.registry.Ic2Sounds;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class TileEntityRotaryMacerator
extends TileEntityAdvancedMachine {
    public TileEntityRotaryMacerator() {
        super(4, 15, 4000);
    }

    @Override
    public IMachineRecipeList getRecipeList() {
        return ClassicRecipes.macerator;
    }

    @Override
    public MachineType getType() {
        return MachineType.macerator;
    }

    @Override
    public Class<? extends GuiScreen> getGuiClass(EntityPlayer player) {
        // The cast through the raw Class type lets the class literal be returned as the wildcard
        // GuiScreen type; the cast is unchecked.
        return (Class<? extends GuiScreen>) (Class) MachineGui.MaceratorGui.class;
    }

    @Override
    public ResourceLocation getTexture() {
        return Ic2Resources.rotaryMacerator;
    }

    @Override
    public LocaleComp getSpeedName() {
        return Ic2GuiLang.machineSpeed;
    }

    @Override
    public LocaleComp getBlockName() {
        return Ic2BlockLang.rotaryMacerator;
    }

    @Override
    public IMachineRecipeList.RecipeEntry getOutputFor(ItemStack input) {
        // This lookup passes false as the second argument, while isValidInput below passes true to
        // the same recipe list.
        return ClassicRecipes.macerator.getRecipeInAndOutput(input, false);
    }

    @Override
    public int[] getOutputSlots() {
        // Both outputs go here, matching the two SlotOutput entries built in getInventorySlots.
        return new int[]{2, 3};
    }

    @Override
    public Slot[] getInventorySlots(InventoryPlayer inventoryPlayer) {
        // Array positions match inventory indices: 0 is discharge, 1 is the input limited by
        // MachineFilter, and 2 and 3 are outputs that take inventoryPlayer.field_70458_d.
        Slot[] slots = new Slot[4];
        slots[0] = new SlotDischarge(this, Integer.MAX_VALUE, 0, 56, 53);
        slots[1] = new SlotCustom(this, 1, 56, 17, new MachineFilter(this));
        slots[2] = new SlotOutput(inventoryPlayer.field_70458_d, this, 2, 113, 35);
        slots[3] = new SlotOutput(inventoryPlayer.field_70458_d, this, 3, 131, 35);
        return slots;
    }

    @Override
    public boolean isValidInput(ItemStack input) {
        // A stack is accepted only when the macerator list has a recipe for it, and only then is
        // the parent's own check asked, so both must agree.
        if (ClassicRecipes.macerator.getRecipeInAndOutput(input, true) != null) {
            return super.isValidInput(input);
        }
        return false;
    }

    @Override
    public ResourceLocation getProcessSoundFile() {
        return Ic2Sounds.maceratorOp;
    }

    @Override
    public ResourceLocation getInterruptSoundFile() {
        return Ic2Sounds.interruptingSound;
    }
}
