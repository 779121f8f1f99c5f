/*
 * Singleton ">>>" operator that delegates to unsignedShiftRight; its priority 9 matches the other
 * shifts, placing it between "&" at 6 and "in" at 10.
 */
package app.ui;

public final class UnsignedShiftRightOperator extends BinaryOperator {

    public static final UnsignedShiftRightOperator INSTANCE = new UnsignedShiftRightOperator();

    @Override
    public Object apply(StackValue left, StackValue right, ExecFrame frame, ExecSource source) {
        return unsignedShiftRight(left, right, source);
    }

    @Override
    public String getOperator() {
        return ">>>";
    }

    @Override
    public int getPriority() {
        return 9;
    }
}
