/*
 * Produces a machine recipe output whose size is drawn at random between a minimum and a maximum
 * each time the recipe runs. The item is kept in stack together with the bounds, while the base
 * class and getAllOutputs both see a stack of the maximum size.
 */
package ic2.core.block.machine.recipes.entries;

import ic2.api.classic.recipe.machine.MachineOutput;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.util.misc.StackUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BiConsumer;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3i;

public class RecipeOutputRandom extends MachineOutput {

    int minValue;
    int maxValue;
    ItemStack stack;

    public RecipeOutputRandom(ItemStack item, int min, int max) {
        // The base class gets a stack sized to max, so anything reading the base output sees the
        // upper bound rather than a rolled size.
        super(null, StackUtil.copyWithSize(item, max));
        this.minValue = min;
        this.maxValue = max;
        this.stack = item.func_77946_l();
    }

    @Override
    public MachineOutput copy() {
        return new RecipeOutputRandom(stack.func_77946_l(), minValue, maxValue);
    }

    @Override
    public MachineOutput overrideOutput(List<ItemStack> list) {
        if (!canOverride()) {
            return copy();
        }
        // The first list element replaces the item and the min/max range is kept; an empty list
        // makes get(0) throw.
        return new RecipeOutputRandom(list.get(0).func_77946_l(), minValue, maxValue);
    }

    @Override
    public List<ItemStack> getRecipeOutput(Random rand, NBTTagCompound subData) {
        // nextInt(maxValue + 1) yields a value from 0 to max inclusive, which is then passed with
        // min and max as bounds; with min 2 and max 5 the draw spans 0 to 5.
        int value = MathHelper.func_76125_a(rand.nextInt(maxValue + 1), minValue, maxValue);
        List<ItemStack> list = new ArrayList<>();
        list.add(StackUtil.copyWithSize(stack, value));
        return list;
    }

    @Override
    public List<ItemStack> getAllOutputs() {
        List<ItemStack> list = new ArrayList<>();
        list.add(StackUtil.copyWithSize(stack, maxValue));
        return list;
    }

    @Override
    public void onJEIInfo(BiConsumer<String, Vec3i> consumer) {
        super.onJEIInfo(consumer);
        // The range line is added after the base class info and placed at belowOutputLeft.
        consumer.accept(Ic2InfoLang.randomAmount.getLocalizedFormatted(minValue, maxValue), belowOutputLeft);
    }
}
