// Stand-in for the game's net.minecraft.nbt.NBTTagString (host): a text tag.
package net.minecraft.nbt;

/**
 * The emptiness check is inherited as always false, unlike the game's tag, which reports empty
 * text.
 */
public class NBTTagString extends NBTBase {
    private final String data;

    public NBTTagString(String data) {
        if (data == null) throw new NullPointerException("Null string not allowed");
        this.data = data;
    }

    @Override
    public byte func_74732_a() {
        return 8;
    }

    @Override
    public NBTTagString func_74737_b() {
        return new NBTTagString(data);
    }

    public String func_150285_a_() {
        return data;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof NBTTagString && data.equals(((NBTTagString) obj).data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }

    @Override
    public String toString() {
        return "\"" + data.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
