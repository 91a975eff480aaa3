package ic2.core.item.upgrades.subtypes.inventory;

import ic2.core.IC2;
import ic2.core.inventory.management.IHasHandler;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.util.misc.StackUtil;
import ic2.core.util.obj.ToolTipType;

import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

/** Caps how many of each item the machine's sides take at the stack's "Size" (1..64, set with the mode-switch key). */
public class ItemLimitUpgrade extends BaseMetaInventoryUpgrade {
    public ItemLimitUpgrade() {
        super(169);
    }

    @Override
    public LocaleComp getName() {
        return Ic2ItemLang.itemLimiterUpgrade;
    }

    /** Nothing happens while no limit is set. */
    @Override
    public void onInstalling(ItemStack stack, IHasHandler.IInventoryHandler handler) {
        int size = StackUtil.getNbtData(stack).func_74762_e("Size");
        if (size <= 0) return;
        handler.setMaxStacksizeModifier(size);
        // The handler checks limits only with no-duplicates on; one stack counts the item over all slots of a side.
        handler.forceNoDuplicates();
        handler.allowOnlyOneStack();
    }

    @Override
    public void addInformation(ItemStack stack, EntityPlayer player, List<String> info, boolean isAdvanced, Map<ToolTipType, List<String>> sortedToolTips) {
        sortedToolTips.get(ToolTipType.Alt).add(Ic2InfoLang.invUpgradeStackSize.getLocalizedFormatted(StackUtil.getNbtData(stack).func_74762_e("Size")));
    }

    @Override
    public boolean hasRightClick() {
        return true;
    }

    /** With the mode-switch key the limit steps by 1, by 10 with the alt key, and down while sneaking. */
    @Override
    public ActionResult<ItemStack> onRightClick(ItemStack stack, World world, EntityPlayer player, EnumHand hand) {
        if (world.field_72995_K || !IC2.keyboard.isModeSwitchKeyDown(player)) return super.onRightClick(stack, world, player, hand);
        int amount = IC2.keyboard.isAltKeyDown(player) ? 10 : 1;
        if (player.func_70093_af()) amount = -amount;
        NBTTagCompound nbt = StackUtil.getOrCreateNbtData(stack);
        int size = MathHelper.func_76125_a(nbt.func_74762_e("Size") + amount, 1, 64);
        nbt.func_74768_a("Size", size);
        IC2.platform.messagePlayer(player, Ic2InfoLang.invUpgradeStackSize, size);
        return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
    }
}
