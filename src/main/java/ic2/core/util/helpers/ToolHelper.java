package ic2.core.util.helpers;

import java.util.Map;

import com.google.common.base.Optional;

import ic2.api.item.ICustomDamageItem;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;

/** Tool checks and the text form of block states that tools store in NBT. */
public class ToolHelper {

    /** True when one of the stack's tool classes is the block's harvest tool. */
    public static boolean isToolEffective(IBlockState state, ItemStack stack) {
        for (String type : stack.func_77973_b().getToolClasses(stack)) {
            if (state.func_177230_c().isToolEffective(type, state)) return true;
        }
        return false;
    }

    /** The wear of a stack from 0 (new) to 1 (worn out). */
    public static double getPercentage(ItemStack stack) {
        if (stack.func_77973_b() instanceof ICustomDamageItem) {
            ICustomDamageItem item = (ICustomDamageItem) stack.func_77973_b();
            int max = item.getMaxCustomDamage(stack);
            return max <= 0 ? 0 : (double) item.getCustomDamage(stack) / max;
        }
        return stack.func_77958_k() <= 0 ? 0 : (double) stack.func_77952_i() / stack.func_77958_k();
    }

    /** The state's properties as "name=value" pairs joined by commas. */
    public static String blockStateToString(IBlockState state) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<IProperty<?>, Comparable<?>> entry : state.func_177228_b().entrySet()) {
            if (text.length() > 0) text.append(',');
            text.append(entry.getKey().func_177701_a()).append('=').append(valueName(entry.getKey(), entry.getValue()));
        }
        return text.toString();
    }

    /** The block's default state with the properties read back from blockStateToString's text. */
    public static IBlockState stringToBlockState(Block block, String text) {
        IBlockState state = block.func_176223_P();
        for (String pair : text.split(",")) {
            int split = pair.indexOf('=');
            if (split < 0) continue;
            for (IProperty<?> property : state.func_177227_a()) {
                if (property.func_177701_a().equals(pair.substring(0, split))) {
                    state = withValue(state, property, pair.substring(split + 1));
                }
            }
        }
        return state;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String valueName(IProperty<T> property, Comparable<?> value) {
        return property.func_177702_a((T) value);
    }

    private static <T extends Comparable<T>> IBlockState withValue(IBlockState state, IProperty<T> property, String value) {
        Optional<T> parsed = property.func_185929_b(value);
        return parsed.isPresent() ? state.func_177226_a(property, parsed.get()) : state;
    }
}
