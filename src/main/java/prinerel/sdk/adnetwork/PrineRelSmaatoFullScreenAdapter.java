/*
 * Loads and shows Smaato interstitials and rewarded videos through the PrineRel full-screen
 * contract. Each load builds a new Smaato object on mActivity, sets the publisher id, AdSpaceId
 * and targeting, and starts an async load. When Smaato reports the ad ready, the object is stored
 * in the shared mAd1 field and ready is reported. The show and destroy methods cast mAd1 back to
 * their own format's type, so they must follow a successful load of that same format.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelLocation;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.smaato.soma.internal.requests.settings.UserSettings;
import com.smaato.soma.interstitial.Interstitial;
import com.smaato.soma.interstitial.InterstitialAdListener;
import com.smaato.soma.video.RewardedVideo;
import com.smaato.soma.video.RewardedVideoListener;

public class PrineRelSmaatoFullScreenAdapter extends PrineRelFullScreenInterface {

    public PrineRelSmaatoFullScreenAdapter(PrineRelBannerResponseItem data) {
        super(data);
    }

    @Override
    protected void loadInterstitial() {
        // At least one SMAATO init id must exist for the [0] index, and it must be numeric for
        // Long.parseLong below.
        final String publisherId = PrineRel.getInstance().getInitId("SMAATO")[0];

        final Interstitial ad = new Interstitial(mActivity.get());
        ad.setInterstitialAdListener(new InterstitialAdListener() {
            @Override
            public void onFailedToLoadAd() {
                onAmrFail();
            }

            @Override
            public void onReadyToShow() {
                // mAd1 is set only on ready, so a failed load leaves whatever mAd1 held before.
                mAd1 = ad;
                onAmrReady();
            }

            @Override
            public void onWillShow() {
            }

            @Override
            public void onWillClose() {
                // Dismiss is reported when Smaato says the ad will close, not after it has closed.
                onAmrDismiss();
            }

            @Override
            public void onWillOpenLandingPage() {
            }
        });
        ad.getAdSettings().setPublisherId(Long.parseLong(publisherId));
        ad.getAdSettings().setAdspaceId(Long.parseLong(mBannerResponseItem.AdSpaceId));
        ad.setUserSettings(getSmaatoUserSettings());
        ad.asyncLoadNewBanner();

    }

    @Override
    public void loadVideo() {
        final String publisherId = PrineRel.getInstance().getInitId("SMAATO")[0];

        final RewardedVideo ad = new RewardedVideo(mActivity.get());
        ad.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onFirstQuartileCompleted() {
            }

            @Override
            public void onSecondQuartileCompleted() {
            }

            @Override
            public void onThirdQuartileCompleted() {
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Completion is the reward signal and is reported separately from the dismiss sent
                // by onWillClose.
                onAmrComplete();

            }

            @Override
            public void onFailedToLoadAd() {
                onAmrFail();
            }

            @Override
            public void onReadyToShow() {
                // The rewarded video replaces whatever mAd1 held, including an interstitial from
                // an earlier load.
                mAd1 = ad;
                onAmrReady();
            }

            @Override
            public void onWillShow() {

            }

            @Override
            public void onWillClose() {
                onAmrDismiss();
            }

            @Override
            public void onRewardedVideoStarted() {
            }

            @Override
            public void onWillOpenLandingPage() {
            }
        });
        ad.getAdSettings().setPublisherId(Long.parseLong(publisherId));
        ad.getAdSettings().setAdspaceId(Long.parseLong(mBannerResponseItem.AdSpaceId));
        ad.setUserSettings(getSmaatoUserSettings());
        // Auto close is turned off for the rewarded video. Completion and dismissal reach PrineRel
        // through onRewardedVideoCompleted and onWillClose.
        ad.disableAutoClose(true);
        ad.asyncLoadNewBanner();

    }

    private UserSettings getSmaatoUserSettings() {
        // Applies the same targeting rules as the banner adapter's copy: location needs started
        // tracking with a fix, age must be positive, and gender codes other than 0 or 1 set
        // nothing.
        UserSettings userSettings = new UserSettings();
        if (PrineRelLocation.isStarted() && PrineRelLocation.getInstance().isFound()) {
            userSettings.setLatitude(PrineRelLocation.getInstance().location().getLatitude());
            userSettings.setLongitude(PrineRelLocation.getInstance().location().getLongitude());
        }

        if(PrineRel.getInstance().getAge() > 0)
            userSettings.setAge(PrineRel.getInstance().getAge());
        switch (PrineRel.getInstance().getGender()) {
            case 0:
                userSettings.setUserGender(UserSettings.Gender.MALE);
                break;
            case 1:
                userSettings.setUserGender(UserSettings.Gender.FEMALE);
                break;
        }
        return userSettings;
    }

    @Override
    protected void showInterstitial() {
        ((Interstitial) mAd1).show();
    }

    @Override
    protected void destroyInterstitial() {
        ((Interstitial) mAd1).destroy();
    }

    @Override
    public void showVideo() {
        ((RewardedVideo) mAd1).show();
    }

    @Override
    protected void destroyVideo() {
        ((RewardedVideo) mAd1).destroy();
    }
}
