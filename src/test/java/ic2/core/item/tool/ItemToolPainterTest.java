package ic2.core.item.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import host.HostExample;
import ic2.core.platform.player.PlayerHandler;
import ic2.core.platform.registry.Ic2Items;
import net.minecraft.block.Block;
import net.minecraft.block.BlockCauldron;
import net.minecraft.block.BlockColored;
import net.minecraft.block.material.Material;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class ItemToolPainterTest {
    static WorldServer world;

    @BeforeClass
    public static void boot() throws Exception {
        HostExample.boot();
        world = HostExample.world;
    }

    static EntityPlayerMP player(ItemStack held) {
        EntityPlayerMP player = new EntityPlayerMP(world.func_73046_m(), world, new GameProfile(UUID.randomUUID(), "Tester"), new PlayerInteractionManager(world));
        player.func_184611_a(EnumHand.MAIN_HAND, held);
        return player;
    }

    static EnumActionResult click(EntityPlayerMP player, BlockPos pos) {
        return player.field_71134_c.processRightClickBlock(player, world, player.func_184614_ca(), EnumHand.MAIN_HAND, pos, EnumFacing.UP, 0.5F, 1, 0.5F);
    }

    static EnumDyeColor color(BlockPos pos) {
        return world.func_180495_p(pos).func_177229_b(BlockColored.field_176581_a);
    }

    /** A block that recolours only itself: it reports success wherever it is asked. */
    static class SelfColoring extends Block {
        SelfColoring() {
            super(Material.field_151576_e);
        }

        @Override
        public boolean recolorBlock(World world, BlockPos pos, EnumFacing side, EnumDyeColor color) {
            return true;
        }
    }

    @Test
    public void painterRecoloursBlocksInItsRangeAndWears() {
        ItemStack painter = Ic2Items.orangePainter.func_77946_l();
        EntityPlayerMP player = player(painter);
        for (int x = 0; x < 3; x++) for (int z = 0; z < 3; z++) world.func_175656_a(new BlockPos(1100 + x, 64, z), Blocks.field_150325_L.func_176223_P());
        assertEquals(EnumActionResult.SUCCESS, click(player, new BlockPos(1100, 64, 0)));
        assertSame(EnumDyeColor.ORANGE, color(new BlockPos(1100, 64, 0)));
        assertSame(EnumDyeColor.WHITE, color(new BlockPos(1101, 64, 0)));
        assertEquals(1, painter.func_77952_i());
        assertEquals(EnumActionResult.PASS, click(player, new BlockPos(1100, 64, 0)));
        // Range 1 on the top face: the 3x3 around the clicked block, whatever the clicked block is.
        painter.func_77978_p().func_74774_a("Range", (byte) 1);
        world.func_175656_a(new BlockPos(1101, 64, 1), new SelfColoring().func_176223_P());
        assertEquals(EnumActionResult.SUCCESS, click(player, new BlockPos(1101, 64, 1)));
        assertSame(EnumDyeColor.ORANGE, color(new BlockPos(1102, 64, 2)));
        assertSame(EnumDyeColor.ORANGE, color(new BlockPos(1101, 64, 0)));
        assertEquals(9, painter.func_77952_i());
    }

    @Test
    public void wornOutPainterRefillsFromDyeOrBecomesEmpty() {
        ItemStack painter = Ic2Items.orangePainter.func_77946_l();
        painter.func_77964_b(31);
        EntityPlayerMP player = player(painter);
        player.field_71071_by.func_70299_a(5, new ItemStack(Items.field_151100_aR, 2, 14));
        PlayerHandler.getHandlerForPlayer(player).modeSwitchKeyDown = true;
        player.field_71134_c.processRightClick(player, world, painter, EnumHand.MAIN_HAND);
        PlayerHandler.getHandlerForPlayer(player).altKeyDown = true;
        player.field_71134_c.processRightClick(player, world, painter, EnumHand.MAIN_HAND);
        PlayerHandler.getHandlerForPlayer(player).modeSwitchKeyDown = false;
        assertTrue(painter.func_77978_p().func_74767_n("autoRefill"));
        assertEquals(1, painter.func_77978_p().func_74771_c("Range"));
        painter.func_77978_p().func_74774_a("Range", (byte) 0);
        world.func_175656_a(new BlockPos(1110, 64, 0), Blocks.field_150325_L.func_176223_P());
        click(player, new BlockPos(1110, 64, 0));
        assertSame(painter, player.func_184614_ca());
        assertEquals(0, painter.func_77952_i());
        assertEquals(1, player.field_71071_by.func_70301_a(5).func_190916_E());
        painter.func_77978_p().func_74757_a("autoRefill", false);
        painter.func_77964_b(31);
        world.func_175656_a(new BlockPos(1110, 64, 0), Blocks.field_150325_L.func_176223_P());
        click(player, new BlockPos(1110, 64, 0));
        assertTrue(player.func_184614_ca().func_77969_a(Ic2Items.painter));
    }

    @Test
    public void cauldronWashesAndSheepAreDyed() {
        BlockPos pos = new BlockPos(1120, 64, 0);
        world.func_175656_a(pos, Blocks.field_150383_bp.func_176223_P().func_177226_a(BlockCauldron.field_176591_a, 3));
        EntityPlayerMP player = player(Ic2Items.bluePainter.func_77946_l());
        assertEquals(EnumActionResult.SUCCESS, click(player, pos));
        assertTrue(player.func_184614_ca().func_77969_a(Ic2Items.painter));
        assertEquals(2, (int) world.func_180495_p(pos).func_177229_b(BlockCauldron.field_176591_a));
        ItemStack painter = Ic2Items.bluePainter.func_77946_l();
        EntitySheep sheep = new EntitySheep(world);
        assertTrue(painter.func_77973_b().func_111207_a(painter, player, sheep, EnumHand.MAIN_HAND));
        assertSame(EnumDyeColor.BLUE, sheep.func_175509_cj());
        assertFalse(painter.func_77973_b().func_111207_a(painter, player, sheep, EnumHand.MAIN_HAND));
        assertEquals(1, painter.func_77952_i());
    }
}
