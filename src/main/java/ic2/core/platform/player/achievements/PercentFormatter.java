package ic2.core.platform.player.achievements;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.stats.IStatType;
import net.minecraft.stats.StatBase;
import net.minecraft.stats.StatList;

/**
 * Shows a stat with its share of it and its counterpart, e.g. 3 against 1 as "3 (75%)"; the counterpart is read
 * from the client player's stats.
 */
public class PercentFormatter implements IStatType {
	String otherStat;

	public PercentFormatter(String otherStat) {
		this.otherStat = otherStat;
	}

	@Override
	public String func_75843_a(int value) {
		EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
		StatBase other = StatList.func_151177_a(otherStat);
		int total = value + (player == null || other == null ? 0 : player.func_146107_m().func_77444_a(other));
		return StatBase.field_75980_h.func_75843_a(value) + " (" + (total == 0 ? 0 : value * 100 / total) + "%)";
	}
}
