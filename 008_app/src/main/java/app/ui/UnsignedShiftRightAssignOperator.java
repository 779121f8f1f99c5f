/*
 * Compound ">>>=" operator. After requireAssignable the left operand is cast to WrappedMarker, and
 * unsignedShiftRight computes the new value. That value is stored back and also returned as the
 * expression's value, so an enclosing expression sees the stored result.
 */
package app.ui;

public final class UnsignedShiftRightAssignOperator extends BinaryOperator {

    public static final UnsignedShiftRightAssignOperator INSTANCE = new UnsignedShiftRightAssignOperator();

    @Override
    public Object apply(StackValue left, StackValue right, ExecFrame frame, ExecSource source) {
        requireAssignable(left, source);
        WrappedMarker r = (WrappedMarker) left;
        Object value = unsignedShiftRight(left, right, source);
        r.setValue(value, source);
        return value;
    }

    @Override
    public String getOperator() {
        return ">>>=";
    }

    @Override
    public int getPriority() {
        return 0;
    }
}
