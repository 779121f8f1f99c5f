/*
 * Singleton ">>" operator that delegates to shiftRight, at priority 9 shared with the other
 * shifts, between "&" at 6 and "in" at 10.
 */
package app.ui;

public final class ShiftRightOperator extends BinaryOperator {

    public static final ShiftRightOperator INSTANCE = new ShiftRightOperator();

    @Override
    public Object apply(StackValue left, StackValue right, ExecFrame frame, ExecSource source) {
        return shiftRight(left, right, source);
    }

    @Override
    public String getOperator() {
        return ">>";
    }

    @Override
    public int getPriority() {
        return 9;
    }
}
