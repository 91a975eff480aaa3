// Stand-in for the game's net.minecraft.client.gui.FontRenderer (host): the client's font, handed to the tooltip drawer;
// this host draws no text.
package net.minecraft.client.gui;

public class FontRenderer {
}
