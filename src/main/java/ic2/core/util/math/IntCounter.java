package ic2.core.util.math;

/** A number counted down from its start value. */
public class IntCounter {
    final int start;
    int value;

    public IntCounter(int start) {
        this.start = this.value = start;
    }

    public void decrease() {
        this.value--;
    }

    public int getValue() {
        return this.value;
    }

    public int getStartValue() {
        return this.start;
    }
}
