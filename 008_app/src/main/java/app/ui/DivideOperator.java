/*
 * Plain / operator: evaluate returns the shared divide result of both operands and writes nothing
 * back. Its priority of 12 is above the 11 used by minus.
 */
package app.ui;

public final class DivideOperator extends BinaryOperator {
    public static final DivideOperator INSTANCE = new DivideOperator();

    @Override
    public final int getPriority() {
        return 12;
    }

    @Override
    public final String getOperator() {
        return "/";
    }

    @Override
    public final Object evaluate(StackValue left, StackValue right, ExecFrame frame, ExecSource source) {
        return divide(left, right, frame, source);
    }
}
