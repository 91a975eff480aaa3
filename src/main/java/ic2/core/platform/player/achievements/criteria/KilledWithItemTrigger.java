/*
 * Supplies a criterion trigger that the advancement system can parse but that never records a
 * listener.
 */
package ic2.core.platform.player.achievements.criteria;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import net.minecraft.advancements.ICriterionInstance;
import net.minecraft.advancements.ICriterionTrigger;
import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.util.ResourceLocation;

/**
 * "ic2:killed_with_item": registered so advancements may name it; nothing in the mod fires it, so it keeps no
 * listeners.
 */
public class KilledWithItemTrigger implements ICriterionTrigger<ICriterionInstance> {
	/**
	 * The trigger and every instance it parses share this id.
	 */
	static final ResourceLocation ID = new ResourceLocation("ic2", "killed_with_item");

	@Override
	public ResourceLocation func_192163_a() {
		return ID;
	}

	/**
	 * Adding does nothing, so no listener is kept and this trigger can never grant a criterion.
	 */
	@Override
	public void func_192165_a(PlayerAdvancements advancements, Listener<ICriterionInstance> listener) {
	}

	@Override
	public void func_192164_b(PlayerAdvancements advancements, Listener<ICriterionInstance> listener) {
	}

	@Override
	public void func_192167_a(PlayerAdvancements advancements) {
	}

	@Override
	public ICriterionInstance func_192166_a(JsonObject json, JsonDeserializationContext context) {
		// Each call builds a new instance and reads nothing from the json, so conditions written
		// in an advancement file are ignored.
		return new ICriterionInstance() {
			@Override
			public ResourceLocation func_192244_a() {
				return ID;
			}
		};
	}
}
