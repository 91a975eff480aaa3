/*
 * Defines one uranium kind by its numbers alone: index 1, durability 5000, 2 EU per pulse, heat
 * modifier 1.5 and 10 points per ingredient; UraniumBase derives rods, ids and textures from
 * these.
 */
package ic2.core.item.reactor.uranTypes;

import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;

import java.awt.Color;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

/** Uranium enriched with redstone: twice the EU, half the life, more heat. */
public class RedstoneUranium extends UraniumBase {
    public RedstoneUranium() {
        // Index 1 gives rod metas 3 to 5, near-depleted and isotopic meta 1, and planner ids 64 to
        // 67; heat 1.5 is also its explosion modifier.
        super(1, new LocaleComp[] {Ic2ItemLang.uranRodRedstoneSingle, Ic2ItemLang.uranRodRedstoneDouble, Ic2ItemLang.uranRodRedstoneQuad, Ic2ItemLang.uranRodRedstoneNearDeplete},
                5000, 2F, 1.5F, new ItemStack(Items.field_151137_ax), 10, Color.RED);
    }

    @Override
    public ItemStack getUraniumIngot() {
        return Ic2Items.redstoneUraniumIngot.func_77946_l();
    }
}
