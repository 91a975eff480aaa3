package ic2.api.classic.reactor;

import ic2.api.reactor.IReactorChamber;

/** A chamber of a steam reactor. */
public interface ISteamReactorChamber extends IReactorChamber {
}
