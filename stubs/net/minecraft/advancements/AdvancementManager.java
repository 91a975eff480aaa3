// Stand-in for the game's net.minecraft.advancements.AdvancementManager (host): holds the game's advancement list.
package net.minecraft.advancements;

public class AdvancementManager {
    public static final AdvancementList field_192784_c = new AdvancementList();
}
