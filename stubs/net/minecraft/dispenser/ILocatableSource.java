// Stand-in for the game's net.minecraft.dispenser.ILocatableSource (host): a source that sits at a point.
package net.minecraft.dispenser;

public interface ILocatableSource extends ILocation {
}
