// Stand-in for the game's net.minecraft.advancements.ICriterionTrigger (host): a kind of advancement criterion, known
// by its id, that reads its conditions from JSON and tells the listening players' advancements when they are met.
package net.minecraft.advancements;

import java.util.Objects;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import net.minecraft.util.ResourceLocation;

public interface ICriterionTrigger<T extends ICriterionInstance> {
    ResourceLocation func_192163_a();

    void func_192165_a(PlayerAdvancements advancements, Listener<T> listener);

    void func_192164_b(PlayerAdvancements advancements, Listener<T> listener);

    void func_192167_a(PlayerAdvancements advancements);

    T func_192166_a(JsonObject json, JsonDeserializationContext context);

    class Listener<T extends ICriterionInstance> {
        private final T criterionInstance;
        private final Advancement advancement;
        private final String criterionName;

        public Listener(T criterionInstance, Advancement advancement, String criterionName) {
            this.criterionInstance = criterionInstance;
            this.advancement = advancement;
            this.criterionName = criterionName;
        }

        public T func_192158_a() {
            return criterionInstance;
        }

        public void func_192159_a(PlayerAdvancements advancements) {
            advancements.func_192750_a(advancement, criterionName);
        }

        /**
         * Accepts any Listener subclass through instanceof, where the game's equals requires
         * exactly the same class.
         */
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Listener)) return false;
            Listener<?> other = (Listener<?>) obj;
            return criterionInstance.equals(other.criterionInstance) && advancement.equals(other.advancement) && criterionName.equals(other.criterionName);
        }

        @Override
        public int hashCode() {
            return Objects.hash(criterionInstance, advancement, criterionName);
        }
    }
}
