/*
 * Defines one uranium kind by its numbers alone: index 2, durability 10000, 1.5 EU per pulse, heat
 * modifier 2 and 25 points per ingredient; UraniumBase derives rods, ids and textures from these.
 */
package ic2.core.item.reactor.uranTypes;

import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;

import java.awt.Color;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

/** Uranium enriched with blaze powder: runs hot for a little more EU. */
public class BlazeUranium extends UraniumBase {
    public BlazeUranium() {
        // Index 2 gives single, dual and quad rod metas 6 to 8, near-depleted and isotopic meta 2,
        // and planner ids 68 to 71; heat 2 is also the explosion modifier.
        super(2, new LocaleComp[] {Ic2ItemLang.uranRodBlazeSingle, Ic2ItemLang.uranRodBlazeDouble, Ic2ItemLang.uranRodBlazeQuad, Ic2ItemLang.uranRodBlazeNearDeplete},
                10000, 1.5F, 2F, new ItemStack(Items.field_151065_br), 25, Color.ORANGE);
    }

    @Override
    public ItemStack getUraniumIngot() {
        // Hands out a copy, so callers can change the stack without touching the registered ingot.
        return Ic2Items.blazeUraniumIngot.func_77946_l();
    }
}
