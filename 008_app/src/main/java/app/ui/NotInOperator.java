/*
 * Singleton "not_in" operator returning the negation of isIn, so it is true exactly when "in"
 * would be false for the same operands.
 */
package app.ui;

public final class NotInOperator extends BinaryOperator {

    public static final NotInOperator INSTANCE = new NotInOperator();

    @Override
    public Object apply(StackValue left, StackValue right, ExecFrame frame, ExecSource source) {
        return !isIn(left, right, source);
    }

    @Override
    public String getOperator() {
        return "not_in";
    }

    @Override
    public int getPriority() {
        return 10;
    }
}
