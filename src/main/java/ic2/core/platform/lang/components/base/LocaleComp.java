/*
 * Base for localized text entries: each instance hands itself to the Ic2Lang singleton on
 * construction, and subclasses supply keys, cached translations, chat components and export
 * entries. Shared helpers prepare arguments, format text without throwing and fetch export
 * categories.
 */
package ic2.core.platform.lang.components.base;

import ic2.core.platform.registry.Ic2Lang;

import java.util.IllegalFormatException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.text.ITextComponent;

abstract public class LocaleComp {

    /**
     * Runs before subclass fields are initialized, so addToRegistry overrides see those fields
     * unset.
     */
    public LocaleComp() {
        this.addToRegistry();
    }

    protected void addToRegistry() {
        Ic2Lang.getInstance().addLocaleComponent(this);
    }

    public void reload() {
        Ic2Lang.getInstance().doDuplicationCheck(this);
    }

    abstract public String getLocalized();

    abstract public String getLocalizedFormatted(Object... obj);

    abstract public String getUnlocalized();

    abstract public String getUnlocalizedFully();

    abstract public ITextComponent createComponent();

    abstract public ITextComponent createComponent(Object... obj);

    abstract public void applyToExport(Map<String, Map<String, String>> export);

    protected String translate(String key) {
        return Ic2Lang.translateToLocal(key);
    }

    /**
     * Nested LocaleComp arguments become their cached translation; the array keeps the input
     * length and order.
     */
    protected Object[] convertToString(Object... obj) {
        Object[] array = new Object[obj.length];
        for (int i = 0; i < array.length; i++) {
            Object object = obj[i];
            if (object instanceof LocaleComp) {
                array[i] = ((LocaleComp) object).getLocalized();
            } else if(object instanceof ITextComponent) {
                array[i] = ((ITextComponent) object).func_150254_d();
            } else
                array[i] = object;
        }
        return array;
    }

    /**
     * Keeps nested LocaleComp arguments as components rather than strings.
     */
    protected Object[] validateComponents(Object... obj) {
        Object[] array = new Object[obj.length];
        for (int i = 0; i < array.length; i++) {
            Object object = obj[i];
            if (object instanceof LocaleComp) {
                array[i] = ((LocaleComp) object).createComponent();
            } else
                array[i] = object;
        }
        return array;
    }

    /**
     * For example, "%d" given a String returns "Format error: %d" rather than throwing.
     */
    protected String addObjects(String text, Object... obj) {
        try {
            return String.format(text, obj);
        } catch(IllegalFormatException e) {
            return "Format error: " + text;
        }
    }

    /**
     * Created on first request as a LinkedHashMap, so a category's entries keep insertion order.
     */
    protected Map<String, String> getCategory(Map<String, Map<String, String>> export, String category) {
        Map<String, String> result = export.get(category);
        if (result == null) {
            result = new LinkedHashMap<>();
            export.put(category, result);
        }
        return result;
    }
}
