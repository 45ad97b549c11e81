/*
 * Tests how ad-manager callbacks reach a full-screen adapter's listener. The listener() helper
 * appends event names to a shared list, which starts empty for each test. The first test shows
 * close codes are dropped until an adapter is attached, mapped to listener events while attached,
 * and dropped again after destroy. The others check that a Nexage full-screen load before SDK
 * setup reports a failure, and that an InMobi dismiss arriving after destroy passes without
 * throwing.
 */
package prinerel.sdk.adnetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.listener.PrineRelAdListener;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import com.adtrial.sdk.AdTrialListener;
import com.inmobi.ads.InMobiInterstitial;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrineRelAdtrialAdManagerTest {

    /**
     * JUnit makes a new instance for each test method, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    @Test
    public void closeCodesReachTheFullScreenListenerUntilDestroy() {
        // Both hooks are empty, so load() here only does what the base class does; the listener it
        // receives is then what the manager reports to.
        PrineRelFullScreenInterface fullScreen = new PrineRelFullScreenInterface(new PrineRelBannerResponseItem()) {
            @Override
            protected void loadInterstitial() {
            }

            @Override
            protected void showInterstitial() {
            }
        };
        fullScreen.load(null, listener());
        PrineRelAdtrialAdManager manager = new PrineRelAdtrialAdManager();
        AdTrialListener closed = manager.getAdTrialListener();

        // No adapter is attached yet, so this code reaches no listener and the list stays empty.
        closed.onAdClosed(-2147418110);
        assertEquals("[]", events.toString());

        manager.setFullScreenInterface(fullScreen);
        // Attached, the four calls below produce, in order, fail, dismiss, complete and dismiss.
        closed.onAdClosed(-2147418112);
        closed.onAdClosed(-2147418111);
        closed.onAdClosed(-2147418110);
        closed.onAdClosed(7);
        assertEquals("[fail, dismiss, complete, dismiss]", events.toString());

        manager.destroy();
        // destroy() keeps the same listener object, but a close code sent to it afterwards adds
        // nothing: the size stays 4.
        assertSame(closed, manager.getAdTrialListener());
        closed.onAdClosed(-2147418111);
        assertEquals(4, events.size());
    }

    @Test
    public void nexageLoadBeforeTheSdkIsInitialisedFails() {
        // The Nexage SDK was never initialised here, and a null activity is passed; the load still
        // reports fail.
        new PrineRelNexageFullScreenAdapter(new PrineRelBannerResponseItem()).load(null, listener());
        assertEquals("[fail]", events.toString());
    }

    @Test
    public void inmobiCallbackAfterDestroyIsIgnored() {
        PrineRelInmobiAdManager manager = new PrineRelInmobiAdManager();
        manager.setFullScreenInterface(new PrineRelNexageFullScreenAdapter(new PrineRelBannerResponseItem()));
        InMobiInterstitial.InterstitialAdListener2 callbacks = manager.getAdListener();
        manager.destroy();
        // There is no assertion: the test passes as long as this call, with a null ad, does not
        // throw.
        callbacks.onAdDismissed(null);
    }

    /**
     * Records five callback kinds by name; onAction and onShown add nothing.
     */
    private PrineRelAdListener listener() {
        return new PrineRelAdListener() {
            @Override
            public void onReady(String network) {
                events.add("ready");
            }

            @Override
            public void onFail(int code) {
                events.add("fail");
            }

            @Override
            public void onDismiss(String network) {
                events.add("dismiss");
            }

            @Override
            public void onAction(int actionType) {
            }

            @Override
            public void onComplete(String network) {
                events.add("complete");
            }

            @Override
            public void onShown(String network) {
            }

            @Override
            public void onClicked(String network) {
                events.add("click");
            }
        };
    }
}
