/*
 * Abstract bridge method registered as getPaymentMethodEligibility, typed on
 * PaymentMethodEligibilityParams and PaymentMethodEligibilityResult, with name and access fixed by
 * its constructor.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class PaymentMethodEligibilityMethod extends BaseBridgeMethod<PaymentMethodEligibilityParams, PaymentMethodEligibilityResult> {
    public static final Map<String, Object> TICKET_INFO = MapUtils.mapOf(new Pair("TicketID", "41239"));
    /**
     * The annotation declares a single input key, merchantID, and the two result keys
     * payMethodEligibility and error.
     */
    @BridgeMethodInfo(name = "getPaymentMethodEligibility", params = {"merchantID"}, results = {"payMethodEligibility", "error"})
    public final String name;
    public final AccessLevel access;

    /**
     * Both fields are final and set only here, so every instance reports the same name and PRIVATE
     * access.
     */
    public PaymentMethodEligibilityMethod() {
        name = "getPaymentMethodEligibility";
        access = AccessLevel.PRIVATE;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }
}
