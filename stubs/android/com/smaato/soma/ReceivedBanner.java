// Stand-in for the Smaato SDK's answer to a request (ad service, not run here): an ad space id
// gives a banner (a native ad with empty texts), none gives an error.
package com.smaato.soma;

import com.smaato.soma.bannerutilities.constant.BannerStatus;
import com.smaato.soma.internal.nativead.BannerNativeAd;

public class ReceivedBanner implements ReceivedBannerInterface {

    private final BannerStatus status;

    public ReceivedBanner(AdSettings settings) {
        status = settings.getAdspaceId() == 0 ? BannerStatus.ERROR : BannerStatus.SUCCESS;
    }

    @Override
    public BannerStatus getStatus() {
        return status;
    }

    @Override
    public BannerNativeAd getNativeAd() {
        return status == BannerStatus.ERROR ? null : new BannerNativeAd();
    }
}
