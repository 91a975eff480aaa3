package ic2.api.classic.recipe.machine;

/** A sawmill output that can be raised once by the sawmill's upgrades. */
public interface ISawmillOutput {
    boolean increaseResuls(int amount);
}
