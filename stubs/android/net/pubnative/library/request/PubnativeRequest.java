// Stand-in for the Pubnative SDK's native request (ad service, not run here): a request whose
// parameters are all given answers one plain ad, one with an empty parameter fails.
package net.pubnative.library.request;

import net.pubnative.library.request.model.PubnativeAdModel;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PubnativeRequest {

    public interface Listener {

        void onPubnativeRequestSuccess(PubnativeRequest request, List<PubnativeAdModel> ads);

        void onPubnativeRequestFailed(PubnativeRequest request, Exception error);
    }

    private final Map<String, String> parameters = new HashMap<>();

    public void setParameter(String key, String value) {
        parameters.put(key, value);
    }

    public void setParameterArray(String key, String[] values) {
        parameters.put(key, TextUtils.join(",", values));
    }

    public void start(Context context, Listener listener) {
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            if (TextUtils.isEmpty(parameter.getValue())) {
                listener.onPubnativeRequestFailed(this, new Exception("empty " + parameter.getKey()));
                return;
            }
        }
        listener.onPubnativeRequestSuccess(this, Collections.singletonList(new PubnativeAdModel()));
    }
}
