/*
 * Singleton "==" operator that turns isEqual on its two evaluated operands into a Boolean. It has
 * priority 7, while the ordering operators use 8.
 */
package app.ui;

public final class EqualOperator extends BinaryOperator {

    public static final EqualOperator INSTANCE = new EqualOperator();

    @Override
    public final String getOperator() {
        return "==";
    }

    @Override
    public final Object evaluate(StackValue leftEval, StackValue rightEval, ExecFrame frame, ExecSource source) {
        return Boolean.valueOf(isEqual(leftEval, rightEval, source));
    }

    @Override
    public final int getPriority() {
        return 7;
    }
}
