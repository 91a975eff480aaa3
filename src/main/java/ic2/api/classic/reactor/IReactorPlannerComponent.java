package ic2.api.classic.reactor;

import ic2.api.reactor.IReactor;
import ic2.api.reactor.IReactorComponent;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTPrimitive;
import net.minecraft.nbt.NBTTagByte;

/** A reactor part that describes itself to the reactor planner. */
public interface IReactorPlannerComponent extends IReactorComponent {
    /** The answer for a stat a part does not have. */
    NBTPrimitive nulltag = new NBTTagByte((byte) 0);

    short getID(ItemStack stack);

    ReactorComponentType getType(ItemStack stack);

    NBTPrimitive getReactorStat(ReactorComponentStat stat, ItemStack stack);

    boolean isAdvancedStat(ReactorComponentStat stat, ItemStack stack);

    /** The stat for the part placed at x/y of the reactor. */
    NBTPrimitive getReactorStat(IReactor reactor, int x, int y, ItemStack stack, ReactorComponentStat stat);

    ReactorType getReactorInfo(ItemStack stack);

    List<ReactorComponentStat> getExtraStats(ItemStack stack);

    ItemStack[] getSubParts();

    boolean hasSubParts();

    ItemStack getReactorPart();

    enum ReactorComponentType {
        FuelRod, IsotopeCell, CoolantCell, Conensator, HeatPack, Plating, Reflection, Vent, VentSpread, HeatSwitch
    }

    enum ReactorComponentStat {
        HeatProduction, EnergyProduction, MaxDurability, RodAmount, PulseAmount, HeatStorage, Rechargeable, ReactorMaxHeat,
        SelfCooling, ReactorCooling, PartCooling, ReactorChange, PartChange, EnergyUsage, SteamProduction, WaterConsumtion, WaterStorage
    }

    enum ReactorType {
        Reactor, SteamReactor, Both
    }
}
