// Stand-in for the prinerel mediation SDK's full-screen adapter base: it keeps the zone item, the
// loaded ads, the activity and the adapter's singleton flags, and passes each ready, fail, click,
// dismiss and complete of the adapter on to the listener that loaded it.
package prinerel.sdk.interfaces;

import prinerel.sdk.base.PrineRelLog;
import prinerel.sdk.listener.PrineRelAdListener;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;

import java.lang.ref.WeakReference;

public abstract class PrineRelFullScreenInterface {

    protected PrineRelBannerResponseItem mBannerResponseItem;
    public Object mAd1;
    protected Object mAd2;
    protected WeakReference<Activity> mActivity;
    protected boolean isSingleton;
    protected boolean isSingletonForIntAndRewardedBoth;
    protected boolean isSingletonForPlacement;
    private PrineRelAdListener mListener;

    public PrineRelFullScreenInterface(PrineRelBannerResponseItem item) {
        mBannerResponseItem = item;
    }

    // The native zone a full-screen ad may be drawn from; the stand-in host does not use it.
    public PrineRelFullScreenInterface(PrineRelBannerResponseItem item, PrineRelBannerInterface nativeBanner) {
        this(item);
    }

    // The host's call: loads the interstitial; an adapter that throws fails the zone.
    public void load(Activity activity, PrineRelAdListener listener) {
        mActivity = new WeakReference<>(activity);
        mListener = listener;
        try {
            loadInterstitial();
        } catch (Exception e) {
            PrineRelLog.log(getClass().getSimpleName() + " throws exception = " + e);
            onAmrFail();
        }
    }

    protected abstract void loadInterstitial();

    protected abstract void showInterstitial();

    protected void destroyInterstitial() {
    }

    protected void loadVideo() {
    }

    protected void showVideo() {
    }

    protected void destroyVideo() {
    }

    protected void loadOfferwall() {
    }

    protected void showOfferwall() {
    }

    public void onAmrReady() {
        if (mListener != null)
            mListener.onReady(getClass().getSimpleName());
    }

    public void onAmrFail() {
        if (mListener != null)
            mListener.onFail(0);
    }

    public void onAmrClick() {
        if (mListener != null)
            mListener.onClicked(getClass().getSimpleName());
    }

    public void onAmrDismiss() {
        if (mListener != null)
            mListener.onDismiss(getClass().getSimpleName());
    }

    public void onAmrComplete() {
        if (mListener != null)
            mListener.onComplete(getClass().getSimpleName());
    }
}
