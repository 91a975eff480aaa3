package ic2.api.info;

/** Item facts the mod sets at start for its own machines and other mods. */
public class Info {
    public static IItemInfo itemInfo;
}
