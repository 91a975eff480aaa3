// Stand-in for the game's net.minecraft.nbt.NBTTagList (host): an ordered list of tags of one type.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> tags = new ArrayList<>();
    private byte tagType = 0;

    @Override
    public byte func_74732_a() {
        return 9;
    }

    /** Appends the tag; a tag of another type than the list's is refused, as the game does. */
    public void func_74742_a(NBTBase tag) {
        // Unlike the game, which refuses an end tag and logs a warning for each refused tag, this
        // stub refuses silently, and adds an end tag to an empty list, which takes type 0.
        if (tagType == 0) {
            tagType = tag.func_74732_a();
        } else if (tagType != tag.func_74732_a()) {
            return;
        }
        tags.add(tag);
    }

    public NBTBase func_74744_a(int index) {
        return tags.remove(index);
    }

    public NBTBase func_179238_g(int index) {
        return index >= 0 && index < tags.size() ? tags.get(index) : new NBTTagEnd();
    }

    public NBTTagCompound func_150305_b(int index) {
        NBTBase tag = func_179238_g(index);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    public int[] func_150306_c(int index) {
        NBTBase tag = func_179238_g(index);
        return tag instanceof NBTTagIntArray ? ((NBTTagIntArray) tag).func_150302_c() : new int[0];
    }

    public int func_74745_c() {
        return tags.size();
    }

    public int func_150303_d() {
        return tagType;
    }

    @Override
    public boolean func_82582_d() {
        return tags.isEmpty();
    }

    @Override
    public NBTTagList func_74737_b() {
        NBTTagList copy = new NBTTagList();
        copy.tagType = tagType;
        for (NBTBase tag : tags) copy.tags.add(tag.func_74737_b());
        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof NBTTagList && tagType == ((NBTTagList) obj).tagType && tags.equals(((NBTTagList) obj).tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("[");
        for (int i = 0; i < tags.size(); i++) builder.append(i == 0 ? "" : ",").append(tags.get(i));
        return builder.append(']').toString();
    }
}
