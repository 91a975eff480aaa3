// Stand-in for the game's net.minecraft.item.EnumRarity (host): how rare an item shows (name colour).
package net.minecraft.item;

public enum EnumRarity {
    COMMON, UNCOMMON, RARE, EPIC
}
