/*
 * Checks ItemAPI lookups by name and variant. It covers the stacks and block states returned, the
 * no-use item or state on a miss, and bare names kept in their mixed case. It also checks that
 * each returned stack is a copy the caller may change.
 */
package ic2.core.platform.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import host.HostExample;
import ic2.api.classic.item.ClassicItems;
import ic2.core.util.misc.StackUtil;
import net.minecraft.item.ItemStack;

public class ItemAPITest {
    static ItemAPI api;

    @BeforeClass
    public static void boot() throws Exception {
        HostExample.boot();
        api = ItemAPI.instance;
    }

    /**
     * The expected stack must not be empty, so an empty result can't pass by matching an empty
     * expectation; item and count must then both match.
     */
    static void assertStack(ItemStack expected, ItemStack actual) {
        assertFalse(expected.func_190926_b());
        assertTrue(StackUtil.isStackEqual(expected, actual, false, false));
        assertEquals(expected.func_190916_E(), actual.func_190916_E());
    }

    @Test
    public void namesAndVariantsGiveTheModsStacksAndStates() {
        assertSame(api, ClassicItems.itemAPI);
        assertStack(Ic2Items.macerator, api.getItemStack("te", "macerator"));
        assertSame(Ic2States.macerator, api.getBlockState("te", "macerator"));
        // A null variant for te gives the plain machine stack.
        assertStack(Ic2Items.machine, api.getItemStack("te", null));
        assertEquals(2, api.getItemStack("nuclear", "depleted_dual_uranium").func_190916_E());
        // A te variant with no block state of its own gets the no-use state rather than null.
        assertSame(Ic2States.noUse, api.getBlockState("te", "kinetic_generator"));
    }

    @Test
    public void bareNamesKeepTheirCaseAndAMissDoesNotOverwrite() {
        assertStack(Ic2Items.automationUpgrade, api.getItemStack("invUpgrade", null));
        assertSame(Ic2Items.automationUpgrade.func_77973_b(), api.getItem("invUpgrade"));
        assertStack(Ic2Items.reactorRedstoneUraniumRodSingle, api.getItemStack("redstoneUranium_fuel_rod", null));
        assertStack(Ic2Items.filteredExportUpgrade, api.getItemStack("upgrade", "filtered_export"));
        // An unknown name, or a known name with an unknown variant, gives the no-use stack.
        assertStack(Ic2Items.noUse, api.getItemStack("noSuchThing", null));
        assertStack(Ic2Items.noUse, api.getItemStack("crushed", "copper"));
    }

    @Test
    public void lookupsHandOutCopies() {
        // Shrinking the returned stacks must leave later lookups at their full counts.
        api.getItemStack("te", "macerator").func_190918_g(1);
        api.getItemStack("invUpgrade", null).func_190918_g(1);
        assertStack(Ic2Items.macerator, api.getItemStack("te", "macerator"));
        assertStack(Ic2Items.automationUpgrade, api.getItemStack("invUpgrade", null));
    }
}
