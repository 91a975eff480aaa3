package ic2.api.classic.item;

/**
 * Where other mods find the mod's item lookup; set once every block and item has loaded.
 */
public class ClassicItems {
    public static IClassicItemAPI itemAPI;
}
