// Stand-in for the game's net.minecraft.entity.player.PlayerCapabilities (host): what a player may do (creative mode,
// flight, taking no damage, editing the world).
package net.minecraft.entity.player;

public class PlayerCapabilities {
    public boolean field_75102_a;
    public boolean field_75101_c;
    public boolean field_75098_d;
    public boolean field_75099_e = true;
}
