// Stand-in for JEI's mezz.jei.api.ISubtypeRegistry (other mod's API): where a plugin tells JEI how items split into subtypes.
package mezz.jei.api;

public interface ISubtypeRegistry {
}
