/*
 * Shows a premium subscription offer, fills its texts and prices from a data model shared by
 * MainActivity, and starts Google Play in-app billing purchases for a monthly or a yearly product.
 * onCreate binds the billing service. Once it connects, the service handle and the user's current
 * subscriptions are cached in fields that buyProductNew and restorePurchase read later. A purchase
 * result comes back to onActivityResult under request code 1001, which marks the user premium,
 * logs analytics, sends the receipt to the backend through reportBuying and returns to
 * MainActivity. Closing the screen can instead show a rating dialog that sends a gift subscription
 * request and then opens either the store page or a contact screen.
 */
package com.teldetro.weatheralarms.Activities;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.android.vending.billing.IInAppBillingService;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teldetro.weatheralarms.Base.BaseApplication;
import com.teldetro.weatheralarms.CustomViews.CShowProgress;
import com.teldetro.weatheralarms.Helpers.Global;
import com.teldetro.weatheralarms.Helpers.UtilHelpers;
import com.teldetro.weatheralarms.Interfaces.ApiInterface;
import com.teldetro.weatheralarms.MainActivity;
import com.teldetro.weatheralarms.Models.GenericModels.PremiumActivityDataModel;
import com.teldetro.weatheralarms.Models.RequestModels.GiftSubscribeRequestModel;
import com.teldetro.weatheralarms.Models.RequestModels.ReceiptRequestModel;
import com.teldetro.weatheralarms.Models.ResponseModels.AddLocationAlarmResponseModel;
import com.teldetro.weatheralarms.R;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Currency;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PremiumActivity extends AppCompatActivity {

    /**
     * Rate flag read from the "rateXml" preferences in onCreate. onActivityResult treats an empty
     * value as "not rated yet".
     */
    private String isRated;

    /**
     * Monthly price parsed from the product price text in loadData and passed to the Facebook
     * purchase logger. It stays null when the model has no product price.
     */
    BigDecimal price;
    /**
     * Billing service handle, set when the service connects and cleared on disconnect.
     * buyProductNew checks it for null before use.
     */
    IInAppBillingService mService;
    ApiInterface apiInterface;
    /**
     * Set only once the service has connected. onDestroy unbinds only when it is true.
     */
    boolean isBinded;
    private String token;
    /**
     * Result of getPurchases for the "subs" type, read by restorePurchase. It is null until the
     * service connects or if that call throws.
     */
    private Bundle activeSubs;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Taken from a static field on MainActivity. When it is null the activity finishes before
     * loading any data.
     */
    PremiumActivityDataModel premiumActivityDataModel;
    public CShowProgress cShowProgress;

    @BindView(R.id.imageViewPremiumClose)
    ImageView imageViewClose;

    @BindView(R.id.textViewPremiumFirst)
    TextView textViewFirst;

    @BindView(R.id.textViewPremiumSecond)
    TextView textViewSecond;

    @BindView(R.id.buttonPremiumTryFree)
    LinearLayout buttonTryFree;

    @BindView(R.id.buttonPremiumBuy)
    Button buttonBuy;

    @BindView(R.id.imageViewPremiumTop)
    ImageView imageViewPremiumTop;

    @BindView(R.id.imageButtonPremiumReturnOldUser)
    ImageButton imageButtonReturnOldUser;

    @BindView(R.id.textViewStartText)
    TextView textViewStartText;

    @BindView(R.id.textViewBuyTitle)
    TextView textViewBuyTitle;

    @BindView(R.id.textViewBuySubtitle)
    TextView textViewBuySubtitle;

    @BindView(R.id.textViewYearlyTitle)
    TextView textViewYearlyTitle;

    @BindView(R.id.buttonPremiumYearly)
    LinearLayout buttonPremiumYearly;

    @BindView(R.id.textViewPremiumFooterText)
    TextView textViewFooterText;

    @BindView(R.id.buttonPremiumWatchAd)
    LinearLayout buttonPremiumWatchAd;

    @BindView(R.id.textViewPremiumWatchSubTitle)
    TextView textViewPremiumWatchSubTitle;

    @BindView(R.id.textViewPremiumWatchTitle)
    TextView textViewPremiumWatchTitle;

    @BindView(R.id.textViewPremiumWatchCount)
    TextView textViewPremiumWatchCount;

    String sku;

    /**
     * Static flag that is true between onStart and onStop, so other classes can read whether this
     * screen is in the foreground.
     */
    public static boolean active = false;

    ServiceConnection mServiceConn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Wraps the raw binder in the AIDL interface so billing calls can be made on it.
            mService = IInAppBillingService.Stub.asInterface(service);
            isBinded = true;
            try {
                // Asks billing API version 3 for the user's owned subscriptions. The last argument
                // is passed as it stands, and the returned bundle is cached for restorePurchase.
                activeSubs = mService.getPurchases(3, getPackageName(), "subs", "bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ");

            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_with_reward_video);

        ButterKnife.bind(this);
        Gson gson = new GsonBuilder().setLenient().create();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Builds the Retrofit client used for the receipt and gift calls. Lenient Gson lets
        // responses that are not strictly valid JSON still be parsed.
        apiInterface = new Retrofit.Builder().client(UtilHelpers.getInstance().getClient()).addConverterFactory(GsonConverterFactory.create(gson)).baseUrl(BaseApplication.BASE_URL).build().create(ApiInterface.class);
        premiumActivityDataModel = MainActivity.premiumActivityDataModel;
        premiumActivityDataModel = MainActivity.premiumActivityDataModel;
        cShowProgress = CShowProgress.getInstance();
        // loadData may itself call finish when prices are missing. finish does not end onCreate,
        // so the timer, preference reads and service binding below still run.
        if (premiumActivityDataModel != null) {
            loadData();
        } else
            finish();

        // Set here and cleared in onDestroy, so the flag is true for the whole lifetime of this
        // screen.
        BaseApplication.premiumActivityLock = true;
        // Makes the close icon visible after 3000 ms. The 100 ms ticks do nothing.
        new CountDownTimer(3000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                imageViewClose.setVisibility(View.VISIBLE);
            }
        }.start();
        token = getSharedPreferences("tokenXml", MODE_PRIVATE).getString("token", "");
        isRated = getSharedPreferences("rateXml", MODE_PRIVATE).getString("rate", "");

        Intent serviceIntent;
        // Binds to the Play Store billing service. The intent is limited to the
        // com.android.vending package because newer Android versions reject implicit service
        // intents. The flag value 1 is Context.BIND_AUTO_CREATE.
        serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        bindService(serviceIntent, mServiceConn, 1);
    }

    @Override
    public void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        active = false;
    }

    /**
     * This function is used for show progress
     */
    public void startAnim(final Context context) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (cShowProgress != null)
                    cShowProgress.showProgress(context);
            }
        });
    }

    /**
     * This function is used to hide progress
     */
    public void stopAnim() {
        if (cShowProgress != null) {
            cShowProgress.hideProgress();
        }
    }

    private void loadData() {
        NumberFormat format = NumberFormat.getInstance(Locale.getDefault());
        double currencyAmount = 0;
        if (premiumActivityDataModel.getProductPrice() != null) {

            Number number = null;
            try {
                number = format.parse(premiumActivityDataModel.getProductPrice().replace("\u00a0", ""));
                currencyAmount = number.doubleValue();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            price = BigDecimal.valueOf(currencyAmount);
        }

        // All header and button texts are set only when bottom info is present. textViewBuyTitle
        // is assigned twice, and the premium button title is the one that stays.
        if (premiumActivityDataModel.getBottomInfo() != null) {
            textViewStartText.setText(premiumActivityDataModel.getBottomInfo());
            textViewFirst.setText(premiumActivityDataModel.getHeaderTitle());
            textViewSecond.setText(premiumActivityDataModel.getHeaderSubtitle());
            textViewBuyTitle.setText(premiumActivityDataModel.getFirstButtonTitle());
            textViewYearlyTitle.setText(premiumActivityDataModel.getSecondButtonTitle());
            textViewFooterText.setText(premiumActivityDataModel.getFooterMessage());
            textViewBuyTitle.setText(premiumActivityDataModel.getPremiumButtonTitle());
            textViewBuySubtitle.setVisibility(View.GONE);
        }

        // Fills the yearly price into its placeholder. For example, "Yearly #price_year#" with
        // price "29.99" and currency "USD" becomes "Yearly 29.99 USD". If the title, view or
        // currency is missing, the screen closes.
        if (textViewYearlyTitle != null && premiumActivityDataModel.getYearlyTitle() != null && premiumActivityDataModel.getYearlyTitle() != null && premiumActivityDataModel.getYearlyCurrency() != null)
            textViewYearlyTitle.setText(premiumActivityDataModel.getYearlyTitle().replace("#price_year#", premiumActivityDataModel.getYearlyPrice() + " " + premiumActivityDataModel.getYearlyCurrency()));
        else
            finish();

        // Same substitution for the monthly subtitle with "#price_month#", using the product price
        // and currency. Missing values close the screen, even though the subtitle may already be
        // hidden.
        if (textViewBuySubtitle != null && premiumActivityDataModel.getFirstButtonSubtitle() != null && premiumActivityDataModel.getProductPrice() != null && premiumActivityDataModel.getCurrency() != null)
            textViewBuySubtitle.setText(premiumActivityDataModel.getFirstButtonSubtitle().replace("#price_month#", premiumActivityDataModel.getProductPrice() + " " + premiumActivityDataModel.getCurrency()));
        else
            finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the token on every resume. If the device display language no longer matches
        // Global.firstLanguage, it stores the new language and closes the screen.
        token = getSharedPreferences("tokenXml", MODE_PRIVATE).getString("token", "");
        String newLanguage = Locale.getDefault().getDisplayLanguage();

        if (!Global.firstLanguage.equals(newLanguage)) {
            Global.firstLanguage = Locale.getDefault().getDisplayLanguage();
            finish();
        }
    }

    /**
     * Buy a premium subscription
     *
     * @param sku
     */
    private void buyProductNew(String sku) {
        Bundle buyIntentBundle;
        try {
            if (mService != null) {
                buyIntentBundle = mService.getBuyIntent(3, getPackageName(), sku, "subs", "bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ");

                if (buyIntentBundle != null) {
                    PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");

                    if (pendingIntent == null)
                        Toast.makeText(getApplicationContext(), getString(R.string.error_defaultType_title), Toast.LENGTH_SHORT).show();
                    else {
                        // The three zeros are the flagsMask, flagsValues and extraFlags arguments,
                        // so no intent flags are changed.
                        startIntentSenderForResult(pendingIntent.getIntentSender(), 1001, new Intent(), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));
                    }
                } else
                    Toast.makeText(getApplicationContext(), getString(R.string.error_defaultType_title), Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(getApplicationContext(), getString(R.string.error_defaultType_title), Toast.LENGTH_SHORT).show();
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * This method fires when the button is pressed
     *
     * @param view
     */
    @OnClick({R.id.imageViewPremiumClose, R.id.buttonPremiumTryFree, R.id.buttonPremiumBuy, R.id.buttonPremiumWatchAd, R.id.buttonPremiumYearly, R.id.imageButtonPremiumReturnOldUser})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The rate-us landing flag is reset to "0" before the popup opens, so a later close
            // simply finishes the screen.
            case R.id.imageViewPremiumClose:
                // Closing shows the rate popup once when rate-us landing is enabled
                if (BaseApplication.getInstance().getRateUsLanding().equals("1")) {
                    BaseApplication.getInstance().setRateUsLanding("0");
                    showRatePopup();
                } else {
                    finish();
                }
                break;

            // Shows the progress indicator, then after 1000 ms hides it and buys the same monthly
            // product as the Buy button.
            case R.id.buttonPremiumTryFree:
                Adjust.trackEvent(new AdjustEvent("euknee"));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startAnim(PremiumActivity.this);
                        // Created inside the UI-thread runnable, so the delayed work runs on the
                        // main looper.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stopAnim();
                                buyProductNew(premiumActivityDataModel.getProductId());
                            }
                        }, 1000);
                    }
                });
                break;
            case R.id.buttonPremiumBuy:
                buyProductNew(premiumActivityDataModel.getProductId());
                break;
            case R.id.buttonPremiumYearly:
                buyProductNew(premiumActivityDataModel.getYearlyProductId());
                break;
            case R.id.buttonPremiumWatchAd:
                openAdWatch();
                break;
            case R.id.imageButtonPremiumReturnOldUser:
                restorePurchase();
                break;
        }
    }

    //in app purchase callback
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1001 is the request code used by buyProductNew. A null data intent is ignored.
        if (requestCode == 1001) {
            if (data != null) {
                int responseCode = data.getIntExtra("RESPONSE_CODE", 0);

                String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
                // Success is decided by resultCode alone. The premium flag is saved before any
                // logging or reporting, so the user stays premium even if a later step in the try
                // block throws.
                if (resultCode == RESULT_OK) {
                    Global.premium = "1";
                    Global.premiumStateUpdate(this, "1");
                    try {
                        Bundle params = new Bundle();
                        params.putString("in_app_subscription", "success");
                        mFirebaseAnalytics.logEvent("subscription_start", params);

                        // getBytes("UTF-8") declares UnsupportedEncodingException, which is why
                        // the second catch exists.
                        byte[] temp = purchaseData.getBytes("UTF-8");
                        AppEventsLogger logger = AppEventsLogger.newLogger(getApplicationContext());
                        // The purchase is logged with the parsed monthly price and the currency of
                        // the device's default locale.
                        logger.logPurchase(price, Currency.getInstance(Locale.getDefault()));

                        String base64Transactionid = Base64.encodeToString(temp, Base64.DEFAULT);
                        // Unlike restorePurchase, which sends a Base64 string, this sends the raw
                        // purchase JSON as the receipt.
                        reportBuying(purchaseData);
                        // If productId is missing or the JSON is malformed, an error toast shows
                        // and the screen stays open. The premium flag and the receipt report have
                        // already happened by then.
                        JSONObject jo = new JSONObject(purchaseData);
                        String productId = jo.getString("productId");
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        // CLEAR_TOP brings an existing MainActivity to the front and removes the
                        // activities above it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } catch (JSONException e) {
                        Toast.makeText(getApplicationContext(), getString(R.string.error_defaultType_title), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), getString(R.string.error_defaultType_title), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Bundle params = new Bundle();
                    params.putString("in_app_subscription", "cancel_or_fail");
                    mFirebaseAnalytics.logEvent("subscription_cancel_or_fail", params);
                }
            }
        } else {
            // Any other request code shows the rate popup when the user has not rated, or when
            // rate-us landing is still "1".
            if (isRated.equals("")) {
                showRatePopup();
            } else {
                if (BaseApplication.getInstance().getRateUsLanding().equals("1"))
                    showRatePopup();
            }

        }
    }

    /**
     * Reports the first active subscription again to restore it
     */
    private void restorePurchase() {
        // Does nothing unless subscriptions were fetched and the signature list exists and is not
        // empty. Only the first entry is used: its UTF-8 bytes are Base64-encoded with DEFAULT
        // flags, which insert line breaks, and then reported.
        if (activeSubs != null) {
            if (activeSubs.getStringArrayList("INAPP_DATA_SIGNATURE_LIST") != null) {
                if (activeSubs.getStringArrayList("INAPP_DATA_SIGNATURE_LIST").isEmpty()) {
                } else {
                    String purchaseData = activeSubs.getStringArrayList("INAPP_DATA_SIGNATURE_LIST").get(0);
                    try {
                        String base64Transactionid = Base64.encodeToString(purchaseData.getBytes("UTF-8"), Base64.DEFAULT);
                        reportBuying(base64Transactionid);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * This method used to send the purchase receipt
     *
     * @param reciept
     */
    private void reportBuying(String reciept) {
        // Sends the receipt together with Global.token, not the token field read from preferences.
        // The call runs asynchronously and both outcomes are ignored apart from an empty log line.
        ReceiptRequestModel receiptRequestModel = new ReceiptRequestModel();
        receiptRequestModel.setReceipt_token(reciept);
        receiptRequestModel.setToken(Global.token);
        Call<AddLocationAlarmResponseModel> call = apiInterface.postReceiptJson(receiptRequestModel);
        call.enqueue(new Callback<AddLocationAlarmResponseModel>() {
            @Override
            public void onResponse(Call<AddLocationAlarmResponseModel> call, Response<AddLocationAlarmResponseModel> response) {
                Log.i("", "");
            }

            @Override
            public void onFailure(Call<AddLocationAlarmResponseModel> call, Throwable t) {
                Log.i("", "");
            }
        });
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        // Unbinds only if the service has connected. The lock flag is cleared after
        // super.onDestroy.
        if (mServiceConn != null) {
            if (isBinded) unbindService(mServiceConn);
        }
        super.onDestroy();

        BaseApplication.premiumActivityLock = false;
    }

    /**
     * Shows the rate popup
     */
    public void showRatePopup() {
        // Builds a custom rating dialog whose texts come from static fields on BaseApplication. A
        // step size of 1 limits ratings to whole stars.
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        final View ratePopup = getLayoutInflater().inflate(R.layout.dialog_rate_us, null);
        alertDialog.setView(ratePopup);

        final RatingBar ratingBar = ratePopup.findViewById(R.id.ratingBarRateUs);
        final TextView rateUsTitle = ratePopup.findViewById(R.id.rate_us_title);
        final TextView rateUsDescription = ratePopup.findViewById(R.id.rate_us_description);
        final TextView rateUsFooter = ratePopup.findViewById(R.id.rate_us_footer);

        rateUsTitle.setText(BaseApplication.rate_us_title);
        rateUsDescription.setText(BaseApplication.rate_us_description);
        rateUsFooter.setText(BaseApplication.rate_us_footer);

        ratingBar.setStepSize(1);

        final AlertDialog dialog = alertDialog.create();
        dialog.show();

        // Every rating change sends the gift request first, then routes the user. The limit
        // defaults to 4 when the stored value is empty, and a non-numeric value makes
        // Integer.valueOf throw. With limit 4, a rating of 4 opens the contact screen and a rating
        // of 5 opens the store.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                giftSubscribe();

                int limit = BaseApplication.getInstance().getRateUsLimit().equals("") ? 4 : Integer.valueOf(BaseApplication.getInstance().getRateUsLimit());

                if (rating <= limit) {
                    MainActivity.startContactUs(getApplicationContext());
                    dialog.dismiss();
                } else {
                    startPlayStoreIntent();
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * This method used to send subscription gift
     */
    private void giftSubscribe() {
        // Sends a gift subscription request with the global token. The response and any failure
        // are ignored.
        GiftSubscribeRequestModel giftSubscribeRequestModel = new GiftSubscribeRequestModel();
        giftSubscribeRequestModel.setToken(Global.token);

        Call<AddLocationAlarmResponseModel> call = apiInterface.postGiftSubscribe(giftSubscribeRequestModel);
        call.enqueue(new Callback<AddLocationAlarmResponseModel>() {
            @Override
            public void onResponse(Call<AddLocationAlarmResponseModel> call, Response<AddLocationAlarmResponseModel> response) {
            }

            @Override
            public void onFailure(Call<AddLocationAlarmResponseModel> call, Throwable t) {
            }
        });
    }

    /**
     * This method from the ratingbar is called
     */
    private void startPlayStoreIntent() {
        Global.rateStateUpdate(this, "1");
        final String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void openAdWatch() {
    }

}
