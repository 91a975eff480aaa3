/*
 * Gathers the gauge boxes as static final constants, so each GUI that names one uses the same
 * Box2D instance; nullBox holds four zeros.
 */
package ic2.core.platform.registry;

import ic2.core.util.math.Box2D;

/** Positions of the gauges the mod's GUIs draw. */
public class Ic2GuiComp {
    public static final Box2D nullBox = new Box2D(0, 0, 0, 0);
    public static final Box2D advMachineProgressBox = new Box2D(74, 35, 23, 16);
    public static final Box2D advMachineChargeBox = new Box2D(56, 36, 14, 14);
    public static final Box2D liquidGeneratorFuelBox = new Box2D(70, 20, 14, 47);
    public static final Box2D liquidFuelEnergyBox = new Box2D(95, 36, 24, 16);
}
