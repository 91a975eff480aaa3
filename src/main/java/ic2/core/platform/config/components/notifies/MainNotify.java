package ic2.core.platform.config.components.notifies;

import java.util.List;

import ic2.core.IC2;
import ic2.core.platform.config.ConfigEntry;
import ic2.core.platform.registry.Ic2Lang;

/** Reports each changed entry, and whether the change waits for a world or game restart. */
public class MainNotify implements IConfigNotify {
    @Override
    public void onConfigChanged(List<ConfigEntry> changed) {
        for (ConfigEntry entry : changed) {
            IC2.platform.log(Ic2Lang.configUpdated.getLocalizedFormatted(entry.getId()));
            if (entry.needsGameRestart()) {
                IC2.platform.log(Ic2Lang.configUpdatedGame.getLocalized());
            } else if (entry.needsWorldRestart()) {
                IC2.platform.log(Ic2Lang.configUpdatedWorld.getLocalized());
            }
        }
    }
}
