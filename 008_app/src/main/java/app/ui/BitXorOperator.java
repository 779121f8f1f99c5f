/*
 * Singleton "^" operator that delegates to bitXor, with priority 5 between "|" at 4 and "&" at 6.
 */
package app.ui;

public final class BitXorOperator extends BinaryOperator {

    public static final BitXorOperator INSTANCE = new BitXorOperator();

    @Override
    public Object apply(StackValue left, StackValue right, ExecFrame frame, ExecSource source) {
        return bitXor(left, right, source);
    }

    @Override
    public String getOperator() {
        return "^";
    }

    @Override
    public int getPriority() {
        return 5;
    }
}
