package ic2.core.platform.config.components.callbacks;

import ic2.core.platform.config.ConfigEntry;

/**
 * Callback of the "SteelRecipes" setting. The recipes that would swap refined iron for steel are
 * not part of this program, so a change has nothing to rebuild.
 */
public class SteelCallback implements IConfigCallback {
    @Override
    public void onValueChanged(ConfigEntry entry) {
    }
}
