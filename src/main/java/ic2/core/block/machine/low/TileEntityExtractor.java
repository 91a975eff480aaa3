/*
 * Sets up the extractor machine: it ties its recipe list, machine type, GUI, texture, sounds and
 * wrench drop rate to the shared electric machine base class, and it narrows which items count as
 * valid input. Its static init fills the extractor recipe list with ore, rubber, cell, scrap box,
 * flower and plant recipes. The addRecipe overloads wrap item stacks or ore dictionary names into
 * recipe inputs, and all but one reach a single registering overload that derives the recipe ID.
 */
package ic2.core.block.machine.low;

import ic2.api.classic.recipe.ClassicRecipes;
import ic2.api.classic.recipe.machine.IMachineRecipeList;
import ic2.api.classic.recipe.machine.MachineOutput;
import ic2.api.classic.tile.MachineType;
import ic2.api.recipe.IRecipeInput;
import ic2.core.block.base.tile.TileEntityBasicElectricMachine;
import ic2.core.block.machine.recipes.entries.UnpackageRecipe;
import ic2.core.inventory.gui.custom.MachineGui;
import ic2.core.item.recipe.AdvRecipeBase;
import ic2.core.item.recipe.entry.RecipeInputItemStack;
import ic2.core.item.recipe.entry.RecipeInputOreDict;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2BlockLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2Resources;
import ic2.core.platform.registry.Ic2Sounds;
import ic2.core.util.misc.StackUtil;

import java.util.Arrays;

import net.minecraft.block.BlockDoublePlant;
import net.minecraft.block.BlockFlower;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class TileEntityExtractor extends TileEntityBasicElectricMachine {

    public TileEntityExtractor() {
        // Constructor values are passed straight to TileEntityBasicElectricMachine, whose meaning
        // is defined there.
        super(3, 2, 400, 32);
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
    public ResourceLocation getGuiTexture() {
        return Ic2Resources.extractor;
    }

    @Override
    public LocaleComp getBlockName() {
        return Ic2BlockLang.extractor;
    }

    @Override
    public IMachineRecipeList.RecipeEntry getOutputFor(ItemStack input) {
        // Output lookup passes false as the second argument, while the input check in isValidInput
        // passes true; both query the same extractor list.
        return ClassicRecipes.extractor.getRecipeInAndOutput(input, false);
    }

    @Override
    public double getWrenchDropRate() {
        return 0.85F;
    }

    @Override
    public boolean isValidInput(ItemStack stack) {
        // A null stack is rejected before the recipe lookup, and a matching stack must still pass
        // the base class check.
        if(stack == null) return false;
        if (ClassicRecipes.extractor.getRecipeInAndOutput(stack, true) != null) {
            return super.isValidInput(stack);
        }
        return false;
    }

    @Override
    public Class<? extends GuiScreen> getGuiClass(EntityPlayer player) {
        return (Class<? extends GuiScreen>) (Class) MachineGui.ExtractorGui.class;
    }

    @Override
    public ResourceLocation getStartSoundFile() {
        return Ic2Sounds.extractorOp;
    }

    @Override
    public ResourceLocation getInterruptSoundFile() {
        return Ic2Sounds.interruptingSound;
    }

    public static void init() {
        // Ore dictionary inputs accept any item registered under that name, with one consumed per
        // operation; the last argument is the experience awarded.
        addRecipe("oreCoal", 1, new ItemStack(Items.field_151044_h, 3), 0.30F);
        addRecipe("oreLapis", 1, new ItemStack(Items.field_151100_aR, 10, 4), 0.5F);
        addRecipe("oreDiamond", 1, new ItemStack(Items.field_151045_i, 3), 1.0F);
        addRecipe("oreEmerald", 1, new ItemStack(Items.field_151166_bC, 3), 1.0F);
        // The rubber sapling recipe gets 0 experience through the two-argument overload.
        addRecipe(Ic2Items.rubberSapling.func_77946_l(), Ic2Items.rubber.func_77946_l());
        addRecipe("itemRawRubber", 1, StackUtil.copyWithSize(Ic2Items.rubber, 3), 0.2F);
        addRecipe("woodRubber", 1, Ic2Items.rubber.func_77946_l(), 0.2F);
        // Quartz ore gives no experience because this overload passes 0.0F.
        addRecipe("oreQuartz", 1, new ItemStack(Items.field_151128_bU, 4));
        addRecipe(new ItemStack(Blocks.field_150351_n), new ItemStack(Items.field_151145_ak, 2), 0.1F);
        addRecipe(Ic2Items.stickyDynamite.func_77946_l(), Ic2Items.dynamite.func_77946_l());
        addRecipe(Ic2Items.bioCell.func_77946_l(), Ic2Items.bioFuelCell.func_77946_l(), 0.1F);
        addRecipe(Ic2Items.woodGasCell.func_77946_l(), Ic2Items.bioFuelCell.func_77946_l(), 0.1F);
        addRecipe(Ic2Items.hydratedCoalCell.func_77946_l(), Ic2Items.coalFuelCell.func_77946_l(), 0.1F);
        addRecipe(Ic2Items.waterCell.func_77946_l(), Ic2Items.hydrationCell.func_77946_l(), 0.1F);
        // The scrap box maps to an UnpackageRecipe output with a fixed ID instead of one built
        // from an item output.
        addRecipe(Ic2Items.scrapBox.func_77946_l(), new UnpackageRecipe(), "ScrapboxUnpacking");
        // Small flowers yield 3 dye each, and the double plants below yield 6.
        addRecipe(new ItemStack(Blocks.field_150327_N, 1, BlockFlower.EnumFlowerType.DANDELION.func_176968_b()), new ItemStack(Items.field_151100_aR, 3, EnumDyeColor.YELLOW.func_176767_b()));
        addRecipe(new ItemStack(Blocks.field_150328_O, 1, BlockFlower.EnumFlowerType.POPPY.func_176968_b()), new ItemStack(Items.field_151100_aR, 3, EnumDyeColor.RED.func_176767_b()));
        addRecipe(new ItemStack(Blocks.field_150328_O, 1, BlockFlower.EnumFlowerType.BLUE_ORCHID.func_176968_b()), new ItemStack(Items.field_151100_aR, 3, EnumDyeColor.LIGHT_BLUE.func_176767_b()));
        addRecipe(new ItemStack(Blocks.field_150328_O, 1, BlockFlower.EnumFlowerType.ALLIUM.func_176968_b()), new ItemStack(Items.field_151100_aR, 3, EnumDyeColor.MAGENTA.func_176767_b()));
        addRecipe(new ItemStack(Blocks.field_150328_O, 1, BlockFlower.EnumFlowerType.HOUSTONIA.func_176968_b()), new ItemStack(Items.field_151100_aR, 3, EnumDyeColor.SILVER.func_176767_b()));
        addRecipe(new ItemStack(Blocks.field_150328_O, 1, BlockFlower.EnumFlowerType.RED_TULIP.func_176968_b()), new ItemStack(Items.field_151100_aR, 3, EnumDyeColor.RED.func_176767_b()));
        addRecipe(new ItemStack(Blocks.field_150328_O, 1, BlockFlower.EnumFlowerType.ORANGE_TULIP.func_176968_b()), new ItemStack(Items.field_151100_aR, 3, EnumDyeColor.ORANGE.func_176767_b()));
        addRecipe(new ItemStack(Blocks.field_150328_O, 1, BlockFlower.EnumFlowerType.WHITE_TULIP.func_176968_b()), new ItemStack(Items.field_151100_aR, 3, EnumDyeColor.SILVER.func_176767_b()));
        addRecipe(new ItemStack(Blocks.field_150328_O, 1, BlockFlower.EnumFlowerType.PINK_TULIP.func_176968_b()), new ItemStack(Items.field_151100_aR, 3, EnumDyeColor.PINK.func_176767_b()));
        addRecipe(new ItemStack(Blocks.field_150328_O, 1, BlockFlower.EnumFlowerType.OXEYE_DAISY.func_176968_b()), new ItemStack(Items.field_151100_aR, 3, EnumDyeColor.SILVER.func_176767_b()));
        addRecipe(new ItemStack(Blocks.field_150398_cm, 1, BlockDoublePlant.EnumPlantType.SUNFLOWER.func_176936_a()), new ItemStack(Items.field_151100_aR, 6, EnumDyeColor.YELLOW.func_176767_b()));
        addRecipe(new ItemStack(Blocks.field_150398_cm, 1, BlockDoublePlant.EnumPlantType.SYRINGA.func_176936_a()), new ItemStack(Items.field_151100_aR, 6, EnumDyeColor.MAGENTA.func_176767_b()));
        addRecipe(new ItemStack(Blocks.field_150398_cm, 1, BlockDoublePlant.EnumPlantType.ROSE.func_176936_a()), new ItemStack(Items.field_151100_aR, 6, EnumDyeColor.RED.func_176767_b()));
        addRecipe(new ItemStack(Blocks.field_150398_cm, 1, BlockDoublePlant.EnumPlantType.PAEONIA.func_176936_a()), new ItemStack(Items.field_151100_aR, 6, EnumDyeColor.PINK.func_176767_b()));
        addRecipe(new ItemStack(Items.field_185164_cV, 1), new ItemStack(Items.field_151100_aR, 3, EnumDyeColor.RED.func_176767_b()));
    }

    /**
     * Overloads without an experience value go through the IRecipeInput form, which adds 0.0F.
     */
    public static void addRecipe(ItemStack input, ItemStack output) {
        addRecipe(new RecipeInputItemStack(input), output);
    }

    public static void addRecipe(ItemStack input, int stacksize, ItemStack output) {
        addRecipe(new RecipeInputItemStack(input, stacksize), output);
    }

    public static void addRecipe(String input, int stacksize, ItemStack output) {
        addRecipe(new RecipeInputOreDict(input, stacksize), output);
    }

    public static void addRecipe(ItemStack input, ItemStack output, float exp) {
        addRecipe(new RecipeInputItemStack(input), output, exp);
    }

    public static void addRecipe(ItemStack input, int stacksize, ItemStack output, float exp) {
        addRecipe(new RecipeInputItemStack(input, stacksize), output, exp);
    }

    public static void addRecipe(String input, int stacksize, ItemStack output, float exp) {
        addRecipe(new RecipeInputOreDict(input, stacksize), output, exp);
    }

    public static void addRecipe(ItemStack stack, MachineOutput out, String id) {
        // Only this path passes its own ID and skips getRecipeID.
        ClassicRecipes.extractor.addRecipe(new RecipeInputItemStack(stack), out, id);
    }

    public static void addRecipe(IRecipeInput input, ItemStack output) {
        addRecipe(input, output, 0.0F);
    }

    public static void addRecipe(IRecipeInput input, ItemStack output, float exp) {
        // The ID is built from the input, the output and the output's func_77977_a string, so
        // every recipe added this way gets an ID without the caller naming one.
        ClassicRecipes.extractor.addRecipe(input, output, exp, AdvRecipeBase.getRecipeID(Arrays.asList(input), Arrays.asList(output), makeString(output)));
    }


    private static String makeString(ItemStack stack) {
        // Supplies the string part of the recipe ID from the output stack.
        return stack.func_77977_a();
    }

}
