// Stand-in for Forge's net.minecraftforge.client.event.TextureStitchEvent (host): Pre is posted before the texture map
// is stitched; mods register their sprites then.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class TextureStitchEvent extends Event {
    public static class Pre extends TextureStitchEvent {
    }
}
