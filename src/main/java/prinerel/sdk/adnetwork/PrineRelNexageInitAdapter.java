/*
 * Initializes the Millennial Media SDK unless it is already initialized, passing the app's age,
 * gender and interests as user data and the first entry of initIds as the site id. The adapter is
 * marked initialized only when init ids exist for the "NEXTAGE" key and no step throws.
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;
import android.util.Log;

import com.millennialmedia.AppInfo;
import com.millennialmedia.MMLog;
import com.millennialmedia.MMSDK;
import com.millennialmedia.UserData;

public class PrineRelNexageInitAdapter extends PrineRelAdNetworkInitInterface {

	public PrineRelNexageInitAdapter() {
		super(true, 0, 16);
	}
	
	@Override
	public void initialize(Activity activity, String[] initIds) {
		if (!MMSDK.isInitialized())
		{
            try{
                MMLog.setLogLevel(Log.VERBOSE);
                MMSDK.initialize(activity.getApplication());

                UserData userData = new UserData();

                // Age is passed only when positive; 0 or less leaves it unset.
                if (PrineRel.getInstance().getAge() > 0)
                    userData.setAge(PrineRel.getInstance().getAge());

                // Gender 0 maps to male and 1 to female; any other value leaves gender unset.
                switch (PrineRel.getInstance().getGender()) {
                    case 0: userData.setGender(UserData.Gender.MALE);
                        break;
                    case 1: userData.setGender(UserData.Gender.FEMALE);
                        break;
                }

                if (PrineRel.getInstance().getInterests() != null)
                    userData.setKeywords(PrineRel.getInstance().getInterests());

                MMSDK.setUserData(userData);

                if (PrineRelUtil.hasInitIds("NEXTAGE"))
                {
                    AppInfo app = new AppInfo();
                    app.setSiteId(initIds[0]);
                    MMSDK.setAppInfo(app);
                    setAsInitialized();
                }
            }catch(Exception ex){
                ex.printStackTrace();
            }
		}
	}
}
