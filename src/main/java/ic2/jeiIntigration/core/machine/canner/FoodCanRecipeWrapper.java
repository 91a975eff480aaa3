package ic2.jeiIntigration.core.machine.canner;

import ic2.api.classic.recipe.ClassicRecipes;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.misc.StackUtil;
import ic2.jeiIntigration.core.machine.basic.MachineRecipeWrapper;

import java.util.Arrays;
import java.util.Collections;

import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;

/** Canning food: as many tin cans as the food is worth, filled with the food's effect. */
public class FoodCanRecipeWrapper extends MachineRecipeWrapper {
    public FoodCanRecipeWrapper(FoodEntry entry) {
        super(Arrays.asList(Collections.singletonList(StackUtil.copyWithSize(Ic2Items.tinCan, entry.cans)), Collections.singletonList(entry.food)),
                Collections.singletonList(StackUtil.copyWithDamageAndSize(Ic2Items.filledTinCan, ClassicRecipes.canningMachine.getEffectForItem(entry.food), entry.cans)));
    }

    public static class FoodEntry {
        final int cans;
        final ItemStack food;

        /** Half the food's hunger value, rounded up, as the canner counts it. */
        public FoodEntry(ItemFood item, ItemStack food) {
            this((int) Math.ceil(item.func_150905_g(food) / 2.0), food);
        }

        public FoodEntry(int cans, ItemStack food) {
            this.cans = cans;
            this.food = food;
        }

        public int getCanAmount() {
            return this.cans;
        }
    }
}
