/*
 * Keeps a key and its translation, which is resolved in reload and cached in value. getLocalized
 * returns the text from the last reload, while createComponent builds a fresh translation
 * component from the key.
 */
package ic2.core.platform.lang.components.base;

import java.util.Map;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

abstract public class LocaleCompBase extends LocaleComp {

    /**
     * The key must be set before reload, because reload translates it.
     */
    public LocaleCompBase(String name) {
        this.key = name;
        this.reload();
    }

    protected String key, value, category;

    public void setCategory(String cat) {
        this.category = cat;
    }

    public void reload() {
        super.reload();
        this.value = this.translate(this.getUnlocalizedFully());
    }

    public String getLocalized() {
        return this.value;
    }

    /**
     * Arguments are flattened to strings first, then formatted into the cached translation.
     */
    public String getLocalizedFormatted(Object... obj) {
        return this.addObjects(this.value, this.convertToString(obj));
    }

    public String getUnlocalized() {
        return this.key;
    }

    @Override
    public ITextComponent createComponent() {
        return new TextComponentTranslation(this.getUnlocalizedFully());
    }

    @Override
    public ITextComponent createComponent(Object... obj) {
        return new TextComponentTranslation(this.getUnlocalizedFully(), this.validateComponents(obj));
    }

    public String getUnlocalizedFully() {
        return key;
    }

    @Override
    public void applyToExport(Map<String, Map<String, String>> export) {
        String key = this.getUnlocalizedFully();
        String value = this.getLocalized();
        // A key that translates to itself counts as untranslated and is exported with an empty
        // value.
        if (key.equals(value))
            value = "";
        this.getCategory(export, category).put(key, value);
    }
}
