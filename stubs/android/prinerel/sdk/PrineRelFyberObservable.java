// Stand-in for the prinerel mediation SDK's Fyber observable: PrineRelFyberActivity tells the
// Fyber adapter through it what became of a shown ad (162 completed, 164 dismissed).
package prinerel.sdk;

import java.util.Observable;

public class PrineRelFyberObservable extends Observable {

    private static PrineRelFyberObservable instance;

    public static PrineRelFyberObservable getInstance() {
        if (instance == null)
            instance = new PrineRelFyberObservable();
        return instance;
    }

    public void sendAction(int action) {
        setChanged();
        notifyObservers(action);
    }
}
