// Stand-in for the game's net.minecraft.stats.StatList (host): every registered statistic by id, and the per-item
// use, craft and break statistics (made on first use).
package net.minecraft.stats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.util.text.TextComponentTranslation;

public class StatList {
    protected static final Map<String, StatBase> field_188093_a = new HashMap<>();
    public static final List<StatBase> field_188094_c = new ArrayList<>();

    @Nullable
    public static StatBase func_151177_a(String id) {
        return field_188093_a.get(id);
    }

    public static StatBase func_188057_b(Item item) {
        return itemStat("stat.useItem.", item);
    }

    public static StatBase func_188060_a(Item item) {
        return itemStat("stat.craftItem.", item);
    }

    public static StatBase func_188059_c(Item item) {
        return itemStat("stat.breakItem.", item);
    }

    /**
     * Any item gets a stat here, made and registered on first request, so these never give null,
     * unlike the game's per-item stat tables.
     */
    private static StatBase itemStat(String prefix, Item item) {
        String id = prefix + Item.field_150901_e.func_177774_c(item).toString().replace(':', '.');
        StatBase stat = field_188093_a.get(id);
        return stat != null ? stat : new StatBase(id, new TextComponentTranslation(prefix + "name", item.func_77658_a())).func_75971_g();
    }
}
