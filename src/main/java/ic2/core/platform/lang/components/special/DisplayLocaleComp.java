package ic2.core.platform.lang.components.special;

import ic2.core.platform.lang.components.base.LocaleCompBase;

/** Text shown as it is written: its "translation" is the text itself. */
public class DisplayLocaleComp extends LocaleCompBase {

    public DisplayLocaleComp(String text) {
        super(text);
    }

    @Override
    protected String translate(String key) {
        return key;
    }
}
