// Stand-in for Forge's net.minecraftforge.common.util.FakePlayerFactory (host): one fake player per world and profile.
package net.minecraftforge.common.util;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.WorldServer;

public class FakePlayerFactory {
    private static final GameProfile MINECRAFT = new GameProfile(UUID.nameUUIDFromBytes("[Minecraft]".getBytes(StandardCharsets.UTF_8)), "[Minecraft]");
    private static final Map<WorldServer, Map<GameProfile, FakePlayer>> fakePlayers = new HashMap<>();

    public static FakePlayer getMinecraft(WorldServer world) {
        return get(world, MINECRAFT);
    }

    public static FakePlayer get(WorldServer world, GameProfile username) {
        return fakePlayers.computeIfAbsent(world, w -> new HashMap<>()).computeIfAbsent(username, profile -> new FakePlayer(world, profile));
    }
}
