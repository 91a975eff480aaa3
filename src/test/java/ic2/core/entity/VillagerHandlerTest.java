/*
 * Checks the villager profession that VillagerHandler registers: its six careers, sample trades at
 * fixed levels, that each trade list yields non-empty stacks, and which careers get trades when
 * config flags are turned off. The shared host is booted once before the tests. Trade lists are
 * built by running each career's trade entries into a fresh list with a Random seeded by the
 * level, so a given level gives the same result on every run. The flag test swaps IC2.config and
 * the registry entry, and restores both afterwards so later tests see the booted state.
 */
package ic2.core.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;

import host.HostExample;
import ic2.core.IC2;
import ic2.core.platform.config.IC2Config;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.VillagerRegistry.VillagerCareer;
import net.minecraftforge.registries.ForgeRegistry;

public class VillagerHandlerTest {
    /**
     * Registry key under which the profession is looked up, and which the flag test removes and
     * registers again.
     */
    static final ResourceLocation ENGINEER = new ResourceLocation("ic2", "industrialengineer");

    @BeforeClass
    public static void boot() throws Exception {
        HostExample.boot();
    }

    /**
     * Builds the trades a career offers at one level by letting each of its trade entries add to
     * an empty list. The entries are given null where a merchant would go, so they must not need
     * one. Seeding Random with the level makes the list repeatable.
     */
    static MerchantRecipeList trades(VillagerCareer career, int level) {
        MerchantRecipeList list = new MerchantRecipeList();
        career.getTrades(level).forEach(trade -> trade.func_190888_a(null, list, new Random(level)));
        return list;
    }

    @Test
    public void theEngineerTradesWithTheVillagersFlagOn() {
        VillagerHandler handler = VillagerHandler.INSTANCE;
        // The handler's profession must be the very object held by the Forge registry under
        // ENGINEER.
        assertSame(handler.profession, ForgeRegistries.VILLAGER_PROFESSIONS.getValue(ENGINEER));
        assertEquals(6, handler.profession.getCareers().size());
        MerchantRecipe circuits = trades(handler.electricalEngineer, 1).get(0);
        assertSame(Items.field_151166_bC, circuits.func_77394_a().func_77973_b());
        int emeralds = circuits.func_77394_a().func_190916_E();
        // The count is drawn at random, so only the range 1 to 3 is checked.
        assertTrue(emeralds >= 1 && emeralds <= 3);
        assertEquals(7, circuits.func_180618_j());
        MerchantRecipe tnt = trades(handler.demolishonMan, 1).get(0);
        assertSame(Item.func_150898_a(Blocks.field_150335_W), tnt.func_77394_a().func_77973_b());
        assertEquals(1, tnt.func_77397_d().func_190916_E());
        // The level-2 niceGreg trade's stack must carry a tag whose ItemsStored compound holds a
        // non-empty Items list; 10 is the NBT type id for compound entries.
        assertFalse(trades(handler.niceGreg, 2).get(0).func_77397_d().func_77978_p().func_74775_l("ItemsStored").func_150295_c("Items", 10).func_82582_d());
    }

    @Test
    public void everyTradeListBuysAndSellsNonEmptyStacks() {
        for (VillagerCareer career : VillagerHandler.INSTANCE.profession.getCareers()) {
            // Levels are walked from 1 until getTrades returns null. A career with no level-1
            // trades is skipped entirely.
            for (int level = 1; career.getTrades(level) != null; level++) {
                for (MerchantRecipe trade : trades(career, level)) {
                    assertFalse(trade.func_77394_a().func_190926_b() || trade.func_77397_d().func_190926_b());
                }
            }
        }
    }

    @Test
    public void withoutTheFlagsTheCareersHaveNoTrades() throws Exception {
        IC2Config config = IC2.config;
        try {
            // Each pass turns one flag off. With enableVillagers off, recipes are not loaded and
            // the engineer has no trades. With enableGreg off, recipes load and the engineer
            // trades. niceGreg has no trades in either case.
            for (String flags : new String[] {"features.enableVillagers=false", "features.enableGreg=false"}) {
                File file = File.createTempFile("ic2", ".cfg");
                Files.write(file.toPath(), flags.getBytes(StandardCharsets.UTF_8));
                // A fresh IC2Config loaded from the temporary file replaces the global one, so the
                // handler below is set up under just this one flag.
                IC2.config = new IC2Config();
                IC2.config.load(file);
                ((ForgeRegistry<?>) ForgeRegistries.VILLAGER_PROFESSIONS).remove(ENGINEER);
                // With the old key removed just above, a new handler can register its profession
                // again under the same key when init runs.
                VillagerHandler handler = new VillagerHandler();
                handler.init();
                assertEquals(flags.contains("Greg"), handler.shouldLoadRecipes);
                assertEquals(flags.contains("Greg"), handler.electricalEngineer.getTrades(1) != null);
                assertNull(handler.niceGreg.getTrades(1));
            }
        } finally {
            // Puts back the booted config and the INSTANCE profession, so other tests still find
            // it under ENGINEER.
            IC2.config = config;
            ((ForgeRegistry<?>) ForgeRegistries.VILLAGER_PROFESSIONS).remove(ENGINEER);
            ForgeRegistries.VILLAGER_PROFESSIONS.register(VillagerHandler.INSTANCE.profession);
        }
    }
}
