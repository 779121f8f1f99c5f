/*
 * Singleton accessor for RechargeState.paymentResponse, typed by its getter signature as
 * SubmitPaymentResponse; get casts its argument to RechargeState.
 */
package app.ui;

import X._02qU;

public final class PaymentResponseProperty extends _02qU {
    public static final PaymentResponseProperty INSTANCE = new PaymentResponseProperty();

    public PaymentResponseProperty() {
        super(RechargeState.class, "paymentResponse", "getPaymentResponse()Lcom/bytedance/pipo/ttpay/recharge/network/SubmitPaymentResponse;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RechargeState) obj).paymentResponse;
    }
}
