// Stand-in for JEI's mezz.jei.api.IJeiRuntime (other mod's API): JEI's running state, handed over once loaded.
package mezz.jei.api;

public interface IJeiRuntime {
}
