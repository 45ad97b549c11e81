// Stand-in for the prinerel mediation SDK's manager: it holds the ads whose load is pending so they
// are not collected meanwhile.
package prinerel.sdk;

import java.util.ArrayList;
import java.util.List;

public class PrineRelManager {

    private static PrineRelManager instance;

    private final List<Object> dummyReferences = new ArrayList<>();

    public static PrineRelManager getInstance() {
        if (instance == null)
            instance = new PrineRelManager();
        return instance;
    }

    public void addToDummyReference(Object obj) {
        dummyReferences.add(obj);
    }

    public void removeFromDummyReference(Object obj) {
        dummyReferences.remove(obj);
    }
}
