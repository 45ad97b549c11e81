// Stand-in for the prinerel mediation SDK's ad listener: what an adapter (or an init adapter, per
// placement) reports to the host.
package prinerel.sdk.listener;

public interface PrineRelAdListener {

    void onReady(String network);

    void onFail(int code);

    void onDismiss(String network);

    void onAction(int actionType);

    void onComplete(String network);

    void onShown(String network);

    void onClicked(String network);
}
