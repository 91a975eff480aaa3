/*
 * Checks which iron furnace slots each face exposes through the Forge item handler capability, and
 * what each face may insert or extract. The top reaches one slot, the bottom two and a side three.
 * Each insert and extract is traced against the furnace's own slot contents. The unsided null view
 * is used at the end to reach a slot that the top face would not give up.
 */
package ic2.core.inventory.management;

import static ic2.core.block.machine.Machines.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ic2.core.block.machine.low.TileEntityIronFurnace;
import ic2.core.platform.registry.Ic2Items;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.BeforeClass;
import org.junit.Test;

public class InventoryHandlerTest {
    @BeforeClass
    public static void start() throws Exception {
        boot();
    }

    /**
     * Returns the item handler the furnace exposes on the given face; null asks for the unsided
     * view.
     */
    static IItemHandler side(TileEntityIronFurnace furnace, EnumFacing side) {
        return furnace.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, side);
    }

    @Test
    public void eachFaceReachesItsSlotsAsTheRulesSay() {
        TileEntityIronFurnace furnace = place(spot(), Ic2Items.ironFurnace);
        IItemHandler up = side(furnace, EnumFacing.UP);
        IItemHandler down = side(furnace, EnumFacing.DOWN);
        assertEquals(1, up.getSlots());
        assertEquals(2, down.getSlots());
        assertEquals(3, side(furnace, EnumFacing.NORTH).getSlots());
        // The top slot refuses dirt, so all 4 come back, while all 8 iron ore go into furnace slot
        // 0.
        assertEquals(4, up.insertItem(0, vanilla("dirt", 4), false).func_190916_E());
        assertTrue(up.insertItem(0, vanilla("iron_ore", 8), false).func_190926_b());
        assertEquals(8, furnace.getStackInSlot(0).func_190916_E());
        // The top face accepts insertion but gives nothing back, and slot 0 keeps its 8 ore.
        assertTrue(up.extractItem(0, 8, false).func_190926_b());
        // Bottom handler slot 0 is furnace slot 1. The simulated insert reports all 5 accepted but
        // leaves the slot empty; the real insert then fills it.
        assertTrue(down.insertItem(0, new ItemStack(Items.field_151044_h, 5), true).func_190926_b());
        assertEquals(0, furnace.getStackInSlot(1).func_190916_E());
        assertTrue(down.insertItem(0, new ItemStack(Items.field_151044_h, 5), false).func_190926_b());
        // Nothing comes out of bottom slot 0, so the bottom face does not return what it fed in.
        assertTrue(down.extractItem(0, 5, false).func_190926_b());
        // Bottom handler slot 1 is furnace slot 2. It refuses insertion and returns all 3 dirt,
        // but extraction works: asking for 5 gives the 2 that are there and leaves the slot empty.
        assertEquals(3, down.insertItem(1, vanilla("dirt", 3), false).func_190916_E());
        furnace.setStackInSlot(2, new ItemStack(Items.field_151042_j, 2));
        assertEquals(2, down.extractItem(1, 5, false).func_190916_E());
        assertTrue(furnace.getStackInSlot(2).func_190926_b());
        // The unsided view gives up the 8 ore that the top face would not.
        assertEquals(8, side(furnace, null).extractItem(0, 64, false).func_190916_E());
        // The furnace must not both claim the capability on the top face and report no access
        // there.
        assertFalse(furnace.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP) && furnace.getHandler().getSideAccess(EnumFacing.UP) == AccessRule.None);
    }
}
