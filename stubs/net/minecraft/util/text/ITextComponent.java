// Stand-in for the game's net.minecraft.util.text.ITextComponent (host): a chat text.
package net.minecraft.util.text;

public interface ITextComponent {
    String func_150254_d();
}
