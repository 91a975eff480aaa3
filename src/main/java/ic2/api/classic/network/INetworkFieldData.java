package ic2.api.classic.network;

/** A packet of data sent along with a custom item event. */
public interface INetworkFieldData {
}
