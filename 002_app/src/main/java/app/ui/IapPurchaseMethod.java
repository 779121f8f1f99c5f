/*
 * Abstract bridge method registered as iapPurchase, typed on IapPurchaseParams and
 * IapPurchaseResult; name and access are fixed by its constructor.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class IapPurchaseMethod extends BaseBridgeMethod<IapPurchaseParams, IapPurchaseResult> {
    public static final Map<String, Object> TICKET_INFO = MapUtils.mapOf(new Pair<>("TicketID", "40786"));
    /**
     * The annotation declares two input keys and five result keys, which callers of this bridge
     * name must use as written.
     */
    @BridgeMethodInfo(name = "iapPurchase", params = {"encodedPayload", "trackingMap"}, results = {"resultState", "productId", "orderId", "iapErrorCode", "iapErrorMessage"})
    public final String name;
    public final AccessLevel access;

    /**
     * Both fields are final and set only here, so every instance reports iapPurchase with PRIVATE
     * access.
     */
    public IapPurchaseMethod() {
        name = "iapPurchase";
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
