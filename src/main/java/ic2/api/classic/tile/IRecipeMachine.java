package ic2.api.classic.tile;

/** A machine that works through one of the mod's recipe lists. */
public interface IRecipeMachine extends IMachine {
    MachineType getType();
}
