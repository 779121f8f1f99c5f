/*
 * Mutable builder that collects checkout inputs field by field and turns them into a
 * CheckoutContext, failing fast when a required piece is absent.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutIntent;
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model.CheckoutSession;

public final class CheckoutBuilder {
    public Context context;
    public CheckoutSession session;
    public CheckoutIntent intent;
    public CheckoutShippingAddressState addressState;
    public SheetCallback2 callback;

    /**
     * Context and callback are required and checked in that order, so a builder missing both
     * reports the context; session, intent and address state may stay null and pass through.
     */
    public final CheckoutContext build() {
        Context currentContext = this.context;
        if (currentContext == null) {
            "context is required".toString();
            throw new IllegalStateException("context is required");
        }
        CheckoutSession currentSession = this.session;
        CheckoutIntent currentIntent = this.intent;
        CheckoutShippingAddressState currentAddressState = this.addressState;
        SheetCallback2 currentCallback = this.callback;
        if (currentCallback != null) {
            return new CheckoutContext(currentContext, currentSession, currentIntent, currentAddressState, currentCallback);
        }
        "callback is required".toString();
        throw new IllegalStateException("callback is required");
    }
}
