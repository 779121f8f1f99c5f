/*
 * Holder that returns its single EmptyOperator; release does nothing.
 */
package app.ui;

public final class PaymentOperatorHolder implements OperatorHolder<Object> {
    public final EmptyOperator operator = new EmptyOperator();

    @Override
    public final void release() {
    }

    @Override
    public final Operator getOperator() {
        return this.operator;
    }
}
