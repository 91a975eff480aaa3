package ic2.core.item.base;

import java.util.Arrays;
import java.util.List;

import ic2.core.IC2;
import ic2.core.platform.lang.components.base.LangComponentHolder;
import ic2.core.platform.lang.components.base.LocaleComp;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/** A named item with no behaviour of its own, for the parts the program names but has no class for. */
public class ItemPlain extends ItemIC2 {
    private final int texture;

    public ItemPlain(LocaleComp name, int texture) {
        this.setTranslationKey(name);
        this.texture = texture;
    }

    /** Registers a plain crafting resource named "item." + name, under the ore name if one is given. */
    public static ItemStack register(String name, String ore) {
        ItemStack stack = new ItemStack(IC2.registerItem(new ItemPlain(new LangComponentHolder.LocaleItemComp("item." + name), 0), name));
        if (ore != null) OreDictionary.registerOre(ore, stack);
        return stack;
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
