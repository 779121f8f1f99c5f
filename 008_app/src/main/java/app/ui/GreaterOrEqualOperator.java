/*
 * Singleton ">=" operator. The int from compare becomes true when it is zero or more, so 0 gives
 * true and -1 gives false. Its priority is 8.
 */
package app.ui;

public final class GreaterOrEqualOperator extends BinaryOperator {

    public static final GreaterOrEqualOperator INSTANCE = new GreaterOrEqualOperator();

    @Override
    public final String getOperator() {
        return ">=";
    }

    @Override
    public final int getPriority() {
        return 8;
    }

    @Override
    public final Object evaluate(StackValue leftEval, StackValue rightEval, ExecFrame frame, ExecSource source) {
        return Boolean.valueOf(compare(leftEval, rightEval, source) >= 0);
    }
}
