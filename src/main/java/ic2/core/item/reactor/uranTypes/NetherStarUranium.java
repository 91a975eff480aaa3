/*
 * Defines one uranium kind by its numbers alone: index 4, durability 100000, 1 EU per pulse, heat
 * modifier 1 and 1000 points per ingredient; UraniumBase derives rods, ids and textures from
 * these.
 */
package ic2.core.item.reactor.uranTypes;

import ic2.core.platform.lang.components.base.LocaleComp;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Items;

import java.awt.Color;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

/** Uranium enriched with a nether star: ten times the life. */
public class NetherStarUranium extends UraniumBase {
    public NetherStarUranium() {
        // Index 4 gives rod metas 12 to 14, near-depleted and isotopic meta 4, and planner ids 76
        // to 79; this is the highest durability and point count of all the kinds.
        super(4, new LocaleComp[] {Ic2ItemLang.uranRodNetherStarSingle, Ic2ItemLang.uranRodNetherStarDouble, Ic2ItemLang.uranRodNetherStarQuad, Ic2ItemLang.uranRodNetherStarNearDeplete},
                100000, 1F, 1F, new ItemStack(Items.field_151156_bN), 1000, Color.WHITE);
    }

    @Override
    public ItemStack getUraniumIngot() {
        return Ic2Items.netherStarUraniumIngot.func_77946_l();
    }
}
