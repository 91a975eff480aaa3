package ic2.api.classic.tile;

/** The kinds of recipe machine. */
public enum MachineType {
    macerator,
    extractor,
    compressed,
    recylced
}
