// Stand-in for the game's net.minecraft.entity.EnumCreatureAttribute (host): the kind of creature, for damage bonuses.
package net.minecraft.entity;

public enum EnumCreatureAttribute {
    UNDEFINED, UNDEAD, ARTHROPOD, ILLAGER
}
