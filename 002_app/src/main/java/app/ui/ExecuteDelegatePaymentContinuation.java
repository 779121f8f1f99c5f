/*
 * Holds resume data for the bridge's executeDelegatePayment. invokeSuspend stores the incoming
 * value in result and marks label, then calls executeDelegatePayment again with three null
 * arguments and this object. That call sits between paired trace begin and end markers. The
 * mutable bridge field sits beside the final bridgeRef that receives the call.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.pipo.cashier.agentbridge.PIPOCashierAgentBridgeImpl", f = "PIPOCashierAgentBridgeServiceImpl.kt", l = 1026, m = "executeDelegatePayment")
public final class ExecuteDelegatePaymentContinuation extends _03X5 {
    public Object result;
    public PIPOCashierAgentBridgeImpl bridge;
    public final PIPOCashierAgentBridgeImpl bridgeRef;
    public int label;

    public ExecuteDelegatePaymentContinuation(PIPOCashierAgentBridgeImpl bridgeRef, _03X3<? super ExecuteDelegatePaymentContinuation> continuation) {
        super((_03X3) continuation);
        this.bridgeRef = bridgeRef;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PIPOCashierAgentBridgeImpl@ef2c.executeDelegatePayment$1");
        this.result = obj;
        // ORs in the sign bit and leaves the lower 31 bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        Object result = this.bridgeRef.executeDelegatePayment(null, null, null, this);
        TraceLogger.end("PIPOCashierAgentBridgeImpl@ef2c.executeDelegatePayment$1");
        return result;
    }
}
