// Stand-in for the game's net.minecraft.server.management.PlayerList (host): the players on the server, and Forge's move of
// a player to another dimension.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.ITeleporter;

public class PlayerList {
    private final List<EntityPlayerMP> players = new ArrayList<>();

    /** A player joins: listed, and put into its world. */
    public void func_72377_c(EntityPlayerMP player) {
        if (!players.contains(player)) players.add(player);
        if (player.field_70170_p != null) player.field_70170_p.func_72838_d(player);
    }

    /** A player leaves: unlisted, and taken out of its world. */
    public void func_72367_e(EntityPlayerMP player) {
        players.remove(player);
        if (player.field_70170_p != null) player.field_70170_p.func_72973_f(player);
    }

    /** Out of its world (alive, unlike a removal), into the dimension's world where the teleporter places it. */
    public void transferPlayerToDimension(EntityPlayerMP player, int dimension, ITeleporter teleporter) {
        WorldServer target = player.field_71133_b.func_71218_a(dimension);
        player.field_70170_p.func_72973_f(player);
        player.field_70128_L = false;
        teleporter.placeEntity(target, player, player.field_70177_z);
        target.func_72838_d(player);
    }

    public EntityPlayerMP func_177451_a(UUID id) {
        for (EntityPlayerMP player : players) {
            if (player.func_110124_au().equals(id)) return player;
        }
        return null;
    }
}
