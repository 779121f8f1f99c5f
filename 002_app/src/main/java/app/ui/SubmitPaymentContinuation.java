/*
 * Resumption object for RechargeRepository2.submitPayment that keeps a label and the last result.
 * invokeSuspend stores the incoming result, sets the top bit of label, and calls submitPayment
 * again with null arguments and itself as the continuation.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.bytedance.pipo.ttpay.recharge.network.RechargeRepository$operator$1", f = "RechargeRepository.kt", l = {104}, m = "submitPayment")
public final class SubmitPaymentContinuation extends _03X5 {
    public int label;
    public Object result;
    public final RechargeRepository2 repository;

    public SubmitPaymentContinuation(RechargeRepository2 rechargeRepository, _03X3<? super SubmitPaymentContinuation> continuation) {
        super((_03X3) continuation);
        this.repository = rechargeRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RechargeRepository@af58.operator$1$submitPayment$1");
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets the top bit and keeps the lower bits, so a label of 1
        // becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        Object submitPayment = this.repository.submitPayment(null, null, null, this);
        TraceLogger.end("RechargeRepository@af58.operator$1$submitPayment$1");
        return submitPayment;
    }
}
