/*
 * Defines the index 0 uranium kind: durability 10000, EU and heat modifiers of 1, and no
 * ingredient, so UraniumBase reports it as not re-enriched and its points are 0.
 */
package ic2.core.item.reactor.uranTypes;

import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;

import java.awt.Color;

import net.minecraft.item.ItemStack;

/** Plain uranium: the reference fuel, not made in the enricher. */
public class StandartUranium extends UraniumBase {
    public StandartUranium() {
        // The empty ingredient stack is what makes isReEnrichedUran false; index 0 puts rod metas
        // at 0 to 2, textures at 96 to 99 and planner ids at 60 to 63.
        super(0, new LocaleComp[] {Ic2ItemLang.uranRodSingle, Ic2ItemLang.uranRodDouble, Ic2ItemLang.uranRodQuad, Ic2ItemLang.uranRodNearDeplete},
                10000, 1F, 1F, ItemStack.field_190927_a, 0, Color.GREEN);
    }

    @Override
    public ItemStack getUraniumIngot() {
        return Ic2Items.uraniumIngot.func_77946_l();
    }
}
