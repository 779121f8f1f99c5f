/*
 * Compound "<<=" operator: once requireAssignable accepts the left operand, shiftLeft computes the
 * new value, which is written back and returned. For example, if shiftLeft yields 12, the variable
 * holds 12 and the expression evaluates to 12.
 */
package app.ui;

public final class ShiftLeftAssignOperator extends BinaryOperator {

    public static final ShiftLeftAssignOperator INSTANCE = new ShiftLeftAssignOperator();

    @Override
    public Object apply(StackValue left, StackValue right, ExecFrame frame, ExecSource source) {
        requireAssignable(left, source);
        WrappedMarker r = (WrappedMarker) left;
        Object value = shiftLeft(left, right, source);
        r.setValue(value, source);
        return value;
    }

    @Override
    public String getOperator() {
        return "<<=";
    }

    @Override
    public int getPriority() {
        return 0;
    }
}
