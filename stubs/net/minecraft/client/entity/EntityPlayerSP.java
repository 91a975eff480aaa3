// Stand-in for the game's net.minecraft.client.entity.EntityPlayerSP (host): the client's own player, made by the host
// that stands in for the client, with the statistics the client knows.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.stats.StatisticsManager;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer {
    private final StatisticsManager statWriter = new StatisticsManager();

    public EntityPlayerSP(World world, GameProfile profile) {
        super(world, profile);
    }

    public StatisticsManager func_146107_m() {
        return statWriter;
    }
}
