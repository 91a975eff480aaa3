// Stand-in for the game's net.minecraft.advancements.AdvancementList (host): the loaded advancements by id. Loading adds
// each built advancement once its parent is there; those whose parent never turns up are left out and logged.
package net.minecraft.advancements;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.FMLLog;

public class AdvancementList {
    private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();

    public void func_192083_a(Map<ResourceLocation, Advancement.Builder> builders) {
        boolean added = true;
        while (added && !builders.isEmpty()) {
            added = false;
            for (Iterator<Map.Entry<ResourceLocation, Advancement.Builder>> it = builders.entrySet().iterator(); it.hasNext();) {
                Map.Entry<ResourceLocation, Advancement.Builder> entry = it.next();
                if (entry.getValue().func_192058_a(advancements)) {
                    advancements.put(entry.getKey(), entry.getValue().func_192056_a(entry.getKey()));
                    it.remove();
                    added = true;
                }
            }
        }
        for (ResourceLocation id : builders.keySet()) FMLLog.log.warning("Couldn't load advancement " + id + ": its parent is missing");
    }

    public Advancement func_192084_a(ResourceLocation id) {
        return advancements.get(id);
    }

    public Collection<Advancement> func_192780_b() {
        return advancements.values();
    }
}
