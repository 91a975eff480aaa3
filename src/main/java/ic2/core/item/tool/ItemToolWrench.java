/*
 * Handles one wrench click on an ISpecialWrenchable block in three tiers, each tried only when the
 * one before does not apply: special action, turning, then removal. Wear is checked with
 * canTakeDamage before any change and applied with damageItem after it. The public hooks at the
 * end let subclasses change the wear check, the keep chance and what happens when a loss is
 * prevented.
 */
package ic2.core.item.tool;

import java.util.Arrays;
import java.util.List;

import ic2.api.classic.tile.ISpecialWrenchable;
import ic2.core.IC2;
import ic2.core.item.base.ItemIC2;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.misc.StackUtil;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * The wrench, on a block that takes it: the block's special action if it has one (1 wear), else a
 * turn to face the clicked side (the opposite side while sneaking, 1 wear), or, when it already
 * faces that way, picking it up (10 wear). A pick-up keeps the block item with the block's success
 * rate times getModifier, or always while canOverrideLossChance; otherwise the block item is
 * lost and a machine casing drops instead.
 */
public class ItemToolWrench extends ItemIC2 {

    public ItemToolWrench() {
        this.func_77625_d(1);
        this.func_77656_e(120);
        this.setTranslationKey(Ic2ItemLang.wrench);
    }

    @Override
    public List<Integer> getValidVariants() {
        return Arrays.asList(0);
    }

    @Override
    public int getTextureEntry(int meta) {
        return 42;
    }

    @Override
    public EnumActionResult onItemUseFirst(EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, EnumHand hand) {
        IBlockState state = world.func_180495_p(pos);
        // Other blocks, and any call while IC2.platform.isSimulating is false, return PASS so the
        // click is left unhandled here.
        if (!(state.func_177230_c() instanceof ISpecialWrenchable) || !IC2.platform.isSimulating()) return EnumActionResult.PASS;
        ISpecialWrenchable block = (ISpecialWrenchable) state.func_177230_c();
        ItemStack stack = player.func_184586_b(hand);
        Vec3d hit = new Vec3d(hitX, hitY, hitZ);
        if (block.hasSpecialAction(world, pos, side, player, hit)) {
            if (!this.canTakeDamage(stack, 1)) return EnumActionResult.FAIL;
            EnumActionResult result = block.onSpecialAction(world, pos, side, player, hit);
            // Wear is taken only when the block reports SUCCESS; any other result is returned as
            // it is.
            if (result == EnumActionResult.SUCCESS) this.damageItem(stack, 1, player);
            return result;
        }
        EnumFacing target = player.func_70093_af() ? side.func_176734_d() : side;
        if (block.getFacing(world, pos) != target) {
            // Because of short-circuit order, setFacing is not tried when the stack cannot take
            // the wear, and a refused turn costs no wear.
            if (!this.canTakeDamage(stack, 1) || !block.setFacing(world, pos, target, player)) return EnumActionResult.FAIL;
            this.damageItem(stack, 1, player);
            return EnumActionResult.SUCCESS;
        }
        if (!this.canTakeDamage(stack, 10) || !block.wrenchCanRemove(world, pos, player)) return EnumActionResult.FAIL;
        List<ItemStack> drops = block.getWrenchDrops(world, pos, state, world.func_175625_s(pos), player, 0);
        // For example, a success rate of 0.8 with modifier 1.0 keeps the item on 80% of rolls. A
        // product of 1 or more always keeps it, since nextDouble stays below 1.
        boolean keep = world.field_73012_v.nextDouble() < block.getWrenchSuccessRate(world, pos) * this.getModifier(stack);
        if (!keep && this.canOverrideLossChance(stack)) {
            keep = true;
            this.onLossPrevented(player, stack);
        }
        // Only the first drop is swapped for a copy of the machine stack. Any further drops are
        // kept, and an empty list stays empty.
        if (!keep && !drops.isEmpty()) drops.set(0, Ic2Items.machine.func_77946_l());
        // Drops are gathered before the block is removed and are spawned after it.
        world.func_175698_g(pos);
        for (ItemStack drop : drops) StackUtil.dropAsEntity(world, pos, drop);
        this.damageItem(stack, 10, player);
        return EnumActionResult.SUCCESS;
    }

    public boolean canOverrideLossChance(ItemStack stack) {
        return false;
    }

    public void onLossPrevented(EntityPlayer player, ItemStack stack) {
    }

    /**
     * This always returns true here, so the wear checks above never fail in this class.
     */
    public boolean canTakeDamage(ItemStack stack, int damage) {
        return true;
    }

    public void damageItem(ItemStack stack, int damage, EntityPlayer player) {
        stack.func_77972_a(damage, player);
    }

    public double getModifier(ItemStack stack) {
        return 1.0D;
    }
}
