/*
 * A property-reference singleton that reads the rechargeSuccessBeforeRetry flag from a PayState,
 * carrying the property's name and getter signature for reflective use.
 */
package app.ui;

public final class RechargeRetryProperty extends PropertyGetter {

    public static final RechargeRetryProperty INSTANCE = new RechargeRetryProperty();

    @Override
    public Object get(Object obj) {
        return ((PayState) obj).rechargeSuccessBeforeRetry;
    }

    public RechargeRetryProperty() {
        super(PayState.class, "rechargeSuccessBeforeRetry", "getRechargeSuccessBeforeRetry()Z", 0);
    }
}
