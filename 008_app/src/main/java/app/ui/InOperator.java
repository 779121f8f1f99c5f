/*
 * Singleton "in" operator that returns the isIn test of left against right; it shares priority 10
 * with "not_in", the highest value among these operators.
 */
package app.ui;

public final class InOperator extends BinaryOperator {

    public static final InOperator INSTANCE = new InOperator();

    @Override
    public Object apply(StackValue left, StackValue right, ExecFrame frame, ExecSource source) {
        return isIn(left, right, source);
    }

    @Override
    public String getOperator() {
        return "in";
    }

    @Override
    public int getPriority() {
        return 10;
    }
}
