/*
 * Drives a personal energy storage block through both the server and a client GUI. The owner
 * places it. A second player's right click opens nothing, while the owner's opens a container,
 * which a recording GUI subclass draws. The test then sets the stored energy and draws once to
 * read the charge bar width and the written numbers. Finally it clicks the GUI's first button
 * twice, leaving redstoneMode at 2, and checks two things: the tooltip only changes after the
 * GUI's update pass, and mode 2 offers energy only while the block is powered.
 */
package ic2.core.inventory.gui.components.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ic2.api.energy.EnergyNet;
import ic2.core.block.base.tile.TileEntityElectricBlock;
import ic2.core.block.personal.tile.TileEntityPersonalEnergyStorage;
import ic2.core.inventory.container.ContainerComponent;
import ic2.core.inventory.gui.GuiComponentContainer;
import ic2.core.inventory.gui.buttons.IconButton;
import ic2.core.platform.registry.Ic2Items;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.Test;

import com.mojang.authlib.GameProfile;

import host.HostExample;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

public class EnergyStorageCompTest {

    /** The GUI as the client draws it: what text it writes and how wide it draws the charge bar. */
    static class DrawnGui extends GuiComponentContainer {
        /**
         * Every string the GUI writes, in drawing order.
         */
        final List<String> text = new ArrayList<>();
        /**
         * Width of the last blit taken from texture row 14, or -1 if there has been none; the test
         * reads this as the charge bar width.
         */
        int bar = -1;

        DrawnGui(ContainerComponent<?> container) {
            super(container);
        }

        @Override
        public void drawString(String text, int x, int y, int color) {
            this.text.add(text);
        }

        @Override
        public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) {
            // Only blits whose source y is 14 are recorded. Nothing is actually drawn, for these
            // or any others.
            if (textureY == 14) this.bar = width;
        }
    }

    /**
     * Collects the tooltip lines of the GUI's first button, which must be an IconButton. A new
     * list each call lets two calls be compared.
     */
    static List<String> tips(DrawnGui gui) {
        List<String> tips = new ArrayList<>();
        gui.getCastedButton(0, IconButton.class).addToolTips(gui, 0, 0, tips);
        return tips;
    }

    @Test
    public void theOwnersGuiShowsTheChargeAndItsButtonStepsTheRedstoneMode() throws Exception {
        HostExample.boot();
        WorldServer world = HostExample.world;
        BlockPos pos = new BlockPos(14500, 64, 14500);
        // A block is set just below pos, so the right click below has a top face to place the
        // storage against at pos.
        world.func_175656_a(pos.func_177977_b(), Blocks.field_150348_b.func_176223_P());
        EntityPlayerMP owner = new EntityPlayerMP(world.func_73046_m(), world, new GameProfile(UUID.randomUUID(), "Owner"), new PlayerInteractionManager(world));
        EntityPlayerMP other = new EntityPlayerMP(world.func_73046_m(), world, new GameProfile(UUID.randomUUID(), "Other"), new PlayerInteractionManager(world));
        owner.func_184611_a(EnumHand.MAIN_HAND, Ic2Items.personalEnergyStorageMFE.func_77946_l());
        // Right-clicking the UP face of the block below with the storage item places it at pos.
        // The world tick runs before the energy net lookup below.
        owner.field_71134_c.processRightClickBlock(owner, world, owner.func_184614_ca(), EnumHand.MAIN_HAND, pos.func_177977_b(), EnumFacing.UP, 0.5F, 1, 0.5F);
        world.tick();
        TileEntityElectricBlock storage = ((TileEntityPersonalEnergyStorage) world.func_175625_s(pos)).storage;
        assertSame(storage, EnergyNet.instance.getTile(world, pos));

        other.field_71134_c.processRightClickBlock(other, world, other.func_184614_ca(), EnumHand.MAIN_HAND, pos, EnumFacing.UP, 0.5F, 1, 0.5F);
        // Both container fields of the other player are still the same object, so their right
        // click opened no container.
        assertSame(other.field_71069_bz, other.field_71070_bA);
        owner.field_71134_c.processRightClickBlock(owner, world, owner.func_184614_ca(), EnumHand.MAIN_HAND, pos, EnumFacing.UP, 0.5F, 1, 0.5F);
        DrawnGui gui = new DrawnGui((ContainerComponent<?>) owner.field_71070_bA);
        // Initialises the GUI against the client instance and a 427 by 240 screen before anything
        // is drawn.
        gui.func_146280_a(Minecraft.func_71410_x(), 427, 240);
        EnergyStorageComp comp = (EnergyStorageComp) ((ContainerComponent<?>) owner.field_71070_bA).getComponents().get(0);

        // With 300000 of 600000 stored, one draw gives a bar 12 wide and writes the two numbers as
        // separate strings. The storage offers 128 EU in the mode it starts in.
        storage.energy = 300000;
        gui.func_73863_a(0, 0, 0);
        assertEquals(12, gui.bar);
        assertTrue(gui.text.containsAll(Arrays.asList("300000", "/600000")));
        assertEquals(128, storage.getOfferedEnergy(), 0);

        List<String> before = tips(gui);
        // A client player with the owner's profile is set only for the two clicks, then cleared
        // again.
        Minecraft.func_71410_x().field_71439_g = new EntityPlayerSP(world, owner.func_146103_bH());
        gui.clickButton(gui.getButton(0));
        gui.clickButton(gui.getButton(0));
        Minecraft.func_71410_x().field_71439_g = null;
        assertEquals(2, storage.redstoneMode);
        // Right after the clicks the tooltip still reads as before. Only the update pass below
        // brings it in line with the new mode.
        assertEquals(before, tips(gui));
        gui.func_73876_c();
        assertEquals(Arrays.asList(storage.getRedstoneMode().getLocalized()), tips(gui));
        assertNotEquals(before, tips(gui));
        // Mode 2 sends EU only while the block is powered.
        assertEquals(0, storage.getOfferedEnergy(), 0);
        // Placing this block above pos powers the storage, so mode 2 offers 128 again.
        world.func_175656_a(pos.func_177984_a(), Blocks.field_150451_bX.func_176223_P());
        assertEquals(128, storage.getOfferedEnergy(), 0);
    }
}
