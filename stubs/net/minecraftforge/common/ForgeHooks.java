// Stand-in for Forge's net.minecraftforge.common.ForgeHooks (host): harvest checks, block breaking strength and using an
// item on a block; the crafting player is not kept, as nothing here reads it.
package net.minecraftforge.common;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class ForgeHooks {
    public static void setCraftingPlayer(EntityPlayer player) {
    }

    /**
     * Whether the player gets the block's drops: always when the material needs no tool; otherwise the held item must
     * be of the block's harvest tool at its level or above, or (no tool named) able to harvest it by itself.
     */
    public static boolean canHarvestBlock(Block block, EntityPlayer player, IBlockAccess world, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        if (state.func_177230_c() == block) state = block.func_176221_a(state, world, pos);
        if (state.func_185904_a().func_76229_l()) return true;
        ItemStack stack = player.func_184614_ca();
        if (stack.func_190926_b()) return false;
        String tool = block.getHarvestTool(state);
        if (tool == null) return stack.func_150998_b(state);
        int level = stack.func_77973_b().getHarvestLevel(stack, tool, player, state);
        if (level < 0) return stack.func_150998_b(state);
        return level >= block.getHarvestLevel(state);
    }

    /** The share of the block broken per tick by the player. */
    public static float blockStrength(IBlockState state, EntityPlayer player, World world, BlockPos pos) {
        float hardness = state.func_185887_b(world, pos);
        if (hardness < 0.0F) return 0.0F;
        if (!canHarvestBlock(state.func_177230_c(), player, world, pos)) return player.getDigSpeed(state, pos) / hardness / 100.0F;
        return player.getDigSpeed(state, pos) / hardness / 30.0F;
    }

    /** Uses the held stack on the block (the item's onItemUse). */
    public static EnumActionResult onPlaceItemIntoWorld(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, EnumHand hand) {
        return stack.func_77973_b().func_180614_a(player, world, pos, hand, side, hitX, hitY, hitZ);
    }
}
