package ic2.core.util.math;

import java.util.ArrayList;
import java.util.List;

public class MathUtil {
    public static List<Integer> fromIntToInteger(int[] values) {
        List<Integer> list = new ArrayList<>();
        for (int value : values) {
            list.add(value);
        }
        return list;
    }

    /** The numbers from start up to end, end left out. */
    public static int[] fromTo(int start, int end) {
        int[] values = new int[end - start];
        for (int i = 0; i < values.length; i++) {
            values[i] = start + i;
        }
        return values;
    }

    /** The lowest size bits of the number as flags: bit i gives flag i. */
    public static boolean[] flagsFromNumber(int size, int number) {
        boolean[] flags = new boolean[size];
        for (int i = 0; i < size && i < 32; i++) {
            flags[i] = (number >> i & 1) != 0;
        }
        return flags;
    }
}
