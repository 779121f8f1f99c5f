/*
 * Returns a new PoiOrderSubmitRepoImpl on every getOperator call, and release does nothing because
 * no state is held here.
 */
package app.ui;

/**
 * 提供订单提交的 Operator
 */
public final class PoiOrderSubmitOperatorProvider implements OperatorHolder {
    @Override
    public final Operator getOperator() {
        return new PoiOrderSubmitRepoImpl();
    }
    @Override
    public final void release() {}
}
