// Stand-in for Forge's net.minecraftforge.common.util.FakePlayerFactory (host): one fake player per world and profile.
package net.minecraftforge.common.util;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;
import com.mojang.authlib.GameProfile;

import net.minecraft.world.WorldServer;

/**
 * Caches one fake player per world and profile, made on first get; Forge keys its cache by profile
 * alone.
 */
public class FakePlayerFactory {
    private static final GameProfile MINECRAFT = new GameProfile(UUID.nameUUIDFromBytes("[Minecraft]".getBytes(StandardCharsets.UTF_8)), "[Minecraft]");
    private static final Table<WorldServer, GameProfile, FakePlayer> fakePlayers = HashBasedTable.create();

    public static FakePlayer getMinecraft(WorldServer world) {
        return get(world, MINECRAFT);
    }

    public static FakePlayer get(WorldServer world, GameProfile username) {
        FakePlayer player = fakePlayers.get(world, username);
        if (player == null) {
            player = new FakePlayer(world, username);
            fakePlayers.put(world, username, player);
        }
        return player;
    }
}
