/*
 * Base for bridge methods that take IapPaymentParams and return IapPaymentResult. It fixes every
 * subclass to the name mp.openChannelPage and SECURE access, so subclasses only supply the
 * handling.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class BaseBridgeMethod2 extends BaseBridgeMethod<IapPaymentParams, IapPaymentResult> {
    public static final Map<String, Object> DEFAULT_PARAMS = MapUtils.mapOf(new Pair<>("TicketID", "40621"));
    /**
     * The annotation lists the parameter and result keys this bridge method expects.
     */
    @BridgeMethodSpec(name = "mp.openChannelPage", params = {"scenario", "paymentChannel", "merchantId", "id", "_jsb_secure_dataflow_id"}, results = {"status", "errorCode"})
    public final String name = "mp.openChannelPage";
    public final AccessLevel access = AccessLevel.SECURE;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
