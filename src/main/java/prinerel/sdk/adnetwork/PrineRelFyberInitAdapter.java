/*
 * Starts the Fyber SDK and implements offerwall currency spending for PrineRel. initialize marks
 * the adapter initialized and starts Fyber with an app id and a security token.
 * spendVirtualCurrency asks Fyber for the currency amount it reports. It forwards a positive
 * amount, or any error, to the caller's listener tagged "FYBER".
 */
package prinerel.sdk.adnetwork;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;
import prinerel.sdk.interfaces.PrineRelOfferwallSpendInterface;
import prinerel.sdk.listener.PrineRelVirtualCurrencyListener;

import android.app.Activity;

import com.fyber.Fyber;
import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.VirtualCurrencyCallback;
import com.fyber.requesters.VirtualCurrencyRequester;

public class PrineRelFyberInitAdapter extends PrineRelAdNetworkInitInterface implements PrineRelOfferwallSpendInterface {

    public PrineRelFyberInitAdapter(){
        super(true,2,14,true);
    }

    @Override
    public void initialize(Activity activity, String[] initIds) {
        // Marked initialized before start is called. initIds must hold at least two entries:
        // initIds[0] for Fyber.with and initIds[1] as the security token. Fewer throws
        // ArrayIndexOutOfBoundsException.
        setAsInitialized();
        Fyber.with(initIds[0], activity).withSecurityToken(initIds[1]).start();
    }

    @Override
    public void spendVirtualCurrency(final PrineRelVirtualCurrencyListener listener) {
        VirtualCurrencyCallback responseListener = new VirtualCurrencyCallback() {
            @Override
            public void onSuccess(VirtualCurrencyResponse response) {
                final double currentTransactionAmount = response.getDeltaOfCoins();
                // A zero or negative amount returns without calling the listener at all. For
                // example, a delta of 0 yields neither onSuccess nor onError.
                if (currentTransactionAmount <= 0) {
                    return;
                }
                // The amount is passed as a double together with the currency name from the
                // response.
                listener.onSuccess("FYBER",response.getCurrencyName(),currentTransactionAmount);
            }

            @Override
            public void onError(VirtualCurrencyErrorResponse errorResponse) {
                // Error responses and request errors both reach onError, each with its own message
                // text.
                listener.onError("FYBER",errorResponse.getErrorMessage());
            }

            @Override
            public void onRequestError(RequestError error) {
                listener.onError("FYBER",error.getDescription());
            }
        };

        // The request runs on PrineRel's current activity.
        VirtualCurrencyRequester.create(responseListener).request(PrineRel.getInstance().getActivity());
    }

}
