// Stand-in for the game's net.minecraft.stats.StatisticsManagerServer (host): a server player's statistics (kept in
// memory; nothing is saved to a file or sent to a client).
package net.minecraft.stats;

public class StatisticsManagerServer extends StatisticsManager {
}
