// Stand-in for the game's net.minecraft.stats.IStatType (host): how a statistic's value is shown.
package net.minecraft.stats;

public interface IStatType {
    String func_75843_a(int value);
}
