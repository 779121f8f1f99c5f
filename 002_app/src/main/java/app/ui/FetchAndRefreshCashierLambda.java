/*
 * Refreshes the cashier page held by the bridge in one pass. It first updates the page status from
 * the request's currency code, amount text and retry flag. It then refreshes the page with the
 * session id, the bridge config and the request's billing address, and finally sets the captured
 * params map. It returns Boolean true after refreshing, or false when the bridge has no page.
 * create builds a fresh copy holding the same four captured values, and invoke builds such a copy
 * and runs it with Unit.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import muq.a;

import X._03X3;
import X._03X7;
import X._03Y4;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.pipo.cashier.agentbridge.PIPOCashierAgentBridgeImpl$fetchAndRefreshCashier$2$1", f = "PIPOCashierAgentBridgeServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class FetchAndRefreshCashierLambda extends _03X7 implements Function2 {
    public final CashierRequestParams request;
    public final String sessionId;
    public final Map<String, String> params;
    public final PIPOCashierAgentBridgeImpl bridge;

    public FetchAndRefreshCashierLambda(PIPOCashierAgentBridgeImpl bridge, CashierRequestParams request, String sessionId, Map<String, String> params, _03X3<? super FetchAndRefreshCashierLambda> continuation) {
        super(2, (_03X3) continuation);
        this.bridge = bridge;
        this.request = request;
        this.sessionId = sessionId;
        this.params = params;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        return (_03X3<Unit>) (_03X3) new FetchAndRefreshCashierLambda(bridge, request, sessionId, params, (_03X3) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03X3) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PIPOCashierAgentBridgeImpl@ef2c.fetchAndRefreshCashier$2$1");
        _03Y4.LJFF();
        ResultUtils.throwOnFailure(obj);
        CashierPageBridge page = this.bridge.cashierBridge;
        // With no page, nothing from the request is read or applied and the result is false.
        if (page == null) {
            Boolean result = false;
            // Every return path closes the trace section opened at the top, so begin and end stay
            // paired.
            TraceLogger.end("PIPOCashierAgentBridgeImpl@ef2c.fetchAndRefreshCashier$2$1");
            return result;
        }
        CashierRequestParams requestParams = request;
        // Status is updated before refresh, so refresh runs with the new currency, amount and
        // retry flag already set.
        page.updateStatus(requestParams.currencyCode, requestParams.amountText, requestParams.isRetry);
        BillingAddress2 billingAddress;
        // Each riskInfo field is copied in order into a CashierBillingAddress; without riskInfo
        // the extras carry null. The value 1 is passed as given.
        page.refresh(this.sessionId, bridge.bridgeConfig, new CashierDataExtras((billingAddress = this.request.riskInfo) != null
                ? new CashierBillingAddress(billingAddress.countryCode, billingAddress.province, billingAddress.city, billingAddress.district, billingAddress.street, billingAddress.detailAddress, billingAddress.postalCode, billingAddress.recipientName, billingAddress.phoneNumber) : null, 1));
        // The params map is applied after refresh and is passed as captured.
        page.setExtraParams(this.params);
        Boolean result = true;
        TraceLogger.end("PIPOCashierAgentBridgeImpl@ef2c.fetchAndRefreshCashier$2$1");
        return result;
    }
}
