package ic2.core.platform.config.components.callbacks;

import ic2.core.platform.config.ConfigEntry;

/** Told when a config entry's value changes. */
public interface IConfigCallback {
    void onValueChanged(ConfigEntry entry);
}
