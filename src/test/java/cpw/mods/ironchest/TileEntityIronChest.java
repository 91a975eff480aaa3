// Stand-in for the Iron Chest mod's cpw.mods.ironchest.TileEntityIronChest (other mod, on the test class path only):
// a class the teleporter compat names, present so that it gets registered.
package cpw.mods.ironchest;

public class TileEntityIronChest {
}
