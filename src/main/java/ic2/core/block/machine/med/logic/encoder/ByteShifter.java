package ic2.core.block.machine.med.logic.encoder;

/** Reads bit fields out of an int, lowest bits first. */
public class ByteShifter {
    private final int value;
    private int offset;

    public ByteShifter(int value) {
        this.value = value;
    }

    /** The next field of the given width. */
    public int readInt(int bits) {
        int result = (this.value >>> this.offset) & ((1 << bits) - 1);
        this.offset += bits;
        return result;
    }
}
