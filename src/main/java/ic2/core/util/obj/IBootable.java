package ic2.core.util.obj;

/** A block or item that sets its registry stacks and states once the start has constructed it. */
public interface IBootable {
    void onLoad();
}
