// Stand-in for the Vungle SDK's ad event listener (ad service, not run here).
package com.vungle.publisher;

public interface VungleAdEventListener {

    void onAdEnd(String placementId, boolean completed, boolean isCTAClicked);

    void onAdStart(String placementId);

    void onUnableToPlayAd(String placementId, String reason);

    void onAdAvailabilityUpdate(String placementId, boolean isAdAvailable);
}
