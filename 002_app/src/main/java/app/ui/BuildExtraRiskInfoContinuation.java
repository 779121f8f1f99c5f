/*
 * Holds the suspended state of the bridge's buildExtraRiskInfoParams call: the request params, the
 * last resumed result and the label. When resumed, invokeSuspend stores the incoming result, flags
 * the label, and re-enters buildExtraRiskInfoParams with null for the params and this object as
 * the continuation. The value that call returns, which may be the suspension marker, is handed
 * back unchanged, and trace enter and exit calls bracket the re-entry.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.pipo.cashier.agentbridge.PIPOCashierAgentBridgeImpl", f = "PIPOCashierAgentBridgeServiceImpl.kt", l = {640}, m = "buildExtraRiskInfoParams")
public final class BuildExtraRiskInfoContinuation extends ContinuationImpl {
    public CashierRequestParams params;
    public Object result;
    public int label;
    public final PipoCashierAgentBridge bridge;

    public BuildExtraRiskInfoContinuation(PipoCashierAgentBridge pipoCashierAgentBridge, Continuation<? super BuildExtraRiskInfoContinuation> continuation) {
        super(continuation);
        this.bridge = pipoCashierAgentBridge;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("PIPOCashierAgentBridgeImpl@ef2c.buildExtraRiskInfoParams$1");
        this.result = obj;
        // Sign bit marks the continuation as resumed.
        this.label |= 0x80000000;
        Object built = this.bridge.buildExtraRiskInfoParams(null, this);
        TraceLogger.exit("PIPOCashierAgentBridgeImpl@ef2c.buildExtraRiskInfoParams$1");
        return built;
    }
}
