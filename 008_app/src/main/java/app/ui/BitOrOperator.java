/*
 * Singleton "|" operator that delegates to bitOr; its priority 4 sits below "^" at 5 and "&" at 6.
 */
package app.ui;

public final class BitOrOperator extends BinaryOperator {

    public static final BitOrOperator INSTANCE = new BitOrOperator();

    @Override
    public Object apply(StackValue left, StackValue right, ExecFrame frame, ExecSource source) {
        return bitOr(left, right, source);
    }

    @Override
    public String getOperator() {
        return "|";
    }

    @Override
    public int getPriority() {
        return 4;
    }
}
