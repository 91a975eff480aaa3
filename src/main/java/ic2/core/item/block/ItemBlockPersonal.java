package ic2.core.item.block;

import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2BlockLang;
import ic2.core.util.misc.StackUtil;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

/**
 * The item of the personal blocks, one meta each. A personal EU storage stack names its capacity
 * and tier ("MaxEnergy", "Tier": 1 BatBox, 2 MFE, 3 MFSU).
 */
public class ItemBlockPersonal extends ItemBlockRare {
    static final LocaleComp[] names = {Ic2BlockLang.tradeOMat, Ic2BlockLang.fluidOMat, Ic2BlockLang.energyOMat, Ic2BlockLang.personalChest, Ic2BlockLang.personalTank};
    static final LocaleComp[] storageNames = {Ic2BlockLang.personalBatbox, Ic2BlockLang.personalMFE, Ic2BlockLang.personalMFSU};

    public ItemBlockPersonal(Block block) {
        super(block);
        this.func_77627_a(true);
    }

    public static ItemStack setMaxEnergy(ItemStack stack, int maxEnergy, int tier) {
        StackUtil.getOrCreateNbtData(stack).func_74768_a("MaxEnergy", maxEnergy);
        stack.func_77978_p().func_74768_a("Tier", tier);
        return stack;
    }

    public static int getMaxEnergy(ItemStack stack) {
        return StackUtil.getNbtData(stack).func_74762_e("MaxEnergy");
    }

    public static int getTier(ItemStack stack) {
        return StackUtil.getNbtData(stack).func_74762_e("Tier");
    }

    /** 0 BatBox, 1 MFE, 2 MFSU; a stack without a tier counts as a BatBox. */
    public static int getType(ItemStack stack) {
        return Math.max(0, Math.min(2, getTier(stack) - 1));
    }

    @Override
    public LocaleComp getLangComponent(ItemStack stack) {
        int meta = stack.func_77960_j();
        if (meta == 5) return getTier(stack) > 0 ? storageNames[getType(stack)] : Ic2BlockLang.personalEnergyStorage;
        if (meta == 8) return Ic2BlockLang.iridiumStone;
        return meta < names.length ? names[meta] : super.getLangComponent(stack);
    }
}
