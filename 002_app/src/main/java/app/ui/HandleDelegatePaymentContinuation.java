/*
 * Holds data for the bridge's handleDelegatePayment across calls: agentBridgeApi, paymentOption,
 * tokenInfo and result. invokeSuspend stores the incoming value in state and marks label. It then
 * calls handleDelegatePayment again with three null arguments and this object, inside paired trace
 * markers, and returns that call's result unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.pipo.cashier.agentbridge.AgentBridgeApi;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.pipo.cashier.agentbridge.PIPOCashierAgentBridgeImpl", f = "PIPOCashierAgentBridgeServiceImpl.kt", l = {907, 920}, m = "handleDelegatePayment")
public final class HandleDelegatePaymentContinuation extends _03X5 {
    public AgentBridgeApi agentBridgeApi;
    public final PIPOCashierAgentBridgeImpl bridge;
    public DelegatePaymentOutcome paymentOption;
    public PayTokenInfo tokenInfo;
    public Object result;
    public int label;
    public Object state;

    public HandleDelegatePaymentContinuation(PIPOCashierAgentBridgeImpl bridge, _03X3<? super HandleDelegatePaymentContinuation> continuation) {
        super((_03X3) continuation);
        this.bridge = bridge;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PIPOCashierAgentBridgeImpl@ef2c.handleDelegatePayment$1");
        this.state = obj;
        // ORs in the sign bit and keeps the lower 31 bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        Object result = this.bridge.handleDelegatePayment(null, null, null, this);
        TraceLogger.end("PIPOCashierAgentBridgeImpl@ef2c.handleDelegatePayment$1");
        return result;
    }
}
