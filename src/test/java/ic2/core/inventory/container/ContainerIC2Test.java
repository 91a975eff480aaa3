/*
 * Checks shift-click transfer between an iron furnace's GUI container and the player's inventory.
 * Items merge into the furnace slot up to the stack limit and the remainder stays put.
 * Shift-clicking the furnace slot then moves the whole stack back to the player.
 */
package ic2.core.inventory.container;

import static ic2.core.block.machine.Machines.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ic2.core.block.machine.low.TileEntityIronFurnace;
import ic2.core.platform.registry.Ic2Items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.junit.BeforeClass;
import org.junit.Test;

public class ContainerIC2Test {
    @BeforeClass
    public static void start() throws Exception {
        boot();
    }

    @Test
    public void shiftClickMergesUpToTheStackLimitAndBack() {
        TileEntityIronFurnace furnace = place(spot(), Ic2Items.ironFurnace);
        EntityPlayer player = player();
        ContainerIC2 container = furnace.getGuiContainer(player);
        furnace.setStackInSlot(0, vanilla("iron_ore", 40));
        player.field_71071_by.func_70299_a(9, vanilla("iron_ore", 30));
        // Clicking container slot 3 moves from inventory slot 9: 40 + 30 fills the furnace stack
        // to 64 and leaves 70 - 64 = 6 behind.
        container.func_82846_b(player, 3);
        assertEquals(64, furnace.getStackInSlot(0).func_190916_E());
        assertEquals(6, player.field_71071_by.func_70301_a(9).func_190916_E());
        // With the furnace stack full, a second click moves nothing and returns an empty stack.
        assertTrue(container.func_82846_b(player, 3).func_190926_b());
        player.field_71071_by.func_70299_a(9, ItemStack.field_190927_a);
        // Slot 9 is emptied first. Clicking furnace slot 0 then sends all 64 back, and they land
        // in inventory slot 8.
        container.func_82846_b(player, 0);
        assertTrue(furnace.getStackInSlot(0).func_190926_b());
        assertEquals(64, player.field_71071_by.func_70301_a(8).func_190916_E());
        // Empties slot 8 so no items are left on the player.
        player.field_71071_by.func_70299_a(8, ItemStack.field_190927_a);
    }
}
