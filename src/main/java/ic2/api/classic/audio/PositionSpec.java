package ic2.api.classic.audio;

/** Where on its object a sound is placed. */
public enum PositionSpec {
    Center,
    Hand,
    Backpack
}
