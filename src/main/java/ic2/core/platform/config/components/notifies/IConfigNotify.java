package ic2.core.platform.config.components.notifies;

import java.util.List;

import ic2.core.platform.config.ConfigEntry;

/** Told which entries a config load changed. */
public interface IConfigNotify {
    void onConfigChanged(List<ConfigEntry> changed);
}
