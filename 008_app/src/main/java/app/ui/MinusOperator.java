/*
 * Plain - operator: evaluate returns the shared minus result of both operands and writes nothing
 * back. Its priority of 11 is one below the 12 used by divide.
 */
package app.ui;

public final class MinusOperator extends BinaryOperator {
    public static final MinusOperator INSTANCE = new MinusOperator();

    @Override
    public final int getPriority() {
        return 11;
    }

    @Override
    public final String getOperator() {
        return "-";
    }

    @Override
    public final Object evaluate(StackValue left, StackValue right, ExecFrame frame, ExecSource source) {
        return minus(left, right, frame, source);
    }
}
