package ic2.core.platform;

/**
 * The side-dependent services the mod asks of the game.
 */
public class Platform {

    public void log(String message) {
        System.out.println("[ic2] " + message);
    }

    /** Shows an error without stopping the game. */
    public void displayError(String error) {
        System.err.println("[ic2] ERROR: " + error);
    }
}
