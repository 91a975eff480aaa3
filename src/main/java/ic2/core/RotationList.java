/*
 * Holds a set of block facings as a six-bit mask, where bit i stands for the facing whose index is
 * i. The constructor cuts the mask to 63. add, remove and invert each build a new list rather than
 * changing this one, so the shared constants never change. Iteration, toFacings and the shuffled
 * view all go through toList, which walks the facings in index order.
 */
package ic2.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.util.EnumFacing;

/**
 * An unchangeable set of facings, stored as a bit per facing index and walked in index order.
 */
public class RotationList implements Iterable<EnumFacing> {
    public static final RotationList EMPTY = new RotationList(0);
    /**
     * 63 sets all six bits, one per facing.
     */
    public static final RotationList ALL = new RotationList(63);
    public static final RotationList DOWN = ofFacings(EnumFacing.DOWN);
    public static final RotationList UP = ofFacings(EnumFacing.UP);
    public static final RotationList VERTICAL = ofFacings(EnumFacing.DOWN, EnumFacing.UP);
    /**
     * Every facing except down and up, which leaves the four horizontal ones.
     */
    public static final RotationList HORIZONTAL = VERTICAL.invert();

    final int code;

    private RotationList(int code) {
        // Masking keeps only bits 0 to 5, so invert's ~code and out-of-range numbers still give a
        // valid set: for example, ~3 becomes 60.
        this.code = code & 63;
    }

    /** The list for a bit code; bits above the six facings are dropped. */
    public static RotationList ofNumber(int code) {
        return new RotationList(code);
    }

    public static RotationList ofFacings(EnumFacing... facings) {
        return new RotationList(toNumber(Arrays.asList(facings)));
    }

    public static RotationList ofFacings(Collection<EnumFacing> facings) {
        return new RotationList(toNumber(facings));
    }

    public static int toNumber(Collection<EnumFacing> facings) {
        int code = 0;
        // Each facing sets the bit at its index, and duplicates set the same bit again, so they
        // count once: DOWN (index 0) and UP (index 1) give 3.
        for (EnumFacing facing : facings) code |= 1 << facing.func_176745_a();
        return code;
    }

    public int getCode() {
        return this.code;
    }

    public boolean contains(EnumFacing facing) {
        return (this.code & (1 << facing.func_176745_a())) != 0;
    }

    public boolean notContains(EnumFacing facing) {
        return !this.contains(facing);
    }

    public RotationList add(EnumFacing facing) {
        return new RotationList(this.code | (1 << facing.func_176745_a()));
    }

    public RotationList remove(EnumFacing facing) {
        return new RotationList(this.code & ~(1 << facing.func_176745_a()));
    }

    /** The facings not in this list. */
    public RotationList invert() {
        return new RotationList(~this.code);
    }

    public Set<EnumFacing> toFacings() {
        Set<EnumFacing> set = EnumSet.noneOf(EnumFacing.class);
        set.addAll(this.toList());
        return set;
    }

    @Override
    public Iterator<EnumFacing> iterator() {
        return this.toList().iterator();
    }

    /** The same facings in a new random order each call. */
    public Iterable<EnumFacing> getRandomIterator() {
        List<EnumFacing> list = this.toList();
        // Each call shuffles a fresh list from toList, so every caller gets its own order.
        Collections.shuffle(list);
        return list;
    }

    private List<EnumFacing> toList() {
        List<EnumFacing> list = new ArrayList<>(6);
        // Facings are checked in index order, which is the order every iteration of this list
        // follows.
        for (EnumFacing facing : EnumFacing.field_82609_l) {
            if (this.contains(facing)) list.add(facing);
        }
        return list;
    }
}
