package ic2.core.block.base.util.comparator;

import ic2.core.block.base.tile.TileEntityBlock;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

/**
 * The comparator output of a tile: one of the tile's modes is selected (the first by default), its
 * value may be inverted or turned into a plain on/off signal. A changed value tells the
 * neighbouring comparators.
 */
public class ComparatorManager {
    final TileEntityBlock tile;
    final List<ComparatorBase> modes = new ArrayList<>();
    int mode;
    boolean inverted;
    boolean isStatic;
    int value;

    public ComparatorManager(TileEntityBlock tile) {
        this.tile = tile;
    }

    public void addComparatorMode(ComparatorBase comparator) {
        this.modes.add(comparator);
    }

    public void update() {
        int newValue = this.mode < this.modes.size() ? this.modes.get(this.mode).getValue() : 0;
        if (newValue != this.value) {
            this.value = newValue;
            World world = this.tile.func_145831_w();
            if (world != null) world.func_175666_e(this.tile.func_174877_v(), this.tile.func_145838_q());
        }
    }

    /** Recomputes the value and tells the neighbouring comparators, changed or not. */
    public void forceUpdate() {
        this.value = -1;
        this.update();
    }

    public int getValue(EnumFacing side) {
        return this.value;
    }

    public boolean isInverted(EnumFacing side) {
        return this.inverted;
    }

    public boolean shouldBeStatic(EnumFacing side) {
        return this.isStatic;
    }

    public void readFromNBT(NBTTagCompound nbt) {
        this.mode = nbt.func_74762_e("Mode");
        this.inverted = nbt.func_74767_n("Inverted");
        this.isStatic = nbt.func_74767_n("Static");
    }

    public void writeToNBT(NBTTagCompound nbt) {
        nbt.func_74768_a("Mode", this.mode);
        nbt.func_74757_a("Inverted", this.inverted);
        nbt.func_74757_a("Static", this.isStatic);
        nbt.func_74768_a("Modes", this.modes.size());
    }
}
