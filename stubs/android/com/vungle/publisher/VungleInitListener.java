// Stand-in for the Vungle SDK's init listener (ad service, not run here).
package com.vungle.publisher;

public interface VungleInitListener {

    void onSuccess();

    void onFailure(Throwable throwable);
}
