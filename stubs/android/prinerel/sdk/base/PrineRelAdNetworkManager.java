// Stand-in for the prinerel mediation SDK's network manager: it keeps one init adapter per network
// name; a network with no init adapter of its own gets the plain one.
package prinerel.sdk.base;

import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import java.util.HashMap;
import java.util.Map;

public class PrineRelAdNetworkManager {

    private static PrineRelAdNetworkManager instance;

    private final Map<String, PrineRelAdNetworkInitInterface> initAdapters = new HashMap<>();

    public static PrineRelAdNetworkManager getInstance() {
        if (instance == null)
            instance = new PrineRelAdNetworkManager();
        return instance;
    }

    public PrineRelAdNetworkInitInterface getInitAdapter(String network) {
        PrineRelAdNetworkInitInterface adapter = initAdapters.get(network);
        if (adapter == null) {
            adapter = new PrineRelAdNetworkInitInterface(true, 0, 0);
            initAdapters.put(network, adapter);
        }
        return adapter;
    }
}
