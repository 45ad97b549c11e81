// Stand-in for the prinerel mediation SDK's entry point: it keeps the configuration, the
// application context, the current activity, the init ids of each network and the user data the
// adapters read. No user data is given here, so age and gender stay unknown. It serves no ads.
package prinerel.sdk.base;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PrineRel {

    private static PrineRel instance;

    private PrineRelConfiguration configuration;
    private Context context;
    private Activity activity;
    private final Map<String, String[]> initIds = new HashMap<>();
    private int age = 0;
    private int gender = -1;
    private String interests;

    public static PrineRel getInstance() {
        if (instance == null)
            instance = new PrineRel();
        return instance;
    }

    public void init(PrineRelConfiguration configuration) {
        this.configuration = configuration;
        context = configuration.getContext().getApplicationContext();
        if (configuration.getContext() instanceof Activity)
            activity = (Activity) configuration.getContext();
    }

    // The mediation server's answer in the SDK: the ids a network is initialised with.
    public void setInitIds(String network, String... ids) {
        initIds.put(network, ids);
    }

    public String[] getInitId(String network) {
        return initIds.get(network);
    }

    public PrineRelConfiguration getConfiguration() {
        return configuration;
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity;
    }

    public int getAge() {
        return age;
    }

    public int getGender() {
        return gender;
    }

    public String getInterests() {
        return interests;
    }

    public void onStart(Activity activity) {
        this.activity = activity;
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
        if (this.activity == activity)
            this.activity = null;
    }
}
