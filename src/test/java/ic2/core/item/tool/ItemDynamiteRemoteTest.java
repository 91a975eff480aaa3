package ic2.core.item.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import host.HostExample;
import ic2.core.block.misc.BlockExplosive;
import ic2.core.entity.explosion.EntityDynamite;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

public class ItemDynamiteRemoteTest {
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

    /** A right click in the air, as the client sends after a block click it did not handle. */
    static EnumActionResult use(EntityPlayerMP player) {
        return player.field_71134_c.processRightClick(player, world, player.func_184614_ca(), EnumHand.MAIN_HAND);
    }

    static BlockPos placeDynamite(int x) {
        BlockPos ground = new BlockPos(x, 60, 0);
        world.func_175656_a(ground, Blocks.field_150348_b.func_176223_P());
        EntityPlayerMP player = player(Ic2Items.dynamite.func_77946_l());
        assertEquals(EnumActionResult.SUCCESS, click(player, ground));
        assertTrue(player.func_184614_ca().func_190926_b());
        return ground.func_177984_a();
    }

    static int type(BlockPos pos) {
        return world.func_180495_p(pos).func_177229_b(BlockExplosive.types);
    }

    @Test
    public void remoteLinksUnlinksAndDetonates() {
        BlockPos first = placeDynamite(100), second = placeDynamite(110);
        assertEquals(2, type(first));
        EntityPlayerMP player = player(Ic2Items.dynamiteRemote.func_77946_l());
        assertEquals(EnumActionResult.SUCCESS, click(player, first));
        use(player);
        click(player, second);
        use(player);
        assertEquals(3, type(first));
        assertEquals(2, player.func_184614_ca().func_77952_i());
        // Another remote cannot unlink it.
        EntityPlayerMP other = player(Ic2Items.dynamiteRemote.func_77946_l());
        assertEquals(EnumActionResult.FAIL, click(other, first));
        // Unlinking the second, with the client's follow-up click, leaves the first linked.
        click(player, second);
        use(player);
        assertEquals(2, type(second));
        assertEquals(3, type(first));
        assertEquals(1, player.func_184614_ca().func_77952_i());
        assertEquals(EnumActionResult.SUCCESS, use(player));
        assertFalse(world.func_180495_p(first).func_177230_c() instanceof BlockExplosive);
        assertEquals(0, player.func_184614_ca().func_77952_i());
        for (int i = 0; i < 10; i++) world.tick();
        assertTrue(world.func_175623_d(first.func_177977_b()));
        assertEquals(2, type(second));
    }

    @Test
    public void thrownStickyDynamiteSticksAndExplodes() {
        EntityPlayerMP player = player(Ic2Items.stickyDynamite.func_77946_l());
        player.func_70080_a(200.5, 61, 0.5, 0, 90);
        world.func_175656_a(new BlockPos(200, 59, 0), Blocks.field_150348_b.func_176223_P());
        assertEquals(EnumActionResult.PASS, click(player, new BlockPos(200, 59, 0)));
        use(player);
        assertTrue(player.func_184614_ca().func_190926_b());
        EntityDynamite dynamite = (EntityDynamite) world.field_72996_f.stream().filter(e -> e instanceof EntityDynamite && ((EntityDynamite) e).sticky).findFirst().get();
        for (int i = 0; i < 5; i++) world.tick();
        assertTrue(dynamite.stuck);
        for (int i = 0; i < 100; i++) world.tick();
        assertTrue(dynamite.field_70128_L);
        assertTrue(world.func_175623_d(new BlockPos(200, 59, 0)));
    }
}
