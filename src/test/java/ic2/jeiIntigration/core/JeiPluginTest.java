/*
 * Drives the JEI plugin through a host that records what it registers, then lays out recipes as
 * JEI would and checks the slots. It covers the category order, the macerator, canner, scrap box
 * and enricher pages, crafting pages for the mod's shapeless and shaped recipes, catalysts, and
 * hidden stacks. It also checks registration with the sub-module switched off. The last test moves
 * a shown recipe into an industrial worktable through the transfer handler and checks the GUI
 * areas JEI must keep clear. The helpers compare stack lists index by index and read the items
 * placed in a layout slot.
 */
package ic2.jeiIntigration.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import host.HostExample;
import ic2.api.classic.recipe.ClassicRecipes;
import ic2.api.classic.recipe.custom.IClassicScrapBoxManager;
import ic2.api.classic.recipe.machine.IMachineRecipeList;
import ic2.core.block.machine.Machines;
import ic2.core.block.machine.high.TileEntityUraniumEnricher;
import ic2.core.block.machine.low.TileEntityIndustrialWorktable;
import ic2.core.block.machine.low.container.ContainerIndustrialWorktable;
import ic2.core.block.machine.med.container.ContainerReactorPlanner;
import ic2.core.inventory.gui.GuiIC2;
import ic2.core.inventory.gui.custom.MachineGui;
import ic2.core.item.recipe.AdvRecipe;
import ic2.core.item.recipe.AdvShapelessRecipe;
import ic2.core.item.recipe.ScrapBoxManager;
import ic2.core.item.reactor.uranTypes.IUranium;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;
import ic2.core.util.misc.StackUtil;
import ic2.jeiIntigration.SubModul;
import ic2.jeiIntigration.core.crafting.IndustrialWorkbenchClicker;
import ic2.jeiIntigration.core.machine.canner.CannerFillWrapper;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import ic2.core.item.recipe.entry.RecipeInputItemStack;
import mezz.jei.host.JeiHost;
import mezz.jei.host.JeiHost.RecipeLayout;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Tuple;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

import org.junit.BeforeClass;
import org.junit.Test;

public class JeiPluginTest {
    static JeiHost jei;

    @BeforeClass
    public static void start() throws Exception {
        Machines.boot();
        jei = HostExample.jei;
    }

    /**
     * Lists must match in size and at every index; the failure message names both stacks.
     */
    static void assertStacks(List<ItemStack> expected, List<ItemStack> actual) {
        assertEquals(expected.size(), actual.size());
        for (int i = 0; i < expected.size(); i++) {
            assertTrue(expected.get(i) + " vs " + actual.get(i), ItemStack.func_77989_b(expected.get(i), actual.get(i)));
        }
    }

    static List<ItemStack> slot(RecipeLayout layout, int index) {
        return layout.slots.get(index).items;
    }

    static List<ItemStack> stacks(ItemStack... stacks) {
        return Arrays.asList(stacks);
    }

    @Test
    public void maceratorPageListsEveryMaceratorRecipe() {
        // Categories must be registered in exactly this order; copying the key set into a list
        // compares its iteration order.
        assertEquals(Arrays.asList("macerator", "extractor", "compressor", "recycler", "sawmill", "ic2:liquidFuel", "ic2:rareEarth", "scrapbox", "electrolyzer", "canner", "uranium-enricher"),
                new ArrayList<>(jei.categories.keySet()));
        List<IMachineRecipeList.RecipeEntry> entries = ClassicRecipes.macerator.getRecipeMap();
        assertTrue(entries.size() > 0);
        // Each macerator recipe becomes one JEI recipe in the same order, so index i names the
        // same recipe on both sides.
        assertEquals(entries.size(), jei.recipes.get("macerator").size());
        for (int i = 0; i < entries.size(); i++) {
            RecipeLayout layout = jei.layoutRecipe(jei.recipes.get("macerator").get(i), "macerator");
            assertStacks(entries.get(i).getInput().getInputs(), slot(layout, 0));
            List<ItemStack> outputs = new ArrayList<>();
            // Only the first stack of each output slot is taken, giving one stack per output to
            // compare with the recipe's outputs in order.
            for (List<ItemStack> output : layout.ingredients.getOutputs(ItemStack.class)) outputs.add(output.get(0));
            assertStacks(entries.get(i).getOutput().getAllOutputs(), outputs);
        }
        // Index 1 of the macerator catalysts must be the macerator item.
        assertTrue(ItemStack.func_77989_b(Ic2Items.macerator, (ItemStack) jei.catalysts.get("macerator").get(1)));
        // A click at these GUI coordinates falls in the machine's click area and opens only its
        // own category.
        assertEquals(Collections.singletonList("macerator"), jei.getClickedCategories(MachineGui.MaceratorGui.class, 80, 40));
        assertEquals(Collections.singletonList("extractor"), jei.getClickedCategories(MachineGui.CentriExtractorGui.class, 60, 35));
        assertEquals(Collections.singletonList("uranium-enricher"), jei.getClickedCategories(MachineGui.EnricherGui.class, 92, 30));
    }

    @Test
    public void cannerPageShowsFoodFuelAndFillEntries() {
        RecipeLayout beef = null, cake = null, fuelCan = null;
        // Layouts are told apart by what they show, beef or cake in slot 1 or a fuel can in slot
        // 0; an empty slot 1 is read as the empty stack so the item check has something to read.
        for (Object recipe : jei.recipes.get("canner")) {
            RecipeLayout layout = jei.layoutRecipe(recipe, "canner");
            ItemStack second = slot(layout, 1).isEmpty() ? ItemStack.field_190927_a : slot(layout, 1).get(0);
            if (second.func_77973_b() == Items.field_151083_be) beef = layout;
            if (second.func_77973_b() == Items.field_151105_aU) cake = layout;
            if (!slot(layout, 0).isEmpty() && ItemStack.func_77989_b(slot(layout, 0).get(0), Ic2Items.fuelCan)) fuelCan = layout;
        }
        // Cooked beef restores 8: half of it, 4 cans.
        assertStacks(stacks(StackUtil.copyWithSize(Ic2Items.tinCan, 4)), slot(beef, 0));
        // Slot 2 shows four filled cans whose damage is the effect the canning machine gives the
        // beef.
        assertStacks(stacks(StackUtil.copyWithDamageAndSize(Ic2Items.filledTinCan, ClassicRecipes.canningMachine.getEffectForItem(new ItemStack(Items.field_151083_be)), 4)), slot(beef, 2));
        // The layout kept as cake needs six empty cans.
        assertStacks(stacks(StackUtil.copyWithSize(Ic2Items.tinCan, 6)), slot(cake, 0));
        assertStacks(stacks(Ic2Items.fuelCan), slot(fuelCan, 2));
        // A fill entry pairs a container with an input and output; its layout puts the container,
        // the input at its count of 2, and the output in slots 0, 1 and 2.
        RecipeLayout fill = jei.layoutRecipe(new CannerFillWrapper.FillEntry(Ic2Items.tinCan, new Tuple<>(new RecipeInputItemStack(new ItemStack(Items.field_151034_e), 2), new ItemStack(Items.field_151103_aS))), "canner");
        assertStacks(stacks(Ic2Items.tinCan), slot(fill, 0));
        assertStacks(stacks(new ItemStack(Items.field_151034_e, 2)), slot(fill, 1));
        assertStacks(stacks(new ItemStack(Items.field_151103_aS)), slot(fill, 2));
    }

    @Test
    public void scrapBoxPageShowsEachDropWithItsChance() {
        // The page lists exactly the scrap box manager's drop entries.
        assertEquals(ClassicRecipes.scrapboxDrops.getEntries(), jei.recipes.get("scrapbox"));
        IClassicScrapBoxManager.IDrop drop = new ScrapBoxManager.Drop(new ItemStack(Items.field_151045_i), 0.5F);
        // A drop with chance 0.5 lays out as the scrap box in slot 0 and the dropped item in slot
        // 1.
        RecipeLayout layout = jei.layoutRecipe(drop, "scrapbox");
        assertStacks(stacks(Ic2Items.scrapBox), slot(layout, 0));
        assertStacks(stacks(new ItemStack(Items.field_151045_i)), slot(layout, 1));
    }

    @Test
    public void enricherPageShowsTheReEnrichedUranium() {
        List<IUranium> expected = new ArrayList<>();
        for (IUranium uranium : TileEntityUraniumEnricher.RECIPE_LIST) {
            // Only uranium types that report re-enriching are expected on the page.
            if (uranium.isReEnrichedUran()) expected.add(uranium);
        }
        // The expected list must be neither empty nor the whole recipe list, so the page's
        // filtering is really tested.
        assertTrue(expected.size() > 0 && expected.size() < TileEntityUraniumEnricher.RECIPE_LIST.size());
        assertEquals(expected, jei.recipes.get("uranium-enricher"));
        for (IUranium uranium : expected) {
            // Every listed type must show a non-empty result in slot 2.
            assertFalse(slot(jei.layoutRecipe(uranium, "uranium-enricher"), 2).get(0).func_190926_b());
        }
        IUranium uranium = expected.get(0);
        RecipeLayout layout = jei.layoutRecipe(uranium, "uranium-enricher");
        assertStacks(stacks(uranium.getIngridient()), slot(layout, 0));
        assertStacks(stacks(TileEntityUraniumEnricher.getReference()), slot(layout, 1));
        assertStacks(stacks(uranium.getUraniumIngot()), slot(layout, 2));
        // The result slot sits at x 107 in the layout.
        assertEquals(107, layout.slots.get(2).x);
    }

    @Test
    public void machinesTheProgramLacksShowAsTheNoUseItemAndTheHiddenStacksAreReal() {
        // These three catalyst entries must each be the no-use stack.
        for (Object catalyst : Arrays.asList(jei.catalysts.get("recycler").get(1), jei.catalysts.get("minecraft.smelting").get(2), jei.catalysts.get("electrolyzer").get(1))) {
            assertStacks(stacks(Ic2Items.noUse), stacks((ItemStack) catalyst));
        }
        List<ItemStack> hidden = stacks(Ic2Items.noUse, new ItemStack(Ic2States.noUse.func_177230_c()), Ic2Items.displayIcons[0]);
        // The hidden list cycles through the no-use item, the no-use block's item and the first
        // display icon; each expected stack must be non-empty so an empty entry can't match an
        // empty one.
        for (int i = 0; i < jei.hidden.size(); i++) {
            assertFalse(hidden.get(i % 3).func_190926_b());
            assertTrue(ItemStack.func_77989_b(hidden.get(i % 3), (ItemStack) jei.hidden.get(i)));
        }
        // Six entries: the three stacks twice over.
        assertEquals(6, jei.hidden.size());
    }

    @Test
    public void craftingPageShowsTheModsShapelessRecipes() {
        ModContainer active = Loader.instance().activeModContainer();
        // The recipe is built while ic2 is the active mod container; the previous container is put
        // back right after, so later code sees the loader as it was.
        Loader.instance().setActiveModContainer(Loader.instance().getIndexedModList().get("ic2"));
        AdvShapelessRecipe recipe = new AdvShapelessRecipe(new ItemStack(Items.field_151045_i), new Object[] {new ItemStack(Items.field_151103_aS, 1, 0), Items.field_151034_e});
        Loader.instance().setActiveModContainer(active);
        JeiHost.Ingredients ingredients = new JeiHost.Ingredients();
        jei.getRecipeWrapper(recipe, "minecraft.crafting").getIngredients(ingredients);
        List<List<ItemStack>> inputs = ingredients.getInputs(ItemStack.class);
        // A stack input of meta 0 shows as that plain stack, while a bare Item input shows with
        // meta 32767.
        assertStacks(stacks(new ItemStack(Items.field_151103_aS)), inputs.get(0));
        assertStacks(stacks(new ItemStack(Items.field_151034_e, 1, 32767)), inputs.get(1));
        assertStacks(stacks(new ItemStack(Items.field_151045_i)), ingredients.getOutputs(ItemStack.class).get(0));
    }

    @Test
    public void craftingPageKeepsTheRowsOfANarrowShapedRecipe() {
        ModContainer active = Loader.instance().activeModContainer();
        Loader.instance().setActiveModContainer(Loader.instance().getIndexedModList().get("ic2"));
        // One column, two rows, A above B, making three of the output.
        AdvRecipe recipe = (AdvRecipe) AdvRecipe.addAndGet(new ItemStack(Items.field_151055_y, 3), new Object[] {"A", "B", 'A', Items.field_151034_e, 'B', new ItemStack(Items.field_151103_aS, 1, 0)});
        Loader.instance().setActiveModContainer(active);
        RecipeLayout layout = jei.layoutRecipe(recipe, "minecraft.crafting");
        assertFalse(layout.shapeless);
        // Slots 1 to 9 are the grid in rows of three, so A is in slot 1, slot 2 beside it stays
        // empty, and B starts the second row in slot 4 rather than being packed into slot 2.
        assertStacks(stacks(new ItemStack(Items.field_151034_e, 1, 32767)), slot(layout, 1));
        assertTrue(slot(layout, 2).isEmpty());
        assertStacks(stacks(new ItemStack(Items.field_151103_aS)), slot(layout, 4));
        // Slot 0 holds the result, three of it.
        assertStacks(stacks(new ItemStack(Items.field_151055_y, 3)), slot(layout, 0));
    }

    @Test
    public void registerWaitsForTheSubModule() {
        assertTrue(SubModul.load);
        JeiHost closed = new JeiHost();
        // With the sub-module marked unloaded a fresh host loads the plugin; finally sets the flag
        // back so the other tests keep a loaded sub-module.
        SubModul.load = false;
        try {
            closed.load(new JeiPlugin());
        } finally {
            SubModul.load = true;
        }
        assertEquals(jei.categories.keySet(), closed.categories.keySet());
        // Categories are still registered, but no recipes, catalysts, click areas or transfer
        // handlers.
        assertTrue(closed.recipes.isEmpty() && closed.catalysts.isEmpty() && closed.clickAreas.isEmpty() && closed.transferHandlers.isEmpty());
    }

    @Test
    public void worktableTakesTheShownRecipeAndKeepsJeiBesideIt() {
        BlockPos pos = Machines.spot();
        TileEntityIndustrialWorktable table = Machines.place(pos, Ic2Items.industrialWorktable);
        // The GUI is over the client's own copy of the worktable, as in a game with a separate server.
        TileEntityIndustrialWorktable client = new TileEntityIndustrialWorktable();
        client.func_174878_a(pos);
        EntityPlayerSP player = new EntityPlayerSP(Machines.world, new GameProfile(UUID.randomUUID(), "Crafter"));
        // The client player is set only for the transfer and cleared right after it.
        Minecraft.func_71410_x().field_71439_g = player;
        ContainerIndustrialWorktable container = new ContainerIndustrialWorktable(client, player.field_71071_by);
        // JEI's crafting page: slot 0 the result, slots 1-9 the grid; a 2x2 recipe fills cells 0, 1, 3 and 4.
        RecipeLayout layout = new RecipeLayout(null, null);
        layout.init(0, false, 94, 18);
        for (int i = 0; i < 9; i++) layout.init(i + 1, true, i % 3 * 18, i / 3 * 18);
        for (int cell : new int[] {0, 1, 3, 4}) layout.slots.get(cell + 1).items = stacks(Machines.vanilla("planks", 4));
        // Index 1 of the crafting page's transfer handlers is the worktable clicker.
        IndustrialWorkbenchClicker clicker = (IndustrialWorkbenchClicker) jei.transferHandlers.get("minecraft.crafting").get(1);
        // In JEI's transfer contract null means no error; the flags ask for one set, moved for
        // real.
        assertNull(clicker.transferRecipe(container, layout, player, false, true));
        Minecraft.func_71410_x().field_71439_g = null;
        // The placed table, not the client copy, ends with one plank in grid slots 0 and 1 and
        // slot 2 empty: one set of the recipe in the grid's first row.
        assertStacks(stacks(Machines.vanilla("planks", 1), Machines.vanilla("planks", 1), ItemStack.field_190927_a),
                Arrays.asList(table.craftingInventory.getStackInSlot(0), table.craftingInventory.getStackInSlot(1), table.craftingInventory.getStackInSlot(2)));
        // Slot 9 then holds a crafting table.
        assertTrue(ItemStack.func_77989_b(Machines.vanilla("crafting_table", 1), table.craftingInventory.getStackInSlot(9)));
        // The worktable GUI asks JEI to keep a 50 by 150 area at x 176, y 30 clear; the reactor
        // planner claims a rectangle reaching Short.MAX_VALUE each way.
        assertEquals(Arrays.asList(new Rectangle(176, 30, 50, 150)), jei.getGuiExtraAreas(new GuiIC2(container)));
        assertEquals(Arrays.asList(new Rectangle(0, 0, Short.MAX_VALUE, Short.MAX_VALUE)), jei.getGuiExtraAreas(new GuiIC2(new ContainerReactorPlanner())));
    }
}
