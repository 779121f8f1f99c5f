/*
 * Compound /= operator for the expression evaluator: it checks that the left operand is
 * assignable, divides it by the right, stores the quotient back through the Marker, and returns
 * that quotient.
 */
package app.ui;

public final class DivideAssignOperator extends BinaryOperator {
    public static final DivideAssignOperator INSTANCE = new DivideAssignOperator();

    @Override
    public final int getPriority() {
        // Priority 0, the same as -= and *=; plain / uses 12.
        return 0;
    }

    @Override
    public final String getOperator() {
        return "/=";
    }

    @Override
    public final Object evaluate(StackValue left, StackValue right, ExecFrame frame, ExecSource source) {
        BinaryOperator.checkAssignable(left, source);
        Marker marker = (Marker) left;
        Object divide = divide(left, right, frame, source);
        marker.assign(divide, source);
        return divide;
    }
}
