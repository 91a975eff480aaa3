/*
 * Scrap outputs that always give scrap metal: the base class gives one item with a base chance of
 * 1, and the nested class gives a random count between two bounds.
 */
package ic2.core.block.machine.recipes.entries;

import ic2.api.classic.recipe.machine.MachineOutput;
import ic2.core.platform.registry.Ic2Items;
import ic2.core.util.misc.StackUtil;

import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.MathHelper;

/** Recycled metal: one scrap metal every time. */
public class ScrapMetalOutput extends ScrapOutput {
    @Override
    public int getBaseChance() {
        return 1;
    }

    @Override
    public ItemStack getItem(Random rand) {
        return Ic2Items.scrapMetal.func_77946_l();
    }

    @Override
    public MachineOutput copy() {
        return new ScrapMetalOutput();
    }

    /** A random amount of scrap metal from min to max (max when listed). */
    public static class HighScrapMetalOutput extends ScrapMetalOutput {
        final int min;
        final int max;

        public HighScrapMetalOutput(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public ItemStack getItem(Random rand) {
            // With no random source the count is max. Otherwise nextInt(max + 1) gives 0 to max,
            // clamped up to min; with min 2 and max 5, rolls of 0, 1 and 2 all give 2, so min
            // comes up more often than the other counts.
            int count = rand == null ? this.max : MathHelper.func_76125_a(rand.nextInt(this.max + 1), this.min, this.max);
            return StackUtil.copyWithSize(Ic2Items.scrapMetal, count);
        }

        @Override
        public MachineOutput copy() {
            return new HighScrapMetalOutput(this.min, this.max);
        }
    }
}
