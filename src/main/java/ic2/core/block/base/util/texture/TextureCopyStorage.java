/*
 * Keeps one entry per face index. Each entry is either a plain WireColor or a copied face that
 * holds model and render states, colour values, rotations and a side. The constructor fills every
 * face with Blank, so no entry is null afterwards. For NBT, each face goes under its index as the
 * key: a colour entry as an ordinal byte, and a copied entry as a block name plus a state string
 * for each state. Reading only replaces faces whose key is present.
 */
package ic2.core.block.base.util.texture;

import ic2.api.classic.energy.tile.IEnergyConductorColored.WireColor;
import ic2.api.classic.event.RetextureEventClassic;
import ic2.core.util.helpers.ToolHelper;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;

/**
 * What each face of a block shows: a plain colour, or a face copied from another block.
 */
public class TextureCopyStorage {
    /**
     * getColor indexes this array by the facing's index, so it needs at least six entries.
     */
    private final Entry[] entries;

    public TextureCopyStorage(int size) {
        this.entries = new Entry[size];
        // Starting every face as Blank keeps the entries non-null, which canApply and writeToNBT
        // read without checking.
        this.setAll(WireColor.Blank);
    }

    public void setAll(WireColor color) {
        for (int i = 0; i < this.entries.length; i++) {
            this.set(i, color);
        }
    }

    /**
     * side is the raw array index and is not range-checked beyond Java's own bounds check.
     */
    public void set(int side, WireColor color) {
        this.entries[side] = new Entry(color);
    }

    public void set(int side, IBlockState model, IBlockState render, int[] colors, RetextureEventClassic.Rotation[] rotations, EnumFacing facing) {
        // A null colour marks the entry as a copied face, and getColor, isColored and writeToNBT
        // all branch on it.
        Entry entry = new Entry(null);
        entry.model = model;
        entry.render = render;
        entry.colors = colors;
        entry.rotations = rotations;
        entry.side = facing;
        this.entries[side] = entry;
    }

    /** The colour of the face; null for a copied face. */
    public WireColor getColor(EnumFacing side) {
        return this.entries[side.func_176745_a()].color;
    }

    /** Whether some face does not show the colour yet. */
    public boolean canApply(WireColor color) {
        // A copied face also counts as differing, because its colour is null. For example, six
        // Blank faces checked against Blank give false.
        for (Entry entry : this.entries) {
            if (entry.color != color) return true;
        }
        return false;
    }

    public boolean isColored(int side) {
        return this.entries[side].color != null;
    }

    public ICopyEntry getEntry(int side) {
        return this.entries[side];
    }

    public void readFromNBT(NBTTagCompound nbt) {
        for (int i = 0; i < this.entries.length; i++) {
            // Faces that are missing from the tag keep their current entry, which is Blank right
            // after construction.
            if (!nbt.func_74764_b("" + i)) continue;
            NBTTagCompound data = nbt.func_74775_l("" + i);
            if (data.func_74764_b("Color")) {
                // The byte is the WireColor ordinal, so the enum's order decides what a saved byte
                // means.
                this.set(i, WireColor.values()[data.func_74771_c("Color")]);
            } else {
                // Rotations come back through Rotation.convert from the stored bytes, and the side
                // comes back from its stored facing index.
                this.set(i, readState(data, "Model"), readState(data, "Render"), data.func_74759_k("Colors"), RetextureEventClassic.Rotation.convert(data.func_74770_j("Rotations")), EnumFacing.func_82600_a(data.func_74771_c("Side")));
            }
        }
    }

    public void writeToNBT(NBTTagCompound nbt) {
        for (int i = 0; i < this.entries.length; i++) {
            Entry entry = this.entries[i];
            NBTTagCompound data = new NBTTagCompound();
            if (entry.color != null) {
                data.func_74774_a("Color", (byte) entry.color.ordinal());
            } else {
                writeState(data, "Model", entry.model);
                writeState(data, "Render", entry.render);
                data.func_74783_a("Colors", entry.colors);
                // Each rotation is written as its ordinal in one byte, in array order.
                byte[] rotations = new byte[entry.rotations.length];
                for (int j = 0; j < rotations.length; j++) {
                    rotations[j] = (byte) entry.rotations[j].ordinal();
                }
                data.func_74773_a("Rotations", rotations);
                data.func_74774_a("Side", (byte) entry.side.func_176745_a());
            }
            // Every face is written, keyed by its index as a string, for example "0" to "5" for
            // six faces.
            nbt.func_74782_a("" + i, data);
        }
    }

    private static IBlockState readState(NBTTagCompound nbt, String key) {
        // The block comes from the registry name stored under key plus "Block", and the state
        // comes from the string stored under key. writeState uses the same pair of keys.
        return ToolHelper.stringToBlockState(Block.func_149684_b(nbt.func_74779_i(key + "Block")), nbt.func_74779_i(key));
    }

    private static void writeState(NBTTagCompound nbt, String key, IBlockState state) {
        // The registry name is stored so that readState can find the block before it parses the
        // state string.
        nbt.func_74778_a(key + "Block", state.func_177230_c().getRegistryName().toString());
        nbt.func_74778_a(key, ToolHelper.blockStateToString(state));
    }

    /**
     * The fields other than color stay assignable so that set can fill a copied face after
     * construction. The final color fixes which kind of entry this is.
     */
    private static class Entry implements ICopyEntry {
        final WireColor color;
        IBlockState model;
        IBlockState render;
        int[] colors;
        RetextureEventClassic.Rotation[] rotations;
        EnumFacing side;

        Entry(WireColor color) {
            this.color = color;
        }

        @Override
        public IBlockState getModelState() {
            return this.model;
        }

        @Override
        public IBlockState getRenderState() {
            return this.render;
        }

        @Override
        public EnumFacing getSide() {
            return this.side;
        }
    }
}
