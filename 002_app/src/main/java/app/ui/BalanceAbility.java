/*
 * Balance feature: it is prepared with a context, exposes balance text and a state flow, and
 * builds a PayRequest from params and a DataChannel.
 */
package app.ui;

import android.content.Context;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface BalanceAbility {
    PayRequest buildPayment(RechargeParams params, DataChannel dataChannel);

    CharSequence getBalanceText();

    MutableStateFlow2 getState();

    void prepare(Context context);
}
