// Stand-in for the game's net.minecraft.entity.IMerchant (host): something that offers trades (a villager).
package net.minecraft.entity;

public interface IMerchant {
}
