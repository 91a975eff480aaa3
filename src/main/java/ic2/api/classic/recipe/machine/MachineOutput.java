package ic2.api.classic.recipe.machine;

import ic2.api.recipe.RecipeOutput;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.BiConsumer;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.Vec3i;

/**
 * What a machine recipe gives: the output stacks and optional metadata (for example
 * "RecipeTime"/"RecipeTimeModifier" for the processing time).
 */
public class MachineOutput {
    /** Where recipe viewers write notes: under the output slot, and under it to the left. */
    public static final Vec3i belowOutput = new Vec3i(78, 45, 0);
    public static final Vec3i belowOutputLeft = new Vec3i(40, 45, 0);

    protected NBTTagCompound metadata;
    protected List<ItemStack> items;

    public MachineOutput(NBTTagCompound metadata, ItemStack... items) {
        this(metadata, Arrays.asList(items));
    }

    public MachineOutput(NBTTagCompound metadata, List<ItemStack> items) {
        this.metadata = metadata;
        this.items = items;
    }

    public MachineOutput copy() {
        return new MachineOutput(copyNBT(this.metadata), copyItems(this.items));
    }

    public boolean canOverride() {
        return true;
    }

    /** The same recipe with other outputs, or a plain copy when the outputs are fixed. */
    public MachineOutput overrideOutput(List<ItemStack> list) {
        MachineOutput output = this.copy();
        if (this.canOverride()) {
            output.items = copyItems(list);
        }
        return output;
    }

    /** The stacks one run of the recipe gives. */
    public List<ItemStack> getRecipeOutput(Random rand, NBTTagCompound subData) {
        return copyItems(this.items);
    }

    /** Every stack the recipe can give, for listing. */
    public List<ItemStack> getAllOutputs() {
        return this.items;
    }

    public NBTTagCompound getMetadata() {
        return this.metadata;
    }

    public float getExperienceOutput() {
        return 0.0F;
    }

    public RecipeOutput toIC2Exp() {
        return new RecipeOutput(this.metadata, this.getAllOutputs());
    }

    public void onJEIInfo(BiConsumer<String, Vec3i> consumer) {
    }

    public boolean canApplyEfficiency(EfficiencyType type, EfficiencyEffect effect) {
        return false;
    }

    public void applyEfficiency(EfficiencyType type, EfficiencyEffect effect, int amount) {
    }

    public static NBTTagCompound copyNBT(NBTTagCompound nbt) {
        return nbt == null ? null : nbt.func_74737_b();
    }

    static List<ItemStack> copyItems(List<ItemStack> list) {
        List<ItemStack> copy = new ArrayList<>();
        for (ItemStack stack : list) {
            copy.add(stack.func_77946_l());
        }
        return copy;
    }

    public enum EfficiencyType {
        Technology
    }

    public enum EfficiencyEffect {
        SubProducts
    }
}
