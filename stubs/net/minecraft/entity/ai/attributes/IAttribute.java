// Stand-in for the game's net.minecraft.entity.ai.attributes.IAttribute (host): a named entity attribute.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
    String func_111108_a();
}
