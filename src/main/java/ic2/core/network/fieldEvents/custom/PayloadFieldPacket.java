package ic2.core.network.fieldEvents.custom;

import ic2.api.classic.network.INetworkFieldData;

/**
 * A data packet of fixed-size groups: group 0 holds objects, group 1 numbers and group 2 flags.
 * The sizes are set at construction and entries are written by index.
 */
public class PayloadFieldPacket implements INetworkFieldData {
    private final Object[] objects;
    private final int[] numbers;
    private final boolean[] flags;

    public PayloadFieldPacket(int objects, int numbers, int flags) {
        this.objects = new Object[objects];
        this.numbers = new int[numbers];
        this.flags = new boolean[flags];
    }

    public void addNumber(int index, int number) {
        this.numbers[index] = number;
    }

    public void addFlag(int index, boolean flag) {
        this.flags[index] = flag;
    }

    /** The size of a group: 0 objects, 1 numbers, 2 flags; any other group has none. */
    public int getSize(int group) {
        switch (group) {
            case 0:
                return this.objects.length;
            case 1:
                return this.numbers.length;
            case 2:
                return this.flags.length;
            default:
                return 0;
        }
    }

    public int getNumber(int index) {
        return this.numbers[index];
    }

    public boolean getFlag(int index) {
        return this.flags[index];
    }
}
