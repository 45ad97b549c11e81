// Stand-in for the Pubnative SDK's feed banner (ad service, not run here): a load with a zone id
// succeeds with a plain placeholder view, one without fails.
package net.pubnative.library.feed.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

public class PubnativeFeedBanner {

    public interface Listener {

        void onPubnativeFeedBannerLoadFinish(PubnativeFeedBanner banner);

        void onPubnativeFeedBannerLoadFailed(PubnativeFeedBanner banner, Exception e);

        void onPubnativeFeedBannerImpressionConfirmed(PubnativeFeedBanner banner);

        void onPubnativeFeedBannerClick(PubnativeFeedBanner banner);
    }

    private Listener listener;
    private View view;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void load(Context context, String appToken, String zoneId) {
        if (TextUtils.isEmpty(zoneId)) {
            listener.onPubnativeFeedBannerLoadFailed(this, new Exception("no zone id"));
        } else {
            view = new FrameLayout(context);
            listener.onPubnativeFeedBannerLoadFinish(this);
        }
    }

    public View getView() {
        return view;
    }
}
