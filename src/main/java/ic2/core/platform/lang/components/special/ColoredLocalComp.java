/*
 * Formats a translation with the given colour and GRAY as its two arguments.
 */
package ic2.core.platform.lang.components.special;

import ic2.core.platform.lang.components.base.LocaleCompBase;

import net.minecraft.util.text.TextFormatting;

public class ColoredLocalComp extends LocaleCompBase {

    @Override
    public void reload() {
        super.reload();
        // The superclass constructor calls reload before text is set and while notFirst is still
        // false, so finish runs only from the constructor onward.
        if(notFirst) {
            this.finish();
        }
    }

    public ColoredLocalComp(String name,TextFormatting format) {
        super(name);
        this.text = format;
        this.finish();
    }

    TextFormatting text;
    boolean notFirst = false;

    public void finish(){
        this.value = addObjects(value, text, TextFormatting.GRAY);
        notFirst = true;
    }
}
