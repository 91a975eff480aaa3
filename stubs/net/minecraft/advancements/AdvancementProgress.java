// Stand-in for the game's net.minecraft.advancements.AdvancementProgress (host): which criteria of one advancement a
// player has; done when every requirement row has one.
package net.minecraft.advancements;

import java.util.HashSet;
import java.util.Set;

public class AdvancementProgress {
    private final String[][] requirements;
    private final Set<String> obtained = new HashSet<>();

    public AdvancementProgress(String[][] requirements) {
        this.requirements = requirements;
    }

    public boolean func_192105_a() {
        for (String[] row : requirements) {
            boolean met = false;
            for (String name : row) met |= obtained.contains(name);
            if (!met) return false;
        }
        return true;
    }

    public boolean func_192109_a(String criterion) {
        return obtained.add(criterion);
    }
}
