package ic2.core.item.base;

import java.util.Arrays;
import java.util.List;

import ic2.core.platform.lang.components.base.LocaleComp;

/** A named item with no behaviour of its own, for the parts the program names but has no class for. */
public class ItemPlain extends ItemIC2 {
    private final int texture;

    public ItemPlain(LocaleComp name, int texture) {
        this.setTranslationKey(name);
        this.texture = texture;
    }

    @Override
    public List<Integer> getValidVariants() {
        return Arrays.asList(0);
    }

    @Override
    public int getTextureEntry(int meta) {
        return this.texture;
    }
}
