package ic2.core.util.misc;

import java.util.Objects;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

/** Item stack helpers. */
public class StackUtil {

    /** Same item and meta; tags and counts are not compared. */
    public static boolean isStackEqual(ItemStack first, ItemStack second) {
        return isStackEqual(first, second, true, false);
    }

    /** Same item, and unless ignored, the same meta and the same tag; counts are not compared. */
    public static boolean isStackEqual(ItemStack first, ItemStack second, boolean ignoreNBT, boolean ignoreMeta) {
        if (first.func_190926_b() || second.func_190926_b()) return first.func_190926_b() && second.func_190926_b();
        return first.func_77973_b() == second.func_77973_b() && (ignoreMeta || first.func_77960_j() == second.func_77960_j()) && (ignoreNBT || Objects.equals(first.func_77978_p(), second.func_77978_p()));
    }

    /**
     * As the four-argument form, where first is the wanted stack and second the one checked: unless
     * the amount is ignored, second must hold at least first's count, and with wildCard a first
     * stack whose meta is the wildcard value matches every meta.
     */
    public static boolean isStackEqual(ItemStack first, ItemStack second, boolean ignoreNBT, boolean ignoreMeta, boolean ignoreAmount, boolean wildCard) {
        boolean anyMeta = ignoreMeta || (wildCard && first.func_77960_j() == OreDictionary.WILDCARD_VALUE);
        return isStackEqual(first, second, ignoreNBT, anyMeta) && (ignoreAmount || second.func_190916_E() >= first.func_190916_E());
    }

    /** The stack's tag, or a new empty tag that is not attached to the stack when it has none. */
    public static NBTTagCompound getNbtData(ItemStack stack) {
        NBTTagCompound nbt = stack.func_77978_p();
        return nbt == null ? new NBTTagCompound() : nbt;
    }

    /** The stack's tag, attaching a new empty one first when it has none. */
    public static NBTTagCompound getOrCreateNbtData(ItemStack stack) {
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) {
            nbt = new NBTTagCompound();
            stack.func_77982_d(nbt);
        }
        return nbt;
    }

    public static ItemStack copyWithSize(ItemStack stack, int size) {
        ItemStack copy = stack.func_77946_l();
        copy.func_190920_e(size);
        return copy;
    }

    public static ItemStack copyWithDamage(ItemStack stack, int damage) {
        ItemStack copy = stack.func_77946_l();
        copy.func_77964_b(damage);
        return copy;
    }

    public static ItemStack copyWithDamageAndSize(ItemStack stack, int damage, int size) {
        ItemStack copy = copyWithDamage(stack, damage);
        copy.func_190920_e(size);
        return copy;
    }

    public static ItemStack copyWithWildCard(ItemStack stack) {
        return copyWithDamage(stack, OreDictionary.WILDCARD_VALUE);
    }

    /** True when the stack is registered in the ore dictionary under the name. */
    public static boolean hasOreTag(String name, ItemStack stack) {
        for (ItemStack ore : OreDictionary.getOres(name, false)) {
            if (OreDictionary.itemMatches(ore, stack, false)) return true;
        }
        return false;
    }

    /** Spawns the stack as an item entity in the middle of the block position. */
    public static void dropAsEntity(World world, BlockPos pos, ItemStack stack) {
        if (stack.func_190926_b()) return;
        world.func_72838_d(new EntityItem(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, stack));
    }
}
