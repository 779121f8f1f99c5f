/*
 * Singleton "<<" operator that delegates to shiftLeft, at priority 9 like ">>" and ">>>", just
 * below "in" at 10.
 */
package app.ui;

public final class ShiftLeftOperator extends BinaryOperator {

    public static final ShiftLeftOperator INSTANCE = new ShiftLeftOperator();

    @Override
    public Object apply(StackValue left, StackValue right, ExecFrame frame, ExecSource source) {
        return shiftLeft(left, right, source);
    }

    @Override
    public String getOperator() {
        return "<<";
    }

    @Override
    public int getPriority() {
        return 9;
    }
}
