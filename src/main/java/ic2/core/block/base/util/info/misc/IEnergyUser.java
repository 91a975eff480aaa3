package ic2.core.block.base.util.info.misc;

/** A tile that uses a fixed amount of EU per working tick. */
public interface IEnergyUser {
    int getEnergyUsage();
}
