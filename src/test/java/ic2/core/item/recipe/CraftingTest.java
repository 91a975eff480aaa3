/*
 * Exercises the advanced crafting list through a real crafting table container: shapeless and
 * shaped recipes, input amounts and fluid inputs, the recipe config files, overrides, the exp
 * adapter, repair recipes and the jetpack armour recipe. boot creates one server player that all
 * tests share and marks ic2 as the active mod. craft builds a fresh workbench container on each
 * call, fills it and takes the result with a pickup click. It keeps that container in bench so
 * that left can read what stayed in the grid. Recipes added by one test stay in
 * ClassicRecipes.advCrafting for the tests after it.
 */
package ic2.core.item.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import host.HostExample;
import ic2.api.classic.recipe.ClassicRecipes;
import ic2.api.classic.recipe.crafting.IAdvRecipe;
import ic2.api.classic.recipe.crafting.ICraftingRecipeList;
import ic2.api.item.ElectricItem;
import ic2.api.item.ICustomDamageItem;
import ic2.core.item.armor.base.ItemArmorElectricJetpackBase;
import ic2.core.item.recipe.entry.RecipeInputItemStack;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.misc.StackUtil;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.ContainerWorkbench;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class CraftingTest {
    /**
     * Shared by all tests; the stack held by its inventory is the cursor through which craft
     * receives the result.
     */
    static EntityPlayerMP player;
    /**
     * Container from the latest craft call; left reads from it, so left only means something after
     * a craft.
     */
    static ContainerWorkbench bench;

    @BeforeClass
    public static void boot() throws Exception {
        HostExample.boot();
        player = new EntityPlayerMP(HostExample.world.func_73046_m(), HostExample.world, new GameProfile(UUID.randomUUID(), "Crafter"), new PlayerInteractionManager(HostExample.world));
        // as in a mod's load phase, where recipes are added
        Loader.instance().setActiveModContainer(Loader.instance().getIndexedModList().get("ic2"));
    }

    /** Fills a crafting table's grid with copies, takes the result and returns it; the grid keeps what is left. */
    static ItemStack craft(ItemStack... grid) {
        // A new container on every call keeps leftovers from an earlier craft out of the next
        // grid.
        bench = new ContainerWorkbench(player.field_71071_by, HostExample.world, BlockPos.field_177992_a);
        // Grid index i is matrix slot i, counted row by row across the 3 × 3 grid, so index 4 is
        // the centre; each stack is copied, so callers can reuse their stacks.
        for (int i = 0; i < grid.length; i++) bench.field_75162_e.func_70299_a(i, grid[i].func_77946_l());
        // A pickup click on slot 0, the result slot, crafts once and puts the result on the
        // cursor; if no recipe matches, the cursor stays empty.
        bench.func_184996_a(0, 0, ClickType.PICKUP, player);
        ItemStack taken = player.field_71071_by.func_70445_o();
        // Clearing the cursor keeps this result from stacking with, or blocking, the result of the
        // next craft.
        player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
        return taken;
    }

    static ItemStack left(int slot) {
        return bench.field_75162_e.func_70301_a(slot);
    }

    static ItemStack stack(net.minecraft.item.Item item, int count) {
        return new ItemStack(item, count);
    }

    @Test
    public void shapelessRecipeCraftsInAGridAndCarriesTheCharge() {
        ClassicRecipes.advCrafting.addShapelessRecipe(Ic2Items.electricHoe, Ic2Items.battery, Items.field_151042_j);
        ItemStack battery = Ic2Items.battery.func_77946_l();
        // The battery is charged to 700, and the crafted hoe has to carry over that charge.
        ElectricItem.manager.charge(battery, 700, Integer.MAX_VALUE, true, false);
        // The battery is in slot 1 and three iron ingots are in slot 3; a shapeless recipe matches
        // wherever its inputs lie.
        ItemStack hoe = craft(ItemStack.field_190927_a, battery, ItemStack.field_190927_a, stack(Items.field_151042_j, 3));
        assertTrue(StackUtil.isStackEqual(Ic2Items.electricHoe, hoe));
        assertEquals(700, ElectricItem.manager.getCharge(hoe), 0);
        assertTrue(left(1).func_190926_b());
        // One of the three ingots is used up, leaving 2.
        assertEquals(2, left(3).func_190916_E());
        // An extra item in the grid breaks the shapeless match, so the result is empty.
        assertTrue(craft(battery, stack(Items.field_151042_j, 1), stack(Items.field_151045_i, 1)).func_190926_b());
    }

    @Test
    public void inputsTakeTheirAmountAndFluidContainersLeaveTheirContainer() {
        ICraftingRecipeList list = ClassicRecipes.advCrafting;
        // The inputs are 3 of one item plus water as a fluid, which a fluid container placed in
        // the grid supplies.
        list.addShapelessRecipe(stack(Items.field_151045_i, 1), stack(Items.field_151043_k, 3), FluidRegistry.WATER);
        craft(stack(Items.field_151043_k, 5), stack(Items.field_151131_as, 1));
        // 5 - 3 = 2 items stay in slot 0, and the filled container in slot 1 is replaced by its
        // empty container item.
        assertEquals(2, left(0).func_190916_E());
        assertSame(Items.field_151133_ar, left(1).func_77973_b());
        // With exactly 3 items the slot empties, and the water cell leaves an empty cell behind.
        craft(stack(Items.field_151043_k, 3), Ic2Items.waterCell);
        assertTrue(left(0).func_190926_b());
        assertTrue(StackUtil.isStackEqual(Ic2Items.emptyCell, left(1)));
    }

    @Test
    public void shapedRecipesMatchTheirPatternAnywhereAndMirrored() {
        ClassicRecipes.advCrafting.addRecipe(stack(Items.field_151045_i, 2), "GI", " I", 'G', Items.field_151043_k, 'I', "ingotIron");
        ItemStack e = ItemStack.field_190927_a, g = stack(Items.field_151043_k, 1), i = stack(Items.field_151042_j, 1);
        // Rows blank / GI / blank-I: the pattern shifted to the bottom right still matches.
        assertEquals(2, craft(e, e, e, e, g, i, e, e, i).func_190916_E());
        // Rows IG / I: the mirrored pattern matches.
        assertEquals(2, craft(i, g, e, i, e, e, e, e, e).func_190916_E());
        assertTrue(craft(g, i, e, e, e, i, e, e, e).func_190926_b());
        // Rows GI / blank-I / blank-blank-G: the pattern itself fits, but an extra item outside it
        // stops the match.
        assertTrue(craft(g, i, e, e, i, e, e, e, g).func_190926_b());
    }

    @Test
    public void configTableDisablesRecipesAndCustomJsonAddsThem() throws Exception {
        File folder = Files.createTempDirectory("crafting").toFile();
        ItemStack out = stack(Items.field_151055_y, 1);
        // The id is computed from the same input, output and shapeless_ name that the add below
        // uses, so the false entry written next targets that recipe.
        String id = AdvRecipeBase.getRecipeID(Arrays.<Object>asList(stack(Items.field_151145_ak, 1)), Arrays.<Object>asList(out), "shapeless_" + out.func_77977_a());
        Files.write(new File(folder, "craftingRecipes.json").toPath(), ("{\"" + id + "\": false}").getBytes(StandardCharsets.UTF_8));
        String item = "{\"inputType\":\"item\",\"patternID\":\"F\",\"item\":\"minecraft:flint\",\"meta\":0,\"amount\":1}";
        // customCraftingRecipes.json defines a single shaped recipe in which a 2 × 2 of flint
        // gives 4 gold ingots.
        Files.write(new File(folder, "customCraftingRecipes.json").toPath(), ("{\"recipes\":[{\"recipeType\":\"shaped\",\"output\":{\"item\":\"minecraft:gold_ingot\",\"meta\":0,\"amount\":4},"
                + "\"pattern\":[\"FF\",\"FF\"],\"inputs\":[" + item + "]}]}").getBytes(StandardCharsets.UTF_8));
        CraftingConfig.folder = folder;
        // The config is loaded before the add, so the add meets its id already disabled, and the
        // recipe is then absent from the Forge registry.
        CraftingConfig.load();
        ClassicRecipes.advCrafting.addShapelessRecipe(out, stack(Items.field_151145_ak, 1));
        assertNull(ForgeRegistries.RECIPES.getValue(new ResourceLocation("ic2", id)));
        ItemStack f = stack(Items.field_151145_ak, 1);
        // Slots 0, 1, 3 and 4 form the top-left 2 × 2, which matches the custom recipe.
        assertEquals(4, craft(f, f, ItemStack.field_190927_a, f, f).func_190916_E());
        // Saving writes the table back, and the disabled entry has to survive that round trip.
        CraftingConfig.save();
        assertTrue(new String(Files.readAllBytes(new File(folder, "craftingRecipes.json").toPath()), StandardCharsets.UTF_8).contains("\"" + id + "\": false"));
    }

    @Test
    public void overrideReplacesTheRecipeUnderItsIdAndTheExpAdapterAdds() {
        ICraftingRecipeList list = ClassicRecipes.advCrafting;
        list.addShapelessRecipe(stack(Items.field_151045_i, 1), stack(Items.field_151126_ay, 1), stack(Items.field_151126_ay, 1));
        // Takes the id from the last entry, relying on the add having appended its recipe there.
        String id = list.getRecipes().get(list.getRecipes().size() - 1).getRecipeID();
        // The same id with a new output: two of the item now craft into an iron ingot.
        list.overrideShapelessRecipe(id, stack(Items.field_151042_j, 1), stack(Items.field_151126_ay, 1), stack(Items.field_151126_ay, 1));
        ItemStack snow = stack(Items.field_151126_ay, 1);
        assertSame(Items.field_151042_j, craft(snow, snow).func_77973_b());
        // The exp adapter's shapeless add goes into the same list and crafts in the same table.
        list.toIC2Exp().addShapelessRecipe(stack(Items.field_151137_ax, 1), stack(Items.field_151126_ay, 1), stack(Items.field_151045_i, 1));
        assertSame(Items.field_151137_ax, craft(snow, stack(Items.field_151045_i, 1)).func_77973_b());
        assertFalse(list.getRecipes().isEmpty());
    }

    @Test
    public void repairRecipesChangeTheCustomDamageOncePerMaterialSlot() {
        ICustomDamageItem condensator = (ICustomDamageItem) Ic2Items.reactorCondensator.func_77973_b();
        // Repair recipe: the condensator plus a material, where each material slot changes the
        // custom damage by -1000.
        ClassicRecipes.advCrafting.addRepairRecipe(condensator, 0, new RecipeInputItemStack(stack(Items.field_151137_ax, 1)), -1000);
        IAdvRecipe recipe = ClassicRecipes.advCrafting.getRecipes().get(ClassicRecipes.advCrafting.getRecipes().size() - 1);
        // Input index 1 holds the condensator entry.
        assertTrue(StackUtil.isStackEqual(Ic2Items.reactorCondensator, recipe.getRecipeInput().get(1).getItems().get(0)));
        ItemStack hot = Ic2Items.reactorCondensator.func_77946_l();
        condensator.setCustomDamage(hot, 5000);
        ItemStack redstone = stack(Items.field_151137_ax, 1);
        // A damage of 5000 with three material slots gives 5000 - 3 × 1000 = 2000; slot 2 held 2
        // but gives up only one, leaving 1.
        assertEquals(2000, condensator.getCustomDamage(craft(hot, redstone, stack(Items.field_151137_ax, 2), redstone)));
        assertEquals(1, left(2).func_190916_E());
        // The condensator's own slot empties because the repaired condensator is the result.
        assertTrue(left(0).func_190926_b());
        condensator.setCustomDamage(hot, 500);
        // 500 - 2 × 1000 would go below zero, but the result is 0.
        assertEquals(0, condensator.getCustomDamage(craft(hot, redstone, redstone)));
        // Two condensators in the grid give no result.
        assertTrue(craft(hot, redstone, hot).func_190926_b());
    }

    @Test
    public void aJetpackAndAnIronChestplateGiveTheJetpackCarryingItWhichTakesHits() {
        // The compact electric jetpack plus the chestplate give a jetpack that carries the
        // chestplate, and isArmorRecipe is false on that result.
        ItemStack jetpack = craft(Ic2Items.compactedElectricJetpack, stack(Items.field_151030_Z, 1));
        assertFalse(ItemArmorElectricJetpackBase.isArmorRecipe(jetpack));
        player.func_184201_a(EntityEquipmentSlot.CHEST, jetpack);
        // A mob hit of 10 leaves the chestplate inside the jetpack at damage 2.
        player.func_70097_a(new DamageSource("mob"), 10.0F);
        assertEquals(2, ItemArmorElectricJetpackBase.getArmor(player.func_184582_a(EntityEquipmentSlot.CHEST)).func_77952_i());
    }
}
