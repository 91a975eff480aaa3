package ic2.api.reactor;

/** A block that extends a reactor. */
public interface IReactorChamber {
    IReactor getReactorInstance();
}
