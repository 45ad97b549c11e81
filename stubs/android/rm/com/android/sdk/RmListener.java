// Stand-in for the RevMob SDK's listeners (ad service, not run here).
package rm.com.android.sdk;

public class RmListener {

    public interface Cache {

        void onRmAdReceived();

        void onRmAdNotReceived(String message);
    }

    public interface Show {

        void onRmAdDisplayed();

        void onRmAdDismissed();

        void onRmAdClicked();

        void onRmAdFailed(String message);
    }

    public interface ShowRewardedVideo extends Show {

        void onRmRewardedVideoCompleted();
    }

    public interface Get {

        void onRmAdDisplayed();

        void onRmAdDismissed();

        void onRmAdClicked();

        void onRmAdFailed(String message);
    }
}
