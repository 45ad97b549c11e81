// Stand-in for the RevMob SDK's banner view (ad service, not run here): a plain placeholder view.
package rm.com.android.sdk.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class RMBannerView extends FrameLayout {

    public RMBannerView(Context context) {
        super(context);
    }
}
