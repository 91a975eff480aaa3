package ic2.api.classic.reactor;

import ic2.api.reactor.IReactor;

/** A reactor whose grid grows with its chambers. */
public interface IChamberReactor extends IReactor {
    int getSlotCountX();

    int getSlotCountY();
}
