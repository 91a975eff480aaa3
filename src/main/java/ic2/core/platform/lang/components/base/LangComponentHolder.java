/*
 * Gathers the kinds of translated entry as nested subclasses of LocaleCompBase. Each constructor
 * passes its key up and then sets its export category; only the block and item kinds change the
 * lookup key.
 */
package ic2.core.platform.lang.components.base;

/**
 * The kinds of translated entries. Each sets the export category it belongs to; block and item
 * names are looked up under their key plus ".name", as the game names them.
 */
public class LangComponentHolder {

    public static class TranslationComp extends LocaleCompBase {
        public TranslationComp(String key) {
            super(key);
            // The category is set after super(key) returns, so this is the value the entry ends
            // with.
            this.setCategory("misc");
        }
    }

    public static class LocaleBlockComp extends LocaleCompBase {
        public LocaleBlockComp(String key) {
            super(key);
            this.setCategory("blocks");
        }

        @Override
        public String getUnlocalizedFully() {
            // For a key "foo" the lookup key becomes "foo.name"; the other kinds here leave the
            // base's lookup key as it is.
            return this.key + ".name";
        }
    }

    public static class LocaleItemComp extends LocaleCompBase {
        public LocaleItemComp(String key) {
            super(key);
            this.setCategory("items");
        }

        @Override
        public String getUnlocalizedFully() {
            // This is the same suffix as for blocks, so a block entry and an item entry given one
            // key look up the same "key.name".
            return this.key + ".name";
        }
    }

    public static class LocaleItemInfoComp extends LocaleCompBase {
        public LocaleItemInfoComp(String key) {
            super(key);
            this.setCategory("itemInfo");
        }
    }

    public static class LocaleTileInfoComp extends LocaleCompBase {
        public LocaleTileInfoComp(String key) {
            super(key);
            this.setCategory("tileInfo");
        }
    }

    public static class LocaleComparatorInfoComp extends LocaleCompBase {
        public LocaleComparatorInfoComp(String key) {
            super(key);
            // Categories are told apart only by these strings, so two kinds given the same string
            // would export together.
            this.setCategory("comparatorInfo");
        }
    }

    public static class LocaleJEIInfoComp extends LocaleCompBase {
        public LocaleJEIInfoComp(String key) {
            super(key);
            this.setCategory("jeiInfo");
        }
    }

    public static class LocaleGuiComp extends LocaleCompBase {
        public LocaleGuiComp(String key) {
            super(key);
            this.setCategory("gui");
        }
    }

    public static class LocaleFluidComp extends LocaleCompBase {
        public LocaleFluidComp(String key) {
            super(key);
            this.setCategory("fluids");
        }
    }

    public static class LocaleSlotTypeComp extends LocaleCompBase {
        public LocaleSlotTypeComp(String key) {
            super(key);
            this.setCategory("slotTypes");
        }
    }
}
