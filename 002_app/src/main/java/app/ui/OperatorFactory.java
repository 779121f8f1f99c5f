/*
 * Creates a fresh OperatorImpl on every getOperator call; release does nothing.
 */
package app.ui;

public final class OperatorFactory implements OperatorHolder {
    @Override
    public final void release() {
    }

    @Override
    public final Operator getOperator() {
        return new OperatorImpl();
    }
}
