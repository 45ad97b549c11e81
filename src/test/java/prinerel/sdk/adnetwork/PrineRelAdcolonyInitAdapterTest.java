/*
 * Checks PrineRelAdcolonyInitAdapter.initialize. With only an app id, the adapter ends up
 * initialized without an error. With an empty app id followed by two zone ids, it still reports
 * initialized but records an initialization error.
 */
package prinerel.sdk.adnetwork;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrineRelAdcolonyInitAdapterTest {

    @Test
    public void appIdAloneConfiguresAndAFailedConfigureIsRecordedAsAnError() {
        // The activity is built but not driven through its lifecycle; only the object is needed.
        Activity activity = Robolectric.buildActivity(Activity.class).get();

        PrineRelAdcolonyInitAdapter appOnly = new PrineRelAdcolonyInitAdapter();
        appOnly.initialize(activity, new String[]{"app"});
        assertTrue(appOnly.isInitialized());
        assertFalse(appOnly.hasInitializationError());

        PrineRelAdcolonyInitAdapter noAppId = new PrineRelAdcolonyInitAdapter();
        // The empty first element is the app id; the two zone ids follow it.
        noAppId.initialize(activity, new String[]{"", "zone1", "zone2"});
        assertTrue(noAppId.isInitialized());
        assertTrue(noAppId.hasInitializationError());
    }
}
