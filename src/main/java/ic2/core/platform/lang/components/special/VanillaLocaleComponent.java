/*
 * Looks up a key by plain translation without registering with Ic2Lang.
 */
package ic2.core.platform.lang.components.special;

import ic2.core.platform.lang.components.base.LangComponentHolder;

public class VanillaLocaleComponent extends LangComponentHolder.TranslationComp {

    public VanillaLocaleComponent(String key) {
        super(key);
        this.reload();
    }

    @Override
    protected void addToRegistry() {
        // We don't need to add it to the registry
    }

    @Override
    public void reload() {
        this.value = this.translate(this.getUnlocalizedFully());
    }
}
