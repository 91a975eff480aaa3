package ic2.api.network;

/** A tile told when a networked or GUI field it holds has been updated from the server. */
public interface INetworkUpdateListener {
    void onNetworkUpdate(String field);

    void onGuiFieldSynced(String field);
}
