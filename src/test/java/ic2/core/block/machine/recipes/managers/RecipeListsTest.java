/*
 * Checks the machine recipe lists in the booted host world. A scratch BasicMachineRecipeList tests
 * which recipes are refused, the custom recipe file is read at post-init, and the adapter to the
 * other recipe API adds, removes and looks up recipes. The shared furnace, macerator, extractor,
 * recycler and electrolyzer lists are also checked for the recipes they should hold. Every test
 * reads results through output, which takes the first stack of a matching entry, so comparisons go
 * by item and meta plus an explicit count.
 */
package ic2.core.block.machine.recipes.managers;

import static ic2.core.block.machine.Machines.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;

import ic2.api.classic.recipe.ClassicRecipes;
import ic2.api.classic.recipe.machine.IMachineRecipeList;
import ic2.api.classic.recipe.machine.MachineOutput;
import ic2.api.recipe.IBasicMachineRecipeManager;
import ic2.api.recipe.IRecipeInput;
import ic2.api.recipe.MachineRecipe;
import ic2.core.block.machine.Ic2Machines;
import ic2.core.item.recipe.CraftingConfig;
import ic2.core.item.recipe.entry.RecipeInputItemStack;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.misc.StackUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Iterator;
import java.util.Random;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import org.junit.BeforeClass;
import org.junit.Test;

public class RecipeListsTest {
    @BeforeClass
    public static void start() throws Exception {
        boot();
    }

    static ItemStack output(IMachineRecipeList list, ItemStack input) {
        IMachineRecipeList.RecipeEntry entry = list.getRecipeInAndOutput(input, false);
        return entry == null ? ItemStack.field_190927_a : entry.getOutput().getRecipeOutput(new Random(), null).get(0);
    }

    @Test
    public void overlappingEmptyAndSwitchedOffRecipesAreRefused() {
        BasicMachineRecipeList list = new BasicMachineRecipeList("testList");
        // Registers "off" as false under this list's name in the shared config object, so the
        // recipe added next with that id is expected to be dropped and gravel finds nothing.
        RecipeManager.obj.add("testList", new JsonParser().parse("{\"off\": false}"));
        list.addRecipe(new RecipeInputItemStack(vanilla("gravel", 1)), new ItemStack(Items.field_151145_ak), "off");
        assertNull(list.getRecipeInAndOutput(vanilla("gravel", 1), false));
        // Two recipes on the same dirt input: the first one added keeps the input and the second
        // is refused, so dirt still gives sand rather than gravel.
        list.addRecipe(new RecipeInputItemStack(vanilla("dirt", 1)), vanilla("sand", 1), "first");
        list.addRecipe(new RecipeInputItemStack(vanilla("dirt", 1)), vanilla("gravel", 1), "second");
        assertTrue(StackUtil.isStackEqual(output(list, vanilla("dirt", 1)), vanilla("sand", 1)));
        // An output holding only an empty stack is refused, so cobblestone has no entry.
        list.addRecipe(new RecipeInputItemStack(vanilla("cobblestone", 1)), new MachineOutput(null, ItemStack.field_190927_a), "empty");
        assertNull(list.getRecipeInAndOutput(vanilla("cobblestone", 1), false));
        // The input needs four stone. A stack of three is not matched with the false flag but is
        // matched with true, so the flag relaxes the count check.
        list.addRecipe(new RecipeInputItemStack(vanilla("stone", 1), 4), vanilla("sand", 1), "four");
        assertNull(list.getRecipeInAndOutput(vanilla("stone", 3), false));
        assertTrue(list.getRecipeInAndOutput(vanilla("stone", 3), true) != null);
        // Adding "first" recorded it as enabled (true) in the same config object that switched
        // "off" off.
        assertTrue(RecipeManager.obj.getAsJsonObject("testList").get("first").getAsBoolean());
    }

    @Test
    public void customRecipesFileIsLoadedAtPostInit() throws Exception {
        File file = new File(CraftingConfig.folder, "customMachineRecipes.json");
        file.getParentFile().mkdirs();
        // One macerator recipe turning a single dirt (meta 0) into two sand, written where
        // postLoad looks for custom machine recipes.
        Files.write(file.toPath(), ("{\"recipes\":[{\"recipeType\":\"macerator\",\"input\":{\"inputType\":\"item\",\"item\":\"minecraft:dirt\",\"meta\":0,\"amount\":1},"
            + "\"outputs\":{\"item\":\"minecraft:sand\",\"meta\":0,\"amount\":2}}]}").getBytes(StandardCharsets.UTF_8));
        // The finally block deletes the file even if loading throws, so a leftover file cannot
        // feed recipes into a later run.
        try {
            Ic2Machines.postLoad();
        } finally {
            file.delete();
        }
        assertTrue(StackUtil.isStackEqual(output(ClassicRecipes.macerator, vanilla("dirt", 1)), vanilla("sand", 1)));
        // The count comes from the file's "amount": 2, since isStackEqual above checks only item
        // and meta.
        assertEquals(2, output(ClassicRecipes.macerator, vanilla("dirt", 1)).func_190916_E());
    }

    @Test
    public void otherApiRecipesGetCleanIdsAndTheirIteratorRemovesThem() {
        BasicMachineRecipeList list = new BasicMachineRecipeList("adapterList");
        // The adapter writes into this same list, so a recipe added through it is visible to
        // getRecipeInAndOutput.
        IBasicMachineRecipeManager adapter = (IBasicMachineRecipeManager) list.toIC2Exp();
        adapter.addRecipe(new RecipeInputItemStack(vanilla("clay", 1)), null, false, new ItemStack(Items.field_151119_aD));
        // The id generated for a recipe added through the adapter must not end with a trailing
        // underscore.
        assertFalse(list.getRecipeInAndOutput(vanilla("clay", 1), false).getRecipeID().endsWith("_"));
        // Removing through the adapter's iterator must take the recipe out of the underlying list
        // as well.
        Iterator<? extends MachineRecipe<IRecipeInput, Collection<ItemStack>>> recipes = adapter.getRecipes().iterator();
        recipes.next();
        recipes.remove();
        assertNull(list.getRecipeInAndOutput(vanilla("clay", 1), false));
        // A stack with no recipe gets no result.
        assertNull(adapter.apply(vanilla("clay", 1), false));
        assertNull(adapter.getOutputFor(vanilla("clay", 1), false));
        // The furnace list's adapter also answers null for a stack it cannot smelt.
        assertNull(ClassicRecipes.furnace.toIC2Exp().apply(vanilla("stick", 1), false));
    }

    @Test
    public void furnaceListSharesTheVanillaSmelting() {
        // Vanilla iron ore smelts to an iron ingot through the IC2 furnace list.
        assertTrue(StackUtil.isStackEqual(output(ClassicRecipes.furnace, vanilla("iron_ore", 1)), new ItemStack(Items.field_151042_j)));
    }

    @Test
    public void machineInitsKeepTheRecipesOfTheModsResources() {
        // Each of these items must have a non-empty macerator result; the extractor loop below
        // works the same way.
        for (ItemStack input : new ItemStack[] {Ic2Items.refinedIronIngot, Ic2Items.charcoalBlock, Ic2Items.plantBall, Ic2Items.coffeeBeans, Ic2Items.bioBall}) {
            assertFalse(output(ClassicRecipes.macerator, input).func_190926_b());
        }
        for (ItemStack input : new ItemStack[] {Ic2Items.rubberSapling, Ic2Items.bioCell, Ic2Items.hydratedCoalCell}) {
            assertFalse(output(ClassicRecipes.extractor, input).func_190926_b());
        }
        // The ids are compared exactly as spelled, so renaming either one breaks these lookups.
        assertEquals("compostingFlesh", ClassicRecipes.recycler.getRecipeInAndOutput(new ItemStack(Items.field_151078_bh), false).getRecipeID());
        assertEquals("RareEarthRycling", ClassicRecipes.recycler.getRecipeInAndOutput(Ic2Items.rareEarthChunk, false).getRecipeID());
        // The electrolyzer turns a dead magnet back into a magnet.
        assertTrue(StackUtil.isStackEqual(ClassicRecipes.electrolyzer.getOutput(Ic2Items.deadMagnet, true).getOutput(), Ic2Items.magnet));
    }
}
