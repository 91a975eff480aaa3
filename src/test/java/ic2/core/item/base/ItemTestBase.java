/*
 * Holds the server world that HostExample.boot provides, along with helpers the item tests
 * combine. The helpers make a player holding a stack, right-click a block face or the air with the
 * main hand, charge an electric item, set a block and tick the world. boot must run before any
 * helper is called, because every helper reads world.
 */
package ic2.core.item.base;

import java.util.UUID;

import org.junit.BeforeClass;

import com.mojang.authlib.GameProfile;

import host.HostExample;
import ic2.api.item.ElectricItem;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

/** The started mod, its server world, and a player's hands for the item tests. */
public abstract class ItemTestBase {
    protected static WorldServer world;

    @BeforeClass
    public static void boot() throws Exception {
        HostExample.boot();
        world = HostExample.world;
    }

    protected static EntityPlayerMP player(ItemStack held) {
        // Each call makes a new player with a random id, so tests never share hand or inventory
        // state through this helper.
        EntityPlayerMP player = new EntityPlayerMP(world.func_73046_m(), world, new GameProfile(UUID.randomUUID(), "Tester"), new PlayerInteractionManager(world));
        player.func_184611_a(EnumHand.MAIN_HAND, held);
        return player;
    }

    /** A right click on a face of the block with the main hand. */
    protected static EnumActionResult click(EntityPlayer player, BlockPos pos, EnumFacing side) {
        // The hit point is fixed at the top centre of the block whatever side is clicked, and each
        // click gets its own interaction manager.
        return new PlayerInteractionManager(world).processRightClickBlock(player, world, player.func_184614_ca(), EnumHand.MAIN_HAND, pos, side, 0.5F, 1, 0.5F);
    }

    /** A right click into the air with the main hand. */
    protected static EnumActionResult use(EntityPlayer player) {
        return new PlayerInteractionManager(world).processRightClick(player, world, player.func_184614_ca(), EnumHand.MAIN_HAND);
    }

    protected static ItemStack charged(ItemStack stack, double charge) {
        // A tier of Integer.MAX_VALUE passes any tier check, and the first true lifts the transfer
        // limit, so the stack takes the full amount up to its capacity. The false makes the charge
        // real, not simulated.
        ElectricItem.manager.charge(stack, charge, Integer.MAX_VALUE, true, false);
        return stack;
    }

    protected static void set(BlockPos pos, IBlockState state) {
        world.func_175656_a(pos, state);
    }

    protected static void tick(int ticks) {
        // A count of zero or less runs no ticks.
        for (int i = 0; i < ticks; i++) world.tick();
    }
}
