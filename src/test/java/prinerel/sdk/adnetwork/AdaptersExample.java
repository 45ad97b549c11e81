/*
 * Runs as a single test but asserts nothing: it reports how each ad adapter behaves. It starts the
 * PrineRel core with a configuration built on a resumed Robolectric activity and sets the same id
 * as init ids for six networks. It then runs every init adapter, banner adapter and full-screen
 * adapter once in that order. After each call it idles the main looper so posted callbacks land,
 * then prints one line per adapter. That line comes from an Outcome listener, which records every
 * callback in arrival order.
 */
package prinerel.sdk.adnetwork;

import static org.robolectric.Shadows.shadowOf;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelConfiguration;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;
import prinerel.sdk.interfaces.PrineRelBannerInterface;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;
import prinerel.sdk.listener.PrineRelAdListener;
import prinerel.sdk.model.PrineRelBannerResponseItem;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The mediation host's part, once: starts the core as SplashActivity does, gives every network its
 * init ids, then builds each adapter, loads it once with an activity and prints what reached its
 * listener. Every id is the system property prinerel.placement (empty: every load fails).
 * Run: mvn -q -B test -Dtest=AdaptersExample -Dsurefire.failIfNoSpecifiedTests=false -Dprinerel.placement=1001
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptersExample {

    /**
     * This single id is used everywhere: the network init ids, both init parameters and each
     * item's AdSpaceId.
     */
    private final String id = System.getProperty("prinerel.placement", "1001");
    private Activity activity;

    @Test
    public void loadEveryAdapterOnce() {
        // setup() drives the activity to resumed, since adapters receive it as their host.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PrineRelConfiguration.Builder builder =
                new PrineRelConfiguration.Builder(activity, "PRINEREL_APP_ID_PLACEHOLDER");
        PrineRel.getInstance().init(builder.build());
        for (String network : new String[]{"ADVIEW", "NATIVEX", "NEXTAGE", "OUTBID", "PUBNATIVE", "SMAATO"})
            PrineRel.getInstance().setInitIds(network, id);

        System.out.println("prinerel adapters, placement id \"" + id + "\":");
        // Each init adapter gets a fresh Outcome, so lines never mix events from different
        // adapters.
        init(new PrineRelAdcolonyInitAdapter());
        init(new PrineRelFyberInitAdapter());
        init(new PrineRelMopubInitAdapter());
        init(new PrineRelNexageInitAdapter());
        init(new PrineRelVungleInitAdapter());

        // item() builds a new object on each call, so no two adapters share one response item.
        banner(new PrineRelAdViewBannerAdapter(item()));
        banner(new PrineRelAdmixerBannerAdapter(item()));
        banner(new PrineRelFlurryBannerAdapter(item()));
        banner(new PrineRelGlispaBannerAdapter(item()));
        banner(new PrineRelInmobiBannerAdapter(item()));
        banner(new PrineRelInneractiveBannerAdapter(item()));
        banner(new PrineRelMobfoxBannerAdapter(item()));
        banner(new PrineRelMopubBannerAdapter(item()));
        banner(new PrineRelNexageBannerAdapter(item()));
        banner(new PrineRelPubnativeBannerAdapter(item()));
        banner(new PrineRelRevmobBannerAdapter(item()));
        banner(new PrineRelSVGBannerAdapter(item()));
        banner(new PrineRelSmaatoBannerAdapter(item()));

        fullScreen(new PrineRelAdViewFullScreenAdapter(item()));
        fullScreen(new PrineRelAdmixerFullScreenAdapter(item()));
        // This adapter's constructor takes a second argument, passed as null here.
        fullScreen(new PrineRelFlurryFullScreenAdapter(item(), null));
        fullScreen(new PrineRelFyberFullScreenAdapter(item()));
        fullScreen(new PrineRelGlispaFullScreenAdapter(item()));
        fullScreen(new PrineRelMopubFullScreenAdapter(item()));
        fullScreen(new PrineRelNativexFullScreenAdapter(item()));
        fullScreen(new PrineRelNexageFullScreenAdapter(item()));
        fullScreen(new PrineRelOutbidFullScreenAdapter(item()));
        fullScreen(new PrineRelPubnativeFullScreenAdapter(item()));
        fullScreen(new PrineRelRevmobFullScreenAdapter(item()));
        fullScreen(new PrineRelSVGFullScreenAdapter(item()));
        fullScreen(new PrineRelSmaatoFullScreenAdapter(item()));
        fullScreen(new PrineRelTappxFullScreenAdapter(item()));
        fullScreen(new PrineRelUnityAdsFullScreenAdapter(item()));
        fullScreen(new PrineRelYouAppiFullScreenAdapter(item()));
    }

    private PrineRelBannerResponseItem item() {
        PrineRelBannerResponseItem item = new PrineRelBannerResponseItem();
        item.AdSpaceId = id;
        // Every adapter sees a zone size of 50.
        item.ZoneSize = 50;
        return item;
    }

    private void init(PrineRelAdNetworkInitInterface adapter) {
        Outcome outcome = new Outcome();
        // The id is passed twice as a two-element parameter array.
        adapter.init(activity, new String[]{id, id}, outcome);
        // Idling runs callbacks the adapter posted to the main looper, so the state read below
        // reflects them.
        shadowOf(Looper.getMainLooper()).idle();
        // The error flag is consulted only once the adapter reports initialized. Example output:
        // "ready, initialized"; with no events, just "not initialized".
        String state = !adapter.isInitialized() ? "not initialized"
                : adapter.hasInitializationError() ? "initialized with error" : "initialized";
        print(adapter, (outcome.events.isEmpty() ? "" : outcome + ", ") + state);
    }

    private void banner(PrineRelBannerInterface adapter) {
        Outcome outcome = new Outcome();
        adapter.load(activity, outcome);
        shadowOf(Looper.getMainLooper()).idle();
        // getAdView is asked for only after onReady; otherwise the line lists only the events,
        // e.g. "fail".
        if (outcome.ready) {
            View view = adapter.getAdView();
            print(adapter, outcome + " view=" + (view == null ? "none" : view.getClass().getSimpleName()));
        } else {
            print(adapter, outcome.toString());
        }
    }

    private void fullScreen(PrineRelFullScreenInterface adapter) {
        Outcome outcome = new Outcome();
        adapter.load(activity, outcome);
        shadowOf(Looper.getMainLooper()).idle();
        print(adapter, outcome.toString());
    }

    /**
     * Two-space indent and the adapter's simple class name, e.g. "  PrineRelSmaatoBannerAdapter:
     * fail".
     */
    private void print(Object adapter, String outcome) {
        System.out.println("  " + adapter.getClass().getSimpleName() + ": " + outcome);
    }

    /** What reached the listener, in order. */
    private static class Outcome implements PrineRelAdListener {

        /**
         * Filled in arrival order; onAction entries carry their action type, e.g. "action 2".
         */
        final List<String> events = new ArrayList<>();
        /**
         * Set only by onReady, and used by banner() to decide whether to ask for the view.
         */
        boolean ready;

        @Override
        public void onReady(String network) {
            ready = true;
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
            events.add("action " + actionType);
        }

        @Override
        public void onComplete(String network) {
            events.add("complete");
        }

        @Override
        public void onShown(String network) {
            events.add("shown");
        }

        @Override
        public void onClicked(String network) {
            events.add("click");
        }

        @Override
        public String toString() {
            // Prints "(nothing)" when no callback arrived, otherwise e.g. "ready, shown, click".
            return events.isEmpty() ? "(nothing)" : String.join(", ", events);
        }
    }
}
