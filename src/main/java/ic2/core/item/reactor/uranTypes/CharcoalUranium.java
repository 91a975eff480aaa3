/*
 * Defines one uranium kind by its numbers alone: index 5, durability 10000, 0.5 EU per pulse, heat
 * modifier 0.5 and 5 points per ingredient; UraniumBase derives rods, ids and textures from these.
 */
package ic2.core.item.reactor.uranTypes;

import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;

import java.awt.Color;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

/** Uranium enriched with charcoal: half the EU and half the heat. */
public class CharcoalUranium extends UraniumBase {
    public CharcoalUranium() {
        // Index 5 gives rod metas 15 to 17, near-depleted and isotopic meta 5, and planner ids 80
        // to 83; the ingredient is the meta 1 stack of its item, and 0.5 is also the explosion
        // modifier.
        super(5, new LocaleComp[] {Ic2ItemLang.uranRodCharcoalSingle, Ic2ItemLang.uranRodCharcoalDouble, Ic2ItemLang.uranRodCharcoalQuad, Ic2ItemLang.uranRodCharcoalNearDeplete},
                10000, 0.5F, 0.5F, new ItemStack(Items.field_151044_h, 1, 1), 5, Color.DARK_GRAY);
    }

    @Override
    public ItemStack getUraniumIngot() {
        return Ic2Items.charcoalUraniumIngot.func_77946_l();
    }
}
