/*
 * Loads Inneractive banner and native ads for one PrineRel zone and hands back their views. Each
 * load makes a new ad spot, adds a unit controller and sets a request listener. It then sends a
 * request built from the zone's AdSpaceId, the app's interests and a user config. When the request
 * succeeds, the listener sets the controller's event listener for clicks, stores the result in the
 * inherited mAd and signals ready. For a banner, mAd is a view bound to the controller; for a
 * native ad, it is the controller itself, which getNativeAdView later binds to an inflated layout.
 * Failures report onAmrFail without reading the error code.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdRequestWithNative;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveNativeAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveNativeAdUnitController;
import com.fyber.inneractive.sdk.external.InneractiveNativeAdViewBinder;
import com.fyber.inneractive.sdk.external.InneractiveUserConfig;

import java.lang.ref.WeakReference;

public class PrineRelInneractiveBannerAdapter extends PrineRelBannerInterface {

    /**
     * Kept in a field, apart from mAd, so that destroyBanner can reach it after mAd has been set
     * to the bound view.
     */
    private InneractiveAdViewUnitController controller;

    public PrineRelInneractiveBannerAdapter(PrineRelBannerResponseItem zoneItem) {
        super(zoneItem);
    }

    @Override
    protected boolean loadBanner(final WeakReference<Activity> actRef) {

        // Each load makes a new controller and replaces the field, so destroyBanner only reaches
        // the newest one.
        controller = new InneractiveAdViewUnitController();

        InneractiveAdSpot spot = InneractiveAdSpotManager.get().createSpot();
        spot.addUnitController(controller);
        spot.setRequestListener(new InneractiveAdSpot.RequestListener() {
            @Override
            public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot adSpot) {
                // The event listener is attached only after a successful request, so click events
                // are wired only for an ad that was delivered.
                controller.setEventsListener(new InneractiveAdViewEventsListener() {
                    @Override
                    public void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
                    }

                    @Override
                    public void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
                        onAmrClick();
                    }

                    @Override
                    public void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {
                    }

                    @Override
                    public void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {
                    }

                    @Override
                    public void onAdExpanded(InneractiveAdSpot inneractiveAdSpot) {
                    }

                    @Override
                    public void onAdResized(InneractiveAdSpot inneractiveAdSpot) {
                    }

                    @Override
                    public void onAdCollapsed(InneractiveAdSpot inneractiveAdSpot) {
                    }
                });

                // The banner is drawn into a LinearLayout built on the app context rather than on
                // actRef's activity, and that view becomes the one getBannerAdView returns.
                LinearLayout view = new LinearLayout(PrineRel.getInstance().getContext());
                controller.bindView(view);
                mAd = view;
                onAmrReady();
            }

            @Override
            public void onInneractiveFailedAdRequest(InneractiveAdSpot inneractiveAdSpot, InneractiveErrorCode inneractiveErrorCode) {
                onAmrFail();
            }
        });

        InneractiveAdRequest request = new InneractiveAdRequest(mBannerResponseItem.AdSpaceId);
        // Keywords are sent only when interests are set.
        if (PrineRel.getInstance().getInterests() != null)
            request.setKeywords(PrineRel.getInstance().getInterests());
        InneractiveUserConfig userConfig = getUserConfig();
        request.setUserParams(userConfig);
        spot.requestAd(request);

        return true;
    }

    @Override
    protected boolean loadNative(final WeakReference<Activity> actRef) {

        final InneractiveAdSpot spot = InneractiveAdSpotManager.get().createSpot();
        // A local controller, not the field, so the native path does not replace the banner
        // controller.
        final InneractiveNativeAdUnitController controller = new InneractiveNativeAdUnitController();
        spot.setRequestListener(new InneractiveAdSpot.RequestListener() {
            @Override
            public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot adSpot) {
                controller.setEventsListener(new InneractiveNativeAdEventsListener() {
                    @Override
                    public void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
                    }

                    @Override
                    public void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
                        onAmrClick();
                    }

                    @Override
                    public void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {
                    }

                    @Override
                    public void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {
                    }

                    @Override
                    public void onAdExpanded(InneractiveAdSpot inneractiveAdSpot) {
                    }

                    @Override
                    public void onAdCollapsed(InneractiveAdSpot inneractiveAdSpot) {
                    }
                });

                // For native ads, mAd holds the controller; getNativeAdView and destroyNative
                // depend on that type.
                mAd = controller;
                onAmrReady();
            }

            @Override
            public void onInneractiveFailedAdRequest(InneractiveAdSpot inneractiveAdSpot, InneractiveErrorCode inneractiveErrorCode) {
                onAmrFail();
            }
        });
        spot.addUnitController(controller);
        InneractiveAdRequestWithNative request = new InneractiveAdRequestWithNative(mBannerResponseItem.AdSpaceId);
        // Title, action and icon must be present, while the description may be missing; main
        // assets under 300x250 and icons under 30x30 are asked to be excluded.
        request.setIsInFeed(true)
                .setTitleAssetMode(InneractiveAdRequestWithNative.NativeAssetMode.REQUIRED)
                .setActionAssetMode(InneractiveAdRequestWithNative.NativeAssetMode.REQUIRED)
                .setIconAssetMode(InneractiveAdRequestWithNative.NativeAssetMode.REQUIRED)
                .setDescriptionAssetMode(InneractiveAdRequestWithNative.NativeAssetMode.OPTIONAL)
                .setMode(InneractiveAdRequestWithNative.Mode.NATIVE_AD_IMAGE_ONLY)
                .setMainAssetMinSize(300, 250)
                .setIconMinSize(30, 30);
        if (PrineRel.getInstance().getInterests() != null)
            request.setKeywords(PrineRel.getInstance().getInterests());
        InneractiveUserConfig userConfig = getUserConfig();
        request.setUserParams(userConfig);
        spot.requestAd(request);

        return true;
    }

    @Override
    protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder binder, WeakReference<Activity> actRef) {
        View layout = inflater.inflate(binder.layoutId, null);

        // Maps the PrineRel binder ids onto the Inneractive asset slots.
        InneractiveNativeAdViewBinder viewBinder = new InneractiveNativeAdViewBinder.Builder()
                .setContentHostViewId(binder.mainImageId)
                .setIconViewId(binder.iconImageId)
                .setTitleViewId(binder.titleId)
                .setDescriptionViewId(binder.textId)
                .setActionButtonViewId(binder.callToActionId)
                .build();

        ((InneractiveNativeAdUnitController) mAd).bindView(viewBinder, layout);

        return layout;
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> actRef) {
        return (View) mAd;
    }

    @Override
    protected void destroyBanner() {
        // The controller is null when loadBanner has never run, so this check makes destroy a
        // no-op in that case.
        if (controller != null)
            controller.destroy();
    }

    @Override
    protected void destroyNative() {
        ((InneractiveNativeAdUnitController) mAd).destroy();
    }

    private InneractiveUserConfig getUserConfig() {
        InneractiveUserConfig userConfig = new InneractiveUserConfig();
        // Age is sent only when it is positive, so 0 or a negative value leaves it unset.
        if (PrineRel.getInstance().getAge() > 0)
            userConfig.setAge(PrineRel.getInstance().getAge());
        // Gender 0 maps to MALE and 1 to FEMALE; any other value leaves the gender unset.
        switch (PrineRel.getInstance().getGender()) {
            case 0:
                userConfig.setGender(InneractiveUserConfig.Gender.MALE);
                break;
            case 1:
                userConfig.setGender(InneractiveUserConfig.Gender.FEMALE);
                break;
        }
        return userConfig;
    }
}
