// Stand-in for the game's net.minecraft.util.text.TextComponentTranslation (host): a translation key with arguments,
// translated when its text is read.
package net.minecraft.util.text;

import java.util.IllegalFormatException;

import net.minecraft.util.text.translation.I18n;

/**
 * Translates the key and fills arguments in by String.format; a bad format gives the bare
 * template.
 */
public class TextComponentTranslation implements ITextComponent {
    private final String key;
    private final Object[] args;

    public TextComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String func_150254_d() {
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = args[i] instanceof ITextComponent ? ((ITextComponent) args[i]).func_150254_d() : args[i];
        }
        String template = I18n.func_74838_a(key);
        try {
            return String.format(template, values);
        } catch (IllegalFormatException e) {
            return template;
        }
    }
}
