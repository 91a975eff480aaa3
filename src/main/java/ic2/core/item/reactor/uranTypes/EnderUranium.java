/*
 * Defines one uranium kind by its numbers alone: index 3, durability 20000, 1 EU per pulse, heat
 * modifier 1 and 50 points per ingredient; UraniumBase derives rods, ids and textures from these.
 */
package ic2.core.item.reactor.uranTypes;

import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;

import java.awt.Color;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

/** Uranium enriched with ender pearls: twice the life. */
public class EnderUranium extends UraniumBase {
    public EnderUranium() {
        // Index 3 gives rod metas 9 to 11, near-depleted and isotopic meta 3, and planner ids 72
        // to 75; only the durability differs from the plain kind's numbers.
        super(3, new LocaleComp[] {Ic2ItemLang.uranRodEnderSingle, Ic2ItemLang.uranRodEnderDouble, Ic2ItemLang.uranRodEnderQuad, Ic2ItemLang.uranRodEnderNearDeplete},
                20000, 1F, 1F, new ItemStack(Items.field_151079_bi), 50, Color.CYAN);
    }

    @Override
    public ItemStack getUraniumIngot() {
        // Hands out a copy, so callers can change the stack without touching the registered ingot.
        return Ic2Items.enderPearlUraniumIngot.func_77946_l();
    }
}
