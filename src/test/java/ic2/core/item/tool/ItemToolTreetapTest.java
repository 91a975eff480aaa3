package ic2.core.item.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import host.HostExample;
import ic2.core.block.misc.tile.TileEntityBarrel;
import ic2.core.block.resources.BlockRubberWood;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

public class ItemToolTreetapTest {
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

    static EnumActionResult click(EntityPlayerMP player, BlockPos pos, EnumFacing side) {
        return player.field_71134_c.processRightClickBlock(player, world, player.func_184614_ca(), EnumHand.MAIN_HAND, pos, side, 0.5F, 0.5F, 0.5F);
    }

    @Test
    public void treetapTakesResinFromAResinSpotWhichRefills() {
        BlockPos pos = new BlockPos(300, 64, 0);
        world.func_175656_a(pos, Ic2States.rubberWood.func_177226_a(BlockRubberWood.resin, true).func_177226_a(BlockRubberWood.resinFacing, EnumFacing.EAST).func_177226_a(BlockRubberWood.collectable, true));
        EntityPlayerMP player = player(Ic2Items.treeTap.func_77946_l());
        assertEquals(EnumActionResult.PASS, click(player, pos, EnumFacing.NORTH));
        assertEquals(EnumActionResult.SUCCESS, click(player, pos, EnumFacing.EAST));
        assertEquals(1, player.func_184614_ca().func_77952_i());
        int resin = 0;
        for (Object entity : world.field_72996_f) {
            if (entity instanceof EntityItem && ((EntityItem) entity).func_92059_d().func_77969_a(Ic2Items.stickyResin) && ((EntityItem) entity).field_70165_t > 300.7) resin += ((EntityItem) entity).func_92059_d().func_190916_E();
        }
        assertTrue(resin >= 1 && resin <= 3);
        assertFalse(world.func_180495_p(pos).func_177229_b(BlockRubberWood.collectable));
        for (int i = 0; i < 100; i++) world.tick();
        assertTrue(world.func_180495_p(pos).func_177229_b(BlockRubberWood.collectable));
    }

    @Test
    public void treetapGoesIntoABarrelSideOnce() {
        BlockPos pos = new BlockPos(310, 64, 0);
        world.func_175656_a(pos, Ic2States.barrel);
        TileEntityBarrel barrel = (TileEntityBarrel) world.func_175625_s(pos);
        barrel.loadFromStack(new ItemStack(Ic2Items.barrel.func_77973_b(), 1, 1 | 20 << 2));
        assertEquals(20, barrel.getStoredAmount());
        EntityPlayerMP player = player(Ic2Items.treeTap.func_77946_l());
        assertEquals(EnumActionResult.PASS, click(player, pos, EnumFacing.UP));
        assertEquals(EnumActionResult.SUCCESS, click(player, pos, EnumFacing.SOUTH));
        assertEquals(EnumFacing.SOUTH.func_176736_b(), barrel.treeTabSide);
        assertTrue(player.func_184614_ca().func_190926_b());
        player.func_184611_a(EnumHand.MAIN_HAND, Ic2Items.treeTap.func_77946_l());
        assertEquals(EnumActionResult.PASS, click(player, pos, EnumFacing.WEST));
    }
}
