/*
 * Reports a machine's current progress and maximum progress as floats.
 */
package ic2.api.classic.tile.machine;

public interface IProgressMachine {
    float getProgress();

    float getMaxProgress();
}
