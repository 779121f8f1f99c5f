/*
 * Singleton accessor for RechargeState.recommendAmount, a List according to its getter signature;
 * get casts the argument and returns the field as it is.
 */
package app.ui;

import X._02qU;

public final class RecommendAmountProperty extends _02qU {
    public static final RecommendAmountProperty INSTANCE = new RecommendAmountProperty();

    public RecommendAmountProperty() {
        super(RechargeState.class, "recommendAmount", "getRecommendAmount()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RechargeState) obj).recommendAmount;
    }
}
