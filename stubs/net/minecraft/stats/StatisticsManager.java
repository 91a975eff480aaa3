// Stand-in for the game's net.minecraft.stats.StatisticsManager (host): a player's statistic values.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;

public class StatisticsManager {
    /**
     * Each value is kept as a plain Integer, whereas the game's class wraps every value in its own
     * serializable tuple object.
     */
    protected final Map<StatBase, Integer> statsData = new HashMap<>();

    public void func_150871_b(EntityPlayer player, StatBase stat, int amount) {
        func_150873_a(player, stat, func_77444_a(stat) + amount);
    }

    public void func_150873_a(EntityPlayer player, StatBase stat, int value) {
        statsData.put(stat, value);
    }

    public int func_77444_a(StatBase stat) {
        Integer value = statsData.get(stat);
        return value == null ? 0 : value;
    }
}
