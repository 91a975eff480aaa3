// Stand-in for Mojang's com.mojang.authlib.GameProfile (host library, not on Maven Central): a player's id and name.
package com.mojang.authlib;

import java.util.Objects;
import java.util.UUID;

public class GameProfile {
    private final UUID id;
    private final String name;

    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof GameProfile && Objects.equals(id, ((GameProfile) obj).id) && Objects.equals(name, ((GameProfile) obj).name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}
