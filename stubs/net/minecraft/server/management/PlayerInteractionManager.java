// Stand-in for the game's net.minecraft.server.management.PlayerInteractionManager (host): what happens when a player
// right-clicks a block or the air with a hand, left-clicks a block, or breaks a block. These are the host's routines the
// tests drive; they call the blocks' and items' hooks in the game's order.
package net.minecraft.server.management;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class PlayerInteractionManager {
    public World field_73092_a;
    public EntityPlayerMP field_73090_b;

    public PlayerInteractionManager(World world) {
        this.field_73092_a = world;
    }

    private static boolean isCreative(EntityPlayer player) {
        return player.field_71075_bZ.field_75098_d;
    }

    /**
     * A right click on a block face: first the held item's onItemUseFirst; then, unless the player sneaks with items
     * that do not let sneaking through, the block's onBlockActivated; if that does nothing, the held item's onItemUse.
     * In creative mode the stack keeps its count and meta.
     */
    public EnumActionResult processRightClickBlock(EntityPlayer player, World world, ItemStack stack, EnumHand hand, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (!stack.func_190926_b()) {
            EnumActionResult first = stack.func_77973_b().onItemUseFirst(player, world, pos, facing, hitX, hitY, hitZ, hand);
            if (first != EnumActionResult.PASS) return first;
        }
        ItemStack main = player.func_184614_ca();
        ItemStack off = player.func_184592_cb();
        boolean bypass = (main.func_190926_b() || main.func_77973_b().doesSneakBypassUse(main, world, pos, player))
                && (off.func_190926_b() || off.func_77973_b().doesSneakBypassUse(off, world, pos, player));
        if (!player.func_70093_af() || bypass) {
            IBlockState state = world.func_180495_p(pos);
            if (state.func_177230_c().func_180639_a(world, pos, state, player, hand, facing, hitX, hitY, hitZ)) return EnumActionResult.SUCCESS;
        }
        if (stack.func_190926_b()) return EnumActionResult.PASS;
        int meta = stack.func_77960_j();
        int count = stack.func_190916_E();
        EnumActionResult result = ForgeHooks.onPlaceItemIntoWorld(stack, player, world, pos, facing, hitX, hitY, hitZ, hand);
        if (isCreative(player)) {
            stack.func_77964_b(meta);
            stack.func_190920_e(count);
        }
        return result;
    }

    /** A right click into the air: the held item's onItemRightClick; the stack it hands back goes into the hand. */
    public EnumActionResult processRightClick(EntityPlayer player, World world, ItemStack stack, EnumHand hand) {
        if (stack.func_190926_b()) return EnumActionResult.PASS;
        int count = stack.func_190916_E();
        int meta = stack.func_77960_j();
        ActionResult<ItemStack> result = stack.func_77973_b().func_77659_a(world, player, hand);
        ItemStack returned = result.func_188398_b();
        if (returned == stack && returned.func_190916_E() == count && returned.func_77960_j() == meta) return result.func_188397_a();
        if (returned != null && !returned.func_190926_b()) {
            if (isCreative(player)) {
                returned.func_190920_e(count);
                if (returned.func_77984_f()) returned.func_77964_b(meta);
            }
            player.func_184611_a(hand, returned);
        } else {
            player.func_184611_a(hand, ItemStack.field_190927_a);
        }
        return result.func_188397_a();
    }

    /**
     * A left click on a block (the player in field_73090_b): the block's onBlockClicked; a creative player, or one who
     * breaks the block in one hit, breaks it at once.
     */
    public void onBlockClicked(BlockPos pos, EnumFacing side) {
        EntityPlayerMP player = field_73090_b;
        if (isCreative(player)) {
            tryHarvestBlock(pos);
            return;
        }
        IBlockState state = field_73092_a.func_180495_p(pos);
        if (state.func_185904_a() == Material.field_151579_a) return;
        state.func_177230_c().func_180649_a(field_73092_a, pos, player);
        state = field_73092_a.func_180495_p(pos);
        if (state.func_185904_a() != Material.field_151579_a && state.func_185903_a(player, field_73092_a, pos) >= 1.0F) tryHarvestBlock(pos);
    }

    /**
     * The player in field_73090_b breaks the block: the break event (cancelable), the held item's onBlockStartBreak,
     * then the block's removedByPlayer; outside creative mode the held item's onBlockDestroyed, and, when the player can
     * harvest it, the block's harvestBlock, which drops its items into the world as item entities.
     */
    public boolean tryHarvestBlock(BlockPos pos) {
        EntityPlayerMP player = field_73090_b;
        World world = field_73092_a;
        IBlockState state = world.func_180495_p(pos);
        if (state.func_185904_a() == Material.field_151579_a) return false;
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, pos, state, player))) return false;
        TileEntity tile = world.func_175625_s(pos);
        Block block = state.func_177230_c();
        ItemStack stack = player.func_184614_ca();
        if (!stack.func_190926_b() && stack.func_77973_b().onBlockStartBreak(stack, pos, player)) return false;
        if (isCreative(player)) return removeBlock(player, pos, false);
        ItemStack copy = stack.func_190926_b() ? ItemStack.field_190927_a : stack.func_77946_l();
        boolean canHarvest = block.canHarvestBlock(world, pos, player);
        if (!stack.func_190926_b()) {
            stack.func_77973_b().func_179218_a(stack, world, state, pos, player);
            if (stack.func_190926_b()) player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        }
        boolean removed = removeBlock(player, pos, canHarvest);
        if (removed && canHarvest) block.func_180657_a(world, player, pos, state, tile, copy);
        return removed;
    }

    private boolean removeBlock(EntityPlayer player, BlockPos pos, boolean canHarvest) {
        IBlockState state = field_73092_a.func_180495_p(pos);
        boolean removed = state.func_177230_c().removedByPlayer(state, field_73092_a, pos, player, canHarvest);
        if (removed) state.func_177230_c().func_176206_d(field_73092_a, pos, state);
        return removed;
    }
}
