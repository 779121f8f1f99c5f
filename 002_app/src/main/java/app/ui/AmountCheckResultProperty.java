/*
 * Singleton accessor over RechargeState.amountCheckResult; get casts its argument to
 * RechargeState, so any other type fails with ClassCastException.
 */
package app.ui;

import X._02qU;

public final class AmountCheckResultProperty extends _02qU {
    public static final AmountCheckResultProperty INSTANCE = new AmountCheckResultProperty();

    public AmountCheckResultProperty() {
        super(RechargeState.class, "amountCheckResult", "getAmountCheckResult()Lcom/bytedance/pipo/ttpay/recharge/AmountCheckResult;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RechargeState) obj).amountCheckResult;
    }
}
