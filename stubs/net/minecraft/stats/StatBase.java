// Stand-in for the game's net.minecraft.stats.StatBase (host): a statistic with its id and name (nothing here shows a
// stat, so its formatter is not kept); the simple (a count), time (ticks) and distance (centimetres) formatters.
package net.minecraft.stats;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import net.minecraft.util.text.ITextComponent;

public class StatBase {
    private static final NumberFormat numberFormat = NumberFormat.getIntegerInstance(Locale.US);
    private static final DecimalFormat decimalFormat = new DecimalFormat("########0.00");

    public static final IStatType field_75980_h = new IStatType() {
        @Override
        public String func_75843_a(int value) {
            return numberFormat.format((long) value);
        }
    };
    public static final IStatType field_75981_i = new IStatType() {
        @Override
        public String func_75843_a(int value) {
            double seconds = value / 20.0D;
            double minutes = seconds / 60.0D;
            double hours = minutes / 60.0D;
            double days = hours / 24.0D;
            double years = days / 365.0D;
            if (years > 0.5D) return decimalFormat.format(years) + " y";
            if (days > 0.5D) return decimalFormat.format(days) + " d";
            if (hours > 0.5D) return decimalFormat.format(hours) + " h";
            return minutes > 0.5D ? decimalFormat.format(minutes) + " m" : decimalFormat.format(seconds) + " s";
        }
    };
    public static final IStatType field_75979_j = new IStatType() {
        @Override
        public String func_75843_a(int value) {
            double metres = value / 100.0D;
            double kilometres = metres / 1000.0D;
            if (kilometres > 0.5D) return decimalFormat.format(kilometres) + " km";
            return metres > 0.5D ? decimalFormat.format(metres) + " m" : value + " cm";
        }
    };

    public final String field_75975_e;
    private final ITextComponent statName;

    public StatBase(String statId, ITextComponent statName, IStatType formatter) {
        this.field_75975_e = statId;
        this.statName = statName;
    }

    public StatBase(String statId, ITextComponent statName) {
        this(statId, statName, field_75980_h);
    }

    /**
     * The game marks the stat as independent here; this stub keeps no such flag and only returns
     * the stat.
     */
    public StatBase func_75966_h() {
        return this;
    }

    /** Adds the stat to StatList; an id registered twice is an error, as in the game. */
    public StatBase func_75971_g() {
        if (StatList.field_188093_a.containsKey(field_75975_e)) throw new RuntimeException("Duplicate stat id: \"" + field_75975_e + "\"");
        StatList.field_188094_c.add(this);
        StatList.field_188093_a.put(field_75975_e, this);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof StatBase && field_75975_e.equals(((StatBase) obj).field_75975_e);
    }

    @Override
    public int hashCode() {
        return field_75975_e.hashCode();
    }

    @Override
    public String toString() {
        return "Stat{id=" + field_75975_e + ", name=" + statName + "}";
    }
}
