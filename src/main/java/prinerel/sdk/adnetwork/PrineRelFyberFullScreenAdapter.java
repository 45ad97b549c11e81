/*
 * Bridges Fyber interstitial, rewarded video and offerwall requests to PrineRel's full-screen
 * interface. Each load method sends a Fyber request whose callback either stores the returned
 * Intent in mAd1 and reports ready, or reports failure when no ad is available or the request
 * errors. Every show method goes through showInterstitial. It registers an Observer on the shared
 * PrineRelFyberObservable and launches PrineRelFyberActivity carrying the stored intent. Integer
 * action codes arriving through the observable then drive completion and dismissal.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelFyberObservable;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelFyberActivity;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.content.Intent;

import com.fyber.ads.AdFormat;
import com.fyber.requesters.InterstitialRequester;
import com.fyber.requesters.OfferWallRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.RewardedVideoRequester;

import java.util.Observable;
import java.util.Observer;

public class PrineRelFyberFullScreenAdapter extends PrineRelFullScreenInterface {

    public PrineRelFyberFullScreenAdapter(PrineRelBannerResponseItem item) {
        super(item);
        isSingleton = true;
        isSingletonForIntAndRewardedBoth = false;
    }

    // SECTION: [Interstitial]

    @Override
    protected void loadInterstitial() {

        // Unavailability and request errors both map to onAmrFail, so callers cannot tell them
        // apart.
        final RequestCallback requestCallback = new RequestCallback() {

            @Override
            public void onAdAvailable(Intent intent) {
                // The intent is kept, not started. showInterstitial later wraps it in
                // PrineRelFyberActivity.
                mAd1 = intent;
                onAmrReady();
            }

            @Override
            public void onAdNotAvailable(AdFormat adFormat) {
                onAmrFail();
            }

            @Override
            public void onRequestError(RequestError requestError) {
                onAmrFail();
            }
        };

        // The request uses the application context of mActivity and the response item's AdSpaceId
        // as placement.
        InterstitialRequester.create(requestCallback)
                .withPlacementId(mBannerResponseItem.AdSpaceId)
                .request(mActivity.get().getApplicationContext());
    }

    @Override
    protected void showInterstitial() {
        // A fresh observer is created on each show. It ignores every action code other than the
        // two handled below.
        Observer observer = new Observer() {
            @Override
            public void update(Observable observable, Object data) {

                // The unboxing cast requires Integer data; any other type throws
                // ClassCastException, and null throws NullPointerException.
                int action = (Integer) data;

                // 162 completes the ad, 164 dismisses it
                if (action == 162) {
                    onAmrComplete();
                } else if (action == 164) {
                    onAmrDismiss();
                    // Only a dismiss detaches the observer. After a completion it stays
                    // registered, so the following dismiss still arrives.
                    PrineRelFyberObservable.getInstance().deleteObserver(this);
                }
            }
        };

        // Registration comes before the activity starts, so no event from that activity can be
        // missed.
        PrineRelFyberObservable.getInstance().addObserver(observer);

        // Starts from PrineRel's current activity rather than mActivity.
        Intent intent = new Intent(PrineRel.getInstance().getActivity(), PrineRelFyberActivity.class);
        // The key "intent" is the one PrineRelFyberActivity receives the Fyber intent under.
        intent.putExtra("intent", (Intent)mAd1);
        PrineRel.getInstance().getActivity().startActivity(intent);
    }

    /**
     * Nothing is released because mAd1 holds only an Intent.
     */
    @Override
    protected void destroyInterstitial() {

    }

    // SECTION: [RewardedVideo]

    @Override
    protected void loadVideo() {
        RequestCallback requestCallback = new RequestCallback() {

            @Override
            public void onAdAvailable(Intent intent) {
                // Rewarded video shares mAd1 with the other formats, so a later load of any format
                // overwrites it.
                mAd1 = intent;
                onAmrReady();
            }

            @Override
            public void onAdNotAvailable(AdFormat adFormat) {
                onAmrFail();
            }

            @Override
            public void onRequestError(RequestError requestError) {
                onAmrFail();
            }
        };

        // Fyber's own completion notice to the user is turned off. Completion reaches PrineRel
        // through the observer instead.
        RewardedVideoRequester.create(requestCallback)
                .withPlacementId(mBannerResponseItem.AdSpaceId)
                .notifyUserOnCompletion(false)
                .request(mActivity.get().getApplicationContext());
    }

    @Override
    protected void showVideo() {
        // Rewarded video uses the same launch route and observer, so completion and dismissal are
        // reported as for interstitials.
        showInterstitial();
    }

    @Override
    protected void destroyVideo() {

    }

    // SECTION: [Offerwall]

    @Override
    protected void loadOfferwall() {
        RequestCallback requestCallback = new RequestCallback() {

            @Override
            public void onAdAvailable(Intent intent) {
                mAd1 = intent;
                onAmrReady();
            }

            @Override
            public void onAdNotAvailable(AdFormat adFormat) {
                onAmrFail();
            }

            @Override
            public void onRequestError(RequestError requestError) {
                onAmrFail();
            }
        };

        // closeOnRedirect(false) asks Fyber to keep the offerwall open when it redirects the user.
        OfferWallRequester.create(requestCallback)
                .withPlacementId(mBannerResponseItem.AdSpaceId)
                .closeOnRedirect(false)
                .request(mActivity.get().getApplicationContext());
    }

    @Override
    protected void showOfferwall() {
        // The offerwall is launched like an interstitial, so the same observer codes apply to it.
        showInterstitial();
    }
}
