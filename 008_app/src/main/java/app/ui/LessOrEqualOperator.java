/*
 * Singleton "<=" operator. A result of zero or less from compare gives true, so -1 or 0 gives true
 * and 1 gives false. Its priority is 8.
 */
package app.ui;

public final class LessOrEqualOperator extends BinaryOperator {

    public static final LessOrEqualOperator INSTANCE = new LessOrEqualOperator();

    @Override
    public final String getOperator() {
        return "<=";
    }

    @Override
    public final int getPriority() {
        return 8;
    }

    @Override
    public final Object evaluate(StackValue leftEval, StackValue rightEval, ExecFrame frame, ExecSource source) {
        return Boolean.valueOf(compare(leftEval, rightEval, source) <= 0);
    }
}
