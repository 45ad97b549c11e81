/*
 * Adapts Unity Ads placements to the full-screen base class, routing interstitials through the
 * same load and show path as video. Loading registers a per-placement listener on the shared
 * "UNITYAD" init adapter and then checks the SDK directly: a ready placement reports at once, a
 * no-fill or disabled one fails at once, and otherwise waitingResponseFromNetwork is set so the
 * listener's ready or fail callback finishes the load later. Dismiss, complete and click events
 * are forwarded whenever they arrive.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRelAdNetworkManager;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.listener.PrineRelAdListener;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.unity3d.ads.UnityAds;

/**
 * Unity Ads Fullscreen adapter
 */
public class PrineRelUnityAdsFullScreenAdapter extends PrineRelFullScreenInterface {

    /**
     * True only while a load is pending on the network's answer; onReady and onFail clear it
     * before reporting, so each pending load is reported at most once and later availability
     * changes are dropped.
     */
    private boolean waitingResponseFromNetwork;

    public PrineRelUnityAdsFullScreenAdapter(PrineRelBannerResponseItem responseItem) {
        super(responseItem);
        isSingleton = true;
        isSingletonForIntAndRewardedBoth = false;
        isSingletonForPlacement = true;

    }

    @Override
    public void loadVideo() {

        // Start listening for the video availability
        PrineRelAdNetworkManager.getInstance().getInitAdapter("UNITYAD").setListenerForPlacement(mBannerResponseItem.AdSpaceId, new PrineRelAdListener() {
            @Override
            public void onReady(String network) {
                if (!waitingResponseFromNetwork) return;
                waitingResponseFromNetwork = false;
                onAmrReady();
            }

            @Override
            public void onFail(int code) {
                if (!waitingResponseFromNetwork) return;
                waitingResponseFromNetwork = false;
                // The placement listener is removed on failure, so later events for this placement
                // no longer reach this adapter.
                PrineRelAdNetworkManager.getInstance().getInitAdapter("UNITYAD").removeListenerForPlacement(mBannerResponseItem.AdSpaceId);
                onAmrFail();
            }

            @Override
            public void onDismiss(String network) {
                onAmrDismiss();
            }

            @Override
            public void onAction(int actionType) {

            }

            @Override
            public void onComplete(String network) {
                onAmrComplete();
            }

            @Override
            public void onShown(String network) {

            }

            @Override
            public void onClicked(String network) {
                onAmrClick();
            }
        });

        // If the SDK is not initialized yet, the placement is not queried and the load waits for
        // the listener instead.
        if (UnityAds.isInitialized()) {
            if (UnityAds.isReady(mBannerResponseItem.AdSpaceId)) {
                onAmrReady();
            } else if (UnityAds.getPlacementState(mBannerResponseItem.AdSpaceId) == UnityAds.PlacementState.NO_FILL || UnityAds.getPlacementState(mBannerResponseItem.AdSpaceId) == UnityAds.PlacementState.DISABLED) {
                PrineRelAdNetworkManager.getInstance().getInitAdapter("UNITYAD").removeListenerForPlacement(mBannerResponseItem.AdSpaceId);
                onAmrFail();
            } else {
                waitingResponseFromNetwork = true;
            }
        } else {
            waitingResponseFromNetwork = true;
        }
    }

    @Override
    protected void loadInterstitial() {
        // Interstitials are loaded the same way as videos.
        loadVideo();
    }

    /**
     * Readiness is checked again at show time; if the placement is no longer ready, a failure is
     * reported instead of showing.
     */
    @Override
    public void showVideo() {
        // Show ad
        if (UnityAds.isReady(mBannerResponseItem.AdSpaceId))
            UnityAds.show(mActivity.get(), mBannerResponseItem.AdSpaceId);
        else
            onAmrFail();
    }

    @Override
    protected void showInterstitial() {
        // Interstitials are shown the same way as videos.
        showVideo();
    }

}
