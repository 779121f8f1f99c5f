/*
 * Abstract bridge method registered as iapQueryProducts, typed on IapQueryProductsParams and
 * IapQueryProductsResult; subclasses supply the handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class IapQueryProductsMethod extends BaseBridgeMethod<IapQueryProductsParams, IapQueryProductsResult> {
    public static final Map<String, Object> TICKET_INFO = MapUtils.mapOf(new Pair<>("TicketID", "40785"));
    /**
     * The keys listed here match the keyPaths of IapQueryProductsParams and the data key of
     * IapQueryProductsResult.
     */
    @BridgeMethodInfo(name = "iapQueryProducts", params = {"merchantId", "productIds", "productType"}, results = {"data"})
    public final String name;
    public final AccessLevel access;

    /**
     * Name and access level are set once here and returned by final getters.
     */
    public IapQueryProductsMethod() {
        name = "iapQueryProducts";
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
