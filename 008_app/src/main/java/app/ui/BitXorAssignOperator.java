/*
 * Compound "^=" operator. The left operand must pass requireAssignable before the cast, then
 * bitXor combines it with the right value, and the result is stored back into the left operand and
 * returned.
 */
package app.ui;

public final class BitXorAssignOperator extends BinaryOperator {

    public static final BitXorAssignOperator INSTANCE = new BitXorAssignOperator();

    @Override
    public Object apply(StackValue left, StackValue right, ExecFrame frame, ExecSource source) {
        requireAssignable(left, source);
        WrappedMarker r = (WrappedMarker) left;
        Object value = bitXor(left, right, source);
        r.setValue(value, source);
        return value;
    }

    @Override
    public String getOperator() {
        return "^=";
    }

    @Override
    public int getPriority() {
        return 0;
    }
}
