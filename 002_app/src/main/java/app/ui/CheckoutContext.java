/*
 * Immutable bundle of the Android context, checkout session, checkout intent, shipping-address
 * state and sheet callback, each set once in the constructor.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutIntent;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model.CheckoutSession;

public final class CheckoutContext {

    public final CheckoutIntent intent;
    public final CheckoutSession session;
    public final CheckoutShippingAddressState addressState;
    public final Context context;
    public final SheetCallback2 callback;

    /**
     * Argument order is context, session, intent, address state, callback, which differs from the
     * order the fields are declared in.
     */
    public CheckoutContext(Context context, CheckoutSession session, CheckoutIntent intent, CheckoutShippingAddressState addressState, SheetCallback2 callback) {
        this.context = context;
        this.session = session;
        this.intent = intent;
        this.addressState = addressState;
        this.callback = callback;
    }
}
