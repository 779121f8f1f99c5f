/*
 * Singleton accessor reading the minAmount string from a RechargeState; get requires a
 * RechargeState argument.
 */
package app.ui;

import X._02qU;

public final class MinAmountProperty extends _02qU {
    public static final MinAmountProperty INSTANCE = new MinAmountProperty();

    public MinAmountProperty() {
        super(RechargeState.class, "minAmount", "getMinAmount()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RechargeState) obj).minAmount;
    }
}
