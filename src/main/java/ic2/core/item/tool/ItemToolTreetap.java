/*
 * Tap tool with two uses. On a horizontal side of a barrel, an unused tap is given up to mark that
 * side as the barrel's tap side. On rubber wood, the logic side runs attemptExtract and charges
 * one durability for each SUCCESS. The other side only plays the tap sound when the clicked face
 * holds resin. attemptExtract harvests a collectable resin spot, or rolls chances on an exhausted
 * one. Resin goes into a supplied list or is spawned in the world by ejectResin.
 */
package ic2.core.item.tool;

import ic2.api.classic.audio.PositionSpec;
import ic2.core.IC2;
import ic2.core.block.misc.tile.TileEntityBarrel;
import ic2.core.block.resources.BlockRubberWood;
import ic2.core.item.base.ItemIC2;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2Sounds;
import ic2.core.platform.registry.Ic2States;
import ic2.core.util.misc.StackUtil;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemToolTreetap extends ItemIC2 {
    public ItemToolTreetap() {
        super();
        this.func_77625_d(1);
        // Sixteen successful extractions wear the tap out.
        this.func_77656_e(16);
        this.setTranslationKey(Ic2ItemLang.treeTap);
    }

    @Override
    public List<Integer> getValidVariants() {
        return Arrays.asList(0);
    }

    @Override
    public int getTextureEntry(int meta) {
        return 55;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        return ActionResult.newResult(EnumActionResult.SUCCESS, playerIn.func_184586_b(handIn));
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        ItemStack stack = player.func_184586_b(hand);
        IBlockState state = worldIn.func_180495_p(pos);
        if (state.func_177230_c() == Ic2States.barrel.func_177230_c()) {
            // Only a side with a horizontal index qualifies, so the top and bottom return -1 and
            // are refused. Only a tap with no damage can be fitted.
            if (facing.func_176736_b() != -1 && stack.func_77952_i() <= 0) {
                TileEntity tile = worldIn.func_175625_s(pos);
                if (!(tile instanceof TileEntityBarrel)) {
                    return EnumActionResult.PASS;
                } else {
                    TileEntityBarrel barrel = (TileEntityBarrel) tile;
                    // A barrel that already has a tap side keeps it.
                    if (barrel.treeTabSide != -1) {
                        return EnumActionResult.PASS;
                    } else if (IC2.platform.isRendering()) {
                        return EnumActionResult.PASS;

                    } else {
                        // The barrel stores the horizontal index of the clicked face as its tap
                        // side.
                        barrel.treeTabSide = facing.func_176736_b();
                        barrel.updateBlock();
                        IC2.achievements.issueStat(player, "beersBrewed", barrel.getStoredAmount());
                        // Players in creative mode keep the tap.
                        if (!player.field_71075_bZ.field_75098_d) {
                            stack.func_190918_g(1);
                        }
                        return EnumActionResult.SUCCESS;
                    }
                }
            } else {
                return EnumActionResult.PASS;
            }
        } else if (state.func_177230_c() == Ic2States.rubberWood.func_177230_c()) {
            boolean server = IC2.platform.isSimulating();
            // Every SUCCESS from attemptExtract costs one durability, including the exhausted-spot
            // attempts that yield nothing.
            if (server && attemptExtract(stack, player, worldIn, pos, facing, null) == EnumActionResult.SUCCESS) {
                stack.func_77972_a(1, player);
                return EnumActionResult.SUCCESS;
            } else if (!server && state.func_177229_b(BlockRubberWood.resin)) {
                if (state.func_177229_b(BlockRubberWood.resinFacing) == facing) {
                    IC2.audioManager.playOnce(player, PositionSpec.Hand, new ResourceLocation("ic2", "sounds/Tools/Treetap.ogg"), true, IC2.audioManager.defaultVolume);
                    return EnumActionResult.SUCCESS;
                }
            }
        }
        return EnumActionResult.PASS;
    }

    /**
     * Returns PASS unless the block has resin facing the given side. A null items list means resin
     * is dropped into the world instead of being collected.
     */
    public static EnumActionResult attemptExtract(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, List<ItemStack> items) {
        IBlockState state = world.func_180495_p(pos);

        if (state.func_177229_b(BlockRubberWood.resin) && state.func_177229_b(BlockRubberWood.resinFacing) == side) {
            // World changes happen only when simulating; the sound only plays on the other side
            // and needs a player.
            boolean simulate = IC2.platform.isSimulating();
            if (state.func_177229_b(BlockRubberWood.collectable)) {
                if (simulate) {
                    world.func_175656_a(pos, state.func_177226_a(BlockRubberWood.collectable, false));
                    if (items != null) {
                        // Yields 1 to 3 resin plus the fortune bonus; with fortune level 3 the
                        // total ranges from 1 to 6.
                        items.add(StackUtil.copyWithSize(Ic2Items.stickyResin.func_77946_l(), 1 + world.field_73012_v.nextInt(3) + getFortuneBonus(stack)));

                    } else {
                        ItemToolTreetap.ejectResin(world, pos, side, world.field_73012_v.nextInt(3) + 1 + getFortuneBonus(stack));
                    }
                    // Schedules an update of this block 100 ticks later.
                    world.func_175684_a(pos, state.func_177230_c(), 100);
                    IC2.network.get(simulate).announceBlockUpdate(world, pos);
                }
                if (!simulate && player != null) {
                    IC2.audioManager.playOnce(player, PositionSpec.Hand, Ic2Sounds.treeTapUse, true, IC2.audioManager.defaultVolume);
                }
                return EnumActionResult.SUCCESS;
            } else {
                // Two independent 1-in-5 rolls: the first clears the spot's resin and resets its
                // facing to NORTH, the second gives one resin plus the fortune bonus, and both can
                // happen in one call.
                if (world.field_73012_v.nextInt(5) == 0 && simulate) {
                    world.func_175656_a(pos, state.func_177226_a(BlockRubberWood.resin, false).func_177226_a(BlockRubberWood.resinFacing, EnumFacing.NORTH));
                    IC2.network.get(simulate).announceBlockUpdate(world, pos);
                }
                if (world.field_73012_v.nextInt(5) == 0) {
                    if (simulate) {
                        if (items != null) {
                            items.add(StackUtil.copyWithSize(Ic2Items.stickyResin.func_77946_l(), 1 + getFortuneBonus(stack)));
                        } else {
                            ejectResin(world, pos, side, 1 + getFortuneBonus(stack));
                        }
                    }
                    return EnumActionResult.SUCCESS;

                } else {
                    return EnumActionResult.SUCCESS;
                }
            }
        }

        return EnumActionResult.PASS;
    }

    public static void ejectResin(World world, BlockPos pos, EnumFacing side, int quantity) {
        // The drop point sits at mid-height, 0.3 blocks out from the block centre toward the
        // tapped side.
        double ejectX = pos.func_177958_n() + 0.5D + 0.3D * side.func_82601_c();
        double ejectY = pos.func_177956_o() + 0.5D;
        double ejectZ = pos.func_177952_p() + 0.5D + 0.3D * side.func_82599_e();

        // Each unit of resin spawns as its own single-item entity.
        for (int i = 0; i < quantity; i++) {
            EntityItem entityitem = new EntityItem(world, ejectX, ejectY, ejectZ, Ic2Items.stickyResin.func_77946_l());
            entityitem.func_174869_p();
            world.func_72838_d(entityitem);
        }
    }

    public static int getFortuneBonus(ItemStack item) {
        // The bonus is uniform from 0 to the fortune level, drawn from the item's shared random;
        // level 2 gives 0, 1 or 2.
        int level = EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, item);
        if (level <= 0) {
            return 0;
        } else {
            return field_77697_d.nextInt(level + 1);
        }
    }
}
