package ic2.api.network;

/** A tile that receives numbered events sent by its server side. */
public interface INetworkTileEntityEventListener {
    void onNetworkEvent(int event);
}
