// Stand-in for Forge's net.minecraftforge.fml.common.registry.VillagerRegistry (host): villager professions, their
// careers, and each career's trades by level.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.passive.EntityVillager.ITradeList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class VillagerRegistry {
    public static class VillagerProfession extends IForgeRegistryEntry.Impl<VillagerProfession> {
        private final List<VillagerCareer> careers = new ArrayList<>();

        /**
         * Ignores both textures, which Forge keeps for rendering villagers.
         */
        public VillagerProfession(String name, String texture, String zombie) {
            setRegistryName(new ResourceLocation(name));
        }

        public List<VillagerCareer> getCareers() {
            return Collections.unmodifiableList(careers);
        }
    }

    public static class VillagerCareer {
        private final List<List<ITradeList>> trades = new ArrayList<>();

        /**
         * Ignores the name, which Forge stores with a career id.
         */
        public VillagerCareer(VillagerProfession parent, String name) {
            parent.careers.add(this);
        }

        public VillagerCareer addTrade(int level, ITradeList... tradeLists) {
            if (level <= 0) throw new IllegalArgumentException("Levels start at 1");
            while (trades.size() < level) trades.add(new ArrayList<ITradeList>());
            Collections.addAll(trades.get(level - 1), tradeLists);
            return this;
        }

        public List<ITradeList> getTrades(int level) {
            return level > 0 && level <= trades.size() ? Collections.unmodifiableList(trades.get(level - 1)) : null;
        }
    }
}
