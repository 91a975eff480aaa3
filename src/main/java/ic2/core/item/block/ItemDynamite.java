/*
 * Two dynamite variants share one item: damage 0 is plain and damage 1 is sticky, stacking to 16.
 * Using plain dynamite on a block places a dynamite block against the clicked face. Sticky
 * dynamite gets PASS from that path instead, so it is only ever thrown. Throwing spawns an
 * EntityDynamite on the simulating side, marked sticky for damage 1. The other side only plays the
 * throw sound.
 */
package ic2.core.item.block;

import ic2.core.IC2;
import ic2.core.entity.explosion.EntityDynamite;
import ic2.core.item.base.ItemIC2;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.platform.registry.Ic2States;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.IBootable;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemDynamite extends ItemIC2 implements IBootable {

    public ItemDynamite() {
        this.func_77625_d(16);
        this.func_77627_a(true);
        this.setTranslationKey(Ic2ItemLang.dynamiteItem);
    }

    @Override
    public List<Integer> getValidVariants() {
        return Arrays.asList(0, 1);
    }

    @Override
    public int getTextureEntry(int meta) {
        // Gives entry 22 for plain dynamite and 23 for sticky.
        return 22 + meta;
    }

    @Override
    public void onLoad() {
        Ic2Items.dynamite = new ItemStack(this, 1, 0);
        Ic2Items.stickyDynamite = new ItemStack(this, 1, 1);
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        ItemStack stack = player.func_184586_b(hand);
        // Sticky dynamite is never placed as a block.
        if (stack.func_77960_j() == 1) {
            return EnumActionResult.PASS;
        }
        pos = pos.func_177972_a(facing);
        Block block = Ic2States.dynamite.func_177230_c();
        // The space next to the clicked face must be air, and the dynamite block must accept that
        // spot.
        if (worldIn.func_175623_d(pos) && block.func_176196_c(worldIn, pos)) {
            // The meta argument 2 is passed as given to getStateForPlacement.
            worldIn.func_175656_a(pos, block.getStateForPlacement(worldIn, pos, facing, hitX, hitY, hitZ, 2, player, hand));
            if (!player.field_71075_bZ.field_75098_d) {
                stack.func_190918_g(1);
            }
            return EnumActionResult.SUCCESS;
        }
        return EnumActionResult.PASS;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack stack = playerIn.func_184586_b(handIn);
        // Only the simulating side spawns the entity and uses up the item. The entity's render
        // stack is a one-item copy, so later changes to the held stack do not affect it.
        if (IC2.platform.isSimulating()) {
            EntityDynamite dynamite = new EntityDynamite(worldIn, playerIn);
            dynamite.setSticky(stack.func_77960_j() == 1);
            dynamite.setRenderer(StackUtil.copyWithSize(stack, 1));
            worldIn.func_72838_d(dynamite);
            if (!playerIn.field_71075_bZ.field_75098_d) {
                stack.func_190918_g(1);
            }
        } else {
            // Pitch is 0.4 divided by a random value in [0.8, 1.2), so it falls between about 0.33
            // and 0.5.
            worldIn.func_184148_a((EntityPlayer) null, playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, SoundEvents.field_187737_v, SoundCategory.NEUTRAL, 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));
        }
        // Reports SUCCESS on both sides and returns the same stack object, shrunk or not.
        return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
    }

    @Override
    public LocaleComp getLangComponent(ItemStack stack) {
        switch (stack.func_77960_j()) {
            case 0:
                return Ic2ItemLang.dynamite;
            case 1:
                return Ic2ItemLang.dynamiteSticky;
            default:
                return super.getLangComponent(stack);
        }
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (!this.func_194125_a(tab)) {
            return;
        }
        // Both variants are added in order, plain first and then sticky.
        items.add(new ItemStack(this, 1, 0));
        items.add(new ItemStack(this, 1, 1));
    }

}
