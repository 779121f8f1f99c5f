/*
 * Holds data for the bridge's fetchAndRefreshCashier across calls: request, owner, accessToken and
 * result. invokeSuspend stores the incoming value in state and marks label, then calls
 * fetchAndRefreshCashier again with a null request and this object. The call sits inside paired
 * trace markers, and its return value is passed straight back.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.pipo.cashier.agentbridge.PIPOCashierAgentBridgeImpl", f = "PIPOCashierAgentBridgeServiceImpl.kt", l = {539, 543, 550, 586}, m = "fetchAndRefreshCashier")
public final class FetchAndRefreshCashierContinuation extends _03X5 {
    public CashierRequestParams request;
    public PIPOCashierAgentBridgeImpl owner;
    public Object result;
    public CachedAccessToken accessToken;

    public Object state;
    public int label;
    public final PIPOCashierAgentBridgeImpl bridge;

    public FetchAndRefreshCashierContinuation(PIPOCashierAgentBridgeImpl bridge, _03X3<? super FetchAndRefreshCashierContinuation> continuation) {
        super((_03X3) continuation);
        this.bridge = bridge;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PIPOCashierAgentBridgeImpl@ef2c.fetchAndRefreshCashier$1");
        this.state = obj;
        // ORs in the sign bit of label and keeps its other bits unchanged.
        this.label |= Integer.MIN_VALUE;
        Object result = this.bridge.fetchAndRefreshCashier(null, this);
        TraceLogger.end("PIPOCashierAgentBridgeImpl@ef2c.fetchAndRefreshCashier$1");
        return result;
    }
}
