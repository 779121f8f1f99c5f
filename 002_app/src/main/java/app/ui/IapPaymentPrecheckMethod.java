/*
 * Abstract bridge method registered as iapPaymentPrecheck, typed on IapPrecheckParams and
 * IapPrecheckResult; subclasses supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class IapPaymentPrecheckMethod extends BaseBridgeMethod<IapPrecheckParams, IapPrecheckResult> {
    public static final Map<String, Object> TICKET_INFO = MapUtils.mapOf(new Pair<>("TicketID", "40774"));
    /**
     * The keys listed here line up with the keyPaths declared on IapPrecheckParams and on the data
     * key of IapPrecheckResult.
     */
    @BridgeMethodInfo(name = "iapPaymentPrecheck", params = {"merchantId", "products", "productType"}, results = {"data"})
    public final String name;
    public final AccessLevel access;

    /**
     * Name and access level are fixed at construction, and both getters are final, so no subclass
     * can change them.
     */
    public IapPaymentPrecheckMethod() {
        name = "iapPaymentPrecheck";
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
