// Stand-in for the game's net.minecraft.util.EnumParticleTypes (host): particle kinds; this host draws none.
package net.minecraft.util;

public enum EnumParticleTypes {
    EXPLOSION_NORMAL, EXPLOSION_LARGE, SMOKE_NORMAL, SMOKE_LARGE, FLAME, REDSTONE, WATER_SPLASH, CLOUD
}
