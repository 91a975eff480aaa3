package ic2.core.block.base.util.info.misc;

/** A tile that sends out EU: the most it sends a tick. */
public interface IEmitterTile {
    int getOutput();
}
