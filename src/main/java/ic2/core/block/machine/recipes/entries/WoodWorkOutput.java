/*
 * Sawmill output with experience that always returns the same item, whose result size can be
 * raised once through increaseResuls. defaultItem keeps the item and its starting size, and
 * stacksize holds the current size that getRecipeOutput applies to a fresh copy.
 */
package ic2.core.block.machine.recipes.entries;

import ic2.api.classic.recipe.machine.ISawmillOutput;
import ic2.api.classic.recipe.machine.MachineExpOutput;
import ic2.api.classic.recipe.machine.MachineOutput;
import ic2.core.util.misc.StackUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class WoodWorkOutput extends MachineExpOutput implements ISawmillOutput {

    ItemStack defaultItem;
    int stacksize;

    public WoodWorkOutput(NBTTagCompound meta, float exp, ItemStack out) {
        super(meta, exp, out);
        this.stacksize = out.func_190916_E();
        this.defaultItem = out.func_77946_l();
    }

    @Override
    public boolean canOverride() {
        return false;
    }

    @Override
    public boolean increaseResuls(int amount) {
        // Succeeds only while stacksize still equals the starting size: with a start of 4,
        // increaseResuls(2) sets 6 and returns true, and a later call sees 6 against 4 and returns
        // false.
        if (this.stacksize != this.defaultItem.func_190916_E()) {
            return false;
        }
        this.stacksize = this.stacksize + amount;
        return true;
    }

    @Override
    public List<ItemStack> getRecipeOutput(Random rand, NBTTagCompound subData) {
        List<ItemStack> list = new ArrayList<>();
        list.add(StackUtil.copyWithSize(this.defaultItem, this.stacksize));
        return list;
    }

    @Override
    public MachineOutput copy() {
        // Built from defaultItem, so the copy starts at the original size without any increase.
        return new WoodWorkOutput(copyNBT(metadata), getExperienceOutput(), this.defaultItem.func_77946_l());
    }
}
