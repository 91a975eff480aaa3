// Stand-in for the game's net.minecraft.nbt.JsonToNBT (host): reads the tag text syntax, e.g.
// {name:"x",count:3b,list:[1,2],ints:[I;1,2],f:1.5f}.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Parses tag text with the game's number patterns, type order and out-of-range fallback to a
 * string tag, and differs where marked.
 */
public class JsonToNBT {
    private static final Pattern DOUBLE_NO_SUFFIX = Pattern.compile("[-+]?(?:[0-9]+[.]|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?", Pattern.CASE_INSENSITIVE);
    private static final Pattern DOUBLE = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?d", Pattern.CASE_INSENSITIVE);
    private static final Pattern FLOAT = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?f", Pattern.CASE_INSENSITIVE);
    private static final Pattern BYTE = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)b", Pattern.CASE_INSENSITIVE);
    private static final Pattern LONG = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)l", Pattern.CASE_INSENSITIVE);
    private static final Pattern SHORT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)s", Pattern.CASE_INSENSITIVE);
    private static final Pattern INT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)");

    private final String text;
    private int cursor;

    private JsonToNBT(String text) {
        this.text = text;
    }

    public static NBTTagCompound func_180713_a(String json) throws NBTException {
        JsonToNBT reader = new JsonToNBT(json);
        NBTTagCompound tag = reader.readCompound();
        reader.skipWhitespace();
        if (reader.cursor < json.length()) throw reader.error("Trailing data found");
        return tag;
    }

    private NBTException error(String message) {
        return new NBTException(message, text, cursor);
    }

    private void skipWhitespace() {
        while (cursor < text.length() && Character.isWhitespace(text.charAt(cursor))) cursor++;
    }

    private boolean hasNext() {
        skipWhitespace();
        return cursor < text.length();
    }

    private char peek() {
        return text.charAt(cursor);
    }

    private void expect(char c) throws NBTException {
        skipWhitespace();
        if (cursor >= text.length() || text.charAt(cursor) != c) throw error("Expected '" + c + "'");
        cursor++;
    }

    private boolean tryRead(char c) {
        if (hasNext() && peek() == c) {
            cursor++;
            return true;
        }
        return false;
    }

    private static boolean isUnquotedChar(char c) {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+';
    }

    private String readString() throws NBTException {
        skipWhitespace();
        if (cursor < text.length() && peek() == '"') return readQuoted();
        int start = cursor;
        while (cursor < text.length() && isUnquotedChar(peek())) cursor++;
        if (cursor == start) throw error("Expected a key or value");
        return text.substring(start, cursor);
    }

    private String readQuoted() throws NBTException {
        cursor++;
        StringBuilder builder = new StringBuilder();
        while (cursor < text.length()) {
            char c = text.charAt(cursor++);
            // Any character after a backslash is taken as is; the game's JsonToNBT accepts only an
            // escaped backslash or quote and throws on others.
            if (c == '\\') {
                if (cursor >= text.length()) break;
                builder.append(text.charAt(cursor++));
            } else if (c == '"') {
                return builder.toString();
            } else {
                builder.append(c);
            }
        }
        throw error("Missing closing quote");
    }

    private NBTBase readValue() throws NBTException {
        skipWhitespace();
        if (cursor >= text.length()) throw error("Expected a value");
        char c = peek();
        if (c == '{') return readCompound();
        if (c == '[') return readListOrArray();
        if (c == '"') return new NBTTagString(readQuoted());
        return typed(readString());
    }

    private NBTBase typed(String value) {
        try {
            if (FLOAT.matcher(value).matches()) return new NBTTagFloat(Float.parseFloat(value.substring(0, value.length() - 1)));
            if (BYTE.matcher(value).matches()) return new NBTTagByte(Byte.parseByte(value.substring(0, value.length() - 1)));
            if (LONG.matcher(value).matches()) return new NBTTagLong(Long.parseLong(value.substring(0, value.length() - 1)));
            if (SHORT.matcher(value).matches()) return new NBTTagShort(Short.parseShort(value.substring(0, value.length() - 1)));
            if (INT.matcher(value).matches()) return new NBTTagInt(Integer.parseInt(value));
            if (DOUBLE.matcher(value).matches()) return new NBTTagDouble(Double.parseDouble(value.substring(0, value.length() - 1)));
            if (DOUBLE_NO_SUFFIX.matcher(value).matches()) return new NBTTagDouble(Double.parseDouble(value));
            if ("true".equalsIgnoreCase(value)) return new NBTTagByte((byte) 1);
            if ("false".equalsIgnoreCase(value)) return new NBTTagByte((byte) 0);
        } catch (NumberFormatException e) {
            // out of range: kept as text, as the game does
        }
        return new NBTTagString(value);
    }

    private NBTTagCompound readCompound() throws NBTException {
        expect('{');
        NBTTagCompound compound = new NBTTagCompound();
        skipWhitespace();
        while (cursor < text.length() && peek() != '}') {
            String key = readString();
            if (key.isEmpty()) throw error("Expected non-empty key");
            expect(':');
            compound.func_74782_a(key, readValue());
            if (!tryRead(',')) break;
            skipWhitespace();
        }
        expect('}');
        return compound;
    }

    private NBTBase readListOrArray() throws NBTException {
        expect('[');
        if (cursor + 1 < text.length() && text.charAt(cursor + 1) == ';' && "BIL".indexOf(text.charAt(cursor)) >= 0) {
            char type = text.charAt(cursor);
            cursor += 2;
            return readArray(type);
        }
        NBTTagList list = new NBTTagList();
        skipWhitespace();
        while (cursor < text.length() && peek() != ']') {
            NBTBase value = readValue();
            if (list.func_74745_c() > 0 && value.func_74732_a() != list.func_150303_d()) throw error("Can't insert a different type into a list");
            list.func_74742_a(value);
            if (!tryRead(',')) break;
            skipWhitespace();
        }
        expect(']');
        return list;
    }

    private NBTBase readArray(char type) throws NBTException {
        List<Number> values = new ArrayList<>();
        skipWhitespace();
        while (cursor < text.length() && peek() != ']') {
            NBTBase value = readValue();
            // Any whole-number tag is accepted and cast to the array type, so [B;1,300] still
            // gives a byte array; the game requires each element to be of the array's own type,
            // such as 1b.
            if (!(value instanceof NBTPrimitive) || value instanceof NBTTagFloat || value instanceof NBTTagDouble) throw error("Can't insert that into an array");
            values.add(((NBTPrimitive) value).value());
            if (!tryRead(',')) break;
            skipWhitespace();
        }
        expect(']');
        if (type == 'B') {
            byte[] bytes = new byte[values.size()];
            for (int i = 0; i < bytes.length; i++) bytes[i] = values.get(i).byteValue();
            return new NBTTagByteArray(bytes);
        }
        if (type == 'I') {
            int[] ints = new int[values.size()];
            for (int i = 0; i < ints.length; i++) ints[i] = values.get(i).intValue();
            return new NBTTagIntArray(ints);
        }
        // The game reads [L;...] into a long array tag; this stub rejects it.
        throw error("Long arrays are not supported here");
    }
}
