package ic2.core.item.block;

import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2BlockLang;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

/** The item of the low-tier machine block: each meta is named after its machine, as the block's metas are laid out. */
public class ItemBlockMachineLV extends ItemBlockRare {
    static final LocaleComp[] names = {Ic2BlockLang.machineBlock, Ic2BlockLang.ironFurnace, Ic2BlockLang.electricFurnace, Ic2BlockLang.macerator, Ic2BlockLang.extractor,
        Ic2BlockLang.compressor, Ic2BlockLang.canner, Ic2BlockLang.recycler, Ic2BlockLang.electrolyzer, Ic2BlockLang.cropScanner, Ic2BlockLang.magnetizer, Ic2BlockLang.pump,
        Ic2BlockLang.miner, Ic2BlockLang.cropmatron, Ic2BlockLang.soundbeacon, Ic2BlockLang.stoneMacerator};

    public ItemBlockMachineLV(Block block) {
        super(block);
        this.func_77627_a(true);
    }

    @Override
    public LocaleComp getLangComponent(ItemStack stack) {
        int meta = stack.func_77960_j();
        return meta < names.length ? names[meta] : super.getLangComponent(stack);
    }
}
