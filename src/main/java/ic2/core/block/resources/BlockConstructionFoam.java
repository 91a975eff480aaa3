/*
 * Defines fresh construction foam with a hardness of 0.01, so it breaks almost at once. Both the
 * unlocalised and the shown name come from the same LocaleComp, which keeps the two in step.
 */
package ic2.core.block.resources;

import ic2.core.platform.lang.ILocaleBlock;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2BlockLang;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/** Fresh construction foam, as the foam sprayer places it. */
public class BlockConstructionFoam extends Block implements ILocaleBlock {

    public BlockConstructionFoam() {
        super(Material.field_151580_n);
        this.func_149711_c(0.01F);
    }

    @Override
    public LocaleComp getName() {
        return Ic2BlockLang.foamBlock;
    }

    @Override
    public String func_149739_a() {
        return this.getName().getUnlocalized();
    }

    @Override
    public String func_149732_F() {
        return this.getName().getLocalized();
    }
}
