// Stand-in for the prinerel mediation SDK's activity that shows a Fyber ad (the Fyber intent comes
// in the "intent" extra). The ad opens and closes at once: a rewarded video completes first.
package prinerel.sdk.base;

import prinerel.sdk.PrineRelFyberObservable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fyber.ads.AdFormat;

public class PrineRelFyberActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent ad = getIntent().getParcelableExtra("intent");
        if (ad != null && AdFormat.REWARDED_VIDEO.name().equals(ad.getAction()))
            PrineRelFyberObservable.getInstance().sendAction(162);
        PrineRelFyberObservable.getInstance().sendAction(164);
        finish();
    }
}
