/*
 * Abstract bridge method registered under the name "minis.paymentPanelShow" with public access,
 * taking PaymentPanelParams and producing PaymentDegradeResult.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class PaymentPanelShowMethod
        extends BaseBridgeMethod<PaymentPanelParams, PaymentDegradeResult> {
    public static final Map<String, Object> TICKET_INFO = MapUtils.mapOf(new Pair<>("TicketID", "41336"));

    public final AccessLevel access = AccessLevel.PUBLIC;

    /**
     * The params listed here match the JSON keys that PaymentPanelParams reads; results names the
     * fields of the reply.
     */
    @BridgeMethodSpec(
            name = "minis.paymentPanelShow",
            params = {"accentColor", "skuDisplayOrder", "beansSkus", "subscriptionSkus"},
            results = {"status", "requestId", "degradedSkus", "errorCode", "errorMsg"}
    )
    public final String name = "minis.paymentPanelShow";

    public PaymentPanelShowMethod() {}

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
