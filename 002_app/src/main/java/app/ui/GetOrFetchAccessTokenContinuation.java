/*
 * Holds the suspended state of the bridge's getOrFetchAccessToken call: the request params, the
 * last resumed result and the label. When resumed, invokeSuspend stores the incoming result, flags
 * the label, and re-enters getOrFetchAccessToken with null for both leading arguments and this
 * object as the continuation. That call's return value, which may be the suspension marker, is
 * passed back unchanged between trace enter and exit calls.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.pipo.cashier.agentbridge.PIPOCashierAgentBridgeImpl", f = "PIPOCashierAgentBridgeServiceImpl.kt", l = {1094}, m = "getOrFetchAccessToken")
public final class GetOrFetchAccessTokenContinuation extends ContinuationImpl {
    public CashierRequestParams params;
    public Object result;
    public int label;
    public final PipoCashierAgentBridge bridge;

    public GetOrFetchAccessTokenContinuation(PipoCashierAgentBridge pipoCashierAgentBridge, Continuation<? super GetOrFetchAccessTokenContinuation> continuation) {
        super(continuation);
        this.bridge = pipoCashierAgentBridge;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("PIPOCashierAgentBridgeImpl@ef2c.getOrFetchAccessToken$1");
        this.result = obj;
        // Sign bit marks the continuation as resumed.
        this.label |= 0x80000000;
        Object fetched = this.bridge.getOrFetchAccessToken(null, null, this);
        TraceLogger.exit("PIPOCashierAgentBridgeImpl@ef2c.getOrFetchAccessToken$1");
        return fetched;
    }
}
