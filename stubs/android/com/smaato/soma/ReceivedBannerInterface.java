// Stand-in for the Smaato SDK's received banner (ad service, not run here).
package com.smaato.soma;

import com.smaato.soma.bannerutilities.constant.BannerStatus;
import com.smaato.soma.internal.nativead.BannerNativeAd;

public interface ReceivedBannerInterface {

    BannerStatus getStatus();

    BannerNativeAd getNativeAd();
}
