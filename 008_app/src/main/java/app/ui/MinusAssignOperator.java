/*
 * Compound -= operator for the expression evaluator: it checks that the left operand is
 * assignable, subtracts the right from it, stores the difference back through the Marker, and
 * returns that difference.
 */
package app.ui;

public final class MinusAssignOperator extends BinaryOperator {
    public static final MinusAssignOperator INSTANCE = new MinusAssignOperator();

    @Override
    public final int getPriority() {
        // Priority 0, the same as /= and *=; plain - uses 11.
        return 0;
    }

    @Override
    public final String getOperator() {
        return "-=";
    }

    @Override
    public final Object evaluate(StackValue left, StackValue right, ExecFrame frame, ExecSource source) {
        BinaryOperator.checkAssignable(left, source);
        Marker marker = (Marker) left;
        Object minus = minus(left, right, frame, source);
        marker.assign(minus, source);
        return minus;
    }
}
