package ic2.core.util.obj;

/** A furnace of the mod, which smelts with the vanilla furnace recipes. */
public interface IFurnace {
}
