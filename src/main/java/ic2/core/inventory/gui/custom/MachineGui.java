/*
 * Declares a base GUI type for component-driven machine screens, with one nested subclass per
 * machine kind. Every class here only hands its ContainerComponent to the superclass constructor.
 * All drawing and input handling is therefore inherited from GuiComponentContainer; the subclasses
 * add no state or behaviour and differ only in type.
 */
package ic2.core.inventory.gui.custom;

import ic2.core.inventory.container.ContainerComponent;
import ic2.core.inventory.gui.GuiComponentContainer;

/**
 * Extends GuiComponentContainer without overriding anything, so its screen behaviour is entirely
 * inherited.
 */
public class MachineGui extends GuiComponentContainer
{
    /**
     * The container is forwarded unchanged; this constructor is the single path every nested
     * subclass takes to reach GuiComponentContainer.
     */
    public MachineGui(ContainerComponent container)
    {
        super(container);
    }

    /**
     * Each nested type repeats this pattern, giving each machine its own class that can be told
     * apart by type while sharing MachineGui's behaviour.
     */
    public static class FurnaceGui extends MachineGui
    {
        public FurnaceGui(ContainerComponent container)
        {
            super(container);
        }
    }

    public static class MaceratorGui extends MachineGui
    {
        public MaceratorGui(ContainerComponent container)
        {
            super(container);
        }
    }

    public static class ExtractorGui extends MachineGui
    {
        public ExtractorGui(ContainerComponent container)
        {
            super(container);
        }
    }

    public static class CentriExtractorGui extends MachineGui
    {
        public CentriExtractorGui(ContainerComponent container)
        {
            super(container);
        }
    }

    public static class CompressorGui extends MachineGui
    {
        public CompressorGui(ContainerComponent container)
        {
            super(container);
        }
    }

    public static class RecyclerGui extends MachineGui
    {
        public RecyclerGui(ContainerComponent container)
        {
            super(container);
        }
    }

    public static class RareEarthGui extends MachineGui
    {
        public RareEarthGui(ContainerComponent container)
        {
            super(container);
        }
    }

    public static class CannerGui extends MachineGui
    {
        public CannerGui(ContainerComponent container)
        {
            super(container);
        }
    }

    public static class ElectrolyzerGui extends MachineGui
    {
        public ElectrolyzerGui(ContainerComponent container)
        {
            super(container);
        }
    }

    public static class LiquidFuelGui extends MachineGui
    {
        public LiquidFuelGui(ContainerComponent container)
        {
            super(container);
        }
    }

    public static class SawMillGui extends MachineGui
    {
        public SawMillGui(ContainerComponent container)
        {
            super(container);
        }
    }

    public static class EnricherGui extends MachineGui
    {
        public EnricherGui(ContainerComponent container)
        {
            super(container);
        }
    }
}
