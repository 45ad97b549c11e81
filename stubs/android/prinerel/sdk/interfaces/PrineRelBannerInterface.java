// Stand-in for the prinerel mediation SDK's banner/native adapter base: it keeps the zone item, the
// loaded ad and the activity, and passes each ready, fail and click of the adapter on to the
// listener that loaded it.
package prinerel.sdk.interfaces;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRelLog;
import prinerel.sdk.listener.PrineRelAdListener;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.ref.WeakReference;

public abstract class PrineRelBannerInterface {

    protected PrineRelBannerResponseItem mBannerResponseItem;
    protected Object mAd;
    // The layout a native zone is drawn with; the stand-in host loads banners and leaves it null.
    protected PrineRelViewBinder mBinder;
    protected WeakReference<Activity> mActivity;
    private PrineRelAdListener mListener;

    public PrineRelBannerInterface(PrineRelBannerResponseItem item) {
        mBannerResponseItem = item;
    }

    // The host's call: loads the banner; an adapter that throws fails the zone.
    public boolean load(Activity activity, PrineRelAdListener listener) {
        mActivity = new WeakReference<>(activity);
        mListener = listener;
        try {
            return loadBanner(mActivity);
        } catch (Exception e) {
            PrineRelLog.log(getClass().getSimpleName() + " throws exception = " + e);
            onAmrFail();
            return false;
        }
    }

    // The host's call once the adapter is ready.
    public View getAdView() {
        return getBannerAdView(mActivity);
    }

    protected abstract boolean loadBanner(WeakReference<Activity> activity);

    protected abstract View getBannerAdView(WeakReference<Activity> activity);

    protected boolean loadNative(WeakReference<Activity> activity) {
        return false;
    }

    protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder binder, WeakReference<Activity> activity) {
        return null;
    }

    protected void destroyBanner() {
    }

    protected void destroyNative() {
    }

    protected void pauseBanner() {
    }

    protected void resumeBanner() {
    }

    protected void pauseNative() {
    }

    protected void resumeNative() {
    }

    public void addAdChoivesView(View view, PrineRelViewBinder binder) {
    }

    public void removeAdChoicesView(View view) {
    }

    protected void onAmrReady() {
        if (mListener != null)
            mListener.onReady(getClass().getSimpleName());
    }

    protected void onAmrFail() {
        if (mListener != null)
            mListener.onFail(0);
    }

    protected void onAmrClick() {
        if (mListener != null)
            mListener.onClicked(getClass().getSimpleName());
    }
}
