/*
 * Adapts Avocarrot SDK banners and native-asset ads to PrineRel's banner interface. loadBanner
 * sizes a FrameLayout from ZoneSize and screen width and loads a banner into it through
 * BannerAdPool. loadNative loads native assets through NativeAssetsAdPool and keeps the
 * NativeAssetsAd handle in its own field. Both loads return true at once and report through
 * onAmrReady, onAmrFail or onAmrClick. The banner path stores the BannerAd in mAd and the native
 * path stores the NativeAssets, so each view getter casts mAd to the type its own load stored.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.R;
import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.base.PrinerelImageLoader;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avocarrot.sdk.banner.BannerAd;
import com.avocarrot.sdk.banner.BannerAdPool;
import com.avocarrot.sdk.banner.listeners.BannerAdCallback;
import com.avocarrot.sdk.mediation.BannerSize;
import com.avocarrot.sdk.mediation.ResponseStatus;
import com.avocarrot.sdk.nativeassets.NativeAssetsAd;
import com.avocarrot.sdk.nativeassets.NativeAssetsAdPool;
import com.avocarrot.sdk.nativeassets.NativeAssetsConfig;
import com.avocarrot.sdk.nativeassets.listeners.NativeAssetsAdCallback;
import com.avocarrot.sdk.nativeassets.model.AdChoice;
import com.avocarrot.sdk.nativeassets.model.NativeAssets;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class PrineRelGlispaBannerAdapter extends PrineRelBannerInterface {

    public PrineRelGlispaBannerAdapter(PrineRelBannerResponseItem item) {
        super(item);
    }

    @Override
    public boolean loadBanner(WeakReference<Activity> activity) {
        // The default is a 320x50 dp layout and size, kept for any ZoneSize other than 90 or 250.
        FrameLayout layout = new FrameLayout(PrineRel.getInstance().getContext());
        layout.setLayoutParams(new LinearLayout.LayoutParams(PrineRelUtil.getDip(320), PrineRelUtil.getDip(50)));
        BannerSize size = BannerSize.BANNER_SIZE_320x50;

        // Zone size 90 asks for a leaderboard, 250 for a medium rectangle
        if (mBannerResponseItem.ZoneSize == 90) {
            // A leaderboard is chosen only when the screen is wider than 727 raw pixels. For
            // example, a 720 px wide screen with ZoneSize 90 keeps 320x50. The check uses pixels
            // while the layout is sized in dp through getDip.
            if (PrineRel.getInstance().getContext().getApplicationContext().getResources().getDisplayMetrics().widthPixels > 727) {
                size = BannerSize.BANNER_SIZE_728x90;
                layout.setLayoutParams(new LinearLayout.LayoutParams(PrineRelUtil.getDip(728), PrineRelUtil.getDip(90)));
            }
        } else if (mBannerResponseItem.ZoneSize == 250) {
            // The medium rectangle is chosen without any width check.
            size = BannerSize.BANNER_SIZE_300x250;
            layout.setLayoutParams(new LinearLayout.LayoutParams(PrineRelUtil.getDip(300), PrineRelUtil.getDip(250)));
        }

        // The load runs on PrineRel's current activity, not on the activity parameter.
        BannerAdPool.load(PrineRel.getInstance().getActivity(), mBannerResponseItem.AdSpaceId, layout, size, new BannerAdCallback() {

            @Override
            public void onAdLoaded(BannerAd bannerAd) {
                // Ad loaded successfully and will be shown
                bannerAd.setAutoRefreshEnabled(false);
                // Auto refresh is disabled before the ad is stored.
                mAd = bannerAd;
                // Auto refresh is already off when readiness is reported, so the shown banner
                // stays the one loaded here.
                onAmrReady();
            }

            @Override
            public void onAdFailed(BannerAd bannerAd, ResponseStatus status) {
                // Ad failed to fetch
                onAmrFail();
            }

            @Override
            public void onAdOpened(BannerAd bannerAd) {
            }

            @Override
            public void onAdClosed(BannerAd bannerAd) {
            }

            @Override
            public void onAdClicked(BannerAd bannerAd) {
                onAmrClick();
            }
        });

        return true;
    }

    @Override
    public void destroyBanner() {
        // Skipped when nothing was stored in mAd.
        if (mAd != null) {
            ((BannerAd) mAd).onActivityDestroyed();
        }
    }

    @Override
    protected View getBannerAdView(WeakReference<Activity> activity) {
        // The SDK's container view is returned rather than the FrameLayout built in loadBanner.
        // This requires mAd to hold a BannerAd.
        return ((BannerAd) mAd).getContainerView();
    }

    /**
     * Kept apart from mAd because mAd holds the NativeAssets data, while click and impression
     * registration, AdChoices and destroy need the ad object.
     */
    private NativeAssetsAd nativeAssetsAd;

    @Override
    public boolean loadNative(WeakReference<Activity> activity) {
        // The field is assigned from load's return value, so it is set even before any callback
        // fires. The prefetch options ask the SDK to fetch the icon, image and AdChoices icon
        // before reporting loaded.
        nativeAssetsAd = NativeAssetsAdPool.load(PrineRel.getInstance().getContext(), mBannerResponseItem.AdSpaceId, new NativeAssetsConfig.Builder()
                .prefetchIcon(true)
                .prefetchImage(true)
                .prefetchAdChoiceIcon(true), new NativeAssetsAdCallback() {
            @Override
            public void onAdLoaded(NativeAssetsAd nativeAssetsAd, NativeAssets nativeAssets) {
                // mAd receives the asset data, not the ad object.
                mAd = nativeAssets;
                onAmrReady();
            }

            @Override
            public void onAdFailed(NativeAssetsAd nativeAssetsAd, ResponseStatus responseStatus) {
                onAmrFail();
            }

            @Override
            public void onAdOpened(NativeAssetsAd nativeAssetsAd) {

            }

            @Override
            public void onAdClicked(NativeAssetsAd nativeAssetsAd) {
                onAmrClick();
            }
        });

        return true;
    }

    @Override
    protected View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder binder, WeakReference<Activity> activity) {
        NativeAssets nativeAssets = (NativeAssets) mAd;
        View view = inflater.inflate(binder.layoutId, null);

        // Images are loaded by URL through PrinerelImageLoader using binder.rounded. The cover URL
        // fills both the back and main image views.
        if (nativeAssets.getIcon().getUrl() != null) {
            PrinerelImageLoader
                    .getInstance()
                    .loadAdIcon(nativeAssets.getIcon().getUrl(), binder.rounded, (ImageView) view.findViewById(binder.iconImageId));
        }

        if (nativeAssets.getImage().getUrl() != null) {
            PrinerelImageLoader
                    .getInstance()
                    .loadAdCover(nativeAssets.getImage().getUrl(), binder.rounded, (ImageView)view.findViewById(binder.backImageId),(ImageView) view.findViewById(binder.mainImageId));
        }

        // The text view may be missing from the layout. The title and call-to-action views are
        // looked up and set without a check.
        TextView adText = (TextView) view.findViewById(binder.textId);
        if (adText != null) {
            adText.setText(nativeAssets.getText());
        }

        TextView adTitle = (TextView) view.findViewById(binder.titleId);
        adTitle.setText(nativeAssets.getTitle());

        TextView adCta = (TextView) view.findViewById(binder.callToActionId);
        adCta.setText(nativeAssets.getCallToAction());

        // The whole view and the call-to-action are registered for clicks, and the whole view for
        // impressions.
        nativeAssetsAd.registerViewsForClick(Arrays.asList(view, adCta));
        nativeAssetsAd.registerViewForImpression(view);

        return view;
    }

    @Override
    public void addAdChoivesView(View backgroundView, PrineRelViewBinder binder) {
        if (nativeAssetsAd != null) {
            // The AdChoices data is read from the stored assets.
            AdChoice ac = ((NativeAssets) mAd).getAdChoice();

            if (ac != null) {
                ImageView adChoiceView = new ImageView(PrineRel.getInstance().getContext());
                // A 12x12 dp icon view is built. The ad_choices container is emptied before it is
                // added, so repeated calls leave a single icon.
                adChoiceView.setImageDrawable(ac.getIcon().getDrawable());
                adChoiceView.setLayoutParams(new LinearLayout.LayoutParams(PrineRelUtil.getDip(12), PrineRelUtil.getDip(12)));
                LinearLayout linearLayout = (LinearLayout) backgroundView.findViewById(R.id.ad_choices);
                linearLayout.removeAllViews();
                linearLayout.addView(adChoiceView);
                // The container, not the icon view, is registered for AdChoices clicks.
                nativeAssetsAd.registerAdChoiceViewForClick(linearLayout);
                linearLayout.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void removeAdChoicesView(View backgroundView) {
        // Unlike addAdChoivesView, a missing ad_choices container is tolerated here.
        LinearLayout linearLayout = (LinearLayout) backgroundView.findViewById(R.id.ad_choices);
        if (linearLayout != null) {
            linearLayout.removeAllViews();
            linearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void destroyNative() {
        // Only the ad handle is destroyed. mAd still holds the asset data afterwards.
        if (nativeAssetsAd != null) {
            nativeAssetsAd.destroy();
        }
    }

}
