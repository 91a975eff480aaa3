/*
 * Single-use energy pack. When IC2.platform.isSimulating(), a use spreads up to 1000 units over
 * the IElectricItem stacks in slots 0 to 8 of field_71071_by. It calls func_190918_g(1) on the
 * held stack only if some item accepted energy. Its tooltip adds two lines to the Ctrl section.
 */
package ic2.core.item.misc;

import ic2.api.item.ElectricItem;
import ic2.api.item.IElectricItem;
import ic2.core.IC2;
import ic2.core.item.base.ItemIC2;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Lang;
import ic2.core.util.obj.ToolTipType;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemBatterySU extends ItemIC2 {
    public ItemBatterySU() {
        this.setTranslationKey(Ic2ItemLang.batterySU);
        this.setNoRepair();
        this.func_77625_d(64);
    }

    public List<Integer> getValidVariants() {
        return Arrays.asList(0);
    }

    public int getTextureEntry(int meta) {
        return 15;
    }

    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack stack = playerIn.func_184586_b(handIn);
        if (IC2.platform.isSimulating()) {
            // Energy budget for this use. Each electric item lowers it by the amount
            // ElectricItem.manager reports as charged, and the loop stops once it reaches 0 or
            // after slot 8.
            int left = 1000;

            for(int i = 0; i < 9 && left > 0; ++i) {
                ItemStack otherItem = playerIn.field_71071_by.func_70301_a(i);
                if (otherItem.func_77973_b() instanceof IElectricItem) {
                    left -= ElectricItem.manager.charge(otherItem, (double)left, 1, true, false);
                }
            }

            // If nothing accepted energy, left stays at 1000 and the pack is kept. If items take
            // 300 and 200, left is 500 and the pack is spent. The result is SUCCESS either way.
            if (left != 1000) {
                stack.func_190918_g(1);
            }
        }

        return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
    }

    @SideOnly(Side.CLIENT)
    public void onSortedItemToolTip(ItemStack stack, EntityPlayer player, boolean debugTooltip, List<String> tooltip, Map<ToolTipType, List<String>> sortedTooltip) {
        super.onSortedItemToolTip(stack, player, debugTooltip, tooltip, sortedTooltip);
        // Relies on the parent call having put a list under ToolTipType.Ctrl, because Map.get
        // returns null for a missing key.
        List<String> ctrlList = sortedTooltip.get(ToolTipType.Ctrl);
        ctrlList.add(Ic2Lang.onItemRightClick.getLocalized());
        ctrlList.add(Ic2InfoLang.chargesItems.getLocalized());
    }
}
