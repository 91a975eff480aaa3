/*
 * Tests two platform services on a real server player: opening an IHasGui through launchGui, and
 * sending translated chat messages. The host world and the player are built once for the class.
 * Gui is a minimal IHasGui whose open flag decides hasGui, so a test can switch the GUI off
 * between two launchGui calls.
 */
package ic2.core.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import host.HostExample;
import ic2.core.IC2;
import ic2.core.inventory.base.IHasGui;
import ic2.core.inventory.container.ContainerIC2;
import ic2.core.platform.lang.components.special.DisplayLocaleComp;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.WorldServer;

public class PlatformTest {
    static WorldServer world;
    static EntityPlayerMP player;

    @BeforeClass
    public static void boot() throws Exception {
        HostExample.boot();
        world = HostExample.world;
        // The player is built on the host world but not added to the server's player list.
        player = new EntityPlayerMP(world.func_73046_m(), world, new GameProfile(UUID.randomUUID(), "Tester"), new PlayerInteractionManager(world));
    }

    @Test
    public void launchGuiOpensTheContainerOnlyWhenThereIsAGui() {
        // The container reports no GUI inventory slots and always lets the player interact with
        // it.
        ContainerIC2 container = new ContainerIC2() {
            @Override
            public int guiInventorySize() {
                return 0;
            }

            @Override
            public boolean func_75145_c(EntityPlayer player) {
                return true;
            }
        };
        Gui gui = new Gui(container);
        assertTrue(IC2.platform.launchGui(player, gui, EnumHand.MAIN_HAND));
        assertSame(container, player.field_71070_bA);
        // A successful launch opens this exact container under a nonzero window id.
        assertNotEquals(0, container.field_75152_c);
        // With hasGui now false and the screen closed, a second launch returns false, and the
        // player keeps the plain inventory container.
        gui.open = false;
        player.func_71053_j();
        assertFalse(IC2.platform.launchGui(player, gui, EnumHand.MAIN_HAND));
        assertSame(player.field_71069_bz, player.field_71070_bA);
    }

    @Test
    public void messagesAreTranslatedWithTheirArguments() {
        IC2.platform.messagePlayer(player, new DisplayLocaleComp("Needs %s crafts"), 5);
        IC2.platform.messagePlayer(player, TextFormatting.RED, new DisplayLocaleComp("Needs %s crafts"), 6);
        // Only the two newest received messages are checked, so messages sent earlier do not
        // matter.
        int count = player.receivedMessages.size();
        assertEquals("Needs 5 crafts", player.receivedMessages.get(count - 2).func_150254_d());
        // The colour form puts the RED code in front of the formatted text.
        assertEquals(TextFormatting.RED + "Needs 6 crafts", player.receivedMessages.get(count - 1).func_150254_d());
    }

    static class Gui implements IHasGui {
        final ContainerIC2 container;
        /**
         * hasGui returns this flag, which is true until a test clears it.
         */
        boolean open = true;

        Gui(ContainerIC2 container) {
            this.container = container;
        }

        @Override
        public ContainerIC2 getGuiContainer(EntityPlayer player) {
            return this.container;
        }

        @Override
        public Class<? extends GuiScreen> getGuiClass(EntityPlayer player) {
            return GuiScreen.class;
        }

        @Override
        public void onGuiClosed(EntityPlayer player) {
        }

        @Override
        public boolean canInteractWith(EntityPlayer player) {
            return true;
        }

        @Override
        public boolean hasGui(EntityPlayer player) {
            return this.open;
        }
    }
}
