package ic2.api.network;

import java.util.List;

/** A tile whose named fields are sent to every client that sees it. */
public interface INetworkDataProvider {
    List<String> getNetworkedFields();
}
