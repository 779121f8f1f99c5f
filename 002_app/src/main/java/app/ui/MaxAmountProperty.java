/*
 * Singleton accessor reading the maxAmount string from a RechargeState; get requires a
 * RechargeState argument.
 */
package app.ui;

import X._02qU;

public final class MaxAmountProperty extends _02qU {
    public static final MaxAmountProperty INSTANCE = new MaxAmountProperty();

    public MaxAmountProperty() {
        super(RechargeState.class, "maxAmount", "getMaxAmount()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RechargeState) obj).maxAmount;
    }
}
