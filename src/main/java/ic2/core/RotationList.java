package ic2.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.minecraft.util.EnumFacing;

/**
 * An unchangeable set of facings, stored as a bit per facing index and walked in index order.
 */
public class RotationList implements Iterable<EnumFacing> {
    public static final RotationList ALL = new RotationList(63);

    final int code;

    private RotationList(int code) {
        this.code = code & 63;
    }

    @Override
    public Iterator<EnumFacing> iterator() {
        return this.toList().iterator();
    }

    /** The same facings in a new random order each call. */
    public Iterable<EnumFacing> getRandomIterator() {
        List<EnumFacing> list = this.toList();
        Collections.shuffle(list);
        return list;
    }

    private List<EnumFacing> toList() {
        List<EnumFacing> list = new ArrayList<>(6);
        for (EnumFacing facing : EnumFacing.field_82609_l) {
            if ((this.code & (1 << facing.func_176745_a())) != 0) list.add(facing);
        }
        return list;
    }
}
