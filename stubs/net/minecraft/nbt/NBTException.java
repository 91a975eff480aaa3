// Stand-in for the game's net.minecraft.nbt.NBTException (host): a tag text that does not parse.
package net.minecraft.nbt;

public class NBTException extends Exception {
    public NBTException(String message, String text, int cursor) {
        super(message + " at: " + text.substring(0, Math.min(text.length(), cursor)) + "<--[HERE]");
    }
}
