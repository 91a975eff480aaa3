// Stand-in for the game's net.minecraft.creativetab.CreativeTabs (host): a creative inventory tab; SEARCH lists every
// item that is in some tab.
package net.minecraft.creativetab;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
    public static final CreativeTabs field_78026_f = vanilla("misc");
    public static final CreativeTabs field_78027_g = vanilla("search");
    public static final CreativeTabs field_78039_h = vanilla("food");
    public static final CreativeTabs field_78040_i = vanilla("tools");
    public static final CreativeTabs field_78037_j = vanilla("combat");
    public static final CreativeTabs field_78035_l = vanilla("materials");

    /**
     * Ignores the label; the game's constructor stores it and adds the tab to its list.
     */
    public CreativeTabs(String label) {
    }

    private static CreativeTabs vanilla(String label) {
        return new CreativeTabs(label) {
            @Override
            public ItemStack func_78016_d() {
                return new ItemStack(Items.field_190931_a);
            }
        };
    }

    public abstract ItemStack func_78016_d();
}
