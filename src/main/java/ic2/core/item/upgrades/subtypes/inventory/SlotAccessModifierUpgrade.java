/*
 * The work happens in this order: onBlockClick copies a machine's slot rules into the stack's NBT,
 * onRightClick edits them, and onInstalling writes the edited rules into a handler. The arrays
 * store AccessRule ordinals, so their values depend on the enum's declaration order. A handler
 * whose inventory ID differs from the stored one gets no changes.
 */
package ic2.core.item.upgrades.subtypes.inventory;

import ic2.core.IC2;
import ic2.core.RotationList;
import ic2.core.inventory.management.AccessRule;
import ic2.core.inventory.management.IHasHandler;
import ic2.core.inventory.management.InventoryHandler;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2GuiLang;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.util.misc.StackUtil;

import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Keeps, per slot of the bound inventory, the access rule every side gets to it: "Defaults" the slot's own rule,
 * "Current" the chosen one (both indexed by slot, -1 for a slot without a rule). A sneaking click on a machine binds
 * the upgrade; a right-click steps the rule of the selected slot ("Slot"), a sneaking right-click selects the next.
 */
public class SlotAccessModifierUpgrade extends BaseMetaInventoryUpgrade {
    public SlotAccessModifierUpgrade() {
        super(164);
    }

    @Override
    public LocaleComp getName() {
        return Ic2ItemLang.slotAccessUpgrade;
    }

    @Override
    public void onInstalling(ItemStack stack, IHasHandler.IInventoryHandler handler) {
        NBTTagCompound nbt = StackUtil.getNbtData(stack);
        if (!nbt.func_74767_n("Loaded") || !nbt.func_74779_i("ID").equals(handler.getInventoryID())) return;
        byte[] current = nbt.func_74770_j("Current");
        for (int slot = 0; slot < current.length; slot++) {
            // A -1 entry leaves the slot's setting as it is. Any other byte indexes
            // AccessRule.values(), and that rule is applied to every side for that one slot.
            if (current[slot] >= 0) handler.setAccessRuleForSlots(RotationList.ALL, AccessRule.values()[current[slot]], slot);
        }
    }

    @Override
    public boolean hasRightClick() {
        return true;
    }

    @Override
    public ActionResult<ItemStack> onRightClick(ItemStack stack, World world, EntityPlayer player, EnumHand hand) {
        // When the world flag is set, this falls back to the base PASS result with no NBT change.
        if (world.field_72995_K) return super.onRightClick(stack, world, player, hand);
        NBTTagCompound nbt = StackUtil.getNbtData(stack);
        // Without a binding there are no arrays to edit, so the player is told and the click
        // fails.
        if (!nbt.func_74767_n("Loaded")) {
            IC2.platform.messagePlayer(player, Ic2InfoLang.invUpgradeNeedsBound);
            return ActionResult.newResult(EnumActionResult.FAIL, stack);
        }
        byte[] defaults = nbt.func_74770_j("Defaults");
        byte[] current = nbt.func_74770_j("Current");
        int slot = nbt.func_74762_e("Slot");
        if (player.func_70093_af()) {
            // The loop steps at least once, wraps at the end and skips slots without a rule. With
            // Defaults [-1, 2, -1, 0] and Slot 3, it tries 0, skips it and stops at 1. Binding
            // always stores at least one rule, so the loop ends.
            do {
                slot = (slot + 1) % defaults.length;
            } while (defaults[slot] < 0);
            nbt.func_74768_a("Slot", slot);
            IC2.platform.messagePlayer(player, Ic2GuiLang.invUpgradeSlotID, slot);
        } else {
            // The next rule comes from createNextRule on the current rule, with the slot's default
            // rule as its argument.
            AccessRule next = AccessRule.values()[current[slot]].createNextRule(AccessRule.values()[defaults[slot]]);
            current[slot] = (byte) next.ordinal();
            nbt.func_74773_a("Current", current);
            IC2.platform.messagePlayer(player, Ic2InfoLang.invUpgradeSideSet, slot, next.getName());
        }
        return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
    }

    @Override
    public boolean hasBlockClick() {
        return true;
    }

    /** A sneaking click binds the upgrade to the block's inventory, each slot keeping its own rule; the first is selected. */
    @Override
    public EnumActionResult onBlockClick(ItemStack stack, World world, BlockPos pos, EnumFacing side, EntityPlayer player, EnumHand hand) {
        // Clicks without sneaking, and clicks while the world flag is set, are not handled here.
        if (world.field_72995_K || !player.func_70093_af()) return EnumActionResult.PASS;
        TileEntity tile = world.func_175625_s(pos);
        if (!(tile instanceof IHasHandler)) return super.onBlockClick(stack, world, pos, side, player, hand);
        InventoryHandler handler = ((IHasHandler) tile).getHandler();
        // size is the highest slot number plus one. For example, slots {0, 1, 4} give 5 and leave
        // gaps at 2 and 3; a null handler leaves size at 0.
        int size = 0;
        if (handler != null) {
            for (int slot : handler.getAllSlots()) {
                size = Math.max(size, slot + 1);
            }
        }
        byte[] rules = new byte[size];
        Arrays.fill(rules, (byte) -1);
        int first = -1;
        // Walking downward leaves first at the lowest slot that has a rule. With a null handler
        // the array is empty, the loop does not run and the failure branch follows.
        for (int slot = rules.length - 1; slot >= 0; slot--) {
            AccessRule rule = handler.getMasterSlotRule(slot);
            if (rule == null) continue;
            rules[slot] = (byte) rule.ordinal();
            first = slot;
        }
        // This fails when no slot has a rule or the handler refuses modification, and the stack is
        // left as it was.
        if (first < 0 || !handler.canModifySlots()) {
            IC2.platform.messagePlayer(player, Ic2InfoLang.invUpgradeBoundFailed);
            return EnumActionResult.FAIL;
        }
        NBTTagCompound nbt = StackUtil.getOrCreateNbtData(stack);
        nbt.func_74773_a("Defaults", rules);
        // The clone makes Current and Defaults start equal but stay separate arrays.
        nbt.func_74773_a("Current", rules.clone());
        nbt.func_74768_a("Slot", first);
        nbt.func_74778_a("ID", handler.getInventoryID());
        nbt.func_74757_a("Loaded", true);
        IC2.platform.messagePlayer(player, Ic2InfoLang.invUpgradeBoundSuccess);
        return EnumActionResult.SUCCESS;
    }
}
