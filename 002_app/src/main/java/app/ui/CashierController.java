/*
 * Contract for a cashier component that a screen attaches to a view and fragment, binds to request
 * parameters and state, and queries for the selected instrument, payment state and payment info.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CashierController {
    View decorate(View view);

    void setBindCallback(DefaultBindCallback callback);

    CashierResult selectedInstrument();

    /**
     * Payment info is delivered through the three-argument callback as a result code, a checkout
     * request and a text value.
     */
    boolean requestPaymentInfo(Context context, Function3<? super ResultCode3, ? super CheckoutRequest, ? super String, Unit> function3);

    void attachTo(Context context, View view, Fragment fragment);

    PaymentState getPaymentState();

    void bindState(CashierRequestParams params, ResultWrapper4 stateGetter);

    boolean consumeResult(PaymentResultHandler handler);

    void observeBlocking(CashierRequestParams params, Function1<? super Boolean, Unit> function1);
}
