/*
 * Boots the host, then checks that the registry left in ClassicRecipes.teleRegistry holds exactly
 * the iron chest tile entity class among its inventories and nothing among its tanks.
 */
package ic2.teleIntigration;

import static org.junit.Assert.assertEquals;

import host.HostExample;
import ic2.api.classic.recipe.ClassicRecipes;

import java.util.Collections;

import org.junit.Test;

import cpw.mods.ironchest.TileEntityIronChest;

public class SubModulTest {
    @Test
    public void registersThePresentClassesAndSkipsTheAbsent() throws Exception {
        HostExample.boot();
        TeleporterRegistry registry = (TeleporterRegistry) ClassicRecipes.teleRegistry;
        assertEquals(Collections.singleton(TileEntityIronChest.class), registry.inventories);
        assertEquals(Collections.emptySet(), registry.tanks);
    }
}
