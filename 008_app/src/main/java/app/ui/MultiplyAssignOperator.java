/*
 * Compound *= operator for the expression evaluator: it checks that the left operand is
 * assignable, multiplies it by the right, stores the product back through the Marker, and returns
 * that product.
 */
package app.ui;

public final class MultiplyAssignOperator extends BinaryOperator {
    public static final MultiplyAssignOperator INSTANCE = new MultiplyAssignOperator();

    @Override
    public final int getPriority() {
        // Priority 0, the same as the other compound assignments /= and -=.
        return 0;
    }

    @Override
    public final String getOperator() {
        return "*=";
    }

    @Override
    public final Object evaluate(StackValue left, StackValue right, ExecFrame frame, ExecSource source) {
        BinaryOperator.checkAssignable(left, source);
        Marker marker = (Marker) left;
        Object multiply = multiply(left, right, frame, source);
        marker.assign(multiply, source);
        return multiply;
    }
}
