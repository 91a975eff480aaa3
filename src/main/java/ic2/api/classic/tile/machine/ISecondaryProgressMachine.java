/*
 * Reports a second progress value and its maximum, apart from IProgressMachine.
 */
package ic2.api.classic.tile.machine;

public interface ISecondaryProgressMachine {
    float getSecondaryProgress();

    float getMaxSecondaryProgress();
}
