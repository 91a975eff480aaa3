package ic2.api.classic.network;

import java.util.List;

/** A tile whose named fields are sent to the players that have its GUI open. */
public interface INetworkGuiDataProvider {
    List<String> getGuiFields();
}
