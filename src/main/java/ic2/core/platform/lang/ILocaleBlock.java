package ic2.core.platform.lang;

import ic2.core.platform.lang.components.base.LocaleComp;

/** A block that names itself through a translated entry. */
public interface ILocaleBlock {
    LocaleComp getName();
}
