// Stand-in for the game's net.minecraft.advancements.PlayerAdvancements (host): one player's progress on the game's
// advancements; it listens on the triggers of every criterion not yet obtained (kept in memory, nothing is saved or
// sent).
package net.minecraft.advancements;

import java.util.HashMap;
import java.util.Map;

public class PlayerAdvancements {
    private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

    public PlayerAdvancements() {
        for (Advancement advancement : AdvancementManager.field_192784_c.func_192780_b()) {
            for (Map.Entry<String, Criterion> entry : advancement.func_192073_f().entrySet()) listen(advancement, entry.getKey(), entry.getValue(), true);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void listen(Advancement advancement, String name, Criterion criterion, boolean add) {
        ICriterionInstance instance = criterion.func_192143_a();
        ICriterionTrigger trigger = CriteriaTriggers.func_192119_a(instance.func_192244_a());
        ICriterionTrigger.Listener listener = new ICriterionTrigger.Listener(instance, advancement, name);
        if (add) trigger.func_192165_a(this, listener);
        else trigger.func_192164_b(this, listener);
    }

    /**
     * Unlike the game's, granting only records the criterion and stops listening for it: finishing
     * an advancement gives no rewards, announces nothing and saves nothing.
     */
    public boolean func_192750_a(Advancement advancement, String criterion) {
        if (!advancement.func_192073_f().containsKey(criterion) || !func_192747_a(advancement).func_192109_a(criterion)) return false;
        listen(advancement, criterion, advancement.func_192073_f().get(criterion), false);
        return true;
    }

    public AdvancementProgress func_192747_a(Advancement advancement) {
        AdvancementProgress result = progress.get(advancement);
        if (result == null) {
            result = new AdvancementProgress(advancement.func_192074_h());
            progress.put(advancement, result);
        }
        return result;
    }
}
