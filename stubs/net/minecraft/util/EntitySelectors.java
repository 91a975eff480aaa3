// Stand-in for the game's net.minecraft.util.EntitySelectors (host): entity filters. This host has no spectator mode,
// so every entity counts as not spectating.
package net.minecraft.util;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import net.minecraft.entity.Entity;

public class EntitySelectors {
    public static final Predicate<Entity> field_180132_d = Predicates.notNull();
}
