package ic2.core.platform.config.components.checker;

/** Limits a config value: returns the value to keep. */
public interface IConfigChecker {
    Object check(Object value);
}
