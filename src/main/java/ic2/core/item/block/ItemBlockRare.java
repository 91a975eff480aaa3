/*
 * The item places the block meta equal to its own damage and takes its name from a locale entry.
 * getLangComponent decides the name, and the two name methods read it, so a subclass that
 * overrides that one method sets both.
 */
package ic2.core.item.block;

import ic2.core.platform.lang.ILocaleBlock;
import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.registry.Ic2Lang;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

/** The item of a block with subtypes: it places its meta and is named by a translated entry. */
public class ItemBlockRare extends ItemBlock {

    public ItemBlockRare(Block block) {
        super(block);
    }

    @Override
    public int func_77647_b(int damage) {
        // Meta 3 on the stack places block meta 3.
        return damage;
    }

    public LocaleComp getLangComponent(ItemStack stack) {
        // Blocks that are not ILocaleBlock fall back to Ic2Lang.nullKey; subclasses look up a name
        // per meta first and fall back to this.
        return this.field_150939_a instanceof ILocaleBlock ? ((ILocaleBlock) this.field_150939_a).getName() : Ic2Lang.nullKey;
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return this.getLangComponent(stack).getUnlocalized();
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return this.getLangComponent(stack).getLocalized();
    }
}
