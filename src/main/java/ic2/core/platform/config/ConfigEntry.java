package ic2.core.platform.config;

import java.util.ArrayList;
import java.util.List;

import ic2.core.platform.config.components.callbacks.IConfigCallback;
import ic2.core.platform.config.components.checker.IConfigChecker;

/**
 * One setting: its type, where it stands in the config file, its default and its current value.
 * The builder methods return the entry itself.
 */
public class ConfigEntry {
    final IC2Config.ConfigType type;
    final String category, cfgKey, comment, id;
    final Object defaultValue;
    Object value, setting;
    boolean gameRestart, worldRestart;
    final List<IConfigCallback> callbacks = new ArrayList<>();
    final List<IConfigChecker> limiters = new ArrayList<>();

    public ConfigEntry(IC2Config.ConfigType type, String category, String cfgKey, String comment, String id, Object defaultValue) {
        this.type = type;
        this.category = category;
        this.cfgKey = cfgKey;
        this.comment = comment;
        this.id = id;
        this.defaultValue = defaultValue;
        this.value = this.setting = defaultValue;
    }

    public ConfigEntry setGameRestart() {
        this.gameRestart = true;
        return this;
    }

    /** Both sides run in one process and share the value, so there is nothing to mark. */
    public ConfigEntry setServerSync() {
        return this;
    }

    public ConfigEntry setWorldRestart() {
        this.worldRestart = true;
        return this;
    }

    /** There is no config screen to hide the entry from, so there is nothing to mark. */
    public ConfigEntry setHiddingConfig() {
        return this;
    }

    public ConfigEntry addCallback(IConfigCallback callback) {
        this.callbacks.add(callback);
        return this;
    }

    public ConfigEntry addLimiter(IConfigChecker checker) {
        this.limiters.add(checker);
        return this;
    }

    public String getId() {
        return this.id;
    }

    public String getComment() {
        return this.comment;
    }

    public String getFileKey() {
        return this.category + "." + this.cfgKey;
    }

    public Object getValue() {
        return this.value;
    }

    public boolean needsGameRestart() {
        return this.gameRestart;
    }

    public boolean needsWorldRestart() {
        return this.worldRestart;
    }

    /** Each limiter may correct the value; the callbacks hear of a change. True when the value changed. */
    public boolean setValue(Object newValue) {
        this.setting = newValue;
        for (IConfigChecker limiter : this.limiters) {
            newValue = limiter.check(newValue);
        }
        boolean changed = !newValue.equals(this.value);
        this.value = newValue;
        if (changed) {
            for (IConfigCallback callback : this.callbacks) {
                callback.onValueChanged(this);
            }
        }
        return changed;
    }

    /**
     * The value to write back to the file. A flag keeps what was set, since its limiters only hold it off
     * for a time of year; other values are written as limited.
     */
    Object getFileValue() {
        return this.type == IC2Config.ConfigType.Boolean ? this.setting : this.value;
    }

    Object parse(String text) {
        switch (this.type) {
            case Boolean:
                return Boolean.valueOf(text);
            case Integer:
                try { return Integer.valueOf(text); } catch (NumberFormatException e) { return this.defaultValue; }
            case Float:
                try { return Float.valueOf(text); } catch (NumberFormatException e) { return this.defaultValue; }
            default:
                return text;
        }
    }
}
