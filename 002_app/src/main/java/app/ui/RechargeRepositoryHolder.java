/*
 * Holds one RechargeRepository2, created along with the holder and returned as its Operator;
 * release does nothing.
 */
package app.ui;

public final class RechargeRepositoryHolder implements OperatorHolder {
    public final RechargeRepository2 repository = new RechargeRepository2();

    @Override
    public final Operator getOperator() {
        return this.repository;
    }

    @Override
    public final void release() {
    }
}
