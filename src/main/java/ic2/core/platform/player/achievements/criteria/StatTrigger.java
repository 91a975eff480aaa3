/*
 * Keeps, for each player's advancement record, the listeners of this trigger's criteria. The game
 * adds and removes them through the three listener methods, and parsing turns each criterion's
 * json into an Instance. trigger tests each listener's Instance against the player's stats and
 * grants the ones that pass.
 */
package ic2.core.platform.player.achievements.criteria;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.advancements.ICriterionInstance;
import net.minecraft.advancements.ICriterionTrigger;
import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.stats.StatBase;
import net.minecraft.stats.StatList;
import net.minecraft.stats.StatisticsManager;
import net.minecraft.util.ResourceLocation;

/**
 * "ic2:has_stat": met when a stat reaches an amount ("normal"), or when it reaches a base amount and makes up at least
 * a percentage of it and another stat together ("percent").
 */
public class StatTrigger implements ICriterionTrigger<StatTrigger.Instance> {
	static final ResourceLocation ID = new ResourceLocation("ic2", "has_stat");
	Map<PlayerAdvancements, Set<Listener<Instance>>> listeners = new HashMap<>();

	@Override
	public ResourceLocation func_192163_a() {
		return ID;
	}

	@Override
	public void func_192165_a(PlayerAdvancements advancements, Listener<Instance> listener) {
		// The set is made on the first add; an emptied set stays in the map until func_192167_a
		// removes the whole record.
		Set<Listener<Instance>> set = listeners.get(advancements);
		if (set == null) {
			set = new HashSet<>();
			listeners.put(advancements, set);
		}
		set.add(listener);
	}

	@Override
	public void func_192164_b(PlayerAdvancements advancements, Listener<Instance> listener) {
		Set<Listener<Instance>> set = listeners.get(advancements);
		if (set != null) {
			set.remove(listener);
		}
	}

	@Override
	public void func_192167_a(PlayerAdvancements advancements) {
		listeners.remove(advancements);
	}

	@Override
	public Instance func_192166_a(JsonObject json, JsonDeserializationContext context) {
		JsonObject stat = json.getAsJsonObject("stat");
		// Any type other than "percent" takes the normal form below, which reads only "stat" and
		// "amount"; a missing field throws when it is read.
		if ("percent".equals(stat.get("type").getAsString())) {
			return new Instance(stat.get("baseStat").getAsString(), stat.get("otherStat").getAsString(), stat.get("baseAmount").getAsInt(), stat.get("percent").getAsInt());
		}
		return new Instance(stat.get("stat").getAsString(), null, stat.get("amount").getAsInt(), 0);
	}

	/** Grants the player's criteria that its stats now meet. */
	public void trigger(EntityPlayerMP player) {
		PlayerAdvancements advancements = player.func_192039_O();
		Set<Listener<Instance>> set = listeners.get(advancements);
		if (set == null) {
			return;
		}
		// The loop runs over a copy, so the set may change while criteria are granted.
		for (Listener<Instance> listener : new ArrayList<>(set)) {
			if (listener.func_192158_a().test(player.func_147099_x())) {
				listener.func_192159_a(advancements);
			}
		}
	}

	public static class Instance implements ICriterionInstance {
		String stat;
		String otherStat;
		int amount;
		int percent;

		public Instance(String stat, String otherStat, int amount, int percent) {
			this.stat = stat;
			this.otherStat = otherStat;
			this.amount = amount;
			this.percent = percent;
		}

		@Override
		public ResourceLocation func_192244_a() {
			return ID;
		}

		boolean test(StatisticsManager stats) {
			long value = read(stats, stat);
			// value is a long, so value * 100 cannot overflow an int. The check avoids dividing:
			// with value 3, other 1 and percent 75, 300 >= 75 * 4 = 300 passes, while other 2
			// gives 300 >= 375 and fails. A normal instance skips it because otherStat is null.
			return value >= amount && (otherStat == null || value * 100 >= percent * (value + read(stats, otherStat)));
		}

		static int read(StatisticsManager stats, String id) {
			StatBase stat = StatList.func_151177_a(id);
			// An id with no registered stat reads as 0, so a normal criterion on it passes only
			// when its amount is 0 or less.
			return stat == null ? 0 : stats.func_77444_a(stat);
		}
	}
}
