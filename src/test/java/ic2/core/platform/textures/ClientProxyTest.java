/*
 * Runs on a booted client host. It checks that switching the game language and reloading resources
 * re-translates the locale components, and that the steam fluid's still texture is on the block
 * atlas. It also checks that launchGui builds a machine's GUI only when called on the client.
 */
package ic2.core.platform.textures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import host.HostExample;
import ic2.core.IC2;
import ic2.core.fluid.IC2Fluid;
import ic2.core.inventory.base.IHasGui;
import ic2.core.inventory.gui.custom.MachineGui;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2Lang;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.FakePlayerFactory;

public class ClientProxyTest {
    @BeforeClass
    public static void boot() throws Exception {
        HostExample.bootClient();
    }

    @Test
    public void aLanguageChangeReTranslatesTheLocaleComponents() {
        try {
            // The finally block sets en_us back and reloads, so a failed assertion can't leave
            // later tests in German.
            I18n.setLanguage("de_de");
            Minecraft.func_71410_x().func_110436_a();
            assertEquals("Ja", Ic2Lang.yes.getLocalized());
        } finally {
            I18n.setLanguage("en_us");
            Minecraft.func_71410_x().func_110436_a();
        }
        assertEquals("miscInfo.yes.name", Ic2Lang.yes.getLocalized());
    }

    @Test
    public void theSteamSpriteIsOnTheBlockAtlas() {
        String still = ((IC2Fluid) IC2Fluid.getFluid("steam")).getStill().toString();
        // The sprite fetched for the still texture must carry that same name.
        assertEquals(still, Minecraft.func_71410_x().func_147117_R().func_110572_b(still).func_94215_i());
    }

    @Test
    public void launchGuiBuildsTheTilesGuiOnTheClientOnly() throws Exception {
        BlockPos pos = new BlockPos(-4000, 64, -4000);
        Block block = Block.func_149634_a(Ic2Items.macerator.func_77973_b());
        // Placing the macerator's block with the item's meta creates its tile, which is cast to
        // IHasGui for launchGui.
        HostExample.world.func_175656_a(pos, block.func_176203_a(Ic2Items.macerator.func_77960_j()));
        IHasGui tile = (IHasGui) HostExample.world.func_175625_s(pos);
        FakePlayer player = FakePlayerFactory.getMinecraft(HostExample.world);
        // currentGui is cleared first so the checks below see only what these two launches set.
        IC2.platform.currentGui = null;
        assertTrue(IC2.platform.launchGui(player, tile, EnumHand.MAIN_HAND));
        // On the server side launchGui still reports success but builds no GUI.
        assertNull(IC2.platform.currentGui);
        // onClient runs the same call as the client, where the macerator GUI is built and stored.
        assertTrue(HostExample.onClient(() -> IC2.platform.launchGui(player, tile, EnumHand.MAIN_HAND)));
        assertTrue(IC2.platform.currentGui instanceof MachineGui.MaceratorGui);
    }
}
