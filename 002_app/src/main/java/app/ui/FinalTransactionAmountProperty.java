/*
 * Singleton accessor reading finialTransactionAmount from a RechargeState; the superclass receives
 * the class, that name and a getter signature returning Amount.
 */
package app.ui;

import X._02qU;

public final class FinalTransactionAmountProperty extends _02qU {
    public static final FinalTransactionAmountProperty INSTANCE = new FinalTransactionAmountProperty();

    public FinalTransactionAmountProperty() {
        super(RechargeState.class, "finialTransactionAmount", "getFinialTransactionAmount()Lcom/bytedance/pipo/ttpay/recharge/network/Amount;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RechargeState) obj).finialTransactionAmount;
    }
}
